/*
 * Forwards every action event straight to the owning ReportSettingsPanel's item-numbers handler,
 * unchanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionListener implements ActionListener {
	final ReportSettingsPanel owner;

	PrintActionListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt){
		owner.onPrintItemNumbersChanged(evt);
	}
}
