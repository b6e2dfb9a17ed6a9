/*
 * On each mouse click, calls the owning report settings panel's pickPhotoBorderColor; other mouse
 * events use the adapter's empty defaults.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhotoBorderColorMouseListener extends MouseAdapter {

   final ReportSettingsPanel owner;

   PhotoBorderColorMouseListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent event) {
      this.owner.pickPhotoBorderColor(event);
   }
}
