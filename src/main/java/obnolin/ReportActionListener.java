/*
 * Forwards every action event straight to the owning ReportSettingsPanel's header-layout handler,
 * unchanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportActionListener implements ActionListener {

	final ReportSettingsPanel owner;

	ReportActionListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt){
		owner.onHeaderLayoutChanged(evt);
	}
}
