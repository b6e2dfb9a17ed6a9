/*
 * Builds a fixed-size, five-tab Swing settings panel for report layout, item options, picture
 * editing, security and startup. The panel is a two-way view over the shared settings objects held
 * by Main.frame. Each widget is first filled from the template settings or the company settings
 * and only then given its listener. From then on, each user change is written straight back
 * through a setter, with no Apply step. A few handlers go beyond a plain copy: the color and font
 * pickers open modal dialogs, the reset buttons push the current default separator into every live
 * comment or damage panel, and changing photos-across also changes photo quality.
 */
package obnolin;

import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JOptionPane;

/**
 * Apart from its widgets the panel keeps no state of its own. Settings are read from
 * Main.frame.templateInfo and Main.frame.companyInfo once, while the panel is built. A panel built
 * before those objects change keeps showing the earlier values until a new instance is created.
 * Main.frame and both settings objects must already exist when the constructor runs, because
 * initComponents dereferences them straight away.
 */
public class ReportSettingsPanel extends javax.swing.JPanel {
   
    /** Creates new form ReportSettingsPanel */
    public ReportSettingsPanel() {
        // initComponents has to come first because it creates tabbedPane and adds the five tabs.
        // The retitling below would fail with a NullPointerException, or an index error, if it ran
        // first.
        initComponents();
        
        // Indices 0 to 4 depend on the order of the addTab calls in initComponents: Layout, Item
        // Options, Picture Editing, Security, Startup. The English titles passed to addTab are
        // replaced here by localized ones. If you reorder, add or remove a tab, change this list
        // with it, or the wrong tab gets a title, or setTitleAt throws IndexOutOfBoundsException.
        tabbedPane.setTitleAt(0, Localizer.translate("Layout", Localizer.STYLE_PLAIN));
        tabbedPane.setTitleAt(1, Localizer.translate("Item_Options", Localizer.STYLE_PLAIN));
        tabbedPane.setTitleAt(2, Localizer.translate("Picture_Editing", Localizer.STYLE_PLAIN));
        tabbedPane.setTitleAt(3, Localizer.translate("Security", Localizer.STYLE_PLAIN));
        tabbedPane.setTitleAt(4, Localizer.translate("Startup", Localizer.STYLE_PLAIN));
        
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {
        // The method has two phases. First it creates every widget and sets each one's starting
        // state from the settings objects. Then it sizes, labels and wires each widget and adds it
        // to its tab. Keep that order: the ItemListener and ActionListener that write settings
        // back are registered only after the starting values are in place. As a result, filling
        // the controls never fires a handler, and never writes a value back to the settings it was
        // just read from.
        tabbedPane = new javax.swing.JTabbedPane();
        layoutPanel = new javax.swing.JPanel();
        layoutDescriptionLabel = new javax.swing.JLabel();
        printContinuouslyBox = new javax.swing.JCheckBox();
        // setSelected here runs while no ItemListener is attached, so the ItemEvent it raises
        // reaches nobody. Moving a listener registration above a seeding call like this one would
        // make construction write every value back into the template.
        printContinuouslyBox.setSelected(Main.frame.templateInfo.getPrintReportPagesContinuously());
        romanNumeralsBox = new javax.swing.JCheckBox();
        romanNumeralsBox.setSelected(Main.frame.templateInfo.getUseRomanNumerals());
        useAlphabetBox = new javax.swing.JCheckBox();
        useAlphabetBox.setSelected(Main.frame.templateInfo.getUseAlphabetForItems());
        texasCoverBox = new javax.swing.JCheckBox();
        texasCoverBox.setSelected(Main.frame.templateInfo.getTexasCoverPage());
        summaryAtEndBox = new javax.swing.JCheckBox();
        summaryAtEndBox.setSelected(Main.frame.templateInfo.getSummaryAtEnd());
        companyNameBox = new javax.swing.JCheckBox();
        companyNameBox.setSelected(Main.frame.templateInfo.getPrintCompanyNameOnCover());
        printAgentBox = new javax.swing.JCheckBox();
        printAgentBox.setSelected(Main.frame.templateInfo.getPrintAgentInfo());
        summaryTitlePanel = new javax.swing.JPanel();
        summaryTitleLabel = new javax.swing.JLabel();
        summaryTitleField = new javax.swing.JTextField();
        // Both title fields start from the stored titles. The stored text reaches the template
        // again only through the focus-lost handlers added further down.
        summaryTitleField.setText(Main.frame.templateInfo.getSummaryTitle());
        coverTitlePanel = new javax.swing.JPanel();
        coverTitleLabel = new javax.swing.JLabel();
        coverTitleField = new javax.swing.JTextField();
        coverTitleField.setText(Main.frame.templateInfo.getCoverTitle());
        headerFooterPanel = new javax.swing.JPanel();
        headerFooterLabel = new javax.swing.JLabel();
        // This combo box starts with no items. Its two localized entries are added just before the
        // stored selection is applied.
        headerLayoutBox = new javax.swing.JComboBox();
        itemOptionsPanel = new javax.swing.JPanel();
        itemOptionsDescriptionLabel = new javax.swing.JLabel();
        printDescriptionBox = new javax.swing.JCheckBox();
        printDescriptionBox.setSelected(Main.frame.templateInfo.getPrintDescriptionWithNoComments());
        indentDescriptionBox = new javax.swing.JCheckBox();
        indentDescriptionBox.setSelected(Main.frame.templateInfo.getIndentItemDescription());
        printNoCommentsBox = new javax.swing.JCheckBox();
        printNoCommentsBox.setSelected(Main.frame.templateInfo.getPrintItemsWithNoComments());
        printItemNumbersBox = new javax.swing.JCheckBox();
        printItemNumbersBox.setSelected(Main.frame.templateInfo.getPrintItemNumbers());
        splitItemBox = new javax.swing.JCheckBox();
        // This getter uses an is-prefix, unlike its neighbours. The box it seeds has only an
        // ActionListener, so later programmatic changes to it are not written to the template.
        splitItemBox.setSelected(Main.frame.templateInfo.isSplitItemAcrossPage());
        selectionSeparatorPanel = new javax.swing.JPanel();
        selectionSeparatorLabel = new javax.swing.JLabel();
        selectionSeparatorBox = new javax.swing.JComboBox();
        selectionSeparatorFiller = new javax.swing.JLabel();
        selectionSeparatorResetButton = new javax.swing.JButton();
        damageSeparatorPanel = new javax.swing.JPanel();
        damageSeparatorLabel = new javax.swing.JLabel();
        damageSeparatorBox = new javax.swing.JComboBox();
        damageSeparatorFiller = new javax.swing.JLabel();
        damageSeparatorResetButton = new javax.swing.JButton();
        selectionColumnsPanel = new javax.swing.JPanel();
        selectionColumnsLabel = new javax.swing.JLabel();
        selectionColumnsBox = new javax.swing.JComboBox();
        selectionColumnsFiller = new javax.swing.JLabel();
        selectionColumnsResetButton = new javax.swing.JButton();
        damageColumnsPanel = new javax.swing.JPanel();
        damageColumnsLabel = new javax.swing.JLabel();
        damageColumnsBox = new javax.swing.JComboBox();
        damageColumnsFiller = new javax.swing.JLabel();
        damageColumnsResetButton = new javax.swing.JButton();
        pictureEditingPanel = new javax.swing.JPanel();
        pictureEditingDescriptionLabel = new javax.swing.JLabel();
        slideShowLayoutPanel = new javax.swing.JPanel();
        slideShowLayoutLabel = new javax.swing.JLabel();
        slideShowLayoutBox = new javax.swing.JComboBox();
        lineThicknessPanel = new javax.swing.JPanel();
        lineThicknessLabel = new javax.swing.JLabel();
        lineThicknessBox = new javax.swing.JComboBox();
        lineColorPanel = new javax.swing.JPanel();
        lineColorLabel = new javax.swing.JLabel();
        // lineColorSample, photoTextSample, photoBorderColorSample and coverBorderColorSample are
        // plain labels that serve as color or font previews. Each also opens a picker when
        // clicked. Their background is the only on-screen record of the chosen color.
        lineColorSample = new javax.swing.JLabel();
        textColorPanel = new javax.swing.JPanel();
        textColorLabel = new javax.swing.JLabel();
        photoTextSample = new javax.swing.JLabel();
        textHighlightPanel = new javax.swing.JPanel();
        textHighlightBox = new javax.swing.JCheckBox();
        numAcrossPanel = new javax.swing.JPanel();
        numAcrossLabel = new javax.swing.JLabel();
        numAcrossBox = new javax.swing.JComboBox();
        photoQualityPanel = new javax.swing.JPanel();
        photoQualityLabel = new javax.swing.JLabel();
        photoQualityBox = new javax.swing.JComboBox();
        photoBorderThicknessPanel = new javax.swing.JPanel();
        photoBorderThicknessLabel = new javax.swing.JLabel();
        photoBorderSizeBox = new javax.swing.JComboBox();
        photoBorderColorPanel = new javax.swing.JPanel();
        photoBorderColorLabel = new javax.swing.JLabel();
        photoBorderColorSample = new javax.swing.JLabel();
        coverBorderThicknessPanel = new javax.swing.JPanel();
        coverBorderThicknessLabel = new javax.swing.JLabel();
        coverBorderSizeBox = new javax.swing.JComboBox();
        coverBorderColorPanel = new javax.swing.JPanel();
        coverBorderColorLabel = new javax.swing.JLabel();
        coverBorderColorSample = new javax.swing.JLabel();
        securityPanel = new javax.swing.JPanel();
        securityDescriptionLabel = new javax.swing.JLabel();
        encryptionBox = new javax.swing.JCheckBox();
        // The stored encryption flag is shown even when the box is disabled just below, so a
        // disabled box still reflects the template value.
        encryptionBox.setSelected(Main.frame.templateInfo.getPdfEncryption());
        
        // Prints the inspector name to standard output each time a panel is built.
        System.out.println("Inspector Name: " + Main.frame.companyInfo.inspectorName);
        
        // If the inspector name matches the demo marker or is empty, the encryption box is
        // disabled so the user cannot change the setting. equals is called on inspectorName
        // itself, so a null name throws a NullPointerException and stops construction.
        if (Main.frame.companyInfo.inspectorName.equals("DEMO VERSION") || Main.frame.companyInfo.inspectorName.equals("")) {
            encryptionBox.setEnabled(false);
        }
        
        startupPanel = new javax.swing.JPanel();
        startupDescriptionLabel = new javax.swing.JLabel();
        newsPageBox = new javax.swing.JCheckBox();
        newsPageBox.setSelected(Main.frame.templateInfo.getHipNewsPage());

        // Giving the same size as maximum, minimum and preferred pins the panel at 600 by 500 in
        // any layout that respects these hints. The same three-call pattern is used for nearly
        // every widget below, so that the BoxLayouts cannot stretch or shrink them.
        setMaximumSize(new java.awt.Dimension(600, 500));
        setMinimumSize(new java.awt.Dimension(600, 500));
        setPreferredSize(new java.awt.Dimension(600, 500));
        setLayout(new java.awt.BorderLayout());

        // The tabbed pane is 10 pixels narrower than the panel. Each tab's content panels are
        // pinned at 590 wide to match it.
        tabbedPane.setMaximumSize(new java.awt.Dimension(590, 500));
        tabbedPane.setMinimumSize(new java.awt.Dimension(590, 500));
        tabbedPane.setPreferredSize(new java.awt.Dimension(590, 500));
        layoutPanel.setMaximumSize(new java.awt.Dimension(590, 410));
        layoutPanel.setMinimumSize(new java.awt.Dimension(590, 410));
        layoutPanel.setPreferredSize(new java.awt.Dimension(590, 410));
        // A Y_AXIS BoxLayout stacks the rows top to bottom in the order they are added. It
        // respects each child's maximum size, so the pinned sizes give every row a fixed height
        // instead of sharing the spare space.
        layoutPanel.setLayout(new javax.swing.BoxLayout(layoutPanel, javax.swing.BoxLayout.Y_AXIS));

        // The English HTML text set here is replaced a few lines later by the localized text. Only
        // the localized string is ever shown.
        layoutDescriptionLabel.setText("<html><body><center>All these settings are template specific. Make sure to save your current template so that the changes will be reflected the next time you open it.</center><br><br></body></html>");
        // TOP vertical alignment and text position keep multi-line HTML text at the top of the
        // fixed 60-pixel label instead of centering it vertically.
        layoutDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        layoutDescriptionLabel.setMaximumSize(new java.awt.Dimension(590, 60));
        layoutDescriptionLabel.setMinimumSize(new java.awt.Dimension(590, 60));
        layoutDescriptionLabel.setPreferredSize(new java.awt.Dimension(590, 60));
        layoutDescriptionLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        layoutDescriptionLabel.setText(Localizer.translate("Layout_Options_Description", Localizer.STYLE_CENTERED));
        layoutPanel.add(layoutDescriptionLabel);

        // The accessible name stays the fixed English sentence whatever the locale. Screen readers
        // get that text, not the localized label text.
        layoutDescriptionLabel.getAccessibleContext().setAccessibleName("<html><body><center>All these settings are template specific. Make sure to save your current template so that the changes will be reflected the next time you open it.</center></body></html>");
        printContinuouslyBox.setText("<html><body>&nbsp;&nbsp;Print report pages continuously. Do not give each section its own page.&nbsp;</body></html>");
        printContinuouslyBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        printContinuouslyBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        // The text is set to sit left of the check icon, so a 32-pixel gap pushes the box 32
        // pixels to the right of the text's end.
        printContinuouslyBox.setIconTextGap(32);
        printContinuouslyBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        printContinuouslyBox.setMaximumSize(new java.awt.Dimension(590, 40));
        printContinuouslyBox.setMinimumSize(new java.awt.Dimension(590, 40));
        // Tabbing forward from this box sends focus to printDescriptionBox, which sits on the Item
        // Options tab, not to the next box on this tab.
        printContinuouslyBox.setNextFocusableComponent(printDescriptionBox);
        printContinuouslyBox.setPreferredSize(new java.awt.Dimension(590, 40));
        printContinuouslyBox.setText(Localizer.translate("Print_Continuously", Localizer.STYLE_HTML));
        // The ItemListener is what stores the choice. It fires on every change of selected state,
        // whether from a click or from a setSelected call made after this registration.
        printContinuouslyBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onContinuousChanged(evt);
            }
        });

        printContinuouslyBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPrintContinuouslyAction(evt);
            }
        });

        layoutPanel.add(printContinuouslyBox);

        // LEADING text position puts the text before the icon in left-to-right locales, the same
        // effect as LEFT on the other boxes.
        romanNumeralsBox.setText("<html><body>&nbsp;&nbsp;Use roman numerals instead of integers for labeling areas (required for Texas).</body></html>");
        romanNumeralsBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        romanNumeralsBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        romanNumeralsBox.setMaximumSize(new java.awt.Dimension(590, 40));
        romanNumeralsBox.setMinimumSize(new java.awt.Dimension(590, 40));
        romanNumeralsBox.setPreferredSize(new java.awt.Dimension(590, 40));
        romanNumeralsBox.setText(Localizer.translate("Roman_Numerals", Localizer.STYLE_HTML));
        romanNumeralsBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onRomanNumeralsChanged(evt);
            }
        });

        layoutPanel.add(romanNumeralsBox);

        useAlphabetBox.setText("<html><body>&nbsp;&nbsp;Use letters instead of numbers when listing items within an area (required for Texas).</body></html>");
        useAlphabetBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        useAlphabetBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Three sizes are used throughout: 590 pixels for the longer checkboxes and 490 for the
        // shorter ones, each 40 pixels tall. Changing one of the three hints alone has no visible
        // effect, because BoxLayout clamps the size between minimum and maximum.
        useAlphabetBox.setMaximumSize(new java.awt.Dimension(490, 40));
        useAlphabetBox.setMinimumSize(new java.awt.Dimension(490, 40));
        useAlphabetBox.setPreferredSize(new java.awt.Dimension(490, 40));
        useAlphabetBox.setText(Localizer.translate("Letters_Instead", Localizer.STYLE_HTML));
        useAlphabetBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onAlphabetChanged(evt);
            }
        });

        useAlphabetBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAlphabetAction(evt);
            }
        });

        layoutPanel.add(useAlphabetBox);

        texasCoverBox.setText("<html><body>&nbsp;&nbsp;Use the Texas format cover page.");
        texasCoverBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        texasCoverBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        texasCoverBox.setMaximumSize(new java.awt.Dimension(490, 40));
        texasCoverBox.setMinimumSize(new java.awt.Dimension(490, 40));
        texasCoverBox.setPreferredSize(new java.awt.Dimension(490, 40));
        texasCoverBox.setText(Localizer.translate("Texas_Format_Cover", Localizer.STYLE_HTML));
        // Like the other Layout-tab checkboxes, this one stores its state through the
        // ItemListener. The ActionListener registered next has no effect on the settings.
        texasCoverBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onTexasCoverChanged(evt);
            }
        });

        texasCoverBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onTexasCoverAction(evt);
            }
        });

        layoutPanel.add(texasCoverBox);

        summaryAtEndBox.setText("<html><body>&nbsp;&nbsp;Print summary page at the end of the report (required in Texas).</body></html>");
        summaryAtEndBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        summaryAtEndBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        summaryAtEndBox.setMaximumSize(new java.awt.Dimension(490, 40));
        summaryAtEndBox.setMinimumSize(new java.awt.Dimension(490, 40));
        summaryAtEndBox.setPreferredSize(new java.awt.Dimension(490, 40));
        summaryAtEndBox.setText(Localizer.translate("Summary_End", Localizer.STYLE_HTML));
        summaryAtEndBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onSummaryAtEndChanged(evt);
            }
        });

        layoutPanel.add(summaryAtEndBox);

        companyNameBox.setText("<html><body>&nbsp;Print the company name on the cover page.</body></html>");
        companyNameBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        companyNameBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        companyNameBox.setMaximumSize(new java.awt.Dimension(490, 40));
        companyNameBox.setMinimumSize(new java.awt.Dimension(490, 40));
        companyNameBox.setPreferredSize(new java.awt.Dimension(490, 40));
        companyNameBox.setText(Localizer.translate("Print_Company_Name", Localizer.STYLE_HTML));
        // companyNameBox keeps the default margin, unlike the boxes above that set zero insets, so
        // its text is indented slightly differently.
        companyNameBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onCompanyNameChanged(evt);
            }
        });

        layoutPanel.add(companyNameBox);

        printAgentBox.setText(" Print agent information on cover page");
        printAgentBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        printAgentBox.setMaximumSize(new java.awt.Dimension(490, 40));
        printAgentBox.setMinimumSize(new java.awt.Dimension(490, 40));
        printAgentBox.setPreferredSize(new java.awt.Dimension(490, 40));
        printAgentBox.setText(Localizer.translate("Print_Agent", Localizer.STYLE_HTML));
        printAgentBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onPrintAgentChanged(evt);
            }
        });

        printAgentBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPrintAgentAction(evt);
            }
        });

        layoutPanel.add(printAgentBox);

        // An alignmentX of 0 left-aligns this row inside the vertical BoxLayout. Mixed alignment
        // values among the children of a BoxLayout container make rows shift sideways against one
        // another.
        summaryTitlePanel.setAlignmentX(0.0F);
        summaryTitlePanel.setMaximumSize(new java.awt.Dimension(490, 30));
        summaryTitlePanel.setMinimumSize(new java.awt.Dimension(490, 30));
        summaryTitlePanel.setPreferredSize(new java.awt.Dimension(490, 30));
        // LINE_AXIS lays out the label and then the field from left to right, in the order they
        // are added. In left-to-right locales it gives the same result as the X_AXIS rows below.
        summaryTitlePanel.setLayout(new javax.swing.BoxLayout(summaryTitlePanel, javax.swing.BoxLayout.LINE_AXIS));

        summaryTitleLabel.setText("  Summary Page Title:");
        // The label's maximum height of 125 exceeds its 18-pixel minimum and preferred height.
        // Inside a 30-pixel row the label can grow only to the row's height.
        summaryTitleLabel.setMaximumSize(new java.awt.Dimension(150, 125));
        summaryTitleLabel.setMinimumSize(new java.awt.Dimension(150, 18));
        summaryTitleLabel.setPreferredSize(new java.awt.Dimension(150, 18));
        summaryTitleLabel.setText(Localizer.translate("Summary_Page_Title", Localizer.STYLE_HTML));
        summaryTitlePanel.add(summaryTitleLabel);

        summaryTitleField.setMaximumSize(new java.awt.Dimension(300, 19));
        summaryTitleField.setMinimumSize(new java.awt.Dimension(300, 19));
        summaryTitleField.setPreferredSize(new java.awt.Dimension(300, 19));
        // The title is stored only when the field loses focus. No ActionListener is attached, so
        // pressing Enter alone stores nothing. Text typed while the field still has focus is not
        // in the template until focus moves elsewhere.
        summaryTitleField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                onSummaryTitleFocusLost(evt);
            }
        });

        summaryTitlePanel.add(summaryTitleField);

        layoutPanel.add(summaryTitlePanel);

        coverTitlePanel.setAlignmentX(0.0F);
        coverTitlePanel.setMaximumSize(new java.awt.Dimension(490, 30));
        coverTitlePanel.setMinimumSize(new java.awt.Dimension(490, 30));
        coverTitlePanel.setPreferredSize(new java.awt.Dimension(490, 30));
        coverTitlePanel.setLayout(new javax.swing.BoxLayout(coverTitlePanel, javax.swing.BoxLayout.X_AXIS));

        coverTitleLabel.setText("  Cover Page Title:");
        coverTitleLabel.setMaximumSize(new java.awt.Dimension(150, 18));
        coverTitleLabel.setMinimumSize(new java.awt.Dimension(150, 18));
        coverTitleLabel.setPreferredSize(new java.awt.Dimension(150, 18));
        coverTitleLabel.setText(Localizer.translate("Cover_Page_Title", Localizer.STYLE_HTML));
        coverTitlePanel.add(coverTitleLabel);

        coverTitleField.setMaximumSize(new java.awt.Dimension(300, 19));
        coverTitleField.setMinimumSize(new java.awt.Dimension(300, 19));
        coverTitleField.setPreferredSize(new java.awt.Dimension(300, 19));
        coverTitleField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                onCoverTitleFocusLost(evt);
            }
        });

        coverTitlePanel.add(coverTitleField);

        layoutPanel.add(coverTitlePanel);

        headerFooterPanel.setAlignmentX(0.0F);
        headerFooterPanel.setMaximumSize(new java.awt.Dimension(590, 30));
        headerFooterPanel.setMinimumSize(new java.awt.Dimension(590, 30));
        headerFooterPanel.setPreferredSize(new java.awt.Dimension(590, 30));
        headerFooterPanel.setLayout(new javax.swing.BoxLayout(headerFooterPanel, javax.swing.BoxLayout.X_AXIS));

        headerFooterLabel.setText("  Header & Footer:");
        headerFooterLabel.setMaximumSize(new java.awt.Dimension(125, 18));
        headerFooterLabel.setMinimumSize(new java.awt.Dimension(125, 18));
        headerFooterLabel.setPreferredSize(new java.awt.Dimension(121, 18));
        headerFooterLabel.setText(Localizer.translate("Header_Footer", Localizer.STYLE_HTML));
        headerFooterPanel.add(headerFooterLabel);

        headerLayoutBox.setAlignmentX(0.0F);
        headerLayoutBox.setMaximumSize(new java.awt.Dimension(400, 19));
        headerLayoutBox.setMinimumSize(new java.awt.Dimension(400, 19));
        headerLayoutBox.setPreferredSize(new java.awt.Dimension(400, 19));
        // Each item added below takes the next index: the first becomes index 0 and the second
        // index 1. The stored header layout is an index into this list.
        headerLayoutBox.removeAll();
        headerLayoutBox.addItem(Localizer.translate("Header_Footer_1", Localizer.STYLE_PLAIN));
        headerLayoutBox.addItem(Localizer.translate("Header_Footer_2", Localizer.STYLE_PLAIN));
        if(Main.frame.companyInfo.companyName.equals("Sample Inspection Co")){
        }
        // The stored layout must be 0 or 1 to select an entry. -1 clears the selection, and any
        // larger value makes setSelectedIndex throw IllegalArgumentException during construction.
        headerLayoutBox.setSelectedIndex(Main.frame.templateInfo.getReportHeaderLayout());
        // This ActionListener fires whenever a selection is made, including a reselection of the
        // current entry. The handler only copies the index, so a repeat is harmless.
        headerLayoutBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHeaderLayoutChanged(evt);
            }
        });

        headerFooterPanel.add(headerLayoutBox);

        layoutPanel.add(headerFooterPanel);

        // The English title given here is replaced by the localized title in the constructor,
        // using tab index 0.
        tabbedPane.addTab("Layout", layoutPanel);

        itemOptionsPanel.setMaximumSize(new java.awt.Dimension(175, 21));
        itemOptionsPanel.setMinimumSize(new java.awt.Dimension(175, 21));
        itemOptionsPanel.setPreferredSize(new java.awt.Dimension(175, 21));
        itemOptionsPanel.setLayout(new javax.swing.BoxLayout(itemOptionsPanel, javax.swing.BoxLayout.Y_AXIS));

        // Like the Layout tab, this tab opens with a fixed-height description label whose English
        // text is replaced by a localized string.
        itemOptionsDescriptionLabel.setText("<html><body><center>All these settings are template specific. Make sure to save your current template so that the changes will be reflected the next time you open it.</center><br><br></body></html>");
        itemOptionsDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        itemOptionsDescriptionLabel.setMaximumSize(new java.awt.Dimension(590, 60));
        itemOptionsDescriptionLabel.setMinimumSize(new java.awt.Dimension(590, 60));
        itemOptionsDescriptionLabel.setPreferredSize(new java.awt.Dimension(590, 60));
        itemOptionsDescriptionLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        itemOptionsDescriptionLabel.setText(Localizer.translate("Item_Options_Title", Localizer.STYLE_CENTERED));
        itemOptionsPanel.add(itemOptionsDescriptionLabel);

        printDescriptionBox.setText("<html><body>&nbsp;&nbsp;Print item description (i.e. Comments, Materials) even if no items are selected.</body></html>");
        printDescriptionBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        printDescriptionBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        printDescriptionBox.setMaximumSize(new java.awt.Dimension(590, 40));
        printDescriptionBox.setMinimumSize(new java.awt.Dimension(590, 40));
        printDescriptionBox.setPreferredSize(new java.awt.Dimension(590, 40));
        // The two description-related boxes on this tab store their values through ItemListeners.
        // Print item numbers and split item store only through ActionListeners.
        printDescriptionBox.setText(Localizer.translate("Print_Item_Description", Localizer.STYLE_HTML));
        printDescriptionBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onPrintDescriptionChanged(evt);
            }
        });

        printDescriptionBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPrintDescriptionAction(evt);
            }
        });

        itemOptionsPanel.add(printDescriptionBox);

        indentDescriptionBox.setText("<html>&nbsp;&nbsp;Indent item description to line up with comments and only show ratings at the top of each section. (required in Texas).</html>");
        indentDescriptionBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        indentDescriptionBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        indentDescriptionBox.setMaximumSize(new java.awt.Dimension(590, 40));
        indentDescriptionBox.setMinimumSize(new java.awt.Dimension(590, 40));
        indentDescriptionBox.setPreferredSize(new java.awt.Dimension(590, 40));
        indentDescriptionBox.setText(Localizer.translate("Indent_Item_Description", Localizer.STYLE_HTML));
        indentDescriptionBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onIndentItemChanged(evt);
            }
        });

        itemOptionsPanel.add(indentDescriptionBox);

        printNoCommentsBox.setText("  Print items even if there are no comments selected.  ");
        printNoCommentsBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        printNoCommentsBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        printNoCommentsBox.setMaximumSize(new java.awt.Dimension(490, 40));
        printNoCommentsBox.setMinimumSize(new java.awt.Dimension(490, 40));
        printNoCommentsBox.setPreferredSize(new java.awt.Dimension(490, 40));
        printNoCommentsBox.setText(Localizer.translate("Print_No_Comments", Localizer.STYLE_HTML));
        printNoCommentsBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                onPrintNoCommentsChanged(evt);
            }
        });

        printNoCommentsBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPrintNoCommentsAction(evt);
            }
        });

        itemOptionsPanel.add(printNoCommentsBox);

        printItemNumbersBox.setText("  Print item numbers or letters.");
        printItemNumbersBox.setToolTipText("Prints numbers or letters in front of individual items such as cabinets, walls, floors, etc.");
        printItemNumbersBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        printItemNumbersBox.setMaximumSize(new java.awt.Dimension(490, 25));
        printItemNumbersBox.setMinimumSize(new java.awt.Dimension(490, 25));
        printItemNumbersBox.setPreferredSize(new java.awt.Dimension(490, 25));
        printItemNumbersBox.setText(Localizer.translate("Print_Item_Numbers", Localizer.STYLE_HTML));
        // Only an ActionListener is attached, and it fires on user clicks. A programmatic
        // setSelected on this box would change the display without writing the template.
        printItemNumbersBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPrintItemNumbersChanged(evt);
            }
        });

        itemOptionsPanel.add(printItemNumbersBox);

        splitItemBox.setText(" Split single items (within a section) across multiple pages.");
        // The tooltip's embedded newlines are plain whitespace inside HTML. Only the br tags break
        // lines.
        splitItemBox.setToolTipText("<html>By default Home Inspector Pro does NOT split single items (i.e. toilet, windows, etc) across multiple pages.<br>\n If an item doesn't fit one one page, all comments for that item get pushed to the next page.<br>\nThis is to prevent one or two stray lines from ending up on the next page. <br>\nIn some templates (such as the TREC template) reports tend to have much longer items than usual (lots of comments within one item),<br>\nso breaking them across more than one page makes sense.</html>");
        splitItemBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        splitItemBox.setMaximumSize(new java.awt.Dimension(490, 25));
        splitItemBox.setMinimumSize(new java.awt.Dimension(490, 25));
        splitItemBox.setPreferredSize(new java.awt.Dimension(490, 25));
        // Like printItemNumbersBox, this box stores its state only on an action event, not on an
        // item state change.
        splitItemBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSplitItemChanged(evt);
            }
        });

        itemOptionsPanel.add(splitItemBox);

        selectionSeparatorPanel.setAlignmentX(0.0F);
        selectionSeparatorPanel.setMaximumSize(new java.awt.Dimension(590, 60));
        selectionSeparatorPanel.setMinimumSize(new java.awt.Dimension(590, 60));
        selectionSeparatorPanel.setPreferredSize(new java.awt.Dimension(590, 60));
        selectionSeparatorPanel.setLayout(new javax.swing.BoxLayout(selectionSeparatorPanel, javax.swing.BoxLayout.X_AXIS));

        selectionSeparatorLabel.setText("<html>&nbsp;&nbsp;The default selection panel item separator, used when creating a new selection panel.</html>");
        selectionSeparatorLabel.setMaximumSize(new java.awt.Dimension(300, 60));
        selectionSeparatorLabel.setMinimumSize(new java.awt.Dimension(200, 60));
        selectionSeparatorLabel.setPreferredSize(new java.awt.Dimension(200, 60));
        selectionSeparatorLabel.setText(Localizer.translate("Selection_Panel_Separator", Localizer.STYLE_HTML));
        selectionSeparatorPanel.add(selectionSeparatorLabel);

        // The English model is replaced by the localized model at once. The position of each entry
        // is what matters: the stored default separator is an index, where 0 is comma, 1 bullet, 2
        // period, 3 new line, 4 new line with bullet and 5 new line with a blank line. Keep both
        // arrays in this order.
        selectionSeparatorBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Comma", "Bullet", "Period", "New Line", "New Line & Bullet", "New & Blank Line" }));
        selectionSeparatorBox.setMaximumSize(new java.awt.Dimension(100, 19));
        selectionSeparatorBox.setMinimumSize(new java.awt.Dimension(100, 19));
        selectionSeparatorBox.setPreferredSize(new java.awt.Dimension(100, 19));
        selectionSeparatorBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { Localizer.translate("Comma", Localizer.STYLE_PLAIN), Localizer.translate("Bullet", Localizer.STYLE_PLAIN), Localizer.translate("Period", Localizer.STYLE_PLAIN), Localizer.translate("New_Line", Localizer.STYLE_PLAIN), Localizer.translate("New_Line_Bullet", Localizer.STYLE_PLAIN), Localizer.translate("New_Line_Blank", Localizer.STYLE_PLAIN)}));
        // Applied before the listener is registered, so loading the stored index writes nothing
        // back. A stored value of 6 or more would throw IllegalArgumentException, because this
        // list has only six entries.
        selectionSeparatorBox.setSelectedIndex(Main.frame.templateInfo.getSelectionPanelDefaultSeparator());
        selectionSeparatorBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSelectionSeparatorChanged(evt);
            }
        });

        selectionSeparatorPanel.add(selectionSeparatorBox);

        // Each filler label holds a single space and only puts a small gap between the combo box
        // and the reset button in its row.
        selectionSeparatorFiller.setText(" ");
        selectionSeparatorPanel.add(selectionSeparatorFiller);

        selectionSeparatorResetButton.setText("Reset Selection Panels");
        selectionSeparatorResetButton.setMaximumSize(new java.awt.Dimension(175, 21));
        selectionSeparatorResetButton.setMinimumSize(new java.awt.Dimension(175, 21));
        selectionSeparatorResetButton.setPreferredSize(new java.awt.Dimension(175, 21));
        selectionSeparatorResetButton.setText(Localizer.translate("Reset_Selection_Panel", Localizer.STYLE_HTML));
        // The reset button copies the current default separator into every existing comment
        // selection panel. Changing the combo box on its own affects only panels created
        // afterwards.
        selectionSeparatorResetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetSelectionSeparators(evt);
            }
        });

        selectionSeparatorPanel.add(selectionSeparatorResetButton);

        itemOptionsPanel.add(selectionSeparatorPanel);

        damageSeparatorPanel.setAlignmentX(0.0F);
        damageSeparatorPanel.setMaximumSize(new java.awt.Dimension(590, 60));
        damageSeparatorPanel.setMinimumSize(new java.awt.Dimension(590, 60));
        damageSeparatorPanel.setPreferredSize(new java.awt.Dimension(590, 60));
        damageSeparatorPanel.setLayout(new javax.swing.BoxLayout(damageSeparatorPanel, javax.swing.BoxLayout.X_AXIS));

        damageSeparatorLabel.setText("<html>&nbsp;&nbsp;The default damage panel item separator, used when creating a new damage panel.</html>");
        damageSeparatorLabel.setMaximumSize(new java.awt.Dimension(300, 60));
        damageSeparatorLabel.setMinimumSize(new java.awt.Dimension(300, 60));
        damageSeparatorLabel.setPreferredSize(new java.awt.Dimension(300, 60));
        damageSeparatorLabel.setText(Localizer.translate("Damage_Panel_Separator", Localizer.STYLE_HTML));
        damageSeparatorPanel.add(damageSeparatorLabel);

        // The damage list repeats the first six separators at the same indices, then adds
        // numbering at 6 and new line with numbering at 7. An index below 6 therefore means the
        // same separator in both lists, but only this list accepts 6 and 7.
        damageSeparatorBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Comma", "Bullet", "Period", "New Line", "New Line & Bullet", "New & Blank Line", "Numbering", "New Line & Numbering" }));
        damageSeparatorBox.setMaximumSize(new java.awt.Dimension(100, 18));
        damageSeparatorBox.setMinimumSize(new java.awt.Dimension(100, 18));
        damageSeparatorBox.setPreferredSize(new java.awt.Dimension(100, 18));
        damageSeparatorBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { Localizer.translate("Comma", Localizer.STYLE_PLAIN), Localizer.translate("Bullet", Localizer.STYLE_PLAIN), Localizer.translate("Period", Localizer.STYLE_PLAIN), Localizer.translate("New_Line", Localizer.STYLE_PLAIN), Localizer.translate("New_Line_Bullet", Localizer.STYLE_PLAIN), Localizer.translate("New_Line_Blank", Localizer.STYLE_PLAIN), Localizer.translate("Numbering", Localizer.STYLE_PLAIN), Localizer.translate("New_Line_Numbering", Localizer.STYLE_PLAIN)}));
        damageSeparatorBox.setSelectedIndex(Main.frame.templateInfo.getDamagePanelDefaultSeparator());
        damageSeparatorBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDamageSeparatorChanged(evt);
            }
        });

        damageSeparatorPanel.add(damageSeparatorBox);

        damageSeparatorFiller.setText(" ");
        damageSeparatorPanel.add(damageSeparatorFiller);

        damageSeparatorResetButton.setText("Reset Damage Panels");
        damageSeparatorResetButton.setMaximumSize(new java.awt.Dimension(175, 21));
        damageSeparatorResetButton.setMinimumSize(new java.awt.Dimension(175, 21));
        damageSeparatorResetButton.setPreferredSize(new java.awt.Dimension(175, 21));
        damageSeparatorResetButton.setText(Localizer.translate("Reset_Damage_Panel", Localizer.STYLE_HTML));
        damageSeparatorResetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetDamageSeparators(evt);
            }
        });

        damageSeparatorPanel.add(damageSeparatorResetButton);

        itemOptionsPanel.add(damageSeparatorPanel);

        selectionColumnsPanel.setAlignmentX(0.0F);
        selectionColumnsPanel.setMaximumSize(new java.awt.Dimension(590, 60));
        selectionColumnsPanel.setMinimumSize(new java.awt.Dimension(590, 60));
        selectionColumnsPanel.setPreferredSize(new java.awt.Dimension(590, 60));
        selectionColumnsPanel.setLayout(new javax.swing.BoxLayout(selectionColumnsPanel, javax.swing.BoxLayout.X_AXIS));

        selectionColumnsLabel.setText("<html>&nbsp;&nbsp;The default number of column narrative displayed in a new selection panel.</html>");
        selectionColumnsLabel.setMaximumSize(new java.awt.Dimension(300, 60));
        selectionColumnsLabel.setMinimumSize(new java.awt.Dimension(300, 60));
        selectionColumnsLabel.setPreferredSize(new java.awt.Dimension(300, 60));
        selectionColumnsLabel.setText(Localizer.translate("Number_Selection_Columns", Localizer.STYLE_HTML));
        selectionColumnsPanel.add(selectionColumnsLabel);

        // Index 0 is automatic column adjustment. Indices 1 to 4 equal the column count they show,
        // so the stored value 3 means three columns. These entries are not passed through the
        // Localizer.
        selectionColumnsBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Auto Adjust", "1", "2", "3", "4" }));
        selectionColumnsBox.setMaximumSize(new java.awt.Dimension(100, 19));
        selectionColumnsBox.setMinimumSize(new java.awt.Dimension(100, 19));
        selectionColumnsBox.setPreferredSize(new java.awt.Dimension(100, 19));
        selectionColumnsBox.setSelectedIndex(Main.frame.templateInfo.getSelectionPanelDefaultNumColumns());
        selectionColumnsBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSelectionColumnsChanged(evt);
            }
        });

        selectionColumnsPanel.add(selectionColumnsBox);

        selectionColumnsFiller.setText(" ");
        selectionColumnsPanel.add(selectionColumnsFiller);

        selectionColumnsResetButton.setText("Reset Selection Panels");
        selectionColumnsResetButton.setMaximumSize(new java.awt.Dimension(175, 21));
        selectionColumnsResetButton.setMinimumSize(new java.awt.Dimension(175, 21));
        selectionColumnsResetButton.setPreferredSize(new java.awt.Dimension(175, 21));
        selectionColumnsResetButton.setText(Localizer.translate("Reset_Selection_Panel", Localizer.STYLE_HTML));
        selectionColumnsResetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSelectionColumnsResetClicked(evt);
            }
        });

        selectionColumnsPanel.add(selectionColumnsResetButton);

        itemOptionsPanel.add(selectionColumnsPanel);

        damageColumnsPanel.setAlignmentX(0.0F);
        damageColumnsPanel.setMaximumSize(new java.awt.Dimension(590, 60));
        damageColumnsPanel.setMinimumSize(new java.awt.Dimension(590, 60));
        damageColumnsPanel.setPreferredSize(new java.awt.Dimension(590, 60));
        damageColumnsPanel.setLayout(new javax.swing.BoxLayout(damageColumnsPanel, javax.swing.BoxLayout.X_AXIS));

        damageColumnsLabel.setText("<html>&nbsp;&nbsp;The default number of column narratives displayed in a new damage panel.</html>");
        damageColumnsLabel.setMaximumSize(new java.awt.Dimension(300, 60));
        damageColumnsLabel.setMinimumSize(new java.awt.Dimension(300, 60));
        damageColumnsLabel.setPreferredSize(new java.awt.Dimension(300, 60));
        damageColumnsLabel.setText(Localizer.translate("Number_Damage_Columns", Localizer.STYLE_HTML));
        damageColumnsPanel.add(damageColumnsLabel);

        // With five entries and a row limit of four, the popup shows four rows and scrolls to
        // reach the fifth.
        damageColumnsBox.setMaximumRowCount(4);
        damageColumnsBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Auto Adjust", "1", "2", "3", "4" }));
        damageColumnsBox.setMaximumSize(new java.awt.Dimension(100, 18));
        damageColumnsBox.setMinimumSize(new java.awt.Dimension(100, 18));
        damageColumnsBox.setPreferredSize(new java.awt.Dimension(100, 18));
        // The stored damage column default is an index into this five-entry list, so it must lie
        // between 0 and 4.
        damageColumnsBox.setSelectedIndex(Main.frame.templateInfo.getDamagePanelDefaultNumColumns());
        damageColumnsBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDamageColumnsChanged(evt);
            }
        });

        damageColumnsPanel.add(damageColumnsBox);

        damageColumnsFiller.setText(" ");
        damageColumnsPanel.add(damageColumnsFiller);

        damageColumnsResetButton.setText("Reset Damage Panels");
        damageColumnsResetButton.setMaximumSize(new java.awt.Dimension(175, 21));
        damageColumnsResetButton.setMinimumSize(new java.awt.Dimension(175, 21));
        damageColumnsResetButton.setPreferredSize(new java.awt.Dimension(175, 21));
        damageColumnsResetButton.setText(Localizer.translate("Reset_Damage_Panel", Localizer.STYLE_HTML));
        damageColumnsResetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDamageColumnsResetClicked(evt);
            }
        });

        damageColumnsPanel.add(damageColumnsResetButton);

        itemOptionsPanel.add(damageColumnsPanel);

        // This row's accessible name is set to the empty string.
        damageColumnsPanel.getAccessibleContext().setAccessibleName("");

        tabbedPane.addTab("Item Options", itemOptionsPanel);

        pictureEditingPanel.setMaximumSize(new java.awt.Dimension(590, 410));
        pictureEditingPanel.setMinimumSize(new java.awt.Dimension(590, 410));
        pictureEditingPanel.setPreferredSize(new java.awt.Dimension(590, 410));
        pictureEditingPanel.setLayout(new javax.swing.BoxLayout(pictureEditingPanel, javax.swing.BoxLayout.Y_AXIS));

        // The picture tab's description label is 80 pixels tall instead of 60, to fit its longer
        // text.
        pictureEditingDescriptionLabel.setText("<html><body><center>This section is to change the default options when editing a picture. <br>All these settings are template specific. Make sure to save your current template so that the changes will be reflected the next time you open it.</center><br><br><br /></body></html>");
        pictureEditingDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        pictureEditingDescriptionLabel.setMaximumSize(new java.awt.Dimension(590, 80));
        pictureEditingDescriptionLabel.setMinimumSize(new java.awt.Dimension(590, 80));
        pictureEditingDescriptionLabel.setPreferredSize(new java.awt.Dimension(590, 80));
        pictureEditingDescriptionLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        pictureEditingDescriptionLabel.setText(Localizer.translate("Picture_Editing_Description", Localizer.STYLE_CENTERED));
        pictureEditingPanel.add(pictureEditingDescriptionLabel);

        slideShowLayoutPanel.setAlignmentX(0.0F);
        slideShowLayoutPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        slideShowLayoutPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        slideShowLayoutPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        slideShowLayoutPanel.setLayout(new javax.swing.BoxLayout(slideShowLayoutPanel, javax.swing.BoxLayout.X_AXIS));

        slideShowLayoutLabel.setText("<html><body>&nbsp;&nbsp;Photo slide show layout (appearance when editing report)</body></html>");
        slideShowLayoutLabel.setMaximumSize(new java.awt.Dimension(400, 18));
        slideShowLayoutLabel.setMinimumSize(new java.awt.Dimension(400, 18));
        slideShowLayoutLabel.setPreferredSize(new java.awt.Dimension(400, 18));
        slideShowLayoutLabel.setText(Localizer.translate("Slide_Show_Layout", Localizer.STYLE_HTML));
        slideShowLayoutPanel.add(slideShowLayoutLabel);

        // Three rows for three entries, so the popup never scrolls. The stored photo layout index
        // selects off at 0 and the two slide-show placements at 1 and 2.
        slideShowLayoutBox.setMaximumRowCount(3);
        slideShowLayoutBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Off", "Right of Red/Black", "Swap with Red/Black" }));
        slideShowLayoutBox.setMaximumSize(new java.awt.Dimension(150, 19));
        slideShowLayoutBox.setMinimumSize(new java.awt.Dimension(150, 19));
        slideShowLayoutBox.setPreferredSize(new java.awt.Dimension(150, 19));
        slideShowLayoutBox.setSelectedIndex(Main.frame.templateInfo.getPhotoReportLayout());
        slideShowLayoutBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPhotoLayoutChanged(evt);
            }
        });

        slideShowLayoutPanel.add(slideShowLayoutBox);

        pictureEditingPanel.add(slideShowLayoutPanel);

        lineThicknessPanel.setAlignmentX(0.0F);
        lineThicknessPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        lineThicknessPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        lineThicknessPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        lineThicknessPanel.setLayout(new javax.swing.BoxLayout(lineThicknessPanel, javax.swing.BoxLayout.LINE_AXIS));

        lineThicknessLabel.setText("<html><body>&nbsp;&nbsp;Default Line Thickness for Arrows, Rectangles, Lines, etc (in pixels):</body></html>");
        lineThicknessLabel.setMaximumSize(new java.awt.Dimension(475, 18));
        lineThicknessLabel.setMinimumSize(new java.awt.Dimension(475, 18));
        lineThicknessLabel.setPreferredSize(new java.awt.Dimension(475, 18));
        lineThicknessLabel.setText(Localizer.translate("Default_Line_Thickness", Localizer.STYLE_HTML));
        lineThicknessPanel.add(lineThicknessLabel);

        // Entry text equals index plus one, so thickness in pixels maps to index thickness minus
        // one.
        lineThicknessBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" }));
        // Selecting index 4 first has no lasting effect, because the next call replaces it with
        // the stored thickness before any listener is attached.
        lineThicknessBox.setSelectedIndex(4);
        lineThicknessBox.setMaximumSize(new java.awt.Dimension(75, 19));
        lineThicknessBox.setMinimumSize(new java.awt.Dimension(75, 19));
        lineThicknessBox.setPreferredSize(new java.awt.Dimension(75, 19));
        // Any fractional part is dropped before the subtraction: a stored 3 selects index 2, shown
        // as 3. A stored 0 gives -1 and clears the selection. A stored value above 10 gives an
        // index past the end, and setSelectedIndex throws IllegalArgumentException.
        lineThicknessBox.setSelectedIndex((int)Main.frame.companyInfo.getLineThickness() - 1);
        lineThicknessBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onLineThicknessChanged(evt);
            }
        });

        lineThicknessPanel.add(lineThicknessBox);

        pictureEditingPanel.add(lineThicknessPanel);

        lineColorPanel.setAlignmentX(0.0F);
        lineColorPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        lineColorPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        lineColorPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        lineColorPanel.setLayout(new javax.swing.BoxLayout(lineColorPanel, javax.swing.BoxLayout.LINE_AXIS));

        lineColorLabel.setText("<html><body>&nbsp;&nbsp;Default Line Color for Arrows, Rectangles, Lines, etc:</body></html>");
        lineColorLabel.setMaximumSize(new java.awt.Dimension(475, 18));
        lineColorLabel.setMinimumSize(new java.awt.Dimension(475, 18));
        lineColorLabel.setPreferredSize(new java.awt.Dimension(475, 18));
        lineColorLabel.setText(Localizer.translate("Default_Line_Color", Localizer.STYLE_HTML));
        lineColorPanel.add(lineColorLabel);

        lineColorSample.setBackground(new java.awt.Color(255, 0, 0));
        lineColorSample.setMaximumSize(new java.awt.Dimension(75, 18));
        lineColorSample.setMinimumSize(new java.awt.Dimension(75, 18));
        // A JLabel is not opaque by default and does not paint its background. setOpaque(true) is
        // what makes the swatch show a color. The color actually shown comes from the company
        // settings just below.
        lineColorSample.setOpaque(true);
        lineColorSample.setPreferredSize(new java.awt.Dimension(75, 18));
        lineColorSample.setBackground(Main.frame.companyInfo.getPhotoEditingColor());
        // A mouse click anywhere on the swatch opens the line color chooser. There is no keyboard
        // path to this picker.
        lineColorSample.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                pickPhotoEditingLineColor(evt);
            }
        });

        lineColorPanel.add(lineColorSample);

        pictureEditingPanel.add(lineColorPanel);

        textColorPanel.setAlignmentX(0.0F);
        textColorPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        textColorPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        textColorPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        textColorPanel.setLayout(new javax.swing.BoxLayout(textColorPanel, javax.swing.BoxLayout.LINE_AXIS));

        textColorLabel.setText("<html><body>&nbsp;&nbsp;Default Text Color When Editing Photos</body></html>");
        textColorLabel.setMaximumSize(new java.awt.Dimension(425, 18));
        textColorLabel.setMinimumSize(new java.awt.Dimension(425, 18));
        textColorLabel.setPreferredSize(new java.awt.Dimension(425, 18));
        textColorLabel.setText(Localizer.translate("Default_Text_Color", Localizer.STYLE_HTML));
        textColorPanel.add(textColorLabel);

        // The sample copies the background, font and font color of the stored photo-editing font.
        // It is therefore a live preview of how text drawn on photos will look, and it is opaque
        // below so that the background paints.
        photoTextSample.setBackground(Main.frame.companyInfo.getPhotoEditingFont().getBackgroundColor()
        );
        photoTextSample.setFont(Main.frame.companyInfo.getPhotoEditingFont().getAWTFont()
        );
        photoTextSample.setForeground(Main.frame.companyInfo.getPhotoEditingFont().getFontColor()
        );
        photoTextSample.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        photoTextSample.setText("Text on Photo");
        photoTextSample.setMaximumSize(new java.awt.Dimension(125, 18));
        photoTextSample.setMinimumSize(new java.awt.Dimension(125, 18));
        photoTextSample.setOpaque(true);
        photoTextSample.setPreferredSize(new java.awt.Dimension(125, 18));
        photoTextSample.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                pickPhotoEditingFont(evt);
            }
        });

        textColorPanel.add(photoTextSample);

        pictureEditingPanel.add(textColorPanel);

        textHighlightPanel.setAlignmentX(0.0F);
        textHighlightPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        textHighlightPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        textHighlightPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        textHighlightPanel.setLayout(new javax.swing.BoxLayout(textHighlightPanel, javax.swing.BoxLayout.LINE_AXIS));

        // This checkbox is seeded from the company settings, not the template, like the other
        // picture-editing defaults on this tab for line thickness, line color and text font.
        textHighlightBox.setSelected(Main.frame.companyInfo.getUsePhotoTextHighlight()
        );
        textHighlightBox.setText("<html>&nbsp;Use Text Highlight When Writing On Photo</html>");
        textHighlightBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        textHighlightBox.setInheritsPopupMenu(true);
        textHighlightBox.setMaximumSize(new java.awt.Dimension(399, 18));
        textHighlightBox.setMinimumSize(new java.awt.Dimension(399, 18));
        textHighlightBox.setPreferredSize(new java.awt.Dimension(399, 18));
        textHighlightBox.setText(Localizer.translate("Use_Text_Highlight", Localizer.STYLE_HTML));
        // A ChangeListener on a checkbox fires for every button-model change, including rollover,
        // arming and pressing, not just selection. The handler runs many times per click, but each
        // run writes the current selected state, so the repeats do no harm.
        textHighlightBox.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                onTextHighlightChanged(evt);
            }
        });

        textHighlightBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onTextHighlightAction(evt);
            }
        });

        textHighlightPanel.add(textHighlightBox);

        pictureEditingPanel.add(textHighlightPanel);

        numAcrossPanel.setAlignmentX(0.0F);
        numAcrossPanel.setMaximumSize(new java.awt.Dimension(590, 60));
        numAcrossPanel.setMinimumSize(new java.awt.Dimension(590, 60));
        numAcrossPanel.setPreferredSize(new java.awt.Dimension(590, 60));
        numAcrossPanel.setLayout(new javax.swing.BoxLayout(numAcrossPanel, javax.swing.BoxLayout.LINE_AXIS));

        numAcrossLabel.setText("<html><body>&nbsp;&nbsp;Number of Photos Across. Set the program to print 2 or 3 photos across. This also adjusts the default photo quality in the next step.</body></html>");
        numAcrossLabel.setMaximumSize(new java.awt.Dimension(400, 60));
        numAcrossLabel.setMinimumSize(new java.awt.Dimension(400, 60));
        numAcrossLabel.setPreferredSize(new java.awt.Dimension(400, 60));
        numAcrossLabel.setText(Localizer.translate("Num_Photos_Across", Localizer.STYLE_HTML));
        numAcrossPanel.add(numAcrossLabel);

        // Entry text is parsed as the stored count of photos across, so only the values 2 and 3
        // can be chosen here.
        numAcrossBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "2", "3" }));
        numAcrossBox.setMaximumSize(new java.awt.Dimension(150, 19));
        numAcrossBox.setMinimumSize(new java.awt.Dimension(150, 19));
        numAcrossBox.setPreferredSize(new java.awt.Dimension(150, 19));
        // Prints the stored photos-across count to standard output while the panel is being built.
        System.out.println("Setting Num Across ComboBox: " + Main.frame.templateInfo.getNumPicturesAcross());
        // Only an exact stored count of 2 selects the first entry. Any other stored value,
        // including 1 or 4, shows 3.
        if (Main.frame.templateInfo.getNumPicturesAcross() == 2)
            numAcrossBox.setSelectedIndex(0);
        else
            numAcrossBox.setSelectedIndex(1);
        // Registered after the selection above, so building the panel does not run
        // onNumAcrossChanged, which would overwrite the stored photo quality.
        numAcrossBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNumAcrossChanged(evt);
            }
        });

        numAcrossPanel.add(numAcrossBox);

        pictureEditingPanel.add(numAcrossPanel);

        photoQualityPanel.setAlignmentX(0.0F);
        photoQualityPanel.setMaximumSize(new java.awt.Dimension(590, 60));
        photoQualityPanel.setMinimumSize(new java.awt.Dimension(590, 60));
        photoQualityPanel.setPreferredSize(new java.awt.Dimension(590, 60));
        photoQualityPanel.setLayout(new javax.swing.BoxLayout(photoQualityPanel, javax.swing.BoxLayout.LINE_AXIS));

        photoQualityLabel.setText("<html><body>&nbsp;&nbsp;Photo Quality. Higher quality settings look better on your report when clients zoom into the PDF but the file size becomes larger. The highest quality setting is only recommended when necessary.</body></html>");
        photoQualityLabel.setMaximumSize(new java.awt.Dimension(400, 80));
        photoQualityLabel.setMinimumSize(new java.awt.Dimension(400, 80));
        photoQualityLabel.setPreferredSize(new java.awt.Dimension(400, 80));
        photoQualityLabel.setText(Localizer.translate("Photo_Quality", Localizer.STYLE_HTML));
        photoQualityPanel.add(photoQualityLabel);

        // Stored quality is the index 0, 1 or 2. The labels mark index 1 as the default for two
        // across and index 2 as the default for three across, the same pairing that
        // onNumAcrossChanged applies.
        photoQualityBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - Lowest", "2 - (Default for 2 across)", "3  -(Default for 3 across)" }));
        photoQualityBox.setMaximumSize(new java.awt.Dimension(150, 19));
        photoQualityBox.setMinimumSize(new java.awt.Dimension(150, 19));
        photoQualityBox.setPreferredSize(new java.awt.Dimension(150, 19));
        // This setSelectedIndex call happens before the listener is registered, so it does not
        // trigger onPhotoQualityChanged. The stored quality must be between 0 and 2.
        photoQualityBox.setSelectedIndex(Main.frame.templateInfo.getPhotoQuality());
        photoQualityBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPhotoQualityChanged(evt);
            }
        });

        photoQualityPanel.add(photoQualityBox);

        pictureEditingPanel.add(photoQualityPanel);

        photoBorderThicknessPanel.setAlignmentX(0.0F);
        photoBorderThicknessPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        photoBorderThicknessPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        photoBorderThicknessPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        photoBorderThicknessPanel.setLayout(new javax.swing.BoxLayout(photoBorderThicknessPanel, javax.swing.BoxLayout.LINE_AXIS));

        photoBorderThicknessLabel.setText("<html><body>&nbsp;&nbsp;Thickness of border around photos.</body></html>");
        photoBorderThicknessLabel.setMaximumSize(new java.awt.Dimension(475, 18));
        photoBorderThicknessLabel.setMinimumSize(new java.awt.Dimension(475, 18));
        photoBorderThicknessLabel.setPreferredSize(new java.awt.Dimension(475, 18));
        photoBorderThicknessLabel.setText(Localizer.translate("Photo_Border_Thickness", Localizer.STYLE_HTML));
        photoBorderThicknessPanel.add(photoBorderThicknessLabel);

        // Index equals border width, so index 3 is a three-pixel border. The stored size must lie
        // between 0 and 5 to be shown.
        photoBorderSizeBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "1", "2", "3", "4", "5" }));
        photoBorderSizeBox.setMaximumSize(new java.awt.Dimension(75, 18));
        photoBorderSizeBox.setMinimumSize(new java.awt.Dimension(75, 18));
        photoBorderSizeBox.setPreferredSize(new java.awt.Dimension(75, 18));
        photoBorderSizeBox.setSelectedIndex(Main.frame.templateInfo.getPhotoBorderSize());
        photoBorderSizeBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPhotoBorderSizeChanged(evt);
            }
        });

        photoBorderThicknessPanel.add(photoBorderSizeBox);

        pictureEditingPanel.add(photoBorderThicknessPanel);

        photoBorderColorPanel.setAlignmentX(0.0F);
        photoBorderColorPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        photoBorderColorPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        photoBorderColorPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        photoBorderColorPanel.setLayout(new javax.swing.BoxLayout(photoBorderColorPanel, javax.swing.BoxLayout.LINE_AXIS));

        photoBorderColorLabel.setText("<html><body>&nbsp;&nbsp;Color of border around photos</body></html>");
        photoBorderColorLabel.setMaximumSize(new java.awt.Dimension(475, 18));
        photoBorderColorLabel.setMinimumSize(new java.awt.Dimension(475, 18));
        photoBorderColorLabel.setPreferredSize(new java.awt.Dimension(475, 18));
        photoBorderColorLabel.setText(Localizer.translate("Photo_Border_Color", Localizer.STYLE_HTML));
        photoBorderColorPanel.add(photoBorderColorLabel);

        photoBorderColorSample.setBackground(new java.awt.Color(0, 0, 0));
        photoBorderColorSample.setMaximumSize(new java.awt.Dimension(75, 18));
        photoBorderColorSample.setMinimumSize(new java.awt.Dimension(75, 18));
        // The black background set above is replaced before display by the stored photo border
        // color. As with the line color swatch, it shows only because the label is opaque.
        photoBorderColorSample.setOpaque(true);
        photoBorderColorSample.setPreferredSize(new java.awt.Dimension(75, 18));
        photoBorderColorSample.setBackground(Main.frame.templateInfo.getPhotoBorderColor());
        photoBorderColorSample.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                pickPhotoBorderColor(evt);
            }
        });

        photoBorderColorPanel.add(photoBorderColorSample);

        pictureEditingPanel.add(photoBorderColorPanel);

        coverBorderThicknessPanel.setAlignmentX(0.0F);
        coverBorderThicknessPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        coverBorderThicknessPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        coverBorderThicknessPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        coverBorderThicknessPanel.setLayout(new javax.swing.BoxLayout(coverBorderThicknessPanel, javax.swing.BoxLayout.LINE_AXIS));

        coverBorderThicknessLabel.setText("<html><body>&nbsp;&nbsp;Thickness of border around cover photo.</body></html>");
        coverBorderThicknessLabel.setMaximumSize(new java.awt.Dimension(475, 18));
        coverBorderThicknessLabel.setMinimumSize(new java.awt.Dimension(475, 18));
        coverBorderThicknessLabel.setPreferredSize(new java.awt.Dimension(475, 18));
        coverBorderThicknessLabel.setText(Localizer.translate("Photo_Cover_Border_Thickness", Localizer.STYLE_HTML));
        coverBorderThicknessPanel.add(coverBorderThicknessLabel);

        // The cover photo border uses the same 0 to 5 index-equals-width mapping as the photo
        // border, but reads and writes its own stored value.
        coverBorderSizeBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "1", "2", "3", "4", "5" }));
        coverBorderSizeBox.setMaximumSize(new java.awt.Dimension(75, 18));
        coverBorderSizeBox.setMinimumSize(new java.awt.Dimension(75, 18));
        coverBorderSizeBox.setPreferredSize(new java.awt.Dimension(75, 18));
        coverBorderSizeBox.setSelectedIndex(Main.frame.templateInfo.getPhotoCoverBorderSize());
        coverBorderSizeBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCoverBorderSizeChanged(evt);
            }
        });

        coverBorderThicknessPanel.add(coverBorderSizeBox);

        pictureEditingPanel.add(coverBorderThicknessPanel);

        coverBorderColorPanel.setAlignmentX(0.0F);
        coverBorderColorPanel.setMaximumSize(new java.awt.Dimension(590, 20));
        coverBorderColorPanel.setMinimumSize(new java.awt.Dimension(590, 20));
        coverBorderColorPanel.setPreferredSize(new java.awt.Dimension(590, 20));
        coverBorderColorPanel.setLayout(new javax.swing.BoxLayout(coverBorderColorPanel, javax.swing.BoxLayout.LINE_AXIS));

        coverBorderColorLabel.setText("<html><body>&nbsp;&nbsp;Color of border around cover photo</body></html>");
        coverBorderColorLabel.setMaximumSize(new java.awt.Dimension(475, 18));
        coverBorderColorLabel.setMinimumSize(new java.awt.Dimension(475, 18));
        coverBorderColorLabel.setPreferredSize(new java.awt.Dimension(475, 18));
        coverBorderColorLabel.setText(Localizer.translate("Photo_Border_Cover_Color", Localizer.STYLE_HTML));
        coverBorderColorPanel.add(coverBorderColorLabel);

        coverBorderColorSample.setBackground(new java.awt.Color(0, 0, 0));
        coverBorderColorSample.setMaximumSize(new java.awt.Dimension(75, 18));
        coverBorderColorSample.setMinimumSize(new java.awt.Dimension(75, 18));
        coverBorderColorSample.setOpaque(true);
        coverBorderColorSample.setPreferredSize(new java.awt.Dimension(75, 18));
        coverBorderColorSample.setBackground(Main.frame.templateInfo.getPhotoCoverBorderColor());
        coverBorderColorSample.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                pickCoverBorderColor(evt);
            }
        });

        coverBorderColorPanel.add(coverBorderColorSample);

        pictureEditingPanel.add(coverBorderColorPanel);

        tabbedPane.addTab("Picture Editing", pictureEditingPanel);

        // Security and Startup panels are pinned at 123 pixels tall, much less than the 500-pixel
        // tabbed pane. Space below their rows is left empty.
        securityPanel.setMaximumSize(new java.awt.Dimension(590, 123));
        securityPanel.setMinimumSize(new java.awt.Dimension(590, 123));
        securityPanel.setPreferredSize(new java.awt.Dimension(590, 123));
        securityPanel.setLayout(new javax.swing.BoxLayout(securityPanel, javax.swing.BoxLayout.Y_AXIS));

        securityDescriptionLabel.setText("<html><body><center>This section affects the security of the PDF report. It is highly recommended that you leave encryption on to secure your report so that clients cannot make changes to the PDF without hacking it. The process of hacking a PDF is arguably illegal due to the DCMA and other laws and as such provides an extra layer of security. Whether it's illegal for your clients would depend on the country you are in and any local laws. This option is not changeable when using the Demo mode of the program.<br><br><br /></center></body></html>");
        securityDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        securityDescriptionLabel.setMaximumSize(new java.awt.Dimension(590, 100));
        securityDescriptionLabel.setMinimumSize(new java.awt.Dimension(590, 100));
        securityDescriptionLabel.setPreferredSize(new java.awt.Dimension(590, 100));
        securityDescriptionLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        securityDescriptionLabel.setText(Localizer.translate("Security_Description", Localizer.STYLE_CENTERED));
        securityPanel.add(securityDescriptionLabel);

        encryptionBox.setText("<html>&nbsp;&nbsp;Leave PDF encryption on so that the PDF can not be edited.</html>");
        encryptionBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        // The localized text replaces the English sentence set just above. The key name does not
        // matter to behavior: a checked box stores encryption as on.
        encryptionBox.setText(Localizer.translate("Encryption_Off", Localizer.STYLE_HTML));
        // Only an ActionListener stores this setting. When the box is disabled it cannot be
        // clicked, and the stored flag stays as it was.
        encryptionBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEncryptionChanged(evt);
            }
        });

        securityPanel.add(encryptionBox);

        tabbedPane.addTab("Security", securityPanel);

        startupPanel.setMaximumSize(new java.awt.Dimension(590, 123));
        startupPanel.setMinimumSize(new java.awt.Dimension(590, 123));
        startupPanel.setPreferredSize(new java.awt.Dimension(590, 123));
        startupPanel.setLayout(new javax.swing.BoxLayout(startupPanel, javax.swing.BoxLayout.Y_AXIS));

        startupDescriptionLabel.setText("<html><body><center>All these settings are template specific. Make sure to save your current template so that the changes will be reflected the next time you open it.<br><br></center></body></html>");
        startupDescriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        startupDescriptionLabel.setMaximumSize(new java.awt.Dimension(590, 60));
        startupDescriptionLabel.setMinimumSize(new java.awt.Dimension(590, 60));
        startupDescriptionLabel.setPreferredSize(new java.awt.Dimension(590, 60));
        startupDescriptionLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        startupDescriptionLabel.setText(Localizer.translate("Startup_Description", Localizer.STYLE_CENTERED));
        startupPanel.add(startupDescriptionLabel);

        newsPageBox.setText("<html>Enable the Home Inspector Pro news page when the software starts up. If you turn this off you can always access the news page by clicking on the About menu. The page will not open up if you do not have an internet connection.</html>");
        newsPageBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        newsPageBox.setMaximumSize(new java.awt.Dimension(590, 60));
        newsPageBox.setMinimumSize(new java.awt.Dimension(590, 60));
        newsPageBox.setPreferredSize(new java.awt.Dimension(590, 60));
        newsPageBox.setText(Localizer.translate("News_Option", Localizer.STYLE_HTML));
        // Like the encryption box, the news page option is stored only on a user click, not on
        // programmatic selection changes.
        newsPageBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNewsPageChanged(evt);
            }
        });

        startupPanel.add(newsPageBox);

        tabbedPane.addTab("Startup", startupPanel);

        // The tabbed pane goes in the top slot of the BorderLayout. With its preferred height
        // pinned at the panel's 500 pixels, it fills the whole panel.
        add(tabbedPane, java.awt.BorderLayout.PAGE_START);

    }
    
    /**
     * Each ItemListener handler reads isSelected on its own box instead of the event's state
     * change. On a checkbox both give the same answer, and the event argument is ignored.
     */
    void onIndentItemChanged(java.awt.event.ItemEvent evt) {
        Main.frame.templateInfo.setIndentItemDescription(indentDescriptionBox.isSelected());
    }
    
    void onSummaryAtEndChanged(java.awt.event.ItemEvent evt) {
        Main.frame.templateInfo.setSummaryAtEnd(summaryAtEndBox.isSelected());
    }
    
    void onTexasCoverChanged(java.awt.event.ItemEvent evt) {
        Main.frame.templateInfo.setTexasCoverPage(texasCoverBox.isSelected());
    }
    
    void onAlphabetChanged(java.awt.event.ItemEvent evt) {
        Main.frame.templateInfo.setUseAlphabetForItems(useAlphabetBox.isSelected());
    }
    
    void onRomanNumeralsChanged(java.awt.event.ItemEvent evt) {
        Main.frame.templateInfo.setUseRomanNumerals(romanNumeralsBox.isSelected());
    }
    
    /**
     * Whatever text the field holds when focus leaves it is stored as the summary title, including
     * an empty string if the field was cleared.
     */
    void onSummaryTitleFocusLost(java.awt.event.FocusEvent evt) {
        Main.frame.templateInfo.setSummaryTitle(summaryTitleField.getText());
    }
    
    /**
     * The two prints bracket the setter and show the stored flag before and after on standard
     * output. That makes it visible whether the setter kept the new value.
     */
    void onPrintNoCommentsChanged(java.awt.event.ItemEvent evt) {
        System.out.println("Comments Before: " + Main.frame.templateInfo.getPrintItemsWithNoComments());
        Main.frame.templateInfo.setPrintItemsWithNoComments(printNoCommentsBox.isSelected());
        System.out.println("Comments After: " + Main.frame.templateInfo.getPrintItemsWithNoComments());
    }
    
    void onPrintDescriptionChanged(java.awt.event.ItemEvent evt) {
        System.out.println("Description Before: " + Main.frame.templateInfo.getPrintDescriptionWithNoComments());
        Main.frame.templateInfo.setPrintDescriptionWithNoComments(printDescriptionBox.isSelected());
        System.out.println("Description After: " + Main.frame.templateInfo.getPrintDescriptionWithNoComments());
    }
    
    /**
     * Runs for clicks and for any later programmatic setSelected on printContinuouslyBox, because
     * it is driven by the ItemListener.
     */
    void onContinuousChanged(java.awt.event.ItemEvent evt) {
        System.out.println("Continuous Before: " + Main.frame.templateInfo.getPrintReportPagesContinuously());
        Main.frame.templateInfo.setPrintReportPagesContinuously(printContinuouslyBox.isSelected());
        System.out.println("Continuous After: " + Main.frame.templateInfo.getPrintReportPagesContinuously());
    }
    
    /**
     * Mirrors the summary title handler: the cover title is stored only when the field loses
     * focus.
     */
    void onCoverTitleFocusLost(java.awt.event.FocusEvent evt) {
        Main.frame.templateInfo.setCoverTitle(coverTitleField.getText());
    }
    
    /**
     * Stores the raw index, 0 or 1. The meaning of each value lies in the order the two localized
     * entries were added.
     */
    void onHeaderLayoutChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setReportHeaderLayout(headerLayoutBox.getSelectedIndex());
    }
    
    /**
     * Inverse of the mapping used while seeding: index 2, shown as 3, stores a thickness of 3.
     */
    void onLineThicknessChanged(java.awt.event.ActionEvent evt) {
        Main.frame.companyInfo.setLineThickness(lineThicknessBox.getSelectedIndex() + 1);
    }
    
    /**
     * The chooser starts on the current line color. Nothing is stored unless the user confirms.
     */
    void pickPhotoEditingLineColor(MouseEvent event) {
        JColorChooser colorChooser = new JColorChooser();
        colorChooser.setColor(Main.frame.companyInfo.getPhotoEditingColor());
        Object[] options = {"OK", "Cancel"};
        
        // The return value is the position of the chosen button in options, so 0 is OK and 1 is
        // Cancel. Closing the dialog window returns JOptionPane.CLOSED_OPTION, which is -1.
        int selected = JOptionPane.showOptionDialog(
                this, colorChooser,
                "Photo Editing Line Color", 
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        
        // Only OK, index 0, stores the color. The swatch is then repainted from the same chooser
        // value, so it matches what was stored.
        if (selected == 0) {
            Main.frame.companyInfo.setPhotoEditingColor(colorChooser.getColor());
            lineColorSample.setBackground(colorChooser.getColor());
        }
    }
    
    void onCompanyNameChanged(java.awt.event.ItemEvent evt) {
        Main.frame.templateInfo.setPrintCompanyNameOnCover(companyNameBox.isSelected());
    }
    
    /**
     * Reached only through the ActionListener, so the stored flag changes only on a user click on
     * an enabled box.
     */
    void onEncryptionChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setPdfEncryption(encryptionBox.isSelected());
    }
    
    /**
     * The default separator is stored as an index into the six-entry selection list.
     * Already-created panels keep their own choice until the reset button is used.
     */
    void onSelectionSeparatorChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setSelectionPanelDefaultSeparator(selectionSeparatorBox.getSelectedIndex());
    }
    
    /**
     * Same as the selection handler, but the index may go up to 7, because the damage list has
     * eight entries.
     */
    void onDamageSeparatorChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setDamagePanelDefaultSeparator(damageSeparatorBox.getSelectedIndex());
    }
    
    /**
     * The confirmation dialog is modal and parented to the Item Options tab. Nothing changes
     * unless the user answers yes.
     */
    void resetSelectionSeparators(java.awt.event.ActionEvent evt) {
        int choice = JOptionPane.showConfirmDialog(itemOptionsPanel, "Are you sure you want to reset the separator for all selection panels in this template? " +
                "They will be reset to the current default.", "Restet Separator For Selection Panels", JOptionPane.YES_NO_OPTION);
        
        // Only YES_OPTION continues. No, or closing the dialog, leaves every panel untouched.
        if (choice == JOptionPane.YES_OPTION) {
            // Every entry in the static CommentSelectionPanel.allPanels list gets the current
            // template default. Each iteration reads the default again, but it has the same value
            // throughout. An empty list does nothing, and an entry that is not a
            // CommentSelectionPanel throws ClassCastException partway through.
            for (int i=0; i<CommentSelectionPanel.allPanels.size(); i++) {
                ((CommentSelectionPanel)CommentSelectionPanel.allPanels.get(i)).separatorChoice = Main.frame.templateInfo.getSelectionPanelDefaultSeparator();
            }
        }
    }
    
    /**
     * Damage version of resetSelectionSeparators. It walks DamagePanel.allPanels and assigns the
     * template's damage default separator, which can be 0 to 7.
     */
    void resetDamageSeparators(java.awt.event.ActionEvent evt) {
        int choice = JOptionPane.showConfirmDialog(itemOptionsPanel, "Are you sure you want to reset the separator for all damage panels in this template? " +
                "They will be reset to the current default.", "Restet Separator For Damage Panels", JOptionPane.YES_NO_OPTION);
        
        if (choice == JOptionPane.YES_OPTION) {
            // Damage panels that already exist receive the default that is stored now. Change the
            // damage separator combo box before pressing reset to push a new value.
            for (int i=0; i<DamagePanel.allPanels.size(); i++) {
                ((DamagePanel)DamagePanel.allPanels.get(i)).separatorChoice = Main.frame.templateInfo.getDamagePanelDefaultSeparator();
            }
        }
    }
    
    /**
     * Stores the column choice as its index, where 0 is automatic and 1 to 4 are column counts.
     */
    void onDamageColumnsChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setDamagePanelDefaultNumColumns(damageColumnsBox.getSelectedIndex());
    }
    
    void onDamageColumnsResetClicked(java.awt.event.ActionEvent evt) {
    }
    
    void onSelectionColumnsResetClicked(java.awt.event.ActionEvent evt) {
    }
    
    /**
     * Same index convention as the damage columns: 0 is automatic and n is n columns.
     */
    final void onSelectionColumnsChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setSelectionPanelDefaultNumColumns(selectionColumnsBox.getSelectedIndex());
    }
    
    /**
     * A new PhotoTextColorPanel is built for each click and shown in a modal dialog with a single
     * localized Done button.
     */
    void pickPhotoEditingFont(MouseEvent event) {
        Object[] options = {Localizer.translate("Done", Localizer.STYLE_PLAIN)};
        
        int selected = JOptionPane.showOptionDialog(
                this, new PhotoTextColorPanel(),
                "Photo Editing Font Settings",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        
        // Done returns 0. Closing the window returns -1, and then the sample is not refreshed and
        // no background is copied.
        if (selected == 0) {
            // The background is copied from the static preview label on PhotoTextColorPanel into
            // the stored font. The sample's foreground, background and font are then read back
            // from that stored font. Any font or color change made inside the dialog therefore
            // appears here only if it is in that font object when the dialog closes.
            Main.frame.companyInfo.getPhotoEditingFont().setBackgroundColor(PhotoTextColorPanel.previewLabel.getBackground());
            photoTextSample.setForeground(Main.frame.companyInfo.getPhotoEditingFont().getFontColor());
            photoTextSample.setBackground(Main.frame.companyInfo.getPhotoEditingFont().getBackgroundColor());
            photoTextSample.setText("Text on Photo");
            photoTextSample.setFont(Main.frame.companyInfo.getPhotoEditingFont().getAWTFont());
        }
        
    }
    
    /**
     * Writes the company-wide highlight flag from the box's current state. It runs on every
     * ChangeEvent, so many times per click.
     */
    void onTextHighlightChanged(javax.swing.event.ChangeEvent evt) {
        Main.frame.companyInfo.setUsePhotoTextHighlight(textHighlightBox.isSelected());
    }
    
    /**
     * Stores the print agent flag through the ItemListener. The ActionListener that printAgentBox
     * also carries does not touch the settings.
     */
    void onPrintAgentChanged(java.awt.event.ItemEvent evt) {
        Main.frame.templateInfo.setPrintAgentInfo(printAgentBox.isSelected());
    }
    
    final void onPrintContinuouslyAction(java.awt.event.ActionEvent evt) {
    }
    
    /**
     * Prints the chosen layout index to standard output, then stores that index, 0 to 2, as the
     * photo report layout.
     */
    final void onPhotoLayoutChanged(java.awt.event.ActionEvent evt) {
        System.out.println(slideShowLayoutBox.getSelectedIndex() + " has been selected for report layout");
        Main.frame.templateInfo.setPhotoReportLayout(slideShowLayoutBox.getSelectedIndex());
    }
    
    /**
     * Stores the quality index, 0 to 2. It also runs when onNumAcrossChanged sets the selection in
     * code, because JComboBox fires an action event on setSelectedIndex.
     */
    final void onPhotoQualityChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setPhotoQuality(photoQualityBox.getSelectedIndex());
    }
    
    /**
     * The selected text 2 or 3 is parsed into the stored count. Setting photoQualityBox then fires
     * its listener and stores the matching quality: choosing 3 stores 3 across and quality 2, and
     * choosing 2 stores quality 1. Any quality picked by hand earlier is overwritten.
     */
    final void onNumAcrossChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setNumPicturesAcross(Integer.parseInt(numAcrossBox.getSelectedItem().toString()));
        if (numAcrossBox.getSelectedIndex() == 0)
            photoQualityBox.setSelectedIndex(1);
        else
            photoQualityBox.setSelectedIndex(2);
        // Revalidates and refreshes the quality combo box's UI so it shows the selection just set.
        photoQualityBox.validate();
        photoQualityBox.updateUI();
    }
    
    /**
     * Stores true when the box is checked and false otherwise, the same as passing isSelected
     * straight to the setter.
     */
    final void onNewsPageChanged(java.awt.event.ActionEvent evt) {
        if (newsPageBox.isSelected())
            Main.frame.templateInfo.setHipNewsPage(true);
        else
            Main.frame.templateInfo.setHipNewsPage(false);
    }
    
    /**
     * Item numbering follows the box state and changes only on user clicks, because only an
     * ActionListener calls this.
     */
    final void onPrintItemNumbersChanged(java.awt.event.ActionEvent evt) {
        if (printItemNumbersBox.isSelected())
            Main.frame.templateInfo.setPrintItemNumbers(true);
        else
            Main.frame.templateInfo.setPrintItemNumbers(false);
    }
    
    final void onAlphabetAction(java.awt.event.ActionEvent evt) {
    }
    
    /**
     * Stores the index, which equals the border width in pixels, from 0 to 5.
     */
    final void onPhotoBorderSizeChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setPhotoBorderSize(photoBorderSizeBox.getSelectedIndex());
    }
    
    /**
     * Same chooser flow as the line color, but it reads and writes the template's photo border
     * color instead of the company settings.
     */
    void pickPhotoBorderColor(MouseEvent event) {
        JColorChooser colorChooser = new JColorChooser();
        colorChooser.setColor(Main.frame.templateInfo.getPhotoBorderColor());
        Object[] options = {"OK", "Cancel"};
        
        int selected = JOptionPane.showOptionDialog(
                this, colorChooser,
                "Photo Border Color",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        
        // Only OK, index 0, stores the color and repaints the swatch. Cancel or closing the window
        // keeps the old color in both places.
        if (selected == 0) {
            Main.frame.templateInfo.setPhotoBorderColor(colorChooser.getColor());
            photoBorderColorSample.setBackground(colorChooser.getColor());
        }
    }
    
    final void onTexasCoverAction(java.awt.event.ActionEvent evt) {
    }
    
    /**
     * Stores the cover photo border width, which also equals its index, from 0 to 5.
     */
    final void onCoverBorderSizeChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setPhotoCoverBorderSize(coverBorderSizeBox.getSelectedIndex());
    }
    
    /**
     * Third copy of the color chooser pattern, this time for the cover photo border color in the
     * template.
     */
    void pickCoverBorderColor(MouseEvent event) {
        JColorChooser colorChooser = new JColorChooser();
        colorChooser.setColor(Main.frame.templateInfo.getPhotoCoverBorderColor());
        Object[] options = {"OK", "Cancel"};
        
        int selected = JOptionPane.showOptionDialog(
                this, colorChooser,
                "Cover Photo Border Color",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        
        // Stores the color and then repaints the cover swatch from the same chooser value, so the
        // display matches what was stored.
        if (selected == 0) {
            Main.frame.templateInfo.setPhotoCoverBorderColor(colorChooser.getColor());
            coverBorderColorSample.setBackground(colorChooser.getColor());
        }
    }
    
    final void onPrintAgentAction(java.awt.event.ActionEvent evt) {
    }
    
    final void onPrintDescriptionAction(java.awt.event.ActionEvent evt) {
    }
    
    final void onPrintNoCommentsAction(java.awt.event.ActionEvent evt) {
    }
    
    final void onTextHighlightAction(java.awt.event.ActionEvent evt) {
    }
    
    /**
     * Split-across-page follows the box state, and only on user clicks.
     */
    final void onSplitItemChanged(java.awt.event.ActionEvent evt) {
        Main.frame.templateInfo.setSplitItemAcrossPage(splitItemBox.isSelected());
    }
    
    
private javax.swing.JCheckBox useAlphabetBox;
/**
 * Selected index equals the photo border width in pixels.
 */
private javax.swing.JComboBox photoBorderSizeBox;
private javax.swing.JLabel photoBorderThicknessLabel;
private javax.swing.JPanel lineColorPanel;
/**
 * Its tab-focus successor is printDescriptionBox on another tab, as set in initComponents.
 */
private javax.swing.JCheckBox printContinuouslyBox;
private javax.swing.JLabel coverTitleLabel;
private javax.swing.JLabel coverBorderThicknessLabel;
/**
 * Selected index equals the cover photo border width in pixels.
 */
private javax.swing.JComboBox coverBorderSizeBox;
/**
 * Its text reaches the template only on focus loss.
 */
private javax.swing.JTextField coverTitleField;
/**
 * Index 0 means automatic, and 1 to 4 are column counts. The row limit makes the popup scroll.
 */
private javax.swing.JComboBox damageColumnsBox;
/**
 * Eight separators. The first six share their indices with selectionSeparatorBox.
 */
private javax.swing.JComboBox damageSeparatorBox;
private javax.swing.JLabel lineColorLabel;
private javax.swing.JLabel lineThicknessLabel;
private javax.swing.JLabel textColorLabel;
private javax.swing.JCheckBox printDescriptionBox;
/**
 * Disabled during construction when the inspector name matches the demo marker or is empty.
 */
private javax.swing.JCheckBox encryptionBox;
/**
 * Preview of the stored photo-editing font, and the click target that opens the font dialog.
 */
private javax.swing.JLabel photoTextSample;
/**
 * Two localized entries, and the stored value is the selected index.
 */
private javax.swing.JComboBox headerLayoutBox;
private javax.swing.JLabel headerFooterLabel;
private javax.swing.JLabel layoutDescriptionLabel;
private javax.swing.JLabel itemOptionsDescriptionLabel;
private javax.swing.JLabel pictureEditingDescriptionLabel;
/**
 * The one widget field visible outside the class. Calling setSelected on it from elsewhere fires
 * the ChangeListener, which writes the company highlight flag.
 */
public javax.swing.JCheckBox textHighlightBox;
private javax.swing.JPanel textHighlightPanel;
private javax.swing.JCheckBox newsPageBox;
private javax.swing.JCheckBox indentDescriptionBox;
/**
 * The three filler labels hold a single space each and exist only as spacers before the reset
 * buttons.
 */
private javax.swing.JLabel selectionColumnsFiller;
private javax.swing.JLabel selectionSeparatorLabel;
private javax.swing.JLabel damageSeparatorLabel;
private javax.swing.JLabel selectionSeparatorFiller;
private javax.swing.JLabel damageSeparatorFiller;
private javax.swing.JLabel damageColumnsLabel;
private javax.swing.JLabel damageColumnsFiller;
private javax.swing.JLabel selectionColumnsLabel;
private javax.swing.JPanel headerFooterPanel;
private javax.swing.JPanel selectionSeparatorPanel;
private javax.swing.JPanel damageSeparatorPanel;
private javax.swing.JPanel damageColumnsPanel;
private javax.swing.JPanel selectionColumnsPanel;
private javax.swing.JPanel itemOptionsPanel;
private javax.swing.JPanel layoutPanel;
/**
 * Swatch whose background is the stored photo-editing line color. Clicking it opens the chooser.
 */
private javax.swing.JLabel lineColorSample;
/**
 * Index plus one is the line thickness in pixels.
 */
private javax.swing.JComboBox lineThicknessBox;
/**
 * Entries 2 and 3 are parsed as numbers when stored. Changing this box also resets the photo
 * quality.
 */
private javax.swing.JComboBox numAcrossBox;
private javax.swing.JLabel numAcrossLabel;
/**
 * Tab indices follow the order of the addTab calls, and the constructor relies on that order when
 * it sets titles.
 */
private javax.swing.JTabbedPane tabbedPane;
/**
 * Swatch showing the stored photo border color. Clicking it opens the chooser.
 */
private javax.swing.JLabel photoBorderColorSample;
private javax.swing.JLabel photoBorderColorLabel;
private javax.swing.JPanel photoBorderColorPanel;
private javax.swing.JPanel photoBorderThicknessPanel;
private javax.swing.JPanel coverBorderThicknessPanel;
/**
 * Swatch showing the stored cover photo border color. Clicking it opens the chooser.
 */
private javax.swing.JLabel coverBorderColorSample;
private javax.swing.JLabel coverBorderColorLabel;
private javax.swing.JPanel coverBorderColorPanel;
private javax.swing.JLabel slideShowLayoutLabel;
private javax.swing.JPanel slideShowLayoutPanel;
/**
 * Changed in code by onNumAcrossChanged as well as by the user. Both paths store the index through
 * the same listener.
 */
private javax.swing.JComboBox photoQualityBox;
private javax.swing.JLabel photoQualityLabel;
private javax.swing.JPanel photoQualityPanel;
private javax.swing.JPanel numAcrossPanel;
/**
 * Indices 0 to 2 select the stored slide-show layout, and all three rows fit in the popup.
 */
private javax.swing.JComboBox slideShowLayoutBox;
private javax.swing.JPanel pictureEditingPanel;
private javax.swing.JCheckBox printAgentBox;
private javax.swing.JCheckBox companyNameBox;
/**
 * Stored only through its ActionListener, as are splitItemBox, encryptionBox and newsPageBox.
 */
private javax.swing.JCheckBox printItemNumbersBox;
private javax.swing.JCheckBox printNoCommentsBox;
private javax.swing.JButton damageSeparatorResetButton;
private javax.swing.JButton damageColumnsResetButton;
private javax.swing.JButton selectionColumnsResetButton;
private javax.swing.JButton selectionSeparatorResetButton;
private javax.swing.JCheckBox romanNumeralsBox;
private javax.swing.JLabel securityDescriptionLabel;
private javax.swing.JPanel securityPanel;
/**
 * Index 0 means automatic, and n means n columns for new selection panels.
 */
private javax.swing.JComboBox selectionColumnsBox;
/**
 * Six separators. The indices match the first six of the damage list.
 */
private javax.swing.JComboBox selectionSeparatorBox;
private javax.swing.JCheckBox splitItemBox;
private javax.swing.JLabel startupDescriptionLabel;
private javax.swing.JPanel startupPanel;
private javax.swing.JLabel summaryTitleLabel;
private javax.swing.JCheckBox summaryAtEndBox;
private javax.swing.JPanel summaryTitlePanel;
/**
 * Its text reaches the template only on focus loss.
 */
private javax.swing.JTextField summaryTitleField;
private javax.swing.JCheckBox texasCoverBox;
private javax.swing.JPanel textColorPanel;
private javax.swing.JPanel lineThicknessPanel;
private javax.swing.JPanel coverTitlePanel;
    
}
