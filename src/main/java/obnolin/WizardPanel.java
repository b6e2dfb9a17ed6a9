/*
 * Provides the shared button bar and collected state for a multi-page wizard that names a group of
 * up to two damage panels and two selection panels on a section tab, then either creates that
 * group or renames an existing one. The public focus listeners copy a JTextField's text into the
 * matching name field whenever that field loses focus. The single button listener dispatches on
 * the clicked button's component name: Next and Back switch cards in the shared CardLayout, Cancel
 * closes the editor, Finish runs allowFinish then createNewPanel, and Update runs allowUpdate then
 * renames the entries of MenuEditorPanel.itemHolder according to panelFormat. Page type, format,
 * menu number, the edited group, the CardLayout and the update flag are static, so all instances
 * share them and they must be set before the buttons are used.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel is for a wizard that creates or updates PanelGroups made of damage panels and selection panels.
 * Depending on the 'format' that is specified, the sub panels set certain variables that specify
 * exactly what needs to be created
 */
public class WizardPanel extends JPanel {
    
    String pageName = "";
    /**
     * The labels come from Localizer, but the constructor gives each button a fixed component
     * name, and the action listener dispatches on that name, so translated text never affects
     * which branch runs.
     */
    JButton cancelButton = new JButton(Localizer.translate("Cancel", Localizer.STYLE_PLAIN));
    JButton backButton = new JButton(Localizer.translate("Back", Localizer.STYLE_PLAIN));
    JButton nextButton = new JButton(Localizer.translate("Next", Localizer.STYLE_PLAIN));
    JButton finishButton = new JButton(Localizer.translate("Done", Localizer.STYLE_PLAIN));
    
    Box buttonBox = new Box(BoxLayout.X_AXIS);
    
    /**
     * Holds the four buttons in the order Cancel, Back, Next, Done and is placed at the bottom of
     * this panel's BorderLayout.
     */
    public JPanel buttonPanel = new JPanel();
    
    String prevPage = "";
    
    /**
     * Card name that Next shows; it is static, so the last setNextPage call on any instance
     * decides where Next goes for every instance.
     */
    static String panelType = "";
    /**
     * Selects which entries Update renames: the digit before DP is the number of damage panels
     * renamed and the digit before SP the number of selection panels, for example "1DP2SP" renames
     * damage panel 0 and selection panels 0 and 1; any other value makes Update rename nothing.
     */
    static String panelFormat = "";
    /**
     * Required by both allowFinish and allowUpdate; it is only ever set from a field's text or to
     * "" by resetFields.
     */
    String tabName = "";
    /**
     * For each of these four names, null means the current format does not use the field and it is
     * skipped by validation and creation, while "" means the field is in use but blank and blocks
     * Finish and Update; the initial values are "", so until resetFields runs all four count as
     * blank.
     */
    String damagePanel1 = "";
    String damagePanel2 = "";
    String selectionPanel1 = "";
    String selectionPanel2 = "";
    //Used to store the menu number that this panel is located on
    static int menuNumber;
    /**
     * Existing group whose panel ids allowUpdate passes to the duplicate-name checks; it must be
     * set through setPanel before Update is pressed with any damage or selection name filled in,
     * or the id lookup dereferences null.
     */
    static PanelGroup panel;
    int tabbedPaneMenuNumber = 0;
    /**
     * Index of the tab in MenuEditorPanel.sectionHolder whose title Update replaces with tabName.
     */
    int tabbedPaneIndex = 0;
    /**
     * One layout instance shared by all wizard pages; Next and Back call show on this panel's
     * grandparent and parent, so those containers must be laid out with this instance for the
     * switch to work.
     */
    static CardLayout wizardLayout = new CardLayout();
    /**
     * Set by allowFinish and allowUpdate when they have already shown a name-in-use dialog, so the
     * button listener can skip its generic fill-out-all-fields message and the user sees one
     * dialog per problem.
     */
    boolean nameExists = false;
    /**
     * True only while the Update branch of the button listener runs; it is set before the checks
     * and cleared after them whatever the outcome.
     */
    static boolean updatingItem = false;
    
