/*
 * An action listener that passes every event it receives, unchanged, to the menu action handler on
 * Main.frame.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainActionForwarder2 implements ActionListener {
	
	final TemplateInfo info;
	
	MainActionForwarder2(TemplateInfo info) {
		this.info = info;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Main.frame.handleMenuAction(e);
	}
}
