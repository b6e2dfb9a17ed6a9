/*
 * Handles mouse clicks on the menu tree. A double click on a row asks for a new name in an input
 * dialog and passes the answer to rename; entries named "Earthquake Report" are skipped. A single
 * click stores the clicked node in the static MenuEditorPanel.selectedNode and refreshes the right
 * panel. The static rename method is also shared with in-place tree edits.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

  class MenuItemRenameListener extends MouseAdapter {
	  
	final MenuEditorPanel owner;

	MenuItemRenameListener(final MenuEditorPanel owner) {
		this.owner = owner;
	}

	  
    public void mouseClicked(MouseEvent me) {
        if (me.getClickCount() == 2) {
          int row = owner.menuTree.getRowForLocation(me.getX(),me.getY());
          // The check row > 0 rules out -1, returned when the click hits no row, and also rules
          // out the top row 0.
          if(row > 0){
          MenuEditorPanel.selectedNode = (MenuTreeNode) owner.menuTree.getPathForRow(row).getLastPathComponent();
          final MenuEntry selected_item = (MenuEntry) MenuEditorPanel.selectedNode.getUserObject();
          // This entry is left unrenamable, so a double click on it does nothing.
          if(selected_item.getName().equals("Earthquake Report")){
        	  
          }else{
          String message = "Enter new name of the menu item.";
          rename(owner, selected_item, JOptionPane.showInputDialog(owner.menuTree, message, selected_item.getName()));
         }
        }
        }
        else{
            int row = owner.menuTree.getRowForLocation(me.getX(),me.getY());
            if(row > 0){
            MenuEditorPanel.selectedNode = (MenuTreeNode) owner.menuTree.getPathForRow(row).getLastPathComponent();
            MenuEditorPanel.refreshRightPanel();
            }
        }
      }

    // Renames the menu entry (and its section tab); a blank name is refused. Also the end of an in-place edit (DocumentTree)
    static void rename(MenuEditorPanel owner, MenuEntry selected_item, String newName) {
          // The dialog returns null on cancel, which falls through both branches with no change
          // and no message.
          if ((newName != null) && !newName.equals("")) {
        	  selected_item.setName(newName);
              // Entries without an id have no section tab to rename, so only the menu name
              // changes.
              if(selected_item.id != null){
            	  System.out.println(selected_item.id.intValue());
              SectionTabs.findByMenuId(selected_item.id.intValue()).setTabName(newName);
              }              
              // updateUI makes the tree redraw, so it shows the new name.
              owner.menuTree.updateUI();
          }else if((newName != null) && newName.equals("")){
       	  	JOptionPane.showMessageDialog(owner.getParent(), "You cannot have a blank name. Please try again.", "Invalid Name", JOptionPane.ERROR_MESSAGE);
          }
    }
	}
