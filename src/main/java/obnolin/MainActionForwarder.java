package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the main frame's menu action handler.
 */
class MainActionForwarder implements ActionListener {

	/**
	 * Main.frame must be set before any event arrives; info is not read here.
	 */
	final TemplateInfo info;
	
	MainActionForwarder(TemplateInfo info) {
		this.info = info;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Main.frame.handleMenuAction(e);
	}



}
