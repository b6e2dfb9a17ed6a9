/*
 * Builds the report style editor: a preview strip on top showing the company name and report title
 * in the current header color and fonts, a tabbed pane in the middle holding two color choosers,
 * thirteen font settings panels, an advanced colors panel and a border-thickness slider, and a
 * translated description at the bottom. The constructor first calls buildLayout to create the
 * preview panel, tabbed pane and both color choosers, then loads the current values from
 * MainFrame.templateInfo into them, and only afterwards registers this panel as listener on both
 * choosers' selection models. When either chooser changes, stateChanged recolors the preview and
 * writes both colors back into MainFrame.templateInfo, so picks reach the shared template as soon
 * as they are made. The two preview labels are static and therefore shared by every instance.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class creates a JPanel to attach to the other portions of a Report Style Dialog. This class 
 * contains the necessary tabs to create the two color chooser and the various font choosers used for the program.
 * 
 */
public class ReportStylePanel extends JPanel implements ChangeListener{
    
    //Color-chooser to choose the header background color from
    private JColorChooser headerColorChooser;
    
    //Color-chooser to choose the border color from
    private JColorChooser borderColorChooser;
    
    private JPanel centerPanel;
    private JLabel descriptionLabel;
    
    /**
     * Blank white strip, 500 by 20 pixels, shown below the two preview labels.
     */
    JLabel southLabel;
    
    //The JLabel used in the preview panel to preview the company name
    public static JLabel companyPreviewLabel = new JLabel(AddressBookPanel.companyNameField.getText(), JLabel.CENTER);
    
    //The JLabel used in the preview panel to preview the report title
    public static JLabel titlePreviewLabel = new JLabel(MainFrame.templateInfo.getCoverTitle(), JLabel.CENTER);
    /**
     * Static and read only once in the constructor, so changing it affects panels created
     * afterwards, not the tabs of an existing one.
     */
    static boolean tabsOnTop = false;
    
    //The tabbed pane used to add the various representations of the individual tabs.
    private JTabbedPane tabbedPane;
    
    // The FontSettingsPanels for the font tabs
    FontSettingsPanel damageNormalFont;
    FontSettingsPanel damageSeriousFont;
    FontSettingsPanel selectionFont;
    FontSettingsPanel selection2Font;
    FontSettingsPanel coverCompanyFont;
    FontSettingsPanel reportTitleFont;
    FontSettingsPanel photoCaptionFont;
    FontSettingsPanel damageDescriptionFont;
    FontSettingsPanel selectionDescriptionFont;
    FontSettingsPanel selectionDescription2Font;
    FontSettingsPanel headerFont;
    FontSettingsPanel coverFont;
    FontSettingsPanel summaryPageSectionsFont;
    
