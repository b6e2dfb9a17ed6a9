/*
 * Runs a full round trip between CloudSyncPanel and a SyncServer that is started on a free local
 * port for each test. The panel logs in and uploads a template. The test then acts as the phone
 * over HTTP to fetch it and send a filled inspection back, and the panel lists that inspection and
 * downloads it into a saved file whose XML entries are checked. Helpers build the template zip and
 * the phone's reply, and encode, decode, zip and unzip byte maps.
 */
package com.obnolin.mobilehipplugin.export;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import obnolin.ClientInfo;
import obnolin.DamagePanelInfo;
import obnolin.DamagePanelTableInfo;
import obnolin.MenuClass;
import obnolin.MenuItemClass;
import obnolin.PhotoInfo;
import obnolin.SavedPanel;
import obnolin.SavedTabbedPane;
import obnolin.SelectionPanelInfo;
import obnolin.SelectionPanelTableInfo;
import obnolin.TemplateInfo;
import syncserver.SyncServer;

/** Template up and inspection down through CloudSyncPanel and InspectionArchiver, against the stand-in (stubs/syncserver). */
class CloudSyncPanelTest {

    @TempDir
    File dir;
    SyncServer server;

    @BeforeEach
    void startStandIn() throws Exception {
        File accounts = new File(dir, "accounts.properties");
        Files.writeString(accounts.toPath(), "inspector=secret\n");
        // Port 0 lets the system choose a free port, which is read back below, so no run depends
        // on a fixed port.
        server = SyncServer.start(0, accounts, new File(dir, "data"), new File(dir, "out"));
        // This is set only after start because the port is known only then, and phone() builds its
        // request URLs from this property.
        System.setProperty("sync.url", "http://127.0.0.1:" + server.getPort() + "/mobilesync");
    }

    @AfterEach
    void stopStandIn() {
        server.stop();
    }

    @Test
    void sendsTemplateAndBringsInspectionBack() throws Exception {
        CloudSyncPanel panel = new CloudSyncPanel("inspector", "secret", null);
        panel.clientDataDir = new File(dir, "Client Data");
        // Login must succeed before the upload; the template goes up from the path of the .tpz
        // that template() writes.
        assertTrue(panel.login());
        assertTrue(panel.sendTemplate(template().getPath()));

        // The phone takes the template, fills in the inspection and sends it back.
        phone("PUT", "/inspections/Smith%20House.zip", phoneInspection(unzip(phone("GET", "/template", null)), new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));

        // A second login refreshes the panel's inspection list, which must now hold the uploaded
        // name with %20 decoded to a space.
        assertTrue(panel.login());
        assertEquals("Smith House.zip", panel.inspections.get(0));
        // The download turns the phone's zip into an .hzf in clientDataDir named after the
        // inspection, and returns that file.
        File hzf = panel.downloadInspection("Smith House.zip");
        assertEquals(new File(panel.clientDataDir, "Smith House.hzf"), hzf);
        // Each XML entry is decoded back and checked against what phoneInspection set: the client
        // fields, the checked comment as black and the red one as red, rating index 1, selection
        // index 1 and the photo caption, and the photo and template entries must be kept.
        try (ZipFile saved = new ZipFile(hzf)) {
            ClientInfo info = (ClientInfo) decode(saved, "ClientInfo.xml");
            assertEquals("Whitfield", info.getLastName());
            assertEquals("Fresno", info.getCity());
            // The phone's date string must come back as the millisecond value of that day at local
            // midnight, as GregorianCalendar builds it.
            assertEquals(new GregorianCalendar(2024, Calendar.MAY, 2).getTimeInMillis(), info.getInspectionDate());
            DamagePanelInfo damage = (DamagePanelInfo) ((List) decode(saved, "DamagePanels.xml")).get(0);
            assertEquals("RoofCovering", damage.getName());
            assertEquals(List.of("Leaks"), damage.getDamageStatusBlackVector());
            assertEquals(List.of("Missing shingles"), damage.getDamageStatusRedVector());
            assertTrue(damage.getRatings()[1].isSelected());
            SelectionPanelInfo selection = (SelectionPanelInfo) ((List) decode(saved, "SelectionPanels.xml")).get(0);
            assertArrayEquals(new int[] { 1 }, selection.getSelectedIndices());
            assertEquals("Roof leak", ((PhotoInfo) ((List) decode(saved, "PhotoInfo.xml")).get(0)).getCaption());
            assertNotNull(saved.getEntry("1.jpg"));
            assertNotNull(saved.getEntry("TabbedPanes.tpl"));
        }
    }

    @Test
    void wrongPasswordShowsLoginError() {
        CloudSyncPanel panel = new CloudSyncPanel("inspector", "wrong", null);
        // The account file holds a different password for this user, so login returns false, the
        // status label reports it and the send button stays disabled.
        assertFalse(panel.login());
        assertTrue(panel.statusLabel.getText().contains("Username/Password incorrect"));
        assertFalse(panel.sendTemplateButton.isEnabled());
    }

