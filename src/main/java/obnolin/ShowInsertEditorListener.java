/*
 * Hands each action event to showInsertEditor of the MainFrame given at construction, which does
 * all the work.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowInsertEditorListener implements ActionListener {

   final MainFrame owner;

   ShowInsertEditorListener(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showInsertEditor(event);
   }
}
