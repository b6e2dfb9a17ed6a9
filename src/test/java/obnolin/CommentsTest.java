/*
 * Each call to panel() builds a fresh section with one item on the shared MainFrame fixture and
 * replaces the static section field. Each test then drives the damage panel's buttons, lists,
 * clipboard actions and dialogs on the event thread. It checks the black and red comment lists,
 * the offered comments and the report text built from them. Dialogs that ask for confirmation are
 * answered ahead of time with pressLater, and the last test saves a panel's info through
 * XMLEncoder and loads it into a new panel.
 */
package obnolin;

import static obnolin.MainFrameFixture.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

/** Job 13: the comments of a section's damage panel, as the buttons, dialogs and the report use them. */
class CommentsTest {

    static SectionTabs section;

    /** A new section of the open template with one item whose damage panel offers these comments. */
    static DamagePanel panel(String... comments) throws Exception {
        MainFrameFixture.frame();
        return onEdt(() -> {
            // Each call takes the next menu number, so every section gets its own id and title.
            MainFrame.nextMenuNumber = MainFrame.nextMenuNumber + 1;
            section = new SectionTabs(MainFrame.nextMenuNumber.toString(), "Comments" + MainFrame.nextMenuNumber);
            section.addPanel(new String[] {"Observations"}, new String[0], "Item");
            DamagePanel p = section.getPanel(0).getDamagePanel(0);
            // These are the comments offered in damageList, from which the black and red buttons
            // copy.
            p.setDamageStatuses(new Vector(Arrays.asList(comments)));
            return p;
        });
    }

    static void press(JComponent c, int modifiers, int x, int y) {
        // The panel acts on a press alone, so no release or click event is sent.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), modifiers, x, y, 1, false));
    }

    @Test
    void blackAndRedButtonsFillTheListsTheReportPrints() throws Exception {
        DamagePanel p = panel("Loose", "Cracked", "Worn");
        onEdt(() -> {
            p.damageList.setSelectedIndices(new int[] {0, 2});
            press(p.blackButton, 0, 1, 1);
            p.damageList.setSelectedIndices(new int[] {1, 2});
            // With Ctrl held, the selected comments become one red entry joined by commas; without
            // it, each selected comment becomes its own entry.
            press(p.redButton, InputEvent.CTRL_DOWN_MASK, 1, 1); // one comment, joined by commas
            return null;
        });
        assertEquals(List.of("Loose", "Worn"), p.blackDamages);
        assertEquals(List.of("Cracked, Worn"), p.redDamages);
        // Adding comments clears the selection in the offered list.
        assertEquals(0, p.damageList.getSelectedIndices().length);

        p.separatorChoice = 4; // new line & bullet, after the description
        // Style 4 starts each comment on a new bulleted line, so the text begins with a newline.
        assertEquals("\n\u2022 Loose\n\u2022 Worn", p.buildDamagePhrase("3").getContent());
        assertEquals("\n\u2022 Cracked, Worn", p.buildSeriousParagraph().getContent());
        p.separatorChoice = 6; // numbered with the section number
        // Style 6 numbers each comment as section.index, here 3.1 and 3.2, and style 0 joins the
        // comments with commas on one line.
        assertEquals("\n3.1. Loose\n3.2. Worn", p.buildDamageText("3"));
        p.separatorChoice = 0;
        assertEquals("Loose, Worn", p.buildDamageText("3"));
    }

    @Test
    void moveButtonsStopAtTheEndsAndDeleteRemovesTheSelection() throws Exception {
        DamagePanel p = panel();
        p.blackDamages.addAll(List.of("a", "b", "c"));
        p.redDamages.addAll(List.of("x", "y"));
        onEdt(() -> {
            p.blackList.setSelectedIndices(new int[] {0, 2});
            // Moving rows 0 and 2 up leaves row 0 at the top and moves row 2 to row 1, which gives
            // a, c, b, and the selection follows to rows 0 and 1.
            p.moveUpButton.doClick();
            return null;
        });
        assertEquals(List.of("a", "c", "b"), p.blackDamages);
        assertArrayEquals(new int[] {0, 1}, p.blackList.getSelectedIndices());
        onEdt(() -> {
            p.blackList.setSelectedIndices(new int[] {2});
            // The last black row cannot move down, while red row 1 moves up and swaps with row 0.
            p.moveDownButton.doClick();
            p.redList.setSelectedIndices(new int[] {1});
            p.moveRedUpButton.doClick();
            return null;
        });
        assertEquals(List.of("a", "c", "b"), p.blackDamages);
        assertEquals(List.of("y", "x"), p.redDamages);
        onEdt(() -> { // a block of comments already at an end keeps its order
            p.blackList.setSelectedIndices(new int[] {1, 2});
            p.moveDownButton.doClick();
            p.redList.setSelectedIndices(new int[] {0, 1});
            p.moveRedUpButton.doClick();
            return null;
        });
        assertEquals(List.of("a", "c", "b"), p.blackDamages);
        assertEquals(List.of("y", "x"), p.redDamages);

        // The answer is queued before the click because the confirmation dialog blocks the event
        // thread until it is closed.
        MainFrameFixture.pressLater("Are You Sure?", "Yes"); // more than one comment to delete
        onEdt(() -> {
            p.blackList.setSelectedIndices(new int[] {1});
            p.redList.setSelectedIndices(new int[] {0});
            // One click deletes the selection in both lists: black "c" and red "y".
            p.deleteColorCommentsButton.doClick(); // "<< Delete"
            return null;
        });
        assertEquals(List.of("a", "b"), p.blackDamages);
        assertEquals(List.of("x"), p.redDamages);
    }

