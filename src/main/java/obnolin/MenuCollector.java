/*
 * Converts the main frame's current menu bar into a list of MenuClass objects, one per menu whose
 * component name is null, each holding a MenuItemClass for every non-separator item. Items with a
 * null name get a fresh id by incrementing the shared MainFrame.nextMenuNumber, while named items
 * use their name parsed as an integer.
 */
package obnolin;

import java.util.ArrayList;

import javax.swing.JSeparator;

public class MenuCollector {

    public static ArrayList collectMenus() {
        ArrayList un = new ArrayList();

        System.out.println("Number of menu items to save: " + Main.frame.getJMenuBar().getMenuCount());
        for (int x = 0; x < Main.frame.getJMenuBar().getMenuCount(); x++) {
            MenuClass currentMenu = new MenuClass();
            // Menus that carry a component name are skipped entirely and do not appear in the
            // result.
            if (Main.frame.getJMenuBar().getMenu(x).getName() == null) {
                currentMenu.setName(Main.frame.getJMenuBar().getMenu(x).getText());

                for (int i = 0; i < Main.frame.getJMenuBar().getMenu(x).getItemCount(); i++) {
                    // Separators are skipped because JMenu.getItem returns null for them, and the
                    // getName call below would then fail.
                    if (Main.frame.getJMenuBar().getMenu(x).getMenuComponent(i).getClass() != JSeparator.class) {
                        Integer menuId;
                        if (Main.frame.getJMenuBar().getMenu(x).getItem(i).getName() == null) {
                            // The name is not assigned here, so each call hands the same unnamed
                            // item a new id; with the counter at 10, two unnamed items get 11 and
                            // 12.
                            MainFrame.nextMenuNumber = new Integer(Main.frame.nextMenuNumber.intValue() + 1);
                            menuId = Main.frame.nextMenuNumber;
                        } else {
                            // A named item's name must be numeric, or the Integer constructor
                            // throws NumberFormatException.
                            menuId = new Integer(Main.frame.getJMenuBar().getMenu(x).getItem(i).getName());
                        }

                        MenuItemClass menu = new MenuItemClass(Main.frame.getJMenuBar().getMenu(x).getItem(i).getText(), menuId);
                        currentMenu.getMenuItems().add(menu);
                    }

                }

                un.add(currentMenu);
            }
        }

        return un;
    }
}
