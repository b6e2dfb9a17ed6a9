/*
 * Starts with ten photo page tabs titled "Photos 1" to "Photos 10", followed by an add-page tab
 * that has no component. TabAddListener treats selecting that final tab as a request for another
 * page, so it must stay last.
 */
package obnolin;

import java.awt.Toolkit;

import javax.swing.JTabbedPane;

public class PhotoTabbedPane extends JTabbedPane {
  public PhotoTabbedPane() {
    //call parent constructor
    super();

    //instantiate simple values of tabPane
    setTabPlacement(JTabbedPane.TOP);
    setSize(Toolkit.getDefaultToolkit().getScreenSize());
    setName("Add/Review Photos");
    
    //Add new tabs
    for(int i=0; i<10; i++){
    	addTab(Localizer.translate("Photos", Localizer.STYLE_PLAIN)+" "+(i+1), null, new PhotoPagePanel(), 
    			Localizer.translate("Photos", Localizer.STYLE_PLAIN)+" "+(i+1));
    }
    addTab(Localizer.translate("Add_Page", Localizer.STYLE_PLAIN), null, null, "Click this tab to add another page of photos");
    
    // Added after the tabs, so selection changes while the initial tabs are built do not reach it.
    addChangeListener(new TabAddListener(this));
  }
}
