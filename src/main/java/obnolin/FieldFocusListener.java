/*
 * Forwards focus loss straight to the owning ReportSettingsPanel's summary-title handler; focus
 * gain is ignored.
 */
package obnolin;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusListener extends FocusAdapter {

	final ReportSettingsPanel owner;

	FieldFocusListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void focusLost(FocusEvent evt) {
		owner.onSummaryTitleFocusLost(evt);
	}
}
