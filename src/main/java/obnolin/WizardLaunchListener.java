/*
 * A double click on itemList opens the clicked item of the section selected in the menu tree in a
 * wizard panel set up for updating. The item's damage-panel count and selection-panel count choose
 * the wizard subclass and the format string recorded in WizardPanel. The choice also sets the
 * static holders MenuEditorPanel.itemHolder and sectionHolder. The resulting panel replaces the
 * split pane's right side. Sections named "Earthquake Report" are ignored.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//on double-click, open the selected item in a wizard panel for updating
	  class WizardLaunchListener extends MouseAdapter {
		  
		final MenuEditorPanel owner;

		WizardLaunchListener(final MenuEditorPanel owner) {
			this.owner = owner;
		}
		  
	    public void mouseClicked(MouseEvent me) {
	      if (me.getClickCount() == 2) {
	        // locationToIndex returns the nearest cell, not only a cell directly under the
	        // pointer, and gives -1 for an empty list, which the next check excludes.
	        int index = MenuEditorPanel.itemList.locationToIndex(me.getPoint());
	        if (MenuEditorPanel.itemList.getModel().getSize() > 0) {
	          final MenuTreeNode subsectionNode = (MenuTreeNode) owner.menuTree.getLastSelectedPathComponent();
	          if (subsectionNode != null) {
	             // This plain WizardPanel is kept and shown when no branch below matches, such as
	             // zero damage and zero selection panels, two damage panels with any selection
	             // panel, or counts above two.
	             WizardPanel panel = new WizardPanel();
	        	MenuEntry subsection_item = (MenuEntry) subsectionNode.getUserObject();
	        	// The id is unboxed here, so the selected section entry must carry one.
	        	final int menu_id = subsection_item.id.intValue();
	        	if(subsection_item.name.equals("Earthquake Report")){
	        		
	        	}else{
	        	  	// The clicked row index is used as the item's position within the section tab
	        	  	// found by menu id.
	        	  	MenuEditorPanel.itemHolder = SectionTabs.findByMenuId(menu_id).getPanel(index);
	        	  	MenuEditorPanel.sectionHolder =  SectionTabs.findByMenuId(menu_id);
	        	  	WizardPanel.setPanel(MenuEditorPanel.itemHolder);
	        	  	int dpSelected = MenuEditorPanel.itemHolder.getDamageCount();
		        	int spSelected = MenuEditorPanel.itemHolder.getSelectionCount();
		        	if(dpSelected == 0){
		        		if(spSelected == 1){
		        			panel = new WizardPanel1SP(menu_id, index, MenuEditorPanel.itemHolder.getSelectionPanel(0).panelName, MenuEditorPanel.itemHolder.getPanelName());
		        			// The wizard edits an existing item in one step, so Back and Next are
		        			// hidden and Finish becomes Update.
		        			panel.getBackButton().setVisible(false);
		        			panel.getNextButton().setVisible(false);
		        			panel.getFinishButton().setText(Localizer.translate("Update", Localizer.STYLE_PLAIN));
		        			panel.getFinishButton().setName("Update");
		        			// The format string records the chosen layout; for example, one damage
		        			// panel and two selection panels select WizardPanel1DP2SP and
		        			// "1DP2SP".
		        			WizardPanel.setPanelFormat("1SP");
		        		}else if(spSelected == 2){
		        			panel = new WizardPanel2SP(menu_id, index, MenuEditorPanel.itemHolder.getSelectionPanel(0).panelName, MenuEditorPanel.itemHolder.getSelectionPanel(1).panelName, MenuEditorPanel.itemHolder.getPanelName());
		        			panel.getBackButton().setVisible(false);
		        			panel.getNextButton().setVisible(false);
		        			panel.getFinishButton().setText(Localizer.translate("Update", Localizer.STYLE_PLAIN));
		        			panel.getFinishButton().setName("Update");
		        			WizardPanel.setPanelFormat("2SP");
		        		}
		        	}else if(dpSelected == 1){
		        		if(spSelected == 0){
		        			panel = new WizardPanel1DP(menu_id, index, MenuEditorPanel.itemHolder.getDamagePanel(0).getTitleText(), MenuEditorPanel.itemHolder.getPanelName());
		        			panel.getBackButton().setVisible(false);
		        			panel.getNextButton().setVisible(false);
		        			panel.getFinishButton().setText(Localizer.translate("Update", Localizer.STYLE_PLAIN));
		        			panel.getFinishButton().setName("Update");
		        			WizardPanel.setPanelFormat("1DP");
		        		}else if(spSelected == 1){
		        			panel = new WizardPanel1DP1SP(menu_id, index, MenuEditorPanel.itemHolder.getDamagePanel(0).getTitleText(), MenuEditorPanel.itemHolder.getSelectionPanel(0).panelName, MenuEditorPanel.itemHolder.getPanelName());
		        			panel.getBackButton().setVisible(false);
		        			panel.getNextButton().setVisible(false);
		        			panel.getFinishButton().setText(Localizer.translate("Update", Localizer.STYLE_PLAIN));
		        			panel.getFinishButton().setName("Update");
		        			WizardPanel.setPanelFormat("1DP1SP");
		        		}else if(spSelected == 2){
		        			panel = new WizardPanel1DP2SP(menu_id, index, MenuEditorPanel.itemHolder.getDamagePanel(0).getTitleText(), MenuEditorPanel.itemHolder.getSelectionPanel(0).panelName, MenuEditorPanel.itemHolder.getSelectionPanel(1).panelName, MenuEditorPanel.itemHolder.getPanelName());
		        			panel.getBackButton().setVisible(false);
		        			panel.getNextButton().setVisible(false);
		        			panel.getFinishButton().setText(Localizer.translate("Update", Localizer.STYLE_PLAIN));
		        			panel.getFinishButton().setName("Update");
		        			WizardPanel.setPanelFormat("1DP2SP");
		        		}
		        	}else if(dpSelected == 2){
		        		if(spSelected == 0){
		        			panel = new WizardPanel2DP(menu_id, index, MenuEditorPanel.itemHolder.getDamagePanel(0).getTitleText(), MenuEditorPanel.itemHolder.getDamagePanel(1).getTitleText(), MenuEditorPanel.itemHolder.getPanelName());
		        			panel.getBackButton().setVisible(false);
		        			panel.getNextButton().setVisible(false);
		        			panel.getFinishButton().setText(Localizer.translate("Update", Localizer.STYLE_PLAIN));
		        			panel.getFinishButton().setName("Update");
		        			WizardPanel.setPanelFormat("2DP");
		        		}
		        	}
		        	// This runs for every non-earthquake section, including the fallback case that
		        	// leaves the plain WizardPanel.
		        	MenuEditorPanel.splitPane.setRightComponent(panel);   
	        	 				}
	        }
	        }
	      }
	    }
	  }
