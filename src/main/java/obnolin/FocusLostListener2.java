/*
 * Forwards focus loss straight to the owning ReportSettingsPanel's cover-title handler; focus gain
 * is ignored.
 */
package obnolin;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostListener2 extends FocusAdapter {
	final ReportSettingsPanel owner;

	FocusLostListener2(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void focusLost(FocusEvent evt) {
		owner.onCoverTitleFocusLost(evt);
	}
}
