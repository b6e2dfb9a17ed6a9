/*
 * Action listener that hands every event it receives to the owning frame's showPrintSettings
 * method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPrintSettingsListener implements ActionListener {

   final MainFrame owner;

   ShowPrintSettingsListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showPrintSettings(event);
   }
}
