/*
 * Swing editor for the application's menus: the left side shows a tree of menus (level 1) and
 * their items (level 2) copied from the main frame's menu bar, and the right side lists the panels
 * of the SectionTabs matched to the selected item's menu id. Buttons route through actionPerformed
 * by action command to add, copy and remove menus and items, and to add, remove, move or copy
 * panels between sections. New ids come from incrementing the shared MainFrame.nextMenuNumber,
 * which also names each new section. buildMenuBar and updateMainMenuBar turn the edited tree back
 * into the frame's menu bar.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Much of the panel's state is static so the static refreshRightPanel and closeEditor can reach it
 * from listeners; each new instance overwrites those fields, so the static methods act on the most
 * recently built editor.
 */
public class MenuEditorPanel extends javax.swing.JPanel implements ActionListener {

    private int counter = 1;
    /**
     * Action command strings that tie each button to its branch in actionPerformed; the move up
     * and move down buttons use MoveItemListener instead.
     */
    private static String addCommand = "add";
    private static String rightAddCommand = "right_add";
    private static String removeCommand = "remove";
    private static String rightRemoveCommand = "right_remove";
    private static String copyCommand = "copy";
    private static String moveCommand = "move";
    static JSplitPane splitPane;
    static JPanel leftPanel;
    static JPanel rightPanel;
    static JPanel buttonPanel;
    /**
     * Receives one JMenu per tree menu, with its items, while buildMenuTree runs.
     */
    JMenuBar menuBar = new JMenuBar();
    /**
     * The name typed here is what the Add button uses for a new menu or menu item.
     */
    JTextField textField = new JTextField("");
    /**
     * Lists the panel names of the SectionTabs for the selected item; its selected index is the
     * panel index used by right remove, move and moveItem.
     */
    static JList itemList;
    /**
     * Node whose section is shown on the right; refreshRightPanel, right remove and moveItem read
     * its user object, so it must be non-null when they run.
     */
    static MenuTreeNode selectedNode;
    static PanelGroup itemHolder;
    static SectionTabs sectionHolder;
    /**
     * Tree view over rootNode; its last selected path component drives the add, copy, remove, move
     * and right-add commands.
     */
    DocumentTree menuTree;
    /**
     * Root (level 0) of the tree; its children are menus (level 1) and their children are menu
     * items (level 2).
     */
    MenuTreeNode rootNode;

    /**
     * Lays out a split pane: the left holds the menu tree with a name field and Add, Remove and
     * Copy buttons, and the right holds the item list with its own button row.
     */
    public MenuEditorPanel() {
        leftPanel = new JPanel();
        rightPanel = new JPanel();

        leftPanel.setLayout(new BorderLayout());

        itemList = new JList();
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        itemList.setDragEnabled(true);
        itemList.setFixedCellWidth(400);

        rightPanel.setLayout(new BorderLayout());
        rightPanel.setSize(400, 400);

        rightPanel.add(new Label(Localizer.translate("Inspection_Items", Localizer.STYLE_PLAIN), Label.CENTER), BorderLayout.PAGE_START);
        rightPanel.add(new JScrollPane(itemList), BorderLayout.CENTER);

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, rightPanel);


        //Panel that will hold the split panel and description area.
        JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.add(splitPane, BorderLayout.CENTER);

        topPanel.add(new JLabel(Localizer.translate("Edit_Template_Description", Localizer.STYLE_CENTERED)), BorderLayout.SOUTH);


        this.setLayout(new BorderLayout());
        this.add(topPanel, BorderLayout.CENTER);

        // buildMenuTree must run before buildMenuBar can be used, because it sets rootNode; it
        // also advances MainFrame.nextMenuNumber for each unnamed main-menu item it meets.
        menuTree = new DocumentTree(buildMenuTree());

        menuTree.enableEditing(true);

