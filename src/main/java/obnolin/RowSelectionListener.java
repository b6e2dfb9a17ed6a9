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
        model = table.getModel();
    }

    public void valueChanged(ListSelectionEvent e) {
        //EDITING ON ROW SELECTION
        if (e.getSource() == table.getSelectionModel() && table.getRowSelectionAllowed()) {
            if (table.getSelectedRow() > -1) {
                System.out.println("Table Model" + table.getModel());
                System.out.println("Row Selection Made");

                int row = table.getSelectedRow();
                System.out.println("Selected Row:" + row);

                frame.nameField.setText((String)model.getValueAt(row, 0));
                frame.addressField.setText((String) model.getValueAt(row, 1));
                frame.cityField.setText((String) model.getValueAt(row, 2));
                frame.companyField.setText((String) model.getValueAt(row, 4));

                frame.stateField.setText((String) model.getValueAt(row, 3));

                frame.zipField.setText((String) model.getValueAt(row, 5));
                frame.phoneField.setText((String) model.getValueAt(row, 6));
                frame.faxField.setText((String) model.getValueAt(row, 7));
                frame.emailField.setText((String) model.getValueAt(row, 8));
                frame.licenseField.setText((String)model.getValueAt(row, 9));
                frame.agencyField.setText((String) model.getValueAt(row, 10));
                frame.notesField.setText((String) model.getValueAt(row, 14));
                frame.cellField.setText((String) model.getValueAt(row, 11));
                frame.officeField.setText((String) model.getValueAt(row, 12));

                frame.brokerField.setText((String) model.getValueAt(row, 13));

                frame.websiteField.setText((String) model.getValueAt(row, 15));
                System.out.println((String)model.getValueAt(row, 0));
            }
        }
        if (e.getValueIsAdjusting()) {
        }
    }
}
