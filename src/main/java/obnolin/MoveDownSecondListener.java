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

        for (int i = selected.length - 1; i >= 0; i--) {
            if (selected[i] != owner.damageStatuses.size() - 1) {
                owner.swapElements(selected[i], selected[i] + 1, owner.damageStatuses);
                selected[i] = selected[i] + 1;
            }
        }

        owner.damageList.setSelectedIndices(selected);
        owner.damageList.updateUI();
    }
}
