/*
 * Drives whole inspection jobs end to end on the running MainFrame that frame() returns. Fields
 * and lists are filled on the event thread through onEdt, and each dialog is answered by arming
 * chooseLater, pressLater or later before the call that opens it. Saves go to .hzf files in a
 * JUnit temporary directory and are read back through the same open and import methods the menus
 * call, so each round trip checks what the file kept. Client fields, the template, the agent book
 * and the client file are reached as static members, so a test sees whatever earlier actions left
 * there unless it overwrites it.
 */
package obnolin;

import static obnolin.MainFrameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;
import java.util.zip.ZipFile;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;


import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1, 2, 3, 4, 7, 9, 17 and 30 of JOBS.md, done through MainFrame's own menu and toolbar methods. */
class InspectionJobsTest {

    /**
     * Returns item tab of the first section whose tab name matches exactly, searching the panes in
     * order.
     */
    static PanelGroup item(String section, int tab) {
        for (int i = 0; i < SectionTabs.getPaneCount(); i++) {
            if (SectionTabs.getPane(i).getTabName().equals(section)) {
                return SectionTabs.getPane(i).getPanel(tab);
            }
        }
        throw new AssertionError("no section " + section);
    }

    /** Picks comment `index` of the panel and presses its Black >>> or Red >>> button, as the user does. */
    static void comment(DamagePanel panel, int index, JButton button) throws InterruptedException {
        Thread.sleep(20); // the list ignores a second click within 10 ms
        panel.damageList.setSelectedIndex(index);
        // A raw MOUSE_PRESSED event with one click at (1, 1) reaches the button's mouse listeners
        // as a real press does; doClick would fire only its action listeners.
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    }

    /**
     * Plain-style translation lets dialog titles and button labels match in whatever language the
     * program runs.
     */
    static String t(String key) {
        return Localizer.translate(key, Localizer.STYLE_PLAIN);
    }

