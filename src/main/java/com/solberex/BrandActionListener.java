/*
 * When the brand box fires an action, its current item is stored as text in the row's
 * ApplianceInfo. A null item leaves the stored brand unchanged.
 */
package com.solberex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save the chosen or typed brand in the row's ApplianceInfo.
 *
 */
class BrandActionListener implements ActionListener {

    final ApplianceBox owner;

    BrandActionListener(ApplianceBox owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.brandBox.getSelectedItem() != null) {
            owner.applianceInfo.setBrand(owner.brandBox.getSelectedItem().toString());
        }
    }
}
