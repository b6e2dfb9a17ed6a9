/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onPhotoBorderSizeChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoBorderSizeActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   PhotoBorderSizeActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onPhotoBorderSizeChanged(event);
   }
}
