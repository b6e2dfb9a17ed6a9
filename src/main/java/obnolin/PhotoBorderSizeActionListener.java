package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoBorderSizeActionListener implements ActionListener {

   final InspectionEditor owner;

   PhotoBorderSizeActionListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onPhotoBorderSizeChanged(event);
   }
}
