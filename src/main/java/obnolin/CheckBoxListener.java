/*
 * Forwards every item state change straight to the owning ReportSettingsPanel's indent handler,
 * unchanged.
 */
package obnolin;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxListener implements ItemListener {

	final ReportSettingsPanel owner;

	CheckBoxListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	
		  
    public void itemStateChanged(ItemEvent evt) {
        owner.onIndentItemChanged(evt);
    }
}
