/*
 * Handles the section panel's buttons, picking the action by the button's component name rather
 * than its localized caption. Every action edits the panel's section table, which has one row per
 * section pane plus a summary row that is first or last depending on getSummaryAtEnd(). Each
 * branch therefore converts between table rows and pane indices with a one-row offset, then writes
 * through the table's setValueAt and repaints with validate and updateUI.
 */
package obnolin;

import com.lowagie.text.Paragraph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class SectionButtonListener implements ActionListener {
	final SectionSettingsPanel panel;

	SectionButtonListener(SectionSettingsPanel panel){
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e){
		try {
			if (((JButton)e.getSource()).getName().equals("Move Up")){
				// With the summary first, row r holds pane r-1, so r > 1 keeps both the summary
				// and the first section from moving up. For example, selected row 3 swaps panes 2
				// and 1, and the selection follows to row 2.
				if (!MainFrame.templateInfo.getSummaryAtEnd() && panel.sectionTable.getSelectedRow() > 1){					
					System.out.println("Selected Row: " + (panel.sectionTable.getSelectedRow()-1) + " , swap with: " + (panel.sectionTable.getSelectedRow()-2));
					panel.swapRows(panel.sectionTable.getSelectedRow()-1, panel.sectionTable.getSelectedRow()-2); 
					panel.sectionTable.setRowSelectionInterval(panel.sectionTable.getSelectedRow()-1, panel.sectionTable.getSelectedRow()-1);
					System.out.println("Move up");
				}
				else if (MainFrame.templateInfo.getSummaryAtEnd() && panel.sectionTable.getSelectedRow() < SectionTabs.getPaneCount() && panel.sectionTable.getSelectedRow() > 0){
					// With the summary last, row r is pane r, and r must lie between 1 and
					// paneCount-1 so the summary row stays put; row 2 swaps panes 2 and 1.
					System.out.println("Selected Row: " + panel.sectionTable.getSelectedRow() + " , swap with: " + (panel.sectionTable.getSelectedRow()-1));
					panel.swapRows(panel.sectionTable.getSelectedRow(), panel.sectionTable.getSelectedRow()-1);
					panel.sectionTable.setRowSelectionInterval(panel.sectionTable.getSelectedRow()-1, panel.sectionTable.getSelectedRow()-1);
					System.out.println("Move up2");
				}
			}
			else if (((JButton)e.getSource()).getName().equals("Move Down")){
				// Summary first: row r in 1 to paneCount-1 holds pane r-1 and has a section below
				// it. Row 2 swaps panes 1 and 2, and the selection moves to row 3.
				if (!MainFrame.templateInfo.getSummaryAtEnd() && panel.sectionTable.getSelectedRow() < SectionTabs.getPaneCount() && panel.sectionTable.getSelectedRow() > 0){
					panel.swapRows(panel.sectionTable.getSelectedRow()-1, panel.sectionTable.getSelectedRow());
					panel.sectionTable.setRowSelectionInterval(panel.sectionTable.getSelectedRow()+1, panel.sectionTable.getSelectedRow()+1);
					System.out.println("Move Down");
				}
				else if (MainFrame.templateInfo.getSummaryAtEnd() && panel.sectionTable.getSelectedRow() < SectionTabs.getPaneCount()-1){
					// The bound paneCount-1 stops the last section from swapping into the summary
					// row at paneCount.
					panel.swapRows(panel.sectionTable.getSelectedRow(), panel.sectionTable.getSelectedRow()+1);
					panel.sectionTable.setRowSelectionInterval(panel.sectionTable.getSelectedRow()+1, panel.sectionTable.getSelectedRow()+1);
					System.out.println("Move Down");
				}
			}
			else if (((JButton)e.getSource()).getName().equals("Reset Colors")){
				// Columns 3, 4 and 5 (border, header background, header font) of every row,
				// summary included, get the template defaults; the branches differ only in where
				// the summary row sits.
				if (MainFrame.templateInfo.summaryAtEnd == false){
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getBorderColor(), 0, 3);
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderBackgroundColor(), 0, 4);
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderFont(), 0, 5);

					for (int i = 0; i < SectionTabs.getPaneCount(); i++){
						panel.sectionTable.setValueAt(MainFrame.templateInfo.getBorderColor(), i+1, 3);
						panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderBackgroundColor(), i+1, 4);
						panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderFont(), i+1, 5);
					}
				}
				else {
					for (int i = 0; i < SectionTabs.getPaneCount(); i++){
						panel.sectionTable.setValueAt(MainFrame.templateInfo.getBorderColor(), i, 3);
						panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderBackgroundColor(), i, 4);
						panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderFont(), i, 5);
					}
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getBorderColor(), SectionTabs.getPaneCount(), 3);
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderBackgroundColor(), SectionTabs.getPaneCount(), 4);
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getHeaderFont(), SectionTabs.getPaneCount(), 5);
				}
				panel.sectionTable.validate();
				panel.sectionTable.updateUI();
			}
			else if (((JButton)e.getSource()).getName().equals("Match Colors")){
				if (MainFrame.templateInfo.summaryAtEnd == false){
					// Each row's border column takes that row's own header background. The summary
					// uses the template's summary background, and each section uses its pane's
					// header background.
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getSummaryBackgroundColor(), 0, 3);
					for (int i = 0; i < SectionTabs.getPaneCount(); i++){
						panel.sectionTable.setValueAt(((SectionTabs)SectionTabs.getPane(i)).getHeaderBackgroundColor(), i+1, 3);
					}
				}
				else {
					for (int i = 0; i < SectionTabs.getPaneCount(); i++){
						
						panel.sectionTable.setValueAt(((SectionTabs)SectionTabs.getPane(i)).getHeaderBackgroundColor(), i, 3);
					}
					panel.sectionTable.setValueAt(MainFrame.templateInfo.getSummaryBackgroundColor(), SectionTabs.getPaneCount(), 3);

				}
				panel.sectionTable.validate();
				panel.sectionTable.updateUI();
			}
			else if (((JButton)e.getSource()).getName().equals("Select All")){
				// paneCount+1 is the table's row count, so the summary row is checked along with
				// every section.
				for (int i = 0; i < SectionTabs.getPaneCount()+1; i++){
					panel.sectionTable.setValueAt(true, i, 2);
					panel.sectionTable.validate();
					panel.sectionTable.updateUI();
				}
			}
			else if (((JButton)e.getSource()).getName().equals("Select Sections With Comments")){
				SectionTabs tempTab;

				int printedTextFlag;		//one flag per section, reset when a new section begins

				int summaryOffset = 0;
				int summaryCheckValue = SectionTabs.getPaneCount();
				if (MainFrame.templateInfo.getSummaryAtEnd() ){ 
					summaryCheckValue = summaryCheckValue - 1;
				}
				else { 
					summaryOffset = 1;
				}
				for (int i=0; i < SectionTabs.getPaneCount(); i++){
					tempTab = SectionTabs.getPane(i);
					if (!MainFrame.templateInfo.getSummaryAtEnd()){
						panel.sectionTable.setValueAt(false, i+1, 2); //set default to false, only reset to true if panel is occupied
					}
					else {
						panel.sectionTable.setValueAt(false, i, 2); //set default to false, only reset to true if panel is occupied
					}
					printedTextFlag =0;
					// Once any panel of this section qualifies the flag stays 1, and later panels
					// cannot clear it.
					for (int i2=0; i2 < tempTab.getPanelCount(); i2++){
						int i3 = 0;
						// runs at least once, so a panel without items still has its text checked
						do {
							Paragraph text = MainFrame.buildSelectionParagraph(tempTab.getPanel(i2));
							System.out.println("Row: " + i + ", "+ i2 + ": " + text.toString());
							// A panel qualifies if the damage panel at i3 holds red or black
							// damages, if its selection paragraph is longer than two characters,
							// or if that damage panel has a rating checked. The getDamageCount() >
							// i3 guards keep the damage tests within range.
							if (tempTab.getPanel(i2).getDamageCount() > i3 && (tempTab.getPanel(i2).getDamagePanel(i3).redDamages.size() > 0 || tempTab.getPanel(i2).getDamagePanel(i3).blackDamages.size() > 0)){				
								printedTextFlag = 1;
								System.out.println("Print this section! 1: " + tempTab.getTabName());
							}
							else if (text.toString().length() > 2){
								System.out.println("Selection Length:" + text.toString().length()+ ": " +  text.toString() );
								printedTextFlag =1;
								System.out.println("Print this section! 2: " + tempTab.getTabName());
							}
							else if (tempTab.getPanel(i2).getDamageCount() > i3 && tempTab.getPanel(i2).getDamagePanel(i3).hasRatingChecked()) {
								printedTextFlag =1;
								System.out.println("Print this section! 3: " + tempTab.getTabName());
							}
							i3++;
						} while (i3 < tempTab.getPanel(i2).getDamageCount());
					}
					// The row was cleared above, so a section with no qualifying panel ends
					// unchecked; the summary row's print flag is never touched.
					if (printedTextFlag ==1) {
						if (!MainFrame.templateInfo.getSummaryAtEnd()){
							panel.sectionTable.setValueAt(true, i+1, 2);
						}
						else {
							panel.sectionTable.setValueAt(true, i, 2);
						}
					}
				} 
				panel.sectionTable.validate();
				panel.sectionTable.updateUI();
			}
		}
		catch (Exception ex){
			System.out.println("Error");
			ex.printStackTrace();
		}
	}
}
