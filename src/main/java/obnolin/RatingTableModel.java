package obnolin;

import javax.swing.table.AbstractTableModel;

/**
 * The model describing how the data in the Rating Settings Table is implemented.
 * @see RatingSettingsPanel
 * 
 */
class RatingTableModel extends AbstractTableModel { 
    final RatingSettingsPanel root;
    
    /** Creates a new instance of RatingTableModel 
     * @param root The parent RatingSettingsPanel object.
     */
    RatingTableModel(RatingSettingsPanel root) {        
        super();
        this.root = root;
    }
    
    
    /** Return the number of columns in this model. */
    public int getColumnCount() {
        return 2;
    }
    
    public int getRowCount() {
        // The row count is read live from the static ratingNames list on every call. Changes made
        // directly to that list are not announced to the table by this model.
        return RatingSettingsPanel.ratingNames.size();
    }
    
    public Class getColumnClass(int col) { 
        // The column class is taken from row 0, so ratingNames must hold at least one entry when
        // the table asks. Column 0 always reports Boolean, which gives it a check box.
        return getValueAt(0, col).getClass();
    }
    
    
    public String getColumnName(int columnIndex) {
        if (columnIndex == 0) {
            return "Choice";
        } 
        return "Rating Name";
    }
    
    public boolean isCellEditable(int row, int col) {
        // Only the rating name column can be edited; the choice column is read-only.
        if (col==1) {
            return true;
        } 
        return false;
    }
    
    /** Get the value of the data of the table
     * @param row The row of the data.
     * @param col The column of the data.
     * @return The value of the data.
     */
    public Object getValueAt(int row, int col) {
        if (col == 0) {
            // The choice column always reports false and stores nothing.
            return new Boolean(false);
        } else {
            return ((String)RatingSettingsPanel.ratingNames.get(row));
        }
    }
    
    
    public void setValueAt(Object value, int row, int col) {
        if (col==1)  {
            // The edited name is written straight into the shared static list. The cast expects
            // the editor to return a String. Edits to column 0 are ignored.
            RatingSettingsPanel.ratingNames.set(row,(String)value);
            fireTableCellUpdated(row,col);
        }
    }
    
    
    
}
