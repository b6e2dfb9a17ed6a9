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
        int[] selected = owner.commentList.getSelectedIndices();

        for (int i = selected.length - 1; i >= 0; i--) {
            if (selected[i] != owner.commentItems.size() - 1) {
                owner.moveItem(selected[i], selected[i] + 1, owner.commentItems);
                selected[i] = selected[i] + 1;
            }
        }

        owner.commentList.setSelectedIndices(selected);
        owner.commentList.updateUI();
    }
}
