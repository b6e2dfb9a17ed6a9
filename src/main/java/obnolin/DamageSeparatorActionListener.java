package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DamageSeparatorActionListener implements ActionListener {

   final InspectionEditor owner;

   DamageSeparatorActionListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onDamageSeparatorChanged(event);
   }
}
