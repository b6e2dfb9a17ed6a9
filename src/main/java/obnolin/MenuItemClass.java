/*
 * Pairs a menu item title with an Integer card layout number; the no-argument constructor leaves
 * the title empty and the number null.
 */
package obnolin;

/**
 *
 * Purpose:  Holds information about the actual items in the menu.  
 * 
 */
public class MenuItemClass {
    
    String menuItemName;
    Integer cardLayoutNumber;
    
    public MenuItemClass ()
    {
        menuItemName = "";       
    }
    
    /**
     * The wizardNum argument is stored as the card layout number.
     */
    public MenuItemClass ( String title, Integer wizardNum)
    {
        menuItemName = title;
        cardLayoutNumber = wizardNum;
    }    

    public String getMenuItemName() {
        return menuItemName;
    }

    public void setMenuItemName(String title) {
        this.menuItemName = title;
    }

    public Integer getCardLayoutNumber() {
        return cardLayoutNumber;
    }

    public void setCardLayoutNumber(Integer wizardNumber) {
        this.cardLayoutNumber = wizardNumber;
    }
}
