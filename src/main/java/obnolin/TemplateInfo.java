/*
 * Holds the settings of one inspection report template: print and layout switches, colors, fonts,
 * rating marks and names, where attached documents go, and the saved menus and section panes.
 * saveTemplateInfo copies the live menus, section tabs and ID counters into this object from
 * static state in MainFrame, MenuCollector and SectionTabs. openTemplateInfo pushes them back out,
 * rebuilding the menu bar and the tabs. openMergedTemplateInfo adds another template's menus and
 * panes to an open one under fresh menu IDs. Several font getters build a default FontInfo the
 * first time they find their field null, and some document-location queries prune entries in place
 * while they read.
 */
package obnolin;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * State is kept in package-private fields, so code in the same package can read or write them
 * directly as well as through the accessors below.
 */
public class TemplateInfo
{
    /**
     * Next free menu ID. It stays null until saveTemplateInfo or the setter fills it, and
     * openTemplateInfo copies it to MainFrame as it is, null included.
     */
    Integer nextMenuNumber;
    /**
     * Panel ID counters start at 2000 and 3000. saveTemplateInfo copies them from MainFrame, and
     * openTemplateInfo copies them back.
     */
    int nextDamagePanelNumber = 2000;
    int nextSelectionPanelNumber = 3000;
    /**
     * openTemplateInfo reads this list as MenuClass objects, and saveTemplateInfo replaces it with
     * whatever MenuCollector.collectMenus returns.
     */
    ArrayList menuList = new ArrayList();
    ArrayList importedMenuList = new ArrayList();
    /**
     * Holds SavedTabbedPane objects in tab order. saveTemplateInfo rebuilds it from SectionTabs,
     * and both open methods turn its entries back into SectionTabs.
     */
    ArrayList tabbedPanesList = new ArrayList();
    /**
     * Holds DocumentTemplateLocation entries, each pairing a file name with a pane ID and a
     * same-page flag. Some lookups below skip null entries, and some also remove them.
     */
    ArrayList documentLocations = new ArrayList();
    boolean showRatings = true;
    Color ratingColor = Color.BLACK;
    int ratingSpacing = 0;
    /**
     * The mark shown for a rating. getRatingMarkValue translates it into the character it returns.
     */
    String ratingMark = "X";
    boolean printDescriptionWithNoComments = false;
    boolean indentItemDescription = false;
    boolean printReportPagesContinuously = false;
    boolean printItemsWithNoComments = true;
    boolean printItemNumbers = true;
    boolean printCommentNumbers = true;
    boolean useRomanNumerals = false;
    boolean useAlphabetForItems = false;
    boolean texasCoverPage = false;
    boolean summaryAtEnd = false;
    boolean printCompanyNameOnCover = true;
    boolean pdfEncryption = true;
    boolean printSummary = true;
    boolean printAgentInfo = true;
    boolean printLogoAtBottom = true;
    boolean hipNewsPage = true;
    boolean showPrintOptionsWhenGenerating = true;
    boolean advancedColorOptions = false;
    boolean itemDescriptionTransparent = false;
    boolean showItemBarSeparator = false;
    boolean splitItemAcrossPage = false;
    int version = 3500;
    int reportHeaderLayout = 0;
    int photoReportLayout = 2;
    String summaryTitle = "Report Summary";
    String coverTitle = "Propery Inspection Report";
    /**
     * Starts empty. openTemplateInfo puts five default names in when it is still empty at load
     * time.
     */
    ArrayList ratingNames = new ArrayList();
    ArrayList importedRatingNames = new ArrayList();
    int logoAlignment = 1;
    Color borderColor = Color.BLACK;
    Color headerBackgroundColor = Color.BLACK;
    /**
     * Starts null. getHeaderFont uses white in its place when it builds a header font.
     */
    Color headerFontColor;
    Color summaryBorderColor = Color.BLACK;
    Color summaryBackgroundColor = Color.BLACK;
    Color summaryHeaderFontColor = Color.WHITE;
    Color photoBorderColor = Color.BLACK;
    Color photoCoverBorderColor = Color.BLACK;
    int borderThickness = 2;
    Color itemDescriptionShadeColor = Color.LIGHT_GRAY;
    /**
     * Font fields created here are non-null unless a setter stores null. Each font field left null
     * has a getter that builds a default on first call.
     */
    FontInfo selectionFont = new FontInfo();
    FontInfo selection2Font;
    FontInfo damageNormalFont = new FontInfo();
    FontInfo damageSeriousFont;
    FontInfo damageDescriptionFont = new FontInfo();
    FontInfo selectionDescriptionFont = new FontInfo();
    FontInfo selectionDescription2Font;
    FontInfo headerFont;
    FontInfo summaryHeaderFont;
    FontInfo coverCompanyFont;
    FontInfo reportTitleFont;
    FontInfo itemNameFont;
    FontInfo photoCaptionFont = new FontInfo();
    FontInfo summaryFont = new FontInfo();
    FontInfo coverFont = new FontInfo();
    FontInfo summaryPageSectionTitlesFont = new FontInfo();
    /**
     * Read through getAdvancedColors, which never hands back an empty list.
     */
    ArrayList advancedColors = new ArrayList();
    String templateName;
    String templateDescription = "Your Template Description Here";
    int selectionPanelDefaultSeparator = 1;
    int damagePanelDefaultSeparator = 4;
    int selectionPanelDefaultNumColumns = 2;
    int damagePanelDefaultNumColumns = 1;
    int numPicturesAcross = 2;
    int photoQuality = 1;
    int photoBorderSize = 0;
    int photoCoverBorderSize = 0;
    String coverStationeryPath = "";
    String otherStationeryPath = "";

    public boolean isSplitItemAcrossPage()
    {
        return splitItemAcrossPage;
    }

    public void setSplitItemAcrossPage( boolean splitItemAcrossPage1 )
    {
        splitItemAcrossPage = splitItemAcrossPage1;
    }

    /**
     * If the stored list is empty, it adds "000000" to that same list rather than to a copy. The
     * change therefore persists and is seen by anyone else holding the reference.
     */
    public ArrayList getAdvancedColors()
    {
        if (advancedColors.size() == 0)
            advancedColors.add("000000");
        return advancedColors;
    }