    /**
     * The name is captured only when the field loses focus, so the stored value is the text as of
     * the last focus loss; a field that never receives and loses focus leaves its variable
     * unchanged, for example null after resetFields.
     */
    public FocusListener damageField1FocusListener = new FocusListener() {
                
        @Override
        public void focusLost(FocusEvent fe) {
            
            System.out.println("Focus lost performed on damage panel 1");
            // The event source is cast to JTextField, so attaching this listener to any other
            // component type throws ClassCastException on focus loss.
            damagePanel1 = ((JTextField) fe.getSource()).getText();
        }
                
        @Override
        public void focusGained(FocusEvent fe) {
        }
    };
    /**
     * Same capture rule as the first damage field, writing damagePanel2.
     */
    public FocusListener damageField2FocusListener = new FocusListener() {
                
        @Override
        public void focusLost(FocusEvent fe) {
            System.out.println("Focus lost performed on damage panel 2");
            damagePanel2 = ((JTextField) fe.getSource()).getText();
        }
                
        @Override
        public void focusGained(FocusEvent fe) {
        }
    };
    /**
     * Captures the first selection panel name; once set, a non-null value makes it both checked
     * for duplicates and required to be non-empty.
     */
    public FocusListener selectionField1FocusListener = new FocusListener() {
                
        @Override
        public void focusLost(FocusEvent fe) {
            System.out.println("Focus lost performed on selection panel 1");
            selectionPanel1 = ((JTextField) fe.getSource()).getText();
        }
                
        @Override
        public void focusGained(FocusEvent fe) {
        }
    };
    /**
     * Captures the second selection panel name, with the same rules as the first.
     */
    public FocusListener selectionField2FocusListener = new FocusListener() {
                
        @Override
        public void focusLost(FocusEvent fe) {
            System.out.println("Focus lost performed on selection panel 2");
            selectionPanel2 = ((JTextField) fe.getSource()).getText();
        }
                
        @Override
        public void focusGained(FocusEvent fe) {
        }
    };
    /**
     * Captures the tab name, which every format requires to be non-empty.
     */
    public FocusListener tabNameFocusListener = new FocusListener() {
                
        @Override
        public void focusLost(FocusEvent fe) {
            System.out.println("Focus lost performed on Tab Name");
            tabName = ((JTextField) fe.getSource()).getText();
        }
                
        @Override
        public void focusGained(FocusEvent fe) {
        }
    };
    /**
     * Controls all of the navigation events inside the wizard and applies the entered names when updating
     * an existing PanelGroup or creating a new one
     */
    ActionListener buttonActionListener = new ActionListener() {
                
        @Override
        public void actionPerformed(ActionEvent ae) {
            // The source must be a JButton; its component name, not its label, selects the branch
            // below.
            String name = ((JButton) ae.getSource()).getName();
            
            System.out.println("Damage1: " + damagePanel1);
            System.out.println("Damage2: " + damagePanel2);
            System.out.println("Selection 1: " + selectionPanel1);
            System.out.println("Selection 2: " + selectionPanel2);
            
            // The Update path renames an existing group in place; every other name is plain
            // navigation or creation.
            if(name.equals("Update")) {
                updatingItem = true;
                System.out.println("Button name eqals update!");
                // With no item being edited, nothing is renamed and the editor stays open; only
                // the update flag is toggled.
                if(MenuEditorPanel.itemHolder != null) {
                    if(panelFormat.equals("1DP")) {
                        // allowUpdate runs all its checks before returning, so several name-in-use
                        // dialogs can appear for one click.
                        if(allowUpdate()) {
                            System.out.println("Updating 1DP");
                            // Each damage or selection entry is renamed twice, on the panel object
                            // and in the group's name record at the same index, before the group
                            // itself and its tab title take tabName.
                            MenuEditorPanel.itemHolder.getDamagePanel(0).setPanelName(damagePanel1); 
                            MenuEditorPanel.itemHolder.setDamageName(0, damagePanel1);                      
                            MenuEditorPanel.itemHolder.setPanelName(tabName);
                            MenuEditorPanel.sectionHolder.setTitleAt(tabbedPaneIndex, tabName);

                            // The editor closes only after a successful rename; on failure it
                            // stays open so the user can correct the names.
                            MenuEditorPanel.closeEditor();
                        } else {
                            // When nameExists is true, allowUpdate has already shown a name-in-use
                            // dialog, so the remaining failure cause is blank fields and this
                            // message is shown only then.
                            if(!nameExists) {
                                JOptionPane.showMessageDialog(null, "You must fill out all fields before clicking finish!", "Hold on a second!", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    } else if(panelFormat.equals("2DP")) {
                        // Two damage panels: indexes 0 and 1 are renamed from damagePanel1 and
                        // damagePanel2.
                        if(allowUpdate()) {
                            System.out.println("Updating 2DP");
                            MenuEditorPanel.itemHolder.getDamagePanel(0).setPanelName(damagePanel1);
                            MenuEditorPanel.itemHolder.getDamagePanel(1).setPanelName(damagePanel2);
                            MenuEditorPanel.itemHolder.setDamageName(0, damagePanel1);
                            MenuEditorPanel.itemHolder.setDamageName(1, damagePanel2);
                            MenuEditorPanel.itemHolder.setPanelName(tabName);
                            MenuEditorPanel.sectionHolder.setTitleAt(tabbedPaneIndex, tabName);

                            MenuEditorPanel.closeEditor();
                        
                        } else {
                            if(!nameExists) {
                                JOptionPane.showMessageDialog(null, "You must fill out all fields before clicking finish!", "Hold on a second!", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    } else if(panelFormat.equals("1DP1SP")) {
                        // One damage and one selection panel, both at index 0.
                        if(allowUpdate()) {
                            System.out.println("Updating 1DP1SP");
                            MenuEditorPanel.itemHolder.getDamagePanel(0).setPanelName(damagePanel1);
                            MenuEditorPanel.itemHolder.setDamageName(0, damagePanel1);
                            MenuEditorPanel.itemHolder.getSelectionPanel(0).setPanelName(selectionPanel1);
                            MenuEditorPanel.itemHolder.setSelectionName(0, selectionPanel1);
                            MenuEditorPanel.itemHolder.setPanelName(tabName);
                            MenuEditorPanel.sectionHolder.setTitleAt(tabbedPaneIndex, tabName);
                            
                            MenuEditorPanel.closeEditor();
                        } else {
                            if(!nameExists) {
                                JOptionPane.showMessageDialog(null, "You must fill out all fields before clicking finish!", "Hold on a second!", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    } else if(panelFormat.equals("1DP2SP")) {
                        // One damage panel at index 0 and selection panels at indexes 0 and 1.
                        if(allowUpdate()) {
                            System.out.println("Updating 1DP2SP");
                            MenuEditorPanel.itemHolder.getDamagePanel(0).setPanelName(damagePanel1);
                            MenuEditorPanel.itemHolder.setDamageName(0, damagePanel1);
                            MenuEditorPanel.itemHolder.getSelectionPanel(0).setPanelName(selectionPanel1);
                            MenuEditorPanel.itemHolder.setSelectionName(0, selectionPanel1);
                            MenuEditorPanel.itemHolder.getSelectionPanel(1).setPanelName(selectionPanel2);
                            MenuEditorPanel.itemHolder.setSelectionName(1, selectionPanel2);
                            MenuEditorPanel.itemHolder.setPanelName(tabName);
                            MenuEditorPanel.sectionHolder.setTitleAt(tabbedPaneIndex, tabName);

                            MenuEditorPanel.closeEditor();
                        } else {
                            if(!nameExists) {
                                JOptionPane.showMessageDialog(null, "You must fill out all fields before clicking finish!", "Hold on a second!", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    } else if(panelFormat.equals("1SP")) {
                        // Selection-only format with one panel at index 0; no damage entries are
                        // touched.
                        if(allowUpdate()) {
                            MenuEditorPanel.itemHolder.getSelectionPanel(0).setPanelName(selectionPanel1);
                            MenuEditorPanel.itemHolder.setSelectionName(0, selectionPanel1);
                            MenuEditorPanel.itemHolder.setPanelName(tabName);
                            MenuEditorPanel.sectionHolder.setTitleAt(tabbedPaneIndex, tabName);
                            
                            MenuEditorPanel.closeEditor();
                        } else {
                            if(!nameExists) {
                                JOptionPane.showMessageDialog(null, "You must fill out all fields before clicking finish!", "Hold on a second!", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    } else if(panelFormat.equals("2SP")) {
                        // Two selection panels at indexes 0 and 1.
                        if(allowUpdate()) {
                            MenuEditorPanel.itemHolder.getSelectionPanel(0).setPanelName(selectionPanel1);
                            MenuEditorPanel.itemHolder.setSelectionName(0, selectionPanel1);

                            MenuEditorPanel.itemHolder.getSelectionPanel(1).setPanelName(selectionPanel2);
                            MenuEditorPanel.itemHolder.setSelectionName(1, selectionPanel2);
                            MenuEditorPanel.itemHolder.setPanelName(tabName);
                            MenuEditorPanel.sectionHolder.setTitleAt(tabbedPaneIndex, tabName);

                            MenuEditorPanel.closeEditor();
                        } else {
                            if(!nameExists) {
                                JOptionPane.showMessageDialog(null, "You must fill out all fields before clicking finish!", "Hold on a second!", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    }
                }
                // Cleared after every Update click, whether or not the rename happened.
                updatingItem = false;
            } else {
                if(name.equals("Next")) {
                    // The target card name comes from the static panelType, and it is looked up on
                    // the grandparent container, one level higher than Back uses.
                    wizardLayout.show(getParent().getParent(), panelType);
                } else if(name.equals("Cancel")) {
                    System.out.println("Cancelling...");
                    // Cancel does not call resetFields, so the names collected so far remain in
                    // this object.
                    MenuEditorPanel.closeEditor();
                } else if(name.equals("Back")) {
                    // Back always returns to the card named "Start Page" in the direct parent
                    // container.
                    wizardLayout.show(getParent(), "Start Page");
                } else if(name.equals("Finish")) {
                    // Creation happens only when allowFinish passes; on success the names are
                    // cleared by createNewPanel before the editor closes.
                    if(allowFinish()) {
                        createNewPanel();
                        MenuEditorPanel.closeEditor();
                    } else {
                        if(!nameExists) {
                            JOptionPane.showMessageDialog(null, "You must fill out all fields before clicking finish!", "Hold on a second!", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
    };

    /**
     * This initializes the panel with default values
     */
    public WizardPanel() {
        
        setAlignmentX(Component.RIGHT_ALIGNMENT);
        // These names are what the action listener compares against, so they must match its
        // strings exactly; the Done button is named "Finish".
        backButton.setName("Back");
        nextButton.setName("Next");
        cancelButton.setName("Cancel");
        finishButton.setName("Finish");
        
        buttonPanel.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
        new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
        
        cancelButton.setAlignmentX(JButton.RIGHT_ALIGNMENT);
        backButton.setAlignmentX(JButton.RIGHT_ALIGNMENT);
        nextButton.setAlignmentX(JButton.RIGHT_ALIGNMENT);
        finishButton.setAlignmentX(JButton.RIGHT_ALIGNMENT);
        
        cancelButton.setVerticalTextPosition(JButton.CENTER);
        backButton.setVerticalTextPosition(JButton.CENTER);
        nextButton.setVerticalTextPosition(JButton.CENTER);
        finishButton.setVerticalTextPosition(JButton.CENTER);
        
        buttonPanel.add(cancelButton);
        buttonPanel.add(backButton);
        buttonPanel.add(nextButton);
        buttonPanel.add(finishButton);
        
        buttonBox.setAlignmentY(Box.BOTTOM_ALIGNMENT);
        
        // All four buttons share one listener, which tells them apart by component name.
        cancelButton.addActionListener(buttonActionListener);
        backButton.addActionListener(buttonActionListener);
        nextButton.addActionListener(buttonActionListener);
        finishButton.addActionListener(buttonActionListener);
        
        // BorderLayout lets buttonPanel sit at PAGE_END with the page content elsewhere.
        setLayout(new BorderLayout());
        
        // Equal preferred, minimum and maximum sizes pin the panel at 400 by 500 under layouts
        // that respect these hints.
        setPreferredSize(new Dimension(400, 500));
        setMinimumSize(new Dimension(400, 500));
        setMaximumSize(new Dimension(400, 500));
        
        add(buttonPanel, BorderLayout.PAGE_END);
    }

    /**
     * Used to set the format
     */
    public static void setPanelFormat(String format) {
        
        // Static, so the format applies to every WizardPanel until it is set again.
        panelFormat = format;
    }

    /**
     * Used to get the card layout
     *
     * @return A CardLayout that contains all the sub-panels
     */
    public static CardLayout getCardLayout() {
        
        // Returns the single shared layout, so any caller switching cards affects all wizard
        // pages.
        return wizardLayout;
    }

    /**
     * Stores the group whose existing panel ids allowUpdate uses; static, so shared by all
     * instances.
     */
    public static void setPanel(PanelGroup panel) {
        
        WizardPanel.panel = panel;
    }

    /**
     * Used to set the sub-panel that will be shown when the user clicks next
     */
    void setNextPage(String page) {
        
        System.out.println("panel type: " + page);
        // Writes the static panelType, so this instance method changes the Next target for every
        // instance.
        panelType = page;
    }

    /**
     * Used to pass in the menu number that this panel is for
     */
    void setMenuNumber(int number) {
        
        // Writes the static menuNumber, which allowFinish, allowUpdate and createNewPanel use to
        // find the SectionTabs entry through findByMenuId.
        menuNumber = number;
    }

    /**
     * Arguments are in the same order as the buttons appear, Cancel, Back, Next, Finish;
     * revalidate and repaint make the enabled state visible at once.
     */
    void setButtonStatus(boolean cancelStatus, boolean backStatus, boolean nextStatus, boolean finishStatus) {
        
        cancelButton.setEnabled(cancelStatus);
        backButton.setEnabled(backStatus);
        nextButton.setEnabled(nextStatus);
        finishButton.setEnabled(finishStatus);

        buttonPanel.revalidate();
        buttonPanel.repaint();
        
    }

    /**
     * Stored for the page but not read by any code in this class.
     */
    void setPageName(String name) {
        
        pageName = name;
    }

    JButton getCancelButton() {
        
        return cancelButton;
    }

    public JButton getBackButton() {
        
        return backButton;
    }

    public JButton getNextButton() {
        
        return nextButton;
    }

    public JButton getFinishButton() {
        
        return finishButton;
    }

    /**
     * Resets all the fields used to store the information about the current PanelGroup
     */
    void resetFields() {
        // Null marks a field as not in use, so after a reset only fields whose focus listener
        // fires again are validated and passed to addPanel.
        selectionPanel1 = null;
        selectionPanel2 = null;
        damagePanel1 = null;
        damagePanel2 = null;
        // Unlike the panel names, tabName goes back to "" rather than null, so it stays required.
        tabName = "";
    }

    /**
     * Used for checking to make sure that the panel doesn't exist before you try and create one
     */
    boolean allowFinish() {
        // Starts true and is cleared by any failed check; no check returns early, so every
        // conflict gets its own dialog.
        boolean finish = true;
        // Reset on each call so a conflict from an earlier attempt does not hide the blank-fields
        // message.
        nameExists = false;
        System.out.println("Check to see if we are using names that are already in use");
        System.out.println("Menu Number: " + menuNumber);
        System.out.println("Selection Panel: " + selectionPanel1);
        // Only names that are set and non-empty are checked for duplicates; blank ones are handled
        // by the required-field checks further down.
        if(selectionPanel1 != null && !selectionPanel1.equals("")) {
            // Names are made unique per page by prefixing the section tab's name, so tab "Engine"
            // and name "Left" are looked up as "EngineLeft".
            if(CommentSelectionPanel.hasPanelNamed(SectionTabs.findByMenuId(menuNumber).tabName + selectionPanel1)) {
                JOptionPane.showMessageDialog(null, "There is already a selection panel with the name " + selectionPanel1 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        if(selectionPanel2 != null && !selectionPanel2.equals("")) {
            if(CommentSelectionPanel.hasPanelNamed(SectionTabs.findByMenuId(menuNumber).tabName + selectionPanel2)) {
                JOptionPane.showMessageDialog(null, "There is already a selection panel with the name " + selectionPanel2 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        if(damagePanel1 != null && !damagePanel1.equals("")) {
            if(DamagePanel.hasName(SectionTabs.findByMenuId(menuNumber).tabName + damagePanel1)) {
                JOptionPane.showMessageDialog(null, "There is already a damage panel with the name " + damagePanel1 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        if(damagePanel2 != null && !damagePanel2.equals("")) {
            if(DamagePanel.hasName(SectionTabs.findByMenuId(menuNumber).tabName + damagePanel2)) {
                JOptionPane.showMessageDialog(null, "There is already a damage panel with the name " + damagePanel2 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        // A blank tab name fails silently here; the caller shows the generic message because
        // nameExists stays false.
        if(tabName.equals("")) {
            finish = false;
        }
        // A null field is skipped, while an empty one fails, which is how unused fields of the
        // chosen format avoid blocking Finish.
        if(selectionPanel1 != null && selectionPanel1.equals("")) {
            System.out.println("Selectionpanel1 was null or blank");
            finish = false;
        }
        if(selectionPanel2 != null && selectionPanel2.equals("")) {
            System.out.println("Selectionpanel2 was null or blank");
            finish = false;
        }
        if(damagePanel1 != null && damagePanel1.equals("")) {
            System.out.println("DP1 was null or blank");
            finish = false;
        }
        if(damagePanel2 != null && damagePanel2.equals("")) {
            System.out.println("DP2 was null or blank");
            finish = false;
        }
        // Example: damagePanel1 "Left", tabName "Main", others null and no conflicts gives true;
        // making tabName "" gives false with nameExists false.
        return finish;
    }

    /**
     * Used for checking to make sure that the panel doesn't exist before you try and update one
     */
    boolean allowUpdate() {
        // Mirrors allowFinish, but the duplicate checks also receive the id of the existing panel
        // at the same index in panel.
        boolean finish = true;
        nameExists = false;
        System.out.println("Check to see if we are using names that are already in use");
        System.out.println("Menu Number: " + menuNumber);
        System.out.println("Selection Panel: " + selectionPanel1);
        if(selectionPanel1 != null && !selectionPanel1.equals("")) {
            // Passes the panelId of selection panel 0 of the stored group along with the prefixed
            // name.
            if(CommentSelectionPanel.hasDuplicatePanelName(SectionTabs.findByMenuId(menuNumber).tabName + selectionPanel1, panel.getSelectionPanel(0).panelId)) {
                JOptionPane.showMessageDialog(null, "There is already a selection panel with the name " + selectionPanel1 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        if(selectionPanel2 != null && !selectionPanel2.equals("")) {
            // Reads selection panel 1 of the stored group, so it must have a second selection
            // panel whenever selectionPanel2 is non-empty.
            if(CommentSelectionPanel.hasDuplicatePanelName(SectionTabs.findByMenuId(menuNumber).tabName + selectionPanel2, panel.getSelectionPanel(1).panelId)) {
                JOptionPane.showMessageDialog(null, "There is already a selection panel with the name " + selectionPanel2 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        if(damagePanel1 != null && !damagePanel1.equals("")) {
            // Passes the id of damage panel 0 of the stored group along with the prefixed name.
            if(DamagePanel.isNameTaken(SectionTabs.findByMenuId(menuNumber).tabName + damagePanel1, panel.getDamagePanel(0).id)) {
                JOptionPane.showMessageDialog(null, "There is already a damage panel with the name " + damagePanel1 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        if(damagePanel2 != null && !damagePanel2.equals("")) {
            // Reads damage panel 1 of the stored group, so it must have a second damage panel
            // whenever damagePanel2 is non-empty.
            if(DamagePanel.isNameTaken(SectionTabs.findByMenuId(menuNumber).tabName + damagePanel2, panel.getDamagePanel(1).id)) {
                JOptionPane.showMessageDialog(null, "There is already a damage panel with the name " + damagePanel2 + " on the " + SectionTabs.findByMenuId(menuNumber).tabName + " page. You must use a unique name.", "Name in use", JOptionPane.ERROR_MESSAGE);
                finish = false;
                nameExists = true;
            }
        }
        // The same required-field rules as allowFinish follow: "" fails, null is skipped.
        if(tabName.equals("")) {
            finish = false;
        }
        if(selectionPanel1 != null && selectionPanel1.equals("")) {
            System.out.println("Selectionpanel1 was null or blank");
            finish = false;
        }
        if(selectionPanel2 != null && selectionPanel2.equals("")) {
            System.out.println("Selectionpanel2 was null or blank");
            finish = false;
        }
        if(damagePanel1 != null && damagePanel1.equals("")) {
            System.out.println("DP1 was null or blank");
            finish = false;
        }
        if(damagePanel2 != null && damagePanel2.equals("")) {
            System.out.println("DP2 was null or blank");
            finish = false;
        }
        return finish;
    }

    /**
     * Used to actually create the new panel. Finds the correct SectionTab based off the current menu number and then calls
     * addPanel(String[] damagePanelNames, String[] selectionPanelNames, String tabName)
     */
    void createNewPanel() {
        // Only non-null, non-empty names are kept, in field order, so the arrays hold just the
        // panels the chosen format uses.
        ArrayList<String> selectionArray = new ArrayList<String>();
        ArrayList<String> damageArray = new ArrayList<String>();
        
        if(selectionPanel1 != null && !selectionPanel1.equals("")) {
            selectionArray.add(selectionPanel1);
        }
        if(selectionPanel2 != null && !selectionPanel2.equals("")) {
            selectionArray.add(selectionPanel2);
        }
        if(damagePanel1 != null && !damagePanel1.equals("")) {
            damageArray.add(damagePanel1);
        }
        if(damagePanel2 != null && !damagePanel2.equals("")) {
            damageArray.add(damagePanel2);
        }
        
        // Example: damagePanel1 "Left", damagePanel2 null and both selection names null yields one
        // damage name and an empty selection array.
        String[] damagePanelNames = new String[damageArray.size()];
        String[] selectionPanelNames = new String[selectionArray.size()];
        
        // Copies in insertion order, so panel 1 always precedes panel 2 in each array.
        for(int i = 0; i < damageArray.size(); i++) {
            damagePanelNames[i] = damageArray.get(i);
        }
        for(int i = 0; i < selectionArray.size(); i++) {
            selectionPanelNames[i] = selectionArray.get(i);
        }
        
        System.out.println("MenuNumber: " + menuNumber + " tabName: " + tabName);
        System.out.println("Number of damagePanelNames: " + damagePanelNames.length);
        System.out.println("Number of selectionPanelNames: " + selectionPanelNames.length);
        // The group is added to the section tab found from the static menuNumber, with tabName as
        // its title.
        SectionTabs.findByMenuId(menuNumber).addPanel(damagePanelNames, selectionPanelNames, tabName);
        // Clearing afterwards sets the panel names to null, so the next use of the wizard does not
        // carry over this group's names.
        resetFields();
    }
}
