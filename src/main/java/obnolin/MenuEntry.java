/*
 * Holds a menu entry's name, type, numeric id and action listeners, and builds Swing menu
 * components from them. createMenuItem stores the id as the item's component name and attaches
 * every stored listener. createMenu builds a plain JMenu from the name alone. toString returns the
 * name, so an entry placed directly in a list or tree shows its name.
 */
package obnolin;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

public class MenuEntry
{
  public String name;
  public String type;
  public Integer id;
  public JTabbedPane tabbedPane;
  ActionListener[] listeners;

  public MenuEntry(String paramString1, String paramString2, Integer paramInteger, ActionListener[] paramArrayOfActionListener)
  {
    name = paramString1;
    type = paramString2;
    id = paramInteger;
    if (paramArrayOfActionListener != null) {
      // Copies the array, so later changes to the caller's array do not alter the listeners; a
      // null array leaves the item without listeners.
      listeners = ((ActionListener[])paramArrayOfActionListener.clone());
    }
    tabbedPane = new JTabbedPane();
  }

  public JMenuItem createMenuItem() {
    System.out.println("Creating JMenuItem: Type: " + type + " Name: " + name);
    JMenuItem localJMenuItem = new JMenuItem(name);
    // id must be non-null; its string form can be read back from the item through getName().
    localJMenuItem.setName(id.toString());
    if (listeners != null) {
      for (int i = 0; i < listeners.length; i++) {
        localJMenuItem.addActionListener(listeners[i]);
      }
    }
    return localJMenuItem;
  }

  public JMenu createMenu() {
    System.out.println("GetJMenu: Type: " + type + " Name: " + name);
    return new JMenu(name);
  }

  public String toString()
  {
    return name;
  }

  public Integer getId()
  {
    return id;
  }

  public void setName(String paramString) {
    name = paramString;
  }

  public String getName() {
    return name;
  }
}
