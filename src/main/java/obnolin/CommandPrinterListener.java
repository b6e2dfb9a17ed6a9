package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Prints the action command to the console.
 */
final class CommandPrinterListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Prints the source's action command; for a JButton this defaults to its label.
		System.out.println(e.getActionCommand());
	}

}
