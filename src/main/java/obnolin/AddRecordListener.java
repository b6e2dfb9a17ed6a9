package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddRecordListener implements ActionListener {
    final AgentBook frame;

    AddRecordListener(AgentBook frame) {
        super();
        this.frame = frame;
    }

    /**
     * Adds a new row to the agent list and selects the first row.
     */
    public void actionPerformed(ActionEvent e) {
        AgentBook.agentModel.addBlankAgent();
        // Row 0 is selected, not necessarily the added row; the new record shows only if it lands
        // first.
        frame.agentTable.setRowSelectionInterval(0, 0);
    }
}
