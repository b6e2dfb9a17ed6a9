/*
 * Button handler that asks the JTextPaneToIText wrapper to print its own text pane to PDF.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextPaneActionListener implements ActionListener {
	final JTextPaneToIText textPane;

	TextPaneActionListener(JTextPaneToIText t) {
		textPane = t;
	}

	public void actionPerformed(ActionEvent event) {
		textPane.printToPdf(textPane.textPane);
	}
}
