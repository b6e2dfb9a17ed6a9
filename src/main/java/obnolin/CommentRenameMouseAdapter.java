/*
 * Turns two quick presses on the same comment row into a rename. The first press records its time
 * and row; a matching second press opens a dialog prefilled with the current text and writes the
 * answer into the selected insert.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JOptionPane;

class CommentRenameMouseAdapter extends MouseAdapter {
  /**
   * Row under the previous press, or -1 when that press came while the list was empty.
   */
  int lastIndex;
  Date lastClick;
  final InsertEditorPanel owner;

  CommentRenameMouseAdapter(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void mousePressed(MouseEvent event) {
      if (this.lastClick == null) {
         this.lastClick = new Date();
         this.lastIndex = this.owner.commentList.locationToIndex(event.getPoint());
      } else if ((new Date()).getTime() - this.lastClick.getTime() < 600L && this.lastIndex == this.owner.commentList.locationToIndex(event.getPoint())) {
         // Two presses on the same row within 600 ms count as a double click
         int index = this.owner.commentList.locationToIndex(event.getPoint());
         // Renaming needs a selected insert, because the comments belong to it; otherwise only a
         // console message is printed.
         Insert insert = (Insert)this.owner.insertList.getSelectedValue();
         if (insert != null) {
            String currentComment = insert.getInsertCommentAt(index);
            String newComment = JOptionPane.showInputDialog(Main.frame, "Update the comment name.", currentComment);
            // A cancelled dialog returns null, which leaves the comment unchanged. lastClick is
            // not reset here, so the window stays timed from the first press.
            if (newComment != null) {
               insert.updateCommentAt(index, newComment);
               this.owner.commentList.setListData(insert.getInsertArrayComments().toArray());
            }
         } else {
            System.out.println("selectedInsert was null");
         }
      } else {
         // A slow press or a press on another row starts a new pair.
         this.lastClick = new Date();
         this.lastIndex = this.owner.commentList.locationToIndex(event.getPoint());
      }

   }
}
