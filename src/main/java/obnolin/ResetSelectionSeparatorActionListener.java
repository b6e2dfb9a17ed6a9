/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * resetSelectionSeparators handler method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetSelectionSeparatorActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   ResetSelectionSeparatorActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.resetSelectionSeparators(event);
   }
}
