package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event from a button or menu item to the owning frame's noOp method.
 */
class NoOpActionForwarder implements ActionListener {

	final MainFrame owner;

	NoOpActionForwarder(MainFrame jframe) {
		owner = jframe;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.noOp(e);
	}

}
