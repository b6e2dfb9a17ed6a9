/*
 * Forwards every action event straight to the owning ReportSettingsPanel's print-no-comments
 * action handler, unchanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener implements ActionListener {

	final ReportSettingsPanel owner;

	ClearActionListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}


	public void actionPerformed(ActionEvent evt){
		owner.onPrintNoCommentsAction(evt);
	}

}
