/*
 * Action listener for the Add List button that passes each click event to createInsert on the
 * owning editor panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddListButtonListener implements ActionListener {
  final InsertEditorPanel owner;

  AddListButtonListener(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.createInsert(event);
   }
}
