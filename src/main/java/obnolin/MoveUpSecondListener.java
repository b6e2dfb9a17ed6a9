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
        int[] selected = owner.commentList.getSelectedIndices();

        for (int i = 0; i < selected.length; i++) {
            if (selected[i] != 0) {
                owner.moveItem(selected[i], selected[i] - 1, owner.commentItems);
                selected[i] = selected[i] - 1;
            }
        }

        owner.commentList.setSelectedIndices(selected);
        owner.commentList.updateUI();
    }
}
