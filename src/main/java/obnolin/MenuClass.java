/*
 * Holds a menu title and a list whose entries are either MenuItemClass objects or plain strings;
 * getMenuItemAt turns one entry into a JMenuItem.
 */
package obnolin;

import java.util.ArrayList;

import javax.swing.JMenuItem;

/**
 *
 * Purpose: Each menu contains items, menuName is the title of the menu.
 * 
 */
public class MenuClass {
    
    String menuName;
    ArrayList menuItems;
    Integer cardLayoutNumber;
    
    public MenuClass()
    {
        menuItems = new ArrayList();
        menuName = "";        
    }

    public String getName() {
        return menuName;
    }

    public void setName(String name) {
        this.menuName = name;
    }

    public ArrayList getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(ArrayList menuItems) {
        this.menuItems = menuItems;
    }

    public JMenuItem getMenuItemAt(int index) {
        JMenuItem menuItem;
        // A MenuItemClass entry gives an item titled with its name and whose component name is its
        // card layout number as text. Any failure falls to the catch, which casts the entry to
        // String; that path works for String entries but throws for a MenuItemClass with a null
        // number or an index out of range.
        try
        {
            menuItem= new JMenuItem(((MenuItemClass) menuItems.get(index)).getMenuItemName());
            menuItem.setName(((MenuItemClass) menuItems.get(index)).getCardLayoutNumber().toString());
        }catch(Exception e)
        {
            menuItem= new JMenuItem((String)menuItems.get(index));
        }
       
        return menuItem;
    }
}
