/*
 * Action listener for the Delete Comments button that passes each click event to deleteComments on
 * the owning editor panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteCommentsListener2 implements ActionListener {
  final InsertEditorPanel owner;

  DeleteCommentsListener2(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.deleteComments(event);
   }
}
