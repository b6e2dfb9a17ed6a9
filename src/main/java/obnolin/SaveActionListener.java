/*
 * Forwards every action event straight to the owning ReportSettingsPanel's encryption handler,
 * unchanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener {

	final ReportSettingsPanel owner;

	SaveActionListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent evt){
		owner.onEncryptionChanged(evt);
	}
}
