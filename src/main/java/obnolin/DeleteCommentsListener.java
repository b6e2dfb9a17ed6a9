/*
 * Removes the rows selected in the owner's damage list from damageStatuses, asking for
 * confirmation only when more than one row is selected.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class DeleteCommentsListener implements ActionListener
{
  final DamagePanel owner;
  
  DeleteCommentsListener(DamagePanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    int selected[] = owner.damageList.getSelectedIndices(), check = 0;

    if (selected.length > 1)
    {
      check = JOptionPane.showConfirmDialog(Main.frame, "<html>You have more than 1 "
          + "comment selected to delete.<br /> Are you sure you want to delete them?</html>",
          "Are You Sure?", JOptionPane.YES_NO_OPTION);
    }

    if (check == 0) {
      // Removal runs from the highest index down, so lower indices still point at the right rows.
      for (int x = selected.length - 1; x >= 0; x--) {
        owner.damageStatuses.removeElementAt(selected[x]);
      }

      owner.damageList.updateUI();
      owner.damageList.clearSelection();
    }
  }
}
