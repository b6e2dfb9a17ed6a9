/*
 * Action listener that forwards every event it receives to the owning frame's showStationeryLoader
 * method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowStationeryLoaderListener implements ActionListener {

   final MainFrame owner;

   ShowStationeryLoaderListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showStationeryLoader(event);
   }
}
