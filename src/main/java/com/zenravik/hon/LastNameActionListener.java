/*
 * Relays each action event, unchanged, to onLastNameAction on the ClientPropertiesPanel given at
 * construction.
 */
package com.zenravik.hon;

class LastNameActionListener implements java.awt.event.ActionListener {
    final ClientPropertiesPanel panel;
    LastNameActionListener(ClientPropertiesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
         panel.onLastNameAction(evt);
    }

}
