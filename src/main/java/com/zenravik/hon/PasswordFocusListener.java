/*
 * Passes the password field's focus-lost event to the login panel's passwordFocusLost; other focus
 * events are ignored.
 */
package com.zenravik.hon;

class PasswordFocusListener extends java.awt.event.FocusAdapter {
    final HonLoginPanel panel;
    PasswordFocusListener(HonLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(java.awt.event.FocusEvent evt) {
         panel.passwordFocusLost(evt);
    }
}
