/*
 * Action listener that hands every event it receives to the owning frame's showSolbeRexData
 * method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowSolbeRexDataListener implements ActionListener {

   final MainFrame owner;

   ShowSolbeRexDataListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showSolbeRexData(event);
   }
}