    @Test
    void editCommentsToggleShowsTheBarWhoseSortAsksFirst() throws Exception {
        DamagePanel p = panel("walls", "Attic", "Chimney");
        MainFrame frame = MainFrameFixture.frame();
        onEdt(() -> {
            // Edit mode shows the comment editor bar in place of the ratings, and the finally
            // block toggles it back so later tests see the ratings.
            frame.editCommentsButton.doClick();
            return null;
        });
        try {
            assertTrue(p.editorPanel.isVisible());
            assertFalse(p.ratingPanel.isVisible());
            MainFrameFixture.pressLater("Hold on!", "Yes");
            onEdt(() -> {
                p.sortCommentsButton.doClick(); // the bar's Sort
                return null;
            });
            assertEquals(List.of("Attic", "Chimney", "walls"), p.damageStatuses);
        } finally {
            onEdt(() -> {
                frame.editCommentsButton.doClick();
                return null;
            });
        }
        assertTrue(p.ratingPanel.isVisible());
    }

    @Test
    void copiedCommentsArePastedAfterTheSelectedOne() throws Exception {
        DamagePanel from = panel("Loose", "Cracked", "Worn");
        DamagePanel to = panel("Rusted", "Sagging");
        onEdt(() -> {
            from.damageList.setSelectedIndices(new int[] {1, 2});
            // Copy takes the selected offered comments, and paste inserts them after the selected
            // row of the target while the source stays unchanged.
            TransferHandler.getCopyAction().actionPerformed(new ActionEvent(from.damageList, ActionEvent.ACTION_PERFORMED, "copy"));
            to.damageList.setSelectedIndices(new int[] {0});
            TransferHandler.getPasteAction().actionPerformed(new ActionEvent(to.damageList, ActionEvent.ACTION_PERFORMED, "paste"));
            return null;
        });
        assertEquals(List.of("Rusted", "Cracked", "Worn", "Sagging"), to.damageStatuses);
        assertEquals(List.of("Loose", "Cracked", "Worn"), from.damageStatuses);
    }

    @Test
    void commentDialogPutsInsertsAndTagsAtTheCaret() throws Exception {
        MainFrameFixture.frame();
        ArrayList saved = Insert.getInserts();
        Insert.setInserts(new ArrayList());
        // Swaps the global insert list for one insert with its choices, and the finally block
        // restores the saved list.
        new Insert("<<Roof Type>>", new ArrayList(List.of("", "Gable", "Hip")));
        try {
            ArrayList boxes = new ArrayList();
            CommentDialog d = onEdt(() -> new CommentDialog(boxes));
            // an edited comment is stored with a colour code only when another colour was chosen
            assertEquals(Color.BLACK, d.getTextPane().getForeground());
            onEdt(() -> {
                d.getTextPane().setText("Roof is ");
                d.getTextPane().setCaretPosition(8);
                d.insertBox.setSelectedIndex(0);
                // Choosing insert 0 records a position box at the caret, offset 8, and pressing
                // the dialog's first component then appends the tag and selects its inner word.
                press((JComponent) d.dialogPanel.getComponent(0), 0, 1, 1); // [[Caption]]
                return null;
            });
            assertEquals(1, boxes.size());
            assertEquals("<<Roof Type>>", ((PositionComboBox) boxes.get(0)).getName());
            assertEquals(8, ((PositionComboBox) boxes.get(0)).getPosition().getOffset());
            assertTrue(d.getTextPane().getText().endsWith("[[Caption]]"));
            assertEquals("Caption", d.getTextPane().getSelectedText());
        } finally {
            Insert.setInserts(saved);
        }
    }

    @Test
    void editingABlackCommentKeepsItUncoloured() throws Exception {
        DamagePanel p = panel("Loose");
        MainFrameFixture.pressLater("Enter comment text", "OK");
        onEdt(() -> {
            p.damageList.setSelectedIndices(new int[] {0});
            press(p.blackButton, 0, 1, 1);
            press(p.blackList, 0, 5, 5);
            // Two presses make the double click, and the queued OK saves the text unchanged, so
            // the black entry must not gain a colour code.
            press(p.blackList, 0, 5, 5); // a double click opens the editor
            return null;
        });
        assertEquals(List.of("Loose"), p.blackDamages);
    }

    @Test
    void savedPanelComesBackWithCommentsRatingsAndSeparator() throws Exception {
        DamagePanel p = panel("Loose", "Cracked");
        p.blackDamages.add("Loose");
        // A red entry may carry a ||n|| prefix, which must survive saving and loading as part of
        // the string.
        p.redDamages.add("||1||Cracked");
        p.ratingPanel.getCheckBoxes()[1].setSelected(true);
        p.separatorChoice = 5;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(out);
        encoder.writeObject(onEdt(p::getDamagePanelInfo));
        encoder.close();
        // The panel info is encoded and decoded in memory, in the same XML form a saved file
        // holds.
        DamagePanelInfo info = (DamagePanelInfo) new XMLDecoder(new ByteArrayInputStream(out.toByteArray())).readObject();

        DamagePanel q = panel();
        onEdt(() -> {
            // Loading fills a panel built empty with the offered comments, both lists, the
            // ratings, the separator choice and the id.
            q.loadPanelInfo(info);
            return null;
        });
        assertEquals(List.of("Loose", "Cracked"), q.damageStatuses);
        assertEquals(List.of("Loose"), q.blackDamages);
        assertEquals(List.of("||1||Cracked"), q.redDamages);
        assertEquals("||1||Cracked", q.redList.getModel().getElementAt(0));
        assertTrue(q.ratingPanel.getCheckBoxes()[1].isSelected());
        assertFalse(q.ratingPanel.getCheckBoxes()[0].isSelected());
        assertEquals(5, q.getSeparatorChoice());
        assertEquals(p.id, q.id);
    }
}
