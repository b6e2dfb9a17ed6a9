/*
 * On each mouse click, calls the owning report settings panel's pickPhotoEditingLineColor; other
 * mouse events use the adapter's empty defaults.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LineColorMouseListener extends MouseAdapter {

   final ReportSettingsPanel owner;

   LineColorMouseListener(ReportSettingsPanel owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent event) {
      this.owner.pickPhotoEditingLineColor(event);
   }
}
