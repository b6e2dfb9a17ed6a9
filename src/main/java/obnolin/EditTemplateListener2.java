/*
 * Action listener that hands every event it receives to the owning frame's editTemplate method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditTemplateListener2 implements ActionListener {

   final MainFrame owner;

   EditTemplateListener2(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.editTemplate(event);
   }
}
