package obnolin;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//This class listens for when a new tab is selected in the PhotoTabbedPane. If the tab
//is the "Add Tab", a new tab with new PhotoPagePanel is added to the PhotoTabbedPane
class TabAddListener implements ChangeListener{

	/**
	 * Guards against re-entry, since addTab and remove fire further change events while one is
	 * handled.
	 */
	boolean busy;
	final PhotoTabbedPane tabbedPane;

	TabAddListener(final PhotoTabbedPane owner) {
		this.tabbedPane = owner;
		busy = false;
	}
	
	public void stateChanged(ChangeEvent e) {
		int selectedIndex = tabbedPane.getSelectedIndex();
		System.out.println("Tab " + selectedIndex + " was selected out of " + tabbedPane.getTabCount());
		System.out.println(busy);
		if(!busy){
			busy = true;
			System.out.println("Tab " + (selectedIndex + 1) + " was selected out of "+ tabbedPane.getTabCount());
			// This only acts when the last (add) tab is selected, and not when it is the only tab.
			// For example, with 11 tabs, choosing index 10 appends "Photos 11". The add tab, now
			// at count-2, is then removed and re-added so it stays last.
			if(selectedIndex == tabbedPane.getTabCount() - 1 && tabbedPane.getTabCount()!= 1) { 
				tabbedPane.addTab(Localizer.translate("Photos", Localizer.STYLE_PLAIN) + " "+(selectedIndex + 1), null, new PhotoPagePanel(), 
						Localizer.translate("Photos", Localizer.STYLE_PLAIN) + " "+(selectedIndex + 1));
				int lastIndex = tabbedPane.getTabCount() - 2;
				int num = 0;
				Component firstComponent = tabbedPane.getComponentAt(lastIndex);
				String firstTabText = tabbedPane.getTitleAt(lastIndex);
				tabbedPane.remove(lastIndex);
				tabbedPane.addTab(firstTabText, firstComponent);
			}
			busy = false;
		}
	}
}
