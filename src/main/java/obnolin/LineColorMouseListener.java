package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LineColorMouseListener extends MouseAdapter {

   final InspectionEditor owner;

   LineColorMouseListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent event) {
      this.owner.pickPhotoEditingLineColor(event);
   }
}
