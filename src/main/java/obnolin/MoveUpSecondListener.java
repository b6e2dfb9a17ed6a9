/*
 * Moves the rows selected in damageList up one place in damageStatuses and reselects them. Going
 * from the first selected index, a row moves unless it is row 0 or sits right below a selected row
 * that stayed. So {1,2} becomes {0,1}, and {0,1} stays.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpSecondListener implements ActionListener {

    final DamagePanel owner;

    MoveUpSecondListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selected = owner.damageList.getSelectedIndices();

        for (int i = 0; i < selected.length; i++) {
            if (selected[i] != 0 && (i == 0 || selected[i - 1] != selected[i] - 1)) {
                owner.swapElements(selected[i], selected[i] - 1, owner.damageStatuses);
                selected[i] = selected[i] - 1;
            }
        }

        owner.damageList.setSelectedIndices(selected);
        owner.damageList.updateUI();
    }
}