    // The preview panel containing the company name and report title labels
    JPanel previewPanel;
    
    
    /**
     * Create a new ReportStylePanel.
     */
    public ReportStylePanel() {
        // Must run first: it creates previewPanel, tabbedPane and both color choosers, which every
        // following step uses.
        buildLayout();
        
        headerColorChooser.getChooserPanels();
        
        borderColorChooser.getChooserPanels();
        
        //Replace the choosers' default preview panels with empty ones
        headerColorChooser.setPreviewPanel(new JPanel());
        // Both choosers get an empty preview panel, so their built-in swatch preview is hidden and
        // the strip at the top of this panel shows the colors instead.
        borderColorChooser.setPreviewPanel(new JPanel());
        
        //Now set the current color choices from the appropiate global storage object
        headerColorChooser.setColor(MainFrame.templateInfo.getHeaderBackgroundColor());
        borderColorChooser.setColor(MainFrame.templateInfo.getBorderColor());
        
        //The "spacer" label
        southLabel = new JLabel(" ");
        // A JLabel is not opaque by default, so without setOpaque(true) the white background would
        // not be painted.
        southLabel.setOpaque(true);
        southLabel.setBackground(Color.white);
        southLabel.setPreferredSize(new Dimension(500,20));
        
        //Set the appropriate colors and preferred size for the company name preview label
        companyPreviewLabel.setForeground(MainFrame.templateInfo.getCoverCompanyFont().getFontColor());
        companyPreviewLabel.setBackground(MainFrame.templateInfo.getHeaderBackgroundColor());
        // Opaque for the same reason, so the header background color actually shows behind the
        // company name.
        companyPreviewLabel.setOpaque(true);
        
        //Set the appropriate fonts the company preview label
        companyPreviewLabel.setFont(MainFrame.templateInfo.getCoverCompanyFont().getAWTFont());
        companyPreviewLabel.setPreferredSize(new Dimension(500,40));
        
        //Set the appropriate colors, font and preferred size for the report title preview label
        titlePreviewLabel.setForeground(MainFrame.templateInfo.getReportTitleFont().getFontColor());
        titlePreviewLabel.setBackground(MainFrame.templateInfo.getHeaderBackgroundColor());
        titlePreviewLabel.setOpaque(true);
        
        System.out.println("Setting Preview Label 2: " + MainFrame.templateInfo.getReportTitleFont().getAWTFont().toString());
        
        titlePreviewLabel.setFont(MainFrame.templateInfo.getReportTitleFont().getAWTFont());
        titlePreviewLabel.setPreferredSize(new Dimension(500,40));
        
        
        // GridLayout(2,1) stacks the company name above the report title in two rows of equal
        // height.
        JPanel previewLabels = new JPanel(new GridLayout(2,1));
        previewLabels.add(companyPreviewLabel);
        previewLabels.add(titlePreviewLabel);
        
        // previewPanel uses the BorderLayout set in buildLayout, so the labels fill the center and
        // the white strip sits below them.
        previewPanel.add(previewLabels, BorderLayout.CENTER);
        previewPanel.add(southLabel,BorderLayout.SOUTH);
        previewPanel.setBorder(BorderFactory.createTitledBorder("Report Preview"));
        
        // This line border replaces the titled border set just above, so the panel shows only a
        // line in the template's border color and thickness.
        previewPanel.setBorder(BorderFactory.createLineBorder(MainFrame.templateInfo.getBorderColor(), MainFrame.templateInfo.getBorderThickness()));
        
        // Listeners are added only after setColor has loaded the template colors, so that initial
        // load does not trigger stateChanged; from here on each chooser change updates the preview
        // and the template.
        headerColorChooser.getSelectionModel().addChangeListener(this);
        borderColorChooser.getSelectionModel().addChangeListener(this);
        
        //Initialize the FontSettings dialogs for all the tabs
        coverCompanyFont = new FontSettingsPanel("Cover Company Font");
        coverCompanyFont.setName("Cover Company Font");
        // Each FontSettingsPanel is filled from the matching font in MainFrame.templateInfo, read
        // as a field for some panels and through a getter for others; the tab title, name and
        // source font must stay paired.
        coverCompanyFont.loadFontSettings(MainFrame.templateInfo.coverCompanyFont);
        
        reportTitleFont = new FontSettingsPanel("Report Title Font");
        reportTitleFont.setName("Report Title Font");
        reportTitleFont.loadFontSettings(MainFrame.templateInfo.reportTitleFont);
        
        photoCaptionFont = new FontSettingsPanel("Photo Caption Font");
        photoCaptionFont.setName("Photo Caption Font");
        photoCaptionFont.loadFontSettings(MainFrame.templateInfo.photoCaptionFont);
        
        damageNormalFont = new FontSettingsPanel("Damage Normal Font");
        damageNormalFont.setName("Damage Normal Font");
        damageNormalFont.loadFontSettings(MainFrame.templateInfo.damageNormalFont);
        
        damageSeriousFont = new FontSettingsPanel("Damage Serious Font");
        damageSeriousFont.setName("Damage Serious Font");
        damageSeriousFont.loadFontSettings(MainFrame.templateInfo.damageSeriousFont);
        
        selectionFont = new FontSettingsPanel("Selection Font");
        selectionFont.setName("Selection Font");
        selectionFont.loadFontSettings(MainFrame.templateInfo.getSelectionFont());
        
        selection2Font = new FontSettingsPanel("Selection Font 2");
        selection2Font.setName("Selection Font 2");
        selection2Font.loadFontSettings(MainFrame.templateInfo.getSelection2Font());
        
        damageDescriptionFont = new FontSettingsPanel("Damage Description Font");
        damageDescriptionFont.setName("Damage Description Font");
        damageDescriptionFont.loadFontSettings(MainFrame.templateInfo.getDamageDescriptionFont());
        
        selectionDescription2Font = new FontSettingsPanel("Selection Description Font 2");
        selectionDescription2Font.setName("Selection Description Font 2");
        selectionDescription2Font.loadFontSettings(MainFrame.templateInfo.getSelectionDescription2Font());
        
        selectionDescriptionFont = new FontSettingsPanel("Selection Description Font");
        selectionDescriptionFont.setName("Selection Description Font");
        selectionDescriptionFont.loadFontSettings(MainFrame.templateInfo.getSelectionDescriptionFont());
        
        headerFont = new FontSettingsPanel("Header Font");
        headerFont.setName("Header Font");
        headerFont.loadFontSettings(MainFrame.templateInfo.headerFont);
        
        coverFont = new FontSettingsPanel("Cover Font");
        coverFont.setName("Cover Font");
        coverFont.loadFontSettings(MainFrame.templateInfo.getCoverFont());
        
        summaryPageSectionsFont = new FontSettingsPanel("Summary Page Sections Font");
        summaryPageSectionsFont.setName("Summary Page Sections Font");
        summaryPageSectionsFont.loadFontSettings(MainFrame.templateInfo.getSummaryPageSectionTitlesFont());
        
        JPanel sliderPanel = new JPanel(new BorderLayout());
        
        // Range 0 to 20, starting at the template's current border thickness; JSlider rejects a
        // start value outside that range with an IllegalArgumentException.
        JSlider slider = new JSlider(JSlider.HORIZONTAL, 0 , 20, MainFrame.templateInfo.getBorderThickness());
        
        // Major ticks every 2 give labels 0, 2, 4 up to 20; minor ticks mark each single step.
        slider.setMajorTickSpacing(2);
        slider.setMinorTickSpacing(1);
        slider.setPaintTicks(true);
        slider.setPaintLabels(true);
        slider.addChangeListener(new BorderThicknessListener(this));
        sliderPanel.add(slider, BorderLayout.CENTER);
        
        //Add the FontSettings panels after the two color tabs
        tabbedPane.addTab(Localizer.translate("Header_Font",Localizer.STYLE_PLAIN),headerFont);
        // Font tabs are appended after the two color tabs from buildLayout, so indexes 0 and 1
        // remain the header and border color choosers that setTitleAt relies on below.
        tabbedPane.addTab(Localizer.translate("Cover_Company_Font",Localizer.STYLE_PLAIN),coverCompanyFont);
        tabbedPane.addTab(Localizer.translate("Cover_Body_Font",Localizer.STYLE_PLAIN),coverFont);
        tabbedPane.addTab(Localizer.translate("Report_Title_Font",Localizer.STYLE_PLAIN),reportTitleFont);
        tabbedPane.addTab(Localizer.translate("Normal_Damage_Font",Localizer.STYLE_PLAIN),damageNormalFont);
        tabbedPane.addTab(Localizer.translate("Serious_Damage_Font",Localizer.STYLE_PLAIN),damageSeriousFont);
        tabbedPane.addTab(Localizer.translate("Selection_Description_Font",Localizer.STYLE_PLAIN),selectionDescriptionFont);
        tabbedPane.addTab(Localizer.translate("Selection_Font",Localizer.STYLE_PLAIN),selectionFont);
        tabbedPane.addTab(Localizer.translate("Selection_Description2_Font",Localizer.STYLE_PLAIN),selectionDescription2Font);
        tabbedPane.addTab(Localizer.translate("Selection2_Font",Localizer.STYLE_PLAIN),selection2Font);
        tabbedPane.addTab(Localizer.translate("Damage_Description_Font",Localizer.STYLE_PLAIN),damageDescriptionFont);
        // The advanced colors panel is created inline and not kept in a field.
        tabbedPane.addTab("Advanced Color Options",new AdvancedColorsPanel());
        tabbedPane.addTab(Localizer.translate("Summary_Page_Sections_Font",Localizer.STYLE_PLAIN),summaryPageSectionsFont);
        tabbedPane.addTab(Localizer.translate("Photo_Caption_Font",Localizer.STYLE_PLAIN),photoCaptionFont);
        // The slider tab is last: two color tabs plus fifteen appended tabs put it at index 16.
        tabbedPane.addTab(Localizer.translate("Border_Thickness",Localizer.STYLE_PLAIN),sliderPanel);
        
        // With the default false, the tabs run down the left side instead of across the top.
        if (tabsOnTop)
            tabbedPane.setTabPlacement(JTabbedPane.TOP);
        else
            tabbedPane.setTabPlacement(JTabbedPane.LEFT);
        //Set up the required tab names for the two major tabs
        
        tabbedPane.setTitleAt(0, Localizer.translate("Header_Background_Color",Localizer.STYLE_PLAIN));
        // Replaces the English titles given in buildLayout with translated ones; the indexes hold
        // only because both color tabs were added before any other tab.
        tabbedPane.setTitleAt(1, Localizer.translate("Border_Color",Localizer.STYLE_PLAIN));
        
    }
    
