package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetDamageColumnsActionListener implements ActionListener {

   final InspectionEditor owner;

   ResetDamageColumnsActionListener(InspectionEditor owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.onDamageColumnsResetClicked(event);
   }
}
