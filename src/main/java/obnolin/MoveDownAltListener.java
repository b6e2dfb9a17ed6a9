/*
 * Moves the rows selected in blackList down one place in blackDamages with swapElements, then
 * reselects them at their new rows. Rows are handled from the last selected index back to the
 * first.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This will move highlighted comments down the list
 */
class MoveDownAltListener implements ActionListener {

    final DamagePanel owner;

    MoveDownAltListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selected = owner.blackList.getSelectedIndices();

        int bottom = owner.blackDamages.size() - 1;
        for (int i = selected.length - 1; i >= 0; i--) {
            if (selected[i] != bottom) {
                owner.swapElements(selected[i], selected[i] + 1, owner.blackDamages);
                selected[i] = selected[i] + 1;
            }
            // The next selected row may move only into the slot above this one; with 5 entries,
            // {2,4} becomes {3,4}.
            bottom = selected[i] - 1;
        }

        owner.blackList.setSelectedIndices(selected);
        owner.blackList.updateUI();
    }
}
