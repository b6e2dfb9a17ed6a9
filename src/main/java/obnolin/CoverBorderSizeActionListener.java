/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onCoverBorderSizeChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoverBorderSizeActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   CoverBorderSizeActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onCoverBorderSizeChanged(event);
   }
}
