/*
 * Forwards only focus-lost events, through FocusAdapter, to the owning login settings panel's
 * onUsernameFocusLost handler.
 */
package obnolin;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostForwarder extends FocusAdapter {

	final LoginSettingsPanel owner;

	FocusLostForwarder(LoginSettingsPanel jframe) {
		owner = jframe;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.onUsernameFocusLost(e);
	}

}
