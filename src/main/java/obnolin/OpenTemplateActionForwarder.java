package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event from a button or menu item to the owning frame's openTemplate method.
 */
class OpenTemplateActionForwarder implements ActionListener {

	final MainFrame owner;

	OpenTemplateActionForwarder(MainFrame jframe) {
		owner = jframe;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.openTemplate(e);
	}

}
