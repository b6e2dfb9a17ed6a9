/*
 * Action listener for the comment column's move-up button, passing each click event to
 * moveCommentsUp on the owning panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveCommentUpListener implements ActionListener {
  final InsertEditorPanel owner;

  MoveCommentUpListener(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.moveCommentsUp(event);
   }
}
