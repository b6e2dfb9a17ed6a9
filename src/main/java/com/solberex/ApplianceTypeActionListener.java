package com.solberex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save the chosen or typed appliance type in the row's ApplianceInfo.
 *
 */
class ApplianceTypeActionListener implements ActionListener {

    final ApplianceBox owner;

    ApplianceTypeActionListener(ApplianceBox owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // With nothing selected, getSelectedItem is null and the type saved earlier is kept.
        if (owner.applianceTypeBox.getSelectedItem() != null) {
            owner.applianceInfo.setApplianceType(owner.applianceTypeBox.getSelectedItem().toString());
        }
    }
}