    public void setAdvancedColors( ArrayList advancedColors1 )
    {
        advancedColors = advancedColors1;
    }

    public boolean isAdvancedColorOptions()
    {
        return advancedColorOptions;
    }

    public void setAdvancedColorOptions( boolean advancedColorOptions1 )
    {
        advancedColorOptions = advancedColorOptions1;
    }

    public FontInfo getSummaryPageSectionTitlesFont()
    {
        return summaryPageSectionTitlesFont;
    }

    public void setSummaryPageSectionTitlesFont( FontInfo summaryPageSectionTitlesFont1 )
    {
        summaryPageSectionTitlesFont = summaryPageSectionTitlesFont1;
    }

    public String getCoverStationeryPath()
    {
        return coverStationeryPath;
    }

    public void setCoverStationeryPath( String pathName )
    {
        coverStationeryPath = pathName;
    }

    public String getOtherStationeryPath()
    {
        return otherStationeryPath;
    }

    public void setOtherStationeryPath( String pathName )
    {
        otherStationeryPath = pathName;
    }


    public int getPhotoQuality()
    {

        return photoQuality;
    }

    public void setPhotoQuality( int photoQuality1 )
    {

        photoQuality = photoQuality1;
    }

    public int getPhotoBorderSize()
    {
        return photoBorderSize;
    }

    public void setPhotoBorderSize( int photoBorderSize1 )
    {
        photoBorderSize = photoBorderSize1;
    }

    public Color getPhotoBorderColor()
    {
        return photoBorderColor;
    }

    public void setPhotoBorderColor( Color photoBorderColor1 )
    {
        photoBorderColor = photoBorderColor1;
    }

    public int getPhotoCoverBorderSize()
    {
        return photoCoverBorderSize;
    }

    public void setPhotoCoverBorderSize( int photoCoverBorderSize1 )
    {
        photoCoverBorderSize = photoCoverBorderSize1;
    }

    public Color getPhotoCoverBorderColor()
    {
        return photoCoverBorderColor;
    }

    public void setPhotoCoverBorderColor( Color photoCoverBorderColor1 )
    {
        photoCoverBorderColor = photoCoverBorderColor1;
    }

   ;

    public int getNumPicturesAcross()
    {
        return numPicturesAcross;
    }


    public void setNumPicturesAcross( int numPicturesAcross1 )
    {
        numPicturesAcross = numPicturesAcross1;
    }

    public int getSelectionPanelDefaultNumColumns()
    {
        return selectionPanelDefaultNumColumns;
    }

    public void setSelectionPanelDefaultNumColumns( int selectionPanelDefaultNumColumns1 )
    {
        selectionPanelDefaultNumColumns = selectionPanelDefaultNumColumns1;
    }

    public int getDamagePanelDefaultNumColumns()
    {
        return damagePanelDefaultNumColumns;
    }

    public void setDamagePanelDefaultNumColumns( int damagePanelDefaultNumColumns1 )
    {
        damagePanelDefaultNumColumns = damagePanelDefaultNumColumns1;
    }

    public int getSelectionPanelDefaultSeparator()
    {
        return selectionPanelDefaultSeparator;
    }

    public void setSelectionPanelDefaultSeparator( int selectionPanelDefaultSeparator1 )
    {
        selectionPanelDefaultSeparator = selectionPanelDefaultSeparator1;
    }

    public int getDamagePanelDefaultSeparator()
    {
        return damagePanelDefaultSeparator;
    }

    public void setDamagePanelDefaultSeparator( int damagePanelDefaultSeparator1 )
    {
        damagePanelDefaultSeparator = damagePanelDefaultSeparator1;
    }

    public boolean getPdfEncryption()
    {
        return pdfEncryption;
    }

    public void setPdfEncryption( boolean pdfEncryption1 )
    {
        pdfEncryption = pdfEncryption1;
    }

    public boolean getPrintSummary()
    {
        return printSummary;
    }

    public void setPrintSummary( boolean printSummary1 )
    {
        printSummary = printSummary1;
    }

    public boolean getPrintAgentInfo()
    {
        return printAgentInfo;
    }

    public void setPrintAgentInfo( boolean printAgentInfo1 )
    {
        printAgentInfo = printAgentInfo1;
    }


    public boolean isItemDescriptionTransparent()
    {
        System.out.println("ItemDescriptionTransparent: " + itemDescriptionTransparent);
        return itemDescriptionTransparent;
    }

    public void setItemDescriptionTransparent( boolean itemDescriptionTransparent1 )
    {
        itemDescriptionTransparent = itemDescriptionTransparent1;
    }

    public boolean isShowItemBarSeparator()
    {
        return showItemBarSeparator;
    }

    public void setShowItemBarSeparator( boolean showItemBarSeparator1 )
    {
        showItemBarSeparator = showItemBarSeparator1;
    }

    public boolean getPrintCompanyNameOnCover()
    {
        return printCompanyNameOnCover;
    }

    public void setPrintCompanyNameOnCover( boolean printCompanyNameOnCover1 )
    {
        printCompanyNameOnCover = printCompanyNameOnCover1;
    }

    public int getReportHeaderLayout()
    {
        System.out.println("Report header layout: " + reportHeaderLayout);
        return reportHeaderLayout;
    }

    public void setReportHeaderLayout( int reportHeaderLayout1 )
    {
        reportHeaderLayout = reportHeaderLayout1;
    }

    public int getPhotoReportLayout()
    {
        return photoReportLayout;
    }

    public void setPhotoReportLayout( int photoReportLayout1 )
    {
        photoReportLayout = photoReportLayout1;
        System.out.println("Set new photoReportLayout to: " + photoReportLayout);
    }


    public String getTemplateDescription()
    {
        return templateDescription;
    }

