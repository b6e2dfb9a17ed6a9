/*
 * Checks the refusals that the save, open, import, report and CSV jobs make when the user picks a
 * bad file. Each test arms the chooser answer and a press on the expected message dialog, then
 * runs the job on the event thread. It then waits on the returned future, which must yield that
 * dialog, and checks that nothing on disk or in the program changed.
 */
package obnolin;

import static obnolin.MainFrameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The checks the open, save, import, report and CSV import jobs make on what the user picks. */
class InspectionRulesTest {

    @ParameterizedTest
    @ValueSource(strings = {"a#b", "a&b", "a'b", "a:b", "a  b"})
    void saveRefusesFileNamesTheCodeRules(String name, @TempDir File dir) throws Exception {
        MainFrame frame = frame();
        File file = new File(dir, name + ".hzf");
        chooseLater("Save", file);
        CompletableFuture<JDialog> message = pressLater("Invalid File Name", "OK");
        assertFalse(onEdt(() -> frame.saveInspection(null)));
        assertNotNull(message.get());
        assertFalse(file.exists());
    }

    @Test
    void aSaveThatCannotBeWrittenSaysSoAndReturnsFalse(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        // The folder gone does not exist in the temporary directory, so the write fails and save
        // reports the error and returns false.
        chooseLater("Save", new File(dir, "gone/smith.hzf"));
        CompletableFuture<JDialog> message = pressLater("Error Saving Inspection", "OK");
        assertFalse(onEdt(() -> frame.saveInspection(null)));
        assertNotNull(message.get());
    }

    @Test
    void reportRefusesAFileNameWithAHash(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        File pdf = new File(dir, "a#b.pdf");
        chooseLater("Save", pdf);
        CompletableFuture<JDialog> message = pressLater("Invalid File Name", "OK");
        // selectReportFile returns null when it refuses the name, so no report path is chosen and
        // nothing is written.
        assertNull(onEdt(frame::selectReportFile));
        assertNotNull(message.get());
        assertFalse(pdf.exists());
    }

    @Test
    void savingOverAnotherInspectionAsksFirstAndNoKeepsIt(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        File old = new File(dir, "old.hzf");
        Files.writeString(old.toPath(), "old");
        chooseLater("Save", old);
        // The file already exists, so save asks first; answering No must return false and leave
        // the old content.
        CompletableFuture<JDialog> question = pressLater("Are you sure?", "No");
        assertFalse(onEdt(() -> frame.saveInspection(null)));
        assertNotNull(question.get());
        assertEquals("old", Files.readString(old.toPath()));
    }

    @Test
    void openAndImportTakeOnlyExistingInspectionFiles(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        File before = MainFrame.clientFile;
        File txt = new File(dir, "notes.txt");
        Files.writeString(txt.toPath(), "not an inspection");
        // Three bad picks in a row: an extension other than .hzf, an .hzf that is not a zip, and
        // an .hzf that does not exist, each with its own message.
        chooseLater("Open", txt);
        CompletableFuture<JDialog> message = pressLater("Invalid File Type", "OK");
        onEdt(() -> { frame.openClient(null); return null; });
        assertNotNull(message.get());
        File bad = new File(dir, "bad.hzf");
        Files.writeString(bad.toPath(), "not a zip");
        chooseLater("Open", bad);
        message = pressLater("Error Opening Inspection", "OK");
        onEdt(() -> { frame.openClient(null); return null; });
        assertNotNull(message.get());
        chooseLater("Open", new File(dir, "gone.hzf"));
        message = pressLater("Inspection Doesn't Exist!", "OK");
        onEdt(() -> { frame.openClient(null); return null; });
        assertNotNull(message.get());
        // None of the failed opens may replace the current client file.
        assertEquals(before, MainFrame.clientFile);

        chooseLater("Open", txt);
        message = pressLater("Invalid File Type", "OK");
        // Import makes the same file-type check as open.
        onEdt(() -> { frame.importClientFile(); return null; });
        assertNotNull(message.get());
    }

    @Test
    void csvImportRefusesUnknownColumnsAndKeepsTheAgents(@TempDir File dir) throws Exception {
        frame();
        int agents = AgentBook.agentModel.getRowCount();
        File csv = new File(dir, "bad.csv");
        // surname is not a known column, so the whole import is refused and the agent count stays
        // as it was.
        Files.writeString(csv.toPath(), "firstName,surname\nDana,Evans\n");
        chooseLater("Open", csv);
        CompletableFuture<JDialog> message = pressLater("Invalid Columns Found", "OK");
        // Two dialogs are armed: the refusal message and the Import CSV dialog, which is closed
        // afterwards.
        pressLater("Import CSV", "Close");
        onEdt(() -> { press(MainFrame.contactList, "Import CSV"); return null; });
        assertNotNull(message.get());
        assertEquals(agents, AgentBook.agentModel.getRowCount());
    }
}
