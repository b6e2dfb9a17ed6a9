package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event from a button or menu item to the owning frame's openClient method.
 */
class OpenClientActionForwarder implements ActionListener {

	final MainFrame owner;

	OpenClientActionForwarder(MainFrame jframe) {
		owner = jframe;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.openClient(e);
	}

}
