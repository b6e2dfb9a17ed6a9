/*
 * On each mouse click, calls the owning report settings panel's pickPhotoEditingFont; other mouse
 * events use the adapter's empty defaults.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TextColorMouseListener extends MouseAdapter {

   final ReportSettingsPanel owner;

   TextColorMouseListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent event) {
      this.owner.pickPhotoEditingFont(event);
   }
}
