/*
 * Presents the sections as table rows with six columns, reading and writing through to the section
 * panes and the template's summary settings. The summary occupies row 0 when the template's
 * summary is not at the end, which shifts every section down one row; otherwise it occupies row
 * paneCount. getValueAt and setValueAt both test for the summary row first, then adjust the row
 * index before touching a pane.
 */
package obnolin;

import java.awt.Color;

import javax.swing.table.AbstractTableModel;

class SectionTableModel extends AbstractTableModel {
    final SectionSettingsPanel panel;

    SectionTableModel(SectionSettingsPanel panel){
		super();
		this.panel = panel;
	}
	public int getColumnCount() {
		return 6;
	}

	public int getRowCount() {
		return SectionTabs.getPaneCount() + 1; //add for Summary page
	}
	public Class getColumnClass(int col){
		System.out.println("Column: " + col);
		// The type comes from the value in row 0, so each column's renderer and editor follow
		// whichever section or summary sits first.
		return getValueAt(0, col).getClass();
	}

	public Object getValueAt(int row, int col) {
		// Columns in order: name, title font, print flag, border color, header background, header
		// font.
		if ((row==SectionTabs.getPaneCount() && MainFrame.templateInfo.getSummaryAtEnd()) || (row ==0 && !MainFrame.templateInfo.getSummaryAtEnd())) { //Summary section
			if (col == 0){
				return MainFrame.templateInfo.getSummaryTitle();
			}
			else if (col == 1){
				return MainFrame.templateInfo.getSummaryFont();

			}
			else if (col==2){
				return new Boolean(MainFrame.templateInfo.getPrintSummary());
			}
			else if (col==3){
				return MainFrame.templateInfo.getSummaryBorderColor();
			}
			else if (col == 4){
				return MainFrame.templateInfo.getSummaryBackgroundColor();
			}
			else if (col == 5){
				System.out.println("getValueAt, 5 for summary");
				return MainFrame.templateInfo.getSummaryHeaderFont();
			}
			
		}
		else {
			if (!MainFrame.templateInfo.getSummaryAtEnd())		//if the summary isn't at the end then our list will be off by one, move it back to sync up to the other list.	
				row=row-1;
			if ( col== 0 ){
				return SectionTabs.getPane(row).getTabName();
			}
			else if (col == 1){
				return SectionTabs.getPane(row).getTitleFont();
				
			}
			else if (col == 2){
				return new Boolean(SectionTabs.getPane(row).getPrintChoice());
			}
			else if (col == 3){
				return SectionTabs.getPane(row).getBorderColor();
			}
			else if (col == 4){
				return SectionTabs.getPane(row).getHeaderBackgroundColor();
			}
			else if (col == 5){

				return SectionTabs.getPane(row).getHeaderFont();
			}
		}
		// Any column number outside 0 to 5 falls through to an empty string.
		return "";
	}
	
	/**
	 * Every cell except the name column is editable, on the summary row as well.
	 */
	public boolean isCellEditable(int row, int col){
		if (col == 0){			
			return false;
		}
		else
			return true;
	}
	
	public String getColumnName(int col){
		if (col == 0)
			return Localizer.translate("Section_Name", Localizer.STYLE_CENTERED);
		else if (col == 1)
			return Localizer.translate("Section_Font", Localizer.STYLE_CENTERED);
		else if (col == 2)
			return Localizer.translate("Print", Localizer.STYLE_CENTERED);
		else if (col == 3)
			return Localizer.translate("Border", Localizer.STYLE_CENTERED);
		else if (col == 4)
			return Localizer.translate("Header_Background", Localizer.STYLE_CENTERED);
		else if (col == 5)
			return Localizer.translate("Header_Font", Localizer.STYLE_CENTERED);
		else
			return "";
	}
	
	public void setValueAt(Object value, int row, int col){
		// The summary row has no branch for column 0, so writing a name there changes nothing.
		if ((row == SectionTabs.getPaneCount() && MainFrame.templateInfo.getSummaryAtEnd()) || (row ==0  && !MainFrame.templateInfo.getSummaryAtEnd())){
			if (col == 1){
				MainFrame.templateInfo.setSummaryFont((FontInfo) value);
			}
			else if (col == 2){
				MainFrame.templateInfo.setPrintSummary((Boolean) value);
			}
			else if (col == 3){
				MainFrame.templateInfo.setSummaryBorderColor((Color)value);
			}
			else if (col == 4){
				MainFrame.templateInfo.setSummaryBackgroundColor((Color)value);
			}
			else if (col == 5){
				MainFrame.templateInfo.setSummaryHeaderFont((FontInfo)value);
			}
			
		}
		else {
			if (!MainFrame.templateInfo.getSummaryAtEnd())
				row = row-1;
			if (col == 0)
				SectionTabs.setPane(row, (SectionTabs) value);
			if (col == 1){
				SectionTabs.getPane(row).setTitleFont((FontInfo) value);
				
			}
			if (col == 2){
				SectionTabs.getPane(row).setPrintChoice(((Boolean) value).booleanValue());
			}
			if (col == 3){
				SectionTabs.getPane(row).setBorderColor((Color)value);
			}
			if (col == 4){
				SectionTabs.getPane(row).setHeaderBackgroundColor((Color)value);
			}
			if (col == 5){
				System.out.println("Saving headerFont");
				SectionTabs.getPane(row).setHeaderFont((FontInfo)value);
			}
			// The row is shifted back so fireTableCellUpdated names the table row that was edited;
			// with the summary first, row 3 edits pane 2 and the event still reports row 3.
			if (!MainFrame.templateInfo.getSummaryAtEnd())
				row = row+1;
		}
		
		fireTableCellUpdated(row, col);
	}
	
}
