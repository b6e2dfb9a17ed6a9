/*
 * Loads the comments of the insert picked in the left list into the right list once a selection
 * change settles.
 */
package obnolin;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class InsertSelectionListener implements ListSelectionListener {
  final InsertEditorPanel owner;

  InsertSelectionListener(InsertEditorPanel owner) {
    this.owner = owner;
  }

   @Override
   public void valueChanged(ListSelectionEvent event) {
      // Intermediate events fired during a drag are skipped; only the final selection is handled.
      if (!event.getValueIsAdjusting()) {
         System.out.println("Selected from " + event.getFirstIndex() + " to " + event.getLastIndex());
         // The insert is looked up again through Insert.getInsertWithName by its name. A null
         // result leaves the comment list as it was.
         if (this.owner.insertList.getSelectedValue() != null && Insert.getInsertWithName(((Insert)this.owner.insertList.getSelectedValue()).getInsertName()) != null) {
            this.owner.commentList.setListData(Insert.getInsertWithName(((Insert)this.owner.insertList.getSelectedValue()).getInsertName()).getInsertArrayComments().toArray());
         }
      }

   }
}