        menuTree.setInvokesStopCellEditing(true);
        // A single click expands or collapses a menu node.
        menuTree.setToggleClickCount(1);
        // The list and tree listeners are given this panel so they can call back into it.
        itemList.addMouseListener(new WizardLaunchListener(this));
        menuTree.addMouseListener(new MenuItemRenameListener(this));

        // Add menu tree
        leftPanel.add(new Label(Localizer.translate("Menus", Localizer.STYLE_PLAIN), Label.CENTER), BorderLayout.PAGE_START);
        leftPanel.add(new JScrollPane(menuTree), BorderLayout.CENTER);


        // The size hints pin the tree column's width to 350 and let its height range from 400 to
        // 500.
        leftPanel.setSize(350, 400);
        leftPanel.setMinimumSize(new Dimension(350, 400));
        leftPanel.setMaximumSize(new Dimension(350, 500));
        leftPanel.setPreferredSize(new Dimension(350, 400));


        JButton addButton = new JButton(Localizer.translate("Add", Localizer.STYLE_HTML));
        addButton.setActionCommand(addCommand);
        addButton.addActionListener(this);

        JButton copyButton = new JButton(Localizer.translate("Copy", Localizer.STYLE_HTML));

        copyButton.setActionCommand(copyCommand);
        copyButton.addActionListener(this);
        copyButton.setMaximumSize(new Dimension(65, 23));
        copyButton.setMinimumSize(new Dimension(65, 23));

        JButton removeButton = new JButton(Localizer.translate("Remove", Localizer.STYLE_HTML));

        removeButton.setActionCommand(removeCommand);
        removeButton.addActionListener(this);

        JButton rightAddButton = new JButton(Localizer.translate("Add", Localizer.STYLE_HTML));
        rightAddButton.setMaximumSize(new Dimension(60, 23));
        rightAddButton.setMinimumSize(new Dimension(60, 23));
        rightAddButton.setActionCommand(rightAddCommand);
        rightAddButton.addActionListener(this);

        // add the right remove button
        JButton rightRemoveButton = new JButton(Localizer.translate("Remove", Localizer.STYLE_HTML));

        rightRemoveButton.setActionCommand(rightRemoveCommand);
        rightRemoveButton.addActionListener(this);

        JButton moveButton = new JButton(Localizer.translate("Move_Copy", Localizer.STYLE_HTML));

        moveButton.setActionCommand(moveCommand);
        moveButton.addActionListener(this);
        moveButton.setMaximumSize(new Dimension(100, 23));
        moveButton.setMinimumSize(new Dimension(100, 23));

        // Both move buttons share this listener; only the up button gets an explicit action
        // command, so the down button reports its label text as its command.
        MoveItemListener moveListener = new MoveItemListener(this);

        JButton moveDownButton = new JButton(Localizer.translate("Move_Down", Localizer.STYLE_HTML));

        moveDownButton.addActionListener(moveListener);

        JButton MoveUpButton = new JButton(Localizer.translate("Move_Up", Localizer.STYLE_HTML));
        MoveUpButton.addActionListener(moveListener);
        MoveUpButton.setActionCommand("Move Up");

        // One row with zero columns lets GridLayout give the field and the three buttons equal
        // widths.
        JPanel bottomPanel = new JPanel(new GridLayout(1, 0));
        // this field will be spell checked
        SpellChecker.register(textField);
        // add popup context menu support to showing suggestions for incorrect words
        textField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        //add the right click menus
        textField.addMouseListener(new TextPopupMenu());

        bottomPanel.add(textField);
        bottomPanel.add(addButton);
        bottomPanel.add(removeButton);
        bottomPanel.add(copyButton);
        leftPanel.add(bottomPanel, BorderLayout.PAGE_END);

        // Kept in a static field so refreshRightPanel can reattach the button row after clearing
        // rightPanel.
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(rightAddButton);
        buttonPanel.add(rightRemoveButton);
        buttonPanel.add(MoveUpButton);
        buttonPanel.add(moveDownButton);
        buttonPanel.add(moveButton);

