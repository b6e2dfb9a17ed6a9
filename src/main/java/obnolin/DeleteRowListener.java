/*
 * Deletes the selected agent from the shared static agentModel, keeps a row selected afterwards,
 * then refreshes the AgentBook.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteRowListener implements ActionListener {
    final AgentBook frame;

    DeleteRowListener(AgentBook frame) {
        super();
        this.frame = frame;
    }

    /**
     * Removes the selected row and selects a neighbouring row, adding an empty row if none is left.
     */
    public void actionPerformed(ActionEvent e) {
        int row = frame.agentTable.getSelectedRow();
        AgentBook.agentModel.removeAgent(row);

        // Deleting row 3 selects row 2; deleting row 0 selects row 0 again, which now holds the
        // former row 1.
        if (row > 0) {
            frame.agentTable.setRowSelectionInterval(row - 1, row - 1);
        } else if (AgentBook.agentModel.getRowCount() > 0) {
            frame.agentTable.setRowSelectionInterval(0, 0);
        } else {
            AgentBook.agentModel.addBlankAgent();
            // The blank agent is the only row left, so the last index selected here is 0.
            frame.agentTable.setRowSelectionInterval(frame.agentTable.getRowCount() - 1, frame.agentTable.getRowCount() - 1);
        }

        AgentBook.refresh();
    }
}
