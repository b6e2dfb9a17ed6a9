/*
 * On any action event, starts a bulk photo import through PhotoPagePanel's static method, ignoring
 * the event's details.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportActionListener2 implements ActionListener {
	final TemplateInfo info;
	
	ReportActionListener2(TemplateInfo info) {
		this.info = info;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		PhotoPagePanel.bulkImportPhotos();
	}
}
