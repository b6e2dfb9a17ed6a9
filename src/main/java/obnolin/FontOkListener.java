/*
 * On OK, marks the font action confirmed, closes its dialog and copies in the chosen family and
 * the size text parsed as a float.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontOkListener implements ActionListener {
	final FontFormatAction owner;

	FontOkListener(FontFormatAction fontFormatAction) {
		owner = fontFormatAction;
	}

	public void actionPerformed(ActionEvent event) {
		owner.confirmed = true;
		owner.dialog.dispose();
		owner.fontFamily = (String) owner.familyBox.getSelectedItem();
		// A size typed as non-numeric text makes parseFloat throw NumberFormatException.
		owner.fontSize = Float.parseFloat(owner.sizeBox.getSelectedItem()
				.toString());
	}
}