    /** A .tpz like the program saves: one menu item "Roof" with a selection and a damage panel, two ratings. */
    File template() throws Exception {
        // The menu item number 101 and the pane id "101" are kept equal so the tabbed pane matches
        // the Roof item.
        TemplateInfo info = new TemplateInfo();
        MenuClass menu = new MenuClass();
        menu.setName("Exterior");
        menu.setMenuItems(new ArrayList(List.of(new MenuItemClass("Roof", 101))));
        info.setMenuList(new ArrayList(List.of(menu)));
        info.setRatingNames(new ArrayList(List.of("Good", "Poor")));
        SavedTabbedPane pane = new SavedTabbedPane();
        pane.setPaneID("101");
        pane.setSavedPanels(new ArrayList(List.of(new SavedPanel(new ArrayList(List.of("Covering")), new ArrayList(List.of("Material")), "Roof", true))));
        info.setTabbedPanesList(new ArrayList(List.of(pane)));
        Map<String, byte[]> files = new HashMap<>();
        files.put("TabbedPanes.tpl", encode(info));
        // RoofCovering and RoofMaterial are the table names that the downloaded damage and
        // selection panels are later checked against.
        files.put("DamagePanelTables.xml", encode(new ArrayList(List.of(new DamagePanelTableInfo(new Vector(Arrays.asList("Leaks", "Missing shingles")), "RoofCovering", 0, "", 7)))));
        files.put("SelectionPanelTables.xml", encode(new ArrayList(List.of(new SelectionPanelTableInfo(new Vector(Arrays.asList("Asphalt", "Metal")), "RoofMaterial", 0, "", 3)))));
        File tpz = new File(dir, "Test.tpz");
        Files.write(tpz.toPath(), zip(files));
        return tpz;
    }

    /** What the phone sends back: the template's Inspection.json filled in, client info, one photo. */
    static byte[] phoneInspection(Map<String, byte[]> template, BufferedImage photo) throws Exception {
        // Parses the Inspection.json from the fetched template and checks that its first row is
        // the Roof item before filling it in.
        JSONArray rows = new JSONArray(new String(template.get("Inspection.json"), StandardCharsets.UTF_8));
        assertEquals("Roof", rows.getJSONObject(0).getString("title"));
        for (Object panel : rows.getJSONObject(0).getJSONArray("tabbed_panels")) {
            JSONObject pane = (JSONObject) panel;
            // In each tabbed panel this checks selection option 1, marks damage comment 0 as
            // checked and comment 1 as red, and checks the second rating; the download must turn
            // these into selected index 1, the black and red lists and ratings[1].
            pane.getJSONArray("inspection_panels").getJSONObject(0).getJSONArray("options").getJSONObject(1).put("checked", true);
            JSONArray comments = pane.getJSONArray("damage_panels").getJSONObject(0).getJSONArray("options");
            comments.getJSONObject(0).put("checked", true);
            comments.getJSONObject(1).put("is_red", true);
            pane.getJSONArray("ratings").getJSONObject(0).getJSONArray("options").getJSONObject(1).put("checked", true);
        }
        JSONObject client = new JSONObject().put("lastName1", "Whitfield").put("firstName1", "Dana").put("inspDate", "2024-05-02");
        // Every other client key is sent present but empty, except city.
        for (String key : "lastName2 firstName2 phone fax email address address2 city state zip inspTime age size fee weather otherinfo".split(" ")) {
            client.put(key, key.equals("city") ? "Fresno" : "");
        }
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(photo, "jpg", jpg);
        Map<String, byte[]> inspection = new HashMap<>();
        inspection.put("Inspection.json", rows.toString().getBytes(StandardCharsets.UTF_8));
        inspection.put("ClientInfo.json", client.toString().getBytes(StandardCharsets.UTF_8));
        // The photo's section is the first tabbed panel's title, and its file name matches the
        // 1.jpg entry added to the same zip.
        JSONObject photoInfo = new JSONObject().put("id", 1).put("imageFileName", "1.jpg").put("caption", "Roof leak").put("menuItem", "Roof")
                .put("section", rows.getJSONObject(0).getJSONArray("tabbed_panels").getJSONObject(0).getString("title"));
        inspection.put("Photos.json", new JSONArray().put(photoInfo).toString().getBytes(StandardCharsets.UTF_8));
        // TabbedPanes.tpl goes back inside the inspection exactly as the template held it.
        inspection.put("TabbedPanes.tpl", template.get("TabbedPanes.tpl"));
        inspection.put("1.jpg", jpg.toByteArray());
        return zip(inspection);
    }

    byte[] phone(String method, String path, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("sync.url") + path).openConnection();
        connection.setRequestMethod(method);
        // Each request sends HTTP Basic credentials for the account written in startStandIn.
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("inspector:secret".getBytes(StandardCharsets.UTF_8)));
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, connection.getResponseCode());
        return connection.getInputStream().readAllBytes();
    }

    static byte[] encode(Object bean) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the encoder in the try block finishes the XML document before the bytes are
        // taken.
        try (XMLEncoder encoder = new XMLEncoder(out)) {
            encoder.writeObject(bean);
        }
        return out.toByteArray();
    }

    static Object decode(ZipFile zip, String name) throws Exception {
        // Reads one named XML entry of the saved file and returns the first object decoded from
        // it.
        try (XMLDecoder decoder = new XMLDecoder(zip.getInputStream(zip.getEntry(name)))) {
            return decoder.readObject();
        }
    }

    static byte[] zip(Map<String, byte[]> files) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream writes the zip's central directory, so the bytes are taken only after
        // the try block.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry(file.getKey()));
                out.write(file.getValue());
            }
        }
        return bytes.toByteArray();
    }

    static Map<String, byte[]> unzip(byte[] zip) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // readAllBytes stops at the end of the current entry, so each value holds only that
            // entry's content.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                files.put(entry.getName(), in.readAllBytes());
            }
        }
        return files;
    }
}
