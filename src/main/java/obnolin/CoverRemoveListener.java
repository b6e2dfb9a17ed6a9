/*
 * Forwards each click of the cover Remove button, with its event, to the owning StationeryPanel's
 * onCoverRemove.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoverRemoveListener implements ActionListener {

	final StationeryPanel owner;

	CoverRemoveListener(StationeryPanel p) {
		owner = p;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onCoverRemove(e);

	}
}
