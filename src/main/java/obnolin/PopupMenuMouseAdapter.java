package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the given popup menu wherever a mouse button is pressed on the component it is attached
 * to.
 */
class PopupMenuMouseAdapter extends MouseAdapter {
	final JPopupMenu popup;
	final MainFrame owner;

	PopupMenuMouseAdapter(MainFrame jframe, JPopupMenu menu) {
		owner = jframe;
		popup = menu;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Reacts to any button press, not only the platform's popup trigger.
		popup.show(e.getComponent(), e.getX(), e.getY());
	}
}
