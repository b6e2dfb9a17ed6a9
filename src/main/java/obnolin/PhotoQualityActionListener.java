/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onPhotoQualityChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoQualityActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   PhotoQualityActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onPhotoQualityChanged(event);
   }
}
