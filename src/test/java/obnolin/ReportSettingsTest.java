/*
 * Exercises report settings, the cover footer, inserted documents, earthquake answers and insert
 * lists. Each one is changed through MainFrame's dialogs, then checked in the saved template or
 * inspection and in the text extracted from a generated PDF. report() is the shared path: it
 * prints through the toolbar method and joins every page's text, and the jobs tests call it too.
 * MainFrame.templateInfo is static, so tests that change it restore each value in a finally block
 * for the tests that follow.
 */
package obnolin;

import static obnolin.MainFrameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.beans.XMLDecoder;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 11, 12, 18 and 29 of JOBS.md: report settings, cover-page footer, inserted documents, earthquake section. */
class ReportSettingsTest {

    static String t(String key, int style) {
        return Localizer.translate(key, style);
    }

    /** Generates the report through the toolbar's method and returns the text of all its pages. */
    static String report(File dir) throws Exception {
        MainFrame frame = frame();
        File pdf = new File(dir, "report.pdf");
        // When the template asks for print options on generating, a Print Settings dialog comes up
        // before the Save chooser and must be closed first.
        if (MainFrame.templateInfo.getShowPrintOptionsWhenGenerating()) {
            pressLater("Print Settings", "Close");
        }
        chooseLater("Save", pdf);
        onEdt(() -> { frame.printReport(null); return null; });
        // PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive;
        // the newline after each page keeps words on adjacent pages apart.
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        return text.toString();
    }

