/*
 * Action listener that hands every event it receives to the owning frame's showRatings method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowRatingsListener implements ActionListener {

   final MainFrame owner;

   ShowRatingsListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showRatings(event);
   }
}
