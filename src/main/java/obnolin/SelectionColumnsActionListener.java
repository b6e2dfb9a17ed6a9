/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onSelectionColumnsChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionColumnsActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   SelectionColumnsActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onSelectionColumnsChanged(event);
   }
}
