/*
 * Copies the selected agent's fields from the table model into the matching fields of the
 * AgentBook's agentInfoPanel whenever the table's row selection changes. The info panel therefore
 * follows the selected row.
 */
package obnolin;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class RowSelectionListener implements ListSelectionListener {
    JTable table;
    TableModel model;
    final AgentBook frame;

    RowSelectionListener(AgentBook frame, JTable table) {
        super();

        this.frame = frame;
        this.table = table;
        // The model is read once here, so this listener keeps reading it even if the table is
        // later given another model.
        model = table.getModel();
    }

    public void valueChanged(ListSelectionEvent e) {
        //EDITING ON ROW SELECTION
        if (e.getSource() == table.getSelectionModel() && table.getRowSelectionAllowed()) {
            // getSelectedRow is -1 when nothing is selected, and then the fields keep their
            // previous values.
            if (table.getSelectedRow() > -1) {
                System.out.println("Table Model" + table.getModel());
                System.out.println("Row Selection Made");

                int row = table.getSelectedRow();
                System.out.println("Selected Row:" + row);

                // Each cell is cast to String, so a cell of any other type throws
                // ClassCastException, and a null cell reaches setText as null. The row is a view
                // index used directly on the model, which only matches while the table is unsorted
                // and unfiltered.
                frame.agentInfoPanel.getFirstName().setText((String)model.getValueAt(row, 0));
                frame.agentInfoPanel.getLastName().setText((String) model.getValueAt(row, 1));
                frame.agentInfoPanel.getCompany().setText((String) model.getValueAt(row, 2));
                // Columns are not read in order: 3 is the work phone, 4 the email, 11 the website
                // and 14 the zip, so any change to the model's column order must be matched here.
                frame.agentInfoPanel.getEmail().setText((String) model.getValueAt(row, 4));

                frame.agentInfoPanel.getWorkPhone().setText((String) model.getValueAt(row, 3));

                frame.agentInfoPanel.getCellPhone().setText((String) model.getValueAt(row, 5));
                frame.agentInfoPanel.getWorkFax().setText((String) model.getValueAt(row, 6));
                frame.agentInfoPanel.getHomePhone().setText((String) model.getValueAt(row, 7));
                frame.agentInfoPanel.getAddress().setText((String) model.getValueAt(row, 8));
                frame.agentInfoPanel.getAddress2().setText((String)model.getValueAt(row, 9));
                frame.agentInfoPanel.getCity().setText((String) model.getValueAt(row, 10));
                frame.agentInfoPanel.getZip().setText((String) model.getValueAt(row, 14));
                frame.agentInfoPanel.getWebsite().setText((String) model.getValueAt(row, 11));
                frame.agentInfoPanel.getHomeFax().setText((String) model.getValueAt(row, 12));

                frame.agentInfoPanel.getPager().setText((String) model.getValueAt(row, 13));

                frame.agentInfoPanel.getNotes().setText((String) model.getValueAt(row, 15));
                // The state comes from the Agent object in agentModel rather than from a table
                // cell, and is picked in the state field by value through setSelectedItem.
                frame.agentInfoPanel.state.setSelectedItem(AgentBook.agentModel.getAgent(row).getState());
                System.out.println((String)model.getValueAt(row, 0));
            }
        }
        if (e.getValueIsAdjusting()) {
        }
    }
}
