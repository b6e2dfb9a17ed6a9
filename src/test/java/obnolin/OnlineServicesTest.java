/*
 * Exercises the program's network senders (report upload, the ISN client, HON and SolbeRex
 * submission) against a StandInServer on a free port of 127.0.0.1. startStandIns runs once before
 * the tests. It starts the server over the stubs data directory with the JUnit temp directory as
 * its output, points each sender at it through system properties, and fills the static
 * ClientInfoPanel fields that the stored submissions are later checked against. Most tests first
 * try a wrong password and check both the refusal text and that nothing was written under out,
 * then retry with the accepted password and check what was stored. upload and messageOf turn the
 * program's on-screen feedback into strings the tests can assert on.
 */
package obnolin;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.solberex.ApplianceBox;
import com.solberex.SolbeRexSubmitter;
import com.zenravik.hon.ClientPropertiesPanel;
import com.zenravik.hon.HonSubmitter;

import app.isn.Inspection;
import app.isn.IsnApiClient;
import servers.StandInServer;

/** The program's own senders against the stand-in servers on 127.0.0.1 (stubs/servers). */
class OnlineServicesTest {

    @TempDir
    static File out;
    /**
     * Started in startStandIns and stopped in stopStandIns; its port is only known once it has
     * started.
     */
    static StandInServer server;

    @BeforeAll
    static void startStandIns() throws Exception {
        // Port 0 lets the server pick any free port, which is why every address below is built
        // from server.getPort() rather than a fixed number. If basedir is unset, new File(null,
        // child) resolves the data path against the working directory.
        server = StandInServer.start(0, new File(System.getProperty("basedir"), "stubs/servers/data"), out);
        String base = "http://127.0.0.1:" + server.getPort();
        // These properties are in place before any test runs, because they are set in @BeforeAll.
        System.setProperty("reportdesk.host", "127.0.0.1");
        System.setProperty("reportdesk.port", String.valueOf(server.getPort()));
        // ISN takes host and port in one property, unlike the separate ReportDesk host and port
        // above.
        System.setProperty("isn.host", "127.0.0.1:" + server.getPort());
        System.setProperty("isn.https", "false");
        System.setProperty("hon.url", base + "/add-client");
        System.setProperty("solberex.url", base + "/submit-property");
        // The panel is constructed before its static fields are filled; the HON and SolbeRex tests
        // later look for the last name and the address in what the server stored.
        new ClientInfoPanel();
        ClientInfoPanel.clientFirstNameField.setText("Dana");
        ClientInfoPanel.clientLastNameField.setText("Whitfield");
        ClientInfoPanel.clientEmailField.setText("dana.whitfield@mail.example");
        ClientInfoPanel.addressField.setText("418 Oak Avenue");
        ClientInfoPanel.cityField.setText("Fresno");
    }

    @AfterAll
    static void stopStandIns() {
        // Frees the port after the last test of the class.
        server.stop();
    }

    @Test
    void reportUploadStoresThePdfOnlyForAKnownLogin() throws Exception {
        File pdf = new File(out, "Whitfield.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 inspection report".getBytes());
        File stored = new File(out, "reportdesk/inspector/Whitfield.pdf");
        MainFrame.companyInfo.setUsername("inspector");
        MainFrame.companyInfo.setPassword("wrong");
        // A wrong password must yield the refusal text and leave no stored file; the same File
        // object is checked again after the correct login.
        assertTrue(upload(pdf).contains("Username/Password incorrect"));
        assertFalse(stored.exists());
        MainFrame.companyInfo.setPassword("secret");
        assertTrue(upload(pdf).contains("Report uploaded successfully"));
        // A byte-for-byte comparison shows the upload carried the whole file unchanged.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(stored.toPath()));
    }

    @Test
    void isnLoginListsTheInspectionsAndRefusesAWrongPassword() {
        // IsnApiClient is used on its own, without MainFrame; getInspections is expected to return
        // null both before a successful login and after logout.
        IsnApiClient isn = new IsnApiClient();
        isn.setAccount("vendor");
        isn.setUsername("hip");
        isn.setProduct("HIP");
        isn.setPassword("wrong");
        assertFalse(isn.login());
        assertNull(isn.getInspections());
        isn.setPassword("password");
        assertTrue(isn.login());
        assertEquals("Pat Inspector", isn.fetchDisplayName());
        Inspection[] inspections = isn.getInspections();
        // The server data holds two inspections; the first is checked through its client id and
        // the second through its buyer's agent id, each fetched by a separate call.
        assertEquals(2, inspections.length);
        assertEquals("Whitfield", isn.getClient(inspections[0].getClientId()).getLastName());
        assertEquals("Valley Realty", isn.getAgent(inspections[1].getBuyersAgentId()).getAgencyName());
        assertTrue(isn.logout());
        assertNull(isn.getInspections());
    }

