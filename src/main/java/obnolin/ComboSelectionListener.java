/*
 * Stores the index chosen in the panel's separator drop-down in separatorChoice; when nothing is
 * selected, the earlier choice is kept.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener implements ActionListener {

    final DamagePanel owner;

    ComboSelectionListener(DamagePanel damagePanel) {
        owner = damagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // remember the index picked in the drop down
        if (owner.separatorCombo.getSelectedItem() != null) {
            owner.separatorChoice = owner.separatorCombo.getSelectedIndex();
        }
    }

}
