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
    int selectedBlack[] = owner.blackCommentList.getSelectedIndices(), selectedRed[] = owner.redCommentList
        .getSelectedIndices(), check = 0;

    if (selectedBlack.length + selectedRed.length > 1) {
      check = JOptionPane.showConfirmDialog(Main.frame, "<html>You have more than one black and/or "
          + "red comments selected to delete.<br /> "
          + "Are you sure you want to delete them?</html>", "Are You Sure?",
          JOptionPane.YES_NO_OPTION);
    }

    if (check == 0) {
      for (int x = selectedBlack.length - 1; x >= 0; x--) {
        owner.blackCommentModel.removeElementAt(selectedBlack[x]);
      }

      owner.blackCommentList.clearSelection();
      owner.blackCommentList.updateUI();

      for (int x = selectedRed.length - 1; x >= 0; x--) {
        owner.redCommentModel.removeElementAt(selectedRed[x]);
      }

      owner.redCommentList.clearSelection();
      owner.redCommentList.updateUI();
    }
  }
}
