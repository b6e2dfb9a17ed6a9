/*
 * Holds one report section's damage comments in three vectors and turns the chosen ones into
 * report text. damageStatuses feeds the wrapping list of all available comments, and redDamages
 * and blackDamages feed the two selection lists on the right. The build methods join the black
 * items, then the red ones, using the separator style in separatorChoice. They share sectionNumber
 * and itemNumber, so numbering in the red output continues from the black output when the black
 * builder runs first. Every constructed panel is kept in the static allPanels list, which backs
 * lookup by id and by full name. Each time the panel is shown, the ancestor callback re-sizes the
 * lists and rebuilds the photo strip.
 */
package obnolin;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import photo.PhotoStrip;

@SuppressWarnings("serial")
public class DamagePanel extends JPanel implements AncestorListener {

    /**
     * Every constructed panel is appended here by the base constructor, and findById, hasName and
     * isNameTaken search it in insertion order.
     */
    public static List allPanels = new ArrayList();
    public static List unusedPanels = new ArrayList();

    public JList blackList;
    public JList redList;
    public JList damageList;
    public RatingCheckPanel ratingPanel = new RatingCheckPanel();
    public ButtonFactory buttonPanel = new ButtonFactory();

    /**
     * Backing vectors for redList, blackList and damageList; the load methods swap in new vectors
     * and re-point each list at the replacement.
     */
    public Vector redDamages = new Vector();
    public Vector blackDamages = new Vector();
    public Vector damageStatuses = new Vector();
    JScrollPane damageScroll;
    JScrollPane blackScroll;
    JScrollPane redScroll;
    JScrollPane photoScroll;
    JComboBox separatorCombo;
    JTextField descriptionField;
    private JLabel titleLabel = new JLabel();
    JPanel westPanel = new JPanel();

    JPanel ratingHolder = new JPanel();
    JPanel spareHolder = new JPanel();

    /**
     * Has a "ListsBox" card, shown at start, and may also get a "PicturePanel" card for photos
     * when the photo report layout is above 1.
     */
    JPanel cardPanel = new JPanel(new CardLayout());

    SectionItemPanel editorPanel;
    JButton redButton;
    JButton blackButton;
    JButton deleteCommentsButton;
    JButton moveCommentUpButton;
    JButton moveCommentDownButton;
    JButton sortCommentsButton;
    JButton addCommentButton;
    JButton deleteColorCommentsButton;
    JButton moveRedUpButton;
    JButton moveRedDownButton;
    JButton moveUpButton;
    JButton moveDownButton;
    JToggleButton showPhotosToggle;

    /**
     * When true, setEditMode(false) gives ratingHolder a BorderLayout and puts the rating
     * checkboxes at its top.
     */
    boolean ratingsInline = false;

    static String TITLE = "Damage Panel Selection";
    String description = "Observations:";
    String name = new String();
    String fullName = new String();
    String printText = new String();
    /**
     * Filled by buildSeriousParagraph with the red items, where the first item starts with
     * getSeparatorPrefix instead of the full separator; read back through getParagraph.
     */
    Paragraph paragraph = new Paragraph();
    String sectionNumber = new String();
    Box listsBox;
    /**
     * Separator style from 0 to 7, which picks the join text in getSeparatorText and the lead-in
     * in getSeparatorPrefix; any other value falls back to a comma for joins and an empty prefix.
     */
    int separatorChoice = 0;
    /**
     * Running item counter for numbered styles 6 and 7; each builder bumps it once per item, so
     * after n items it is one past the last number used.
     */
    int itemNumber = 0;
    public int id = 0;
    /**
     * PositionComboBox entries that handleKeyDeletion drops when the text around them is deleted.
     */
    ArrayList comboBoxes = new ArrayList();
    Date lastClick = new Date();

    /**
     * Linear scan that returns the first registered panel with this id, or null when none has it.
     */
    public static DamagePanel findById(int searchId)
    {
        for (int i = 0; i < allPanels.size(); i ++)
        {
            if(((DamagePanel)allPanels.get(i)).id == searchId)
            {
                return (DamagePanel)allPanels.get(i);
            }
        }

        return null;
    }

    /**
     * Builds entries for a chooser. Entry 0 is always an empty string, then come the red items,
     * the black items and the damageStatuses entries that contain "[[Caption]]". Example: red [R],
     * black [B], one caption C gives ["", "R", "----------------", "B", "----------------", "C"].
     */
    public ArrayList getDisplayNames()
    {
        ArrayList names = new ArrayList();
        names.add("");
        for (int i = 0; i < this.redDamages.size();i++)
        {
            names.add(Localizer.removeNarrativeColor(NarrativeUtil.stripListNames((String)redDamages.get(i))));
        }

        // The dashed line is added only when at least one red item was added after the leading
        // blank entry.
        if(names.size() > 1) {
            names.add("----------------");
        }

        for (int i = 0; i < this.blackDamages.size(); i ++)
        {
            names.add(Localizer.removeNarrativeColor(NarrativeUtil.stripListNames((String)blackDamages.get(i))));
        }


        int captionCount = 0;
        for(int i = 0; i < this.damageStatuses.size(); i ++)
        {
            String ds = (String)this.damageStatuses.get(i);
            if(ds.contains("[[Caption]]")){

                // captionCount only marks that the first caption was seen, so at most one divider
                // goes in front of the caption group, and only when something besides the blank
                // entry is already listed.
                if(captionCount == 0){
                    if(names.size() > 1){
                        names.add("----------------");
                    }
                    captionCount++;
                }

                names.add(Localizer.removeNarrativeColor(NarrativeUtil.stripListNames((String)this.damageStatuses.get(i))));
            }
        }


        return names;
    }

