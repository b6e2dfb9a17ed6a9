/*
 * Prints a console note and switches the shared static card panel to the card added under the name
 * WebBrowser; CardLayout ignores unknown names.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowWebBrowserListener implements ActionListener {

   final MainFrame owner;

   ShowWebBrowserListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      System.out.println("HIP New Menu Item Pressed");
      MainFrame.cardLayout.show(MainFrame.cardPanel, "WebBrowser");
   }
}
