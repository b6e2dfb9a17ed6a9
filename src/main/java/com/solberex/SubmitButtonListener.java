/*
 * On click, constructs a SolbeRexSubmitter and then calls its static submitProperty to send the
 * appliance data to SolbeRex.
 */
package com.solberex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit the appliances to SolbeRex.
 *
 */
class SubmitButtonListener implements ActionListener {

    final SolbeRexPanel rck;

    SubmitButtonListener(SolbeRexPanel rck) {
        this.rck = rck;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new SolbeRexSubmitter();
        SolbeRexSubmitter.submitProperty();
    }
}
