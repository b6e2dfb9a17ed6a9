/*
 * Relays each action event it receives to its panel's onPrintOptionChanged handler.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintOptionListener implements ActionListener {
	final SectionSettingsPanel panel;

	PrintOptionListener(SectionSettingsPanel panel){
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e){
		panel.onPrintOptionChanged(e);
	}
}
