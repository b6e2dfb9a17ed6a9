/*
 * Moves the rows selected in damageList down one place in damageStatuses and reselects them. limit
 * is the first index the current row may not move into: first the list size, then each handled
 * row's final index. A block of selected rows at the end therefore stays put.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownSecondListener implements ActionListener {

    final DamagePanel owner;

    MoveDownSecondListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selected = owner.damageList.getSelectedIndices();

        int limit = owner.damageStatuses.size();
        for (int i = selected.length - 1; i >= 0; i--) {
            if (selected[i] + 1 < limit) {
                owner.swapElements(selected[i], selected[i] + 1, owner.damageStatuses);
                selected[i] = selected[i] + 1;
            }
            limit = selected[i];
        }

        owner.damageList.setSelectedIndices(selected);
        owner.damageList.updateUI();
    }
}
