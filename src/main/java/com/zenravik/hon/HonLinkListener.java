package com.zenravik.hon;

import javax.swing.event.HyperlinkEvent;

/** Opens the HON sign-up link of the login panel's text in the browser. */
class HonLinkListener implements javax.swing.event.HyperlinkListener {
    final HonLoginPanel panel;
    HonLinkListener(HonLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent evt) {
        // Hover ENTERED and EXITED events are ignored; only a click opens the link.
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            obnolin.BrowserLauncher.open(evt.getDescription());
        }
    }
}
