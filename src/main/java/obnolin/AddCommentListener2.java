/*
 * Action listener for the Add Comment button that hands each click event to the owning panel's
 * addComment method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddCommentListener2 implements ActionListener {
  final InsertEditorPanel owner;

  AddCommentListener2(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.addComment(event);
   }
}
