/*
 * Forwards every action event straight to the owning ReportSettingsPanel's print-continuously
 * handler, adding no logic of its own.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {

	final ReportSettingsPanel owner;

	ButtonActionListener(final ReportSettingsPanel owner) {
		this.owner = owner;
	}

	  
    public void actionPerformed(ActionEvent evt){
    	owner.onPrintContinuouslyAction(evt);
    }
}
