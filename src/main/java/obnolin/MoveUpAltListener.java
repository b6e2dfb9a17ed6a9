/*
 * Moves the rows selected in blackList up one place in blackDamages and reselects them. Selected
 * indices are ascending and distinct, so selected[i] equals i only when rows 0 to i are all
 * selected. Those rows stay and every other row moves up; for example, {0,2} becomes {0,1}.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This will move highlighted comments up the list
 */
class MoveUpAltListener implements ActionListener {

    final DamagePanel owner;

    MoveUpAltListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selected = owner.blackList.getSelectedIndices();

        for (int i = 0; i < selected.length; i++) {
            if (selected[i] != i) {
                owner.swapElements(selected[i], selected[i] - 1, owner.blackDamages);
                selected[i] = selected[i] - 1;
            }
        }

        owner.blackList.setSelectedIndices(selected);
        owner.blackList.updateUI();
    }
}
