/*
 * Exercises the contract editor and the help features on the live window. The contract tests check
 * three things: the editor's HTML is saved to ./Data/Contract.xml when focus leaves the pane and
 * read back when a template opens; bold set through the editor's B button with real Robot mouse
 * clicks is kept; and Print writes a PDF whose text is read back with PdfTextExtractor. The help
 * tests capture the address shown in the fallback dialog when no browser opens. They also open the
 * About dialog and the News card from the one menu named About.
 */
package obnolin;

import static obnolin.MainFrameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 10 (Contract page), 27 (Help menu, titled "About") and 28 (Animated Tutorials) of JOBS.md. */
class ContractAndHelpTest {

    @Test
    void contractIsSavedOnFocusLossAndReadBackWhenATemplateOpens() throws Exception {
        MainFrame frame = frame();
        JTextPane pane = MainFrame.contentPanel.getTextPane();
        File saved = new File("Data", "Contract.xml");
        // Deleting the file first means the later read can only see what the focus-loss save
        // wrote.
        Files.deleteIfExists(saved.toPath());
        onEdt(() -> {
            frame.showContract(null);
            pane.setText("<html><body>The inspector reports what can be seen.</body></html>");
            for (FocusListener listener : pane.getFocusListeners()) { // the editor loses the focus
                listener.focusLost(new FocusEvent(pane, FocusEvent.FOCUS_LOST));
            }
            // Clearing the pane before the template opens ensures the text found afterwards was
            // read from the file, not left in the editor.
            pane.setText("");
            return null;
        });
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("what can be seen"));
        TemplateEditorTest.open(frame, "DefaultTemplate.tpz"); // loadConfigFiles reads ./Data/Contract.xml
        assertTrue(onEdt(pane::getText).contains("what can be seen"));
    }

    /** Clicks the middle of the component with the mouse and waits until the events have run. */
    static void click(Robot robot, Component c) throws Exception {
        // The screen location is read on the event thread and moved by half the size to hit the
        // centre, e.g. a 200x100 component at (50,80) is clicked at (150,130).
        Point at = onEdt(() -> { Point p = c.getLocationOnScreen(); p.translate(c.getWidth() / 2, c.getHeight() / 2); return p; });
        robot.mouseMove(at.x, at.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // Waiting for idle after both press and release lets each event be handled before the
        // next, so the component sees one whole click.
        robot.waitForIdle();
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    @Test
    void aWordMadeBoldWithTheEditorsBButtonIsSavedBold() throws Exception {
        MainFrame frame = frame();
        JTextPane pane = MainFrame.contentPanel.getTextPane();
        onEdt(() -> {
            frame.setBounds(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize())); // maximised: Xvfb has no window manager
            frame.showContract(null);
            frame.validate();
            pane.setText("<html><body>The roof leaks.</body></html>");
            return null;
        });
        Robot robot = new Robot();
        // The real click gives the pane the focus, which the later card switch must take away to
        // trigger the save.
        click(robot, pane);
        onEdt(() -> {
            // The offset comes from the document's plain text, not the HTML string, so it matches
            // the positions select works in.
            int at = pane.getDocument().getText(0, pane.getDocument().getLength()).indexOf("roof");
            pane.select(at, at + 4);
            return null;
        });
        // The B button is found by its text and clicked with the mouse, so the bold is set through
        // the editor's own action on the selection.
        click(robot, find(MainFrame.contentPanel, AbstractButton.class, "B"));
        onEdt(() -> { frame.showClientInfo(null); return null; }); // the contract card hides: the editor loses the focus
        robot.waitForIdle();
        String saved = new String(Files.readAllBytes(new File("Data", "Contract.xml").toPath()));
        // Contract.xml holds the HTML as escaped text, so the bold tags appear as entities.
        assertTrue(saved.contains("&lt;b&gt;roof&lt;/b&gt;"), saved);
    }

    @Test
    void printButtonAboveTheContractWritesItToAPdf(@TempDir File dir) throws Exception {
        frame();
        File pdf = new File(dir, "contract.pdf");
        onEdt(() -> { MainFrame.contentPanel.getTextPane().setText("<html><body>The client pays on the day.</body></html>"); return null; });
        // The answer for the Save dialog is queued before the press, because the press waits in
        // that dialog on the event thread.
        chooseLater("Save", pdf);
        onEdt(() -> { press(MainFrame.contentPanel, Localizer.translate("Print", Localizer.STYLE_PLAIN)); return null; });
        // Only page one is read; the heading and the short contract are expected on it.
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        assertTrue(text.contains("Inspection Contract") && text.contains("The client pays on the day."), text);
    }

    /** Clicks the button and returns the address BrowserLauncher shows when no browser can be opened. */
    static String addressShown(AbstractButton button) throws Exception {
        // A one-element array lets the lambda hand the text back, since a lambda cannot assign a
        // local variable.
        String[] address = new String[1];
        // The listener is set up before the click so it is waiting when the modal message appears;
        // shown.get() then blocks until it has been answered.
        CompletableFuture<?> shown = later("Home Inspector Pro", d -> {
            address[0] = find(d, JTextField.class, null).getText();
            press(d, "OK");
        });
        onEdt(() -> { button.doClick(); return null; });
        assertNotNull(shown.get());
        return address[0];
    }

    @Test
    void helpMenuOpensHelpDeskNewsAndAbout() throws Exception {
        JMenuBar bar = frame().getJMenuBar();
        List<JMenu> helpMenus = new ArrayList<>();
        // Menus are matched by component name rather than text, which is translated; exactly one
        // must carry the name About.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if ("About".equals(bar.getMenu(i).getName())) {
                helpMenus.add(bar.getMenu(i));
            }
        }
        assertEquals(1, helpMenus.size());
        JMenu help = helpMenus.get(0);
        assertEquals(Localizer.translate("About", Localizer.STYLE_PLAIN), help.getText());
        // Items are used by position: 0 opens the help desk address, 2 the About dialog and 1 the
        // news card.
        assertEquals("http://www.vendor.example/Help-Desk.html", addressShown(help.getItem(0)));

        AboutPanel[] about = new AboutPanel[1];
        CompletableFuture<?> shown = later(Localizer.translate("About", Localizer.STYLE_PLAIN), d -> {
            about[0] = find(d, AboutPanel.class, null);
            press(d, "OK");
        });
        onEdt(() -> { help.getItem(2).doClick(); return null; });
        assertNotNull(shown.get());
        assertNotNull(about[0]);

        onEdt(() -> { help.getItem(1).doClick(); return null; });
        assertTrue(onEdt(Main.frame.menuBuilder::isShowing), "News shows the news card");
    }

    @Test
    void animatedTutorialsButtonOpensTheTutorialPage() throws Exception {
        // The button is found by its centered-style translation, the style its caption is built
        // with.
        AbstractButton tutorials = find(frame().getContentPane(), AbstractButton.class,
                Localizer.translate("Animated_Tutorials", Localizer.STYLE_CENTERED));
        assertEquals("http://www.vendor.example/software-tutorials/inspection-app/", addressShown(tutorials));
    }
}
