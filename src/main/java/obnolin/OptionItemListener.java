/*
 * Forwards every item state change straight to the owning ReportSettingsPanel's print-description
 * handler, unchanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionItemListener implements ItemListener {

	final ReportSettingsPanel owner;

	OptionItemListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	

	public void itemStateChanged(ItemEvent evt) {
		owner.onPrintDescriptionChanged(evt);
	}
}
