/*
 * Action listener for the Delete List button that passes each click event to deleteInsert on the
 * owning editor panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListButtonListener implements ActionListener {
  final InsertEditorPanel owner;

  DeleteListButtonListener(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.deleteInsert(event);
   }
}
