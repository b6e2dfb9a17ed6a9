/*
 * Lets the user edit one named report font (family, bold and italic, size and color) and writes
 * each change straight into the shared settings in MainFrame.templateInfo or
 * MainFrame.companyInfo. The constructor builds the widgets, then loadFontByName copies the stored
 * font and color into the preview pane and the toggle buttons. After that, a pick in the family or
 * size list runs actionPerformed, and a toggle or color change runs stateChanged. Both rebuild
 * fontInfo from the controls, redraw the sample sentence, and use the component name to pick the
 * setter to call and, for some fonts, a preview label in another panel. The preview pane's font is
 * shared state, because stateChanged takes its family from it.
 */
package obnolin;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Panel for choosing the family, style, size and color of one of the named report fonts.
 *
 */
public class FontSettingsPanel extends JPanel implements ActionListener, ChangeListener {

    boolean loaded = false;
    /**
     * Filled once when the class is first loaded, so Main.frame must already exist by then;
     * otherwise class initialization fails before any panel is built.
     */
    static String[] fontFamilies = Main.frame.getFontFamilies();
    /**
     * Rebuilt as a new object on every action or change event and handed to the shared settings,
     * so it is null until the first event and is never edited in place.
     */
    FontInfo fontInfo;

    /**
     * Re-inserted into the preview document on every refresh, so it is the only text the preview
     * ever shows.
     */
    String sampleText = "The quick brown fox jumps over the lazy dog";
    /**
     * Creates new form FontSettingsPanel
     */
    public FontSettingsPanel() {

    }

    /**
     * Unlike the no-argument constructor, which builds nothing and leaves every component field
     * null, this one builds the layout, sets up the chooser and listeners, and then loads the font
     * whose name is passed in.
     */
    public FontSettingsPanel(String name){
        buildLayout();

        // Keeps only the chooser tabs whose JDK class names are not the CMYK and HSL panels, so
        // the user is offered fewer color models.
        AbstractColorChooserPanel[] panels = colorChooser.getChooserPanels();
        for (int i = 0; i < panels.length; i++) {
            String clsName = panels[i].getClass().getName();
            if (clsName.equals("javax.swing.colorchooser.DefaultCMYKChooserPanel")
                    || clsName.equals("javax.swing.colorchooser.DefaultHSLChooserPanel")) {
                colorChooser.removeChooserPanel(panels[i]);
            } 
        }
        // An empty panel replaces the chooser's built-in preview, because previewPane already
        // shows the sample in the chosen color.
        colorChooser.setPreviewPanel(new JPanel());
        // The color listener was attached in buildLayout, so this reset can already run
        // stateChanged before the stored font is loaded.
        colorChooser.setColor(0, 0, 0);

        // The listeners are attached after buildLayout has filled the size list, so setting that
        // list up does not run actionPerformed; they are in place before loadFontByName, so its
        // toggle changes do run stateChanged.
        this.boldButton.addChangeListener(this);
        this.italicButton.addChangeListener(this);
        this.sizeComboBox.addActionListener(this);
        System.out.println("Loaded Font: " + name);
        this.loadFontByName(name);
    }
    private void buildLayout() {
        toolbar = new javax.swing.JPanel();
        // Copies the platform family names into a Vector so they can be sorted alphabetically
        // before being handed to the family selector.
        Vector familyVect = new Vector(fontFamilies.length);
        for (int i = 0; i < fontFamilies.length; i++) {
            familyVect.add(fontFamilies[i]);
        }

        Collections.sort(familyVect);
        fontFamilyBox = new com.hexidec.ekit.b.l(familyVect);
        fontFamilyBox.addActionListener(this);
        boldButton = new javax.swing.JToggleButton();
        italicButton = new javax.swing.JToggleButton();
        sizeComboBox = new javax.swing.JComboBox();
        colorChooser = new javax.swing.JColorChooser();
        // Listening on the selection model, not the chooser, means every color change from any
        // chooser tab reaches stateChanged.
        colorChooser.getSelectionModel().addChangeListener(this);
        previewPane = new javax.swing.JTextPane();
        previewPane.setText(this.sampleText);
        previewPane.setEditable(false);

        // Minimum, preferred and maximum sizes are all set to one value, so the panel stays at 600
        // by 275 whatever its container does.
        setMaximumSize(new java.awt.Dimension(600, 275));
        setMinimumSize(new java.awt.Dimension(600, 275));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(600, 275));
        setLayout(new java.awt.BorderLayout());

