/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onDamageColumnsResetClicked handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetDamageColumnsActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   ResetDamageColumnsActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onDamageColumnsResetClicked(event);
   }
}