    /**
     * Returns the section's position in the tab order, which is also its order in the report.
     */
    static int pane(String name) {
        for (int i = 0; i < SectionTabs.getPaneCount(); i++) {
            if (SectionTabs.getPane(i).getTabName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no section " + name);
    }

    /**
     * The title of an item's first damage panel is the name the report prints for that item.
     */
    static String itemName(String section, int item) {
        return SectionTabs.getPane(pane(section)).getPanel(item).getDamagePanel(0).getTitleText();
    }

    @Test
    void areasAreNumberedInRomanNumeralsAndItemsInLetters() {
        // Each pair tests subtractive forms: 1994 is M + CM + XC + IV, that is 1000 + 900 + 90 +
        // 4, and 3999 is the largest number that converts.
        String[] roman = {"I", "IV", "IX", "XIV", "XL", "XC", "CD", "MCMXCIV", "MMMCMXCIX"};
        int[] numbers = {1, 4, 9, 14, 40, 90, 400, 1994, 3999};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(roman[i], RomanNumerals.toRoman(numbers[i]));
        }
        // Zero and 4000 lie outside 1 to 3999 and return the text outside number range instead of
        // throwing.
        assertEquals("outside number range", RomanNumerals.toRoman(0));
        assertEquals("outside number range", RomanNumerals.toRoman(4000));
        // Past Z the letter repeats: 27 is one full pass of 26 plus 1, so A twice; 28 gives B
        // twice; 53 is two passes plus 1, so A three times.
        assertEquals("A", RomanNumerals.toLetters(1));
        assertEquals("C", RomanNumerals.toLetters(3));
        assertEquals("Z", RomanNumerals.toLetters(26));
        assertEquals("AA", RomanNumerals.toLetters(27));
        assertEquals("BB", RomanNumerals.toLetters(28));
        assertEquals("AAA", RomanNumerals.toLetters(53));
    }

    @Test
    void settingsChangedInTheDialogsAreSavedWithTheTemplateAndPrinted(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        TemplateInfo info = MainFrame.templateInfo;
        // The original values are kept so the finally block can put the shared template back.
        boolean roman = info.getUseRomanNumerals(), letters = info.getUseAlphabetForItems(), ratings = info.showRatings;
        FontInfo itemFont = info.getItemNameFont();
        int kitchen = pane("Kitchen");
        String before = SectionTabs.getPane(kitchen - 1).getTabName();
        int rating = info.getRatingNames().size() - 1;
        String ratingName = (String) info.getRatingNames().get(rating);
        int selectionSeparator = info.getSelectionPanelDefaultSeparator(), damageSeparator = info.getDamagePanelDefaultSeparator();
        List<Object> separatorsShown = new ArrayList<>();
        try {
            // Set before Layout Options opens, so the boxes' first selections show whether the
            // dialog starts from the template's stored separators.
            info.setSelectionPanelDefaultSeparator(3);
            info.setDamagePanelDefaultSeparator(6);
            // Each dialog handler is armed with later before the frame method that opens it, and
            // the dialogs are handled one after another in this order.
            later("Layout Options", d -> {
                PhotosSketchSignaturesTest.all(d, JComboBox.class).forEach(box -> separatorsShown.add(box.getSelectedItem()));
                find(d, JCheckBox.class, t("Roman_Numerals", Localizer.STYLE_HTML)).setSelected(true);
                find(d, JCheckBox.class, t("Letters_Instead", Localizer.STYLE_HTML)).setSelected(true);
                press(d, "OK");
            });
            onEdt(() -> { frame.showLayoutOptions(null); return null; });
            later(t("Print_Settings", Localizer.STYLE_PLAIN), d -> {
                SectionSettingsPanel p = find(d, SectionSettingsPanel.class, null);
                // The section table has one extra row ahead of the sections unless the summary is
                // printed at the end, so Kitchen at pane 5 with the summary first is row 6.
                int row = kitchen + (info.getSummaryAtEnd() ? 0 : 1);
                p.sectionTable.setRowSelectionInterval(row, row);
                // Move Up swaps Kitchen with the section before it; the tabs then show Kitchen at
                // kitchen - 1 and its former neighbour at kitchen.
                press(p, t("Move_Up", Localizer.STYLE_CENTERED));
                press(d, "Close");
            });
            onEdt(() -> { frame.showPrintSettings(null); return null; });
            later(t("Ratings", Localizer.STYLE_PLAIN), d -> {
                // Column 1 of the ratings table holds the name; the last row is renamed and
                // Ratings_Check turns printed ratings on.
                find(d, JTable.class, null).setValueAt("Safety", rating, 1);
                find(d, JCheckBox.class, t("Ratings_Check", Localizer.STYLE_PLAIN)).setSelected(true);
                press(d, t("Save", Localizer.STYLE_PLAIN));
            });
            onEdt(() -> { frame.showRatings(null); return null; });
            later(t("Report_Item_Description", Localizer.STYLE_PLAIN), d -> {
                find(d, JColorChooser.class, null).setColor(Color.YELLOW);
                // The color is set before the size, and the check below shows that the size change
                // does not reset it.
                find(d, FontSettingsPanel.class, null).sizeComboBox.setSelectedItem("18");
                press(d, t("Done", Localizer.STYLE_PLAIN));
            });
            onEdt(() -> { frame.showItemDescriptionSettings(null); return null; });

            // the separator boxes show the template's saved choices
            assertTrue(separatorsShown.containsAll(List.of(t("New_Line", Localizer.STYLE_PLAIN), t("Numbering", Localizer.STYLE_PLAIN))), separatorsShown.toString());
            assertEquals("Kitchen", SectionTabs.getPane(kitchen - 1).getTabName());
            assertEquals(before, SectionTabs.getPane(kitchen).getTabName());
            // a font change keeps the item background chosen before it
            assertEquals(Color.YELLOW, info.getItemNameFont().getBackgroundColor());

            // saveTemplate(false) writes TabbedPanes.tpl into Main.tempDirectory, which is decoded
            // here to see what the saved template holds.
            onEdt(() -> frame.saveTemplate(false));
            XMLDecoder decoder = new XMLDecoder(new FileInputStream(new File(Main.tempDirectory, "TabbedPanes.tpl")));
            TemplateInfo saved = (TemplateInfo) decoder.readObject();
            decoder.close();
            assertTrue(saved.getUseRomanNumerals());
            assertTrue(saved.getUseAlphabetForItems());
            assertEquals("Safety", saved.getRatingNames().get(rating));
            assertEquals(18f, saved.getItemNameFont().getFontSize());
            // the family the template had stays, even where this machine lacks it
            assertEquals(new java.awt.Font(itemFont.getFontFamilyName(), 0, 12).getFamily(), saved.getItemNameFont().getFontFamilyName());
            assertEquals(Color.YELLOW, saved.getItemNameFont().getBackgroundColor());
            ArrayList panes = saved.getTabbedPanesList();
            assertEquals("Kitchen", ((SavedTabbedPane) panes.get(kitchen - 1)).getTabbedPaneName());

            String text = report(dir);
            // Areas number from 1, so Kitchen, moved to index kitchen - 1, prints as number
            // kitchen: from pane 5 it moves to index 4 and prints as V. Kitchen.
            assertTrue(text.contains(RomanNumerals.toRoman(kitchen) + ". Kitchen"), text);
            assertTrue(text.indexOf(". Kitchen") < text.indexOf(". " + before));
            // Items under Kitchen are lettered from A in panel order.
            assertTrue(text.contains("A. " + itemName("Kitchen", 0)) && text.contains("B. " + itemName("Kitchen", 1)));
            assertTrue(text.contains("Safety"));
        } finally {
            onEdt(() -> {
                // swapRows on the same two indexes moves Kitchen back down; the other fields are
                // restored from the values kept before the try.
                new SectionSettingsPanel().swapRows(kitchen, kitchen - 1);
                info.setUseRomanNumerals(roman);
                info.setUseAlphabetForItems(letters);
                info.showRatings = ratings;
                info.getRatingNames().set(rating, ratingName);
                info.setItemNameFont(itemFont);
                info.setSelectionPanelDefaultSeparator(selectionSeparator);
                info.setDamagePanelDefaultSeparator(damageSeparator);
                return null;
            });
        }
    }

    @Test
    void coverFooterAndAnInsertedDocumentReachTheReport(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        DocumentPanel documents = frame.documentPanel;
        // The expected file name drops the colon and comma in the title, giving Pre Inspection
        // Terms.hdf under Data/Documents.
        File saved = new File("Data/Documents/Pre: Inspection, Terms.hdf".replaceAll("[:,]", ""));
        try {
            later("Input", d -> {
                find(d, JTextField.class, null).setText("Pre: Inspection, Terms");
                press(d, "OK");
            });
            // The Add button asks for the title in an Input dialog and creates the document file.
            onEdt(() -> { documents.addButton.doClick(); return null; });
            assertTrue(saved.exists()); // the file name loses the characters DOS forbids
            onEdt(() -> {
                documents.editorPanel.getTextPane().setText("<html><body><p>DOCTEXT agreed <b>terms</b></p></body></html>");
                // saveDocument stores the edited HTML, and choosing Kitchen in locationBox places
                // the document before that section, as the count below shows.
                documents.editorPanel.saveDocument();
                documents.locationBox.setSelectedItem("Kitchen");
                MainFrame.footerFactory.getTextPane().setText("<html><body>FOOTERXYZ licence 12345</body></html>");
                return null;
            });
            assertEquals(1, MainFrame.templateInfo.getDocumentFileNamesBeforePaneID(SectionTabs.getPane(pane("Kitchen")).getPaneID()).size());
            DocumentPanel reread = onEdt(DocumentPanel::new);
            assertTrue(reread.listModel.contains("Pre: Inspection, Terms")); // read back from ./Data/Documents

            String text = report(dir);
            assertTrue(text.contains("FOOTERXYZ licence 12345"), text);
            // Kitchen is searched from the document's position, so an earlier mention of Kitchen
            // is not matched.
            int doc = text.indexOf("DOCTEXT agreed terms"), kitchenTitle = text.indexOf("Kitchen", doc);
            assertTrue(doc > text.indexOf(SectionTabs.getPane(pane("Kitchen") - 1).getTabName()), text);
            // The required order is: the previous section's title, the document text, the Kitchen
            // title, then Kitchen's first item.
            assertTrue(kitchenTitle > doc && kitchenTitle < text.indexOf(itemName("Kitchen", 0), doc), text);
        } finally {
            // Cleanup removes the location from the shared template, deletes the file and clears
            // the footer so later reports are not affected.
            MainFrame.templateInfo.removeDocumentLocation(saved.getName());
            saved.delete();
            onEdt(() -> { MainFrame.footerFactory.getTextPane().setText(""); return null; });
        }
    }

    @Test
    void earthquakeAnswersAreSavedWithTheInspectionReopenedAndPrinted(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        EarthquakePanel quake = frame.earthquakePanel;
        File hzf = new File(dir, "quake.hzf");
        onEdt(() -> {
            // Slot values fill answers from the first one, so this two-value array sets answers 0
            // and 1 to 1 and 2.
            EarthquakeInfoHandler.setSlotValues(new int[] {1, 2});
            // Box 10 is the eleventh answer; getEarthquakeInfo returns 11 values, one per box,
            // with untouched boxes at 0.
            quake.answerBoxes[10].setSelectedIndex(4);
            return null;
        });
        assertArrayEquals(new int[] {1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 4}, EarthquakeInfoHandler.getEarthquakeInfo());
        chooseLater("Save", hzf);
        assertTrue(onEdt(() -> frame.saveInspection(null)));

        // setSlotValues(null) clears the answers, as box 0 back at index 0 confirms, so the values
        // after opening come from the file.
        onEdt(() -> { EarthquakeInfoHandler.setSlotValues(null); return null; });
        assertEquals(0, quake.answerBoxes[0].getSelectedIndex());
        chooseLater("Open", hzf);
        onEdt(() -> { frame.openClient(null); return null; });
        assertArrayEquals(new int[] {1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 4}, EarthquakeInfoHandler.getEarthquakeInfo());

        String text = report(dir);
        assertTrue(text.contains(EarthquakePanel.TITLE), text);
        // (?s) lets . match across line breaks in the extracted text; the pattern requires the
        // questions and answer words in this order.
        assertTrue(text.matches("(?s).*anchored to resist falling during an.*Yes.*bolted to the foundation\\?\\s*No.*Don't Know.*"), text);
    }

    @Test
    void theInsertListsItemOpensTheEditorWhoseListAndChoiceReachTheComments() throws Exception {
        frame();
        JMenu settings = null;
        for (int i = 0; i < MainFrame.menuBar.getMenuCount(); i++) {
            // The menu is found by its component name rather than its shown text, so the lookup
            // does not depend on the language.
            if ("Report Settings".equals(MainFrame.menuBar.getMenu(i).getName())) {
                settings = MainFrame.menuBar.getMenu(i);
            }
        }
        JMenuItem item = find(settings.getPopupMenu(), JMenuItem.class, t("Insert_Lists", Localizer.STYLE_HTML));
        try {
            // Inside the Insert_Lists dialog, an Input answer is armed before each button that
            // asks for a name: first the list name, then the comment.
            later(t("Insert_Lists", Localizer.STYLE_PLAIN), d -> {
                InsertEditorPanel editor = find(d, InsertEditorPanel.class, null);
                later("Input", in -> { find(in, JTextField.class, null).setText("Roof Covering"); press(in, "OK"); });
                press(editor, "<html><center>Add List</center></html>");
                // The new list is appended last, so selecting the last index makes Add Comment act
                // on it.
                editor.insertList.setSelectedIndex(editor.insertList.getModel().getSize() - 1);
                later("Input", in -> { find(in, JTextField.class, null).setText("Metal"); press(in, "OK"); });
                press(editor, "<html><center>Add Comment</center></html>");
                press(d, t("Done", Localizer.STYLE_PLAIN));
            });
            onEdt(() -> { item.doClick(); return null; });
            // The Roof Covering list is stored under its name wrapped in double angle brackets.
            Insert added = Insert.getInsertWithName("<<Roof Covering>>");
            assertTrue(Insert.getInserts().contains(added));
            assertEquals("[Metal]", added.getInsertComments().toString());
        } finally {
            // Inserts are held in a static list, so the added one is removed to keep later tests
            // unaffected.
            Insert.getInserts().remove(Insert.getInsertWithName("<<Roof Covering>>"));
        }
    }
}
