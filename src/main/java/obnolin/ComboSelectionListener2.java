/*
 * Forwards every item state change straight to the owning ReportSettingsPanel's print-no-comments
 * change handler, unchanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboSelectionListener2 implements ItemListener {

	final ReportSettingsPanel owner;

	ComboSelectionListener2(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	
	public void itemStateChanged(ItemEvent evt) {
		owner.onPrintNoCommentsChanged(evt);
	}
}
