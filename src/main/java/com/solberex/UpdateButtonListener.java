package com.solberex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fill empty brand, model and serial selections with the SolbeRex entries.
 *
 */
class UpdateButtonListener implements ActionListener {

    final SolbeRexPanel rck;

    UpdateButtonListener(SolbeRexPanel rck) {

        this.rck = rck;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        //Replace any empty brands with the correct one from the selection list.
        ApplianceBox.refreshEmptyBrands();
        // Brands run first. Their reload fills the model and serial lists that these two passes
        // then search.
        ApplianceBox.refreshEmptyModels();
        ApplianceBox.refreshEmptySerials();
    }
}