        toolbar.setMaximumSize(new java.awt.Dimension(425, 24));
        toolbar.setMinimumSize(new java.awt.Dimension(425, 24));
        toolbar.setPreferredSize(new java.awt.Dimension(425, 24));
        // Line-axis BoxLayout puts the family selector, the two toggles and the size list in one
        // row; the family selector may grow to 2000 wide, while the others stay fixed.
        toolbar.setLayout(new javax.swing.BoxLayout(toolbar, javax.swing.BoxLayout.LINE_AXIS));

        fontFamilyBox.setMaximumSize(new java.awt.Dimension(2000, 24));
        fontFamilyBox.setMinimumSize(new java.awt.Dimension(200, 24));
        fontFamilyBox.setPreferredSize(new java.awt.Dimension(200, 24));
        toolbar.add(fontFamilyBox);

        boldButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/text_bold.png"))); // NOI18N
        boldButton.setMaximumSize(new java.awt.Dimension(24, 24));
        boldButton.setMinimumSize(new java.awt.Dimension(24, 24));
        boldButton.setPreferredSize(new java.awt.Dimension(24, 24));
        toolbar.add(boldButton);

        italicButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/text_italics.png"))); // NOI18N
        italicButton.setMaximumSize(new java.awt.Dimension(24, 24));
        italicButton.setMinimumSize(new java.awt.Dimension(24, 24));
        italicButton.setPreferredSize(new java.awt.Dimension(24, 24));
        toolbar.add(italicButton);

