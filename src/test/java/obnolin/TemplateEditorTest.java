/*
 * Tests drive the template editor directly. The first checks the item wizard's start page and its
 * Next button. The second adds a section in the menu editor, renames it, fills it with one item of
 * each wizard format, renames, moves and deletes items, drags the section in the tree, then saves
 * the template as a .tpz and opens it again. The third renames a section in place in the Edit
 * Template dialog and checks the main menus. Dialogs are answered by handlers registered before
 * the action that opens them runs on the event thread; the tests that change the template reopen
 * DefaultTemplate.tpz at the end because the frame is shared.
 */
package obnolin;

import static obnolin.MainFrameFixture.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** Jobs 5 and 6: the template editor, its item wizard, and a template saved and opened again. */
class TemplateEditorTest {

    @Test
    void startPageLeadsToTheChosenFormatAndFitsLikeTheOtherCards() throws Exception {
        MainFrameFixture.frame();
        WizardCardPanel wizard = onEdt(() -> new WizardCardPanel(1));
        WizardPanel1 start = (WizardPanel1) wizard.cards.getComponent(0);
        // The start card must report the same preferred size as a 1DP card.
        assertEquals(new WizardPanel1DP().getPreferredSize(), start.getPreferredSize());
        // Next stays disabled until a format is chosen.
        assertFalse(start.getCommonWizardPanel().getNextButton().isEnabled());
        // Choosing the format, pressing Next and searching for the visible card run in one
        // event-thread task, so the card switch is done before the search.
        Component shown = onEdt(() -> {
            MainFrameFixture.press(start, "2 Selection Panels");
            start.getCommonWizardPanel().getNextButton().doClick();
            for (Component card : wizard.cards.getComponents()) {
                if (card.isVisible()) {
                    return card;
                }
            }
            return null;
        });
        assertTrue(shown instanceof WizardPanel2SP);
    }

