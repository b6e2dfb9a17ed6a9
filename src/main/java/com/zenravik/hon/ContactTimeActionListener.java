/*
 * Relays each action event it receives to onContactTimeAction on the ClientPropertiesPanel
 * supplied at construction.
 */
package com.zenravik.hon;

class ContactTimeActionListener implements java.awt.event.ActionListener {
    final ClientPropertiesPanel panel;
    ContactTimeActionListener(ClientPropertiesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
         panel.onContactTimeAction(evt);
    }
}
