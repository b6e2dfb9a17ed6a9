/*
 * Deletes the rows selected in the owner's black and red comment lists from their backing vectors,
 * then clears both selections and refreshes the lists.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class DeleteColorCommentsListener implements ActionListener
{
  final DamagePanel owner;

  DeleteColorCommentsListener(DamagePanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    int selectedBlack[] = owner.blackList.getSelectedIndices(), selectedRed[] = owner.redList
        .getSelectedIndices(), check = 0;

    // Confirmation is asked only when more than one row is selected across both lists. With one
    // row or none, check stays 0 and the deletion goes ahead.
    if (selectedBlack.length + selectedRed.length > 1) {
      check = JOptionPane.showConfirmDialog(Main.frame, "<html>You have more than one black and/or "
          + "red comments selected to delete.<br /> "
          + "Are you sure you want to delete them?</html>", "Are You Sure?",
          JOptionPane.YES_NO_OPTION);
    }

    if (check == 0) {
      // getSelectedIndices is ascending, so removing from the end keeps the remaining indices
      // valid. For [1, 3], removing 1 first would shift row 3 to 2.
      for (int x = selectedBlack.length - 1; x >= 0; x--) {
        owner.blackDamages.removeElementAt(selectedBlack[x]);
      }

      owner.blackList.clearSelection();
      owner.blackList.updateUI();

      for (int x = selectedRed.length - 1; x >= 0; x--) {
        owner.redDamages.removeElementAt(selectedRed[x]);
      }

      owner.redList.clearSelection();
      owner.redList.updateUI();
    }
  }
}
