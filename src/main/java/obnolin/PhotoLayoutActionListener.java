/*
 * Action listener that passes each event unchanged to the owning report settings panel's
 * onPhotoLayoutChanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoLayoutActionListener implements ActionListener {

   final ReportSettingsPanel owner;

   PhotoLayoutActionListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onPhotoLayoutChanged(event);
   }
}
