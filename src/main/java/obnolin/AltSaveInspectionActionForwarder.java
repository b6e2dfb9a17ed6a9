/*
 * Forwards an action event, such as a click on a button or menu item, to the owning frame's
 * saveInspection method, exactly as SaveInspectionActionForwarder does.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AltSaveInspectionActionForwarder implements ActionListener {

	final MainFrame owner;

	AltSaveInspectionActionForwarder(MainFrame jframe) {
		owner = jframe;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.saveInspection(e);
	}

}
