/*
 * Action listener for the comment column's move-down button, passing each click event to
 * moveCommentsDown on the owning panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveCommentDownListener implements ActionListener {
  final InsertEditorPanel owner;

  MoveCommentDownListener(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.moveCommentsDown(event);
   }
}
