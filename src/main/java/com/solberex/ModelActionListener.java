/*
 * When the model box fires an action, its current item is stored as text in the row's
 * ApplianceInfo. A null item leaves the stored model unchanged.
 */
package com.solberex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save the chosen or typed model in the row's ApplianceInfo.
 *
 */
class ModelActionListener implements ActionListener {

    final ApplianceBox owner;

    ModelActionListener(ApplianceBox owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.modelBox.getSelectedItem() != null) {
            owner.applianceInfo.setModel(owner.modelBox.getSelectedItem().toString());
        }
    }
}