    @Test
    void startShowsMainWindowMenusToolbarClientCardAndOwnedEvaluationDialog() throws Exception {
        MainFrame frame = frame();
        assertTrue(frame.isShowing());
        assertSame(frame, licenceDialogOwner);
        assertTrue(clientCardAtStart);
        // The toolbar is whatever sits at BEFORE_FIRST_LINE of the content pane's BorderLayout;
        // more than ten components shows its buttons were added.
        JToolBar toolBar = (JToolBar) ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.BEFORE_FIRST_LINE);
        assertTrue(toolBar.getComponentCount() > 10);
        assertEquals("Exterior", MainFrame.menuBar.getMenu(4).getText());
        assertEquals("Interior", MainFrame.menuBar.getMenu(5).getText());
    }

    @Test
    void savedInspectionOpensAgainWithClientInfoCommentsAndRatings(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        File hzf = new File(dir, "smith.hzf");
        onEdt(() -> {
            ClientInfoPanel.clientFirstNameField.setText("John");
            ClientInfoPanel.clientLastNameField.setText("Smith");
            ClientInfoPanel.cityField.setText("Springfield");
            ClientInfoPanel.stateComboBox.setSelectedItem("CA");
            ClientInfoPanel.otherInfoField.setText("Two storey");
            // The month is passed 1-based: 3 comes back as Calendar.MARCH, which Calendar itself
            // numbers 2.
            ClientInfoPanel.inspectionDateChooser.setSelectedDate(2025, 3, 14);
            DamagePanel roof = item("Roof", 0).getDamagePanel(0);
            comment(roof, 0, roof.blackButton);
            comment(roof, 1, roof.redButton);
            roof.ratingPanel.getCheckBoxes()[2].setSelected(true);
            item("Roof", 0).getSelectionPanel(1).materialList.setSelectedIndex(1);
            return null;
        });
        // The chooser answer must be armed before saveInspection opens the Save dialog; the method
        // returns true once the file is written.
        chooseLater("Save", hzf);
        assertTrue(onEdt(() -> frame.saveInspection(null)));
        assertTrue(hzf.exists());

        // Clearing the client fields first means the values checked after opening can only have
        // come from the file.
        onEdt(() -> { MainFrame.clientInfoPanel.resetFields(); return null; });
        chooseLater("Open", hzf);
        onEdt(() -> { frame.openClient(null); return null; });

        assertEquals("John", ClientInfoPanel.clientFirstNameField.getText());
        assertEquals("Smith", ClientInfoPanel.clientLastNameField.getText());
        assertEquals("Springfield", ClientInfoPanel.cityField.getText());
        assertEquals("CA", ClientInfoPanel.stateComboBox.getSelectedItem());
        assertEquals("Two storey", ClientInfoPanel.otherInfoField.getText());
        Calendar date = ClientInfoPanel.inspectionDateChooser.getDate();
        assertEquals(14, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        DamagePanel roof = item("Roof", 0).getDamagePanel(0);
        assertTrue(roof.blackDamages.contains("Missing shingles"));
        assertTrue(roof.redDamages.contains("Damaged flashing"));
        assertTrue(roof.ratingPanel.getCheckBoxes()[2].isSelected());
        assertEquals("Hip", item("Roof", 0).getSelectionPanel(1).materialList.getSelectedValue());
        assertEquals(hzf, MainFrame.clientFile);
    }

    @Test
    void aDateTypedIntoTheInspectionDateIsKeptWhenTheFocusMovesAway() throws Exception {
        frame();
        // A date is set, new text is typed over it, and every focus listener on the editor is told
        // focus was lost, as when the user tabs away.
        Calendar date = onEdt(() -> {
            ClientInfoPanel.inspectionDateChooser.setSelectedDate(2025, 3, 14);
            JTextField editor = (JTextField) ClientInfoPanel.inspectionDateChooser.getEditor().getEditorComponent();
            editor.setText("04/02/2025");
            for (FocusListener listener : editor.getFocusListeners()) { // the user clicks into Time
                listener.focusLost(new FocusEvent(editor, FocusEvent.FOCUS_LOST));
            }
            return ClientInfoPanel.inspectionDateChooser.getDate();
        });
        // The typed 04/02/2025 is read month first, giving day 2 of April.
        assertEquals(2, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.APRIL, date.get(Calendar.MONTH));
    }

    @Test
    void importMergesAnotherInspectionIntoTheOpenOne(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        File other = new File(dir, "jones.hzf");
        DamagePanel kitchen = item("Kitchen", 0).getDamagePanel(0);
        DamagePanel panel = item("Electrical", 0).getDamagePanel(0);
        CommentSelectionPanel material = item("Roof", 0).getSelectionPanel(1);
        onEdt(() -> {
            comment(kitchen, 1, kitchen.blackButton);
            // The material goes into the list's backing model and the list is refilled from it, so
            // the new entry is last and size() - 1 selects it.
            material.materialTypes.add("Asphalt (3-tab)");
            material.materialList.setListData(material.materialTypes);
            material.materialList.setSelectedIndex(material.materialTypes.size() - 1);
            return null;
        });
        chooseLater("Save", other);
        assertTrue(onEdt(() -> frame.saveInspection(null)));
        // After saving, the open inspection is changed three ways: the material is unselected, a
        // kitchen comment is removed through the Delete button and an Electrical comment is added.
        onEdt(() -> {
            material.materialList.clearSelection();
            kitchen.blackList.setSelectedIndex(kitchen.blackDamages.indexOf("Dishwasher leaking"));
            kitchen.deleteColorCommentsButton.doClick(); // "<< Delete"
            comment(panel, 0, panel.blackButton);
            return null;
        });
        assertFalse(kitchen.blackDamages.contains("Dishwasher leaking"));

        chooseLater("Open", other);
        // openClientFile merges into the open inspection rather than replacing it: the deleted
        // kitchen comment returns from the file while the Electrical comment added afterwards
        // stays.
        onEdt(() -> { frame.openClientFile(null); return null; });
        assertTrue(kitchen.blackDamages.contains("Dishwasher leaking"));
        assertTrue(panel.blackDamages.contains("Double tapped breaker"));
        // a selected comment with brackets is found again, not added twice
        assertEquals(1, Collections.frequency(material.materialTypes, "Asphalt (3-tab)"));
        assertEquals("Asphalt (3-tab)", material.materialList.getSelectedValue());

        // Changed after the import, so the saved template can only carry this text if the merge
        // kept the open template object.
        MainFrame.templateInfo.setTemplateDescription("Saved after the import");
        File merged = new File(dir, "merged.hzf");
        chooseLater("Save", merged);
        assertTrue(onEdt(() -> frame.saveInspection(null)));
        try (ZipFile zip = new ZipFile(merged)) { // the open template, not the imported file's
            // The .hzf file is a zip archive whose TabbedPanes.tpl entry holds the template.
            assertTrue(new String(zip.getInputStream(zip.getEntry("TabbedPanes.tpl")).readAllBytes()).contains("Saved after the import"));
        }
    }

    @Test
    void generatedReportHoldsClientSectionsAndComments(@TempDir File dir) throws Exception {
        frame();
        onEdt(() -> {
            ClientInfoPanel.clientFirstNameField.setText("Ann");
            ClientInfoPanel.clientLastNameField.setText("Report");
            DamagePanel roof = item("Roof", 0).getDamagePanel(0);
            comment(roof, 2, roof.blackButton);
            return null;
        });
        String text = ReportSettingsTest.report(dir);
        assertTrue(text.indexOf("Ann Report") >= 0, text);
        assertTrue(text.indexOf("Moss growth") >= 0);
        assertTrue(text.indexOf("Roof") >= 0 && text.indexOf("Kitchen") >= 0);
        assertTrue(text.indexOf("DRAFT ONLY") >= 0, "an evaluation copy prints drafts");
    }

    @Test
    void anUploadRefusedForNoLoginLeavesTheDraftWatermark(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        MainFrame.companyInfo.setUsername("");
        // Each refused call shows its own Invalid_Login message, so one OK press is armed per
        // call: one for the upload action and one for the toolbar's send.
        pressLater(t("Invalid_Login"), "OK");
        onEdt(() -> { new SendReportAction(frame, "Upload").actionPerformed(null); return null; });
        pressLater(t("Invalid_Login"), "OK");
        onEdt(() -> { frame.sendReport(null); return null; });
        assertTrue(ReportSettingsTest.report(dir).indexOf("DRAFT ONLY") >= 0, "still an evaluation copy");
    }

    @Test
    void exitAsksToSaveAndKeepsRunningOnCancel() throws Exception {
        MainFrame frame = frame();
        pressLater(t("Select_An_Option"), t("Cancel"));
        onEdt(() -> { frame.closeWindow(null); return null; });
        assertTrue(frame.isDisplayable());
        // With DO_NOTHING_ON_CLOSE, the window system never closes the frame by itself; only the
        // program's handling of the question can end it.
        assertEquals(WindowConstants.DO_NOTHING_ON_CLOSE, frame.getDefaultCloseOperation());

        pressLater(t("Select_An_Option"), t("Yes"));
        // Yes leads to the Save chooser; cancelling that chooser abandons the exit, so the frame
        // must still be displayable.
        later("Save", d -> find(d, JFileChooser.class, null).cancelSelection());
        onEdt(() -> { frame.closeWindow(null); return null; });
        assertTrue(frame.isDisplayable());
    }

    @Test
    void agentsAddedEditedDeletedExportedAndImportedReachTheClientScreen(@TempDir File dir) throws Exception {
        frame();
        AgentBook book = MainFrame.contactList;
        onEdt(() -> {
            press(book, t("Add"));
            book.agentInfoPanel.getFirstName().setText("Alice");
            book.agentInfoPanel.getLastName().setText("Baker");
            book.agentInfoPanel.getCompany().setText("Acme");
            press(book, t("Save"));
            // The second Save comes after the company is edited and must store the new company
            // under the same agent.
            book.agentInfoPanel.getCompany().setText("Acme Group");
            press(book, t("Save"));
            return null;
        });
        assertTrue(AgentBook.agentModel.getIndexOf("Alice Baker - Acme Group") >= 0);
        // Saving also writes the contact book to Data/Contacts.xml under the working directory,
        // outside the temporary folder.
        assertTrue(Files.readString(new File("Data/Contacts.xml").toPath()).contains("Acme Group"));

        File csv = new File(dir, "agents.csv");
        chooseLater("Save", csv);
        // The export shows a Complete message; each field of the written row is in double quotes.
        pressLater("Complete", "OK");
        onEdt(() -> { press(book, "Export CSV"); return null; });
        assertTrue(Files.readString(csv.toPath()).contains("\"Alice\",\"Baker\",\"Acme Group\""));

        onEdt(() -> {
            int row = AgentBook.agentModel.getIndexOf("Alice Baker - Acme Group");
            book.agentTable.setRowSelectionInterval(row, row);
            press(book, t("Delete"));
            return null;
        });
        assertEquals(-1, AgentBook.agentModel.getIndexOf("Alice Baker - Acme Group"));

        File in = new File(dir, "in.csv");
        // The header row names the columns by field name; these four are accepted, and the work
        // phone is read from the fourth.
        Files.writeString(in.toPath(), "firstName,lastName,companyName,workPhone\nDana,Evans,Evans Realty,555-0101\n");
        chooseLater("Open", in);
        pressLater("Import CSV", "Close");
        onEdt(() -> { press(book, "Import CSV"); return null; });
        assertEquals("555-0101", AgentBook.agentModel.getAgent(0).getWorkPhone());
        onEdt(() -> { ClientInfoPanel.agentComboBox.setSelectedItem("Dana Evans - Evans Realty"); return null; });
        assertEquals("Dana Evans - Evans Realty", ClientInfoPanel.agentComboBox.getSelectedItem());
        assertEquals(0, ClientInfoPanel.agentComboBox.getSelectedIndex());
    }
}
