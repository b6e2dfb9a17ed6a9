/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * resetDamageSeparators method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetDamageSeparatorActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   ResetDamageSeparatorActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.resetDamageSeparators(event);
   }
}
