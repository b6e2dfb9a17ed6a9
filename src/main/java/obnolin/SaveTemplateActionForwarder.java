package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event from a button or menu item to the owning frame's saveTemplateAction
 * method.
 */
class SaveTemplateActionForwarder implements ActionListener {

	final MainFrame owner;

	SaveTemplateActionForwarder(MainFrame jframe) {
		owner = jframe;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.saveTemplateAction(e);
	}

}
