/*
 * Action listener that hands every event it receives to the owning frame's openTemplate method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTemplateListener implements ActionListener {

   final MainFrame owner;

   OpenTemplateListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.openTemplate(event);
   }
}
