/*
 * Action listener that hands every event it receives to the owning frame's saveTemplateAction
 * method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveTemplateListener implements ActionListener {

   final MainFrame owner;

   SaveTemplateListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.saveTemplateAction(event);
   }
}