    @Test
    void isnImportFillsTheClientInfoAndAddsTheAgent() {
        // The ISN login is stored on companyInfo before the panel is constructed; selecting row 0
        // and calling showSelectedDetails is then expected to copy that inspection into the static
        // ClientInfoPanel fields and the agent book.
        MainFrame.companyInfo.setISNCompanyKey("vendor");
        MainFrame.companyInfo.setISNUsername("hip");
        MainFrame.companyInfo.setISNPassword("password");
        IsnInspectionPanel panel = new IsnInspectionPanel();
        panel.table.setRowSelectionInterval(0, 0);
        panel.showSelectedDetails();
        assertEquals("555-0101", ClientInfoPanel.homePhoneField.getText());
        assertEquals("1978", ClientInfoPanel.ageField.getText());
        assertEquals("9:30 AM", ClientInfoPanel.inspectionTimeField.getText());
        Calendar date = ClientInfoPanel.inspectionDateChooser.getDate();
        // Calendar months are zero-based, so MAY is 4; comparing only year, month and day ignores
        // the time of day held in the date.
        assertEquals(List.of(2024, Calendar.MAY, 6), List.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)));
        // Agent 702 must be findable in AgentBook.agentModel afterwards, so the agent was added to
        // the book, not only shown.
        assertEquals("Coastline Homes", AgentBook.agentModel.getAgentById(702).getCompanyName());
    }

    @Test
    void honSubmissionArrivesOnlyWithTheRightLogin() throws Exception {
        // The bedroom count typed into a fresh ClientPropertiesPanel is expected to reach the
        // stored record as bedrooms=3.
        new ClientPropertiesPanel().bedroomsField.setText("3");
        MainFrame.companyInfo.setHonUsername("inspector");
        MainFrame.companyInfo.setHonPassword("wrong");
        // Each submission goes through messageOf because the sender ends in a message dialog, and
        // that dialog's text is what tells a refusal from a success.
        assertTrue(messageOf(() -> new HonSubmitter().submit(true, false, true, "Public")).contains("Username/Password incorrect"));
        assertFalse(new File(out, "hon.txt").exists());
        MainFrame.companyInfo.setHonPassword("secret");
        assertTrue(messageOf(() -> new HonSubmitter().submit(true, false, true, "Public")).contains("submitted to HON"));
        String stored = Files.readString(new File(out, "hon.txt").toPath());
        // Each field is asserted separately with its own text as the failure message, so a missing
        // field is named in the test report.
        for (String field : new String[] {"lastName=Whitfield", "pool=true", "sprinkler=false", "waterSupply=Public", "bedrooms=3"}) {
            assertTrue(stored.contains(field), field);
        }
    }

    @Test
    void solbeRexSubmissionArrivesOnlyWithTheRightLogin() throws Exception {
        // One appliance row; its type, brand and model are matched in solberex.txt only after the
        // '=', so the key names are not checked.
        ApplianceBox row = new ApplianceBox();
        row.getApplianceTypeBox().setSelectedItem("Dishwasher");
        row.getBrandBox().setSelectedItem("Whirlpool");
        row.getModelBox().setSelectedItem("WDF520PADM");
        MainFrame.companyInfo.setSolbeRexUsername("inspector");
        MainFrame.companyInfo.setSolbeRexPassword("wrong");
        // submitProperty is passed as a method reference so that messageOf can start its dialog
        // watcher before the call runs.
        assertTrue(messageOf(SolbeRexSubmitter::submitProperty).contains("Username/Password incorrect"));
        assertFalse(new File(out, "solberex.txt").exists());
        MainFrame.companyInfo.setSolbeRexPassword("secret");
        assertTrue(messageOf(SolbeRexSubmitter::submitProperty).contains("submitted to SolbeRex"));
        String stored = Files.readString(new File(out, "solberex.txt").toPath());
        for (String field : new String[] {"address=418 Oak Avenue", "=Dishwasher", "=Whirlpool", "=WDF520PADM"}) {
            assertTrue(stored.contains(field), field);
        }
    }

    /** Shows a ProgressPanel as SendReportTask does (showing it starts the upload) and returns its message. */
    static String upload(File pdf) throws Exception {
        // The empty invokeAndWait returns only once every event queued ahead of it has run on the
        // EDT, so the label is read after those.
        ProgressPanel panel = new ProgressPanel(pdf, true, false, 1);
        SwingUtilities.invokeAndWait(() -> { });
        // The message is read from the second component of the panel's first child panel; a change
        // to ProgressPanel's layout would break this chain of casts.
        return ((JLabel) ((JPanel) panel.getComponent(0)).getComponent(1)).getText();
    }

    /** Runs a sender, which ends in a message dialog, and returns the dialog's message, closing it. */
    static String messageOf(Runnable sender) throws Exception {
        // The watcher is started before sender.run(), so a sender that does not return while its
        // dialog is open still gets that dialog closed. It takes the first showing JDialog of any
        // title and assumes its content pane's first component is the JOptionPane.
        CompletableFuture<String> message = CompletableFuture.supplyAsync(() -> {
            while (true) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        // dispose is queued on the EDT, while getMessage is read straight away on
                        // this thread, before the window goes.
                        SwingUtilities.invokeLater(window::dispose);
                        return String.valueOf(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage());
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Interruption ends the loop with an exception, so message.get fails instead
                    // of waiting out its timeout.
                    throw new IllegalStateException(e);
                }
            }
        });
        sender.run();
        // The ten-second wait starts only after sender.run() returns; on timeout get throws and
        // the test fails.
        return message.get(10, TimeUnit.SECONDS);
    }
}
