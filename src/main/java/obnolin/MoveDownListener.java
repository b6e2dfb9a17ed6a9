/*
 * Moves the rows selected in redList down one place in redDamages and reselects them. Going from
 * the last selected index back, a row moves unless it is the last entry or sits directly above a
 * selected row that stayed. With 5 entries, {2,3} becomes {3,4}, while {3,4} stays.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownListener implements ActionListener {

    final DamagePanel owner;

    MoveDownListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selected = owner.redList.getSelectedIndices();

        for (int i = selected.length - 1; i >= 0; i--) {
            if (selected[i] != owner.redDamages.size() - 1
                    && (i == selected.length - 1 || selected[i + 1] != selected[i] + 1)) {
                owner.swapElements(selected[i], selected[i] + 1, owner.redDamages);
                selected[i] = selected[i] + 1;
            }
        }

        owner.redList.setSelectedIndices(selected);
        owner.redList.updateUI();
    }
}
