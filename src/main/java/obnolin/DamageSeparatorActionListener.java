/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onDamageSeparatorChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DamageSeparatorActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   DamageSeparatorActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onDamageSeparatorChanged(event);
   }
}
