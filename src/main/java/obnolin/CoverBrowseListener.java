/*
 * Forwards each click of the cover Browse button, with its event, to the owning StationeryPanel's
 * onCoverBrowse.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoverBrowseListener implements ActionListener {

	final StationeryPanel owner;

	CoverBrowseListener(StationeryPanel p) {
		owner = p;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onCoverBrowse(e);
	}
}
