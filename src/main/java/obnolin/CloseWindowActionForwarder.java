/*
 * Forwards an action event from a button or menu item to the owning frame's closeWindow method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseWindowActionForwarder implements ActionListener {

	final MainFrame owner;

	CloseWindowActionForwarder(MainFrame jframe) {
		owner = jframe;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.closeWindow(e);
	}

}
