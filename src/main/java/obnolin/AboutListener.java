/*
 * Opens the about box when its action fires: a modal dialog showing an AboutPanel under a
 * translated title, with one OK button.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class AboutListener implements ActionListener {

   final MainFrame owner;

   AboutListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      Object[] yesNo = new Object[]{"OK"};
      JOptionPane.showOptionDialog(Main.frame, new AboutPanel(), Localizer.translate("About", Localizer.STYLE_PLAIN), -1, -1, null, yesNo, yesNo[0]);
   }
}
