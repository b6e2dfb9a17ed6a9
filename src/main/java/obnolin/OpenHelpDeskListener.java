/*
 * Passes a fixed help desk page address to BrowserLauncher.open each time its action fires,
 * ignoring the event's contents.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenHelpDeskListener implements ActionListener {

   final MainFrame owner;

   OpenHelpDeskListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      BrowserLauncher.open("http://www.vendor.example/Help-Desk.html");
   }
}
