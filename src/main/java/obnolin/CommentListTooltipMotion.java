/*
 * Shows the full text of a hovered comment as a wrapped HTML tooltip on the editor panel's comment
 * list. It clears the tooltip when the hovered row is short or there is no row.
 */
package obnolin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class CommentListTooltipMotion extends MouseMotionAdapter {
  final InsertEditorPanel owner;

  CommentListTooltipMotion(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void mouseMoved(MouseEvent event) {
      // locationToIndex returns -1 only for an empty model. Below the last row it returns the last
      // row, so that row's tooltip shows.
      int index = this.owner.commentList.locationToIndex(event.getPoint());
      String tooltip = "";
      // Only long comments get a wrapped tooltip
      if (index >= 0 && this.owner.commentList.getModel().getElementAt(index).toString().length() > 50) {
         tooltip = InsertEditorPanel.toHtmlWrapped(this.owner.commentList.getModel().getElementAt(index).toString());
         this.owner.commentList.setToolTipText(tooltip);
         super.mouseMoved(event);
      } else {
         this.owner.commentList.setToolTipText(tooltip);
      }

   }
}