    public void setTemplateDescription( String templateDescription1 )
    {
        templateDescription = templateDescription1;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public void setTemplateName( String templateName1 )
    {
        templateName = templateName1;
    }

    public int getLogoAlignment()
    {
        return logoAlignment;
    }

    public void setLogoAlignment( int logoAlignment1 )
    {
        logoAlignment = logoAlignment1;
    }


    public boolean getPrintLogoAtBottom()
    {
        return printLogoAtBottom;
    }

    public void setPrintLogoAtBottom( boolean printLogoAtBottom1 )
    {
        printLogoAtBottom = printLogoAtBottom1;
    }

    public boolean getHipNewsPage()
    {
        return hipNewsPage;
    }

    public void setHipNewsPage( boolean hipNewsPage1 )
    {
        hipNewsPage = hipNewsPage1;
    }

    public boolean getShowPrintOptionsWhenGenerating()
    {
        return showPrintOptionsWhenGenerating;
    }

    public void setShowPrintOptionsWhenGenerating( boolean showPrintOptionsWhenGenerating1 )
    {
        showPrintOptionsWhenGenerating = showPrintOptionsWhenGenerating1;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion( int version1 )
    {
        version = version1;
    }

    public boolean getPrintItemNumbers()
    {
        return printItemNumbers;
    }

    public void setPrintItemNumbers( boolean printItemNumbers1 )
    {
        printItemNumbers = printItemNumbers1;
    }

    public boolean getPrintCommentNumbers()
    {
        return printCommentNumbers;
    }

    public void setPrintCommentNumbers( boolean printCommentNumbers1 )
    {
        printCommentNumbers = printCommentNumbers1;
    }

    public int getBorderThickness()
    {
        return borderThickness;
    }

    public void setBorderThickness( int borderThickness1 )
    {
        borderThickness = borderThickness1;
    }


    public int getNextDamagePanelNumber()
    {
        return nextDamagePanelNumber;
    }

    public void setNextDamagePanelNumber( int nextDamagePanelNumber1 )
    {
        nextDamagePanelNumber = nextDamagePanelNumber1;
    }

    public int getNextSelectionPanelNumber()
    {
        return nextSelectionPanelNumber;
    }

    public void setNextSelectionPanelNumber( int nextSelectionPanelNumber1 )
    {
        nextSelectionPanelNumber = nextSelectionPanelNumber1;
    }


    /**
     * Returns black when the field is null, so openTemplateInfo always gets a color to give
     * PageDecorator.
     */
    public Color getBorderColor()
    {
        if (borderColor != null)
            return borderColor;
        else
            return Color.BLACK;
    }

    public void setBorderColor( Color borderColor1 )
    {
        // Stores black in place of null, unlike setHeaderBackgroundColor, which keeps a null and
        // relies on its getter returning black.
        if (borderColor1 == null)
        {
            System.out.println("Trying load load null Border Color");
            borderColor = Color.BLACK;
        }

        else
            borderColor = borderColor1;
    }

    public Color getHeaderBackgroundColor()
    {
        if (headerBackgroundColor != null)
            return headerBackgroundColor;
        else
            return Color.BLACK;

    }

    public void setHeaderBackgroundColor( Color headerBackgroundColor1 )
    {
        headerBackgroundColor = headerBackgroundColor1;
    }

    /**
     * Returns the field as is, so it can be null. Unlike the border and background getters there
     * is no black fallback, and callers must handle null.
     */
    public Color getHeaderFontColor()
    {
        if (headerFontColor != null)
        {
            return headerFontColor;

        }

        else
            return null;
    }

    public void setHeaderFontColor( Color headerFontColor1 )
    {
        headerFontColor = headerFontColor1;


    }


    public Color getSummaryBorderColor()
    {

        if (summaryBorderColor != null)
            return summaryBorderColor;
        else
            return Color.BLACK;
    }

    public void setSummaryBorderColor( Color summaryBorderColor1 )
    {
        // Replaces a null summary border color with black, the same way setBorderColor does.
        if (summaryBorderColor1 == null)
        {
            System.out.println("Trying load load null Border Color");
            summaryBorderColor = Color.BLACK;
        }

        else
            summaryBorderColor = summaryBorderColor1;

    }

    ;


    /**
     * A null set through setSummaryBackgroundColor is read back as black.
     */
    public Color getSummaryBackgroundColor()
    {
        if (summaryBackgroundColor != null)
            return summaryBackgroundColor;
        else
            return Color.BLACK;
    }

    public void setSummaryBackgroundColor( Color summaryBackgroundColor1 )
    {
        summaryBackgroundColor = summaryBackgroundColor1;
    }



    public Color getSummaryHeaderFontColor()
    {
        return summaryHeaderFontColor;
    }

    public void setSummaryHeaderFontColor( Color summaryHeaderFontColor1 )
    {
        summaryHeaderFontColor = summaryHeaderFontColor1;
    }


    public Color getItemDescriptionShadeColor()
    {
        return itemDescriptionShadeColor;
    }

    public void setItemDescriptionShadeColor( Color itemDescriptionShadeColor1 )
    {
        itemDescriptionShadeColor = itemDescriptionShadeColor1;
    }


    public FontInfo getSelectionFont()
    {
        return selectionFont;
    }

    public void setSelectionFont( FontInfo selectionFont1 )
    {
        selectionFont = selectionFont1;
    }

    /**
     * On first call it stores selectionFont itself, not a copy, so both fields refer to one
     * FontInfo object. Editing either font then changes both until a separate object is set with
     * setSelection2Font.
     */
    public FontInfo getSelection2Font()
    {
        if (selection2Font == null)
        {
            System.out.println("Select2Font is null");
            selection2Font = new FontInfo();
            setSelection2Font(selectionFont);
        }
        else System.out.println("Selection2Font is not null");
        return selection2Font;
    }

    public void setSelection2Font( FontInfo selection2Font1 )
    {
        selection2Font = selection2Font1;
    }


    public FontInfo getDamageNormalFont()
    {

        return damageNormalFont;
    }

    public void setDamageNormalFont( FontInfo damageNormalFont1 )
    {
        damageNormalFont = damageNormalFont1;
    }



    /**
     * On first call it builds a default FontInfo colored red. The setter call stores the same
     * object the field already holds.
     */
    public FontInfo getDamageSeriousFont()
    {
        if(damageSeriousFont==null)
        {
            damageSeriousFont=new FontInfo();
            damageSeriousFont.setFontColor(Color.RED);
            setDamageSeriousFont(damageSeriousFont);
        }
        return damageSeriousFont;
    }

    public void setDamageSeriousFont( FontInfo damageSeriousFont1 )
    {
        damageSeriousFont = damageSeriousFont1;
    }


    public FontInfo getDamageDescriptionFont()
    {

        return damageDescriptionFont;
    }

    public void setDamageDescriptionFont( FontInfo damageDescriptionFont1 )
    {
        damageDescriptionFont = damageDescriptionFont1;
    }

   ;

    public FontInfo getSelectionDescriptionFont()
    {
        return selectionDescriptionFont;
    }

    public void setSelectionDescriptionFont( FontInfo selectionDescriptionFont1 )
    {
        selectionDescriptionFont = selectionDescriptionFont1;
    }



    /**
     * On first call it stores selectionDescriptionFont itself, so both description fonts share one
     * FontInfo object until setSelectionDescription2Font gives this one its own.
     */
    public FontInfo getSelectionDescription2Font()
    {
        if (selectionDescription2Font == null)
        {
            System.out.println("SelectionDescription2Font is null");
            selectionDescription2Font = new FontInfo();
            setSelectionDescription2Font(selectionDescriptionFont);
        }
        return selectionDescription2Font;
    }

    public void setSelectionDescription2Font( FontInfo selectionDescription2Font1 )
    {
        selectionDescription2Font = selectionDescription2Font1;
    }


    /**
     * When built here, the font takes headerFontColor, or white if that is null. A header font set
     * later through setHeaderFontColor does not recolor a font that already exists.
     */
    public FontInfo getHeaderFont()
    {

        if (headerFont == null)
        {
            System.out.println("headerFont is null");
            headerFont = new FontInfo();
            if (headerFontColor!=null)
                headerFont.setFontColor(headerFontColor);
            else
                headerFont.setFontColor(Color.WHITE);

        }
        // Runs on every call, so any other name given to the header font is replaced by "Header
        // Font" whenever it is read.
        headerFont.setName("Header Font");
        System.out.println("About to return, headerFont is: " + headerFont);
        return headerFont;
    }

    public void setHeaderFont( FontInfo headerFont1 )
    {

        headerFont = headerFont1;
    }


    /**
     * When built here, the font takes summaryHeaderFontColor, which starts as white. The white
     * fallback only applies if that field was set to null.
     */
    public FontInfo getSummaryHeaderFont()
    {
        if (summaryHeaderFont == null)
        {
            System.out.println("summarHeaderFont was  null");
            summaryHeaderFont = new FontInfo();
            if (summaryHeaderFontColor!=null)
                summaryHeaderFont.setFontColor(summaryHeaderFontColor);
            else
                summaryHeaderFont.setFontColor(Color.WHITE);

        }
        System.out.println("summaryHeaderFont color from getSummaryHeaderFont: " + summaryHeaderFont.getFontColor());
        // Runs on every call, overwriting any other name with "Page Header".
        summaryHeaderFont.setName("Page Header");
        return summaryHeaderFont;
    }

    public void setSummaryHeaderFont( FontInfo summaryHeaderFont1 )
    {
        summaryHeaderFont = summaryHeaderFont1;
    }


    /**
     * Default on first call: Times New Roman, 24 point, bold and italic combined with a bitwise
     * OR, in white.
     */
    public FontInfo getCoverCompanyFont()
    {
        System.out.println("Getting CoverCompanyFont");
        if (coverCompanyFont == null)
        {
            System.out.println("coverCompanyFont is null, resetting it");
            coverCompanyFont = new FontInfo();
            coverCompanyFont.setFontFamilyName("Times New Roman");
            coverCompanyFont.setFontSize(24f);
            coverCompanyFont.setFontStyle(Font.BOLD | Font.ITALIC);
            coverCompanyFont.setFontColor(Color.WHITE);
        }
        else System.out.println("coverCompanyFont is not null: " + coverCompanyFont.getFontFamilyName());

        return coverCompanyFont;
    }

    public void setCoverCompanyFont( FontInfo coverCompanyFont1 )
    {
        coverCompanyFont = coverCompanyFont1;
    }

    /**
     * Default on first call: Arial, 12 point, black, with the item description shade color as its
     * background.
     */
    public FontInfo getItemNameFont()
    {
        System.out.println("Getting ItemNameFont");
        if (itemNameFont == null)
        {
            System.out.println("ItemNameFont is null, resetting it");
            itemNameFont = new FontInfo();
            itemNameFont.setFontFamilyName("Arial");
            itemNameFont.setFontSize(12f);
            itemNameFont.setFontColor(Color.BLACK);
            // Copies the shade color current at first creation. Later changes to
            // itemDescriptionShadeColor do not reach an item name font that already exists.
            itemNameFont.setBackgroundColor(getItemDescriptionShadeColor());
        }
        else {

            System.out.println("itemNameFont is not null");
            System.out.println("itemNameFont BackgroundColor: " + itemNameFont.getBackgroundColor());
        }
        return itemNameFont;
    }

    public void setItemNameFont( FontInfo itemNameFont1 )
    {
        System.out.println("Saving ItemNameFont");
        itemNameFont = itemNameFont1;
    }

    /**
     * Default on first call: Times New Roman, 16 point, bold, colored like the header font.
     */
    public FontInfo getReportTitleFont()
    {
        System.out.println("Getting Report Title Font");
        if (reportTitleFont == null)
        {
            System.out.println("reportTitleFont is null, resetting it");
            reportTitleFont = new FontInfo();
            reportTitleFont.setFontFamilyName("Times New Roman");
            reportTitleFont.setFontSize(16f);
            reportTitleFont.setFontStyle(Font.BOLD);
            // Reads the headerFont field, not getHeaderFont, so no header font is created here. If
            // none exists yet, the title font is white.
            if(headerFont!=null)
                reportTitleFont.setFontColor(headerFont.getFontColor());
            else
            reportTitleFont.setFontColor(Color.WHITE);
        }
        else System.out.println("reportTitleFont is not null");
                return reportTitleFont;
    }

    public void setReportTitleFont( FontInfo reportTitleFont1 )
    {
        reportTitleFont = reportTitleFont1;
    }

    public FontInfo getCoverFont()
    {
        return coverFont;
    }

    public void setCoverFont( FontInfo coverFont1 )
    {
        coverFont = coverFont1;
    }

    public FontInfo getPhotoCaptionFont()
    {
        return photoCaptionFont;
    }

    public void setPhotoCaptionFont( FontInfo photoCaptionFont1 )
    {
        photoCaptionFont = photoCaptionFont1;
    }


    public FontInfo getSummaryFont()
    {
        // Renames the summary font on every read, using the raw summaryTitle field rather than
        // getSummaryTitle, so a null title is passed through without its fallback.
        summaryFont.setName(summaryTitle);
        return summaryFont;
    }

    public void setSummaryFont( FontInfo summaryFont1 )
    {
        summaryFont = summaryFont1;
    }

    public boolean getIndentItemDescription()
    {
        return indentItemDescription;
    }

    public void setIndentItemDescription( boolean indentItemDescription1 )
    {
        indentItemDescription = indentItemDescription1;
    }


    public boolean getSummaryAtEnd()
    {
        return summaryAtEnd;
    }

    public void setSummaryAtEnd( boolean summaryAtEnd1 )
    {
        summaryAtEnd = summaryAtEnd1;
    }


    public boolean getTexasCoverPage()
    {
        return texasCoverPage;
    }

    public void setTexasCoverPage( boolean texasCoverPage1 )
    {
        texasCoverPage = texasCoverPage1;
    }


    public boolean getUseAlphabetForItems()
    {
        return useAlphabetForItems;
    }

    public void setUseAlphabetForItems( boolean useNumeralsForItems1 )
    {
        useAlphabetForItems = useNumeralsForItems1;
    }

    public boolean getUseRomanNumerals()
    {
        return useRomanNumerals;
    }

    public void setUseRomanNumerals( boolean useRomanNumerals1 )
    {
        useRomanNumerals = useRomanNumerals1;
    }


    /**
     * Returns "Report Summary" only when the field is null; otherwise it returns the stored text.
     */
    public String getSummaryTitle()
    {
        if (summaryTitle == null)
            return "Report Summary";
        return summaryTitle;

    }

    public void setSummaryTitle( String summaryTitle1 )
    {
        summaryTitle = summaryTitle1;
    }


    /**
     * Returns a fixed fallback title only when the field is null; otherwise it returns the stored
     * title.
     */
    public String getCoverTitle()
    {
        if (coverTitle == null)
            return "Property Inspection Report";
        return coverTitle;

    }

    public void setCoverTitle( String coverTitle1 )
    {
        coverTitle = coverTitle1;
    }


    public boolean getPrintReportPagesContinuously()
    {
        return printReportPagesContinuously;
    }

    public void setPrintReportPagesContinuously( boolean printReportPagesContinuously1 )
    {
        printReportPagesContinuously = printReportPagesContinuously1;
    }


    public boolean getPrintItemsWithNoComments()
    {
        return printItemsWithNoComments;
    }

    public void setPrintItemsWithNoComments( boolean printItemsWithNoComments1 )
    {
        printItemsWithNoComments = printItemsWithNoComments1;
    }


    public boolean getPrintDescriptionWithNoComments()
    {
        return printDescriptionWithNoComments;
    }

    public void setPrintDescriptionWithNoComments( boolean printDescriptionWithNoComments1 )
    {
        printDescriptionWithNoComments = printDescriptionWithNoComments1;
    }


    public boolean getShowRatings()
    {
        return showRatings;
    }

    public void setShowRatings( boolean showRatings1 )
    {
        showRatings = showRatings1;
    }


    public String getRatingMark()
    {
        return ratingMark;
    }
    public String getRatingMarkValue()
    {
        if (ratingMark.equals("\u2713"))
            return String.valueOf((char)51);

        if (ratingMark.equals("\u2714"))
            return String.valueOf((char)52);
        if (ratingMark.equals("\u2715"))
            return String.valueOf((char)53);
        if (ratingMark.equals("\u2716"))
            return String.valueOf((char)54);
        if (ratingMark.equals("\u2717"))
            return String.valueOf((char)55);
        if (ratingMark.equals("\u2718"))
            return String.valueOf((char)56);



        // Any mark other than those six, including the default "X", yields "X".
        return "X";
    }

    public void setRatingMark( String ratingMark1 )
    {
        ratingMark = ratingMark1;
    }

    public ArrayList getRatingNames()
    {


        return ratingNames;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void setRatingNames( ArrayList ratingNames1 )
    {
        System.out.println("Setting Rating Names: ");
        ratingNames = ratingNames1;


    }


    public Color getRatingColor()
    {
        return ratingColor;
    }

    public void setRatingColor( Color ratingColor1 )
    {
        ratingColor = ratingColor1;
    }


    public int getRatingSpacing()
    {
        return ratingSpacing;
    }

    public void setRatingSpacing( int ratingSpacing1 )
    {
        ratingSpacing = ratingSpacing1;
    }


    /**
     * Works as an insert-or-update keyed by file name. If an entry with fileName exists, only its
     * pane ID changes and its same-page flag is kept; otherwise a new entry is appended.
     */
    public void updateDocumentLocation( String paneID, String fileName )
    {

        //If the doc is already added, only update its pane
        for (int i = 0; i < documentLocations.size(); i++)
        {
            // Null entries are stepped over rather than compared.
            if (documentLocations.get(i) != null)
            {
                if (((DocumentTemplateLocation) documentLocations.get(i)).getFileName().equals(fileName))
                {
                    System.out.println("Document was already added to template, updating..");
                    ((DocumentTemplateLocation) documentLocations.get(i)).setPaneID(paneID);
                    // Stops at the first match. For example, calling this with ("P2", "a.pdf")
                    // when "a.pdf" is already stored under "P1" moves it to "P2" and adds nothing.
                    return;


                }
            }

        }

        documentLocations.add(new DocumentTemplateLocation(paneID, fileName));


    }

    /**
     * Removes only the first entry whose file name matches. A later entry with the same name stays
     * in the list.
     */
    public void removeDocumentLocation( String fileName )
    {

        //Remove the doc if it was added
        for (int i = 0; i < documentLocations.size(); i++)
        {

            if (((DocumentTemplateLocation) documentLocations.get(i)).getFileName().equals(fileName))
            {
                documentLocations.remove(i);
                return;


            }

        }


    }

    /**
     * Keeps looping after a match, so every entry with this file name gets the flag, not only the
     * first.
     */
    public void setDocumentPrintOnPageOption( String fileName, boolean printOnSamePage )
    {

        for (int i = 0; i < documentLocations.size(); i++)
        {
            if (((DocumentTemplateLocation) documentLocations.get(i)) != null)
            {
                if (((DocumentTemplateLocation) documentLocations.get(i)).getFileName().equals(fileName))
                    ((DocumentTemplateLocation) documentLocations.get(i)).setPrintOnSamePage(printOnSamePage);
            }

        }


    }

    /**
     * Returns the flag of the first entry with this file name, or false when there is none.
     */
    public boolean getDocumentPrintOnPageOption( String fileName )
    {

        for (int i = 0; i < documentLocations.size(); i++)
        {
            if (((DocumentTemplateLocation) documentLocations.get(i)) != null)
            {
                if (((DocumentTemplateLocation) documentLocations.get(i)).getFileName().equals(fileName))
                    return ((DocumentTemplateLocation) documentLocations.get(i)).getPrintOnSamePage();
            }

        }

        return false;


    }


    /**
     * Returns the file of the first entry whose pane ID matches. Unlike
     * getDocumentFileNamesBeforePaneID, it does not check whether the file exists and does not
     * filter on printOnSamePage.
     */
    public String getDocumentFileNameBeforePaneID( String paneID )
    {
        for (int i = 0; i < documentLocations.size(); i++)
        {
            System.out.println(paneID + " , " + ((DocumentTemplateLocation) documentLocations.get(i)).getPaneID());
            if (((DocumentTemplateLocation) documentLocations.get(i)).getPaneID().equals(paneID))
            {
                return ((DocumentTemplateLocation) documentLocations.get(i)).getFileName();
            }
        }
        return null;
    }

    /**
     * Collects, in list order, the file names of entries for this pane that are not marked to
     * print on the same page. Along the way it drops any null entry, and any entry whose
     * documentFileExists returns false, from documentLocations itself.
     */
    public ArrayList getDocumentFileNamesBeforePaneID( String paneID )
    {
        ArrayList pdfNames = new ArrayList();
        {
            for (int i = 0; i < documentLocations.size(); i++)
            {
                System.out.println("PaneID we are going to look for:" + paneID);
                DocumentTemplateLocation documentTemplateLocation = ((DocumentTemplateLocation) documentLocations.get(i));
                // Entries that fail this test are removed from the stored list, not just skipped,
                // so a single call changes what later lookups see.
                if (documentTemplateLocation != null && documentTemplateLocation.documentFileExists())
                {
                    // Only entries with printOnSamePage false qualify here;
                    // getDocumentFileNamesOnPaneID returns the entries with it set to true.
                    if (!documentTemplateLocation.printOnSamePage && (documentTemplateLocation.getPaneID().equals(paneID)))
                    {
                        pdfNames.add(documentTemplateLocation.getFileName());
                    }
                }
                else
                {
                    System.out.println("Removing doc location name after pane id i:" + i);
                    documentLocations.remove(i);
                    // Stepping back keeps the element that shifted into slot i from being skipped.
                    // For example, with [missing, b.pdf], removing at i=0 leaves b.pdf at 0, and i
                    // goes to -1 and then back to 0 to test it.
                    i--;
                }
            }
            return pdfNames;
        }
    }


    /**
     * Works like getDocumentFileNamesBeforePaneID, including the pruning of null entries and
     * entries whose file is missing, but keeps only entries marked to print on the same page.
     */
    public ArrayList getDocumentFileNamesOnPaneID( String paneID )
    {
        ArrayList pdfNames = new ArrayList();
        {
            for (int i = 0; i < documentLocations.size(); i++)
            {

                DocumentTemplateLocation documentTemplateLocation = ((DocumentTemplateLocation) documentLocations.get(i));
                if (documentTemplateLocation != null && documentTemplateLocation.documentFileExists())
                {
                    File f = new File(documentTemplateLocation.getFileName());

                    if (documentTemplateLocation.printOnSamePage && (documentTemplateLocation.getPaneID().equals(paneID)))
                    {
                        pdfNames.add(documentTemplateLocation.getFileName());
                    }
                }
                else
                {
                    System.out.println("Removing doc location name after pane id i:" + i);
                    documentLocations.remove(i);
                    // Stepping back rechecks the entry that moved into the removed slot.
                    i--;
                }
            }
            return pdfNames;
        }
    }

    /**
     * Returns the pane ID of the first entry, among those whose file still exists, with this file
     * name, or null if there is none. Null entries and missing-file entries met before the match
     * are removed from the list.
     */
    public String getPaneIDForFileName( String fileName )
    {
        // Covers a null list installed through setDocumentLocations.
        if (documentLocations == null)
        {
            System.out.println("There are no doc locations for this file name, so return null");
            return null;
        }

        for (int i = 0; i < documentLocations.size(); i++)
        {
            DocumentTemplateLocation documentTemplateLocation = ((DocumentTemplateLocation) documentLocations.get(i));
            if (documentTemplateLocation != null && documentTemplateLocation.documentFileExists())
            {
                System.out.println(i + ": " + fileName + " , " + ((DocumentTemplateLocation) documentLocations.get(i)).getFileName());
                if (documentTemplateLocation.getFileName().equals(fileName))
                {
                    System.out.println("they are equal");
                    return documentTemplateLocation.getPaneID();
                }
            }
            else
            {
                System.out.println("Removing doc location name after pane id i:" + i);
                documentLocations.remove(i);
                // Stepping back rechecks the entry shifted into this index, so two missing files
                // in a row are both removed.
                i--;
            }
        }
        return null;
    }


    public ArrayList getDocumentLocations()
    {
        return documentLocations;
    }

    /**
     * Keeps the given list reference; the lookups above may later remove entries from it.
     */
    public void setDocumentLocations( ArrayList documentLocations1 )
    {
        documentLocations = documentLocations1;
    }


    public Integer getNextMenuNumber()
    {
        return nextMenuNumber;
    }

    public void setNextMenuNumber( Integer nextMenuNumber1 )
    {
        nextMenuNumber = nextMenuNumber1;
    }


    public ArrayList getMenuList()
    {


        return menuList;
    }

    public void setMenuList( ArrayList menuList1 )
    {
        menuList = menuList1;
    }


    public ArrayList getImportedMenuList()
    {
        return importedMenuList;
    }

    public void setImportedMenuList( ArrayList importedMenuList1 )
    {
        importedMenuList = importedMenuList1;
    }


    public ArrayList getTabbedPanesList()
    {
        return tabbedPanesList;
    }

    public void setTabbedPanesList( ArrayList tabbedPanesList1 )
    {
        tabbedPanesList = tabbedPanesList1;
    }


    public TemplateInfo()
    {
        System.out.println("Creating new TemplateInfo instance");
    }


    /**
     * Snapshots the live editor state into this object. It copies the three ID counters from
     * MainFrame, the menus from MenuCollector, and one SavedTabbedPane per open section tab, in
     * tab order. Both lists are replaced rather than appended to, so earlier contents are
     * discarded.
     */
    public void saveTemplateInfo()
    {
        tabbedPanesList = new ArrayList();
        menuList = new ArrayList();

        System.out.println("Saving Template Info");

        // A missing counter in MainFrame is saved as 101, so a reopened template always gets a
        // non-null menu number from a save.
        if (MainFrame.nextMenuNumber != null) setNextMenuNumber(MainFrame.nextMenuNumber);
        else setNextMenuNumber(new Integer(101));

        setNextDamagePanelNumber(MainFrame.nextDamagePanelNumber);
        setNextSelectionPanelNumber(MainFrame.nextSelectionPanelNumber);

        setMenuList(MenuCollector.collectMenus());
        System.out.println("Finished saving menulist");
        System.out.println("About to save " + SectionTabs.getPaneCount() + " panes");
        // getPaneCount is read again on each pass, and pane i is saved at index i. Tab order is
        // therefore kept, and openTemplateInfo restores it.
        for (int i = 0; i < SectionTabs.getPaneCount(); i++)
        {
            tabbedPanesList.add(SectionTabs.getPane(i).toSavedPane());
            System.out.println("Saving TabbedPane #" + i);
        }
        System.out.println("Finish saving TabbedPanes");


    }

    /**
     * Applies this template to the running editor. It sets PageDecorator colors and default rating
     * names, restores the ID counters, rebuilds the saved menus and a fixed Photos menu on
     * MainFrame.menuBar, replaces all section tabs with the saved ones, and finally refreshes
     * rating panels.
     */
    public void openTemplateInfo()
    {


        // PageDecorator reads its border and header colors from these static fields, so they are
        // set before any pane is loaded.
        if (getBorderColor() != null)
            PageDecorator.borderColor = getBorderColor();
        else
        {
            System.out.println("Border Color was null");
            setBorderColor(new Color(0, 0, 0));

            PageDecorator.borderColor = getBorderColor();
        }


        if (getHeaderBackgroundColor() != null)
            PageDecorator.headerBackground = getHeaderBackgroundColor();
        else
        {
            System.out.println("Header Background Color was null");
            setHeaderBackgroundColor(new Color(0, 0, 0));

            PageDecorator.headerBackground = getHeaderBackgroundColor();
        }




        // Only an empty list is replaced. The five defaults go into a new ArrayList because
        // Arrays.asList alone returns a fixed-size list that could not be added to later.
        if (ratingNames.size() == 0)
        {
            System.out.println("Rating sizes is 0");

            ratingNames = new ArrayList(Arrays.asList("Good", "Fair", "Poor", "N/A", "None"));


        }


        // Counters go back to MainFrame before menus and tabs are built, so IDs handed out later
        // continue from the saved values.
        MainFrame.nextMenuNumber = getNextMenuNumber();

        MainFrame.nextDamagePanelNumber = getNextDamagePanelNumber();
        MainFrame.nextSelectionPanelNumber = getNextSelectionPanelNumber();
        JMenu menu;
        JMenuItem oldMenuItem;
        int counterMenuItem;


        ArrayList menuList = getMenuList();

        System.out.println("Number of Menus about to be looped through: " + menuList.size());
        // Each saved menu becomes a new JMenu that reuses its stored JMenuItem objects. Each item
        // gets a MainActionForwarder bound to this template, and the menu is appended after
        // whatever the bar already holds.
        for (int counterMenu = 0; counterMenu < menuList.size(); counterMenu++)
        {
            MenuClass tmpMenuClass = (MenuClass) menuList.get(counterMenu);
            menu = new JMenu(tmpMenuClass.getName());
            for (counterMenuItem = 0; counterMenuItem < tmpMenuClass.getMenuItems().size(); counterMenuItem++)
            {
                oldMenuItem = tmpMenuClass.getMenuItemAt(counterMenuItem);
                oldMenuItem.addActionListener(new MainActionForwarder(this));
                menu.add(oldMenuItem);
            }
            MainFrame.menuBar.add(menu);
        }

        // The Photos menu is built in code rather than taken from menuList, and it is added after
        // all saved menus.
        JMenu photoMenu = new JMenu(Localizer.translate("Photos", Localizer.STYLE_PLAIN));
        // setName gives each menu and item a fixed identifier that stays the same whatever text
        // Localizer returns for display.
        photoMenu.setName("Photos");

        JMenuItem haddPhotos = new JMenuItem(Localizer.translate("Add_Photos", Localizer.STYLE_PLAIN));
        haddPhotos.setName("Add/Review Photos");
        photoMenu.add(haddPhotos);
        haddPhotos.addActionListener(new MainActionForwarder2(this));

        JMenuItem batchAdd = new JMenuItem(Localizer.translate("Batch_Photos", Localizer.STYLE_PLAIN));
        batchAdd.setName("Batch Add Photos");
        photoMenu.add(batchAdd);
        batchAdd.addActionListener(new ReportActionListener2(this));

        JMenuItem clear = new JMenuItem(Localizer.translate("Clear_Photos", Localizer.STYLE_PLAIN));
        clear.setName("Clear All Photos");
        photoMenu.add(clear);
        clear.addActionListener(new ReportFlagListener(this));
        MainFrame.menuBar.add(photoMenu);

        // Asks the bar to refresh its look after menus were added.
        MainFrame.menuBar.updateUI();

        // Existing tabs are cleared before the saved ones are built, so opening a template does
        // not append to the previous template's tabs.
        SectionTabs.clearAllPanes();


        if (tabbedPanesList.size() != 0)
        {


            for (int i = 0; i < tabbedPanesList.size(); i++)
            {
                // The new SectionTabs object is only used here to log its tab name.
                SectionTabs tabsToLoad = new SectionTabs((SavedTabbedPane) tabbedPanesList.get(i));

                System.out.println("Loading: " + tabsToLoad.getTabName());

            }
        }

        System.out.println("In openTemplateInfo, about to call updateAllRatingPanels");

        // Runs last, after the rating names, counters and panes above are in place.
        RatingCheckPanel.refreshAllInstances();


    }

    /**
     * Merges this template's menus and panes into the open one. It gathers every menu item whose
     * text is not already shown into one new menu, renumbers those items from
     * MainFrame.nextMenuNumber, and loads only the saved panes whose IDs were renumbered.
     * MainFrame.nextMenuNumber must be non-null, since it is unboxed here.
     */
    public void openMergedTemplateInfo()
    {

        JMenu menu;

        ArrayList menuList = getMenuList();
        // All merged items, whichever saved menu they came from, go into this single menu.
        menu = new JMenu("Merged Inspection 1");
        HashMap menuMap = new HashMap();
        System.out.println("Number of Menus about to be looped through: " + menuList.size());
        for (int counterMenu = 0; counterMenu < menuList.size(); counterMenu++)
        {
            MenuClass tmpExtraMenuClass = (MenuClass) menuList.get(counterMenu);
            for (int counterMenuItem = 0; counterMenuItem < tmpExtraMenuClass.getMenuItems().size(); counterMenuItem++)
            {
                System.out.println("Looping through imported menu " + counterMenu + ", " + counterMenuItem);
                // Skip items whose text already appears in one of the existing menus
                boolean foundMenuItem = false;
                // Only menus from index 4 up to the second-to-last are searched; the first four
                // and the last menu on the bar are never compared.
                for (int i = 4; i < (MainFrame.menuBar.getMenuCount() - 1); i++)
                {
                    JMenu currentDefaultMenu = MainFrame.menuBar.getMenu(i);
                    System.out.println("Current Menu: " + currentDefaultMenu.getText());
                    for (int j = 0; j < currentDefaultMenu.getMenuComponentCount(); j++)
                    {
                        JMenuItem currentDefaultMenuItem = currentDefaultMenu.getItem(j);
                        System.out.println("If Current Menu Item: " + currentDefaultMenuItem.getText() + " equals " + tmpExtraMenuClass.getMenuItemAt(counterMenuItem).getText());
                        // Matching is by visible text, not by component name, so an item with the
                        // same label as an existing one is treated as already present.
                        if (currentDefaultMenuItem.getText().equals(tmpExtraMenuClass.getMenuItemAt(counterMenuItem).getText()))
                        {
                            foundMenuItem = true;
                            break;
                        }
                    }

                }
                if (!foundMenuItem)
                {
                    // Give the imported item a fresh ID and remember the old-to-new mapping
                    JMenuItem menuItemToAdd = (JMenuItem) tmpExtraMenuClass.getMenuItemAt(counterMenuItem);
                    // The old name is mapped to the next number before the counter is bumped. For
                    // example, with the counter at 120, an item named "105" maps "105" to 121, is
                    // renamed "121", and the counter becomes 121.
                    menuMap.put(menuItemToAdd.getName(), (MainFrame.nextMenuNumber.intValue() + 1));
                    // The increment also updates MainFrame.nextMenuNumber, so each added item gets
                    // a distinct ID and later menus continue from there.
                    menuItemToAdd.setName("" + (MainFrame.nextMenuNumber = (new Integer(MainFrame.nextMenuNumber.intValue() + 1))));

                    System.out.println("Menu for " + menuItemToAdd.getText() + " has ID: " + menuItemToAdd.getName());

                    menuItemToAdd.addActionListener(new MainActionForwarder3(this));
                    menu.add(menuItemToAdd);


                }


            }
        }

        System.out.println("ImportedMenu Count: " + menu.getItemCount());
        // An empty merged menu is never added to the bar.
        if (menu.getItemCount() > 0)
        {

            // Inserts the merged menu two places before the end of the bar, ahead of the last two
            // components, instead of appending it.
            MainFrame.menuBar.add(menu, MainFrame.menuBar.getComponentCount() - 2);
            MainFrame.menuBar.updateUI();
        }
        if (tabbedPanesList.size() != 0)
        {
            for (int i = 0; i < tabbedPanesList.size(); i++)
            {
                SavedTabbedPane tmpSTP = (SavedTabbedPane) tabbedPanesList.get(i);
                // Only panes whose ID matches the old name of a newly added item are loaded. For
                // example, a pane with ID "105" loads as "121", while a pane whose menu label
                // already existed is skipped.
                if (menuMap.get(tmpSTP.getPaneID()) != null)
                {
                    System.out.println(tmpSTP.getTabbedPaneName() + " Old ID: " + tmpSTP.getPaneID() + ", New ID: " + menuMap.get(tmpSTP.getPaneID()));
                    // Rewrites the saved pane's ID in place, so the SavedTabbedPane held in
                    // tabbedPanesList keeps the new ID afterward.
                    tmpSTP.setPaneID("" + menuMap.get(tmpSTP.getPaneID()));
                    SectionTabs tabsToLoad = new SectionTabs(tmpSTP);

                    System.out.println("Loading: " + tabsToLoad.getTabName());
                }
            }
        }

    }


}
