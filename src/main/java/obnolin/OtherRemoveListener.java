/*
 * Forwards each click of the other-pages Remove button, with its event, to the owning
 * StationeryPanel's onOtherRemove.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OtherRemoveListener implements ActionListener {

	final StationeryPanel owner;

	OtherRemoveListener(StationeryPanel p) {
		owner = p;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onOtherRemove(e);

	}
}
