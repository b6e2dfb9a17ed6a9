/*
 * Relays each action event, unchanged, to onInsuranceAction on the ClientPropertiesPanel given at
 * construction.
 */
package com.zenravik.hon;

class InsuranceActionListener implements java.awt.event.ActionListener {
    final ClientPropertiesPanel panel;
    InsuranceActionListener(ClientPropertiesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
         panel.onInsuranceAction(evt);
    }

}
