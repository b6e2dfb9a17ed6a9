/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onSplitItemChanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SplitItemActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   SplitItemActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onSplitItemChanged(event);
   }
}
