/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onSelectionSeparatorChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionSeparatorActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   SelectionSeparatorActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onSelectionSeparatorChanged(event);
   }
}