    /**
     * Called when the selected color of either color chooser changes.
     * @param evt The ChangeEvent that has occured in the panel.
     */
    public void stateChanged(ChangeEvent evt) {
        System.out.println("State Changed");
        // Both colors are read on every event because one listener serves both choosers and the
        // event source is not checked.
        Color headerColor = headerColorChooser.getColor();
        Color borderColor = borderColorChooser.getColor();
        
        //Update the preview labels with the new colors
        companyPreviewLabel.setBackground(headerColor);
        titlePreviewLabel.setBackground(headerColor);
        // The border is rebuilt in the new color with a fixed width of 3 pixels.
        previewPanel.setBorder(BorderFactory.createLineBorder(borderColor, 3));
        
        // Update the global default report header background color
        MainFrame.templateInfo.setHeaderBackgroundColor(headerColor);
        // Both values are written back each time, so the unchanged color is simply stored again.
        MainFrame.templateInfo.setBorderColor(borderColor);
    }
    
    /**
     * Creates the components the constructor fills in and fixes the panel at 600 wide; the parts
     * stack as 100 for the preview, 325 for the tabs and 60 for the description, 485 pixels
     * against a preferred height of 480.
     */
    private void buildLayout() {
        
        
        previewPanel = new JPanel();
        
        
        centerPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        
        headerColorChooser = new JColorChooser();
        
        
        borderColorChooser = new JColorChooser();
        
        descriptionLabel = new JLabel();
        
        setMaximumSize(new Dimension(600, 600));
        setMinimumSize(new Dimension(600, 480));
        setPreferredSize(new Dimension(600, 480));
        // BorderLayout regions: preview to the north, tabs in the center, description to the
        // south.
        setLayout(new BorderLayout());
        
        
        
        previewPanel.setMaximumSize(new Dimension(600, 100));
        previewPanel.setMinimumSize(new Dimension(600, 100));
        previewPanel.setPreferredSize(new Dimension(600, 100));
        previewPanel.setLayout(new BorderLayout());
        
        add(previewPanel, BorderLayout.NORTH);
        
        
        centerPanel.setMaximumSize(new Dimension(600, 325));
        centerPanel.setMinimumSize(new Dimension(600, 325));
        centerPanel.setPreferredSize(new Dimension(600, 325));
        // Clicking the center panel does not request keyboard focus for it.
        centerPanel.setRequestFocusEnabled(false);
        
        tabbedPane.setMaximumSize(new Dimension(600, 325));
        tabbedPane.setMinimumSize(new Dimension(600, 325));
        tabbedPane.setName("");
        tabbedPane.setPreferredSize(new Dimension(600, 325));
        
        
        // Added before any other tab, so the header chooser is index 0 and the border chooser
        // index 1, which the constructor retitles.
        tabbedPane.addTab("Header Background Color", headerColorChooser);
        tabbedPane.addTab("Border Color", borderColorChooser);
        
        
        // centerPanel keeps JPanel's default FlowLayout, so the tabbed pane stays at its 600 by
        // 325 preferred size instead of stretching to fill the region.
        centerPanel.add(tabbedPane);
        
        add(centerPanel, BorderLayout.CENTER);
        
        descriptionLabel.setText("<html><center>The header and border colors listed here are the default report colors. The colors will appear on the cover page, the summary pages and the rest of the report. If you would like to customize the color for each section within the report go to Report Settings->Section Colors & Print Order</center></html>");
        descriptionLabel.setAlignmentX(0.5F);
        descriptionLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        descriptionLabel.setMaximumSize(new Dimension(600, 60));
        descriptionLabel.setMinimumSize(new Dimension(600, 60));
        descriptionLabel.setPreferredSize(new Dimension(600, 60));
        
        // Replaces the English HTML set above with the Localizer text for the description key.
        descriptionLabel.setText(Localizer.translate("Report_Settings_Description",Localizer.STYLE_HTML));
        
        add(descriptionLabel, BorderLayout.SOUTH);
        
        // The accessible name is fixed English HTML and is not changed by the Localizer call
        // above.
        descriptionLabel.getAccessibleContext().setAccessibleName("<html><center>The header and border colors listed here are the report default colors. The colors will appear on the cover page, the summary pages and the rest of the report. If you would like to customize the color for each section within the report go to Report Settings->Section Colors & Order</center></html>");
    }
}
