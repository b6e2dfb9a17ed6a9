/*
 * On OK, copies the chooser's current colour into the colour action and closes the dialog so the
 * action applies it.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorOkListener implements ActionListener {
	final ForegroundColorAction owner;

	ColorOkListener(ForegroundColorAction foregroundColorAction) {
		owner = foregroundColorAction;
	}

	public void actionPerformed(ActionEvent event) {
		owner.color = owner.colorChooser.getColor();
		owner.dialog.dispose();
	}
}
