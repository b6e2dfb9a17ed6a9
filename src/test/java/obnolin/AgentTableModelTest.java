/*
 * Drives one AgentTableModel as both a table model and a combo-box model. Agents added blank and
 * then edited cell by cell, or added whole, must show sorted with their display names. They must
 * survive an XMLEncoder round trip of the agents list, and the combo selection must hold through a
 * delete and an add.
 */
package obnolin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Agents added, edited and deleted as the address book does it stay in step in the table and the agent combo
 *  box, which keeps the client's choice, and come back from Contacts.xml. */
class AgentTableModelTest
{
    @Test
    void addEditDeleteAndRestore(@TempDir File dir) throws Exception
    {
        AgentTableModel model = new AgentTableModel();
        model.addBlankAgent();
        model.setValueAt("Zed", 0, 0);
        model.setValueAt("Young", 0, 1);
        model.setValueAt("Acme", 0, 2);
        model.addAgent(new AgentInfo("Amy", "Adams", "", "", "amy@x.com", "", "", "", "", "", "", "", "", "", "", ""));
        // The agent added second shows first, so the list is kept sorted, and a non-empty company
        // is appended after a dash.
        assertEquals("Amy Adams", model.getElementAt(0));
        assertEquals("Zed Young - Acme", model.getElementAt(1));

        File file = new File(dir, "Contacts.xml");
        XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file)));
        encoder.writeObject(model.agents);
        encoder.close();
        XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(file)));
        AgentTableModel restored = new AgentTableModel();
        restored.agents = (ArrayList<AgentInfo>) decoder.readObject();
        decoder.close();
        // The decoded list is assigned directly, so sortAndRefresh must run before the model is
        // read.
        restored.sortAndRefresh();
        assertEquals("Acme", restored.getValueAt(1, 2));
        assertEquals(0, restored.indexOfAgent(restored.getAgentByEmail("amy@x.com")));

        model.setSelectedItem("Zed Young - Acme");
        model.removeAgent(0);
        model.addAgent(new AgentInfo("Bob", "Baker", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        assertEquals(2, model.getRowCount());
        assertEquals(2, model.getSize());
        assertEquals("Bob Baker", model.getElementAt(0));
        assertEquals("Zed Young - Acme", model.getSelectedItem());
    }
}