        // Every entry is a whole number, so both the Float.parseFloat and the Integer.parseInt
        // calls in the listeners accept any selection, for example "14" gives 14.0f and 14.
        sizeComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"8", "10", "12", "14", "16", "18", "20", "24", "28", "30"}));
        sizeComboBox.setMaximumSize(new java.awt.Dimension(100, 24));
        sizeComboBox.setMinimumSize(new java.awt.Dimension(100, 24));
        sizeComboBox.setPreferredSize(new java.awt.Dimension(100, 24));
        toolbar.add(sizeComboBox);

        // BorderLayout puts the toolbar at the top, the color chooser at the bottom, and the
        // 50-pixel-high preview in the center between them.
        add(toolbar, java.awt.BorderLayout.NORTH);

        colorChooser.setAlignmentY(1.0F);
        colorChooser.setMaximumSize(new java.awt.Dimension(600, 200));
        colorChooser.setMinimumSize(new java.awt.Dimension(600, 200));
        colorChooser.setPreferredSize(new java.awt.Dimension(600, 200));
        add(colorChooser, java.awt.BorderLayout.SOUTH);
        
        previewPane.setEditable(false);
        previewPane.setMaximumSize(new java.awt.Dimension(600, 50));
        previewPane.setMinimumSize(new java.awt.Dimension(600, 50));
        previewPane.setPreferredSize(new java.awt.Dimension(600, 50));
        add(previewPane, java.awt.BorderLayout.CENTER);
    }
    
    /**
     * Shows the values of the FontInfo passed in. Unlike the listener paths, it does not clear the
     * pane first, so the sample is added after any text already there.
     */
    public void loadFontSettings(FontInfo info) {
        try {
            System.out.println("In loadFontSettings: " + info.fontFamilyName + ", " +
                                            info.getFontColor() + ", " +  info.getFontSize() + ", " + String.valueOf(info.getFontSize())
                                            + ", " + info.getFontStyle() + ", " + info.getName()
                                            + ", " + info.getFontColor());
            previewPane.setFont(info.getAWTFont());
            
            StyledDocument doc = previewPane.getStyledDocument();
            // Adding a style under the same name again replaces the earlier entry in the
            // document's style table, so each refresh starts from a fresh style with no parent.
            Style style = doc.addStyle("StyleName", null);
            StyleConstants.setForeground(style, info.getFontColor());
            StyleConstants.setFontSize(style, (int)info.getFontSize());
            doc.insertString(doc.getLength(), this.sampleText, style);
            this.colorChooser.setColor(info.getFontColor());
            // The pane's integer font size is turned into text to match the list entries. A size
            // such as 11, which is not in the list, leaves the current selection unchanged,
            // because the list is not editable. A change of selection runs actionPerformed through
            // the listener added in the constructor.
            this.sizeComboBox.setSelectedItem(String.valueOf(previewPane.getFont().getSize()));
            this.fontFamilyBox.setSelectedItem(info.getFontFamilyName());
            System.out.println("After loadingfontsettings: " + previewPane.getFont().getFontName() + ", " + this.sampleText);
            validate();
            repaint();
        } catch (BadLocationException ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // Runs when the family or size list changes. It rebuilds the preview and fontInfo from all
        // the controls and stores the result under this panel's name.
        System.out.println("Action fired, font: " + (String)fontFamilyBox.getSelectedItem());

        // The family is applied through a new Font; if the name is not an installed family, Java
        // falls back to a logical font, and font.getFamily() below then reports that fallback
        // name, not the selected text.
        previewPane.setFont(new Font((String) fontFamilyBox.getSelectedItem(), Font.BOLD, 12));
        Font font = previewPane.getFont();
        System.out.println("fontpane's font set to " + previewPane.getFont().getFontName());
        System.out.println("fontpane's font set to " + previewPane.getFont().getFamily());
        try {
            StyledDocument doc = previewPane.getStyledDocument();
            Style style = doc.addStyle("StyleName", null);
            Color fontColor = colorChooser.getColor();
            Color previewPaneTextColor = Color.white;
            colorChooser.setColor(fontColor.getRed(), fontColor.getGreen(), fontColor.getBlue());
            System.out.println("The current color is: " + fontColor.toString());
            System.out.println("FontPane: " + font.getFontName() + ", " + font.getFamily() + ", " +  (String) this.fontFamilyBox.getSelectedItem());
            StyleConstants.setForeground(style, fontColor);
            fontInfo = new FontInfo();
            // Bold and italic together are checked first, so that the single-flag branches below
            // only see one flag set. The style code passed on is 3, 2, 1 or 0, the same values as
            // Font.BOLD|Font.ITALIC, Font.ITALIC, Font.BOLD and Font.PLAIN.
            if(boldButton.isSelected() && italicButton.isSelected()){
                StyleConstants.setBold(style, true);
                StyleConstants.setItalic(style, true);
                fontInfo.LoadFontInfo(font.getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 3, this.colorChooser.getColor());
            } else if(italicButton.isSelected()){
                StyleConstants.setBold(style, false);
                StyleConstants.setItalic(style, true);
                fontInfo.LoadFontInfo(font.getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 2, this.colorChooser.getColor());
            } else if(boldButton.isSelected()){
                StyleConstants.setBold(style, true);
                StyleConstants.setItalic(style, false);
                fontInfo.LoadFontInfo(font.getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 1, this.colorChooser.getColor());
            } else{
                StyleConstants.setBold(style, false);
                StyleConstants.setItalic(style, false);
                fontInfo.LoadFontInfo(font.getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 0, this.colorChooser.getColor());
            }
            // The size goes into the style as an integer parsed from the same list entry that was
            // passed to FontInfo as a float.
            StyleConstants.setFontSize(style, Integer.parseInt((String) sizeComboBox.getSelectedItem()));
            // Clearing the pane before inserting keeps exactly one copy of the sample sentence.
            previewPane.setText("");
            doc.insertString(doc.getLength(), this.sampleText, style);
            // The panel's component name decides where the new FontInfo goes; a name that matches
            // no branch stores nothing, although fontInfo is still available through getFontInfo.
            if(this.getName() != null){
                System.out.println("FontSettings is not null, it's: " + this.getName());
                if(this.getName().equals("Damage Normal Font")){
                    MainFrame.templateInfo.setDamageNormalFont(fontInfo);
                } else if(this.getName().equals("Damage Serious Font")){
                    MainFrame.templateInfo.setDamageSeriousFont(fontInfo);
                
                } else if (this.getName().equals("Selection Font")){
                    MainFrame.templateInfo.setSelectionFont(fontInfo);
                
                } else if(this.getName().equals("Selection Font 2")){
                    MainFrame.templateInfo.setSelection2Font(fontInfo);
                    
                } else if (this.getName().equals("Damage Description Font")){
                    MainFrame.templateInfo.setDamageDescriptionFont(fontInfo);
                
                } else if(this.getName().equals("Selection Description Font")){
                    MainFrame.templateInfo.setSelectionDescriptionFont(fontInfo);
                
                } else if(this.getName().equals("Selection Description Font 2")){
                    MainFrame.templateInfo.setSelectionDescription2Font(fontInfo);
                
                } else if(this.getName().equals("Cover Company Font")){
                    MainFrame.templateInfo.setCoverCompanyFont(fontInfo);
                    // Only the font of these outside labels is updated here; stateChanged also
                    // copies the foreground color to them.
                    ReportStylePanel.companyPreviewLabel.setFont(fontInfo.getAWTFont());
                
                } else if(this.getName().equals("Report Title Font")){
                    MainFrame.templateInfo.setReportTitleFont(fontInfo);
                    ReportStylePanel.titlePreviewLabel.setFont(fontInfo.getAWTFont());
                
                } else if(this.getName().equals("Item Name Font")){
                    // A fresh FontInfo does not carry the background color, so it is copied from
                    // the stored item-name font before that font is replaced; otherwise the
                    // background setting would be lost.
                    fontInfo.setBackgroundColor(MainFrame.templateInfo.getItemNameFont().getBackgroundColor());
                    MainFrame.templateInfo.setItemNameFont(fontInfo);
                    ItemBackgroundPanel.headerLabel.setFont(fontInfo.getAWTFont());
                
                } else if(this.getName().equals("Photo Edit Font")){
                    // Unlike the other fonts, this one belongs to the company settings, not the
                    // template.
                    MainFrame.companyInfo.setPhotoEditingFont(fontInfo);
                    PhotoTextColorPanel.previewLabel.setFont(fontInfo.getAWTFont());
                
                } else if(this.getName().equals("Photo Caption Font")){
                    MainFrame.templateInfo.setPhotoCaptionFont(fontInfo);
                
                } else if(this.getName().equals("Header Font")){
                    MainFrame.templateInfo.setHeaderFont(fontInfo);
                }  else if(this.getName().equals("Cover Font")){
                    MainFrame.templateInfo.setCoverFont(fontInfo);    
                
                } else if(this.getName().equals("Summary Page Sections Font")){
                    MainFrame.templateInfo.setSummaryPageSectionTitlesFont(fontInfo);
                }
                    
                
            } else{
                System.out.println("Font Name is null");
            }
            validate();
            repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Copies the stored font and color for the given name into the preview and toggles. A null or
     * unknown name leaves the pane's current font and uses black text.
     */
    public void loadFontByName(String name) {
        Color tempColor = new Color(0,0,0);
        System.out.println("LoadPane: " + name);
        if(name != null){
            if(name.equals("Damage Normal Font")){
                previewPane.setFont(MainFrame.templateInfo.getDamageNormalFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getDamageNormalFont().getFontColor();
            } else if(name.equals("Damage Serious Font")){
                previewPane.setFont(MainFrame.templateInfo.getDamageSeriousFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getDamageSeriousFont().getFontColor();
            
            } else if (name.equals("Selection Font")){
                previewPane.setFont(MainFrame.templateInfo.getSelectionFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getSelectionFont().getFontColor();
            
            } else if(name.equals("Selection Font 2")){
                previewPane.setFont(MainFrame.templateInfo.getSelection2Font().getAWTFont());
                tempColor = MainFrame.templateInfo.getSelection2Font().getFontColor();
            
            } else if (name.equals("Damage Description Font")){
                previewPane.setFont(MainFrame.templateInfo.getDamageDescriptionFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getDamageDescriptionFont().getFontColor();
            
            } else if(name.equals("Selection Description Font")){
                previewPane.setFont(MainFrame.templateInfo.getSelectionDescriptionFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getSelectionDescriptionFont().getFontColor();
            
            } else if(name.equals("Selection Description Font 2")){
                previewPane.setFont(MainFrame.templateInfo.getSelectionDescription2Font().getAWTFont());
                tempColor = MainFrame.templateInfo.getSelectionDescription2Font().getFontColor();
            
            } else if(name.equals("Cover Company Font")){
                previewPane.setFont(MainFrame.templateInfo.getCoverCompanyFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getCoverCompanyFont().getFontColor();
            
            } else if(name.equals("Report Title Font")){
                previewPane.setFont(MainFrame.templateInfo.getReportTitleFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getReportTitleFont().getFontColor();
            
            } else if(name.equals("Item Name Font")){
                previewPane.setFont(MainFrame.templateInfo.getItemNameFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getItemNameFont().getFontColor();
                // For the item-name and photo-edit fonts the preview is hidden; the label in the
                // other panel that the listeners update is what shows these fonts.
                previewPane.setVisible(false);
            
            } else if(name.equals("Photo Edit Font")){
                previewPane.setFont(MainFrame.companyInfo.getPhotoEditingFont().getAWTFont());
                tempColor = MainFrame.companyInfo.getPhotoEditingFont().getFontColor();
                previewPane.setVisible(false);
            
            } else if(name.equals("Photo Caption Font")){
                previewPane.setFont(MainFrame.templateInfo.getPhotoCaptionFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getPhotoCaptionFont().getFontColor();
            
            } else if(name.equals("Header Font")){
                previewPane.setFont(MainFrame.templateInfo.getHeaderFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getHeaderFont().getFontColor();
            } else if(name.equals("Cover Font")){
                previewPane.setFont(MainFrame.templateInfo.getCoverFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getCoverFont().getFontColor();
            
            } else if(name.equals("Summary Page Sections Font")){
                previewPane.setFont(MainFrame.templateInfo.getSummaryPageSectionTitlesFont().getAWTFont());
                tempColor = MainFrame.templateInfo.getSummaryPageSectionTitlesFont().getFontColor();
            }
        }
        // The toggles are only ever turned on here, never off. Because the constructor has already
        // registered the ChangeListener, turning one on runs stateChanged, which builds a new
        // fontInfo and stores it.
        if(previewPane.getFont().isBold()){
            this.boldButton.setSelected(true);
        }
        if(previewPane.getFont().isItalic()){
            this.italicButton.setSelected(true);
        }
        StyledDocument doc = previewPane.getStyledDocument();
        Style style = doc.addStyle("StyleName", null);
        // Only logs a missing stored color; the null is still passed to setForeground on the next
        // line.
        if(tempColor == null){
            System.out.println("Font color is null! We're trying to load: " + name);
        }
        StyleConstants.setForeground(style, tempColor);
        // The pane is cleared before inserting, so loading twice still shows only one sample
        // sentence.
        previewPane.setText("");
        try {
            doc.insertString(doc.getLength(), this.sampleText, style);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        previewPane.revalidate();
        previewPane.repaint();
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        System.out.println("State Changed in FontSettings");
        try {
            StyledDocument doc;
            Color fontColor;
            Style style;
            fontColor = colorChooser.getColor();
            doc = previewPane.getStyledDocument();
            style = doc.addStyle("StyleName", null);

            StyleConstants.setForeground(style, fontColor);
            // The style code chosen below uses the same 3, 2, 1 and 0 order as in actionPerformed,
            // with the bold-and-italic case tested first.
            fontInfo = new FontInfo();
            if (boldButton.isSelected() && italicButton.isSelected()) {
                System.out.println("1");
                StyleConstants.setBold(style, true);
                StyleConstants.setItalic(style, true);
                fontInfo.LoadFontInfo(previewPane.getFont().getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 3, this.colorChooser.getColor());
            } else if (italicButton.isSelected()) {
                System.out.println("2");
                StyleConstants.setBold(style, false);
                StyleConstants.setItalic(style, true);
                fontInfo.LoadFontInfo(previewPane.getFont().getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 2, this.colorChooser.getColor());
            } else if (boldButton.isSelected()) {
                System.out.println("3");
                StyleConstants.setBold(style, true);
                StyleConstants.setItalic(style, false);
                fontInfo.LoadFontInfo(previewPane.getFont().getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 1, this.colorChooser.getColor());
            } else {
                System.out.println("4");
                StyleConstants.setBold(style, false);
                StyleConstants.setItalic(style, false);
                fontInfo.LoadFontInfo(previewPane.getFont().getFamily(), Float.parseFloat((String) sizeComboBox.getSelectedItem()), 0, this.colorChooser.getColor());
            }
            // Only BadLocationException is caught in this method, so a failed size parse or a null
            // stored font here propagates to the caller that fired the event.
            StyleConstants.setFontSize(style, Integer.parseInt((String) sizeComboBox.getSelectedItem()));
            previewPane.setText("");
            doc.insertString(doc.getLength(), this.sampleText, style);
            if(this.getName() != null){
                if(this.getName().equals("Damage Normal Font")){
                    MainFrame.templateInfo.setDamageNormalFont(fontInfo);
                } else if(this.getName().equals("Damage Serious Font")){
                    MainFrame.templateInfo.setDamageSeriousFont(fontInfo);
                
                } else if (this.getName().equals("Selection Font")){
                    MainFrame.templateInfo.setSelectionFont(fontInfo);
                
                } else if(this.getName().equals("Selection Font 2")){
                    MainFrame.templateInfo.setSelection2Font(fontInfo);
                } else if (this.getName().equals("Damage Description Font")){
                    MainFrame.templateInfo.setDamageDescriptionFont(fontInfo);
                
                } else if(this.getName().equals("Selection Description Font")){
                    MainFrame.templateInfo.setSelectionDescriptionFont(fontInfo);
                
                } else if(this.getName().equals("Selection Description Font 2")){
                    MainFrame.templateInfo.setSelectionDescription2Font(fontInfo);
                
                } else if(this.getName().equals("Header Font")){
                    MainFrame.templateInfo.setHeaderFont(fontInfo);
                } else if(this.getName().equals("Cover Company Font")){
                    MainFrame.templateInfo.setCoverCompanyFont(fontInfo);
                    // Besides storing the font, this path paints the outside preview label in the
                    // new color and hides this panel's own preview, so that label is the only
                    // preview the user sees.
                    ReportStylePanel.companyPreviewLabel.setForeground(this.fontInfo.getFontColor());
                    ReportStylePanel.companyPreviewLabel.setFont(fontInfo.getAWTFont());
                    previewPane.setVisible(false);
                } else if(this.getName().equals("Report Title Font")){
                    MainFrame.templateInfo.setReportTitleFont(fontInfo);
                    ReportStylePanel.titlePreviewLabel.setForeground(this.fontInfo.getFontColor());
                    ReportStylePanel.titlePreviewLabel.setFont(fontInfo.getAWTFont());
                    previewPane.setVisible(false);
                } else if(this.getName().equals("Item Name Font")){
                    // The stored background is carried over so that replacing the item-name font
                    // does not drop it.
                    fontInfo.setBackgroundColor(MainFrame.templateInfo.getItemNameFont().getBackgroundColor());
                    MainFrame.templateInfo.setItemNameFont(fontInfo);
                    ItemBackgroundPanel.headerLabel.setForeground(this.fontInfo.getFontColor());
                    ItemBackgroundPanel.headerLabel.setFont(fontInfo.getAWTFont());
                    previewPane.setVisible(false);
                } else if(this.getName().equals("Photo Edit Font")){
                    MainFrame.companyInfo.setPhotoEditingFont(fontInfo);
                    PhotoTextColorPanel.previewLabel.setForeground(this.fontInfo.getFontColor());
                    PhotoTextColorPanel.previewLabel.setFont(fontInfo.getAWTFont());
                    previewPane.setVisible(false);
                } else if(this.getName().equals("Photo Caption Font")){
                    MainFrame.templateInfo.setPhotoCaptionFont(fontInfo);
                } else if(this.getName().equals("Cover Font")){
                    MainFrame.templateInfo.setCoverFont(fontInfo);    
                } else if(this.getName().equals("Summary Page Sections Font")){
                    MainFrame.templateInfo.setSummaryPageSectionTitlesFont(fontInfo);
                }
            }
        } catch (BadLocationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the FontInfo built by the latest action or change event, or null if neither listener
     * has run yet.
     */
    public FontInfo getFontInfo(){
        return fontInfo;
    }
    
    /**
     * The component fields are assigned only in buildLayout, so they stay null for a panel made
     * with the no-argument constructor.
     */
    public JToggleButton boldButton;
    public JColorChooser colorChooser;
    private JTextPane previewPane;
    public JComboBox sizeComboBox;
    public JToggleButton italicButton;
    private JPanel toolbar;
    public com.hexidec.ekit.b.l fontFamilyBox;
}