    /**
     * Same layout and dividers as getDisplayNames, but each entry goes through
     * removeBracketSections before the other two transforms.
     */
    public ArrayList getTranslatedDisplayNames()
    {
        ArrayList names = new ArrayList();
        names.add("");
        for (int i = 0; i < this.redDamages.size();i++)
        {
            names.add(Localizer.removeNarrativeColor(NarrativeUtil.stripListNames(Localizer.removeBracketSections((String)redDamages.get(i)))));
        }

        if(names.size() > 1) {
            names.add("----------------");
        }

        for (int i = 0; i < this.blackDamages.size(); i ++)
        {
            names.add(Localizer.removeNarrativeColor(NarrativeUtil.stripListNames(Localizer.removeBracketSections((String)blackDamages.get(i)))));
        }

        int captionCount = 0;
        for(int i = 0; i < this.damageStatuses.size(); i ++)
        {
            String ds = (String)this.damageStatuses.get(i);
            if(ds.contains("[[Caption]]")){

                if(captionCount == 0){
                    if(names.size() > 1){
                        names.add("----------------");
                    }
                    captionCount++;
                }

                names.add(Localizer.removeNarrativeColor(NarrativeUtil.stripListNames(Localizer.removeBracketSections((String)this.damageStatuses.get(i)))));
            }
        }


        return names;
    }

    public int getSeparatorChoice()
    {
        return this.separatorChoice;
    }

    /**
     * Once setEditMode(true) has created the editor, this returns the live text of its description
     * field; before that it returns the stored description.
     */
    public String getDescription()
    {
        if(this.descriptionField != null)
        {
            return descriptionField.getText();
        }
        else
        {
            return this.description;
        }
    }


    /**
     * Returns true as soon as any rating checkbox is selected, and false when none is selected or
     * there are no checkboxes.
     */
    public boolean hasRatingChecked()
    {
        System.out.println("Checking ratings");
        for(int i = 0; i < this.ratingPanel.checkBoxes.length; i ++)
        {
            if(this.ratingPanel.checkBoxes[i].isSelected())
            {
                System.out.println("Rating is checked "+ i);
                return true;
            }
        }
        System.out.println("No ratings checked");
        return false;
    }

    /**
     * Stores the short name, shows it in the title and recomputes fullName from the enclosing
     * section tab.
     */
    public void setPanelName(String name)
    {
        this.name = name;
        this.titleLabel.setText(this.name );
        this.updateFullName();

    }

    /**
     * Uses the visible title text, not fullName, so the tab prefix is not included.
     */
    public DPSPInfo getDpspInfo()
    {
        return new DPSPInfo(this.titleLabel.getText(), this.id, true);
    }

    /**
     * Join text placed between items. Styles 6 and 7 put the current sectionNumber and itemNumber
     * into it. Example: style 6 with section "3" and itemNumber 2 gives a newline then "3.2. ".
     */
    public String getSeparatorText()
    {
        String answer = ", ";
        if(separatorChoice == 0)
        {
            answer = ", ";
        }
        else if(separatorChoice == 1)
        {
            answer = " \u2022 ";
        }
        else if(separatorChoice == 2)
        {
            answer = ". ";
        }
        else if(separatorChoice == 3)
        {
            answer = "\n";
        }
        else if(separatorChoice == 4)
        {
            answer = "\n\u2022 ";
        }
        else if(separatorChoice == 5)
        {
            answer = "\n\n";
        }
        else if(separatorChoice == 6)
        {
            answer = "\n" + sectionNumber + "." + itemNumber + ". ";
        }
        else if(separatorChoice == 7)
        {
            answer = "\n\n" + sectionNumber + "." + itemNumber + ". ";
        }

        return answer;
    }


    /**
     * Lead-in for the first item. It matches the join text without its leading comma or newlines,
     * so for example style 4 gives a bullet with a trailing space and style 7 gives "3.1. " for
     * section 3 and item 1.
     */
    public String getSeparatorPrefix()
    {
        String answer = "";
        if(separatorChoice == 0)
        {
            answer = "";
        }
        else if(separatorChoice == 1)
        {
            answer = " \u2022 ";
        }
        else if(separatorChoice == 2)
        {
            answer = "";
        }
        else if(separatorChoice == 3)
        {
            answer = "";
        }
        else if(separatorChoice == 4)
        {
            answer = "\u2022 ";
        }
        else if(separatorChoice == 5)
        {
            answer = "";
        }
        else if(separatorChoice == 6)
        {
            answer = sectionNumber + "." + itemNumber + ". ";
        }
        else if(separatorChoice == 7)
        {
            answer = sectionNumber + "." + itemNumber + ". ";
        }

        return answer;
    }

    /**
     * Recomputes fullName first so the table info carries the name of the tab the panel currently
     * sits in.
     */
    public DamagePanelTableInfo getDamagePanelTableInfo()
    {
        this.updateFullName();
        return new DamagePanelTableInfo(this.damageStatuses, fullName, this.separatorChoice, this.getDescription(), this.id);
    }

    /**
     * Recomputes fullName first, then packs the lists, rating states, separator, description and
     * id for saving or copying.
     */
    public DamagePanelInfo getDamagePanelInfo()
    {
        this.updateFullName();
        return new DamagePanelInfo(this.redDamages, this.blackDamages, this.damageStatuses, this.fullName, this.ratingPanel.getCheckBoxes(), this.separatorChoice, this.getDescription(), this.id);
    }

