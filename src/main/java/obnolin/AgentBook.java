/*
 * Keeps the program's agent list in one static AgentTableModel shared by the table and any other
 * view built on it, and lets the user edit the selected row through the side panel. saveAgent
 * copies the panel's text fields into the model cell by cell. refresh then re-sorts the model and
 * writes the whole list back to disk, never a single record. restoreAgents swaps in a list read at
 * startup.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.text.JTextComponent;

/**
 * The "Address Book" card (card "4"): the agents table over AgentTableModel, whose model is also the client
 * screen's agent combo box, and the AgentInfoPanel to edit the selected agent. Every change is written to
 * ./Data/Contacts.xml, which MainFrame.loadConfigFiles reads back through restoreAgents.
 */
public class AgentBook extends JPanel {

    /**
     * Static so every AgentBook and the static refresh work on one list; a second AgentBook would
     * show the same agents.
     */
    static AgentTableModel agentModel = new AgentTableModel();
    JTable agentTable = new JTable(agentModel);
    AgentInfoPanel agentInfoPanel = new AgentInfoPanel();

    public AgentBook() {
        super(new BorderLayout());
        // One row at a time, so getSelectedRow in saveAgent names exactly one agent.
        agentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        agentTable.getSelectionModel().addListSelectionListener(new RowSelectionListener(this, agentTable));
        add(new JScrollPane(agentTable), BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel();
        addButton(buttonPanel, Localizer.translate("Add", Localizer.STYLE_PLAIN), new AddRecordListener(this));
        addButton(buttonPanel, Localizer.translate("Save", Localizer.STYLE_PLAIN), new SaveAgentListener(this));
        addButton(buttonPanel, Localizer.translate("Delete", Localizer.STYLE_PLAIN), new DeleteRowListener(this));
        addButton(buttonPanel, "Import CSV", new PrintSettingsListener(this));
        addButton(buttonPanel, "Export CSV", new ContactExportListener(this));
        JPanel editPanel = new JPanel(new BorderLayout());
        editPanel.add(agentInfoPanel, BorderLayout.CENTER);
        editPanel.add(buttonPanel, BorderLayout.SOUTH);
        add(editPanel, BorderLayout.EAST);
    }

    private static void addButton(JPanel panel, String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        panel.add(button);
    }

    /** The agents read from ./Data/Contacts.xml. */
    public void restoreAgents(ArrayList<AgentInfo> agents) {
        agentModel.agents = agents;
        agentModel.sortAndRefresh();
    }

    /** Writes the edit fields into the selected agent, then refreshes and keeps that agent selected. */
    void saveAgent() {
        int row = agentTable.getSelectedRow();
        // No row selected gives -1, and then nothing is saved.
        if (row < 0) {
            return;
        }
        AgentInfo agent = agentModel.getAgent(row);
        // Ordered like the AgentInfo constructor's 16 values, so array index col is the table
        // column it is written to; adding a field means keeping both orders in step.
        JTextComponent[] fields = {agentInfoPanel.getFirstName(), agentInfoPanel.getLastName(),
            agentInfoPanel.getCompany(), agentInfoPanel.getWorkPhone(), agentInfoPanel.getEmail(),
            agentInfoPanel.getCellPhone(), agentInfoPanel.getWorkFax(), agentInfoPanel.getHomePhone(),
            agentInfoPanel.getAddress(), agentInfoPanel.getAddress2(), agentInfoPanel.getCity(),
            agentInfoPanel.getWebsite(), agentInfoPanel.getHomeFax(), agentInfoPanel.getPager(),
            agentInfoPanel.getZip(), agentInfoPanel.getNotes()};
        for (int col = 0; col < fields.length; col++) {
            agentModel.setValueAt(fields[col].getText(), row, col);
        }
        // State is not among the 16 columns, so it is set on the agent directly.
        agent.setState((String) agentInfoPanel.state.getSelectedItem());
        refresh();
        // Sorting may have moved the agent, for example a renamed agent from row 0 to row 5, so
        // its row is looked up again by object before it is reselected.
        row = agentModel.indexOfAgent(agent);
        agentTable.setRowSelectionInterval(row, row);
    }

    /** Sorts the agents, updates the table and the agent combo box, and writes ./Data/Contacts.xml. */
    public static void refresh() {
        agentModel.sortAndRefresh();
        try {
            // The path is relative to the working directory; if ./Data cannot be opened, the
            // FileNotFoundException is only printed and the sorted list stays unsaved.
            XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream("./Data/Contacts.xml")));
            encoder.writeObject(agentModel.agents);
            // Closing flushes the buffered XML to the file.
            encoder.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static AgentTableModel getTableModel() {
        return agentModel;
    }

    public static AgentTableModel getInstance() {
        return agentModel;
    }
}
