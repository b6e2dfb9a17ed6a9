/*
 * Action listener that hands every event it receives to the owning frame's showReportSettings
 * method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowReportSettingsListener implements ActionListener {

   final MainFrame owner;

   ShowReportSettingsListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showReportSettings(event);
   }
}
