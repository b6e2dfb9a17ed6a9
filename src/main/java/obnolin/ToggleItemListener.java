/*
 * Forwards every item state change straight to the owning ReportSettingsPanel's
 * continuous-printing handler, unchanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleItemListener implements ItemListener {

	final ReportSettingsPanel owner;

	ToggleItemListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	public void itemStateChanged(ItemEvent evt) {
		owner.onContinuousChanged(evt);
	}
}
