/*
 * Action listener for the comment column's Sort button, passing each click event to sortComments
 * on the owning editor panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortCommentsListener2 implements ActionListener {
  final InsertEditorPanel owner;

  SortCommentsListener2(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.owner.sortComments(event);
   }
}
