/*
 * Forwards every item state change straight to the owning ReportSettingsPanel's print-agent
 * handler, unchanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ChoiceItemListener implements ItemListener {

	final ReportSettingsPanel owner;

	ChoiceItemListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	
    public void itemStateChanged(ItemEvent evt) {
    	owner.onPrintAgentChanged(evt);
    }
}
