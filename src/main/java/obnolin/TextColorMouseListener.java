package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TextColorMouseListener extends MouseAdapter {

   final InspectionEditor owner;

   TextColorMouseListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent event) {
      this.owner.pickPhotoEditingFont(event);
   }
}
