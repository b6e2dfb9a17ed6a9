/*
 * Forwards every action event straight to the owning ReportSettingsPanel's print-agent action
 * handler, unchanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener {

	final ReportSettingsPanel owner;

	DialogActionListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	
	public void actionPerformed(ActionEvent evt) {
        owner.onPrintAgentAction(evt);
    }
}
