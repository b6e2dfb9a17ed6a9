/*
 * Forwards each click of the other-pages Browse button, with its event, to the owning
 * StationeryPanel's onOtherBrowse.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OtherBrowseListener implements ActionListener {

	final StationeryPanel owner;

	OtherBrowseListener(StationeryPanel p) {
		owner = p;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onOtherBrowse(e);
	}
}
