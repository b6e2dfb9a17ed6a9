/*
 * A mouse press on the slot marks it as modified and hides the shared preview overlay; mouse exit
 * is ignored.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhotoSlotPressListener extends MouseAdapter
{

    final PhotoPanel2 photoSlot;
    PhotoSlotPressListener(PhotoPanel2 photoSlot) {
      super();
      this.photoSlot=photoSlot;
    }
    
  public void mouseExited(MouseEvent event)
  {
  }

  public void mousePressed(MouseEvent event)
   {

     photoSlot.modified = true;
     PhotoPanel2.overlayWindow.setVisible(false);

   }






}
