/*
 * Drives the running main window through the company information card. Start-up must land in demo
 * mode with the evaluation dialog. The card's city and phone must survive an encrypted save and a
 * reload done the way a restart does it. A chosen file that is no licence must leave demo mode in
 * place, and a menu click must set a plain-text window title. The tests reach the window through
 * MainFrameFixture.frame() and share the static fields of MainFrame and AddressBookPanel, so the
 * tests that change the stored card save it again in a finally block.
 */
package obnolin;

import static obnolin.MainFrameFixture.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

/** Start-up in demo mode, the Company Information card ("1") and Edit > Load New License, on the running program. */
class CompanyInfoCardTest {

    /**
     * The encrypted store the save writes, relative to the working directory; tests read its raw
     * bytes to check that entered text never appears in clear.
     */
    static final File STORE = new File("Data", "CompanyInfo.enc");

    @Test
    void startsInDemoModeWithTheEvaluationDialog() throws Exception {
        MainFrameFixture.frame();
        assertNotNull(MainFrameFixture.licenceDialogOwner, "the evaluation dialog showed with a Use Evaluation button");
        assertTrue(STORE.exists());
        // The demo inspector name is checked both in the CompanyInfo model and in the card's
        // status label, since each can drift from the other.
        assertEquals("DEMO VERSION", MainFrame.companyInfo.getInspectorName());
        assertEquals("DEMO VERSION", AddressBookPanel.statusLabel.getText());
    }

    @Test
    void cardFieldsAreSavedEncryptedAndComeBack() throws Exception {
        MainFrame frame = MainFrameFixture.frame();
        // Remembers the city shown before the test so the finally block can put it back and save
        // it, leaving the store as other tests expect.
        String city = AddressBookPanel.cityField.getText();
        try {
            onEdt(() -> {
                AddressBookPanel.cityField.setText("Springfield");
                AddressBookPanel.phoneField.setText("555-1234");
                // Pressing the card's own Save button, found by its plain-style translated
                // caption, is what triggers the encrypted write.
                MainFrameFixture.press(MainFrame.addressBookPanel, Localizer.translate("Save", Localizer.STYLE_PLAIN));
                return null;
            });
            // ISO-8859-1 maps each byte to one char, so any clear-text copy of the city in the
            // file would show up as a substring.
            assertFalse(new String(Files.readAllBytes(STORE.toPath()), StandardCharsets.ISO_8859_1).contains("Springfield"));

            onEdt(() -> { // as a restart does it
                // A fresh CompanyInfo and blank fields mean the values checked below can only have
                // come from the file; refresh then copies the loaded model into the card.
                MainFrame.companyInfo = new CompanyInfo();
                AddressBookPanel.cityField.setText("");
                AddressBookPanel.phoneField.setText("");
                frame.loadCompanyInfoEncrypted();
                MainFrame.addressBookPanel.refresh();
                return null;
            });
            assertEquals("Springfield", MainFrame.companyInfo.city);
            assertEquals("Springfield", AddressBookPanel.cityField.getText());
            assertEquals("555-1234", AddressBookPanel.phoneField.getText());
            // The inspector name is expected to stay at the demo value even after a save and
            // reload of the card.
            assertEquals("DEMO VERSION", AddressBookPanel.inspectorNameField.getText());
        } finally {
            onEdt(() -> {
                AddressBookPanel.cityField.setText(city);
                MainFrame.saveCompanyInfoEncrypted();
                return null;
            });
        }
    }

    @Test
    void aFileThatIsNoLicenceLeavesDemoMode() throws Exception {
        MainFrame frame = MainFrameFixture.frame();
        // XMLEncoder writes this CompanyInfo as unencrypted XML, so the file carries the licence
        // extension but not its encoding.
        CompanyInfo forged = new CompanyInfo(); // plain XML, not a licence
        forged.inspectorName = "Jane Inspector";
        File file = new File("NotALicense.enc"); // beside ./Data: the licence is moved in by a rename
        try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(file))) {
            encoder.writeObject(forged);
        }
        try {
            MainFrameFixture.chooseLater("Open", file);
            onEdt(() -> {
                // The menu handler is called directly with a null event, after chooseLater has
                // queued the answer for the Open dialog it shows.
                frame.loadLicense(null); // Edit > Load New License
                return null;
            });
            assertFalse(file.exists(), "the chosen file was taken into ./Data");
            assertEquals("DEMO VERSION", MainFrame.companyInfo.getInspectorName());
            assertEquals("DEMO VERSION", AddressBookPanel.statusLabel.getText());
            // The address book card still showing means the refused licence left the user on the
            // card.
            assertTrue(MainFrame.addressBookPanel.isShowing());
        } finally {
            onEdt(() -> {
                // Saving from the current model rewrites the store, undoing whatever the load left
                // in ./Data.
                MainFrame.saveCompanyInfoEncrypted();
                return null;
            });
        }
    }

    @Test
    void menuCardTitleIsPlainText() throws Exception {
        MainFrame frame = MainFrameFixture.frame();
        // The item carries HTML-styled text and the name Contract2; the title must come out as
        // titlePrefix plus the plain-style translation, so no markup from the item text may reach
        // the title.
        JMenuItem item = new JMenuItem(Localizer.translate("Contract_Page", Localizer.STYLE_HTML));
        item.setName("Contract2");
        onEdt(() -> {
            frame.handleMenuAction(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));
            return null;
        });
        assertEquals(frame.titlePrefix + Localizer.translate("Contract_Page", Localizer.STYLE_PLAIN), frame.getTitle());
    }
}
