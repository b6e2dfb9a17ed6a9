/*
 * Read-only Swing table model with three columns: client name, inspection address and inspection
 * date. It reads its rows live from the owner's inspections array, so its row count always follows
 * that array. Each client-name cell asks the owner's ISN service for the client, which makes a
 * service call on every render, and stores the result in the owner's currentClient field.
 */
package obnolin;

import javax.swing.table.AbstractTableModel;

/**
 * Table model listing the ISN inspections of an IsnInspectionPanel.
 *
 */
class InspectionTableModel extends AbstractTableModel {

	final IsnInspectionPanel owner;

	InspectionTableModel(IsnInspectionPanel jframe){
		owner = jframe;
	}

	@Override
	public int getColumnCount(){return 3;}

	@Override
	public int getRowCount() {
		// The inspections array stays null until a login succeeds and the list is fetched. In that
		// case the table shows zero rows.
		if(owner.inspections != null) {
			return owner.inspections.length;
		}
		return 0;
	}

	@Override
	public Class getColumnClass(int column) {
		System.out.println("Column: "+column);
		// The class is taken from the first row's value. Every branch of getValueAt returns a
		// String, so each column is treated as text, even when the row cannot be loaded.
		return getValueAt(0,column).getClass();
	}

	@Override
	public String getColumnName(int column) {
		//associate column names with column numbers
		if(column == 0)
			return "<html><center>Client Name</center></html>";
		if(column == 1)
			return "<html><center>Inspection Address</center></html>";
		if(column == 2)
			return "<html><center>Inspection Date</center></html>";
		return "";
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	/**
	 * Returns the client name, the address or the date of the inspection
	 * in the given row, or an empty string if it can't be loaded.
	 */
	@Override
	public Object getValueAt(int row, int column) {
		// With an empty array, every cell falls through to the empty string at the end.
		if(owner.inspections.length > 0) {
			if(column==0) {
				int clientISNID = 0;
				try {
					clientISNID = owner.inspections[row].getClientId();
					// An ID of zero or less means the inspection has no client, so the cell stays
					// blank and no service call is made.
					if(clientISNID <= 0) {
						System.out.println("No client ID Found");
						return "";
					}
					// The result overwrites the owner's shared currentClient. After rendering, it
					// holds the client of the last row drawn, not that of the selected row.
					owner.currentClient = owner.isnService.getClient(clientISNID);
					if(owner.currentClient == null) {
						System.out.println("Error loading client, null value");
						return "";
					} else {
						try {
							return owner.currentClient.getDisplayName();
						}catch (Exception e) {
							System.out.println("Error getting ISN Client");
							e.printStackTrace();
							return  "";
						}
					}
				}
				catch(NullPointerException e) {
					// Execution continues past this point. Column 0 matches neither later test, so
					// the cell ends up as the empty string.
					System.out.println("NULL ISN CLIENT FOUND!");
					e.printStackTrace();
				}
			}
			if(column==1) {
				try {
					return owner.inspections[row].getAddress1();
				}catch (Exception e) {
					return "";
				}
			}
			if(column==2) {
				try {
					return owner.inspections[row].getInspectionDate().toString();
				}catch (Exception e) {
					return "";
				}
			}
		}

		return "";
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		// Only notifies listeners. The value is not kept, and isCellEditable returns false, so the
		// table never calls this for user edits.
		fireTableCellUpdated(row, column);
	}

}
