/*
 * Deletes the selected comments from the owning panel's Vector, asking for confirmation only when
 * more than one is selected, then redraws the list and clears its selection.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class DeleteCommentListener implements ActionListener {
    final CommentSelectionPanel owner;

    DeleteCommentListener(CommentSelectionPanel owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        
        // Starts as YES_OPTION (0), so a single selection is deleted without a dialog.
        int confirm = 0;
        int[] indices = owner.materialList.getSelectedIndices();
        if (indices.length > 1) {
            confirm = JOptionPane.showConfirmDialog(Main.frame, "<html>You have more than 1 comment selected to delete.<br /> Are you sure you want to delete them?</html>" , "Are You Sure?", JOptionPane.YES_NO_OPTION);
        }
        if (confirm == JOptionPane.YES_OPTION) {
            // Removing from the highest index down keeps the lower indices valid; ascending order
            // would shift later entries onto the wrong positions.
            for(int i = indices.length - 1; i >= 0; i--) {
                owner.materialTypes.removeElementAt(indices[i]);
            }
        }
        owner.materialList.updateUI();
        owner.materialList.clearSelection();
    }
}
