/*
 * Forwards only the popup-about-to-show event to the ClientInfoPanel; cancel and about-to-hide
 * events are ignored.
 */
package obnolin;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibilityListener implements PopupMenuListener {
	final ClientInfoPanel panel;
	PopupVisibilityListener(ClientInfoPanel panel){
		this.panel=panel;
	}
	public void popupMenuCanceled(PopupMenuEvent evt){
	}
	public void popupMenuWillBecomeInvisible(
		PopupMenuEvent evt){
	}
	public void popupMenuWillBecomeVisible(PopupMenuEvent evt){
		panel.popupMenuWillBecomeVisible(evt);
		
	}
}
