/*
 * On None, sets the colour action's noneSelected flag and closes its dialog, so the text colour is
 * left unchanged.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorNoneListener implements ActionListener {
	final ForegroundColorAction owner;

	ColorNoneListener(ForegroundColorAction foregroundColorAction) {
		owner = foregroundColorAction;
	}
	public void actionPerformed(ActionEvent event) {
		owner.noneSelected=true;
		owner.dialog.dispose();
	}
}
