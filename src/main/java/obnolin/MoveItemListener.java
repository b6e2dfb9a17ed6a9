/*
 * Serves both move buttons: an action command of "Move Up" moves the selected itemList entry one
 * place up, and any other command moves it down. The move itself is done by owner.moveItem. The
 * selection then follows the item and is scrolled into view, so repeated clicks keep moving the
 * same entry.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//moves an item within the menu
	  class MoveItemListener implements ActionListener {

		final MenuEditorPanel owner;

		MoveItemListener(final MenuEditorPanel owner) {
			this.owner = owner;
		}

		  
	    public void actionPerformed(ActionEvent e) {
	      int index = MenuEditorPanel.itemList.getSelectedIndex();
	      System.out.println("Before moving: " + DamagePanel.allPanels.size());
	      if (e.getActionCommand().equals("Move Up")) {
	        // The check index > 0 also excludes -1, which getSelectedIndex returns when nothing is
	        // selected.
	        if ((MenuEditorPanel.itemList != null) && (index > 0)) {                          
	        	owner.moveItem(index, index-1);
	        	MenuEditorPanel.itemList.setSelectedIndex(index-1);
	        	MenuEditorPanel.itemList.ensureIndexIsVisible(index-1);
	        }
	      } else {
	        // The last entry cannot move down; with 5 entries, index 4 is refused.
	        if ((MenuEditorPanel.itemList != null)
	          && (index != MenuEditorPanel.itemList.getModel().getSize() - 1)) {
	        	owner.moveItem(index, index+1);
	          MenuEditorPanel.itemList.setSelectedIndex(index+1);
	          MenuEditorPanel.itemList.ensureIndexIsVisible(index+1);
	        }
	      }
	      System.out.println("After moving: " + DamagePanel.allPanels.size());
	    }
	  }