        rightPanel.add(buttonPanel, BorderLayout.PAGE_END);
    }

    /**
     * Rebuilds the right side from selectedNode and then resets the split pane's right component
     * to rightPanel, which also takes down any wizard shown by right-add.
     */
    public static void refreshRightPanel() {
        // Throws NullPointerException if no node has been selected yet.
        MenuEntry mEntry = (MenuEntry) selectedNode.getUserObject();
        // Only menu item nodes change the right panel's contents; for a menu node the old contents
        // stay and only the split pane is reset.
        if (mEntry.type.equals("JMenuItem")) {
            /**
             * Looks like if we didn't find a binder that matches the menu id
             * currently selected, we probably don't want to create one. Makes
             * sense.
             */
            if (SectionTabs.findByMenuId(mEntry.id.intValue()) == null
                    || mEntry.getName().equals("Earthquake Report")) {
                // An item named Earthquake Report is handled like one with no section, so its
                // panels are never listed and no button row is shown.
                rightPanel.removeAll();
                rightPanel.add(new JPanel(), BorderLayout.CENTER);
            } else {
                /**
                 * We found a binder that matches the current menu id, thus we
                 * need to place all the tabs into the right panel.
                 */
                SectionTabs cBinder = SectionTabs.findByMenuId(mEntry.id.intValue());

                itemList.setListData(cBinder.getPanelNames());
                // Publishes the selected menu id through WizardPanel's static menuNumber.
                WizardPanel.menuNumber = mEntry.id;
                rightPanel.removeAll();

                rightPanel.add(new JScrollPane(itemList), BorderLayout.CENTER);

                // removeAll also dropped the button row, so it is added back below the list.
                rightPanel.add(buttonPanel, BorderLayout.PAGE_END);
            }
        }
        splitPane.setRightComponent(rightPanel);
    }

    // Puts the item list back in place of the wizard
    static void closeEditor() {
        refreshRightPanel();
    }

    /**
     * Mirrors each unnamed, enabled main menu as a level-1 node and each of its non-separator
     * items as a level-2 node that carries the item's id and its original action listeners,
     * building matching Swing menus into menuBar as it goes.
     */
    public MenuTreeNode buildMenuTree() {
        rootNode = new MenuTreeNode(Localizer.translate("Menus", Localizer.STYLE_HTML));

        for (int y = 0; y < Main.frame.getJMenuBar().getMenuCount(); y++) {
            System.out.println("Text: " + Main.frame.getJMenuBar().getMenu(y).getText());
            System.out.println("Name: " + Main.frame.getJMenuBar().getMenu(y).getName());
            // Menus that have a component name, or are disabled, are left out of the editable
            // tree.
            if (Main.frame.getJMenuBar().getMenu(y).getName() == null && Main.frame.getJMenuBar().getMenu(y).isEnabled()) {
                MenuTreeNode newNode = new MenuTreeNode(new MenuEntry(Main.frame.getJMenuBar().getMenu(y).getText(), "JMenu", null, null));
                rootNode.add(newNode);
                JMenu newMenu = ((MenuEntry) newNode.getUserObject()).createMenu();
                menuBar.add(newMenu);
                for (int x = 0; x < Main.frame.getJMenuBar().getMenu(y).getItemCount(); x++) {
                    if (Main.frame.getJMenuBar().getMenu(y).getMenuComponent(x).getClass() != JSeparator.class) {
                        // Lets get all our listeners so we don't lose them!
                        ActionListener[] listeners = Main.frame.getJMenuBar().getMenu(y).getItem(x).getActionListeners();
                        Integer menuId;
                        // Unnamed items take the next number from the shared counter; since the
                        // name is not set, every rebuild gives them new ids.
                        if (Main.frame.getJMenuBar().getMenu(y).getItem(x).getName() == null) {
                            MainFrame.nextMenuNumber = new Integer(MainFrame.nextMenuNumber.intValue() + 1);
                            menuId = MainFrame.nextMenuNumber;
                        } else {
                            // A named item's name must be numeric, or the Integer constructor
                            // throws NumberFormatException and tree building stops.
                            menuId = new Integer(Main.frame.getJMenuBar().getMenu(y).getItem(x).getName());
                        }

                        // When a section exists for this id, its tab name is synced to the item's
                        // current text, so a renamed menu item renames its section too.
                        SectionTabs curBinder = SectionTabs.findByMenuId(menuId.intValue());
                        if (curBinder != null) {
                            System.out.println(curBinder.getTabName() + ", " + Main.frame.getJMenuBar().getMenu(y).getItem(x).getText());
                            if (!curBinder.getTabName().equals(Main.frame.getJMenuBar().getMenu(y).getItem(x).getText())) {
                                curBinder.setTabName(Main.frame.getJMenuBar().getMenu(y).getItem(x).getText());
                                System.out.println("Updated: " + curBinder.getTabName() + ", " + Main.frame.getJMenuBar().getMenu(y).getItem(x).getText());
                            }
                        }
                        MenuTreeNode newItem = new MenuTreeNode(new MenuEntry(Main.frame.getJMenuBar().getMenu(y).getItem(x).getText(), "JMenuItem", menuId, listeners));
                        newNode.add(newItem);
                        // Add the swing menu item to our swing menu
                        newMenu.add(((MenuEntry) newItem.getUserObject()).createMenuItem());
                    }
                }
            }
        }
        return rootNode;
    }

    /**
     * Rebuilds a menu bar from the edited tree: moves the File group over, adds one menu per tree
     * menu with its items, and ends with the main bar's last two menus.
     */
    public JMenuBar buildMenuBar() {
        JMenuBar newBar = new JMenuBar();
        JMenuItem mi = null;

        // getName is called on the first menu without a null check, so that menu must be named.
        // Adding a JMenu to newBar removes it from the main bar, so each getMenu(0) reads the next
        // menu; the four calls move the first four menus.
        if (Main.frame.getJMenuBar().getMenu(0).getName().equals("File")) {
            newBar.add(Main.frame.getJMenuBar().getMenu(0));
            newBar.add(Main.frame.getJMenuBar().getMenu(0));
            newBar.add(Main.frame.getJMenuBar().getMenu(0));
            newBar.add(Main.frame.getJMenuBar().getMenu(0));
        }

        // Items are collected into currentMenu until the walk reaches their parent menu node.
        JMenu currentMenu = new JMenu("");

        // depthFirstEnumeration is post-order: a menu's items come before the menu and the root
        // comes last. Example: root, A with a1 and a2: a1 and a2 go into currentMenu, then A
        // titles it, adds it to the bar and starts a fresh one; the root is skipped.
        Enumeration e = rootNode.depthFirstEnumeration();
        while (e.hasMoreElements()) {
            MenuTreeNode node = (MenuTreeNode) e.nextElement();
            // With MenuTreeNode.isLeaf, level-2 items take this branch and level-1 menus take the
            // other, even a menu with no items.
            if ((node.isLeaf() && (node.getPath().length != 2)) || node.isRoot()) {
                if (!node.isRoot()) {
                    try {
                        mi = ((MenuEntry) node.getUserObject()).createMenuItem();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                    if (currentMenu != null) {
                        currentMenu.add(mi);
                    }
                }
            } else {
                try {
                    // The title is read from a separate JMenu built by createMenu; currentMenu
                    // itself holds the collected items.
                    currentMenu.setText(((MenuEntry) node.getUserObject()).createMenu().getText());
                    newBar.add(currentMenu);
                    currentMenu = new JMenu("");
                } catch (Exception err) {
                    ((MenuEntry) node.getUserObject()).createMenuItem();
                }
            }
        }
        // Both indices are taken before either menu is added, so they count the main bar as it
        // stands after the File group was moved out.
        JMenu edit = Main.frame.getJMenuBar().getMenu(Main.frame.getJMenuBar().getMenuCount() - 2);
        JMenu help = Main.frame.getJMenuBar().getMenu(Main.frame.getJMenuBar().getMenuCount() - 1);
        newBar.add(edit);
        newBar.add(help);

        return newBar;
    }

    /**
     * This handles the various listeners (buttons) clicked on the Menu Editor
     * panel
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // At most one branch runs, chosen by the button's action command; an unmatched command
        // does nothing.
        String command = e.getActionCommand();

        if (rightAddCommand.equals(command)) {
            // if we click the right add button, we'll check what we currently have selected
            // if the menu selected is a depth of 2, we can add content to it

            MenuTreeNode currentNode = (MenuTreeNode) menuTree.getLastSelectedPathComponent();

            // if they haven't selected anything, there isn't anything we can do!
            if (currentNode == null) {
                return;
            } else {
                // Only a menu item (level 2) opens a WizardCardPanel for its id; it replaces the
                // item list until refreshRightPanel or closeEditor puts the list back.
                if (currentNode.getLevel() == 2) {
                    WizardCardPanel newTabPanel;
                    newTabPanel = new WizardCardPanel(((MenuEntry) currentNode.getUserObject()).getId().intValue());

                    splitPane.setRightComponent(newTabPanel);
                }
            }

        } else if (MenuEditorPanel.addCommand.equals(command)) {
            // First, lets find out if we have something selected
            MenuTreeNode currentNode = (MenuTreeNode) menuTree.getLastSelectedPathComponent();

            // if they haven't selected anything, nowhere to add we will run.
            if (currentNode == null) {
                return;
            }

            String nodeName = textField.getText();

            // On a menu (level 1) this adds an item: it takes a new id from the counter, creates a
            // section for it and gives the entry a CardSwitchListener. Example: counter at 41
            // gives the item id 42 and the section id "42".
            if (currentNode.getLevel() == 1) {
                if (nodeName.length() == 0) {
                    JOptionPane.showMessageDialog(this, "You need to type in the name of the menu you would like to add" + "in the space below.");
                    return;
                }

                MainFrame.nextMenuNumber = new Integer(Main.frame.nextMenuNumber.intValue() + 1);

                // The section is created under the same id as the menu entry below, as a string.
                new SectionTabs(Main.frame.nextMenuNumber.toString(), nodeName);
                CardSwitchListener listener = new CardSwitchListener(this);
                ActionListener[] listeners = new ActionListener[1];
                listeners[0] = listener;

                MenuEntry mEntry = new MenuEntry(nodeName, "JMenuItem", Main.frame.nextMenuNumber, listeners);
                currentNode.add(new MenuTreeNode(mEntry));
            } else if (currentNode.getLevel() == 0) {
                if (nodeName.length() == 0) {
                    JOptionPane.showMessageDialog(this, "You need to type in the name of the menu you would like to add" + "in the space below.");
                    return;
                }

                MenuEntry mEntry = new MenuEntry(nodeName, "JMenu", null, null);
                MenuTreeNode newNode = new MenuTreeNode(mEntry);
                newNode.setAllowsChildren(true);
                currentNode.add(newNode);

            }

            // Make sure we see those updates!
            menuTree.updateUI();
        } else if (MenuEditorPanel.copyCommand.equals(command)) {
            // First, lets find out if we have something selected
            MenuTreeNode currentNode = (MenuTreeNode) menuTree.getLastSelectedPathComponent();

            // if they haven't selected anything, nowhere to add we will run.
            if (currentNode == null) {
                return;
            }

            // Make sure they have a menu and not a submenu selected
            String nodeName = "";
            // Copy works only on items (level 2): it asks for a name, builds a new section under a
            // fresh id and copies every panel of the old section into it.
            if (currentNode.getLevel() == 2) {
                nodeName = JOptionPane.showInputDialog(menuTree, "What do you want to name the copy of the menu? It can not be the same as an existing menu.", "");
                // showInputDialog returns null on cancel, so cancel and an empty name are both
                // refused.
                if (nodeName == null || nodeName.length() == 0) {
                    JOptionPane.showMessageDialog(this, "You need to type in a unique section name.");
                    return;
                }
                // The name is checked against existing section tab names, not against menu item
                // texts.
                if (SectionTabs.containsTabName(nodeName)) {
                    JOptionPane.showMessageDialog(this, "You need to type in a unique section name, " + nodeName + " already exists");
                    return;
                }

                MainFrame.nextMenuNumber = new Integer(Main.frame.nextMenuNumber.intValue() + 1);

                SectionTabs copyPanel = new SectionTabs(Main.frame.nextMenuNumber.toString(), nodeName);
                // The copy gets a TitleCardSwitchListener, while items created with Add get a
                // CardSwitchListener.
                TitleCardSwitchListener listener = new TitleCardSwitchListener(this);

                //We need to copy all items from the old panel into the new panel...
                SectionTabs oldPanel = SectionTabs.findByMenuId(((MenuEntry) currentNode.getUserObject()).id.intValue());
                // The copied item must have a section; with none, oldPanel is null and this line
                // throws NullPointerException.
                System.out.println("Copying all the items from " + oldPanel.getTabName());
                for (int x = 0; x < oldPanel.getPanelCount(); x++) {
                    copyPanel.addPanelCopy(oldPanel.getPanel(x));
                }
                // Besides the panels, the copy takes the old section's border color, header
                // background, header font and title font.
                copyPanel.setBorderColor(oldPanel.getBorderColor());
                copyPanel.setHeaderBackgroundColor(oldPanel.getHeaderBackgroundColor());
                copyPanel.setHeaderFont(oldPanel.getHeaderFont());
                copyPanel.setTitleFont(oldPanel.getTitleFont());

                ActionListener[] listeners = new ActionListener[1];
                listeners[0] = listener;
                // The new entry is appended to the end of the same menu as the original.
                MenuEntry mEntry = new MenuEntry(nodeName, "JMenuItem", Main.frame.nextMenuNumber, listeners);
                ((MenuTreeNode) currentNode.getParent()).add(new MenuTreeNode(mEntry));
                menuTree.updateUI();
            } else {
                JOptionPane.showMessageDialog(this, "You can only copy sections (for example, Bathrooms, Bedrooms, etc).");
            }

        } else if (MenuEditorPanel.rightRemoveCommand.equals(command)) {
            // check which panel is selected in the list before removing it
            if (itemList.getSelectedIndex() != -1) {
                // selectedNode, not the tree's current selection, decides which section loses the
                // panel.
                MenuEntry mEntry = (MenuEntry) selectedNode.getUserObject();
                if (!mEntry.type.equals("JMenuItem")) {
                    return;
                }
                SectionTabs currentTabs = SectionTabs.findByMenuId(mEntry.id.intValue());
                if (currentTabs != null) {
                    // A selected index at or beyond getTabCount is ignored.
                    if (itemList.getSelectedIndex() < currentTabs.getTabCount()) {
                        Object[] options = {Localizer.translate("Yes", Localizer.STYLE_PLAIN),
                            Localizer.translate("No", Localizer.STYLE_PLAIN),
                            Localizer.translate("Cancel", Localizer.STYLE_PLAIN)};
                        int n = JOptionPane.showOptionDialog(Main.frame,
                                Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN) + " " + currentTabs.getPanel(itemList.getSelectedIndex()).getPanelName() + "?",
                                Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN),
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.PLAIN_MESSAGE,
                                null,
                                options,
                                options[0]);
                        // Only Yes (index 0) removes; No, Cancel or closing the dialog (-1) keep
                        // the panel. This call and move pass true as the second argument, while
                        // moveItem passes false.
                        if (n == 0) {
                            currentTabs.removePanel(itemList.getSelectedIndex(), true);
                            // Reloads the list so its indexes match the shortened section.
                            refreshRightPanel();
                        }
                    }
                }
            }
        } else if (MenuEditorPanel.removeCommand.equals(command)) {
            // First, lets find out if we have something selected
            MenuTreeNode currentNode = (MenuTreeNode) menuTree.getLastSelectedPathComponent();

            // if they haven't selected anything, nowhere to add we will run.
            if (currentNode == null) {
                return;
            }

            // if we have something selected, we need to check it's menu depth
            int n = 1;
            // n starts at 1, so when no dialog is shown nothing is removed; this covers the root
            // and any menu that still has items.
            if ((currentNode.isLeaf() && (currentNode.getPath().length != 2)) || currentNode.isRoot()) {
                if (!currentNode.isRoot()) {
                    String menuName = ((MenuEntry) currentNode.getUserObject()).getName();
                    Object[] options = {Localizer.translate("Yes", Localizer.STYLE_PLAIN),
                        Localizer.translate("No", Localizer.STYLE_PLAIN),
                        Localizer.translate("Cancel", Localizer.STYLE_PLAIN)};
                    n = JOptionPane.showOptionDialog(Main.frame,
                            Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN) + " " + menuName + "?",
                            Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.PLAIN_MESSAGE,
                            null,
                            options,
                            options[0]);
                }
            } else {
                // a menu can only be removed once it has no items left
                if (currentNode.getChildCount() > 0) {
                    JOptionPane.showMessageDialog(this, "This menu still has items in it. If you "
                            + "would like to delete it you must delete all the items within it first");
                } else {
                    String menuName = ((MenuEntry) currentNode.getUserObject()).getName();
                    Object[] options = {Localizer.translate("Yes", Localizer.STYLE_PLAIN),
                        Localizer.translate("No", Localizer.STYLE_PLAIN),
                        Localizer.translate("Cancel", Localizer.STYLE_PLAIN)};
                    n = JOptionPane.showOptionDialog(Main.frame,
                            Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN) + " " + menuName + "?",
                            Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN),
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.PLAIN_MESSAGE,
                            null,
                            options,
                            options[0]);
                }
            }

            // YES_OPTION is 0, which matches the index of the Yes label in options.
            if (n == JOptionPane.YES_OPTION) {
                // The node is detached from the tree first; for an item, its section is then
                // dropped by id, while a menu has no section to drop.
                currentNode.removeFromParent();

                if (((MenuEntry) currentNode.getUserObject()).type.equals("JMenu")) {
                    System.out.println("Trying to remove a JMenu");
                } else {
                    System.out.println("Class Type: " + ((MenuEntry) currentNode.getUserObject()).type);
                    // The id must be non-null here, which holds for items from buildMenuTree, Add
                    // and Copy.
                    SectionTabs.removeByMenuId(((MenuEntry) currentNode.getUserObject()).getId().intValue());
                }

                // Make sure we see those updates!
                menuTree.updateUI();
            }
        } else if (MenuEditorPanel.moveCommand.equals(command)) {
            MenuTreeNode currentNode = (MenuTreeNode) menuTree.getLastSelectedPathComponent();
            if (currentNode == null) {
                return;
            }
            // A path of length 3 (root, menu, item) means an item is selected; otherwise nothing
            // can be moved.
            if (currentNode.getPath().length != 3) {
                //if the tab isnt selected, we cant move anything
                return;
            }

            // Nothing happens unless a panel is selected in the item list.
            if (itemList.getSelectedIndex() > -1) {
                //Create the move panel
                JPanel p = new JPanel();
                p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
                String[] choices = {"Move", "Copy"};

                // create the move options dropbox
                JComboBox cb = new JComboBox(choices);
                p.add(new JLabel("Select what you want to do with this tab"));
                p.add(cb);
                p.add(new JLabel(" "));

                // create the tab locations dropbox
                JComboBox tb = new JComboBox(SectionTabs.getPaneNames());
                p.add(new JLabel("Select the new location to move this tab"));
                p.add(tb);

                Object[] options = {"OK", "Cancel"};

                int choice = JOptionPane.showOptionDialog(this,
                        p,
                        "Move Panel",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.PLAIN_MESSAGE,
                        null, options, options[0]);

                // OK is index 0 in options, the same value as OK_OPTION; Cancel or closing the
                // dialog leaves everything unchanged.
                if (choice == JOptionPane.OK_OPTION) {
                    // Get the tabbinder for our destination
                    SectionTabs newtabbedPane = SectionTabs.getPane(tb.getSelectedIndex() - 1);
                    // The destination is fetched with the combo index minus one, so entry 1 maps
                    // to pane 0 and choosing entry 0 passes -1.
                    System.out.println("Newtabbedpane size: " + newtabbedPane.getPanelCount() + " name: " + newtabbedPane.tabName);

                    SectionTabs currentPane = SectionTabs.findByMenuId(((MenuEntry) currentNode.getUserObject()).getId().intValue());
                    // Comparing pane ids prevents moving or copying a panel into its own section.
                    if (newtabbedPane.getPaneID().equals(currentPane.getPaneID())) {
                        //You cant move or copy a panel within the same tab
                        JOptionPane.showMessageDialog(this, "You can't move or copy a tab within the same section", "Hold On!", JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    System.out.println("currentpane size: " + currentPane.getPanelCount() + " name: " + currentPane.tabName);
                    System.out.println("Selected Panel: " + itemList.getSelectedIndex());

                    // Copy the selected panel into the destination
                    newtabbedPane.addPanelCopy(currentPane.getPanel(itemList.getSelectedIndex()));
                    // Index 0 is Move: the copy already added to the destination stays and the
                    // original is removed, while Copy keeps both. Either way the new panel is the
                    // destination's last one, whose name the message shows.
                    if (cb.getSelectedIndex() == 0) {
                        // Remove the panelholder from our old location
                        currentPane.removePanel(itemList.getSelectedIndex(), true);

                        // Reloads the list so its indexes match the source section without the
                        // moved panel.
                        refreshRightPanel();

                        JOptionPane.showMessageDialog(this, newtabbedPane.getPanel(newtabbedPane.getPanelCount() - 1).panelName + " has been moved");

                    } else {
                        refreshRightPanel();
                        JOptionPane.showMessageDialog(this, newtabbedPane.getPanel(newtabbedPane.getPanelCount() - 1).panelName + " has been copied");
                    }
                }
            }

        }
    }

    /**
     * buildMenuBar runs against the frame's current bar, moving its File group and last two menus
     * into the new bar, before the new bar replaces it as both MainFrame.menuBar and the frame's
     * menu bar.
     */
    public void updateMainMenuBar() {
        MainFrame.menuBar = buildMenuBar();
        Main.frame.setJMenuBar(MainFrame.menuBar);
        Main.frame.getJMenuBar().updateUI();
        System.out.println("Main frame menubar items: " + Main.frame.getJMenuBar().getMenuCount());
    }

    /**
     * Reorders one panel within the selected section by removing it at sourceIndex and inserting
     * it at targetIndex. Because the removal comes first, targetIndex counts positions in the
     * shortened list: with five panels, moving source 1 to target 3 inserts into the four-panel
     * list at index 3.
     */
    final void moveItem(int targetIndex, int sourceIndex) {
        try {
            // A list selection is required even though the indexes come from the arguments; with
            // none, only refreshRightPanel runs.
            if (itemList.getSelectedIndex() != -1) {
                MenuEntry mEntry = (MenuEntry) selectedNode.getUserObject();
                if (mEntry.type.equals("JMenuItem")) {
                    SectionTabs currentTabs = SectionTabs.findByMenuId(mEntry.id.intValue());
                    if (currentTabs != null) {
                        PanelGroup sGroup = currentTabs.getPanel(sourceIndex);

                        currentTabs.removePanel(sourceIndex, false);

                        currentTabs.insertPanel(sGroup, targetIndex);
                    }
                }
            }
            refreshRightPanel();
        } catch (Exception err) {
            // Any exception, such as a bad index or a null selectedNode, is printed rather than
            // passed to the caller, and a failure before the refresh skips it.
            err.printStackTrace();
        }
    }
}
