package com.solberex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save the chosen or typed serial number in the row's ApplianceInfo.
 *
 */
class SerialActionListener implements ActionListener {

    final ApplianceBox owner;

    SerialActionListener(ApplianceBox owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // When nothing is selected the item is null, and the serial saved earlier is kept
        // unchanged.
        if (owner.serialBox.getSelectedItem() != null) {
            owner.applianceInfo.setSerial(owner.serialBox.getSelectedItem().toString());
        }
    }
}
