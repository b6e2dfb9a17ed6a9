package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddLogoListener implements ActionListener {

   final MainFrame owner;

   AddLogoListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.addLogo(event);
   }
}
