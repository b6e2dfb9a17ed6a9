/*
 * Asks for confirmation, then sorts the panel's damageStatuses entries with
 * NarrativeUtil.sortStrings and the default-locale Collator. The entries are copied into an array,
 * sorted there and written back by index, so the vector keeps its size. The list is then repainted
 * and its selection cleared, because the selected rows no longer hold the same entries.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;

import javax.swing.JOptionPane;

class SortCommentsListener implements ActionListener {

    final DamagePanel owner;

    SortCommentsListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object[] options = {"Yes", "No"};
        // "No" is the default button. Only "Yes" (index 0) sorts, while "No" or closing the dialog
        // (-1) leaves the order unchanged.
        int nSelection = JOptionPane.showOptionDialog(Main.frame,
                "Are you SURE you want to sort these comments alphabetically?",
                "Hold on!", JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[1]);

        if (nSelection == 0) {

            String[] stringsToSort = new String[owner.damageStatuses.size()];

            for (int i = 0; i < owner.damageStatuses.size(); i++) {
                // Each entry must be a String, or this cast throws.
                stringsToSort[i] = (String) owner.damageStatuses.elementAt(i);
            }

            NarrativeUtil.sortStrings(Collator.getInstance(), stringsToSort);

            for (int i = 0; i < owner.damageStatuses.size(); i++) {
                owner.damageStatuses.setElementAt(stringsToSort[i], i);
            }

            owner.damageList.updateUI();
            owner.damageList.clearSelection();
        }
    }
}
