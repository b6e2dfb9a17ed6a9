/*
 * On Cancel, flags the colour action as cancelled and closes its modal dialog, so no colour is
 * applied.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorCancelListener implements ActionListener {
	final ForegroundColorAction owner;

	ColorCancelListener(ForegroundColorAction foregroundColorAction) {
		owner = foregroundColorAction;
	}
	public void actionPerformed(ActionEvent event) {
		owner.cancelled=true;
		owner.dialog.dispose();
	}
}
