/*
 * Action listener that hands every event it receives to the owning frame's toggleButtonHit method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleButtonHitListener implements ActionListener {

   final MainFrame owner;

   ToggleButtonHitListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.toggleButtonHit(event);
   }
}
