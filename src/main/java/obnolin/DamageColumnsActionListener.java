/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onDamageColumnsChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DamageColumnsActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   DamageColumnsActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onDamageColumnsChanged(event);
   }
}
