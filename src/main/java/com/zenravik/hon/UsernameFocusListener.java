/*
 * Passes the username field's focus-lost event to the login panel's usernameFocusLost; other focus
 * events are ignored.
 */
package com.zenravik.hon;

class UsernameFocusListener extends java.awt.event.FocusAdapter {
    final HonLoginPanel panel;
    UsernameFocusListener(HonLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(java.awt.event.FocusEvent evt) {
         panel.usernameFocusLost(evt);
    }
}
