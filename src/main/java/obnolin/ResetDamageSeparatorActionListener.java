package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetDamageSeparatorActionListener implements ActionListener {

   final InspectionEditor owner;

   ResetDamageSeparatorActionListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.resetDamageSeparators(event);
   }
}
