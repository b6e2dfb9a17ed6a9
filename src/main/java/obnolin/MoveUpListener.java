/*
 * Moves the rows selected in redList up one place in redDamages and reselects them. A row stays
 * only when it and every row above it are selected, because selected[i] then equals i.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpListener implements ActionListener {

    final DamagePanel owner;

    MoveUpListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selected = owner.redList.getSelectedIndices();

        for (int i = 0; i < selected.length; i++) {
            if (selected[i] != i) {
                owner.swapElements(selected[i], selected[i] - 1, owner.redDamages);
                selected[i] = selected[i] - 1;
            }
        }

        owner.redList.setSelectedIndices(selected);
        owner.redList.updateUI();
    }
}