    /**
     * Compares with each panel's cached fullName, which only changes when updateFullName runs, so
     * a panel moved to another tab keeps its old name here until then.
     */
    public static boolean hasName(String name)
    {
        for(int i = 0; i < allPanels.size(); i ++)
        {
            if(((DamagePanel)allPanels.get(i)).getFullName().equals(name))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Same as hasName but skips the panel with the given id, so a panel checking its own current
     * name is not reported as a clash.
     */
    public static boolean isNameTaken(String name, int id)
    {
        for(int i = 0; i < allPanels.size(); i ++)
        {
            DamagePanel dpTest = (DamagePanel)allPanels.get(i);
            if(dpTest.getFullName().equals(name) && dpTest.id != id)
            {
                return true;
            }
        }

        return false;
    }

    public String getFullName()
    {
        return this.fullName;
    }

    /**
     * Walks up two to six parent levels and prefixes name with the tab name of the first
     * SectionTabs found; if none is found, fullName keeps its old value. An empty name skips the
     * walk entirely.
     */
    public void updateFullName()
    {
        if(this.name.length() > 0)
        {
            try
            {
                // The section tabs sit a varying number of containers above this panel
                if(this.getParent().getParent() instanceof SectionTabs)
                {
                    fullName = ((SectionTabs)(getParent().getParent())).getTabName() + name;
                }
                else if(this.getParent().getParent().getParent() instanceof SectionTabs)
                {
                    fullName = ((SectionTabs)(getParent().getParent().getParent())).getTabName() + name;
                }
                else if(this.getParent().getParent().getParent().getParent() instanceof SectionTabs)
                {
                    fullName = ((SectionTabs)(getParent().getParent().getParent().getParent())).getTabName() + name;
                }
                else if(this.getParent().getParent().getParent().getParent().getParent() instanceof SectionTabs)
                {
                    fullName = ((SectionTabs)(getParent().getParent().getParent().getParent().getParent())).getTabName() + name;
                }
                else if(this.getParent().getParent().getParent().getParent().getParent().getParent() instanceof SectionTabs)
                {
                    fullName = ((SectionTabs)(getParent().getParent().getParent().getParent().getParent().getParent())).getTabName() + name;
                }
            }
            catch(ClassCastException e)
            {
                // Only logs; fullName is left as it was before the call.
                e.printStackTrace();
                System.out.println("Exception...");
                System.out.println("GetParent:" + getParent().getClass());
                System.out.println("Exception Class:" + getParent().getParent().getClass());
            }
            catch(NullPointerException e)
            {
                // Raised when the parent chain is shorter than the level being tested, for example
                // before the panel has been added to a container; fullName stays unchanged.
                System.out.print(this.name + ": ");
                e.printStackTrace();
                System.out.println("Exception...");
                System.out.println("GetParent:" + (getParent() == null ? null : getParent().getClass()));
                System.out.println("GetParent-GetParent:" + (getParent() == null || getParent().getParent() == null ? null : getParent().getParent().getClass()));
                System.out.println("Exception Class:" + (getParent() == null || getParent().getParent() == null ? null : getParent().getParent().getClass()));
            }
        }
        else
        {
            System.out.println("Damage panel has no name!!");
        }
    }

    /**
     * Replaces the comment vector, separator, description and id from saved table info and pushes
     * the separator and description into the editor controls when they exist.
     */
    public void loadTableInfo(DamagePanelTableInfo dpti)
    {
        this.damageStatuses = dpti.getDamageStatusVector();
        this.damageList.setListData(damageStatuses);
        this.separatorChoice = dpti.getSeparatorChoice();

        if(this.separatorCombo != null)
        {
            System.out.println("SeparatorComboBox was not null");
            this.separatorCombo.setSelectedIndex(this.separatorChoice);
        }

        this.description = dpti.getDescription();

        if(this.descriptionField != null)
        {
            System.out.println("DescriptionField was not null");
            descriptionField.setText(description);
        }

        this.id = dpti.getId();
        // A stored id of 0 means no id was assigned, so the next number is taken from MainFrame's
        // counter and the counter is post-incremented, keeping ids unique among panels numbered
        // this way.
        if(this.id == 0)
        {
            this.id = (MainFrame.nextDamagePanelNumber++);
        }

    }

    public void setDamageStatuses(Vector damageStatuses)
    {
        this.damageStatuses = damageStatuses;
        this.damageList.setListData(this.damageStatuses);
    }

    /**
     * Full reload: ratings, separator, description, all three vectors and the id are replaced,
     * unlike mergePanelInfo, which only adds items.
     */
    public void loadPanelInfo(DamagePanelInfo dpi)
    {
        this.ratingPanel.copyCheckBoxStates(dpi.getRatings());

        this.separatorChoice = dpi.getSeparatorChoice();

        if(this.separatorCombo != null)
        {
            System.out.println("SeparatorComboBox was not null");
            this.separatorCombo.setSelectedIndex(this.separatorChoice);
        }

        this.description = dpi.getDescription();

        // A single space read back as the description is treated as no description, so the
        // builders take their no-description branch.
        if(this.description.equals(" "))
        {
            this.description = "";
        }

        if(this.descriptionField != null)
        {
            System.out.println("DescriptionField was not null");
            descriptionField.setText(description);
        }

        this.damageStatuses = dpi.getDamageStatusVector();
        this.damageList.setListData(damageStatuses);
        this.redDamages = dpi.getDamageStatusRedVector();
        this.redList.setListData(redDamages);
        this.blackDamages = dpi.getDamageStatusBlackVector();
        this.blackList.setListData(blackDamages);
        this.id = dpi.getId();
        if(this.id == 0)
        {
            System.out.println("Damage Panel didn't have an ID during reloadPanel, so adding one");
            this.id = (MainFrame.nextDamagePanelNumber++);
        }

    }

    /**
     * Adds another panel's data to this one without replacing existing choices.
     */
    public void mergePanelInfo(DamagePanelInfo dpi)
    {
        // Ratings are copied only when this panel has none selected, so ratings the user already
        // picked win.
        if(!this.ratingPanel.hasSelection())
        {
            this.ratingPanel.copyCheckBoxStates(dpi.getRatings());
        }
        // Red and black items are appended in the source order with no check for duplicates, so an
        // item present in both panels appears twice.
        for(int i = 0; i < dpi.getDamageStatusRedVector().size(); i ++ )
        {
            redDamages.add(dpi.getDamageStatusRedVector().elementAt(i));
        }
        redList.setListData(redDamages);
        for(int i = 0; i < dpi.getDamageStatusBlackVector().size(); i ++ )
        {
            blackDamages.add(dpi.getDamageStatusBlackVector().elementAt(i));
        }
        blackList.setListData(blackDamages);
        // The comment pool is taken from the source only when this panel's pool is empty.
        if(this.damageStatuses.size() == 0)
        {
            this.damageStatuses = dpi.getDamageStatusVector();
            this.damageList.setListData(damageStatuses);
        }
    }

    /**
     * Joins the black items into plain text and stores sNumber as sectionNumber for the later red
     * builders. Example: style 6, section "3", a description set, items [A, B] gives a newline,
     * "3.1. A", a newline, "3.2. B", and leaves itemNumber at 3.
     */
    public String buildDamageText(String sNumber)
    {
        this.sectionNumber = sNumber;
        String fullText = new String("");
        itemNumber = 1;
        // Styles 4 to 7 start on their own line when a description precedes the list. With no
        // description the leading newlines are dropped and only the bullet or number is kept, and
        // style 5 starts with nothing.
        if(separatorChoice == 4 || separatorChoice == 5 || separatorChoice == 6 || separatorChoice == 7)
        {
            if(this.blackDamages.size() > 0)
            {
                if(this.getDescription().length() > 0)
                {
                    fullText = this.getSeparatorText();
                }
                else
                {
                    if(separatorChoice == 4 )
                    {
                        fullText = "\u2022 ";
                    }
                    else if(separatorChoice == 5 )
                    {
                        fullText = "";
                    }
                    else if( separatorChoice == 6)
                    {
                        fullText = sectionNumber + "." + itemNumber + ". ";
                    }
                    else if( separatorChoice == 7)
                    {
                        fullText = sectionNumber + "." + itemNumber + ". ";
                    }
                }
            }
        }
        // All but the last item get a separator after them; itemNumber is bumped first, so the
        // separator carries the next item's number.
        for(int i = 0; i < this.blackDamages.size() - 1; i ++)
        {
            itemNumber++;
            fullText += this.blackDamages.get(i).toString() + this.getSeparatorText();
        }

        if(!this.blackDamages.isEmpty())
        {
            itemNumber++;
            fullText += this.blackDamages.get(this.blackDamages.size()-1).toString();
        }

        // Transforms run on the joined string, so markers that span an item and its separator are
        // removed along with everything else.
        return NarrativeUtil.stripListNames(Localizer.removeBracketSections(fullText));
    }

    /**
     * Same numbering and lead-in as buildDamageText, but it emits one iText Chunk per item so that
     * each item can have its own colour.
     */
    public Phrase buildDamagePhrase(String sNumber)
    {
        Phrase phrase = new Phrase();
        this.sectionNumber = sNumber;
        String fullText = new String("");

        Font font = MainFrame.templateInfo.getDamageNormalFont().getITextFont();

        itemNumber = 1;
        if(separatorChoice == 4 || separatorChoice == 5 || separatorChoice == 6 || separatorChoice == 7)
        {
            if(this.blackDamages.size() > 0)
            {
                if(this.getDescription().length() > 0)
                {
                    fullText = this.getSeparatorText();
                }
                else
                {
                    if(separatorChoice == 4 )
                    {
                        fullText = "\u2022 ";
                    }
                    else if(separatorChoice == 5 )
                    {
                        fullText = "";
                    }
                    else if( separatorChoice == 6)
                    {
                        fullText = sectionNumber + "." + itemNumber + ". ";
                    }
                    else if( separatorChoice == 7)
                    {
                        fullText = sectionNumber + "." + itemNumber + ". ";
                    }
                }
            }
        }

        // fullText holds the lead-in or separator that goes in front of the current item. It is
        // reset to the next separator after each chunk, so each chunk is separator plus item.
        for(int i = 0; i < this.blackDamages.size() - 1; i ++)
        {
            itemNumber++;
            String itemText = new String();
            itemText = fullText + NarrativeUtil.stripListNames(Localizer.removeBracketSections(this.blackDamages.get(i).toString()));

            // Items containing "||" get a fresh font, coloured by Localizer.getNarrativeColor; a
            // fresh font is used so that colouring one item does not recolour the shared font used
            // by the other chunks.
            if(itemText.contains("||")){
                Font narFont = MainFrame.templateInfo.getDamageNormalFont().getITextFont();
                narFont.setColor(Localizer.getNarrativeColor(itemText));
                phrase.add(new Chunk(Localizer.removeNarrativeColor(itemText), narFont));
            }
            else
            {
                phrase.add(new Chunk(itemText, font));
            }

            // Computed after itemNumber was bumped, so for styles 6 and 7 it already carries the
            // number of the next item.
            fullText = this.getSeparatorText();
        }

        if(!this.blackDamages.isEmpty())
        {
            itemNumber++;
            String itemText =  fullText + NarrativeUtil.stripListNames(Localizer.removeBracketSections(this.blackDamages.get(this.blackDamages.size()-1).toString()));

            if(itemText.contains("||")){
                Font narFont = MainFrame.templateInfo.getDamageNormalFont().getITextFont();
                narFont.setColor(Localizer.getNarrativeColor(itemText));
                phrase.add(new Chunk(Localizer.removeNarrativeColor(itemText), narFont));
            }
            else
            {
                phrase.add(new Chunk(itemText, font));
            }
        }

        return phrase;
    }

    /**
     * Builds the red items into two paragraphs. The returned one starts with the full lead-in, and
     * this.paragraph starts with getSeparatorPrefix. It relies on sectionNumber and itemNumber
     * left by an earlier builder. Example: after two black items in style 6 section 3 (itemNumber
     * 3) with a description set, red [X, Y] yields "\n3.3. X" then "\n3.4. Y".
     */
    public Paragraph buildSeriousParagraph()
    {
        Paragraph paragraph = new Paragraph();
        printText = new String("");
        String fullPrintText = new String("");
        this.paragraph = new Paragraph();
        Font font = MainFrame.templateInfo.getDamageSeriousFont().getITextFont();

        if(itemNumber != 1)
        {
        }
        
        // With styles 4 or 5, exactly one red item and some black items, the red item is simply
        // joined onto the black text using the separator.
        if((separatorChoice == 4 || separatorChoice == 5)
                && redDamages.size() == 1 && this.blackDamages.size() > 0)
        {
            printText = this.getSeparatorText();
        }
        else
        {
            if(separatorChoice == 4 || separatorChoice == 5 || separatorChoice == 6 || separatorChoice == 7)
            {
                if(redDamages.size() > 0)
                {
                    printText = this.getSeparatorText();

                    if(this.getDescription().length() > 0)
                    {
                        printText = this.getSeparatorText();
                    }
                    else
                    {
                        // Without a description, style 4 opens with a bare bullet and styles 6 and
                        // 7 with one newline plus the number. Style 5 keeps its full
                        // double-newline separator.
                        if(separatorChoice == 4 )
                        {
                            printText = "\u2022 ";
                        }
                        else if( separatorChoice == 6)
                        {
                            printText = "\n" + sectionNumber + "." + itemNumber + ". ";
                        }
                        else if( separatorChoice == 7)
                        {
                            printText = "\n" + sectionNumber + "." + itemNumber + ". ";
                        }
                    }
                }
            }
        }
        if(!redDamages.isEmpty())
        {
            printText += NarrativeUtil.stripListNames(Localizer.removeBracketSections(redDamages.get(0).toString()));
            if(printText.contains("||"))
            {
                Font narFont = MainFrame.templateInfo.getDamageNormalFont().getITextFont();
                narFont.setColor(Localizer.getNarrativeColor(printText));
                paragraph.add(new Chunk(Localizer.removeNarrativeColor(printText), narFont));
                // this.paragraph gets the prefix form of the first item, not the printText built
                // above, so it has no leading newlines.
                this.paragraph.add(new Chunk(Localizer.removeNarrativeColor(this.getSeparatorPrefix() + NarrativeUtil.stripListNames(Localizer.removeBracketSections(redDamages.get(0).toString()))), narFont));
            }
            else
            {
                paragraph.add(new Chunk(printText, font));
                this.paragraph.add(new Chunk(Localizer.removeNarrativeColor(this.getSeparatorPrefix() + NarrativeUtil.stripListNames(Localizer.removeBracketSections(redDamages.get(0).toString()))), font));
            }
        }

        // The remaining red items are each preceded by the separator, and itemNumber is bumped
        // before the separator is built so that each item is numbered in sequence.
        for(int i = 1; i < redDamages.size(); i ++)
        {
            itemNumber++;

            printText = this.getSeparatorText() + NarrativeUtil.stripListNames(Localizer.removeBracketSections(redDamages.get(i).toString()));
            
            if(printText.contains("||"))
            {
                Font narFont = MainFrame.templateInfo.getDamageSeriousFont().getITextFont();
                narFont.setColor(Localizer.getNarrativeColor(printText));
                paragraph.add(new Chunk(Localizer.removeNarrativeColor(printText), narFont));
                this.paragraph.add(new Chunk(Localizer.removeNarrativeColor(printText), narFont));
            }
            else
            {
                paragraph.add(new Chunk(printText, font));
                this.paragraph.add(new Chunk(printText, font));
            }

            printText = this.getSeparatorText();
        }

        // Resetting to 0 lets buildSeriousText start its own numbering at 1 when it runs without a
        // preceding black build.
        itemNumber = 0;
        return paragraph;
    }

    /**
     * Plain-text version of the red build, using the same lead-in rules as buildSeriousParagraph.
     */
    public String buildSeriousText()
    {
        printText = new String("");
        // Keeps the count left by a preceding buildDamageText so red numbers follow the black
        // ones; a count of 0 left by buildSeriousParagraph restarts at 1.
        if(itemNumber == 0)
        {
            itemNumber = 1;
        }


        if((separatorChoice == 4 || separatorChoice == 5)
                && redDamages.size() == 1 && this.blackDamages.size() > 0)
        {
            printText = this.getSeparatorText();
        }
        else
        {
            if(separatorChoice == 4 || separatorChoice == 5 || separatorChoice == 6 || separatorChoice == 7)
            {
                if(redDamages.size() > 0)
                {
                    printText = this.getSeparatorText();

                    if(this.getDescription().length() > 0)
                    {
                        printText = this.getSeparatorText();
                    }
                    else
                    {
                        if(separatorChoice == 4 )
                        {
                            printText = "\u2022 ";
                        }
                        else if( separatorChoice == 6)
                        {
                            printText = sectionNumber + "." + itemNumber + ". ";
                        }
                        else if( separatorChoice == 7)
                        {
                            printText = sectionNumber + "." + itemNumber + ". ";
                        }
                    }
                }
            }
        }

        // Same join pattern as the black builder: the separator after each non-final item carries
        // the number of the next item.
        for(int i = 0; i < redDamages.size() - 1; i ++)
        {
            itemNumber++;

            printText +=  redDamages.get(i).toString() + this.getSeparatorText();
        }

        if(!redDamages.isEmpty())
        {
            itemNumber++;
            printText +=  redDamages.get(redDamages.size()-1).toString();
        }

        return NarrativeUtil.stripListNames(Localizer.removeBracketSections(printText));
    }

    public String getTitleText()
    {
        return this.titleLabel.getText();
    }

    public void setTitleText(String title)
    {
        this.titleLabel.setText(title);
        this.titleLabel.setHorizontalAlignment(JLabel.CENTER);
        this.titleLabel.repaint();
    }

    /**
     * Swaps the two indexes in place; an index outside the vector raises
     * ArrayIndexOutOfBoundsException from Vector.
     */
    public void swapElements(int one, int two, Vector v){
        Object oone = v.elementAt(one);
        v.set(one, v.elementAt(two));
        v.set(two, oone);
    }

    /**
     * false shows the rating checkboxes; true shows the comment editor, which is built on first
     * use only.
     */
    public void setEditMode(boolean mode)
    {
        if(mode == false)
        {

            if(editorPanel != null)editorPanel.setVisible(false);
            ratingPanel.setVisible(true);
            if(this.ratingsInline)
            {
                ratingHolder.setLayout(new BorderLayout());
                ratingHolder.add(ratingPanel, BorderLayout.NORTH);
                ratingHolder.setPreferredSize(new Dimension(100, 150));
            }
            else
            {
                ratingHolder.setPreferredSize(new Dimension(100, 150));

            }
        }
        else
        {
            // The editor and its listeners are created inside this null check, so repeated
            // switches into edit mode do not attach the listeners a second time.
            if(editorPanel == null)
            {
                editorPanel = new SectionItemPanel();
                this.deleteCommentsButton = editorPanel.getDeleteButton();
                this.moveCommentUpButton = editorPanel.getMoveUpButton();
                this.moveCommentDownButton = editorPanel.getMoveDownButton();
                this.sortCommentsButton = editorPanel.getSortButton();
                this.addCommentButton = editorPanel.getAddButton();
                this.separatorCombo = editorPanel.getSeparatorCombo();
                // Set before ComboSelectionListener is attached, so restoring the stored choice
                // does not fire that listener.
                this.separatorCombo.setSelectedIndex(this.separatorChoice);
                this.descriptionField = editorPanel.getDescriptionField();

                if(this.description != null)
                {
                    descriptionField.setText(this.description);
                }

                deleteCommentsButton.addActionListener(new DeleteCommentsListener(this));
                moveCommentUpButton.addActionListener(new MoveUpSecondListener(this));
                moveCommentDownButton.addActionListener(new MoveDownSecondListener(this));
                sortCommentsButton.addActionListener(new SortCommentsListener(this));
                addCommentButton.addActionListener(new AddCommentListener(this));
                separatorCombo.addActionListener(new ComboSelectionListener(this));
            }

            ratingPanel.setVisible(false);
            editorPanel.setVisible(true);
            ratingHolder.add(editorPanel, BorderLayout.NORTH);


        }
    }

    /**
     * Runs each time this panel or one of its ancestors becomes visible or is added to the
     * hierarchy. It splits the width so the selection lists get 320 pixels and the comment list
     * gets the rest. Example: an ancestor of 1000 by 650 gives the lists box 320 by 600, each
     * selection list 300 high and the comment area 680 wide.
     */
    @Override
    public void ancestorAdded(AncestorEvent me)
    {
        Component ancestor = me.getComponent();

        listsBox.setPreferredSize(new Dimension(320, ancestor.getHeight() - 50 ));
        this.damageScroll.setPreferredSize(new Dimension(ancestor.getWidth() - 320, this.getHeight() - (titleLabel.getHeight() + 40)));
        this.damageScroll.setSize(new Dimension(ancestor.getWidth() - 320, this.getHeight() - (titleLabel.getHeight() + 40)));

        redScroll.setPreferredSize(new Dimension(320, (ancestor.getHeight() - 50)/2));
        blackScroll.setPreferredSize(new Dimension(320, (ancestor.getHeight() - 50)/2));

        // With the VERTICAL_WRAP orientation set in the constructor, a row count of 0 lets the
        // list wrap into as many columns as the height requires.
        damageList.setVisibleRowCount(0);

        // A default column count of 0 means automatic: when there are more items than the list
        // height divided by 17 pixels can show, cells get half the width so the items form two
        // columns. Example: a list 340 high fits 20 rows, so 25 items give two columns.
        if(MainFrame.templateInfo.getDamagePanelDefaultNumColumns() == 0){
            if(damageList.getModel().getSize() > damageList.getHeight()/17){
                damageList.setFixedCellWidth(damageList.getWidth()/2);
                System.out.println("New Fixed Cell Width When Lots of Items: "+damageList.getWidth());
            }
            else
            {
                damageList.setFixedCellWidth(damageList.getWidth());
                System.out.println("New Fixed Cell Width When Few Items: "+damageList.getWidth());
            }
        }
        else
        {
            System.out.println("Size of DamageListScroller "+ this.damageScroll.getWidth());
            System.out.println("Before List Width: "+damageList.getWidth());
            // A fixed count splits the scroll pane width evenly, for example 600 pixels and 3
            // columns give cells 200 wide.
            this.damageList.setFixedCellWidth(this.damageScroll.getWidth()/(MainFrame.templateInfo.damagePanelDefaultNumColumns));
            System.out.println("After List Width: "+damageList.getWidth());
            System.out.println("Fixed Cell Width: "+ damageList.getFixedCellWidth());
        }

        // Layout 2 is the only one where the show-photos toggle is visible.
        if(MainFrame.templateInfo.getPhotoReportLayout() == 2){
            this.showPhotosToggle.setText("<html><body><center>Show<br />Photos</center></body></html>");
            showPhotosToggle.setVisible(true);
        }
        else
        {
            this.showPhotosToggle.setVisible(false);
        }

        // The photo strip is rebuilt on every show from PhotoPanel2's photos for this panel's id,
        // so photos added since the last show are included.
        if(MainFrame.templateInfo.getPhotoReportLayout() > 0)
        {
            ArrayList images = PhotoPanel2.findPhotosByPanelId(this.id);
                PhotoStrip photoStrip = new PhotoStrip(images);
                photoStrip.setVisible(true);
                JPanel notSoSpecialPanel = new JPanel(new BorderLayout());
                notSoSpecialPanel.add(photoStrip, BorderLayout.NORTH);

                // Removes the previous strip from both possible places so that repeated shows do
                // not stack scroll panes.
                if(photoScroll != null) {
                    remove(photoScroll);
                    cardPanel.remove(photoScroll);
                }

                photoScroll = new JScrollPane(notSoSpecialPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);


                // Layout 1 places the photos to the right of the whole panel; the other positive
                // layouts add them as the "PicturePanel" card.
                if(MainFrame.templateInfo.getPhotoReportLayout() == 1){
                    add(photoScroll, BorderLayout.EAST);
                }
                else
                {
                    cardPanel.add(photoScroll, "PicturePanel");

                }

                photoScroll.revalidate();
                photoScroll.repaint();
        }
        else
        {
            // Layout 0 removes an earlier strip from the panel itself.
            if(photoScroll != null){
                remove(photoScroll);
            }
        }

        listsBox.revalidate();
        listsBox.repaint();
    }


    @Override
    public void ancestorMoved(AncestorEvent me)
    {
    }



    
    /**
     * Upper-cased form of the shared TITLE constant.
     */
    public static String getTitle()
    {
        return TITLE.toUpperCase();
    }

    /** First part of the key of the encrypted company information (MainFrame.saveCompanyInfoEncrypted). */
    static String getKeyPrefix()
    {
        return TITLE;
    }

    @Override
    public void ancestorRemoved(AncestorEvent me)
    {

    }

    /**
     * Uses the template's default separator style in place of the 0 set by the base constructor.
     */
    public DamagePanel(String inPut, boolean ratingsOnLeft, int inputId)
    {
        this(inPut, ratingsOnLeft);
        this.id = inputId;
        this.separatorChoice = MainFrame.templateInfo.getDamagePanelDefaultSeparator();
    }

    /**
     * Always puts the ratings inline and takes the description and separator from the caller. They
     * are set after the base constructor has run, so the editor picks them up when it is first
     * created.
     */
    public DamagePanel(String inPut, String description, int separatorPref, int id)
    {
        this(inPut, true);
        this.id = id;
        this.description = description;
        this.separatorChoice = separatorPref;
    }

    /**
     * Base constructor: builds the three lists over the backing vectors and wires listeners to the
     * shared button panel. It lays out the comment area on the left and the selection lists in the
     * card panel on the right, with black above red.
     */
    public DamagePanel(String inPut, boolean ratingsOnLeft)
    {
        setTitleText(inPut);
        // Registration happens here, so every panel made through any constructor can be found by
        // findById and the name checks.
        allPanels.add(this);
        setMinimumSize(new Dimension(0, 150));
        name = inPut;
        addAncestorListener(this);
        ratingsInline = ratingsOnLeft;
        this.setLayout(new BorderLayout());
        this.add(titleLabel, BorderLayout.NORTH);

        



        redButton = buttonPanel.getRedButton();
        blackButton = buttonPanel.getBlackButton();
        deleteColorCommentsButton = buttonPanel.getDeleteButton();
        this.showPhotosToggle = buttonPanel.getShowPhotosToggle();

        // The comment list is built on damageStatuses, which is why the load methods must call
        // setListData after replacing that vector.
        damageList = new CommentListView(this, damageStatuses);
        
        damageList.setCellRenderer(new ColorCellRenderer2());

        blackList = new JList(blackDamages);

        blackList.setCellRenderer(new ColorCellRenderer2());

        redList = new JList(redDamages);

        redList.setCellRenderer(new ColorCellRenderer2());

        ArrayListTransferHandler d = new ArrayListTransferHandler(this);
        damageList.setTransferHandler(d);

        redList.setForeground(Color.RED);

        PrimarySelectionListener ullc = new PrimarySelectionListener(this);
        redButton.addMouseListener(ullc);

        SecondarySelectionListener urlc = new SecondarySelectionListener(this);

        blackButton.addMouseListener(urlc);

        deleteColorCommentsButton.addActionListener(new DeleteColorCommentsListener(this));

        CommentEditListener dml = new CommentEditListener(this);

        damageList.addMouseListener(dml);
        damageList.setSelectionModel(new ThrottledSelectionModel(this));
        
        damageList.addMouseMotionListener(new LeftListTooltipMotion(this));

        redList.addMouseMotionListener(new RightListTooltipMotion(this));
        blackList.addMouseMotionListener(new BlackMotionListener(this));

        redList.addMouseListener(new RedMouseListener(this));
        redList.setSelectionModel(new ThrottledSelectionModel(this));

        blackList.addMouseListener(new CommentMouseListener(this));
        blackList.setSelectionModel(new ThrottledSelectionModel(this));

        this.damageList.getModel().getSize();
        blackList.setFixedCellWidth(300);
        redList.setFixedCellWidth(300);
        // VERTICAL_WRAP fills columns top to bottom; ancestorAdded later sets the row count and
        // cell widths that decide how many columns appear.
        damageList.setLayoutOrientation(JList.VERTICAL_WRAP);

        damageScroll = new JScrollPane(damageList);

        blackScroll = new JScrollPane(blackList);
        redScroll = new JScrollPane(redList);

        Box mainHolder = new Box(BoxLayout.X_AXIS);
        
        westPanel.setLayout(new BorderLayout());
        // Runs before ratingHolder is added to westPanel, so the holder already has its size and,
        // when ratings are inline, its content.
        setEditMode(false);
        westPanel.setName("West Panel");
        this.westPanel.add(ratingHolder, BorderLayout.WEST);
        this.westPanel.add(damageScroll, BorderLayout.CENTER);
        mainHolder.add(westPanel);
        mainHolder.add(buttonPanel);
        
        mainHolder.setName("Damage Panel");

        moveRedUpButton = new JButton("\u2191");

        moveRedDownButton = new JButton("\u2193");

        moveRedUpButton.setMaximumSize(new Dimension(40,60));
        moveRedUpButton.setMinimumSize(new Dimension(40,30));
        moveRedUpButton.setPreferredSize(new Dimension(40,30));
        moveRedDownButton.setMinimumSize(new Dimension(40,30));
        moveRedDownButton.setMaximumSize(new Dimension(40,60));
        moveRedDownButton.setPreferredSize(new Dimension(40,30));

        moveRedUpButton.addActionListener(new MoveUpListener(this));
        moveRedDownButton.addActionListener(new MoveDownListener(this));

        Box buttonHolder = new Box(BoxLayout.Y_AXIS);

        buttonHolder.add(Box.createVerticalGlue());
        buttonHolder.add(moveRedUpButton);
        buttonHolder.add(moveRedDownButton);
        buttonHolder.add(Box.createVerticalGlue());

        moveUpButton = new JButton("\u2191");
        moveDownButton = new JButton("\u2193");
        moveUpButton.setPreferredSize(new Dimension(40,30));
        moveDownButton.setPreferredSize(new Dimension(40,30));

        moveUpButton.addActionListener(new MoveUpAltListener(this));
        moveDownButton.addActionListener(new MoveDownAltListener(this));
        
        showPhotosToggle.addActionListener(new ViewToggleListener(this));
        

        Box moveBox = new Box(BoxLayout.Y_AXIS);

        moveUpButton.setMaximumSize(new Dimension(40, 60));
        moveUpButton.setMinimumSize(new Dimension(40, 30));
        moveDownButton.setMinimumSize(new Dimension(40, 30));
        moveDownButton.setMaximumSize(new Dimension(40, 60));
        moveBox.add(Box.createVerticalGlue());
        moveBox.add(moveUpButton);
        moveBox.add(moveDownButton);


        moveBox.add(Box.createVerticalGlue());

        JPanel moveablePanelA = new JPanel(new BorderLayout());


        moveablePanelA.add(redScroll, BorderLayout.CENTER);
        moveablePanelA.add(buttonHolder, BorderLayout.EAST);

        JPanel moveablePanelB = new JPanel(new BorderLayout());
        moveablePanelB.add(blackScroll, BorderLayout.CENTER);
        moveablePanelB.add(moveBox, BorderLayout.EAST);
       
        listsBox = new Box(BoxLayout.Y_AXIS);
        listsBox.add(moveablePanelB);

        listsBox.add(moveablePanelA);


        cardPanel.add(listsBox, "ListsBox");
        
        // Shows the selection lists first; the photo card is only added later by ancestorAdded.
        CardLayout cl = (CardLayout)(cardPanel.getLayout());
        cl.show(cardPanel, "ListsBox");

        mainHolder.add(cardPanel, BorderLayout.EAST);


        this.add(mainHolder, BorderLayout.CENTER);

        this.setVisible(true);
        this.validate();
    }


    
    // Wraps the text in html tags, turning the first space after every 150 characters into a line break
    public static String wrapHtml(String rawHtml){
        String wrappedHtml = "";
        char[] rawCharArray = new char[rawHtml.length()];
        rawHtml.getChars(0, rawCharArray.length, rawCharArray, 0);



        int i = 0;
        while(i < rawCharArray.length){
            // At each nonzero multiple of 150 it copies characters until the next space, writes
            // "<br>" for that space and drops the space. Example: if positions 150 and 151 hold
            // 'a' and 'b' and 152 is a space, it outputs "ab<br>" and resumes at 153. A scan that
            // runs past the next multiple skips that multiple's check.
            if( (i % 150) == 0 && i != 0 )
            {
                int j = 1;
                do{
                    char letter = rawCharArray[i];
                    if( letter == ' '){
                        wrappedHtml += "<br>";
                        j = 0;
                    }
                    else
                    {
                        wrappedHtml += letter;
                    }
                    i++;
                }while(j == 1 && i < rawCharArray.length);
            }
            else
            {
                wrappedHtml += (rawCharArray[i]);
                i++;
            }

        }
        wrappedHtml = "<html>" + wrappedHtml + "</html>";
        return wrappedHtml;
    }

    /**
     * Keeps comboBoxes in step with a JTextPane edit: before Delete or Backspace runs, it drops
     * any PositionComboBox that the key is about to remove.
     */
    void handleKeyDeletion(KeyEvent e)
    {


        JTextPane  textPane = (JTextPane)e.getSource();
        if(textPane.getSelectionStart() == textPane.getSelectionEnd())// No Selection
        {
            if(e.getKeyCode() == KeyEvent.VK_DELETE)
            {
                try
                {
                    // Delete looks at the component just below the caret's point; any failure,
                    // such as no remembered caret point or a component that is not a container
                    // with a child, only prints a message.
                    Component suspect = textPane.getComponentAt((int)textPane.getCaret().getMagicCaretPosition().getX(), (int)textPane.getCaret().getMagicCaretPosition().getY() + 1);

                    if(((Container)suspect).getComponent(0) instanceof PositionComboBox)
                    {
                        PositionComboBox comboBox = (PositionComboBox)(((Container)suspect).getComponent(0));
                        comboBoxes.remove(comboBox);

                    }
                }
                catch(Exception error)
                {
                    System.out.println("Component other than JComboBox was found");
                }
            }

            if(e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
            {
                try
                {
                    // Backspace probes 5 pixels left of the caret to reach the component before
                    // it.
                    Component suspect = textPane.getComponentAt((int)textPane.getCaret().getMagicCaretPosition().getX() - 5, (int)textPane.getCaret().getMagicCaretPosition().getY() + 1);

                    if(((Container)suspect).getComponent(0) instanceof PositionComboBox)
                    {
                        PositionComboBox comboBox = (PositionComboBox)(((Container)suspect).getComponent(0));
                        comboBoxes.remove(comboBox);

                    }
                }
                catch(Exception error)
                {
                    System.out.println("Component other than JComboBox was found");
                }
            }
        }
        else
        {
            System.out.println("A range of was selected from " + textPane.getSelectionStart() + "to " + textPane.getSelectionEnd() );

            if(e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
            {
                System.out.println("Trying to delete a range ");

                int i = 0;
                while(i < comboBoxes.size())
                {
                    int position = ((PositionComboBox)comboBoxes.get(i)).getPosition().getOffset();
                    System.out.println("Looking at Position: " + position);

                    // Both selection ends are inclusive, so a combo box sitting exactly at the
                    // start or end offset is removed too.
                    if(textPane.getSelectionStart() <= position && position <= textPane.getSelectionEnd())
                    {
                        System.out.println("ComboBox at " + position + " is within the range to be deleted");
                        comboBoxes.remove(i);
                        // Skips the increment because removal shifts the next entry into index i.
                        continue;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Returns the prefix-form paragraph from the last buildSeriousParagraph call, or an empty
     * paragraph before any call.
     */
    public Paragraph getParagraph()
    {
        return this.paragraph;
    }
}
