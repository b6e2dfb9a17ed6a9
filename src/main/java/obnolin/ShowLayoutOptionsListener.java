/*
 * Action listener that hands every event it receives to the owning frame's showLayoutOptions
 * method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowLayoutOptionsListener implements ActionListener {

   final MainFrame owner;

   ShowLayoutOptionsListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showLayoutOptions(event);
   }
}
