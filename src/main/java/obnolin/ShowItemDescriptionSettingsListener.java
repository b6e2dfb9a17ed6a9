/*
 * Action listener that forwards every event it receives to the owning frame's
 * showItemDescriptionSettings method unchanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowItemDescriptionSettingsListener implements ActionListener {

   final MainFrame owner;

   ShowItemDescriptionSettingsListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showItemDescriptionSettings(event);
   }
}