    @Test
    void editedTemplateIsSavedAndOpenedAgain() throws Exception {
        MainFrame frame = MainFrameFixture.frame();
        MenuEditorPanel editor = onEdt(MenuEditorPanel::new);
        MenuTreeNode exterior = null;
        // Exterior is found by its MenuEntry name among the root's children; menu below is a copy
        // the lambdas can capture, since exterior is reassigned.
        for (int i = 0; i < editor.rootNode.getChildCount(); i++) {
            MenuTreeNode menu = (MenuTreeNode) editor.rootNode.getChildAt(i);
            if (((MenuEntry) menu.getUserObject()).getName().equals("Exterior")) {
                exterior = menu;
            }
        }
        MenuTreeNode menu = exterior;
        // a section added to the Exterior menu, then renamed by a double click on it
        MenuTreeNode section = onEdt(() -> {
            editor.menuTree.setSelectionPath(new TreePath(menu.getPath()));
            editor.textField.setText("JUnit Shed");
            // The "add" command adds a section named from textField under the selected menu as its
            // last child; the menu is expanded so the new row has bounds to click.
            editor.actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, "add"));
            editor.menuTree.expandPath(new TreePath(menu.getPath()));
            return (MenuTreeNode) menu.getLastChild();
        });
        Rectangle row = editor.menuTree.getPathBounds(new TreePath(section.getPath()));
        MainFrameFixture.later("Input", d -> {
            MainFrameFixture.find(d, JTextField.class, null).setText("JUnit Garage");
            MainFrameFixture.press(d, "OK");
        });
        onEdt(() -> {
            // A synthetic MOUSE_CLICKED with click count 2, just inside the row, opens the rename
            // prompt answered by the Input handler above.
            editor.menuTree.dispatchEvent(new MouseEvent(editor.menuTree, MouseEvent.MOUSE_CLICKED, 0, 0, row.x + 2, row.y + 2, 2, false));
            return null;
        });
        // The section's SectionTabs is found by the menu entry's id, and its tab name shows the
        // rename reached the main window.
        int id = ((MenuEntry) section.getUserObject()).getId();
        SectionTabs tabs = SectionTabs.findByMenuId(id);
        assertEquals("JUnit Garage", tabs.getTabName());

        // the wizard's Done creates an item of each format
        WizardPanel[] cards = onEdt(() -> new WizardPanel[] {new WizardPanel1DP(), new WizardPanel2DP(), new WizardPanel1SP(),
            new WizardPanel1DP1SP(), new WizardPanel2SP(), new WizardPanel1DP2SP()});
        // counts[i] holds the expected damage and selection panel counts for card i; for example
        // the 1DP1SP card gives {1, 1}.
        int[][] counts = {{1, 0}, {2, 0}, {0, 1}, {1, 1}, {0, 2}, {1, 2}};
        for (int i = 0; i < cards.length; i++) {
            WizardPanel card = cards[i];
            card.tabName = "Item" + i;
            // A title is set only where the card's format has that panel, so a null field stays
            // null.
            card.damagePanel1 = card.damagePanel1 == null ? null : "Damage" + i;
            card.damagePanel2 = card.damagePanel2 == null ? null : "Second damage" + i;
            card.selectionPanel1 = card.selectionPanel1 == null ? null : "Selection" + i;
            card.selectionPanel2 = card.selectionPanel2 == null ? null : "Second selection" + i;
            // menuNumber tells Finish which section receives the item; the items take indexes 0 to
            // 5 in creation order.
            WizardPanel.menuNumber = id;
            onEdt(() -> {
                card.getFinishButton().doClick();
                return null;
            });
            PanelGroup item = tabs.getPanel(i);
            assertEquals(Arrays.asList("Item" + i, counts[i][0], counts[i][1]),
                    Arrays.asList(item.getPanelName(), item.getDamageCount(), item.getSelectionCount()));
        }

        onEdt(() -> {
            // double-clicked item 0 renamed through the wizard's Update
            MenuEditorPanel.itemHolder = tabs.getPanel(0);
            MenuEditorPanel.sectionHolder = tabs;
            WizardPanel.setPanel(tabs.getPanel(0));
            WizardPanel.setPanelFormat("1DP");
            WizardPanel update = new WizardPanel1DP(id, 0, "Damage0", "Item0");
            update.getFinishButton().setName("Update");
            update.tabName = "Doors";
            update.damagePanel1 = "Door Notes";
            update.getFinishButton().doClick();
            // item 2 moved up, item 5 deleted
            MenuEditorPanel.itemList.setSelectedIndex(2);
            new MoveItemListener(editor).actionPerformed(new ActionEvent(editor, 0, "Move Up"));
            MenuEditorPanel.itemList.setSelectedIndex(5);
            return null;
        });
        assertEquals("Door Notes", tabs.getPanel(0).getDamagePanel(0).getTitleText());
        // The confirmation handler is registered before right_remove opens the dialog.
        MainFrameFixture.pressLater(Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN), Localizer.translate("Yes", Localizer.STYLE_PLAIN));
        onEdt(() -> {
            editor.actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, "right_remove"));
            return null;
        });
        // Doors is the renamed Item0, Item2 and Item1 have traded places, and Item5 is gone.
        List<String> items = List.of("Doors", "Item2", "Item1", "Item3", "Item4");
        assertEquals(items, Arrays.asList(tabs.getPanelNames()));

        // the section dragged to the top of its menu: the tree keeps one row per node
        int rows = editor.menuTree.getRowCount();
        // The drop moves section to index 0 of menu; an unchanged row count shows no duplicate row
        // was left behind.
        onEdt(() -> new TreeDropHandler(editor.menuTree, DnDConstants.ACTION_MOVE)
                .executeDrop(editor.menuTree, section, menu, 0, new Vector(List.of(false)), DnDConstants.ACTION_MOVE));
        assertSame(section, menu.getChildAt(0));
        assertEquals(rows, editor.menuTree.getRowCount());
        onEdt(() -> {
            editor.updateMainMenuBar();
            return null;
        });

        File saved = new File("Data/JUnitTemplate.tpz");
        // Any file left by an earlier run is deleted so that isFile below proves this save wrote
        // it.
        saved.delete();
        MainFrameFixture.later("Save Your Template", d -> {
            // The save dialog takes only the file name; the file is expected under Data.
            MainFrameFixture.find(d, JTextField.class, null).setText(saved.getName());
            MainFrameFixture.press(d, "Save");
        });
        onEdt(() -> {
            frame.saveTemplateAction(null);
            return null;
        });
        assertTrue(saved.isFile());

        // After reopening, the section is the first item of Exterior because of the drag, and the
        // item's component name carries the menu id used to find the new SectionTabs.
        open(frame, saved.getName());
        JMenu opened = null;
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
            if ("Exterior".equals(frame.getJMenuBar().getMenu(i).getText())) {
                opened = frame.getJMenuBar().getMenu(i);
            }
        }
        assertEquals("JUnit Garage", opened.getItem(0).getText());
        SectionTabs reopened = SectionTabs.findByMenuId(Integer.parseInt(opened.getItem(0).getName()));
        assertNotSame(tabs, reopened);
        assertEquals(items, Arrays.asList(reopened.getPanelNames()));
        assertEquals("Door Notes", reopened.getPanel(0).getDamagePanel(0).getTitleText());
        // Index 4 now holds Item4, built by the 2SP card, so it keeps two selection panels.
        assertEquals(2, reopened.getPanel(4).getSelectionCount());
        open(frame, "DefaultTemplate.tpz"); // as the other tests expect
    }

    @Test
    void sectionRenamedInPlaceKeepsTheMainMenus() throws Exception {
        MainFrame frame = MainFrameFixture.frame();
        // One-element array so the dialog handler's lambda can hand the section node back to the
        // test.
        MenuTreeNode[] section = new MenuTreeNode[1];
        // F2 on a section, a new name and Enter, then Done
        MainFrameFixture.later(Localizer.translate("Edit_Template", Localizer.STYLE_PLAIN), d -> {
            DocumentTree tree = MainFrameFixture.find(d, DocumentTree.class, null);
            // The first leaf of the template tree is taken as the section to rename.
            section[0] = (MenuTreeNode) ((MenuTreeNode) tree.getModel().getRoot()).getFirstLeaf();
            tree.startEditingAtPath(new TreePath(section[0].getPath()));
            // The text field searched for here is the tree's cell editor, present while editing is
            // under way.
            MainFrameFixture.find(tree, JTextField.class, null).setText("JUnit Porch");
            tree.stopEditing();
            MainFrameFixture.press(d, "Done");
        });
        onEdt(() -> {
            frame.editTemplate(null);
            return null;
        });
        JMenuBar bar = frame.getJMenuBar();
        List<String> names = new ArrayList<>();
        String renamed = null;
        for (int i = 0; i < bar.getMenuCount(); i++) {
            names.add(bar.getMenu(i).getName());
            // The main menu whose text matches the section's parent node must show the new name as
            // its first item.
            if (bar.getMenu(i).getText().equals(section[0].getParent().toString())) {
                renamed = bar.getMenu(i).getItem(0).getText();
            }
        }
        // The main menus are checked by component name to show the rename did not drop them.
        assertTrue(names.containsAll(List.of("File", "Edit", "Internet", "Report Settings")), names.toString());
        assertEquals("JUnit Porch", renamed);
        open(frame, "DefaultTemplate.tpz"); // as the other tests expect
    }

    /** Open Template: the template picked in the dialog's list. */
    static void open(MainFrame frame, String name) throws Exception {
        // The handler selects the name in templateList without scrolling and presses Open;
        // openTemplate then shows the dialog it answers.
        MainFrameFixture.later("Select A Template", d -> {
            MainFrameFixture.find(d, TemplatePanel.class, null).templateList.setSelectedValue(name, false);
            MainFrameFixture.press(d, "Open");
        });
        onEdt(() -> {
            frame.openTemplate(null);
            return null;
        });
    }
}
