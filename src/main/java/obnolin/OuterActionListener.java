/*
 * Forwards every action event it receives to the ClientInfoPanel's own actionPerformed method.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OuterActionListener implements ActionListener {
	final ClientInfoPanel panel;
	OuterActionListener(ClientInfoPanel panel){
		this.panel=panel;
	}
	public void actionPerformed(ActionEvent evt){
		panel.actionPerformed(evt);
	}
}
