/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onSelectionColumnsResetClicked handler method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetSelectionColumnsActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   ResetSelectionColumnsActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onSelectionColumnsResetClicked(event);
   }
}
