/*
 * Shows a list of comment strings in Swing, lets the user pick some, and joins the picks into
 * plain text or into an iText Phrase, using the chosen separator and an optional leading
 * description. Each panel registers itself in a static list at construction, and the static
 * lookups search that list by id or by the name qualified with its tab. The panel state moves into
 * and out of SelectionPanelInfo and SelectionPanelTableInfo objects, and mergeFromInfo folds an
 * imported selection into the items already present. Editing controls are built lazily by
 * setEditing(true), so the separator combo and description field stay null until that first call.
 * The panel sizes its list when it is added to a visible hierarchy.
 */
package obnolin;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class CommentSelectionPanel extends JPanel implements AncestorListener{
    
    /**
     * Replaced by the constructor with a list backed directly by materialTypes, so later edits to
     * that vector show up in the list.
     */
    public JList materialList = new JList();
    /**
     * Holds the comment strings in display order; selection indices from the list index into this
     * vector.
     */
    Vector materialTypes = new Vector();   
    /**
     * Created on the first setEditing(true) call and reused afterwards; it supplies the buttons,
     * combo and field below.
     */
    SectionItemPanel editDialog;
    JPanel contentPanel = new JPanel(new BorderLayout());
    JPanel separatorPanel = new JPanel(new BorderLayout()); 
    /**
     * Bare name without a prefix; fullPanelName adds the tab name to it once updatePanelName finds
     * a SectionTabs ancestor.
     */
    String panelName = new String();
    String fullPanelName = new String();
    JScrollPane listScroller;
    /**
     * Static counter shared by all panels, bumped on each ancestorAdded call.
     */
    static int instanceCount = 0;
    JComboBox separatorCombo;
    JTextField descriptionField;
    /**
     * Fallback text used while descriptionField does not exist yet; getDescription prefers the
     * live field once it does.
     */
    String description = "Materials:";
    JButton deleteButton;
    JButton moveUpButton;
    JButton moveDownButton;
    JButton sortButton;
    JButton addButton;
    private JLabel nameLabel = new JLabel();
    String defaultSeparatorName = "Comma";
    /**
     * Index into the separator table in getSeparatorString, from 0 to 5.
     */
    int separatorChoice = 0;
    int panelId = 0;
    /**
     * Combo boxes currently embedded in a text pane, kept in step with deletions by
     * handleDeleteKey.
     */
    ArrayList<PositionComboBox> comboBoxes = new ArrayList<PositionComboBox>();
    Date lastClickTime = new Date();
    /**
     * Every constructed panel is appended here by the base constructor, and the static lookups
     * scan it.
     */
    public static List allPanels = new ArrayList();
    public static List auxPanels = new ArrayList();
    
    
    /**
     * Linear scan that returns the first registered panel with this id, or null if none has it.
     */
    public static CommentSelectionPanel getPanelById(int id) {
        for(int i=0; i<allPanels.size(); i++ ) {
            if(((CommentSelectionPanel)allPanels.get(i)).panelId == id) {
                return ((CommentSelectionPanel)allPanels.get(i));
            }
        }
        return null;
        
        
    }
    
    /**
     * The result always starts with an empty string, so n selected items yield a list of size n +
     * 1; each item has list names and colour markers stripped.
     */
    public ArrayList getSelectedValuesList() {
        ArrayList selected = new ArrayList();
        selected.add("");
        Object selObject[] = materialList.getSelectedValues();
        for (int i=0; i<selObject.length; i++) {
            selected.add(Localizer.removeNarrativeColor(NarrativeUtil.stripListNames(selObject[i].toString())));
        }
        
        return selected;
    }
    
        /**
         * Compares against getPanelName, which is the tab-qualified full name, so a bare short
         * name matches only if no prefix was ever applied.
         */
        public static boolean hasPanelNamed(String panelName) {
            
            for(int i=0; i<allPanels.size(); i++ ) {
                if(((CommentSelectionPanel) allPanels.get(i)).getPanelName().equals(panelName)) {
                    System.out.println(((CommentSelectionPanel) allPanels.get(i)).getPanelName() + " equal to " + panelName);
                    return true;
                } else {
                    System.out.println(((CommentSelectionPanel) allPanels.get(i)).getPanelName() + " not equal to " + panelName);
                }
        }
            
        return false;
    }
        
        /**
         * Like hasPanelNamed, but a panel whose id equals the given id does not count, so a panel
         * can check its own name without matching itself.
         */
        public static boolean hasDuplicatePanelName(String panelName, int id) {
            
            for(int i=0; i<allPanels.size(); i++ ) {
                CommentSelectionPanel panel = (CommentSelectionPanel)allPanels.get(i);
                if(panel.getPanelName().equals(panelName)) {
                    
                    if(panel.panelId != id)
                    {
                    System.out.println(((CommentSelectionPanel) allPanels.get(i)).getPanelName() + " equal to " + panelName);
                    return true;
                    }
                } else {
                    System.out.println(((CommentSelectionPanel) allPanels.get(i)).getPanelName() + " not equal to " + panelName);
                }
        }
            
        return false;
    }
        
    public int getSeparatorChoice() {
        return separatorChoice;
    }
    
    /**
     * Updates the visible label and then tries at once to rebuild the qualified name from the
     * current parent chain.
     */
    public void setPanelName(String panelName) {
        this.panelName = panelName;
        nameLabel.setText(this.panelName);
        this.updatePanelName();
    }
    
    public String getPanelName() {
        return fullPanelName;
    }
    
    /**
     * Reads the live text field once editing has been opened; before that it returns the stored
     * description.
     */
    public String getDescription() {
        if(descriptionField != null) {
            return descriptionField.getText();
        }
        return description;
    }
    
    
    
    /**
     * Uses the label text, which is the short name, not the tab-qualified one.
     */
    public DPSPInfo toDpspInfo() {
        DPSPInfo panelInfo = new DPSPInfo(nameLabel.getText(), panelId, false);
        return panelInfo;
    }
    
    /**
     * Maps the choice to 0 ", ", 1 a spaced bullet, 2 ". ", 3 a newline, 4 a newline plus bullet,
     * 5 a blank line; any other value falls back to ", ".
     */
    public String getSeparatorString() {
        String separator = ", ";
        if(separatorChoice == 0) {
            separator = ", ";
        } else if(separatorChoice == 1) {
            separator = " " + "\u2022" + " ";
        } else if(separatorChoice == 2) {
            separator = ". ";
        } else if(separatorChoice == 3){
            separator = "\n";
        } else if(separatorChoice == 4) {
            separator = "\n" + "\u2022" + " ";
        } else if(separatorChoice == 5) {
            separator = "\n\n";
        }
        
        return separator;
    }
    
    /**
     * The name is refreshed first so the stored info carries the tab prefix of wherever the panel
     * now sits.
     */
    public SelectionPanelTableInfo toTableInfo() {
        
        updatePanelName();
        
        // Passes the vector itself, not a copy, along with the separator, description and id.
        SelectionPanelTableInfo panelInfo = new SelectionPanelTableInfo(materialTypes, fullPanelName, separatorChoice, this.getDescription(), this.panelId );
        
        return panelInfo;
    }
    
    public SelectionPanelInfo toSelectionInfo() {
        
        updatePanelName();
        
        // Same as toTableInfo but also records which indices are selected.
        SelectionPanelInfo panelInfo = new SelectionPanelInfo(materialTypes, materialList.getSelectedIndices(), fullPanelName, separatorChoice, this.getDescription(), this.panelId );
        
        return panelInfo;
    }
    
    /**
     * Loads the vector before setting the selected indices, because the indices refer to positions
     * in the new data.
     */
    public void loadFromInfo(SelectionPanelInfo info) {
        materialTypes = info.getMaterialTypesVector();
        materialList.setListData(materialTypes);
        materialList.setSelectedIndices(info.getSelectedIndices());
        separatorChoice = info.getSeparatorChoice();
        // The combo and field exist only after setEditing(true), so they are updated only when
        // present; the stored values are used later when they are built.
        if(separatorCombo != null) {
            System.out.println("SeparatorComboBox was not null");
            separatorCombo.setSelectedIndex(separatorChoice);
        }
        
        description = info.getDescription();
        // A single space is read back as an empty description.
        if(description.equals(" ")) {
            description = "";
        }
        if(descriptionField != null) {
            System.out.println("DescriptionField was not null");
            descriptionField.setText(description);
        }
        
        panelId = info.getId();

        // An id of 0 means none was assigned; the shared counter in MainFrame gives the next
        // number and is then incremented.
        if(panelId == 0)
        panelId = MainFrame.nextSelectionPanelNumber++;
    }
    
    /**
     * When the panel is empty the imported data is taken as it is; otherwise each imported
     * selected item either replaces a matching existing item or is appended, and is selected in
     * both cases.
     */
    public void mergeFromInfo(SelectionPanelInfo info) {
        System.out.println("MaterialTypesVector Size for " + this.getPanelName() + " is: " + materialTypes.size());
        if(materialTypes.size() == 0) {
            
            materialTypes = info.getMaterialTypesVector();
            materialList.setListData(materialTypes);
            materialList.setSelectedIndices(info.getSelectedIndices());
        } else {
            
            //Load the info to merge in
            int[] selectedIndices = info.getSelectedIndices();
            
            System.out.println("Selected Indices Size: "+ selectedIndices.length );
            
                        
            //For each item in the selected info
            //Change selected to new imported one if the same
            //Else add to list view
            for(int i=0; i < selectedIndices.length; i++) {
                
                boolean matchFound = false;
                
                // The item text is quoted so it is matched literally; the steps below open gaps in
                // the quoting for parts that may differ.
                String selItem = Pattern.quote((String)info.getMaterialTypesVector().get(selectedIndices[i]));

                // For an item holding a list section, the span from "::" to ">>" becomes a
                // wildcard group, so for example "Wall <<colors::red>>" becomes a pattern that
                // also matches "Wall <<colors::blue>>".
                if(selItem.contains("<<"))
                {
                    System.out.println("Comment with List Found: " + selItem);
                    String text = selItem;
                    String pattern = "(::)(.*)(>>)";

                    Pattern aPattern = Pattern.compile(pattern);
                    Matcher aMatcher = aPattern.matcher(text);

                    // Print out the match positions
                    while (aMatcher.find())
                    {
                        System.out.print("Start index: " + aMatcher.start());
                        System.out.print(" End index: " + aMatcher.end() + " ");
                        System.out.println("Matcher group: " + aMatcher.group());
                    }

                    // The replacement ends the literal quote, adds the group (::)(.*)(>>) and
                    // reopens the quote; quoteReplacement keeps the backslashes from being read as
                    // group references.
                    selItem = aMatcher.replaceAll(Matcher.quoteReplacement("\\E(::)(.*)(>>)\\Q"));
                    System.out.println("Comment with Pattern: " + selItem);
                }
                
                for(int j=0; j < materialTypes.size(); j++) {
                    
                    
                    System.out.println("i:" + selItem);
                    
                    //Convert brackets to any char
                    selItem = selItem.replace("[", "\\E.\\Q").replace("]", "\\E.\\Q");
                    
                    System.out.print("i2:" + selItem + ", " + (String)materialTypes.get(j));
                    
                    // The first existing item that fully matches is overwritten with the imported
                    // text and its selection is added; break stops any later item from also being
                    // taken.
                    if( ((String)materialTypes.get(j)).matches(selItem) ) 
                    {
                            System.out.println("Yes, they match!");
                            materialTypes.setElementAt((String)info.getMaterialTypesVector().get(selectedIndices[i]), j );
                            materialList.addSelectionInterval(j, j);
                            matchFound = true;
                            break;
                       
                    } 
                    else 
                    {
                        System.out.println(", No match");
                    }
                
                }
                
                // With no match, the imported item is appended and the new last row is selected.
                if(matchFound == false)
                {
                    materialTypes.add((String)info.getMaterialTypesVector().get(selectedIndices[i]));
                    
                    
                    materialList.addSelectionInterval(materialTypes.size() - 1, materialTypes.size() - 1);
                    
                }
            }
        }
            
            
        
        // The list reads the vector directly, and changes made to the vector fire no list events,
        // so the UI is refreshed here.
        materialList.updateUI();
        
        
    }
    
    /**
     * Same as loadFromInfo except that no selection is restored, since table info carries none.
     */
    public void loadFromTableInfo(SelectionPanelTableInfo info) {
        materialTypes = info.getMaterialTypesVector();
        materialList.setListData(materialTypes);        
        separatorChoice = info.getSeparatorChoice();
        if(separatorCombo != null) {
            System.out.println("SeparatorComboBox was not null");
            separatorCombo.setSelectedIndex(separatorChoice);
        }
        
        description = info.getDescription();
        // Written with the literal first, so a null description does not throw here.
        if(" ".equals(description)) {
            description = "";
        }
        if(descriptionField != null) {
            System.out.println("DescriptionField was not null");
            descriptionField.setText(description);
           
        }
        
        panelId = info.getId();

        if(panelId == 0)
        panelId = MainFrame.nextSelectionPanelNumber++;
    }
    
    /**
     * The list is backed by the given vector itself, so the caller's later changes to it show up
     * in this panel.
     */
    public void setMaterialTypes(Vector materialTypesInput) {
        materialTypes = materialTypesInput;
        materialList.setListData(materialTypes);
    }
    
    /**
     * Looks two, three and then four levels up for a SectionTabs and puts its tab name in front of
     * the short name; if none is found the earlier full name is kept.
     */
    public void updatePanelName() {
        if(panelName.length() > 0) {
            try {
                if(this.getParent().getParent() instanceof SectionTabs) {
                    fullPanelName = ((SectionTabs)this.getParent().getParent()).getTabName() + panelName;
                } else if(this.getParent().getParent().getParent() instanceof SectionTabs) {
                    fullPanelName = ((SectionTabs)this.getParent().getParent().getParent()).getTabName() + panelName;
                } else if(this.getParent().getParent().getParent().getParent() instanceof SectionTabs) {
                    fullPanelName = ((SectionTabs)this.getParent().getParent().getParent().getParent()).getTabName() + panelName;
                } else {
                    System.out.println("Neither are TabbedPane:" + panelName);
            }
            } catch( ClassCastException cce) {
                cce.printStackTrace();
                System.out.println("Exception...");
                System.out.println("Exception Class:" + this.getParent().getParent().getClass());
                
            } catch(NullPointerException npe) {
                System.out.print(panelName + ": ");
                npe.printStackTrace();
                System.out.println("Exception...");
                System.out.println("GetParent:" + (this.getParent() == null ? null : this.getParent().getClass()));
                System.out.println("GetParrnt-GetParent:" + (this.getParent() == null || this.getParent().getParent() == null ? null : this.getParent().getParent().getClass()));
                System.out.println("Exception Class:" + (this.getParent() == null || this.getParent().getParent() == null ? null : this.getParent().getParent().getClass()));
                System.out.println("Set Panel Name to: " + fullPanelName );
            }
            
        } else {
            System.out.println("Selection panel has no name!!");
        }
    }
    
    /**
     * Example: with choice 4, items A and B, and a non-empty description, this gives "\n• A\n• B";
     * with an empty description it gives "• A\n• B", and choice 5 with no description gives
     * "A\n\nB".
     */
    public String getSelectedText() {
        int[] selectedIndices = materialList.getSelectedIndices();
        String text = new String();
        
        //If the separator puts each item on its own line
        if( (separatorChoice == 4 || separatorChoice == 5) && (selectedIndices.length > 0)) {
            //this item starts with description text followed by a new line
            //so it doesn't need a bullet item
            if(getDescription().length() > 0){
                text = getSeparatorString();
            }
            else
            {
                if(separatorChoice == 4) {
                    text = "\u2022" + " ";
                }
            }
        }
        //Add all the selected items to the text
        for(int i=0; i< selectedIndices.length; i++) {
            text = text + Localizer.removeBracketSections(NarrativeUtil.stripListNames(materialTypes.get(selectedIndices[i]).toString()));
            // No separator follows the last item.
            if(i != selectedIndices.length - 1) {
                text = text + getSeparatorString();
            }
        }
        
        return text;
    }
    
    /**
     * Builds the same text as getSelectedText, but as one Chunk per item, and each separator is
     * carried at the front of the next item's chunk.
     */
    public Phrase getSelectedPhrase(Font font) {
        Phrase phrase = new Phrase();
        int[] selectedIndices = materialList.getSelectedIndices();
        String text = new String();
        
        //If the separator puts each item on its own line
        if( (separatorChoice == 4 || separatorChoice == 5) && (selectedIndices.length > 0)) {
            //this item starts with description text followed by a new line
            //so it doesn't need a bullet item
            if(getDescription().length() > 0){
                text = getSeparatorString();
            }
            else
            {
                if(separatorChoice == 4) {
                    text = "\u2022" + " ";
                }
            }
        }
        
        //Add all the selected items to the text
        for(int i=0; i< selectedIndices.length; i++) {
            text = text + Localizer.removeBracketSections(NarrativeUtil.stripListNames(materialTypes.get(selectedIndices[i]).toString()));
            
            // A chunk whose text holds "||" is drawn in the template's damage font, coloured from
            // its marker, with the marker removed; other chunks use the given font.
            if(text.contains("||")) {
                com.lowagie.text.Font materialFont = MainFrame.templateInfo.getDamageNormalFont().getITextFont();
                             // This sets the colour on the font object returned by the template,
                             // and that font is reused for each coloured chunk.
                             materialFont.setColor(Localizer.getNarrativeColor(text));
                             phrase.add(new Chunk(Localizer.removeNarrativeColor(text),materialFont));
            } else {
            
            phrase.add(new Chunk(text, font));
            }
            
            if(i != selectedIndices.length - 1) {
                // The text is reset to just the separator, so the next chunk holds the separator
                // followed by the next item.
                text = getSeparatorString();
            }
        }
        
        return phrase;
    }
    
   
    /**
     * Swaps only the vector entries; since the list reads from the vector, the caller must trigger
     * a repaint or selection update.
     */
    public void swapItems(int i1, int i2) {
        System.out.println("Swapping: (" + i1 + "," + i2 + ")");
        
        Object temp = materialTypes.elementAt(i1);
        materialTypes.set(i1, materialTypes.elementAt(i2));
        materialTypes.set(i2, temp);
        
    }
    
    /**
     * Hiding before the first open does nothing, because no dialog exists yet; this is the case
     * for the constructor's call.
     */
    public void setEditing(boolean editChoice) {
        if(editChoice == false) {
            System.out.println(panelName + " editChoice == false");
            if(editDialog != null) {
            editDialog.setVisible(false);
            }
        } else {
            // The first open builds the editing panel once and attaches each listener once, so
            // later opens only show it again and no listeners are added twice.
            if(editDialog == null) {
                System.out.println(panelName + " does not exist");
                editDialog = new SectionItemPanel();
                deleteButton = editDialog.getDeleteButton();
                moveUpButton = editDialog.getMoveUpButton();
                moveDownButton = editDialog.getMoveDownButton();
                sortButton = editDialog.getSortButton();
                addButton = editDialog.getAddButton();
                
                
                separatorCombo = editDialog.getSeparatorCombo();
                
                editDialog.removeNumberingItems();
                
                
                // The combo and field start from the values stored before they existed, such as
                // those from loadFromInfo.
                separatorCombo.setSelectedIndex(separatorChoice);
                descriptionField = editDialog.getDescriptionField();
                descriptionField.setText(description);

                deleteButton.addActionListener(new DeleteCommentListener(this));
                moveUpButton.addActionListener(new MoveUpListener2(this));
                moveDownButton.addActionListener(new MoveDownListener2(this));
                sortButton.addActionListener(new SortCommentsListener3(this));
                addButton.addActionListener(new AddCommentListener3(this));
                separatorCombo.addActionListener(new PaymentSelectionListener(this));
                
                separatorPanel.add(editDialog,BorderLayout.NORTH);
                editDialog.setVisible(true);

            } else {
                System.out.println(panelName + " already exists");
                editDialog.setVisible(true);
                
            }
        }
    }
    
    public String getShortName() {
        return panelName;
    }
    
    /**
     * Sizes the scroller to the ancestor's size minus 320 wide and 50 high, then sets the cell
     * width so that vertical wrapping makes columns.
     */
    @Override
    public void ancestorAdded(AncestorEvent event) {
        
        Component component = event.getComponent();
        instanceCount++;
        materialList.getVisibleRowCount();
        
        int listScrollerSizeWidth = component.getWidth() - 320;
        int listScrollerSizeHeight = component.getHeight() - 50;
        listScroller.setSize(new Dimension(listScrollerSizeWidth, listScrollerSizeHeight));
        
        int listScrollerPrefWidth = component.getWidth() - 320;
        int listScrollerPrefHeight = component.getHeight() - 50;
        listScroller.setPreferredSize(new Dimension(listScrollerPrefWidth, listScrollerPrefHeight));
        // With a row count of 0 and vertical wrap, JList takes the row count from the available
        // height and wraps into more columns.
        materialList.setVisibleRowCount(0);
        
         // With no default column count, cells take half the width when there are more items than
         // the list height divided by 17, else the full width; for example, a height of 170 gives
         // 10, so 12 items give half width.
         if(MainFrame.templateInfo.getSelectionPanelDefaultNumColumns() == 0) {
            if(materialList.getModel().getSize() > (materialList.getHeight())/17)
            {
                materialList.setFixedCellWidth(materialList.getWidth()/2);
                System.out.println("New Fixed Cell Selection Width When Lots of Items: " + materialList.getWidth());
            }
            else
            {
                materialList.setFixedCellWidth(materialList.getWidth());
                System.out.println("New Fixed Cell Selection Width When Few Items: " + materialList.getWidth());
            }
         } else {
            
            System.out.println("Size of SelectionListScroller " +  listScroller.getWidth());
            System.out.println("Before List Width: " +  materialList.getWidth());
            // Otherwise the scroller width is split evenly among the configured number of columns.
            materialList.setFixedCellWidth(listScroller.getWidth()/MainFrame.templateInfo.selectionPanelDefaultNumColumns);
            System.out.println("After List Width: " +  materialList.getWidth());
            System.out.println("Fixed Cell Width: " +  materialList.getFixedCellWidth());
         }
         
         this.revalidate();
         this.repaint();
        
    }
    
    @Override
    public void ancestorRemoved(AncestorEvent event) {
    }
    
    @Override
    public void ancestorMoved(AncestorEvent event) {
    } 
    
    
    
    /**
     * Runs the base constructor first, then overrides the id, description and separator, so these
     * values are in place before setEditing(true) builds the editing panel.
     */
    public CommentSelectionPanel(int visibleRows, int selectionWidth, int sectionHeight, String name, String descriptionInput, int separatorChoice, int id) {
        this(visibleRows, selectionWidth, sectionHeight, name);
        
        this.panelId = id;
        description = descriptionInput;
        this.separatorChoice = separatorChoice;
        
        
        
    }
    
    /**
     * Takes the separator from the template's default rather than from an argument.
     */
    public CommentSelectionPanel(int visibleRows, int selectionWidth, int sectionHeight, String name, int id) {
        this(visibleRows, selectionWidth, sectionHeight, name);
        
        this.panelId = id;
        this.separatorChoice = MainFrame.templateInfo.getSelectionPanelDefaultSeparator();
        
        
    }
    
    /**
     * Registers the panel in allPanels and listens for its own ancestor events, so sizing happens
     * when it is shown.
     */
    public CommentSelectionPanel(int visibleRows, int selectionWidth, int sectionHeight, String name) {
        
        this.setLayout(new BorderLayout());
        this.setMinimumSize(new Dimension(0, 150));
        
        this.addAncestorListener(this);
        allPanels.add(this);
        
        panelName = name;
        // Replaces the field's first list with one backed by materialTypes.
        materialList = new JList(materialTypes);
        materialList.setCellRenderer(new ColorCellRenderer2());
        materialList.setDragEnabled(false);
        ArrayListTransferHandler arrayHandler = new ArrayListTransferHandler(this);
        materialList.setTransferHandler(arrayHandler);
        nameLabel = new JLabel(name, SwingConstants.CENTER);
        
        CommentEditListener2 editListener = new CommentEditListener2(this);
        materialList.addMouseListener(editListener);
        // Listeners and models get this panel so they can reach its items and state.
        materialList.setSelectionModel(new ThrottledSelectionModel2(this));
        materialList.addMouseMotionListener(new NarrativeTooltipMotionListener(this));
        materialList.setVisibleRowCount(visibleRows);
        materialList.setLayoutOrientation(JList.VERTICAL_WRAP);
        listScroller = new JScrollPane(materialList);
        // The 2 and 102 pixel additions leave room for the 100-pixel separator panel on the west
        // side.
        listScroller.setPreferredSize(new Dimension(selectionWidth + 2, sectionHeight));
        // No dialog exists yet, so this call only logs and does nothing else.
        setEditing(false);
        separatorPanel.setPreferredSize(new Dimension(100, 150));
        contentPanel.add(separatorPanel, BorderLayout.WEST);
        contentPanel.add(listScroller, BorderLayout.CENTER);
        contentPanel.setPreferredSize(new Dimension(selectionWidth + 102, sectionHeight));
        JPanel nameLabelPanel = new JPanel(new BorderLayout());
        nameLabelPanel.add(contentPanel, BorderLayout.CENTER);
        
        add(nameLabelPanel, BorderLayout.CENTER);
        add(nameLabel, BorderLayout.NORTH);
        this.setPreferredSize(new Dimension(selectionWidth + 102, sectionHeight));
        
        
        this.setVisible(true);
        this.validate();
              
    }
    
    //Keeps the combo box list in step with combo boxes deleted from the text pane
    void handleDeleteKey(KeyEvent e) {
        // Works out which tracked combo boxes a Delete or Backspace will remove from the text
        // pane, and drops them from comboBoxes.
        Component component;
        JTextPane textPane = (JTextPane)e.getSource();
        // With no range selected, Delete looks just below the caret point and Backspace looks 5
        // pixels to its left, to find the embedded component about to be removed.
        if(textPane.getSelectionStart() == textPane.getSelectionEnd()) {
            if(e.getKeyCode() == e.VK_DELETE) {
                // A missing caret point, a non-container component or a container with no children
                // throws, and it is caught and only logged.
                try {
                Point caretPoint = textPane.getCaret().getMagicCaretPosition();
                
                component = textPane.getComponentAt((int)caretPoint.getX(), (int)caretPoint.getY() + 1);
                if(((Container)component).getComponent(0) instanceof PositionComboBox) {

                    PositionComboBox comboBox = (PositionComboBox) ((Container)component).getComponent(0);
                    comboBoxes.remove(comboBox);
                }
                }catch(Exception ce) {
                    System.out.println("Component other than JComboBox was found");
                }
            } 
            if(e.getKeyCode() == e.VK_BACK_SPACE) {
                
                try {
                Point caretPoint = textPane.getCaret().getMagicCaretPosition();
                
                component = textPane.getComponentAt((int)caretPoint.getX() - 5, (int)caretPoint.getY() + 1);
                if(((Container)component).getComponent(0) instanceof PositionComboBox) {

                    PositionComboBox comboBox = (PositionComboBox) ((Container)component).getComponent(0);
                    
                    comboBoxes.remove(comboBox);
                }
                } catch(Exception ce) {
                    System.out.println("Component other than JComboBox was found");
                }
            }
        } else {
            System.out.println("A range of was selected from " + textPane.getSelectionStart() + "to " + textPane.getSelectionEnd());
            if(e.getKeyCode() == e.VK_DELETE || e.getKeyCode() == e.VK_BACK_SPACE) {
                System.out.println("Trying to delete a range ");
                // Removes each tracked combo whose document offset lies in the selection, ends
                // included; the index advances only when nothing is removed, because a removal
                // shifts later entries down.
                for(int i=0; i<comboBoxes.size();) {
                    
                    int doccomp1 = ((PositionComboBox)comboBoxes.get(i)).getPosition().getOffset();
                    
                    System.out.println("Looking at Position: " + doccomp1);
                    
                    if(textPane.getSelectionStart() <= doccomp1 && doccomp1 <= textPane.getSelectionEnd()) {
                    
                            System.out.println("ComboBox at " + doccomp1 + " is within the range to be deleted");
                            comboBoxes.remove(i);
                        
                    } else {
                        i++;
                    }
            }
          }
        
      }
    }
    
}
