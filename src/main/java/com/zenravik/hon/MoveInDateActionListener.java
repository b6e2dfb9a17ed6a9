/*
 * Relays each action event, unchanged, to onMoveInDateAction on the ClientPropertiesPanel given at
 * construction.
 */
package com.zenravik.hon;

class MoveInDateActionListener implements java.awt.event.ActionListener {
    final ClientPropertiesPanel panel;
    MoveInDateActionListener(ClientPropertiesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
         panel.onMoveInDateAction(evt);
    }
}
