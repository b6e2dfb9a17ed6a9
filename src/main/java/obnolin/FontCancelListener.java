/*
 * On Cancel, closes the font dialog without setting confirmed, so FontFormatAction leaves the text
 * as it was.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontCancelListener implements ActionListener {
	final FontFormatAction owner;

	FontCancelListener(FontFormatAction fontFormatAction) {
		owner = fontFormatAction;
	}

	public void actionPerformed(ActionEvent event) {
		owner.dialog.dispose();
	}
}
