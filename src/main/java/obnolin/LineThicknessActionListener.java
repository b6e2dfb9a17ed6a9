/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onLineThicknessChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LineThicknessActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   LineThicknessActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onLineThicknessChanged(event);
   }
}
