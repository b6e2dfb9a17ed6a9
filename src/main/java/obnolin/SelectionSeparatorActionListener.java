package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionSeparatorActionListener implements ActionListener {

   final InspectionEditor owner;

   SelectionSeparatorActionListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onSelectionSeparatorChanged(event);
   }
}
