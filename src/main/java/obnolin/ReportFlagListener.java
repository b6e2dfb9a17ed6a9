/*
 * Responds to every action event by calling PhotoPagePanel.clearPhotos with true, whatever the
 * event's source or command.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportFlagListener implements ActionListener {

	final TemplateInfo info;
	
	ReportFlagListener(TemplateInfo info) {
		this.info = info;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		PhotoPagePanel.clearPhotos(true);
	}
}
