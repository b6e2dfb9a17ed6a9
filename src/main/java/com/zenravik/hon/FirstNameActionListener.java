/*
 * Forwards the first-name field's action event to its panel's onFirstNameAction, which does the
 * work.
 */
package com.zenravik.hon;

class FirstNameActionListener implements java.awt.event.ActionListener {
    final ClientPropertiesPanel panel;
    FirstNameActionListener(ClientPropertiesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
         panel.onFirstNameAction(evt);
    }
}
