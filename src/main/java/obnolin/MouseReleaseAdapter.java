/*
 * Forwards each mouse-release event to the ClientInfoPanel's own mouseReleased method.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseReleaseAdapter extends MouseAdapter {
	final ClientInfoPanel panel;
	MouseReleaseAdapter(ClientInfoPanel panel){
		this.panel=panel;
	}
	public void mouseReleased(MouseEvent evt){
		panel.mouseReleased(evt);
	}
}
