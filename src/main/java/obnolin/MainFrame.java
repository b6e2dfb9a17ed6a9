/*
 * Main window of the inspection-report program. It builds the toolbar, the menus and a card panel
 * of screens, keeps program-wide state in static fields, and writes the report PDF with iText.
 * Inspections (.hzf) and templates (.tpz) are zip archives of XML and image files staged in
 * Main.tempDirectory. Opening one unzips it there, reloads TabbedPanes.tpl through loadTemplate,
 * then gives each live panel the saved info stored under its full name. selectReportFile runs
 * writeReport twice, because the summary page count measured by one pass feeds the page references
 * printed by the next. Company info and font scale are set before any component is built.
 */
package obnolin;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.solberex.SolbeRexPanel;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;
import java.io.IOException;
import io.github.geniot.jortho.FileUserDictionary;
import io.github.geniot.jortho.SpellChecker;
import java.awt.BorderLayout;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.LogManager;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import org.gui.JCalendarCombo;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractButton;
import javax.swing.Action;
import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import java.awt.event.WindowEvent;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.logging.Level;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import com.solberex.ApplianceBox;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import com.lowagie.text.Chapter;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfContentByte;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.swing.JFileChooser;
import com.zenravik.hon.ClientPropertiesPanel;
import com.zenravik.hon.HonLoginPanel;
import com.zenravik.hon.HonSubmitter;
import com.obnolin.mobilehipplugin.export.CloudSyncPanel;
import com.solberex.SolbeRexPanel2;
import java.awt.GraphicsEnvironment;
import java.util.Enumeration;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;


public class MainFrame extends javax.swing.JFrame
{

    
	/**
	 * Set in the constructor, with a file handler on ./Data/hip.log when that file opens; static
	 * code that logs before a MainFrame is constructed would find it null.
	 */
	public static Logger logger;

	
	/**
	 * Scale passed as the last argument of every ClientInfo that saveInspection writes; it starts
	 * at the same value as versionNumber.
	 */
	static double defaultScale = 3.27;

    /**
     * Replaced as a whole by loadCompanyInfoEncrypted, so code must read it through this field
     * rather than keep an older reference. The menus read its program language and font size while
     * they are built.
     */
    public static CompanyInfo   companyInfo = new CompanyInfo();

    
    /**
     * Number of rating names that are not empty, recomputed by updateRatingWidths.
     * buildRatingHeader picks its column count from it and treats 0 like 5 or more.
     */
    static int counter = 0;

             // number of ratings
    
    JProgressBar progressBar = new JProgressBar(0, 100);

    
    /**
     * Null until loadTemplate decodes TabbedPanes.tpl. Almost every report and dialog method reads
     * it, so the constructor loads it through loadConfigFiles before any screen reads template
     * settings.
     */
    public static TemplateInfo  templateInfo;

   
    /**
     * False while writeReport is producing the cover page, and true once the cover is finished.
     */
    public static boolean changed = false;

    
    /**
     * Path of the .tpz archive that loadConfigFiles unzips and saveConfigFiles rewrites.
     * openTemplate, saveTemplate and the first loadConfigFiles call may change it.
     */
    public static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";

    /**
     * Path of the template file added to each saved inspection; unzipFile repoints it at any .tpl
     * entry it extracts into the temp directory.
     */
    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";

    /**
     * Inspection archive being edited. It is null after openTemplate, so saveInspection then opens
     * its dialog in ./Client Data without a name, and selectReportFile derives a name from the
     * PDF.
     */
    static File clientFile;

    
    static File selectedFile = null;

    
    /**
     * Folder under the temp directory into which importClientFile unpacks the archive being
     * merged; each import gets a new one.
     */
    static String importDirPath = "";

    
    /**
     * True once an inspection or template has been opened through openClient or openTemplate.
     * loadTemplate strips menus and detaches tabs only when it is set.
     */
    static boolean active = false;

    
    /**
     * File name under ./Data for the encrypted company data. The constructor replaces it with the
     * name stored in CompanyLicenseInfo.xml before the data is read.
     */
    public static String companyInfoFileName = "CompanyInfo.enc";

    /**
     * Read from ./Data/CompanyLicenseInfo.xml in the constructor; a missing file leaves this
     * default instance and the default encrypted file name.
     */
    static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();

    public static Integer nextMenuNumber = new Integer( 1000 );

    
    public static int nextDamagePanelNumber = 2000;

    public static int nextSelectionPanelNumber = 3000;

    /**
     * First page of the summary, taken from the writer just before the summary is written;
     * tocEndPage becomes the total page count after it.
     */
    public static int tocStartPage = 1000;

    public static int tocEndPage = 1000;

    
    /**
     * Pass number of the current writeReport call, 1 or 2, as passed in by selectReportFile.
     */
    public static int counter2;

	/**
	 * Pages taken by the summary in the most recent writeReport. addItemsToDocument adds it to
	 * each item's page when the summary is moved forward, so each pass of a report uses the value
	 * left by the pass before it.
	 */
	public static int summaryPageCount = 0;

	/**
	 * Pages taken by the documents placed before the summary in the last writeReport, or 0 when
	 * none printed.
	 */
	public static int docPageCount = 0;

	/**
	 * Reset to 1 at the start of every addItemsToDocument call.
	 */
	public static int displayMode = 1;

	
	/**
	 * Set by writeReport while placed documents are added. For the documents before the summary it
	 * also decides whether their page range is measured.
	 */
	public static boolean printing = false;

    
    /**
     * True from openClient until openTemplate. While it is set, loadConfigFiles does not unzip the
     * default template or reload the contract and contacts, and appliance restores are told that a
     * saved inspection is open.
     */
    public static boolean openedSavedClient = false;

    
    /**
     * Cache of installed font family names, filled on the first getFontFamilies call.
     */
    static String documentNames[];

    
    /**
     * Three-column summary table that writeReport creates fresh on each pass. addItemsToDocument
     * fills it with one header row per section and three cells per serious item.
     */
    PdfPTable summaryTable;

    
    static ArrayList entries = new ArrayList();

	
	/**
	 * Cards are keyed by strings, mostly menu item names: "3" client info, "1" company info, "4"
	 * address book, "Contract2", "Documents", "Cover Page Footer", "WebBrowser", and others added
	 * later.
	 */
	static CardLayout cardLayout = new CardLayout();

	static JPanel cardPanel = new JPanel( cardLayout );

    
    /**
     * onWindowClosing closes this stream, when it is not null, before the program exits.
     */
    ObjectOutputStream outputStream;

	ObjectInputStream inputStream;

        
    /**
     * Size of the primary screen at class load, used as the size of most card panels.
     */
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    
    /**
     * Shared listener for the cut, copy and paste buttons, which tells them apart by action
     * command.
     */
    TransferActionListener settings = new TransferActionListener();

    
    /**
     * Photo page tabs. The last tab is an "Add Page" tab with no component, and openClient and
     * importClientFile rebuild it after loading photos.
     */
    public static PhotoTabbedPane photoTabbedPane;

 //the tabbed pane holding the photo pages
    public static AddressBookPanel addressBookPanel;


	/**
	 * Agent list, shown as the card under key "4", the address book item's name.
	 */
	public static AgentBook contactList;

 //the address book panel
    public static ClientInfoPanel clientInfoPanel;

    /**
     * Earthquake card; writeReport appends its report table when it finds a menu item titled
     * "Earthquake Report" in the menu bar.
     */
    EarthquakePanel earthquakePanel = new EarthquakePanel();

    SolbeRexPanel recallChecker = new SolbeRexPanel();

    DocumentPanel documentPanel;

    /**
     * Contract editor card; loadConfigFiles fills its text from ./Data/Contract.xml when no saved
     * inspection is open.
     */
    public static ContractEditorPanel contentPanel = new ContractEditorPanel();

    /**
     * Cover page footer editor; writeReport asks it for the footer table drawn on the cover.
     */
    public static FooterEditorPanel footerFactory = new FooterEditorPanel();

    
    Boolean enabled = Boolean.FALSE;

    
    /**
     * True from the end of the cover and Texas pages until the end-of-report photos or the summary
     * begin.
     */
    static Boolean coverOpen = Boolean.FALSE;

    
    JFrame dialogFrame = new JFrame();

    
    /**
     * Relative widths of the item table columns, set by updateRatingWidths: a rating column plus a
     * text column, or one column when ratings are hidden.
     */
    float[] columnWidths;

    /**
     * One equal column per named rating, at most five, set by buildRatingHeader.
     */
    float[] columnWidths2;

    /**
     * Row of rating names that buildRatingRow copies as the head of each item's rating table.
     */
    PdfPTable ratingHeaderTable;


    MenuEditorPanel menuEditor;


    /**
     * Start of the window title. Each screen appends its own name, and opening a template or
     * inspection rewrites this prefix with the file name.
     */
    String titlePrefix = "Home Inspector Pro - ";

    
    /**
     * Number text of the item being written, as digits or letters, handed to addDamageToParagraph
     * as the document reference; empty when item numbers are off.
     */
    String itemNumberText = new String();

    /**
     * Makes loadConfigFiles check the saved default template only on its first call.
     */
    boolean firstLoad = true;

    
    public static boolean loaded = false;

    public NewsPanel menuBuilder;

    /**
     * Set by sendReport while its dialogs are open, and cleared on every way out.
     */
    public static boolean locked = false;

    /**
     * Set while importClientFile runs, and cleared after a successful merge.
     */
    public static boolean clientImporting = false;

    
    /**
     * Given to the menu items whose names are card keys: client info, address book, company info,
     * contract, documents, cover footer and earthquake.
     */
    public ThreadedActionListener actionHandler = new ThreadedActionListener( this );

    
    private JCheckBoxMenuItem fontSize100Item;

	private JMenuItem exportItem;

    private JCheckBoxMenuItem fontSize90Item;

    private JCheckBoxMenuItem fontSize150Item;

    private JCheckBoxMenuItem fontSize140Item;

    private JCheckBoxMenuItem fontSize110Item;

    private JCheckBoxMenuItem fontSize130Item;

    private JCheckBoxMenuItem fontSize120Item;

    private JButton clientInfoButton;

    private JMenuItem clientInfoItem;

    private JMenuItem clientSignatureItem;

    private JButton contractPageButton;

    private JMenuItem companyInformationItem;

    private JMenuItem contractItem;

    private JMenuItem closeItem;

    private JCheckBoxMenuItem czechItem;

    private JButton editDocumentsButton;

    private JMenuItem aboutItem;

    private JMenu dictionaryMenu;

    private JButton editTemplateButton;

    private JCheckBoxMenuItem englishItem;

    private JMenuItem exitItem;

    private JMenu editMenu;

    private JMenu programFontSizeMenu;

    private JMenuItem coverPageFooterItem;

    private JCheckBoxMenuItem frenchItem;

    private JButton animatedTutorialsButton;

    private JMenuItem honLoginItem;

    private JMenuItem copyItem;

    private JMenuItem importDataFromIsnItem;

    private JMenuItem cutItem;

    private JMenuItem deleteItem;

    private JMenu internetMenu;

    private JMenuItem findItem;

    private JButton addressBookButton;

    public JButton copyButton;

    public JButton cutButton;

    public JToggleButton editCommentsButton;

    /**
     * Static so other code can reach it. loadTemplate removes every menu after the fourth, and
     * callers add the help menu back.
     */
    public static JMenuBar menuBar;

    public JButton buttonFour;

    private JSeparator fileMenuSeparator;

    private JSeparator separatorTwo;

    private JSeparator separatorThree;

    private JToolBar.Separator toolBarSeparator;

    private JPopupMenu.Separator popupSeparatorOne;

    private JPopupMenu.Separator popupSeparatorTwo;

    private JPopupMenu.Separator popupSeparatorThree;

    private JPopupMenu.Separator popupSeparatorFour;

    private JPopupMenu.Separator popupSeparatorFive;

    private JSeparator separatorFour;

    private JSeparator separatorFive;

    private JSeparator separatorSix;

    private JSeparator separatorSeven;

    private JSeparator separatorEight;

    private JSeparator separatorNine;

    private JSeparator separatorTen;

    private JToolBar.Separator toolbarSeparatorTwo;

    private JMenuItem menuItemOne;

    private JMenuItem menuItemTwo;

    private JMenuItem menuItemThree;

    private JMenuItem menuItemFour;

    private JButton buttonOne;

    private JButton buttonTwo;

    private JMenuItem menuItemFive;

    private JButton buttonThree;

    private JMenuItem menuItemSix;

    private JMenuItem menuItemSeven;

    private JButton buttonFive;

    private JMenuItem menuItemEight;

    private JMenu subMenuOne;

    private JMenuItem menuItemNine;

    private JMenuItem menuItemTen;

    private JMenuItem menuItemEleven;

    private JMenuItem menuItemTwelve;

    private JMenu subMenuTwo;

    private JMenuItem menuItemThirteen;

    private JMenuItem menuItemFourteen;

    private JButton buttonSix;

    private JMenuItem menuItemFifteen;

    private JButton buttonSeven;

    private JCheckBoxMenuItem checkItem;

    private JMenuItem menuItemSixteen;

    /**
     * Built in buildComponents, then moved by the constructor into the panel that sits above the
     * cards.
     */
    private static JToolBar toolBar;

    private JMenuItem menuItemSeventeen;

    private JButton buttonEight;

    private JMenuItem isnLoginItem;

    private javax.swing.JMenuItem importInspectVueItem;

    private javax.swing.JMenuItem documentsItem;

    private javax.swing.JMenu fileMenu;

    private javax.swing.JMenuItem submitToHonItem;

    private javax.swing.JMenuItem importInspectionItem;

    private javax.swing.JMenuItem inspectorSignatureItem;

    private javax.swing.JMenuItem itemNameFormatItem;

    private javax.swing.JMenuItem insertListsItem;

    private javax.swing.JSeparator fileSaveSeparator;

    private javax.swing.JSeparator documentsSeparator;

    private javax.swing.JSeparator contractSeparator;

    private javax.swing.JToolBar.Separator uploadSeparator;

    private javax.swing.JPopupMenu.Separator solbeRexSeparator;

    private javax.swing.JPopupMenu.Separator logoSeparator;

    private javax.swing.JPopupMenu.Separator signatureSeparator;

    private javax.swing.JPopupMenu.Separator hipSeparator;

    private javax.swing.JPopupMenu.Separator honSeparator;

    private javax.swing.JSeparator exitSeparator;

    private javax.swing.JSeparator clientInfoSeparator;

    private javax.swing.JSeparator openSeparator;

    private javax.swing.JSeparator fileMenuEndSeparator;

    private javax.swing.JSeparator pasteSeparator;

    private javax.swing.JSeparator inspectionSeparator;

    private javax.swing.JSeparator templateSeparator;

    private javax.swing.JToolBar.Separator reportSeparator;

    private javax.swing.JMenuItem loadLicenseItem;

    private javax.swing.JMenuItem hipLoginItem;

    private javax.swing.JMenuItem companyLogoItem;

    private javax.swing.JMenuItem editTemplateItem;

    private javax.swing.JButton mobileSyncButton;

    private javax.swing.JButton openInspectionButton;

    private javax.swing.JMenuItem openInspectionItem;

    private javax.swing.JButton openTemplateButton;

    private javax.swing.JMenuItem openTemplateItem;

    private javax.swing.JMenuItem optionsItem;

    public javax.swing.JButton pasteButton;

    private javax.swing.JButton generateReportButton;

    private javax.swing.JMenuItem sectionColorsItem;

    private javax.swing.JMenu programLanguageMenu;

    private javax.swing.JMenuItem ratingsItem;

    private javax.swing.JMenuItem addressBookItem;

    private javax.swing.JMenuItem solbeRexSubmitItem;

    private javax.swing.JMenuItem solbeRexLoginItem;

    private javax.swing.JMenu reportSettingsMenu;

    private javax.swing.JMenuItem formattingItem;

    private javax.swing.JMenuItem saveInspectionItem;

    private javax.swing.JButton saveInspectionButton;

    private javax.swing.JMenuItem saveTemplateItem;

    private javax.swing.JButton saveTemplateButton;

    private javax.swing.JCheckBoxMenuItem spanishItem;

    private javax.swing.JMenuItem stationeryItem;

    private javax.swing.JMenuItem uploadReportItem;

    private javax.swing.JButton uploadReportButton;

 //the Client Info panel that is filled in before inspector performs an inspection
    MenuEditorPanel reportPrinter;


	private JButton startButton;

    static double versionNumber = 3.27;

    public static boolean statusFlag = false;

    static String[] names;

	public static int checkFontResizing = 0;

	public static int currentIndex;

	ObjectOutputStream objectOut;

	ObjectInputStream objectIn;


	Boolean busy = Boolean.FALSE;

	
	private JCheckBoxMenuItem fontSize090Item;

   
    /**
     * 
     * @param panelGroup - group of selection panels with optional selected text
     * @return paragraph holding the descriptions and selected text
     */
    
    public static com.lowagie.text.Paragraph buildSelectionParagraph( PanelGroup panelGroup )
    {    
        // Produces one line per selection panel that has text: an optional description chunk, then
        // the selected phrase, then a newline. Panel 0 uses the primary selection and description
        // fonts; later panels use the second fonts. Example: panels "Type"/"Brick" and
        // "Style"/"Ranch" give "Type Brick\nStyle Ranch\n". The caller learns whether anything was
        // added from the string length of the returned paragraph.
        com.lowagie.text.Paragraph selections;
        
        com.lowagie.text.Font iTextFont = templateInfo.getSelectionFont().getITextFont();
        System.out.println("Selection Font Type: " + iTextFont.getFamilyname());
        selections = new com.lowagie.text.Paragraph();                                   // Initialize Paragraph To Hold Selected Text
        CommentSelectionPanel selectionPanel = null;
                                               
        for( int i = 0; i < panelGroup.getSelectionCount() ; i++ )                           // For Each Selection Box Check For Selected Text 
        {                                                                           // and add all of it to the selections PHRASE to be returned
            selectionPanel = panelGroup.getSelectionPanel( i );
            // A panel counts only when it exists and its selected text is not empty; otherwise the
            // branch below may still print its description alone.
            if( selectionPanel != null && selectionPanel.getSelectedText().length() > 0 )
            {  
                if( selectionPanel.getDescription().length() > 0 )
                {
					// The description font follows the same rule as the selection font: index 0
					// takes the first description font, every later index the second.
					if( i == 0 )
					{
                    	// The description always has text here, so a space is appended to keep it
                    	// from running into the selected phrase.
                    	selections.add( new com.lowagie.text.Chunk( selectionPanel.getDescription() + (selectionPanel.getDescription().length() > 0?" ":""),
							templateInfo.getSelectionDescriptionFont().getITextFont() ) );  // Write The Description Text      				
					}
					else
					{
						selections.add( new com.lowagie.text.Chunk( selectionPanel.getDescription() + (selectionPanel.getDescription().length() > 0?" ":""),
							templateInfo.getSelectionDescription2Font().getITextFont() ) );  // Write The Description Text      				
					}
                }
				if( i == 0 )
				{
                	// The panel builds the selected phrase itself, in the font handed in.
                	selections.add( selectionPanel.getSelectedPhrase( iTextFont ) );  // Add Selected Text
				}
				else
				{
					selections.add( selectionPanel.getSelectedPhrase( templateInfo.getSelection2Font().getITextFont() ) );  // Add Selected Text
				}
                
                // The newline ends this panel's line so the next panel starts on a line of its
                // own.
                selections.add( "\n" );                                                       // One Line Space 
            }
            else if( selectionPanel.getSelectedText() != null && templateInfo.getPrintDescriptionWithNoComments() )                                                             // Add Description even if no text is selected
            {
                // With the template option to print descriptions without comments, a panel with no
                // selection still adds its description and a newline, in the first description
                // font whatever its index.
                selections.add( new com.lowagie.text.Chunk( selectionPanel.getDescription(),
                    templateInfo.getSelectionDescriptionFont().getITextFont() ) );  // Write The Description Text
                selections.add( "\n" ); // One Line Space  
            }
        }
        // An empty result prints as "[]" because an iText Phrase is a list, which is why
        // addItemsToDocument compares the string length with 2.
        return selections;
    }

    
    public Paragraph addDamageToParagraph( DamagePanel damagePanel, Paragraph paragraph, String docReference )
    {                               //descriptions, comments and selections
        // Appends one damage panel's text to the paragraph passed in and returns that same object.
        // A panel with black or red damages gets its description, then the comment phrase built
        // with the item number as reference, then the serious paragraph when red damages exist. A
        // panel with neither gets only its description, and only when the template asks for
        // descriptions without comments. A null panel leaves the paragraph unchanged.
        Font normalFont = templateInfo.getDamageNormalFont().getITextFont();
        Font criticalFont = templateInfo.getDamageSeriousFont().getITextFont();
            
        if( damagePanel != null && (damagePanel.blackDamages.size() > 0 || damagePanel.redDamages.size() > 0) )
        {
            if( damagePanel.getDescription().length() > 0 )
            {
                // The description is followed by a space so the comments that come next do not
                // join it.
                paragraph.add( new Chunk( damagePanel.getDescription() + (damagePanel.getDescription().length() > 0?" ":""), 
                    templateInfo.getDamageDescriptionFont().getITextFont() ) ); //write the description text
            }
            // docReference is the item number text, which buildDamagePhrase receives for labelling
            // the comments.
            paragraph.add( damagePanel.buildDamagePhrase( docReference ) );                        // Add comments and selections
            // When both lists have entries the two parts need a divider. Separator choices below 4
            // add the panel's separator text; higher choices add nothing before the serious part.
            if( damagePanel.blackDamages.size() > 0 && damagePanel.redDamages.size() > 0 ) 
            {
                if( damagePanel.getSeparatorChoice() < 4 ) paragraph.add( damagePanel.getSeparatorText() ); 
                paragraph.add( damagePanel.buildSeriousParagraph() );                             //print table of contents
                logger.info( "Trying to print table of contents" );
            }
            else if( damagePanel.redDamages.size() > 0 )
            {                                                                                                                         
                // With only red damages the serious paragraph follows directly, without a
                // separator.
                paragraph.add( damagePanel.buildSeriousParagraph() );
            }                      
        }
        else if( damagePanel != null && templateInfo.getPrintDescriptionWithNoComments() ) // print the description even without items or comments              
        {                                                                                        
            // Description only, in the description font, followed by a newline.
            paragraph.add( new Chunk( damagePanel.getDescription(), 
                templateInfo.getDamageDescriptionFont().getITextFont() ) ); //write the description text
            paragraph.add( "\n" );
        }
            
        System.out.println( paragraph.toString() );
        return paragraph;
    }

    
    public void buildRatingHeader() 
    {
        // Column count follows counter: 1 to 4 named ratings give that many columns, and any other
        // count, including 0, gives five. PdfPTable widths are relative, so equal .2f entries mean
        // equal shares.
        if( counter == 1 ) columnWidths2 = new float[]{ 0.2f };
        else if( counter == 2 )columnWidths2 = new float[]{ .2f, .2f };
        else if( counter == 3 )columnWidths2 = new float[]{ .2f, .2f, .2f };
        else if( counter == 4 )columnWidths2 = new float[]{ .2f, .2f, .2f, .2f };
        else columnWidths2 = new float[]{ .2f , .2f, .2f, .2f, .2f };

        ratingHeaderTable = new PdfPTable( columnWidths2 );
        Font normalFont = new Font();
        normalFont.setSize( 6 );
        System.out.println("Ratings size: " + templateInfo.getRatingNames().size()  ); 

        // Walks all rating names but adds cells only for names that are not empty. With 1 to 5
        // named ratings the cell count therefore matches the column count and the row is complete.
        for( int i = 0; i < templateInfo.getRatingNames().size(); i++ )
        {
            System.out.println("Rating Name: " + templateInfo.getRatingNames().get(i) );                                  
            if( !templateInfo.getRatingNames().get(i).equals( "" ) )
            {
                PdfPCell headingCell;			                                                		 

				// With the Texas cover page the header keeps its columns but shows a blank cell
				// instead of each rating name.
				if( !templateInfo.getTexasCoverPage() )
				{
                	headingCell = new PdfPCell( new Paragraph( (String) templateInfo.getRatingNames().get(i), normalFont ));
				}
				else
				{
					headingCell = new PdfPCell( new Paragraph(  " " ) );
				} 
								
                // Names are centered, set in a 6 point font and drawn without borders.
                headingCell.setHorizontalAlignment( Element.ALIGN_CENTER );                                           
                headingCell.setBorderWidth( 0.0f );
                ratingHeaderTable.addCell( headingCell );
            }
        }
    }
   // end Build Rating Header
    public PdfPTable buildRatingRow( DamagePanel damagePanel )
    {
        PdfPTable ratingTable;
        
        // Without indentation the header table is copied, so the marks sit under a copy of the
        // rating names. With indentation writeReport prints the header once per section, so only
        // an empty table of the same widths is used.
        if( !templateInfo.getIndentItemDescription() ) ratingTable = new PdfPTable( ratingHeaderTable );
        else ratingTable = new PdfPTable( columnWidths2 );

        // One cell event instance is shared by the mark cell and the default cell, so marked and
        // blank boxes are decorated alike.
        RatingBorderCellEvent ratingCellEvent = new RatingBorderCellEvent();
        Font normalFont = new Font();
        
        // The mark is drawn in ZapfDingbats in the template's rating colour, unless the mark value
        // is the letter X, which uses a plain default font.
        Font ratingFont = FontFactory.getFont( "ZapfDingbats" );
        
        ratingFont.setColor( templateInfo.getRatingColor() );
        PdfPCell ratingCell = new PdfPCell();
        
        // If building the mark cell fails, the blank cell created above is kept, so the row still
        // gets cells.
        try
        {
            if( templateInfo.getRatingMarkValue().equals( "X" ) )  ratingCell = new PdfPCell( new Paragraph( "X", normalFont  ) );
            else ratingCell = new PdfPCell( new Paragraph( templateInfo.getRatingMarkValue(), ratingFont ) );
        }
        catch( Exception e )
        {
            System.out.println( "Problem encoding rating" ); 
        }
        ratingCell.setBorder( Rectangle.NO_BORDER );
        ratingCell.setCellEvent( ratingCellEvent );
        ratingCell.setPadding( 5f );
        
        ratingCell.setHorizontalAlignment( Element.ALIGN_CENTER );
                                                                      // centering rating marks in their boxes
        ratingTable.getDefaultCell().setBorder( Rectangle.NO_BORDER );
        ratingTable.getDefaultCell().setCellEvent( ratingCellEvent );
        ratingTable.getDefaultCell().setPadding( 5f );

        // A null panel gets no mark cells, only the spacer row.
        if( damagePanel != null )
        {
            for( int i = 0; i < templateInfo.getRatingNames().size(); i++ )                                //For each named rating add its mark
            {                                                                           //if it has been checked
             
                // Only named ratings get a cell, but the checkbox is read at rating index i, so
                // checkbox positions follow the full rating list, unnamed entries included.
                if( !templateInfo.getRatingNames().get(i).equals("") )
                {
                    if( damagePanel.ratingPanel.checkBoxes[i].isSelected() ) 
                        ratingTable.addCell(ratingCell);
                    else ratingTable.addCell(" ");  //add a blank if there is no mark
                }
            }
        }
        
        // The spacer spans as many columns as there are rating names and closes the table. With
        // indentation its height is almost zero, so it adds no visible space.
        PdfPCell ratingSpacer = new PdfPCell();
        ratingSpacer.setColspan( templateInfo.getRatingNames().size() );
        ratingSpacer.setBorderWidth( 0.0f );
        if( templateInfo.getIndentItemDescription() ) ratingSpacer.setFixedHeight( .1f );
        ratingTable.addCell( ratingSpacer );
                                                                  
        return ratingTable;
    }
  //end build rating row
    
    public void updateRatingWidths()
    {
        // Counts named ratings into counter and derives the item table widths: the rating column
        // gets 0.044 per named rating, up to five, and the text column takes the rest. Example: 3
        // named ratings give {.132, .868}; 0 or 6 give {.22, .78}. When ratings are hidden the
        // table has one column. writeReport calls this before buildRatingHeader, which reads
        // counter.
        counter = 0;
        
        for( int i = 0; i < templateInfo.getRatingNames().size(); i++ )                        //Count the ratings that have a name
        {
         
            if( !templateInfo.getRatingNames().get(i).equals("") ) counter++;
        }
     
        if( templateInfo.showRatings )
        {
            if( counter == 1 ) columnWidths = new float[]{ 0.044f, 0.956f };
            else if( counter == 2 ) columnWidths = new float[]{ .088f, .912f };
            else if( counter == 3 ) columnWidths = new float[]{ .132f, .868f };
            else if( counter == 4 ) columnWidths = new float[]{ .176f, .824f };
            else columnWidths = new float[]{ .22f , .78f };
        }
        else columnWidths = new float[]{ 1f };
    }


    public void addItemsToDocument(SectionTabs tabbedPanes, Document doc, PdfWriter writer) throws BadElementException {
        float[] myTextCol = new float[1];
        myTextCol[0] = 1.0F;
        PdfPTable singleCol = new PdfPTable(myTextCol);
        singleCol.getDefaultCell().setBorderWidth(0);

        // seriousFont is used only for the log line; tabbedFont sets the summary page labels and
        // item titles.
        Font seriousFont = templateInfo.getDamageSeriousFont().getITextFont();
        Font tabbedFont = templateInfo
                .getSummaryPageSectionTitlesFont().getITextFont();
        System.out.println("Serious Font Type: "+seriousFont.getFamilyname());

        // Becomes 1 once the section name row is added to the summary, so a section heads the
        // summary only once, before its first serious item.
        int sectionHeaderAdded = 0;
        int currentItemIndex = 1;
        displayMode = 1;
        for (int i = 0; i < tabbedPanes.getPanelCount(); ++i) {

            // Each section is visited at least once, even when it has no damage panels.
            int j = 0;
            do {
                Paragraph content = null;
                // Only the first item of a group carries the group's selection text; later damage
                // panels start with an empty paragraph.
                if (j == 0) {
                    content = buildSelectionParagraph(tabbedPanes.getPanel(i));
                } else {
                    content = new Paragraph();
                }
                boolean damageNotes = false;
                boolean justSelections = false;
                boolean justTabChecks = false;
                ArrayList damagePhotos = new ArrayList();
                ArrayList damagePhotosSummary = new ArrayList();

                ArrayList damageSketches = new ArrayList();

                // Systematically Check what's here.
                if (tabbedPanes.getPanel(i).getDamageCount() > j && (tabbedPanes.getPanel(i).getDamagePanel(j).blackDamages.size() > 0
                        || tabbedPanes.getPanel(i).getDamagePanel(j).redDamages.size() > 0)) {
                    // The damage panel at j has comments to print.
                    damageNotes = true;

                } else {
                    // A length above 2 means the paragraph holds something, since an empty one
                    // prints as "[]". Example: "[Type Brick\n]" counts as selections.
                    if (content.toString().length() > 2) {
                        justSelections = true;
                        System.out.println("Selection Length:" + content.toString().length() + ": " + content.toString());
                    } else if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                        // Last case: no comments and no selections, but at least one rating box is
                        // ticked, which still makes the item worth printing.
                        if (tabbedPanes.getPanel(i).getDamagePanel(j).hasRatingChecked()) {
                            justTabChecks = true;
                        }
                    }
                }
                // Get the current Damage Photos.
                if (tabbedPanes.getPanel(i).getDamageCount() > 0) {
                    // When the group has damage panels, the do-while condition keeps j below that
                    // count, so the lookup by panel id stays in range. The second list holds the
                    // photos flagged for the summary.
                    damagePhotos = PhotoPanel2.findPhotosByPanelId(tabbedPanes
                            .getPanel(i).getDamagePanel(j).id);
                    damagePhotosSummary = PhotoPanel2.findSummaryPhotos(tabbedPanes
                            .getPanel(i).getDamagePanel(j).id);

                }
                // If there are no comments, such as in factors and you don't
                // want to print empty items, you do nothing. Otherwise we print
                // the item (without any content).
                if (templateInfo.getPrintItemsWithNoComments()
                        || damageNotes || justSelections || damagePhotos.size() > 0 || justTabChecks) {
                    // One-column wrapper so the item and its top bar split or move as one unit.
                    float[] myTextCol2 = {1.0F};
                    final PdfPTable singleStack = new PdfPTable(myTextCol2);
                    singleStack.setWidthPercentage(100.0F);
                    singleStack.getDefaultCell().setBorderWidth(0);
                    // setSplitLate(false) lets a row start on the current page and break across
                    // pages. true moves a row that does not fit to the next page, when it fits
                    // there.
                    if (templateInfo.isSplitItemAcrossPage()) {
                        System.out.println("Split Late True");
                        singleStack.setSplitLate(false);
                    } else {
                        System.out.println("Split Late False");
                        
                        singleStack.setSplitLate(true);
                    }
                    
                    // The top border is set on the default cell, so the cell created when the item
                    // table is added below carries the 2 point black bar.
                    if (templateInfo.isShowItemBarSeparator()) {
                        singleStack.getDefaultCell().setBorderColorTop(Color.black);
                        singleStack.getDefaultCell().setBorderWidthTop(2.0f);
                    }
                    String tempStringTest;
                    // The title comes from the damage panel at j when there is one. Otherwise it
                    // comes from the selection panel at j, which is index 0 for a group without
                    // damage panels.
                    if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                        tempStringTest = tabbedPanes.getPanel(i).getDamagePanel(j).getTitleText();
                    } else {
                        tempStringTest = tabbedPanes.getPanel(i).getSelectionPanel(j).getShortName();
                    }

                    // columnWidths must already be set by updateRatingWidths, since this table
                    // takes its column count from it.
                    PdfPTable table = new PdfPTable(columnWidths);
                    table.setSplitLate(false);
                    table.getDefaultCell().setBorderWidth(0);
                    String ItemNo = "";
                    
                    // The item label is "<number>. <title>", with currentItemIndex written as
                    // digits, or as letters when the template uses the alphabet. Example: the 4th
                    // item, titled Roof, becomes "4. Roof". The bare number is kept in
                    // itemNumberText for the comment phrase.
                    if (templateInfo.getPrintItemNumbers()) {
                        ItemNo = templateInfo.useAlphabetForItems ? 
                                RomanNumerals.toLetters(currentItemIndex) + 
                                        ". " + tempStringTest : 
                                        currentItemIndex + ". " + tempStringTest;
                        
                        //Save number prefix to be used to number field item items.
                        itemNumberText =  templateInfo.useAlphabetForItems ? 
                                RomanNumerals.toLetters(currentItemIndex).toString() : 
                                    Integer.toString(currentItemIndex);
                        
                    } else {
                        ItemNo = tempStringTest;
                        itemNumberText = new String();
                    }

                    // Title cell in the item name font.
                    PdfPCell c1 = new PdfPCell(new Paragraph(new Chunk(ItemNo,
                            templateInfo.getItemNameFont().getITextFont())));
                    PdfPCell c2 = new PdfPCell();
                    Paragraph myDamage = new Paragraph();
                    // With a damage panel at j: when ratings are shown, c2 holds the rating row;
                    // when not, and there are no comments and no selection text, c2 holds a blank
                    // phrase. The damage text is then appended to content, the paragraph that may
                    // already hold selections.
                    if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                       if (templateInfo.showRatings) {
                           PdfPTable buildRatingRow = buildRatingRow(tabbedPanes.getPanel(i).getDamagePanel(j));
                           buildRatingRow.setSplitLate(true);
                           c2 = new PdfPCell(buildRatingRow);
                       } else if ((tabbedPanes.getPanel(i).getDamagePanel(j).blackDamages.isEmpty()) && 
                               (tabbedPanes.getPanel(i).getDamagePanel(j).redDamages.isEmpty()) && 
                               (content.toString().length() == 2)) {
                           c2 = new PdfPCell(new Phrase("     "));
                       }
                       
                       //Add First Damage Comments:
                       content = addDamageToParagraph(tabbedPanes.getPanel(i).getDamagePanel(j), content, itemNumberText);
                       System.out.println("Damage Content: " + myDamage.toString());
                    } else {
                        // With no damage panel at this index, c2 is a blank phrase in both
                        // branches.
                        if (content.toString().length() == 2) {
                            c2 = new PdfPCell(new Phrase("     "));
                        } else {
                            c2 = new PdfPCell(new Phrase("     "));
                        }
                    }

                    c2.setBorderWidth(0);
                    c1.setHorizontalAlignment(Element.ALIGN_LEFT);
                    // The title background comes from the item name font, unless the template
                    // makes item descriptions transparent.
                    if (!templateInfo.isItemDescriptionTransparent()) {
                        c1.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                    }
                    c1.setBorderWidth(0);

                    // The content paragraph is wrapped in a one-cell table that may split across
                    // pages.
                    PdfPCell stackCell = new PdfPCell(content);
                    stackCell.setBorderWidth(0);
                    final PdfPTable stackTable = new PdfPTable(1);
                    stackTable.setSplitLate(false);
                    stackTable.getDefaultCell().setBorderWidth(0);
                    stackTable.addCell(stackCell);
                    // Layouts. Ratings with indentation give [ratings | title], then [blank |
                    // text]. Ratings without indentation give the title across both columns, then
                    // [ratings | text]. Without ratings the one-column table holds the title, then
                    // the text.
                    if (templateInfo.showRatings) {
                        if (templateInfo.getIndentItemDescription()) {
                            c1.setColspan(1);
                            table.addCell(c2);
                            table.addCell(c1);
                            PdfPCell c3 = new PdfPCell();
                            c3.setBorderWidth(0);
                            table.addCell(c3);
                            table.addCell(stackTable);
                        } else {
                            c1.setColspan(2);
                            table.addCell(c1);
                            table.addCell(c2);
                            table.addCell(stackTable);
                        }
                    } else {
                        c1.setColspan(1);
                        table.addCell(c1);
                        table.addCell(stackTable);
                    }
                    // With indentation an empty row spanning two columns is added after the item.
                    if (templateInfo.getIndentItemDescription()) {
                        PdfPCell c3 = new PdfPCell();
                        c3.setColspan(2);
                        c3.setBorderWidth(0);
                        table.addCell(c3);
                    }

                    System.out.println("Content: " + content);

                    singleStack.addCell(table);
                    
                    try {
                        // The item goes into the document before its photos, so a failure here is
                        // only logged and the photos are still attempted.
                        doc.add(singleStack);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        logger.info(e.getMessage());
                    }

                    // Page number after the item is written, used below for the summary page
                    // labels.
                    int startPage = writer.getPageNumber();

                    float width;
                    //Build the Photo Table.
                    final PdfPTable temp;
                    
                    // Photo grid geometry: two across with 200 point high cells, or three across
                    // with 132 point cells. width is used as the fixed cell height.
                    if (templateInfo.getNumPicturesAcross() == 2) {
                        temp = new PdfPTable(new float[]{0.5f, 0.5f});
                        width = 200.0f;
                    } else {
                        temp = new PdfPTable(new float[]{0.33f, 0.33f, 0.33f});
                        width = 132.0f;
                    }
                    
                    temp.getDefaultCell().setBorderWidth(0);
                    temp.getDefaultCell().setPadding(5);
                    temp.setWidthPercentage(100);
                    
                    // Add a second table for this purpose
                    final PdfPTable temp2 = new PdfPTable(new float[]{0.5f, 0.5f});
                    temp2.getDefaultCell().setBorderWidth(0);
                    temp2.setWidthPercentage(100);

                    /** Temp2 is used to contain the last dangling picture.*/
                    PdfPCell temp2Cell = new PdfPCell(temp2);
                    // The wrapper cell spans all three columns of the grid.
                    temp2Cell.setColspan(3);
                    temp2Cell.setBorderWidth(0);
                    
                    // Photos are split into regular images and wide sketches. A PNG at least 800
                    // pixels wide counts as a sketch and is printed full width after the grid.
                    ArrayList imageList = new ArrayList();
                    ArrayList hlfList = new ArrayList();                    
                    
                    for (int photoCount = 0; photoCount < damagePhotos.size(); ++photoCount) {
                        PhotoInfo localphoto = (PhotoInfo) damagePhotos.get(photoCount);
                        
                        if (localphoto.getFileName().endsWith(".png")) {
                            // The PNG is opened from the temp directory to read its width; if that
                            // fails, the photo is left out of both lists.
                            try {
                                Image itestImage
                                        = Image.getInstance(Main.tempDirectory + "/" + localphoto.getFileName());
                                
                                int w = (int) itestImage.getWidth();
                                if (w >= 800) {
                                    System.out.println("HLF Sketch definitely found");
                                    hlfList.add(localphoto);
                                } else {                                    
                                    imageList.add(localphoto);
                                }
                            } catch (Exception e) {
                                System.out.println("Problem accessing photo file");
                                e.printStackTrace();
                            }

                        } else {
                            imageList.add(localphoto);
                        }
                    }

                    for (int photoCount = 0; photoCount < imageList.size(); ++photoCount) {
                        
                        System.out.println("We have photos for this section");
                        
                        // Draw Image:
                        PhotoInfo myPhotoInfo = (PhotoInfo) imageList.get(photoCount);

                        // Photos marked for the end of the report, or without a file name, are
                        // skipped here; writeReport prints the marked ones after the sections.
                        if ((myPhotoInfo.getFileName()!= null) && (!myPhotoInfo.getPrintPhotoAtEndOfReport())) {

                            try {
                                float propWidth = width;

                                PdfPTable imageTable = new PdfPTable(1);
                                imageTable.getDefaultCell().setBorderWidth(0);
                                imageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                                System.out.println("Add photo: "+myPhotoInfo.getFileName());
                                File f = new File(myPhotoInfo.getFileName());
                                // Only the file name part is used, looked up in the temp
                                // directory.
                                Image itest = Image.getInstance(Main.tempDirectory + "/" + f.getName());
                                itest.setAlignment(Element.ALIGN_CENTER);
                                itest.setBorderColor(templateInfo.getPhotoBorderColor());
                                itest.setBorder(Image.BOX);
                                itest.setBorderWidth(templateInfo.getPhotoBorderSize());
                                // The true flag fits the image into the cell, and the fixed height
                                // makes every photo cell in the grid the same height.
                                PdfPCell aCell = new PdfPCell(itest, true);
                                aCell.setBorderWidth(0);
                                aCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                aCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                aCell.setFixedHeight(propWidth);
                                imageTable.addCell(aCell);

                                // A caption cell or an empty cell follows, so every photo table
                                // has two rows.
                                if (myPhotoInfo.getPhotoDescription().length() > 0) {
                                    PdfPCell bCell = new PdfPCell(new Paragraph(new Chunk(myPhotoInfo.getPhotoDescription(),
                                            this.templateInfo.getPhotoCaptionFont().getITextFont())));
                                    bCell.setBorder(PdfPCell.NO_BORDER);
                                    bCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    bCell.setUseDescender(true);
                                    bCell.setPadding(1);
                                    imageTable.addCell(bCell);
                                } else {
                                    imageTable.addCell("");
                                }
                                // Two across: the last photo of an odd count spans both columns.
                                // Example: 3 photos give [1 | 2], then [3] across the width.
                                if (templateInfo.numPicturesAcross == 2) {
                                    PdfPCell dCell = new PdfPCell(imageTable);
                                    dCell.setBorderWidth(0);
                                    if ((photoCount == (imageList.size() - 1)) && (((imageList.size() % 2) > 0))) {
                                        dCell.setColspan(2);
                                    }
                                    temp.addCell(dCell);
                                } else {

                                    PdfPCell dCell = new PdfPCell(imageTable);
                                    dCell.setBorderWidth(0);

                                    // Three across: with a remainder of 1, the last photo spans
                                    // all three columns. With a remainder of 2, the last two go
                                    // into temp2, whose wrapper cell is added after the last one.
                                    // Example: 5 photos give [1 | 2 | 3], then [4 | 5] at half
                                    // width each; 7 photos give two full rows, then 7 alone.
                                    if (((imageList.size() % 3) == 1) && ((photoCount == (imageList.size() - 1)))) {
                                        dCell.setColspan(3);
                                        temp.addCell(dCell);
                                    } else if (((imageList.size() % 3) == 2) && (photoCount == (imageList.size() - 2))) {
                                        temp2.addCell(dCell);
                                    } else if (((imageList.size() % 3) == 2) && (photoCount == (imageList.size() - 1))) {
                                        temp2.addCell(dCell);
                                        temp.addCell(temp2Cell);
                                    } else {
                                        temp.addCell(dCell);
                                    }
                                }
                            } catch (IOException f) {
                                System.out.println("Problem Creating Photo");
                                f.printStackTrace();
                            }
                        }
                    }
                    
                    //Let's add HLF sketches now     
                    for (int sketchCount = 0; sketchCount < hlfList.size(); ++sketchCount) {
                        
                        // Each sketch gets its own row across the full grid width, at its natural
                        // height with no fixed height, with its caption below.
                        System.out.println("We have sketches for this section");
                        
                        // Draw Image:
                        PhotoInfo sketchInfo = (PhotoInfo) hlfList.get(sketchCount);

                        if ((sketchInfo.getFileName()!= null) && (!sketchInfo.getPrintPhotoAtEndOfReport())) {
                            try {
                                PdfPTable imageTable = new PdfPTable(1);
                                imageTable.getDefaultCell().setBorderWidth(0);
                                imageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                                System.out.println("Add sketch: "+sketchInfo.getFileName());                                
                                File f = new File(sketchInfo.getFileName());
                                Image itest = Image.getInstance(Main.tempDirectory + "/" + f.getName());
                                itest.setAlignment(Element.ALIGN_CENTER);
                                itest.setBorderColor(templateInfo.getPhotoBorderColor());
                                itest.setBorder(Image.BOX);
                                itest.setBorderWidth(templateInfo.getPhotoBorderSize());
                                
                                PdfPCell aCell = new PdfPCell(itest, true);
                                aCell.setBorderWidth(0);
                                aCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                aCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                
                                System.out.println("Setting height to: "+itest.getHeight());
                                imageTable.addCell(aCell);

                                if (sketchInfo.getPhotoDescription().length() > 0) {
                                    PdfPCell bCell = new PdfPCell(new Paragraph(new Chunk(sketchInfo.getPhotoDescription(),
                                            this.templateInfo.getPhotoCaptionFont().getITextFont())));
                                    bCell.setBorder(PdfPCell.NO_BORDER);
                                    bCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    bCell.setUseDescender(true);
                                    bCell.setPadding(1);
                                    imageTable.addCell(bCell);
                                } else {
                                    imageTable.addCell("");
                                }                       

                                    PdfPCell dCell = new PdfPCell(imageTable);
                                    dCell.setBorderWidth(0);

                                // The span matches the grid's column count.
                                if (templateInfo.numPicturesAcross == 2) {
                                    dCell.setColspan(2);
                                } else {
                                    dCell.setColspan(3);
                                }
                                
                                temp.addCell(dCell);                                    

                            } catch (IOException f) {
                                System.out.println("Problem Creating Photo");
                                f.printStackTrace();
                            }
                        }
                    }

                    // Grid for this item's summary photos, built with the same geometry and
                    // placement rules as the item grid; it is added to summaryTable further down.
                    PdfPTable tempTable;
                    float temp_width;
                    
                    if (templateInfo.getNumPicturesAcross() == 2) {
                        tempTable = new PdfPTable(new float[]{0.5f, 0.5f});
                        temp_width = 200.0f;
                    } else {
                        tempTable = new PdfPTable(new float[]{0.33f, 0.33f, 0.33f});
                        temp_width = 132.0f;
                    }
                    
                    // Built only when the item has summary photos.
                    if (damagePhotosSummary.size()>0) {
                        tempTable.setTotalWidth(1.0f);
                        tempTable.getDefaultCell().setBorderWidth(0);
                        tempTable.getDefaultCell().setBorderColor(Color.WHITE);
                        
                        // Plays the role of temp2 for summary photos: it holds the last two of a
                        // three-across grid with a remainder of 2.
                        final PdfPTable temp3 = new PdfPTable(new float[] { 0.5f, 0.5f });
                        temp3.getDefaultCell().setBorderWidth(5.0f);
                        temp3.setWidthPercentage(100);
                        
                        /** The Temp3Cell is used to contain the last dangling summary picture.*/
                        final PdfPCell temp3Cell = new PdfPCell(temp3);
                        temp3Cell.setColspan(3); 
                        temp3Cell.setBorderWidth(0);
                        
                        // The same width test splits wide PNG sketches from regular summary
                        // photos; only the regular ones are placed in this grid.
                        ArrayList damagePhotosSummaryRegular = new ArrayList();
                        ArrayList damagePhotosSummaryHlf = new ArrayList();
                        
                        for (int photoCount = 0; photoCount <damagePhotosSummary.size(); ++photoCount) {
                            PhotoInfo localphoto = (PhotoInfo) damagePhotosSummary.get(photoCount);
                            if (localphoto.getFileName().endsWith(".png")) {
                                try {
                                    Image itestImage 
                                            = Image.getInstance(Main.tempDirectory + "/" + localphoto.getFileName());   
                                    int w = (int) itestImage.getWidth();
                                    if (w >= 800) {
                                        System.out.println("HLF Sketch definitely found");
                                        damagePhotosSummaryHlf.add(localphoto); 
                                    } else {
                                        damagePhotosSummaryRegular.add(localphoto); 
                                    }                               
                                } catch (Exception f) {
                                    System.out.println("Problem accessing photo file");
                                    f.printStackTrace();
                                }
                            } else {
                                damagePhotosSummaryRegular.add(localphoto);
                            }            
                        }
                        for (int photoCount =0;photoCount < damagePhotosSummaryRegular.size();++photoCount) {
                            System.out.println("We have summary photos for this section");
                            PhotoInfo mySumPhoto1 = (PhotoInfo)damagePhotosSummaryRegular.get(photoCount);
                            // Skips entries without a file name or marked for the end of the
                            // report.
                            if ((mySumPhoto1.getFileName() != null)&&(mySumPhoto1.getPrintPhotoAtEndOfReport() == false)) {
                                try {

                                    float propWidth = temp_width;
                                    
                                    final PdfPTable imageTable = new PdfPTable(1);
                                    imageTable.getDefaultCell().setBorderWidth(0);
                                    imageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                                    System.out.println("Add photo: "+mySumPhoto1.getFileName());
                                    
                                    final File f1 = new File(mySumPhoto1.getFileName());
                                    final Image itest1 = Image.getInstance(Main.tempDirectory + "/" + f1.getName()); 
                                    itest1.setAlignment(Image.ALIGN_CENTER);
                                    itest1.setBorderColor(templateInfo.getPhotoBorderColor());
                                    itest1.setBorder(Image.BOX);
                                    itest1.setBorderWidth(templateInfo.getPhotoBorderSize());
                                    final PdfPCell aCell1 = new PdfPCell(itest1, true);
                                    aCell1.setBorderWidth(0);
                                    aCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    aCell1.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                    aCell1.setFixedHeight(propWidth);
                                    imageTable.addCell(aCell1);
                                    
                                    if (mySumPhoto1.getPhotoDescription().length()>0) {
                                        PdfPCell bCell1 = new PdfPCell(new Paragraph(new Chunk(mySumPhoto1.getPhotoDescription(),
                                                this.templateInfo.getPhotoCaptionFont().getITextFont())));
                                        bCell1.setBorder(PdfPCell.NO_BORDER);
                                        bCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                                        bCell1.setUseDescender(true);
                                        bCell1.setPadding(1);
                                        imageTable.addCell(bCell1);
                                        
                                    } else {
                                        imageTable.addCell("");
                                    }
                                    // Same two-across rule: the last photo of an odd count spans
                                    // both columns.
                                    if (templateInfo.numPicturesAcross == 2) {
                                        final PdfPCell dCell1 = new PdfPCell(imageTable);
                                        dCell1.setBorderWidth(0);
                                        if (((photoCount == (damagePhotosSummaryRegular.size() - 1)))
                                                && ((((damagePhotosSummaryRegular.size() % 2) > 0)))) {
                                            dCell1.setColspan(2);
                                        }
                                        tempTable.addCell(dCell1);
                                    } else {

                                        final PdfPCell dCell1 = new PdfPCell(imageTable);
                                        dCell1.setBorderWidth(0);

                                        // Same three-across rule as the item grid, using temp3 and
                                        // temp3Cell for a remainder of 2.
                                        if (((damagePhotosSummaryRegular.size() % 3) == 1)
                                                && ((photoCount == (damagePhotosSummaryRegular.size() - 1)))) {
                                            dCell1.setColspan(3);
                                            tempTable.addCell(dCell1);
                                        } else if (((damagePhotosSummaryRegular.size() % 3) == 2)
                                                && (photoCount == (damagePhotosSummaryRegular.size() - 2))) {
                                            temp3.addCell(dCell1);
                                        } else if (((damagePhotosSummaryRegular.size() % 3) == 2)
                                                && (photoCount == (damagePhotosSummaryRegular.size() - 1))) {
                                            temp3.addCell(dCell1);
                                            tempTable.addCell(temp3Cell);
                                        } else {
                                            tempTable.addCell(dCell1);
                                        }
                                    }
                                } catch (IOException f) {
                                    System.out.println("Problem Creating Photo");
                                    f.printStackTrace();
                                }
                            }
                        }
                    }

                    // When ratings are hidden and the item had no comments, selections or photos,
                    // two blank cells give the grid some content as spacing.
                    if ((templateInfo.showRatings == false)
                            && (damageNotes == false)
                            && (justSelections == false) && (damagePhotos.size() <=0)) {
                        temp.addCell("     ");
                        temp.addCell("     ");
                    }
                    try {
                        // The grid is added even when it holds no photos.
                        doc.add(temp);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        logger.info(e.getMessage());
                    }

                    // Summary rows are written only for a damage panel that has red damages.
                    if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                        if (tabbedPanes.getPanel(i).getDamagePanel(j).redDamages.size() > 0) {
                            if (sectionHeaderAdded == 0) {
                                // The section name row spans all three summary columns.
                                PdfPCell sectionCell = new PdfPCell(
                                        new Paragraph(tabbedPanes.getTabName(), templateInfo
                                        .getItemNameFont().getITextFont()));
                                sectionCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                                if (!templateInfo.isItemDescriptionTransparent()) {
                                    sectionCell.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                                }
                                sectionCell.setColspan(3);
                                summaryTable.addCell(sectionCell);
                                sectionHeaderAdded = 1;
                            }
                            // With the summary placed before the sections, the label adds
                            // summaryPageCount to startPage and subtracts one. Example: an item
                            // that ends on page 7 while the summary took 2 pages is labelled "Page
                            // 8". The item number is added when item numbers are printed.
                            if (templateInfo.getPrintSummary()) {
                                if (templateInfo.getSummaryAtEnd() == false) {
                                    System.out.println(
                                            "Writer.PageNumber: " + writer.getPageNumber() + " and numpagesaftercover: "
                                            + docPageCount);
                                    if (templateInfo.printItemNumbers) {
                                        summaryTable.addCell(new Paragraph(new Chunk("" + Localizer.get("Page", Localizer.language) + " "
                                                + (startPage + summaryPageCount - 1) + " " + Localizer.get("Item", Localizer.language) + ": "
                                                + ((templateInfo.useAlphabetForItems) ? RomanNumerals.toLetters(currentItemIndex)
                                                : (currentItemIndex + "")),
                                                tabbedFont)));
                                    } else {
                                        summaryTable.addCell(new Paragraph(
                                                new Chunk("" + Localizer.get("Page", Localizer.language) + " " + (startPage + summaryPageCount - 1),
                                                tabbedFont)));
                                    }
                                } else {
                                    //// Adding the Summary with Items at end.

                                    if (templateInfo.printItemNumbers) {
                                        // With the summary kept at the end, the label is startPage
                                        // minus one; page 7 gives "Page 6".
                                        summaryTable.addCell(new Paragraph(new Chunk("" + Localizer.get("Page", Localizer.language) + " "
                                                + (startPage - 1) + " " + Localizer.get("Item", Localizer.language) + ": "
                                                + ((templateInfo.useAlphabetForItems) ? RomanNumerals.toLetters(currentItemIndex)
                                                : (currentItemIndex + "")),
                                                tabbedFont)));
                                    } else {
                                        summaryTable.addCell(
                                                new Paragraph(
                                                        new Chunk("" + Localizer.get("Page", Localizer.language) + " " + (startPage - 1),
                                                                tabbedFont)));
                                    }
                                }

                                // Second and third columns: the item title, then the serious text
                                // of the damage panel.
                                summaryTable.addCell(new Paragraph(
                                        new Chunk(tabbedPanes.getPanel(i).getDamagePanel(j).getTitleText(), tabbedFont)));

                                summaryTable.addCell(tabbedPanes.getPanel(i).getDamagePanel(j).buildSeriousText());

                                // Summary photos go in a row spanning all three columns under the
                                // item.
                                if (damagePhotosSummary.size()>0) {
                                    PdfPCell tempTableCell = new PdfPCell(tempTable);
                                    tempTableCell.setColspan(3);
                                    tempTableCell.setPadding(3F);
                                    summaryTable.addCell(tempTableCell);
                                }
                               
                            } 
                        }

                    }
                    // Raised only for printed items, so skipped empty items leave no gap in the
                    // numbering.
                    currentItemIndex++;
                }

                j++;
            } while (j < tabbedPanes.getPanel(i).getDamageCount());
        }
    }

    //end of variables declaration//GEN-END:variables

    public MainFrame(){
        // Order matters here. The license record names the encrypted company file, the company
        // info supplies language and font size, and applyFontScale changes the look-and-feel
        // defaults that every component created afterwards picks up.
        super("Home Inspector Pro");
        setIconImage(new ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png")).getImage());
        
        //load the license file
        try {
            // Missing or unreadable license data is only printed, leaving the default license
            // object and file name.
            File licenseFile = new File("./Data/CompanyLicenseInfo.xml");
					XMLDecoder d = new XMLDecoder(
										  new BufferedInputStream(
										  new FileInputStream(licenseFile)));
				    companyLicenseInfo = (CompanyLicenseInfo)d.readObject();
				    d.close();
                                    companyInfoFileName=companyLicenseInfo.getLicenseFileName();
                                    System.out.println("Default License File Name When Loading: "+companyInfoFileName);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadCompanyInfoEncrypted();
        Localizer.loadLanguageBundles();
        applyFontScale();
        contactList=new AgentBook();

        //mark the temp files for deletion
        File tempFile = new File(Main.tempDirectory);
        // deleteOnExit removes a directory only if it is empty, and files registered later are
        // deleted first, so files marked by unzipFile and the save methods go before this
        // directory.
        tempFile.mkdirs();
        tempFile.deleteOnExit();

        //Make the logger and put an entry in the log
        try {
            // The log file is opened in append mode. The configuration is read before the handler
            // is added, because reading it resets the log manager's handlers.
            FileHandler fileTxt = new FileHandler("./Data/hip.log", true);
            LogManager.getLogManager().readConfiguration(getClass().getResourceAsStream("logging.properties"));
            logger = Logger.getLogger(getClass().getName());
            logger.addHandler(fileTxt);
        } catch (IOException e) {
            e.printStackTrace();
            // Without the file handler the logger still exists, so later logging calls work.
            logger = Logger.getLogger(getClass().getName());
        }
        logger.info("Starting ObnoLin");

        // These panels are created before buildComponents because the listeners and card setup
        // below refer to them.
        clientInfoPanel=new ClientInfoPanel();
        addressBookPanel=new AddressBookPanel();
        new WizardPanel();
        logger.info("Making wizardpanel1");
        new WizardPanel1();
        // Builds the toolbar and menus; the menu item names set there are the card keys used
        // below.
        buildComponents();
        
        // Tool tips stay visible for as long as the pointer rests and appear after one second.
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        ToolTipManager.sharedInstance().setInitialDelay(1000);
        logger.info("Finished initComponents");
        cardPanel.setBackground(Color.WHITE);
        logger.info("Creating mainPanel");

        // add clientInfoPanel to the JScrollPane
        clientInfoPanel.setSize(screenSize);
        // The client info card is keyed by the client info item's name, "3".
        JScrollPane clientInfoPanelScrollPane = new JScrollPane(clientInfoPanel);
        clientInfoPanelScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // add the scroll pane to the cardPanel
        cardPanel.add(clientInfoPanelScrollPane, clientInfoItem.getName());

        addressBookPanel.setSize(screenSize);
        JPanel companyInfoContainer = new JPanel();
        // The company info card ("1") shows addressBookPanel, which holds the inspector and
        // company fields used on the cover page.
        companyInfoContainer.add(addressBookPanel);
        cardPanel.add(companyInfoContainer, companyInformationItem.getName());

        contentPanel.setSize(screenSize);
        // Set here because the panel was constructed as a static field before the language bundles
        // loaded.
        contentPanel.printButton.setText(Localizer.translate("Print", Localizer.STYLE_PLAIN)); // made before the bundles load
        JPanel contractPanel = new JPanel(new BorderLayout());
        contractPanel.add(contentPanel, BorderLayout.CENTER);
        cardPanel.add(contractPanel, contractItem.getName());

        footerFactory.setSize(screenSize);
        JPanel coverPageToolContainer = new JPanel(new BorderLayout());
        coverPageToolContainer.add(footerFactory,BorderLayout.CENTER);
        cardPanel.add(coverPageToolContainer, coverPageFooterItem.getName());

        contactList.setSize(screenSize);
        JPanel contactContainer = new JPanel();
        // The agent list is the card for key "4"; contactContainer stays empty.
        cardPanel.add(contactList, addressBookItem.getName());

        //Earthquake Panel
        JMenuItem earthquakeScrollerItem = new JMenuItem();
        // This item only supplies the card key "33" and a text, and is given the shared menu
        // handler.
        earthquakeScrollerItem.addActionListener(this.actionHandler);
        earthquakeScrollerItem.setText("Earthquake Report");
        earthquakeScrollerItem.setName("33");
        earthquakePanel.setSize(screenSize);
        JPanel earthquakeContainer = new JPanel();
        earthquakeContainer.add(earthquakePanel);
        cardPanel.add(earthquakeContainer, earthquakeScrollerItem.getName());

        //SolbeRex Panel
        solbeRexSubmitItem.setText("SolbeRex Data Collection");
        // The name set here is the card key that showSolbeRexData shows, and the text set here
        // replaces the localized text from buildComponents.
        solbeRexSubmitItem.setName("SolbeRex Data Collection");
        recallChecker.setSize(screenSize);
        JScrollPane solbeRexContainer = new JScrollPane(recallChecker);
        solbeRexContainer.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        cardPanel.add(solbeRexContainer, solbeRexSubmitItem.getName());
        // Photo pages card, keyed "Add/Review Photos" on the next line.
        photoTabbedPane=new PhotoTabbedPane();

        //DISPLAYS PHOTO COLLECTOR
        cardPanel.add(photoTabbedPane, "Add/Review Photos");
        
        // Loads the default template, and with it templateInfo, before the document panel and the
        // news-page check below read template settings.
        loadConfigFiles();
        // Section For Displaying Document Templates
        documentPanel = new DocumentPanel();
        // Documents card, keyed by the documents item's name.
        documentPanel.setSize(screenSize);
        JPanel documentContainer = new JPanel(new BorderLayout());
        documentContainer.add(documentPanel, BorderLayout.CENTER);
        cardPanel.add(documentContainer, documentsItem.getName());
        
        // buildComponents added the toolbar to the old content pane; adding it to the new panel
        // moves it, since a Swing component has one parent.
        toolBar.setFloatable(false);
        JPanel toolAndMainPanel =new JPanel(new BorderLayout());
        toolAndMainPanel.add(cardPanel,BorderLayout.CENTER);
        toolAndMainPanel.add(toolBar,BorderLayout.BEFORE_FIRST_LINE);
        this.setContentPane(toolAndMainPanel);
        toolAndMainPanel.setVisible(true);
        cardPanel.setVisible(true);
        logger.info("Inspector Name: "+companyInfo.inspectorName);
        // An expired license is written back to the encrypted file and shown as expired in the
        // company panel.
        boolean expiredLicense=companyInfo.isLicenseExpired();
        if (expiredLicense) {
        	saveCompanyInfoEncrypted();
        	addressBookPanel.applyLicenseExpired();
        }
        System.out.println("License Expired?: "+expiredLicense);
        //AGENCIES WEB-PAGE USING HTML NEWS FEED FROM HIP
        menuBuilder=new NewsPanel();
        // News card, keyed "WebBrowser".
        cardPanel.add(menuBuilder, "WebBrowser");
        boolean internetReachable;
        if (templateInfo.getHipNewsPage()) {
        	internetReachable=false;
        } else {
        	internetReachable=false;
        }
        System.out.println("internetReachable: "+internetReachable);
        // Client info is the first card shown.
        MainFrame.cardLayout.show(cardPanel,"3");
        //This is here to display the news page as soon as they input the inspector name for the first time
        if (!companyInfo.inspectorName.equals("DEMO VERSION") && !companyInfo.inspectorName.equals("") && !expiredLicense) {
            // For an inspector name that is neither empty nor the demo name, with a license that
            // has not expired, the news card is shown only when the internet check and the
            // template setting both allow it. Otherwise the news thread is started after the
            // events already queued have run.
            if(internetReachable && templateInfo.getHipNewsPage()) {
                cardPanel.add(menuBuilder, "WebBrowser");
                cardLayout.show(cardPanel, "WebBrowser");
            }
        }
        else {
            //Launches the news page in a separate thread
            SwingUtilities.invokeLater(new ShowNewsPageThread(this,internetReachable)::start); // once Main.frame is set and shown
        }//END if (inspectorName...)

        // Clears the client field placeholders and refreshes the company panel display.
        ClientInfoPanel.clearPlaceholders();
        addressBookPanel.updateDisplay();
				try {
					// Dictionaries are registered from ./lib for four languages; case is ignored
					// and up to 15 suggestions are offered. Any failure only prints, leaving the
					// edit menu without the dictionary language item.
					SpellChecker.registerDictionaries(new File("./lib/").toURI().toURL(), "en,es,fr,it", null);
					SpellChecker.setUserDictionaryProvider(new FileUserDictionary());
					io.github.geniot.jortho.SpellCheckerOptions spellOptions=SpellChecker.getOptions();
					spellOptions.setCaseSensitive(false);
					spellOptions.setSuggestionsLimitMenu(15);
					spellOptions.setSuggestionsLimitDialog(15);
					SpellChecker.addLanguageChangeLister(new LocaleChangeListener(this));
					JMenuItem langMenu = SpellChecker.createLanguagesMenu();
					langMenu.setText("Dictionary Language");
					this.editMenu.add(langMenu);
				} catch (Exception ex) {
					System.out.println("Error loading the dictionary");
					ex.printStackTrace();
				}
				//End of Spell check code ensemble
				System.out.println("Date Format: "+companyInfo.getDateFormat());
				
				//THE BELOW CODE CAN BE USED TO TEST THE JCALENDAR CLASS
				// a calendar is used to create value for date
				Calendar cal = Calendar.getInstance();
				// Diagnostic calendar combo set to today and printed before and after a format
				// change; it is not added to any window.
				cal.setTime(new Date());
				JCalendarCombo calendarCombo=new JCalendarCombo(0,false,2004,2020,false);
				calendarCombo.setSelectedDate(cal.get(Calendar.YEAR),(cal.get(Calendar.MONTH)+1),cal.get(Calendar.DATE));
				System.out.println("Current Date Created: "+calendarCombo.getSelectedDate());
				calendarCombo.setDateFormat(1002,1001,1004,'/');
				System.out.println("Date After Editing: "+calendarCombo.getSelectedDate());
				//CREATES DATEPICKER FOR CLIENTINFO PANEL
				ClientInfoPanel.createDatePicker();
				// Prints the date the client info date picker starts with.
				System.out.println("ClientInfo Date: "+ClientInfoPanel.inspectionDateChooser.getSelectedDate());
    }


    private void buildComponents(){
        // Creates every toolbar button and menu, gives each its icon, fixed size, listener and
        // localized text, and installs the menu bar. Buttons are 55 points high, with widths from
        // 35 to 70. Each literal text and tool tip is replaced by Localizer.translate a few lines
        // later. The listener classes receive this frame, and the items that also get
        // actionHandler carry names that are card keys.
        toolBar = new javax.swing.JToolBar();
        openInspectionButton = new javax.swing.JButton();
        saveInspectionButton = new javax.swing.JButton();
        inspectionSeparator = new javax.swing.JSeparator();
        openTemplateButton = new javax.swing.JButton();
        saveTemplateButton = new javax.swing.JButton();
        templateSeparator = new javax.swing.JSeparator();
        editCommentsButton = new javax.swing.JToggleButton();
        editCommentsButton.setIcon(new javax.swing.ImageIcon("Images"+File.separator+"24x24"+File.separator+"form_blue_edit.png"));
        editTemplateButton = new javax.swing.JButton();
        editDocumentsButton = new javax.swing.JButton();
        documentsSeparator = new javax.swing.JSeparator();
        clientInfoButton = new javax.swing.JButton();
        addressBookButton = new javax.swing.JButton();
        contractPageButton = new javax.swing.JButton();
        contractSeparator = new javax.swing.JSeparator();
        cutButton = new javax.swing.JButton();
        copyButton = new javax.swing.JButton();
        pasteButton = new javax.swing.JButton();
        pasteSeparator = new javax.swing.JSeparator();
        generateReportButton = new javax.swing.JButton();
        reportSeparator = new javax.swing.JToolBar.Separator();
        mobileSyncButton = new javax.swing.JButton();
        uploadReportButton = new javax.swing.JButton();
        uploadSeparator = new javax.swing.JToolBar.Separator();
        animatedTutorialsButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        openInspectionItem = new javax.swing.JMenuItem();
        openTemplateItem = new javax.swing.JMenuItem();
        openSeparator = new javax.swing.JSeparator();
        importInspectionItem = new javax.swing.JMenuItem();
        importInspectVueItem = new javax.swing.JMenuItem();
        fileSaveSeparator = new javax.swing.JSeparator();
        saveInspectionItem = new javax.swing.JMenuItem();
        saveTemplateItem = new javax.swing.JMenuItem();
        exitSeparator = new javax.swing.JSeparator();
        exitItem = new javax.swing.JMenuItem();
        fileMenuEndSeparator = new javax.swing.JSeparator();
        editMenu = new javax.swing.JMenu();
        clientInfoItem = new javax.swing.JMenuItem();
        // Items given actionHandler also get card-key names below, which handleMenuAction uses to
        // pick a card.
        clientInfoItem.addActionListener(actionHandler);
        clientInfoSeparator = new javax.swing.JSeparator();
        addressBookItem = new javax.swing.JMenuItem();
        addressBookItem.addActionListener(actionHandler);
        companyInformationItem = new javax.swing.JMenuItem();
        companyInformationItem.addActionListener(actionHandler);
        contractItem = new javax.swing.JMenuItem();
        contractItem.addActionListener(actionHandler);
        documentsItem = new javax.swing.JMenuItem();
        documentsItem.addActionListener(actionHandler);
        loadLicenseItem = new javax.swing.JMenuItem();
        programLanguageMenu = new javax.swing.JMenu();
        englishItem = new javax.swing.JCheckBoxMenuItem();
        frenchItem = new javax.swing.JCheckBoxMenuItem();
        czechItem = new javax.swing.JCheckBoxMenuItem();
        spanishItem = new javax.swing.JCheckBoxMenuItem();
        programFontSizeMenu = new javax.swing.JMenu();
        fontSize90Item = new javax.swing.JCheckBoxMenuItem();
        fontSize100Item = new javax.swing.JCheckBoxMenuItem();
        fontSize110Item = new javax.swing.JCheckBoxMenuItem();
        fontSize120Item = new javax.swing.JCheckBoxMenuItem();
        fontSize130Item = new javax.swing.JCheckBoxMenuItem();
        fontSize140Item = new javax.swing.JCheckBoxMenuItem();
        fontSize150Item = new javax.swing.JCheckBoxMenuItem();
        internetMenu = new javax.swing.JMenu();
        hipLoginItem = new javax.swing.JMenuItem();
        uploadReportItem = new javax.swing.JMenuItem();
        hipSeparator = new javax.swing.JPopupMenu.Separator();
        honLoginItem = new javax.swing.JMenuItem();
        submitToHonItem = new javax.swing.JMenuItem();
        honSeparator = new javax.swing.JPopupMenu.Separator();
        isnLoginItem = new javax.swing.JMenuItem();
        importDataFromIsnItem = new javax.swing.JMenuItem();
        solbeRexSeparator = new javax.swing.JPopupMenu.Separator();
        solbeRexLoginItem = new javax.swing.JMenuItem();
        solbeRexSubmitItem = new javax.swing.JMenuItem();
        reportSettingsMenu = new javax.swing.JMenu();
        coverPageFooterItem = new javax.swing.JMenuItem();
        coverPageFooterItem.addActionListener(actionHandler);
        companyLogoItem = new javax.swing.JMenuItem();
        logoSeparator = new javax.swing.JPopupMenu.Separator();
        inspectorSignatureItem = new javax.swing.JMenuItem();
        clientSignatureItem = new javax.swing.JMenuItem();
        signatureSeparator = new javax.swing.JPopupMenu.Separator();
        editTemplateItem = new javax.swing.JMenuItem();
        editTemplateItem.setIcon(new javax.swing.ImageIcon("Images" + File.separator + "16x16" + File.separator + "window_edit.png"));
        ratingsItem = new javax.swing.JMenuItem();
        formattingItem = new javax.swing.JMenuItem();
        stationeryItem = new javax.swing.JMenuItem();
        sectionColorsItem = new javax.swing.JMenuItem();
        itemNameFormatItem = new javax.swing.JMenuItem();
        insertListsItem = new javax.swing.JMenuItem();
        optionsItem = new javax.swing.JMenuItem();

        // Window closing is routed through a listener that holds this frame, and from there to the
        // save prompt.
        addWindowListener(new MainWindowCloseListener(this));

        //Toolbar
        toolBar.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        // The fixed toolbar height of 55 matches the button heights.
        toolBar.setRollover(true);
        toolBar.setMaximumSize(new java.awt.Dimension(419, 55));
        toolBar.setMinimumSize(new java.awt.Dimension(411, 55));
        toolBar.setPreferredSize(new java.awt.Dimension(416, 55));

        //Open Button
        openInspectionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/folder.png")));
        // Icon above text, both centered; the HTML text and tool tip set first are replaced by
        // localized text a few lines down.
        openInspectionButton.setText("<HTML><CENTER>Open<BR>Inspection</CENTER></HTML>");
        openInspectionButton.setToolTipText("Open a previously saved inspection");
        openInspectionButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        openInspectionButton.setIconTextGap(0);
        openInspectionButton.setMaximumSize(new java.awt.Dimension(62, 55));
        openInspectionButton.setMinimumSize(new java.awt.Dimension(62, 55));
        openInspectionButton.setPreferredSize(new java.awt.Dimension(62, 55));
        openInspectionButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        openInspectionButton.setText(Localizer.translate("Open_Inspection", Localizer.STYLE_CENTERED));
        openInspectionButton.setToolTipText(Localizer.translate("Open_Inspection_Tip", Localizer.STYLE_CENTERED));
        openInspectionButton.addActionListener(new OpenClientListener(this));
        // Buttons are added in the order they appear, which is their order on the toolbar from
        // left to right.
        toolBar.add(openInspectionButton);

        //Save Button
        saveInspectionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_blue.png")));
        saveInspectionButton.setText("<HTML><CENTER>Save<BR>Inspection</CENTER></HTML>");
        saveInspectionButton.setToolTipText("<html>Saves the current clients inspection.<br>This allows you to come back in the future and make changes</html>");
        saveInspectionButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveInspectionButton.setIconTextGap(0);
        saveInspectionButton.setMaximumSize(new java.awt.Dimension(65, 55));
        saveInspectionButton.setMinimumSize(new java.awt.Dimension(65, 55));
        saveInspectionButton.setPreferredSize(new java.awt.Dimension(65, 55));
        saveInspectionButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        saveInspectionButton.setText(Localizer.translate("Save_Inspection", Localizer.STYLE_CENTERED));
        saveInspectionButton.setToolTipText(Localizer.translate("Save_Inspection_Tip", Localizer.STYLE_CENTERED));
        saveInspectionButton.addActionListener(new SaveInspectionListener(this));
        toolBar.add(saveInspectionButton);

        //Separator
        inspectionSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        // A 2 point maximum width keeps the vertical separators thin while the toolbar stretches.
        inspectionSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(inspectionSeparator);

        //Open Template
        openTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_dirty.png")));
        openTemplateButton.setText("<HTML><CENTER>Open<BR>Template</CENTER></HTML>");
        openTemplateButton.setToolTipText("<html>Open up an existing template</html>");
        openTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        openTemplateButton.setIconTextGap(0);
        openTemplateButton.setMaximumSize(new java.awt.Dimension(60, 55));
        openTemplateButton.setMinimumSize(new java.awt.Dimension(60, 55));
        openTemplateButton.setPreferredSize(new java.awt.Dimension(60, 55));
        openTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        openTemplateButton.setText(Localizer.translate("Open_Template", Localizer.STYLE_CENTERED));
        openTemplateButton.setToolTipText(Localizer.translate("Open_Template_Tip", Localizer.STYLE_CENTERED));
        openTemplateButton.addActionListener(new OpenTemplateListener(this));
        toolBar.add(openTemplateButton);

        //Save Template
        saveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_yellow.png")));
        saveTemplateButton.setText("<HTML><CENTER>Save<BR>Template</CENTER></HTML>");
        saveTemplateButton.setToolTipText("<html>Save the current template.<br>You can create an unlimited number of templates for future use</html>");
        saveTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveTemplateButton.setIconTextGap(0);
        saveTemplateButton.setMaximumSize(new java.awt.Dimension(55, 55));
        saveTemplateButton.setMinimumSize(new java.awt.Dimension(55, 55));
        saveTemplateButton.setPreferredSize(new java.awt.Dimension(55, 55));
        saveTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        saveTemplateButton.setText(Localizer.translate("Save_Template", Localizer.STYLE_CENTERED));
        saveTemplateButton.setToolTipText(Localizer.translate("Save_Template_Tip", Localizer.STYLE_CENTERED));
        saveTemplateButton.addActionListener(new SaveTemplateListener(this));
        toolBar.add(saveTemplateButton);

        //Separator
        templateSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        templateSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(templateSeparator);

        //Edit Comments
        editCommentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/form_blue_edit.png")));
        editCommentsButton.setText("<html><center>Edit<br>Comments</center></html>");
        editCommentsButton.setToolTipText("<html>Converts the rating panel to the left of each section into a place to add/remove/reorder comments.</html>");
        editCommentsButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        editCommentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editCommentsButton.setIconTextGap(0);

        editCommentsButton.setMaximumSize(new java.awt.Dimension(70, 55));
        editCommentsButton.setMinimumSize(new java.awt.Dimension(70, 55));
        editCommentsButton.setPreferredSize(new java.awt.Dimension(70, 55));
        editCommentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        editCommentsButton.setText(Localizer.translate("Edit_Comments", Localizer.STYLE_CENTERED));
        editCommentsButton.setToolTipText(Localizer.translate("Edit_Comments_Tip", Localizer.STYLE_CENTERED));
        editCommentsButton.addActionListener(new ToggleButtonHitListener(this));
        toolBar.add(editCommentsButton);

        //Edit Template
        editTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/window_edit.png")));
        editTemplateButton.setText("<html><center>Edit<br>Template</center></html>");
        editTemplateButton.setToolTipText("<html>Customize the current template.<br>You can add and remove sections from the report as well as reorganize them menus.</html>");
        editTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editTemplateButton.setIconTextGap(0);
        editTemplateButton.setMaximumSize(new java.awt.Dimension(60, 55));
        editTemplateButton.setMinimumSize(new java.awt.Dimension(60, 55));
        editTemplateButton.setPreferredSize(new java.awt.Dimension(60, 55));
        editTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        editTemplateButton.setText(Localizer.translate("Edit_Template", Localizer.STYLE_CENTERED));
        editTemplateButton.setToolTipText(Localizer.translate("Edit_Template_Tip", Localizer.STYLE_CENTERED));
        editTemplateButton.addActionListener(new EditTemplateListener(this));
        toolBar.add(editTemplateButton);

        //Edit Documents
        editDocumentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/documents.png")));
        editDocumentsButton.setText("<html><center>Edit Documents</center></html>");
        editDocumentsButton.setToolTipText("<html>Create documents that can be inserted anywhere in the report<br>Make sure to check out the Animated Tutorial on the website for details</html>");
        editDocumentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editDocumentsButton.setIconTextGap(0);
        editDocumentsButton.setMaximumSize(new java.awt.Dimension(65, 55));
        editDocumentsButton.setMinimumSize(new java.awt.Dimension(65, 55));
        editDocumentsButton.setPreferredSize(new java.awt.Dimension(65, 55));
        editDocumentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        editDocumentsButton.setText(Localizer.translate("Edit_Documents", Localizer.STYLE_CENTERED));
        editDocumentsButton.setToolTipText(Localizer.translate("Edit_Documents_Tip", Localizer.STYLE_CENTERED));
        editDocumentsButton.addActionListener(new DocumentsListener(this));
        toolBar.add(editDocumentsButton);


        //Separator
        documentsSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        documentsSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(documentsSeparator);

        //Client Info
        clientInfoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/client.png")));
        clientInfoButton.setText("<html><center>Client<br>Info</center></html>");
        clientInfoButton.setToolTipText("Enter in the Clients information");
        clientInfoButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        clientInfoButton.setIconTextGap(0);
        clientInfoButton.setMaximumSize(new java.awt.Dimension(40, 55));
        clientInfoButton.setMinimumSize(new java.awt.Dimension(40, 55));
        clientInfoButton.setPreferredSize(new java.awt.Dimension(40, 55));
        clientInfoButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        clientInfoButton.setText(Localizer.translate("Client_Info", Localizer.STYLE_CENTERED));
        clientInfoButton.setToolTipText(Localizer.translate("Client_Info_Tip", Localizer.STYLE_CENTERED));
        clientInfoButton.addActionListener(new ClientInfoListener(this));
        toolBar.add(clientInfoButton);

        //Address Book
        addressBookButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/address_book.png")));
        addressBookButton.setText("<html><center>Address<br>Book</center></html>");
        addressBookButton.setToolTipText("Add/Edit Agents Information");
        addressBookButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        addressBookButton.setIconTextGap(0);
        addressBookButton.setMaximumSize(new java.awt.Dimension(50, 55));
        addressBookButton.setMinimumSize(new java.awt.Dimension(50, 55));
        // Name "4" matches the address book card key.
        addressBookButton.setName("4");
        addressBookButton.setPreferredSize(new java.awt.Dimension(50, 55));
        addressBookButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        addressBookButton.setText(Localizer.translate("Address_Book", Localizer.STYLE_CENTERED));
        addressBookButton.setToolTipText(Localizer.translate("Address_Book_Tip", Localizer.STYLE_CENTERED));
        addressBookButton.addActionListener(new AddressBookListener(this));
        toolBar.add(addressBookButton);

        //Contract
        contractPageButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/contract.png")));
        contractPageButton.setText("<html><center>Contract<br>Page</center></html>");
        contractPageButton.setToolTipText("<html>Customize the contract for your area and Print out the Contract page.<br> There is a printer icon above the contract itself.</html>");
        contractPageButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        contractPageButton.setIconTextGap(0);
        contractPageButton.setMaximumSize(new java.awt.Dimension(55, 55));
        contractPageButton.setMinimumSize(new java.awt.Dimension(55, 55));
        contractPageButton.setPreferredSize(new java.awt.Dimension(55, 55));
        contractPageButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        contractPageButton.setText(Localizer.translate("Contract_Page", Localizer.STYLE_CENTERED));
        contractPageButton.setToolTipText(Localizer.translate("Contract_Page_Tip", Localizer.STYLE_CENTERED));
        contractPageButton.addActionListener(new ContractListener(this));
        toolBar.add(contractPageButton);

        //Separator
        contractSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        contractSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        contractSeparator.setMinimumSize(new java.awt.Dimension(2, 0));
        toolBar.add(contractSeparator);

        //Cut
        cutButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/cut.png")));
        cutButton.setText("Cut");
        cutButton.setToolTipText("<html>Removes a single or multiple comments from a section<br> so that you may paste them into another section.</html>");
        cutButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cutButton.setMaximumSize(new java.awt.Dimension(35, 55));
        cutButton.setMinimumSize(new java.awt.Dimension(35, 55));
        cutButton.setPreferredSize(new java.awt.Dimension(35, 55));
        cutButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // The action command is the name of the transfer handler's cut action, so the shared
        // TransferActionListener can tell the three edit buttons apart. The cut button starts
        // hidden.
        cutButton.setActionCommand((String)ArrayListTransferHandler.getCutAction().getValue(Action.NAME));
        cutButton.addActionListener(settings);
        cutButton.setText(Localizer.translate("Cut", Localizer.STYLE_CENTERED));
        cutButton.setToolTipText(Localizer.translate("Cut_Tip", Localizer.STYLE_CENTERED));
        cutButton.setVisible(false);
        toolBar.add(cutButton);

        //Copy
        copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/copy.png")));
        copyButton.setText("Copy");
        copyButton.setToolTipText("<html>Copies a single or multiple comments<br>so that you may paste them into another section</html>");
        copyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        copyButton.setMaximumSize(new java.awt.Dimension(40, 55));
        copyButton.setMinimumSize(new java.awt.Dimension(40, 55));
        copyButton.setPreferredSize(new java.awt.Dimension(40, 55));
        copyButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        copyButton.setActionCommand((String)ArrayListTransferHandler.getCopyAction().getValue(Action.NAME));
        copyButton.addActionListener(settings);
        copyButton.setText(Localizer.translate("Copy", Localizer.STYLE_CENTERED));
        copyButton.setToolTipText(Localizer.translate("Copy_Tip", Localizer.STYLE_CENTERED));
        toolBar.add(copyButton);

        //Paste
        pasteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/paste.png")));
        pasteButton.setText("Paste");
        pasteButton.setToolTipText("<html>Pastes comments that you have cut or copied into a new section</html>");
        pasteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        pasteButton.setMaximumSize(new java.awt.Dimension(40, 55));
        pasteButton.setMinimumSize(new java.awt.Dimension(40, 55));
        pasteButton.setPreferredSize(new java.awt.Dimension(40, 55));
        pasteButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        pasteButton.setActionCommand((String)ArrayListTransferHandler.getPasteAction().getValue(Action.NAME));
        pasteButton.addActionListener(settings);
        // Alt+P triggers paste.
        pasteButton.setMnemonic(KeyEvent.VK_P);
        pasteButton.setText(Localizer.translate("Paste", Localizer.STYLE_CENTERED));
        pasteButton.setToolTipText(Localizer.translate("Paste_Tip", Localizer.STYLE_CENTERED));
        toolBar.add(pasteButton);

        //Separator
        pasteSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        pasteSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(pasteSeparator);

        //Generate Report
        generateReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_view.png")));
        generateReportButton.setText("<html><center>Generate Report</center></html>");
        generateReportButton.setToolTipText("<html>Generate the report and open it up in Adobe Acrobat.<br>You are asked to save the report first to make sure you don't forget later.<br>You can print the report once you are in the preview as well.</html>");
        generateReportButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        generateReportButton.setIconTextGap(0);
        generateReportButton.setMaximumSize(new java.awt.Dimension(60, 55));
        generateReportButton.setMinimumSize(new java.awt.Dimension(60, 55));
        generateReportButton.setPreferredSize(new java.awt.Dimension(60, 55));
        generateReportButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        generateReportButton.setText(Localizer.translate("Generate_Report", Localizer.STYLE_CENTERED));
        generateReportButton.setToolTipText(Localizer.translate("Generate_Report_Tip", Localizer.STYLE_CENTERED));
        generateReportButton.addActionListener(new PrintReportListener(this));
        toolBar.add(generateReportButton);

        //Separator
        toolBar.add(reportSeparator);

        //Mobile Sync
        mobileSyncButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/mobilephone.png")));
        mobileSyncButton.setText("<html><center>Mobile Sync</center></html>");
        mobileSyncButton.setToolTipText("<html>Upload templates or download inspections from the server so you can sync with your phone.</html>");
        // Not focusable, so clicking it does not take focus from the field being edited.
        mobileSyncButton.setFocusable(false);
        mobileSyncButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mobileSyncButton.setIconTextGap(0);
        mobileSyncButton.setMaximumSize(new java.awt.Dimension(50, 55));
        mobileSyncButton.setMinimumSize(new java.awt.Dimension(50, 55));
        mobileSyncButton.setPreferredSize(new java.awt.Dimension(50, 55));
        mobileSyncButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        mobileSyncButton.setToolTipText(Localizer.translate("Mobile_Sync_Tip", Localizer.STYLE_CENTERED));
        mobileSyncButton.addActionListener(new MobileSyncListener(this));
        toolBar.add(mobileSyncButton);

        //Sending Button
        JPopupMenu sendReportMenu = new JPopupMenu();
        // The upload button opens this popup through a mouse adapter rather than an action
        // listener; each popup item sends through a different channel.
        JMenuItem hipItem = new JMenuItem("Upload PDF Report to Client via HIP Cloud", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/hip.png")));
        hipItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        hipItem.addActionListener(new SendReportAction(this, "Upload PDF Report to Client via HIP Cloud"));
        sendReportMenu.add(hipItem);
        sendReportMenu.addSeparator();
        JMenuItem honItem = new JMenuItem("Submit Client to HON", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/hon.png")));
        honItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        honItem.addActionListener(new SubmitToHonListener(this));
        sendReportMenu.add(honItem);
        JMenuItem isnItem = new JMenuItem("Upload PDF Report to Client via ISN", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/isn.png")));
        isnItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        isnItem.addActionListener(new IsnUploadAction(this, "Upload PDF Report Client to via ISN"));
        sendReportMenu.add(isnItem);
        JMenuItem solbeRexItem = new JMenuItem("Submit Info to SolbeRex", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/solberex.png")));
        solbeRexItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        solbeRexItem.addActionListener(new ShowSolbeRexDataListener(this));
        sendReportMenu.add(solbeRexItem);
        uploadReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/upload.png")));
        uploadReportButton.setText("<html><center>Upload Report</center></html>");
        uploadReportButton.setToolTipText("<html>Upload your report to the Home Inspector Pro servers and email <br>a link to the report to your clients and agent.</html>");
        uploadReportButton.setFocusable(false);
        uploadReportButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        uploadReportButton.setIconTextGap(0);
        uploadReportButton.setMaximumSize(new java.awt.Dimension(60, 55));
        uploadReportButton.setMinimumSize(new java.awt.Dimension(60, 55));
        uploadReportButton.setPreferredSize(new java.awt.Dimension(60, 55));
        uploadReportButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        uploadReportButton.setText(Localizer.translate("Upload_Report_Button", Localizer.STYLE_HTML));
        uploadReportButton.setToolTipText(Localizer.translate("Upload_Report_Description", Localizer.STYLE_HTML));
        uploadReportButton.addMouseListener(new PopupMenuMouseAdapter(this, sendReportMenu));
        toolBar.add(uploadReportButton);
        toolBar.add(uploadSeparator);

        //Animated Tutorials
        animatedTutorialsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/help2.png")));
        animatedTutorialsButton.setText("<html><center>Animated Tutorials</center></html>");
        animatedTutorialsButton.setToolTipText("<html>Find out how to perform many of the basic features in the program<br>We recommend you check out the Animated Tutorials on the website for an even better review</html>");
        animatedTutorialsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        animatedTutorialsButton.setIconTextGap(0);
        animatedTutorialsButton.setMaximumSize(new java.awt.Dimension(60, 55));
        animatedTutorialsButton.setMinimumSize(new java.awt.Dimension(60, 55));
        animatedTutorialsButton.setPreferredSize(new java.awt.Dimension(60, 55));
        animatedTutorialsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        animatedTutorialsButton.setText(Localizer.translate("Animated_Tutorials", Localizer.STYLE_CENTERED));
        animatedTutorialsButton.setToolTipText(Localizer.translate("Animated_Tutorials_Tip", Localizer.STYLE_CENTERED));
        animatedTutorialsButton.addActionListener(new TutorialActionForwarder(this));
        toolBar.add(animatedTutorialsButton);

        animatedTutorialsButton.getAccessibleContext().setAccessibleDescription("Help");

        // Placed on the default content pane for now; the constructor moves the toolbar.
        getContentPane().add(toolBar, java.awt.BorderLayout.NORTH);

        fileMenu.setMnemonic('F');
        fileMenu.setText("File");
        fileMenu.setName("File");
        fileMenu.setText(Localizer.translate("File", Localizer.STYLE_HTML));
        fileMenu.addActionListener(new NoOpActionForwarder(this));

        //Open Inspection
        openInspectionItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        // Ctrl+O opens an inspection, and Ctrl+S, set further down, saves one.
        openInspectionItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/folder.png")));
        openInspectionItem.setText("Open Inspection");
        openInspectionItem.setText(Localizer.translate("Open_Inspection", Localizer.STYLE_HTML));
        openInspectionItem.addActionListener(new OpenClientListener(this));
        fileMenu.add(openInspectionItem);

        //Open Template
        openTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/document_dirty.png")));
        openTemplateItem.setText("Open Template");
        openTemplateItem.setText(Localizer.translate("Open_Template", Localizer.STYLE_HTML));
        openTemplateItem.addActionListener(new OpenTemplateListener(this));
        fileMenu.add(openTemplateItem);

        //Separator
        fileMenu.add(openSeparator);

        //Import / Merge Another Inspection
        importInspectionItem.setText("Import/Merge Another Inspection");
        importInspectionItem.addActionListener(new OpenClientFileActionForwarder(this));
        fileMenu.add(importInspectionItem);

        //Import Inspect Vue Template
        importInspectVueItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        importInspectVueItem.setText("Import InspectVue Template");
        // This import item is created but kept hidden.
        importInspectVueItem.setVisible(false);
        importInspectVueItem.addActionListener(new DoNothingTwoListener(this));
        fileMenu.add(importInspectVueItem);

        //Separator
        fileMenu.add(fileSaveSeparator);

        //Save Client
        saveInspectionItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        saveInspectionItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_blue.png")));
        saveInspectionItem.setText("Save Inspection");
        saveInspectionItem.setActionCommand("Save Clien");
        saveInspectionItem.setText(Localizer.translate("Save_Inspection", Localizer.STYLE_HTML));
        saveInspectionItem.addActionListener(new SaveInspectionListener(this));
        fileMenu.add(saveInspectionItem);

        //Save Template
        saveTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_yellow.png")));
        saveTemplateItem.setText("Save Template");
        saveTemplateItem.setName("Save");
        saveTemplateItem.setText(Localizer.translate("Save_Template", Localizer.STYLE_HTML));
        saveTemplateItem.addActionListener(new SaveTemplateListener(this));
        fileMenu.add(saveTemplateItem);

        //Separator
        fileMenu.add(exitSeparator);

        //Exit
        exitItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/door2.png")));
        exitItem.setText("Exit");
        exitItem.addActionListener(new CloseWindowActionForwarder(this));
        fileMenu.add(exitItem);

        fileMenu.add(fileMenuEndSeparator);

        menuBar.add(fileMenu);

        editMenu.setMnemonic('E');
        editMenu.setText("Edit");
        editMenu.setName("Edit");
        editMenu.setText(Localizer.translate("Edit", Localizer.STYLE_HTML));
        editMenu.addActionListener(new DoNothingOneListener(this));

        //Client Info
        clientInfoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/client.png")));
        clientInfoItem.setText("Client Information");
        // Name "3" is the client info card key, used by the constructor and by showClientInfo.
        clientInfoItem.setName("3");
        clientInfoItem.addActionListener(new ClientInfoListener(this));
        editMenu.add(clientInfoItem);

        editMenu.add(clientInfoSeparator);

        //Address Book
        addressBookItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/address_book.png")));
        addressBookItem.setText("Address Book");
        // Name "4" is the address book card key.
        addressBookItem.setName("4");
        addressBookItem.setText(Localizer.translate("Address_Book", Localizer.STYLE_HTML));
        editMenu.add(addressBookItem);

        //Company Information
        companyInformationItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        companyInformationItem.setText("Company Information");
        // Name "1" is the company info card key.
        companyInformationItem.setName("1");
        companyInformationItem.setText(Localizer.translate("Company_Information", Localizer.STYLE_PLAIN));
        editMenu.add(companyInformationItem);

        //Contract
        contractItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/contract.png")));
        contractItem.setText("Contract");
        // Card key used by showContract.
        contractItem.setName("Contract2");
        contractItem.setText(Localizer.translate("Contract_Page", Localizer.STYLE_HTML));
        editMenu.add(contractItem);

        //Documents
        documentsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/documents.png")));
        documentsItem.setText("Documents");
        // Card key used by showDocuments.
        documentsItem.setName("Documents");
        documentsItem.setText(Localizer.translate("Edit_Documents", Localizer.STYLE_HTML));
        editMenu.add(documentsItem);

        //Load New License
        loadLicenseItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        loadLicenseItem.setText("Load New License");
        loadLicenseItem.setText(Localizer.translate("Load_License", Localizer.STYLE_HTML));
        loadLicenseItem.addActionListener(new LoadLicenseMenuListener(this));
        editMenu.add(loadLicenseItem);

        //Program Language
        programLanguageMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        programLanguageMenu.setText("Program Language");
        programLanguageMenu.addActionListener(new IgnoreActionListener(this));

        //English
        englishItem.setText("English");
        englishItem.setActionCommand("englishLanguageBox");
        // Only the item matching the saved language starts checked; the select methods keep the
        // four items exclusive by hand.
        if(companyInfo.getProgramLanguage().equals("English"))
          englishItem.setSelected(true);
        englishItem.addActionListener(new SelectEnglishListener(this));
        programLanguageMenu.add(englishItem);

        //French
        frenchItem.setText("French");
        if(companyInfo.getProgramLanguage().equals("French"))
          frenchItem.setSelected(true);
        frenchItem.addActionListener(new SelectFrenchListener(this));
        programLanguageMenu.add(frenchItem);

        //Czech
        czechItem.setText("Czech");
        czechItem.setActionCommand("czechLanguageBox");
        if(companyInfo.getProgramLanguage().equals("Czech"))
          czechItem.setSelected(true);
        czechItem.addActionListener(new SelectCzechListener(this));
        programLanguageMenu.add(czechItem);

        //Spanish
        spanishItem.setText("Spanish");
        spanishItem.setActionCommand("spanishLanguageBox");
        if(companyInfo.getProgramLanguage().equals("Spanish"))
          spanishItem.setSelected(true);
        spanishItem.addActionListener(new SelectSpanishListener(this));
        programLanguageMenu.add(spanishItem);

        editMenu.add(programLanguageMenu);

        //Program Font Size
        programFontSizeMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        programFontSizeMenu.setText("Program Font Size");
        programFontSizeMenu.setToolTipText("This will change the font across the entire app. Please note that this an an experimental feature and could make some of the text hard to read on certain screens at certain sizes.");
        programFontSizeMenu.addActionListener(new IgnoreFontActionListener(this));

        //90%
        fontSize90Item.setText("90%");
        // Only the item equal to the saved percentage starts checked; a stored value not in the
        // list leaves all of them unchecked.
        if(companyInfo.getProgramFontSize() == 90)
          fontSize90Item.setSelected(true);
        fontSize90Item.addActionListener(new FontSize90Listener(this));
        programFontSizeMenu.add(fontSize90Item);

        //100%
        fontSize100Item.setText("100% (Default)");
        fontSize100Item.setActionCommand("");
        if(companyInfo.getProgramFontSize() == 100)
          fontSize100Item.setSelected(true);
        fontSize100Item.addActionListener(new FontSize100Listener(this));
        programFontSizeMenu.add(fontSize100Item);

        //110%
        fontSize110Item.setText("110%");
        if(companyInfo.getProgramFontSize() == 110)
          fontSize110Item.setSelected(true);
        fontSize110Item.addActionListener(new FontSize110Listener(this));
        programFontSizeMenu.add(fontSize110Item);

        //120%
        fontSize120Item.setText("120%");
        fontSize120Item.setActionCommand("120%");
        if(companyInfo.getProgramFontSize() == 120)
          fontSize120Item.setSelected(true);
        fontSize120Item.addActionListener(new FontSize120Listener(this));
        programFontSizeMenu.add(fontSize120Item);

        //130%
        fontSize130Item.setText("130%");
        fontSize130Item.setActionCommand("130%");
        if(companyInfo.getProgramFontSize() == 130)
          fontSize130Item.setSelected(true);
        fontSize130Item.addActionListener(new FontSize130Listener(this));
        programFontSizeMenu.add(fontSize130Item);

        //140%
        fontSize140Item.setText("140%");
        if(companyInfo.getProgramFontSize() == 140)
          fontSize140Item.setSelected(true);
        fontSize140Item.addActionListener(new FontSize140Listener(this));
        programFontSizeMenu.add(fontSize140Item);

        //150%
        fontSize150Item.setText("150%");
        if(companyInfo.getProgramFontSize() == 150)
          fontSize150Item.setSelected(true);
        fontSize150Item.addActionListener(new FontSize150Listener(this));
        programFontSizeMenu.add(fontSize150Item);

        editMenu.add(programFontSizeMenu);

        menuBar.add(editMenu);

        internetMenu.setText("Internet");
        internetMenu.setName("Internet");
        internetMenu.setText(Localizer.translate("Internet", Localizer.STYLE_HTML));

        //HIP Login
        hipLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png")));
        hipLoginItem.setText("HIP Login Information");
        hipLoginItem.setText(Localizer.translate("HIP_Login",Localizer.STYLE_HTML));
        hipLoginItem.addActionListener(new LoginSettingsListener(this));
        internetMenu.add(hipLoginItem);

        //Send Report To Client
        uploadReportItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png")));
        uploadReportItem.setText("Upload PDF Report To Client Via HIP Cloud");
        uploadReportItem.setText(Localizer.translate("Upload_Report",Localizer.STYLE_HTML));
        uploadReportItem.addActionListener(new SendReportListener(this));
        internetMenu.add(uploadReportItem);

        internetMenu.add(hipSeparator);

        //HON Login Information
        honLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hon.png")));
        honLoginItem.setText("HON Login Information");
        honLoginItem.addActionListener(new HonLoginListener(this));
        internetMenu.add(honLoginItem);

        //Submit Client To HON
        submitToHonItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hon.png")));
        submitToHonItem.setText("Submit Client To HON");
        submitToHonItem.addActionListener(new SubmitToHonListener(this));
        internetMenu.add(submitToHonItem);

        internetMenu.add(honSeparator);

        //ISN Login Information
        isnLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/isn.png")));
        isnLoginItem.setText("ISN Login Information");
        isnLoginItem.setText(Localizer.translate("ISN_Login",Localizer.STYLE_HTML));
        isnLoginItem.addActionListener(new IsnLoginSettingsListener(this));
        internetMenu.add(isnLoginItem);

        //Import Data From ISN
        importDataFromIsnItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/isn.png")));
        importDataFromIsnItem.setText("Import Data From ISN Client");
        importDataFromIsnItem.setText(Localizer.translate("Import_ISN", Localizer.STYLE_HTML));
        importDataFromIsnItem.addActionListener(new IsnClientsListener(this));
        internetMenu.add(importDataFromIsnItem);

        internetMenu.add(solbeRexSeparator);

        //SolbeRex Login Information
        solbeRexLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/solberex.png")));
        solbeRexLoginItem.setText("SolbeRex Login Information");
        solbeRexLoginItem.addActionListener(new SolbeRexLoginListener(this));
        internetMenu.add(solbeRexLoginItem);

        //SolbeRex Submit Data
        solbeRexSubmitItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/solberex.png")));
        solbeRexSubmitItem.setText("SolbeRex Submit Data");
        solbeRexSubmitItem.setToolTipText("");
        // Localized text replaces the English one; the constructor sets this item's text and name
        // again afterwards.
        solbeRexSubmitItem.setText(Localizer.translate("SolbeRex_Data_Collection", Localizer.STYLE_HTML));
        solbeRexSubmitItem.addActionListener(new ShowSolbeRexDataListener(this));
        internetMenu.add(solbeRexSubmitItem);

        menuBar.add(internetMenu);

        reportSettingsMenu.setText("Report Settings");
        reportSettingsMenu.setName("Report Settings");
        reportSettingsMenu.setText(Localizer.translate("Report_Settings",Localizer.STYLE_HTML));

        //Cover Page Footer
        coverPageFooterItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        coverPageFooterItem.setText("Cover Page Footer");
        // The name is the card key for the footer editor.
        coverPageFooterItem.setName("Cover Page Footer");
        coverPageFooterItem.setText(Localizer.translate("Cover_Page_Footer",Localizer.STYLE_HTML));
        reportSettingsMenu.add(coverPageFooterItem);

        //Company Logo
        companyLogoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        companyLogoItem.setText("Company Logo");
        companyLogoItem.setText(Localizer.translate("Company_Logo",Localizer.STYLE_HTML));
        companyLogoItem.addActionListener(new AddLogoListener(this));
        reportSettingsMenu.add(companyLogoItem);

        reportSettingsMenu.add(logoSeparator);

        //Inspector Signature
        inspectorSignatureItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        inspectorSignatureItem.setText("Inspector Signature");
        inspectorSignatureItem.setText(Localizer.translate("Inspector_Signature", Localizer.STYLE_HTML));
        inspectorSignatureItem.addActionListener(new ShowInspectorSignatureListener(this));
        reportSettingsMenu.add(inspectorSignatureItem);

        //Client Signature
        clientSignatureItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        clientSignatureItem.setText("Client Signature");
        clientSignatureItem.setText(Localizer.translate("Client_Signature", Localizer.STYLE_HTML));
        clientSignatureItem.addActionListener(new ShowClientSignatureListener(this));
        reportSettingsMenu.add(clientSignatureItem);

        reportSettingsMenu.add(signatureSeparator);

        //Edit Template
        editTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/window_edit.png")));
        editTemplateItem.setText("Edit Template");
        editTemplateItem.setText(Localizer.translate("Edit_Template",Localizer.STYLE_HTML));
        editTemplateItem.addActionListener(new EditTemplateListener(this));
        reportSettingsMenu.add(editTemplateItem);

        //Ratings
        ratingsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        ratingsItem.setText("Ratings");
        ratingsItem.setText(Localizer.translate("Ratings",Localizer.STYLE_HTML));
        ratingsItem.addActionListener(new ShowRatingsListener(this));
        reportSettingsMenu.add(ratingsItem);

        //Format
        formattingItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        formattingItem.setText("Formatting");
        formattingItem.setText(Localizer.translate("Formatting",Localizer.STYLE_HTML));
        formattingItem.addActionListener(new ShowReportSettingsListener(this));
        reportSettingsMenu.add(formattingItem);

        //Stationery Settings
        stationeryItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        stationeryItem.setText("Stationery");
        stationeryItem.addActionListener(new ShowStationeryLoaderListener(this));
        reportSettingsMenu.add(stationeryItem);

        //Section Colour
        sectionColorsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        sectionColorsItem.setText("Section Colors & Print Order");
        sectionColorsItem.setText(Localizer.translate("Section_Colors",Localizer.STYLE_HTML));
        sectionColorsItem.addActionListener(new ShowPrintSettingsListener(this));
        reportSettingsMenu.add(sectionColorsItem);

        //Item Name Format
        itemNameFormatItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        itemNameFormatItem.setText("Item Name Format");
        itemNameFormatItem.setText(Localizer.translate("Item_Name_Format",Localizer.STYLE_HTML));
        itemNameFormatItem.addActionListener(new ShowItemDescriptionSettingsListener(this));
        reportSettingsMenu.add(itemNameFormatItem);

        //Insert Lists
        insertListsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        insertListsItem.setText(Localizer.translate("Insert_Lists",Localizer.STYLE_HTML));
        insertListsItem.addActionListener(new ShowInsertEditorListener(this));
        reportSettingsMenu.add(insertListsItem);

        //Program Setting
        optionsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        optionsItem.setText("Options");
        optionsItem.setText(Localizer.translate("Options",Localizer.STYLE_HTML));
        optionsItem.addActionListener(new ShowLayoutOptionsListener(this));
        reportSettingsMenu.add(optionsItem);

        menuBar.add(reportSettingsMenu);

        setJMenuBar(menuBar);

        // pack sizes the frame from the preferred sizes set above.
        pack();
    }



    void loadLicense(ActionEvent evt)
    {
        // The title changes first, then the license dialog class takes over.
        super.setTitle(titlePrefix + "Load License");
        LicenseDialog.loadLicense();

    }



    final void showLayoutOptions(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Layout Options");
        //Custom button text
        Object[] options =
        {
            "OK"
        };
        // The settings panel is shown in a dialog with a single OK button; both switch cases only
        // break, so the returned index leads to nothing here.
        JPanel bg = new JPanel(new BorderLayout());
        ReportSettingsPanel rsp = new ReportSettingsPanel();
        rsp.setMinimumSize(new Dimension(600, 500));
        rsp.setPreferredSize(new Dimension(600, 500));
        bg.add(rsp, BorderLayout.CENTER);
        int n = JOptionPane.showOptionDialog(this,
                          rsp,
                          "Layout Options",
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.PLAIN_MESSAGE,
                          null,
                          options,
                          options[0]);

        switch (n)
        {
            case 0:

                break;

            case 1:

                break;
        }
    }



    final void showItemDescriptionSettings(ActionEvent evt)
    {
        // Shown through showDoneDialog under its localized title key.
        super.setTitle(titlePrefix + "Item Description Report Settings");
        showDoneDialog(new ItemBackgroundPanel(), "Report_Item_Description");
    }



    final void showInsertEditor(ActionEvent evt)
    {
        super.setTitle(titlePrefix + Localizer.translate("Insert_Lists", Localizer.STYLE_PLAIN));
        showDoneDialog(new InsertEditorPanel(), "Insert_Lists");
    }



    /** Shows the panel in a dialog titled by the key, with one Done button. */
    private void showDoneDialog(JPanel panel, String titleKey)
    {
        //Custom button text
        Object[] options =
        {
            Localizer.translate("Done", Localizer.STYLE_PLAIN)
        };

        // Modal dialog with one localized Done button; the return value is ignored, so closing the
        // window and pressing Done act alike.
        JOptionPane.showOptionDialog(this,
                          panel,
                          Localizer.translate(titleKey, Localizer.STYLE_PLAIN),
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.PLAIN_MESSAGE,
                          null,
                          options,
                          options[0]);
    }



    final void showRatings(ActionEvent evt)
    {
        // Save (index 0) copies the names edited in RatingSettingsPanel into the template,
        // refreshes every rating check panel and takes showRatings from the panel's checkbox.
        // Cancel (1) or closing the window (-1) leaves the template unchanged.
        super.setTitle(titlePrefix + Localizer.translate("Ratings", Localizer.STYLE_PLAIN));
        //Custom button text
        Object[] options =
        {
            Localizer.translate("Save", Localizer.STYLE_PLAIN), Localizer.translate("Cancel", Localizer.STYLE_PLAIN)
        };
        int n = JOptionPane.showOptionDialog(this,
                          new RatingSettingsPanel(),
                          Localizer.translate("Ratings", Localizer.STYLE_PLAIN),
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.PLAIN_MESSAGE,
                          null,
                          options,
                          options[0]);

        switch (n)
        {
            case 0:
                templateInfo.setRatingNames(RatingSettingsPanel.ratingNames);
                RatingCheckPanel.refreshAllInstances();
                if (RatingSettingsPanel.ratingsCheckBox.isSelected())
                {
                    templateInfo.showRatings = true;
                }
                else
                {
                    templateInfo.showRatings = false;
                }

                break;

            case 1:
                break;
        }

    }



    final void showDocuments(ActionEvent evt)
    {
        // Shows the documents card by the documents item's name.
        cardLayout.show(cardPanel, "Documents");
        super.setTitle(titlePrefix + "Documents");

    }



    /**
     * Method is used to display the Logo Settings Panel
     * @param evt Action generated by pressing Add/Remove Logo heading
     */
    final void addLogo(ActionEvent evt)
    {
        // Logo settings dialog with one OK button; its result is not acted on here.
        super.setTitle(titlePrefix + "Add Logo");
        //Custom button text
        Object[] options =
        {
            "OK"
        };
        JPanel bg = new JPanel(new BorderLayout());
        LogoSettingsPanel logoInfo = new LogoSettingsPanel();
        logoInfo.setMinimumSize(new Dimension(400, 400));
        logoInfo.setPreferredSize(new Dimension(400, 400));
        bg.add(logoInfo, BorderLayout.CENTER);
        int n = JOptionPane.showOptionDialog(this,
                          logoInfo,
                          "Add Logo",
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.PLAIN_MESSAGE,
                          null,
                          options,
                          options[0]);

        switch (n)
        {
            case 0:

                break;

            case 1:

                break;
        }

    }





    /**
     * ShowAddressBook displays addressBook card
     * @param evt ActionEvent indicates that a user
     * has pressed the 'Address Book' menu item
     */
    final void showAddressBook(ActionEvent evt)
    {
        // Key "4" shows the agent list card.
        cardLayout.show(cardPanel, "4");
        super.setTitle(titlePrefix + "Address Book");
    }



    final void showContract(ActionEvent evt)
    {
        // Key "Contract2" shows the contract editor card.
        cardLayout.show(cardPanel, "Contract2");
        super.setTitle(titlePrefix + "Contract");
    }



    /**
     * ShowClientPanel displays the client info card
     * @param evt ActionEvent indicates that a user
     * has pressed the 'Client Info' menu item
     */
    final void showClientInfo(ActionEvent evt)
    {
        // Key "3" shows the client info card.
        cardLayout.show(cardPanel, "3");
        super.setTitle(titlePrefix + "Client Information");
    }



    final void doNothingOne(ActionEvent evt)
    {
    }



    /*
     * Method used as a listener for action performed on toggle button
     *
     */
    final void toggleButtonHit(ActionEvent evt)
    {
        System.out.println("JTogglebutton hit");
        // Asks the current section pane to update as if its state had changed.
        SectionTabs.currentPane.stateChanged(null);

    }



    /**
     * Method is used to display the login settings dialog
     * @param evt Action generated by pressing the login settings menu item
     */
    final void showLoginSettings(ActionEvent evt)
    {
        // OK (0) stores the user name, and also the password, because getPassword returns an array
        // even for an empty field. Cancel (1) and closing the window (-1) store nothing.
        super.setTitle(titlePrefix + "ObnoLin.com Login Settings");
        //Custom button text
        Object[] options =
        {
            "OK", "Cancel"
        };


        LoginSettingsPanel loginInfo = new LoginSettingsPanel();
        int n = JOptionPane.showOptionDialog(this,
                          loginInfo,
                          "Login Settings",
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.PLAIN_MESSAGE,
                          null,
                          options,
                          options[0]);

        switch (n)
        {
            case 0: //user has hit ok so we save the updates

                companyInfo.setUsername(loginInfo.usernameField.getText());

                if (loginInfo.passwordField.getPassword() != null)
                {
                    companyInfo.setPassword(new String(loginInfo.passwordField.getPassword()));
                    logger.info("New password set");
                }

                break;

            case 1: //user has hit cancel so we do not save, do nothing

                break;
        }

    }



    final void sendReport(ActionEvent evt)
    {
        // locked stays true while the dialogs run and is cleared on every return path. Both user
        // name and password must be non-empty before the dialog appears.
        MainFrame.locked = true;

        if (companyInfo.getUsername() == null || companyInfo.getUsername().equals("") || companyInfo.getPassword() == null || companyInfo.getPassword().equals(""))
        {
            JOptionPane.showMessageDialog(null, Localizer.translate("Login_Needed", Localizer.STYLE_HTML), Localizer.translate("Invalid_Login", Localizer.STYLE_PLAIN), JOptionPane.ERROR_MESSAGE);
            MainFrame.locked = false;
            return;
        }
        super.setTitle(titlePrefix + "Send Report");
        //Custom button text
        Object[] options =
        {
            "Create and send report for current inspection", "Cancel"
        };
        UploadOptionsPanel uop = new UploadOptionsPanel();

        int n = JOptionPane.showOptionDialog(this, uop, "Send Report", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        logger.info("Choice: " + n);

        switch (n)
        {
            case 0: //user chose to create and send the report
                // selectReportFile already writes the PDF; a null result means the user cancelled
                // or the name was rejected.
                File reportFile = selectReportFile();
                if (reportFile == null)
                {
                    //user didn't choose a report file, do nothing and return

                }
                else
                {
                    //send the selected report later on the event dispatch thread
                    SwingUtilities.invokeLater(new SendReportTask2(this, reportFile, uop));

                }


                break;

            case 1: //user has hit cancel, do nothing

                break;
        }
        MainFrame.locked = false;


    }



    final void openClient(ActionEvent evt)
    {
        // Opens a saved inspection. The file comes from the command-line argument when one was
        // given, otherwise from a dialog limited to .hzf files. The archive is probed first, so an
        // unreadable file leaves the open inspection untouched. Then panel registries and photo
        // lists are cleared, the archive is unzipped into the temp directory, the template is
        // reloaded and each saved XML part is read back. A missing part is only logged, and panels
        // get their saved info by full name.
        MainFrame.openedSavedClient = true;
        MainFrame.active = true;
        System.out.println("clientFileName: " + Main.startupArg);

        // The client folder is created when missing so that the dialog has somewhere to open.
        File f = new File("./Client Data");

        if (!f.exists())
        {
            f.mkdir();
        }
        System.out.println("Absoslute Client Dir: " + f.getAbsolutePath());

        try
        {
            System.out.println("Canonical Client Dir: " + f.getCanonicalPath());
        }
        catch (IOException ex)
        {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        File clientFileName = null;

        if (Main.startupArg.equals(""))
        {
            String dir = f.getAbsolutePath();

            final JFileDialog cfd = new JFileDialog();

            cfd.setParentDirectory(dir);

            System.out.println("parentDirectory: " + cfd.getParentDirectory());
            cfd.setExtensionFilters(new String[] {"*.hzf"}, new String[] {"Client Files"}, 0);
            cfd.setDialogType(JFileDialog.DialogType.OPEN_DIALOG_TYPE);


            System.out.println("fileName pre setting: " + cfd.getSelectedFileName());
            cfd.show(MainFrame.this);

            // A null name means the dialog was cancelled.
            if (cfd.getSelectedFileName() == null)
            {
                return; //null filename selected at some point, so we return
            }


            clientFileName = new File(cfd.getParentDirectory() + File.separator + cfd.getSelectedFileName());

            System.out.println("Filename after setting" + clientFileName.getAbsolutePath());

            //Filter out any files from the client directory that are not .hzf (the inspection and client info file type)
            if (clientFileName.getName().endsWith(".hzf") == false)
            {
                JOptionPane.showMessageDialog(MainFrame.this, "This is not a Home Inspector Pro inspection file. You can only open an inspection file made by Home Inspector Pro.", "Invalid File Type", JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (clientFileName.exists() == false)
            {
                JOptionPane.showMessageDialog(MainFrame.this, "This file does not exist. You can only open an inspection that's been previously saved.", "Inspection Doesn't Exist!", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        else
        {
            // The startup argument path skips the extension and existence checks applied to dialog
            // choices; the zip probe below still rejects unreadable files.
            clientFileName = new File(Main.startupArg); //just in case we used a commandline argument to open an inspectin file when the program was started

        }

        try
        {
            // Opening the file as a ZipFile checks that the archive can be read before any state
            // changes.
            new ZipFile(clientFileName).close(); //an unreadable file changes nothing of the open inspection
        }
        catch (IOException ex)
        {
            JOptionPane.showMessageDialog(MainFrame.this, "This inspection file could not be read.", "Error Opening Inspection", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The title prefix now names the inspection file, and client info becomes the visible
        // card.
        titlePrefix = "Home Inspector Pro - Inspection File: " + clientFileName.getName() + " - ";
        cardLayout.show(cardPanel, "3"); //position 3 is the client info card

        super.setTitle(titlePrefix + "Client Information");

        // Later saves and report names default to this file.
        clientFile = clientFileName;
        System.out.println("Client was opened so we set the clientFileName to: " + clientFile.getAbsolutePath());


        // Registries and photo lists are emptied before loadTemplate, so the panels found in them
        // afterwards are those of the reloaded template.
        DamagePanel.allPanels.clear();
        CommentSelectionPanel.allPanels.clear();
        RatingCheckPanel.instances.clear();
        PhotoPagePanel.loadedPhotos = new ArrayList<>();
        PhotoPagePanel.reviewedPhotos = new ArrayList<>();

        ArrayList damagePanelInfo = new ArrayList();
        ArrayList selectionPanelInfo = new ArrayList();
        ArrayList<PhotoInfo> loadedPhotos = new ArrayList<PhotoInfo>();
        PhotoPanel2.photoInfoList = new ArrayList<>();

        ClientInfo ci = null;
        int[] earthquakeSlotValues = null;
        XMLDecoder d;



        Calendar t = new GregorianCalendar();

        logger.info("Before reading in damageList:" + t.get(Calendar.MINUTE) + ":" + t.get(Calendar.SECOND));

        if (clientFileName == null || clientFileName.getName().equals(""))
        {
            JOptionPane.showMessageDialog(MainFrame.this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            return;

        }


        else
        {
            File dir = new File(Main.tempDirectory);
            if (dir.exists() == false)
            {
                new File(Main.tempDirectory).mkdirs();
            }

            //Need to unzip and place files in appropriate directories
            unzipToDefaultDir(clientFileName);


            // Reads the TabbedPanes.tpl just extracted, replacing templateInfo. active is already
            // true, so the old section menus are removed first.
            loadTemplate(true);

            ArrayList insertsTableInfo = new ArrayList();
            try
            {
                // Inserts are read through CheckedXMLDecoder; a missing or unreadable file only
                // prints.
                File f2 = new File(Main.tempDirectory + "/Inserts.xml");
                d = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
                insertsTableInfo = (ArrayList) d.readObject();

                if (insertsTableInfo == null)
                {
                    System.out.println("insertsTableInfo is null!");
                }
                else
                {
                    Insert.loadInserts(insertsTableInfo);
                }
                d.close();
            }
            catch (FileNotFoundException ex)
            {
                ex.printStackTrace();
                System.out.println("Error in loading Inserts from saved file");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                System.out.println("Exception in loading Inserts from saved file");
            }

            //Remove any null inserts
            for (int i = 0; i < Insert.getInserts().size(); i++)
            {
                if (Insert.getInserts().get(i) == null)
                {
                    System.out.println("Deleting null Insert");
                    Insert.deleteInsertAt(i);
                }
            }


            try
            {
                // Client details. When the file is missing, ci stays null and the fields keep
                // their current contents.
                File f2 = new File(Main.tempDirectory + "/ClientInfo.xml");

                d = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
                ci = (ClientInfo) d.readObject();

                d.close();
            }
            catch (FileNotFoundException ex)
            {
                ex.printStackTrace();
                logger.info("ClientInfo.xml not found");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                logger.info("An unexpected error occured");
            }


            if (ci != null)
            {

                // Saved strings fill the client fields; agent and state are selected by value in
                // their lists.
                ClientInfoPanel.address2Field.setText(ci.getAddress2());
                ClientInfoPanel.addressField.setText(ci.getAddress());
                ClientInfoPanel.agentComboBox.setSelectedItem(ci.getAgentName());
                ClientInfoPanel.cityField.setText(ci.getCity());
                ClientInfoPanel.suburbField.setText(ci.getSuburb());
                ClientInfoPanel.clientEmailField.setText(ci.getEmail());
                ClientInfoPanel.clientFirstNameField.setText(ci.getFirstName());
                ClientInfoPanel.clientLastNameField.setText(ci.getLastName());
                ClientInfoPanel.client2FirstNameField.setText(ci.getFirstName2());
                ClientInfoPanel.client2LastNameField.setText(ci.getLastName2());

                ClientInfoPanel.stateComboBox.setSelectedItem(ci.getState());
                ClientInfoPanel.homeFaxField.setText(ci.getFax());
                ClientInfoPanel.homePhoneField.setText(ci.getPhone());
                ClientInfoPanel.postalCodeField.setText(ci.getZip());
                ClientInfoPanel.inspectionFeeField.setText(ci.getInspectionFee()); //fee
                ClientInfoPanel.inspectionTimeField.setText(ci.getTime());
                ClientInfoPanel.weatherField.setText(ci.getWeather());
                ClientInfoPanel.ageField.setText(ci.getAge());
                ClientInfoPanel.sqftField.setText(ci.getSqft()); //sq ft
                ClientInfoPanel.otherInfoField.setText(ci.getOtherInfo()); //other info
                //Set inspection date
                Calendar selectedDate = Calendar.getInstance();
                // The saved milliseconds become the date chooser's date.
                selectedDate.setTimeInMillis(ci.getInspectionDate());

                Date sDate = new Date();
                sDate.setTime(ci.getInspectionDate());

                System.out.println("Opening inspection mils: " + ci.getInspectionDate() + sDate.toString());


                ClientInfoPanel.inspectionDateChooser.setDate(selectedDate);
                System.out.println("Inspection Date Time: " + ClientInfoPanel.inspectionDateChooser.getDate().getTimeInMillis());
                System.out.println("Inspection Date: " + ClientInfoPanel.inspectionDateChooser.getSelectedDay() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedYear());
                // A month reported as "0" is replaced by December of the previous year, keeping
                // the day. Example: day 15, month 0, year 2014 becomes 15 December 2013.
                if (ClientInfoPanel.inspectionDateChooser.getSelectedMonth().equals("0")) //a zero month is moved to December of the previous year
                {
                    System.out.println("Month was zero, adjusting to valid value");
                    ClientInfoPanel.inspectionDateChooser.setSelectedDate(Integer.parseInt(ClientInfoPanel.inspectionDateChooser.getSelectedYear()) - 1, 12, Integer.parseInt(ClientInfoPanel.inspectionDateChooser.getSelectedDay()));
                    System.out.println("NEW Inspection Date: " + ClientInfoPanel.inspectionDateChooser.getSelectedDay() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedYear());
                }

            }
            //Earthquake Info
            File f2 = new File(Main.tempDirectory + "/EarthquakeInfo.xml");
            // Earthquake values are restored only when the file exists; if decoding fails, the
            // handler receives null.
            if (f2.exists())
            {
                try
                {

                    d = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
                    earthquakeSlotValues = (int[]) d.readObject();

                    d.close();
                }
                catch (FileNotFoundException ex)
                {
                    ex.printStackTrace();
                    logger.info("EarthquakeInfo.xml not found");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    logger.info("An unexpected error occured while opening EarthquakeInfo.xml");
                }

                //Set the values to the Earthquake Info Handler class
                EarthquakeInfoHandler.setSlotValues(earthquakeSlotValues);

            }

            try
            {
                f2 = new File(Main.tempDirectory + "/DamagePanels.xml");
                d = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
                damagePanelInfo = (ArrayList) d.readObject();

                d.close();
            }
            catch (FileNotFoundException ex)
            {
                ex.printStackTrace();

                logger.info("DamagePanels.xml not found");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                logger.info("An unexpected error occured");
            }

            try
            {
                f2 = new File(Main.tempDirectory + "/SelectionPanels.xml");
                d = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
                selectionPanelInfo = (ArrayList) d.readObject();

                d.close();
            }
            catch (FileNotFoundException ex)
            {
                ex.printStackTrace();

                logger.info("SelectionPanels.xml not found");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                logger.info("An unexpected error occured");
            }

            // Saved infos are keyed by name; when two share a name, the later one in the file
            // wins, since put replaces.
            Hashtable damagePanelTable = new Hashtable();
            Hashtable selectionPanelTable = new Hashtable();

            logger.info("damagePanelInfo.size: " + damagePanelInfo.size());

            for (int i = 0; i < damagePanelInfo.size(); i++)
            {
                damagePanelTable.put(((DamagePanelInfo) damagePanelInfo.get(i)).getName(), (DamagePanelInfo) damagePanelInfo.get(i));
            }
            for (int i = 0; i < selectionPanelInfo.size(); i++)
            {
                selectionPanelTable.put(((SelectionPanelInfo) selectionPanelInfo.get(i)).getName(), (SelectionPanelInfo) selectionPanelInfo.get(i));
            }



            //Now populate data for the Damage Panels
            for (int i = 0; i < DamagePanel.allPanels.size(); i++)
            {
                DamagePanel currentPanel = ((DamagePanel) DamagePanel.allPanels.get(i));
                // The full name is refreshed before the lookup because the keys are full names;
                // panels without a saved entry keep the template's state.
                currentPanel.updateFullName();
                if (damagePanelTable.containsKey(currentPanel.fullName))
                {
                    logger.info("Damage Panel loading in openclient with name " + currentPanel.fullName);
                    currentPanel.loadPanelInfo((DamagePanelInfo) damagePanelTable.get(currentPanel.fullName));
                }
                else
                {
                    logger.info("Damage Panel not found");
                }

            }


            //For all the selection panels
            for (int i = 0; i < CommentSelectionPanel.allPanels.size(); i++)
            {
                CommentSelectionPanel panel = ((CommentSelectionPanel) CommentSelectionPanel.allPanels.get(i));
                // Selection panels are matched the same way, by full panel name.
                panel.updatePanelName();

                if (selectionPanelTable.containsKey(panel.fullPanelName))
                {
                    logger.info("Found selection panel:" + panel.fullPanelName);
                    panel.loadFromInfo((SelectionPanelInfo) selectionPanelTable.get(panel.fullPanelName));
                }
                else
                {
                    logger.info("Selection Panel not found:" + panel.fullPanelName);
                }

            }
            System.out.println("Loading appliances from saved inspection");
            try
            {
                // Appliance selections are restored with openedSavedClient set to true.
                d = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(Main.tempDirectory + "/Appliances.xml")));
                com.solberex.ApplianceBox.restoreSelections((ArrayList) d.readObject(), MainFrame.openedSavedClient);
                d.close();
            }
            catch (FileNotFoundException ex)
            {
                ex.printStackTrace();

                logger.info("Appliances.xml not found");
            }


            try
            {
                // Photo list; a missing file leaves the list empty.
                f2 = new File(Main.tempDirectory + "/PhotoInfo.xml");
                d = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
                loadedPhotos = (ArrayList<PhotoInfo>) d.readObject();


                d.close();
            }
            catch (FileNotFoundException ex)
            {
                ex.printStackTrace();

                logger.info("PhotoInfo.xml not found");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                logger.info("An unexpected error occured");
            }


            // Old photos are cleared and all photo tabs removed before new pages are created.
            PhotoPagePanel.clearPhotos(false);
            logger.info("About to clear phototabbedpanes");

            photoTabbedPane.removeAll();
            logger.info("Number of tabs after removing all is " + photoTabbedPane.getTabCount());

            //Start with at least 10 tabs of photo pages, four photos to a page
            int photoPages = 0;
            // Pages needed is the photo count divided by four, rounded up, and at least 10 tabs
            // are made. Example: 13 photos need 4 pages, which gives 10 tabs; 45 photos need 12
            // pages and get 12 tabs.
            if(loadedPhotos.size()%4!=0)
            {
                photoPages = loadedPhotos.size()/4 + 1;
            }
            else
            {
                photoPages = loadedPhotos.size()/4;
            }
            int defaultPhotoPageCount = 10;
            int tabsToCreate = 0;
            if(photoPages < defaultPhotoPageCount)
            {
                tabsToCreate = defaultPhotoPageCount;
            }
            else
            {
                tabsToCreate = photoPages;
            }

            for (int i = 0; i < tabsToCreate; i++)
            {
                photoTabbedPane.addTab(Localizer.translate("Photos", Localizer.STYLE_PLAIN) + " " + (i+1), null, new PhotoPagePanel(), Localizer.translate("Photos", Localizer.STYLE_PLAIN) + " " + (i+1));
                logger.info("Adding tab Photos " + (i + 1));
            }
            logger.info("Number of tabs after adding all tabs is " + photoTabbedPane.getTabCount());

            // The last tab has no component and is labelled "Add Page".
            photoTabbedPane.addTab(Localizer.translate("Add_Page", Localizer.STYLE_PLAIN), null, null, Localizer.translate("Add_Page", Localizer.STYLE_PLAIN));

            logger.info("Number photo pages:" + photoPages);

            loadedPhotos.iterator();
            int currentPhoto = 0;
            int loadedPhotoCount = loadedPhotos.size();
            // Photos fill slots 1 to 4 of each page in saved order, so the last page may be partly
            // filled.
            for (int j = 0; j < photoPages; j++)
            {
                logger.info("i:" + j);
                PhotoPagePanel currentPage = PhotoPagePanel.getPhotoPagePanel(j);
                //Fill the four photo slots of this page

                if (currentPhoto < loadedPhotoCount)
                {
                    currentPage.photoSlot1.restorePhoto(loadedPhotos.get(currentPhoto));
                    currentPhoto++;

                }
                if (currentPhoto < loadedPhotoCount)
                {
                    currentPage.photoSlot2.restorePhoto(loadedPhotos.get(currentPhoto));
                    currentPhoto++;

                }
                if (currentPhoto < loadedPhotoCount)
                {
                    currentPage.photoSlot3.restorePhoto(loadedPhotos.get(currentPhoto));
                    currentPhoto++;

                }
                if (currentPhoto < loadedPhotoCount)
                {
                    currentPage.photoSlot4.restorePhoto(loadedPhotos.get(currentPhoto));
                    currentPhoto++;
                }

            }


            // loadTemplate removed the menus after the fourth, so the help menu is appended again.
            menuBar.add(Main.frame.createHelpMenu());

            return;
        }



    }



    /**
     * Method is used to close the Program
     * Invokes onWindowClosing method
     * @param evt Action generated by pressing Exit menu item
     */
    final void closeWindow(ActionEvent evt)
    {
        // Takes the same path as the window's close button, including the save prompt.
        this.onWindowClosing((WindowEvent) null);
    }





    public JMenu createHelpMenu()
    {
        // The menu's text is set to the translated "About" after its three items (contact, news,
        // about) are added.
        JMenu menu = new JMenu("Help");
        JMenuItem menuItem = null;
        menuItem = new JMenuItem(Localizer.translate("Contact", Localizer.STYLE_PLAIN));
        menuItem.addActionListener(new OpenHelpDeskListener(this));
        menuItem.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));
        menu.add(menuItem);
        menuItem = new JMenuItem(Localizer.translate("News", Localizer.STYLE_PLAIN));
        menuItem.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));
        menuItem.addActionListener(new ShowWebBrowserListener(this));
        menu.add(menuItem);

        menuItem = new JMenuItem(Localizer.translate("About", Localizer.STYLE_PLAIN));
        menuItem.setName("About");
        menuItem.addActionListener(new AboutListener(this));
        menuItem.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));

        menu.add(menuItem);
        menu.setText(Localizer.translate("About", Localizer.STYLE_PLAIN));
        menu.setName("About");

        return menu;
    }




    final void openTemplate(ActionEvent evt)
    {


        // Open (0) with a list selection loads that template from ./Data. clientFile is cleared so
        // the next save asks for a name, registries and client fields are reset, and
        // loadConfigFiles unzips and reads the template because openedSavedClient is false.
        // Without a selection an error is shown; Cancel and closing do nothing.
        Object[] options =
        {
            "Open", "Cancel"
        };
        TemplatePanel templatePanel = new TemplatePanel(true);
        int n = JOptionPane.showOptionDialog(this,
                          templatePanel,
                          "Select A Template",
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.PLAIN_MESSAGE,
                          null,
                          options,
                          options[0]);


        switch (n)
        {
            case 0:

                clientFile = null;
                if (templatePanel.templateList.getSelectedIndex() != -1)
                {
                    File templateFile = new File("./Data/" + templatePanel.templateList.getSelectedValue().toString());
                    // The absolute path becomes defaultTemplatePath, which loadConfigFiles unzips
                    // and saveConfigFiles writes to.
                    defaultTemplatePath = templateFile.getAbsolutePath();

                    String templateName = templatePanel.getTemplateName();

                    // An empty template name falls back to the file name in the title.
                    if (templateName.length() == 0)
                    {
                        templateName = templateFile.getName();
                    }

                    titlePrefix = "Home Inspector Pro - Template: " + templateName + " - ";
                    cardLayout.show(cardPanel, "3");
                    super.setTitle(titlePrefix + "Client Information");
                    DamagePanel.allPanels.clear();
                    CommentSelectionPanel.allPanels.clear();
                    RatingCheckPanel.instances.clear();

                    clientInfoPanel.resetFields();
                    clientInfoPanel.invalidate();
                    clientInfoPanel.validate();
                    clientInfoPanel.updateUI();


                    ArrayList damagePanelInfo = new ArrayList();
                    ArrayList selectionPanelInfo = new ArrayList();
                    ArrayList<PhotoInfo> loadedPhotos = new ArrayList<PhotoInfo>();
                    active = true; //an inspection is open, so saving is allowed

                    openedSavedClient = false;



                    loadConfigFiles();
                }
                else
                {
                    JOptionPane.showMessageDialog(this, "No template was selected!", "Error", JOptionPane.ERROR_MESSAGE);

                }


                break;

            case 1: //cancel

                break;
        }

    }



    final void saveTemplateAction(ActionEvent evt)
    {
        // saveTemplate asks for a name and writes TabbedPanes.tpl. Only when it returns true does
        // saveConfigFiles write the other parts and zip them into the path that saveTemplate
        // chose. The appliance count is printed around both steps.
        System.out.println("Num Appliance pre-savetemplate: " + com.solberex.ApplianceBox.getApplianceInfos().size());
        boolean saved = saveTemplate(true);
        System.out.println("Num Appliance after-savetemplate: " + com.solberex.ApplianceBox.getApplianceInfos().size());

        if (saved)
        {
            saveConfigFiles();
            System.out.println("Num Appliance after savexml: " + com.solberex.ApplianceBox.getApplianceInfos().size());
        }

    }




    final void showPrintSettings(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Section Colors & Print Order");
        //Custom button text
        Object[] options =
        {
            "Close"
        };

        // The dialog is parented to Main.frame. The chosen value is read after the modal dialog
        // closes, and null means it was closed without a button.
        JOptionPane opt1 = new JOptionPane(new SectionSettingsPanel(),
                                          JOptionPane.PLAIN_MESSAGE, //message type
                                          JOptionPane.DEFAULT_OPTION, //option type
                                          null,
                                          options,
                                          options[0]); //default
        JDialog dialog = opt1.createDialog(Main.frame, Localizer.translate("Print_Settings", Localizer.STYLE_PLAIN));

        dialog.pack();

        dialog.setVisible(true);

        Object selectedValue = opt1.getValue();
        if (selectedValue == null)
        {
            //no option selected so we do nothing

        }
    }



    final void doNothingTwo(ActionEvent evt)
    {
    }





    /*
     * Method is used to handle a menu action
     * sets appropriate card panel and updates title of frame
     * @param evt ActionEvent indicates that a menu item
     * has been pressed
     */
    public void handleMenuAction(ActionEvent evt)
    {
        // Shows the card whose key is the clicked item's name, then sets the title from the item's
        // text with HTML tags removed; for example, "<html>Address Book</html>" gives "Address
        // Book".
        cardLayout.show(cardPanel, ((JMenuItem) evt.getSource()).getName());
        System.out.println("JMenu name in handlemenu for: " + ((JMenuItem) evt.getSource()).getText() + " is " + ((JMenuItem) evt.getSource()).getName());
        String name = ((JMenuItem) evt.getSource()).getText();
        String helpTopicName = "overview"; //default help topic

        //Set helptopicname to correct page
        if (name.equals("Add/Review Photos"))
        {
            helpTopicName = "adding_a_photo";
        }
        else if (name.equals("Address Book"))
        {
            helpTopicName = "address_book_overview";
        }
        else if (name.equals("Menu Tree"))
        {
            helpTopicName = "template_overview";
        }

        super.setTitle(titlePrefix + ((JMenuItem) evt.getSource()).getText().replaceAll("<[^>]*>", ""));

    }


    final void editTemplate(ActionEvent evt)
    {
        // Escape is unbound and the window's close button ignored, so the editor closes only
        // through Done; the dialog and option pane are handed to a close listener. After the modal
        // dialog returns, the menu bar is rebuilt from the edited menus.
        super.setTitle(titlePrefix + Localizer.translate("Edit_Template", Localizer.STYLE_PLAIN));
        //Custom button text
        final Object[] options =
        {
            Localizer.translate("Done", Localizer.STYLE_PLAIN)
        };
        reportPrinter = new MenuEditorPanel();
        reportPrinter.setSize(790, 475);
        reportPrinter.setMinimumSize(new Dimension(790, 475));
        reportPrinter.setPreferredSize(new Dimension(790, 475));
        reportPrinter.setVisible(true);

        JOptionPane opt1 = new JOptionPane(reportPrinter,
                                          JOptionPane.PLAIN_MESSAGE, //message type
                                          JOptionPane.DEFAULT_OPTION, //option type
                                          null,
                                          options,
                                          "Done");
        InputMap im = opt1.getInputMap(JOptionPane.WHEN_IN_FOCUSED_WINDOW);
        im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
        JDialog dialog = new JDialog(Main.frame, Localizer.translate("Edit_Template", Localizer.STYLE_PLAIN), true);
        opt1.addPropertyChangeListener(new DialogCloseListener(this, dialog, opt1));
        dialog.setContentPane(opt1);

        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.pack();
        dialog.setLocationRelativeTo(Main.frame);
        dialog.setVisible(true);

        String newString = (String) opt1.getValue();

        reportPrinter.updateMainMenuBar();

    }


	final void printReport(ActionEvent e) {
		// Print settings are shown first when the template asks for them. selectReportFile writes
		// the PDF, and the file is then opened. An IOException from opening is reported as the PDF
		// viewer not being installed; any other exception is reported as the viewer being open
		// already.
		if (templateInfo.getShowPrintOptionsWhenGenerating()) {
			Object[] option = { "Close" };

			JOptionPane.showOptionDialog(this,
					new SectionSettingsPanel(), "Print Settings",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.PLAIN_MESSAGE, null, option, option[0]);
		}
		File au = selectReportFile();
		System.out.println(au);
		if (au != null) {
			try {
				FileOpener.openFile(au, false);
			} catch (IOException ex) {
				ex.printStackTrace();
				JOptionPane
						.showMessageDialog(
								obnolin.MainFrame.this,
								"Acrobat not installed, please install Acrobat and try printing again",
								"Acrobat Not Installed",
								JOptionPane.ERROR_MESSAGE);
				logger.info(ex.getMessage());
			} catch (Exception ea) {
				JOptionPane.showMessageDialog(MainFrame.this,
						"Acrobat is already open, please close Acrobat and try printing again",
						"Acrobat Open", JOptionPane.ERROR_MESSAGE);
				ea.printStackTrace();
			}
		}
	}


	final void showReportSettings(ActionEvent e) {
		// Header background and border colours are kept before the dialog. Cancel (1) restores
		// only those two, so other changes made in the panel stay; closing the window (-1) keeps
		// everything.
		super.setTitle(titlePrefix
				+ Localizer.translate("Report_Settings", Localizer.STYLE_PLAIN));

		Object[] option = { "OK", "Cancel" };

		templateInfo.getHeaderFontColor();
		Color headerBackgroundColor = templateInfo.getHeaderBackgroundColor();
		Color borderColor = templateInfo.getBorderColor();

		int selectedSettings = JOptionPane.showOptionDialog(this,
				new ReportStylePanel(),
				Localizer.translate("Report_Settings", Localizer.STYLE_PLAIN),
				JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
				option, option[0]);

		if (selectedSettings == 1) {// cancel
			templateInfo.setHeaderBackgroundColor(headerBackgroundColor);
			templateInfo.setBorderColor(borderColor);
		}

		System.out.println("After report settings, Report Titlestyle: "
				+ templateInfo.getReportTitleFont().getFontStyle());
	}


	final boolean saveInspection(ActionEvent e) {
		// Saves the inspection as an .hzf archive and returns true only when the zip was written.
		// Client info becomes the visible card. The dialog opens in the folder of the current
		// file, or in ./Client Data, with the current name prefilled.
		cardLayout.show(cardPanel, clientInfoItem.getName());

		if (!new File("Client Data").exists()) {
			System.out.println("Client Data doesn't exist, create it!");
			new File("Client Data").mkdirs();
		}
		File parentFile = new File("./Client Data");
		System.out.println("parentFile parent: " + parentFile.getName());

		JFileDialog filedialog = new JFileDialog();
		filedialog
				.setSelectionMode(JFileDialog.SelectionMode.SINGLE_SELECTION);
		filedialog.setDialogType(JFileDialog.DialogType.SAVE_DIALOG_TYPE);
		filedialog.setExtensionFilters(new String[] { "*.hzf" },
				new String[] { "Client Files" }, 0);
		if (clientFile != null) {
			if (clientFile.exists()) {
				System.out.println("hzf exists");
				filedialog.setParentDirectory(clientFile.getParent());
			} else {
				System.out.println("pdf was saved, hzf doesn't exist");
				filedialog.setParentDirectory(parentFile.getAbsolutePath());
			}
			System.out.println("pdf/hzf was saved, setting selected filename to " + clientFile.getName());
			filedialog.setSelectedFileName(clientFile.getName());
		} else {
			System.out.println("Nothing has been saved yet! : " + parentFile.getAbsolutePath());
			filedialog.setParentDirectory(parentFile.getAbsolutePath());
		}
		System.out.println("Parent Folder: " + filedialog.getParentDirectory() + " " + new File(filedialog.getParentDirectory()).exists());

		filedialog.show(this);
		// A cancelled dialog returns false without changing anything.
		if (filedialog.getSelectedFileName() == null) {
			System.out.println("Cancel was clicked. After running, parent directory is: " + filedialog.getParentDirectory());
			return false;
		} else {
			System.out.println("After running, parent directory is: " + filedialog.getParentDirectory());
			File file = new File(filedialog.getParentDirectory() + File.separator + filedialog.getSelectedFileName());
			if (file != null && !file.getName().equals("")) {
				int index = file.getName().indexOf(":");
				// Names with a double space, colon, ampersand, apostrophe or # are refused with a
				// message, checked in that order, and the save returns false.
				if (file.getName().indexOf("  ") != -1) {
					JOptionPane
							.showMessageDialog(
									obnolin.MainFrame.this,
									"File name cannot contain a double space due to a problem with Acrobat. Please remove the double space.",
									"Invalid File Name",
									JOptionPane.ERROR_MESSAGE);
					return false;
				} else if (index != -1) {
					JOptionPane.showMessageDialog(this,
							"File name cannot contain a :", "Invalid File Name",
							JOptionPane.ERROR_MESSAGE);
					return false;
				} else if (file.getName().indexOf("&") != -1) {
					JOptionPane.showMessageDialog(this,
							"File name cannot contain a &", "Invalid File Name",
							JOptionPane.ERROR_MESSAGE);
					return false;
				} else if (file.getName().indexOf("'") != -1) {
					JOptionPane.showMessageDialog(this,
							"File name cannot contain a '", "Invalid File Name",
							JOptionPane.ERROR_MESSAGE);
					return false;
				} else if (file.getName().indexOf("#") != -1) {
					JOptionPane.showMessageDialog(obnolin.MainFrame.this,
							"File name cannot contain a #", "Invalid File Name",
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
				// ".hzf" is appended when it is missing from the path; for example, "Smith"
				// becomes "Smith.hzf".
				if (file.toString().lastIndexOf(".hzf") == -1) {
					file = new File(file + ".hzf");
				}
				// Overwrite confirmation is asked only when the target exists and differs from the
				// current file. Answering No (1) returns false, while closing the prompt (-1)
				// continues.
				if (file.exists()) {
					System.out.println("FILE EXISTS!");
					if (clientFile == null){
						// Placeholder so that the equals test below works when nothing was saved
						// before.
						clientFile = new File("");
					}
					System.out.println("Previous Saved Name: " + clientFile.getAbsolutePath());
					System.out.println("New Saved Name: " + file.getAbsolutePath());
					if (!clientFile.equals(file)) {
						if (JOptionPane
								.showConfirmDialog(
										this,
										"<html>The inspection file <b>"
												+ file.getName()
												+ "</b> already exists,"
												+ " are you SURE you want to replace it with the inspection you're currently working on?</html>",
										"Are you sure?",
										JOptionPane.YES_NO_OPTION) == 1) {
							return false;
						}
					}
				}
				System.out.println("FileName: " + file);

				// The current file and title are updated before any part is written, so they
				// already name the new file if the zip later fails.
				clientFile = file;
				titlePrefix = "Home Inspector Pro - Inspection File: "
						+ file.getName() + " - ";

				Calendar beforeTemplate = new GregorianCalendar();
				logger.info("Before saving template time is:"
						+ beforeTemplate.get(Calendar.MINUTE) + ":"
						+ beforeTemplate.get(Calendar.SECOND));

				// With ask false, only the second block of saveTemplate runs, rewriting
				// TabbedPanes.tpl from templateInfo.
				saveTemplate(false);

				Calendar afterTemplate = new GregorianCalendar();
				logger.info("After saving template time is:"
						+ afterTemplate.get(Calendar.MINUTE) + ":"
						+ afterTemplate.get(Calendar.SECOND));

				logger.info("# of saved photos:" + PhotoPagePanel.loadedPhotos.size());

				for (int i = 0; i < PhotoPagePanel.loadedPhotos.size(); i++) {
					logger.info(((File) PhotoPagePanel.loadedPhotos.get(i)).getName());
				}

				ArrayList damagePanelInfoList = new ArrayList();
				ArrayList selectionPanelInfoList = new ArrayList();
				ClientInfo clientInfo = null;
				logger.info(DamagePanel.allPanels.size() + " damage panels----"
						+ DamagePanel.allPanels.toString());
				// One info object per damage panel, in registry order, written to
				// DamagePanels.xml, which openClient reads back by name.
				for (int i = 0; i < DamagePanel.allPanels.size(); i++) {
					damagePanelInfoList
							.add(((DamagePanel) DamagePanel.allPanels
									.get(i)).getDamagePanelInfo());
				}

				Calendar afterDamagePanels = new GregorianCalendar();
				logger.info("After getting all damagePanelInfo time is:"
						+ afterDamagePanels.get(Calendar.MINUTE) + ":"
						+ afterDamagePanels.get(Calendar.SECOND));

				File dp = new File(Main.tempDirectory
						+ "/DamagePanels.xml");
				// Each part written to the temp directory is marked for deletion at exit.
				dp.deleteOnExit();
				XMLEncoder encoder = null;
				try {
					encoder = new XMLEncoder(new BufferedOutputStream(
							new FileOutputStream(dp)));
					encoder.writeObject(damagePanelInfoList);
					encoder.close();
				} catch (FileNotFoundException e1) {
					logger.info("File not found. Error: ");
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					logger.info("Error Saving: " + dp);
				}

				Calendar afterSavingDamagePanels = new GregorianCalendar();
				logger.info("After saving damagePanelInfo time is:"
						+ afterSavingDamagePanels.get(Calendar.MINUTE) + ":"
						+ afterSavingDamagePanels.get(Calendar.SECOND));

				// Selection panels are saved the same way, to SelectionPanels.xml.
				for (int i = 0; i < CommentSelectionPanel.allPanels.size(); i++) {
					selectionPanelInfoList.add(
									((CommentSelectionPanel) CommentSelectionPanel.allPanels
											.get(i)).toSelectionInfo());
				}

				Calendar afterSelectionPanels = new GregorianCalendar();
				logger.info("After getting selectionPanelInfo time is:"
						+ afterSelectionPanels.get(Calendar.MINUTE) + ":"
						+ afterSelectionPanels.get(Calendar.SECOND));

				File sp = new File(Main.tempDirectory
						+ "/SelectionPanels.xml");
				sp.deleteOnExit();
				try {
					encoder = new XMLEncoder(new BufferedOutputStream(
							new FileOutputStream(sp)));
					encoder.writeObject(selectionPanelInfoList);
					encoder.close();
				} catch (FileNotFoundException e1) {
					logger.info("File not found. Error: ");
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					logger.info("Error Saving: " + sp);
				}

				Calendar afterSavingSelectionPanels = new GregorianCalendar();
				logger.info("After saving selectionPanelInfo time is:"
						+ afterSavingSelectionPanels.get(Calendar.MINUTE) + ":"
						+ afterSavingSelectionPanels.get(Calendar.SECOND));

				// Arguments follow ClientInfo's constructor order: names, addresses, state,
				// contact fields, fee, date in milliseconds, time, weather, age, size, other info,
				// agent, then the scale.
				clientInfo = new ClientInfo(
						ClientInfoPanel.clientFirstNameField.getText(),
						ClientInfoPanel.clientLastNameField.getText(),
						ClientInfoPanel.client2FirstNameField.getText(),
						ClientInfoPanel.client2LastNameField.getText(),
						ClientInfoPanel.addressField.getText(),
						ClientInfoPanel.address2Field.getText(),
						ClientInfoPanel.cityField.getText(),
						ClientInfoPanel.suburbField.getText(),
						(String) ClientInfoPanel.stateComboBox.getSelectedItem(),
						ClientInfoPanel.postalCodeField.getText(),
						ClientInfoPanel.homePhoneField.getText(),
						ClientInfoPanel.homeFaxField.getText(),
						ClientInfoPanel.clientEmailField.getText(),
						ClientInfoPanel.inspectionFeeField.getText(),
						ClientInfoPanel.inspectionDateChooser.getDate()
								.getTimeInMillis(),
						ClientInfoPanel.inspectionTimeField.getText(),
						ClientInfoPanel.weatherField.getText(),
						ClientInfoPanel.ageField.getText(),
						ClientInfoPanel.sqftField.getText(),
						ClientInfoPanel.otherInfoField.getText(),
						(String) ClientInfoPanel.agentComboBox.getSelectedItem(), defaultScale);
				// The lines down to the client info file only print the current time and the
				// chosen date.
				Date date = new Date();
				System.out.println("Date Right Now: " + date.toString());
				JCalendarCombo calendarNow = new JCalendarCombo();
				Calendar calendarNow2 = Calendar.getInstance();
				calendarNow2.setTime(new Date());
				calendarNow.setSelectedDate(calendarNow2.get(Calendar.YEAR)
						, calendarNow2.get(Calendar.MONTH)+1, calendarNow2.get(Calendar.DAY_OF_MONTH));
				System.out.println("Current time from new JCalendarCombo: " + calendarNow.getDate().getTime().toString());

				date.setTime(ClientInfoPanel.inspectionDateChooser.getDate().getTimeInMillis());
				System.out.println("JCalendarCombo Date: ");
				System.out.println("Inspection Time: " + ClientInfoPanel.inspectionDateChooser.getDate().getTimeInMillis() + " actual mil time: " + calendarNow2.getTime().getTime());

				// Client details go to ClientInfo.xml, which openClient reads back into the
				// fields.
				File ci = new File(Main.tempDirectory + "/ClientInfo.xml");
				ci.deleteOnExit();
				encoder = null;
				try {
					encoder = new XMLEncoder(new BufferedOutputStream(
							new FileOutputStream(ci)));
					encoder.writeObject(clientInfo);
					encoder.close();
				} catch (FileNotFoundException e1) {
					logger.info("File not found. Error: ");
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					logger.info("Error Saving: " + ci);
				}

				Calendar afterClientInfo = new GregorianCalendar();
				logger.info("After getting & saving clientInfo time is:"
						+ afterClientInfo.get(Calendar.MINUTE) + ":"
						+ afterClientInfo.get(Calendar.SECOND));

				// Earthquake values are written on every save, taken from the handler's current
				// state.
				File ei = new File(Main.tempDirectory
						+ "/EarthquakeInfo.xml");
				ei.deleteOnExit();
				encoder = null;
				try {
					encoder = new XMLEncoder(new BufferedOutputStream(
							new FileOutputStream(ei)));
					encoder.writeObject(EarthquakeInfoHandler.getEarthquakeInfo());
					encoder.close();
				} catch (FileNotFoundException e1) {
					logger.info("File not found. Error: ");
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					logger.info("Error Saving: " + ei);
				}

				Calendar afterEarthquake = new GregorianCalendar();
				logger.info("After saving earthquakeInfo time is:"
						+ afterEarthquake.get(Calendar.MINUTE) + ":"
						+ afterEarthquake.get(Calendar.SECOND));

				// Archive contents: the client signature if present, inserts, appliances, photo
				// info, photo files loaded and reviewed, the template at tabbedPanesPath, then the
				// client info, damage, selection and earthquake files. zipFiles drops duplicates
				// and skips missing files.
				ArrayList filesToZip = new ArrayList();

				// The client signature is archived only when its image exists in the temp
				// directory.
				File clientSignatureFile = new File(Main.tempDirectory
						+ "/" + "ClientInspectionSignature.png");
				if ((clientSignatureFile != null)
						&& (clientSignatureFile.exists())) {
					filesToZip.add(clientSignatureFile);
				}

				System.out.println("About to save Inserts");
				// Inserts are listed for the archive before they are written, so a failed write
				// still leaves the entry listed, and zipFiles skips it if the file is absent.
				File insertFile = new File(Main.tempDirectory
						+ "/Inserts.xml");
				insertFile.deleteOnExit();
				filesToZip.add(insertFile);
				encoder = null;
				try {
					encoder = new XMLEncoder(new BufferedOutputStream(
							new FileOutputStream(insertFile)));
					encoder.writeObject(Insert.getInserts());
					encoder.close();
				} catch (FileNotFoundException e1) {
					logger.info("Insert File not found. Error: ");
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					logger.info("Error Saving: " + insertFile);
				}

				System.out.println("About to save Appliances for SolbeRex");
				// Appliance selections are saved so that openClient can restore them.
				File applianceFile = new File(Main.tempDirectory
						+ "/Appliances.xml");
				applianceFile.deleteOnExit();
				filesToZip.add(applianceFile);
				encoder = null;
				try {
					encoder = new XMLEncoder(new BufferedOutputStream(
							new FileOutputStream(applianceFile)));
					encoder.writeObject(ApplianceBox.getApplianceInfos());
					encoder.close();
				} catch (FileNotFoundException e1) {
					logger.info("Appliance File not found. Error: ");
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					logger.info("Error Saving: " + applianceFile);
				}

				// The photo list records file names and flags; the image files themselves are
				// added separately below.
				File pi = new File(Main.tempDirectory + "/PhotoInfo.xml");
				pi.deleteOnExit();
				filesToZip.add(pi);
				encoder = null;
				try {
					encoder = new XMLEncoder(new BufferedOutputStream(
							new FileOutputStream(pi)));
					encoder.writeObject(PhotoPanel2.photoInfoList);
					encoder.close();
				} catch (FileNotFoundException e1) {
					logger.info("File not found. Error: ");
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					logger.info("Error Saving: " + pi);
				}

				Calendar afterPhotoInfo = new GregorianCalendar();
				logger.info("After saving photoInfo time is:"
						+ afterPhotoInfo.get(Calendar.MINUTE) + ":"
						+ afterPhotoInfo.get(Calendar.SECOND));

				// Photo files from both lists go into the archive under their base names.
				filesToZip.addAll(PhotoPagePanel.loadedPhotos);
				filesToZip.addAll(PhotoPagePanel.reviewedPhotos);

				// The template file lets a reopened inspection rebuild its sections.
				filesToZip.add(new File(tabbedPanesPath));

				filesToZip.add(ci);
				filesToZip.add(dp);
				filesToZip.add(sp);
				filesToZip.add(ei);

				// A failed zip leaves this message as the only sign; the temp files are kept.
				if (!zipFiles(filesToZip, file)) {
					JOptionPane.showMessageDialog(this,
							"The inspection could not be saved to " + file.getName(),
							"Error Saving Inspection", JOptionPane.ERROR_MESSAGE);
					return false;
				}

				Calendar afterZip = new GregorianCalendar();
				logger.info("After saving zip file time is:"
						+ afterZip.get(Calendar.MINUTE) + ":"
						+ afterZip.get(Calendar.SECOND));

				return true;
			} else {
				JOptionPane.showMessageDialog(this,
						"File name cannot be blank", "Invalid File name",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
	}


	/** Returns false when the zip could not be written. */
	public boolean zipFiles(ArrayList files, File destination) {
		// Writes each existing file as an entry named by its base name only, copying in 1 KB
		// blocks. The list is de-duplicated through a HashSet, and the caller's list is replaced
		// in place, losing its order. Two different files with the same base name make
		// putNextEntry throw a ZipException, which is an IOException, so the output is closed and
		// false is returned.
		byte[] buf = new byte[1024];
		FileOutputStream fileOut = null;

		try {
			fileOut = new FileOutputStream(destination);
			ZipOutputStream out = new ZipOutputStream(fileOut);

			HashSet noDupes = new HashSet(files);
			files.clear();
			files.addAll(noDupes);

			for (int i = 0; i < files.size(); i++) {
				File currentFile = (File) files.get(i);
				if (currentFile.exists()) {
					FileInputStream in = new FileInputStream(currentFile);

					out.putNextEntry(new ZipEntry(currentFile.getName()));
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
					out.closeEntry();
					in.close();
				} else {
					// A missing file is skipped with a message rather than failing the archive.
					System.out
							.println("ERROR: FILE TO BE ZIPPED DID NOT EXIST!! "
									+ currentFile.getName());
				}
			}

			// Closing the zip stream writes the central directory and closes the file.
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			return false;
		}
		return true;
	}


	public void unzipFile(File source, String destinationDirectory) {
		// Extracts each entry into destinationDirectory and marks each file for deletion at exit.
		// Entries whose canonical path falls outside the directory are skipped. When the
		// destination is the temp directory, a .tpl entry becomes tabbedPanesPath and a .hlf entry
		// is added to the reviewed photo list. Any exception stops the extraction with a printed
		// stack trace, keeping the files already written.
		int BUFFER = 2048;
		System.out.println("Unzipping: " + source);
		try {
			BufferedOutputStream dest = null;

			ZipEntry entry;
			ZipInputStream zipfile = new ZipInputStream(new FileInputStream(
					source));
			// The trailing separator makes the prefix test exact: root "/tmp/a/" does not accept
			// "/tmp/ab/x", and a name such as "../x" resolves outside the root and is skipped.
			String destinationRoot = new File(destinationDirectory).getCanonicalPath() + File.separator;
			while ((entry = zipfile.getNextEntry()) != null) {
				logger.info("Extracting: " + entry);
				// skip entries whose names would place them outside the destination directory
				if (!new File(destinationDirectory + "/" + entry.getName()).getCanonicalPath().startsWith(destinationRoot)) {
					continue;
				}
				// Only extraction into the temp directory changes program state; imports into
				// other folders leave these values alone.
				if (entry.getName().endsWith(".tpl") && destinationDirectory.equals(Main.tempDirectory)) {
					logger.info("Template is: " + entry.getName());
					tabbedPanesPath = destinationDirectory + "/" + entry.getName();
				}

				if (entry.getName().endsWith(".hlf") && destinationDirectory.equals(Main.tempDirectory)) {
					PhotoPagePanel.reviewedPhotos.add(new File(destinationDirectory
							+ "/" + entry.getName()));
				}

				int count;
				byte data[] = new byte[BUFFER];
				File unzippedFile = new File(destinationDirectory + "/" + entry.getName());
				unzippedFile.deleteOnExit();
				FileOutputStream fos = new FileOutputStream(unzippedFile);
				dest = new BufferedOutputStream(fos, BUFFER);
				// Copies in 2 KB blocks until the entry ends.
				while ((count = zipfile.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
			zipfile.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	public void unzipToDefaultDir(File zipFile) {
		unzipFile(zipFile, Main.tempDirectory);
	}


    private void writeReport(String pathName, int bookMarkCounter) {

        // Builds the PDF at pathName: stationery checks, cover page, optional Texas pages,
        // documents, sections, end photos, earthquake table, signatures and summary, then page
        // reordering. bookMarkCounter is stored in counter2 as the pass number. A missing
        // stationery file stops the method before the output file is opened.
        changed = false;
        int i, j;
        int pageNum = 1;
        counter2 = bookMarkCounter;
        // Letter page size.
        Document document = new Document(PageSize.LETTER);
        if (!templateInfo.getCoverStationeryPath().equals("")) {
            if (!new File(templateInfo.getCoverStationeryPath()).exists()) {
                JOptionPane.showMessageDialog(this,
                        "The PDF you selected for your cover page stationery has been moved or deleted. Please go to Report Settings->Stationery and remove the stationery or reselect the PDF you'd like to use.",
                        "Cover Page Stationery Missing.",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        if (!templateInfo.getOtherStationeryPath().equals("")) {
            if (!new File(templateInfo.getOtherStationeryPath()).exists()) {
                JOptionPane.showMessageDialog(this,
                        "The PDF you selected for your your other (non cover) page stationery has been moved or deleted. Please go to Report Settings->Stationery and remove the stationery or reselect the PDF you'd like to use.",
                        "Cover Page Stationery Missing.",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        try {
            // Opening the writer creates or truncates the file, so a PDF held open elsewhere
            // usually fails here and is reported by the catch blocks at the end.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pathName));
            // With encryption on, 128-bit encryption is set with no user password and an owner
            // password and permission flags fixed in code.
            if (templateInfo.getPdfEncryption()) 
            writer.setEncryption(null, "abracadabra!@#$".getBytes(), 2068, PdfWriter.STANDARD_ENCRYPTION_128);
            // Linear page mode keeps one parent in the page tree, which reorderPages at the end
            // needs.
            writer.setLinearPageMode();
            // The viewer opens with the outline shown, listing the invisible chapter titles added
            // below.
            writer.setViewerPreferences(PdfWriter.PageModeUseOutlines);
            writer.setStrictImageSequence(true);

            // The page decorator draws headers and stationery; writeReport sets its colours and
            // font for each section.
            PageDecorator header = new PageDecorator();
            writer.setPageEvent(header);

            // Margins are left, right, top and bottom in points. Header layout 0 takes a 60 point
            // top margin; other layouts take 48.
            if (templateInfo.reportHeaderLayout == 0) {
                System.out.println("Margins 1: 36,36,60,36");
                document.setMargins(36, 36, 60, 36);
            } else {
                System.out.println("Margins 2: 36,36,48,36");
                document.setMargins(36, 36, 48, 36);
            }

            document.open();
            // Cover stationery is applied before any cover content.
            header.useStationery(writer, templateInfo.getCoverStationeryPath());

            // Summary columns: page label 18%, item title 20%, serious text 62%.
            float width[] = {0.18f, 0.20f, 0.62f};
            summaryTable = new PdfPTable(width);

            PdfPTable coverTable = new PdfPTable(1);
            coverTable.setWidthPercentage(100f);
            coverTable.getDefaultCell().setBorderWidth(0);

            FontFactory.getFont(FontFactory.TIMES_ROMAN, 1f, Font.NORMAL, Color.WHITE);

            // Invisible text makes an outline entry titled "Cover Page" without printing it;
            // chapter 0 has no visible number and forces no new page.
            Chunk chunk2 = new Chunk("Cover Page");
            chunk2.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0.0f, new Color(0, 255, 0));

            Chapter chapterCover = new Chapter(new Paragraph(chunk2), 0);
            chapterCover.setTriggerNewPage(false);
            chapterCover.setNumberDepth(0);
            document.add(chapterCover);

            coverTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            String fileName;
            // A PNG logo is used when present, otherwise a JPG of the same name; when neither
            // exists, five blank lines fill the top.
            File file = new File("./Data/CompanyLogo.png");
            if (file.exists()) {
                fileName = "./Data/CompanyLogo.png";
                
            } else {
                fileName = "./Data/CompanyLogo.jpg";
            
            }
            file = new File(fileName);
            PdfPCell logoCell = new PdfPCell();
            if (file.exists()) {
                Image logoImage = Image.getInstance((String) file.getAbsolutePath());
                logoImage.setAlignment(templateInfo.getLogoAlignment());
                // Both dimensions are scaled by the same factor; for example, 550 by 220 becomes
                // about 360 by 144 points.
                float fit = (float) .6545454;
                logoImage.scaleAbsolute(logoImage.getWidth() * fit, logoImage.getHeight() * fit);
                logoCell = new PdfPCell(logoImage);
                logoCell.setBorder(Rectangle.NO_BORDER);
                logoCell.setHorizontalAlignment(templateInfo.getLogoAlignment());
               
                logoCell.setVerticalAlignment(Element.ALIGN_BOTTOM);

               
                // Placed at the top, the logo is padded by 15 points when the company name prints
                // and 5 more with a cover title, so both together give 20.
                if (templateInfo.printLogoAtBottom == false) {
                    int topSpace = 0;
                    if (templateInfo.getPrintCompanyNameOnCover()) {
                        topSpace = 15;
                    }
                    if (!templateInfo.coverTitle.equals("")) {
                        topSpace += 5;
                    }
                    
                    logoCell.setPaddingTop(topSpace);
                    coverTable.addCell(logoCell);
                    coverTable.addCell("\n");
                }

            } else {
                coverTable.addCell("\n\n\n\n\n");
            }
            // The first slot of the first photo page is the cover photo, scaled to fit 350 by 350.
            // Its cell is 300 points high for shorter images and 350 otherwise, with two blank
            // lines first when the logo goes at the bottom.
            if (PhotoPagePanel.getPhotoPagePanel(0).photoSlot1.photoFile != null) {
                Image img = Image.getInstance((String) PhotoPagePanel.getPhotoPagePanel(0).photoSlot1.photoFile.getAbsolutePath());
               
                img.setAlignment(Image.ALIGN_CENTER);
                img.scaleToFit(350f, 350f);
                img.setBorder(Image.BOX);
                  img.setBorderWidth(templateInfo.getPhotoCoverBorderSize());
                img.setBorderColor(templateInfo.getPhotoCoverBorderColor());
                System.out.println("Scaled Height "+img.getScaledHeight());
                PdfPCell imageCell = new PdfPCell(img);
                if (img.getScaledHeight() < 300) {
                    imageCell.setFixedHeight(300f);
                } else {
                    if (templateInfo.printLogoAtBottom == true) {
                        //what adds space
                        coverTable.addCell(new Paragraph("\n\n"));
                    }
                    imageCell.setFixedHeight(350f);
                    
                }
                imageCell.setBorderWidth(0);
                imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);

                imageCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
               
                coverTable.addCell(imageCell);
            }
            Font font = templateInfo.getCoverFont().getITextFont();
            Paragraph coverParagraph = new Paragraph("", font);
            // Address line by country. New Zealand lists address, address 2, suburb, city, postal
            // code. The United States lists address, address 2, city, state, then the postal code
            // after a space. Other countries put the city before the suburb. Empty parts are left
            // out along with their commas.
            if (companyInfo.getCountry().equals("New Zealand")) {
                coverParagraph.add(
                        //adding a new line to display client info different from the prepared by info.
                        (ClientInfoPanel.addressField.getText() + (ClientInfoPanel.address2Field.getText().length() > 0 ? ", " + ClientInfoPanel.address2Field.getText() : "")
                        + (ClientInfoPanel.suburbField.getText().length() > 0 ? ", " + ClientInfoPanel.suburbField.getText() : "")
                        + (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() : "")
                        + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? ", " + ClientInfoPanel.postalCodeField.getText() : "") + "\n\n"));
            } else if (companyInfo.getCountry().equals("United States")) {
                coverParagraph.add(
                        //adding a new line to display client info different from the prepared by info.
                        (ClientInfoPanel.addressField.getText()
                        + (ClientInfoPanel.address2Field.getText().length() > 0 ? ", " + ClientInfoPanel.address2Field.getText() : "")
                        + (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() + "" : "")
                        + (((String) ClientInfoPanel.stateComboBox.getSelectedItem()).length() > 0 ? ", " + ((String) ClientInfoPanel.stateComboBox.getSelectedItem()) : "")
                        + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? " " + ClientInfoPanel.postalCodeField.getText() + "\n" : "\n")));
            } else {
                coverParagraph.add(
                        //adding a new line to display client info different from the prepared by info.
                        (ClientInfoPanel.addressField.getText() + (ClientInfoPanel.address2Field.getText().length() > 0 ? ", " + ClientInfoPanel.address2Field.getText() : "")
                        + (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() : "")
                        + (ClientInfoPanel.suburbField.getText().length() > 0 ? ", " + ClientInfoPanel.suburbField.getText() : "")
                        + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? ", " + ClientInfoPanel.postalCodeField.getText() : "") + "\n\n"));
                
            }

            

            // Then come the client names, a second client joined with "&", the agent when one is
            // selected and the template prints agents, and then date, time, age, size, weather and
            // other information, each only when filled.
            coverParagraph.add(Localizer.translate("Inspection_Prepared", Localizer.STYLE_PLAIN) + ": "
                    + ClientInfoPanel.clientFirstNameField.getText() + " "
                    + ClientInfoPanel.clientLastNameField.getText());

            //If name of the second client is filled in, display it after the first one.
            coverParagraph.add(ClientInfoPanel.client2FirstNameField.getText().length() > 0 ? " & " + ClientInfoPanel.client2FirstNameField.getText() + " " + ClientInfoPanel.client2LastNameField.getText() : "");

            
            if(templateInfo.printAgentInfo==true)
            coverParagraph.add(ClientInfoPanel.agentComboBox.getSelectedIndex() > -1 ? "\n" + Localizer.translate("Agent", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.agentComboBox.getSelectedItem().toString() + "\n" : "");

            coverParagraph.add(ClientInfoPanel.inspectionDateChooser.getSelectedDate().length() > 0 ? "\n " + Localizer.translate("Inspection_Date", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.inspectionDateChooser.getSelectedDate() : "");
            coverParagraph.add(ClientInfoPanel.inspectionTimeField.getText().length() > 0 ? " " + Localizer.translate("Time", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.inspectionTimeField.getText() : "");

           
            //If age or size are filled in, then will show up on the print out.
            coverParagraph.add(ClientInfoPanel.ageField.getText().length() > 0 ? "\n " + Localizer.translate("Age", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.ageField.getText() : "");

            coverParagraph.add(ClientInfoPanel.sqftField.getText().length() > 0 ? " " + Localizer.translate("Size", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.sqftField.getText() : "");

          
            coverParagraph.add(ClientInfoPanel.weatherField.getText().length() > 0 ? "\n " + Localizer.translate("Weather", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.weatherField.getText() : "");

           
            coverParagraph.add(ClientInfoPanel.otherInfoField.getText().length() > 0 ? "\n" + ClientInfoPanel.otherInfoField.getText() + "\n" : "");

            
            // The inspector block comes from the company panel: name, license number, address when
            // a city is set, phone, fax, email and website.
            coverParagraph.add("\n\n" + Localizer.translate("Inspector", Localizer.STYLE_PLAIN) + ": " + AddressBookPanel.inspectorNameField.getText() + "\n");
            
            coverParagraph.add(AddressBookPanel.licenseNumberField.getText().length() > 0 ? AddressBookPanel.licenseNumberField.getText() + "\n" : "");

                        
            // The company address prints only when its city is filled; the United States uses the
            // state list, other countries the province field.
            if (addressBookPanel.cityField.getText().length() > 0) {
            if (companyInfo.getCountry().equals("United States")) {
                    coverParagraph.add(((addressBookPanel.addressField.getText().length() > 0 ? addressBookPanel.addressField.getText() + ", " : "") 
                        + (addressBookPanel.address2Field.getText().length() > 0 ? addressBookPanel.address2Field.getText() + ", " : "")
                        + (addressBookPanel.cityField.getText().length() > 0 ? addressBookPanel.cityField.getText() + ", " : "") 
                        + (addressBookPanel.stateComboBox.getSelectedItem()==null?"":(String)addressBookPanel.stateComboBox.getSelectedItem() + " ")
                        + (addressBookPanel.postalCodeField.getText()) + "\n"));
            } else {
                   coverParagraph.add(((addressBookPanel.addressField.getText().length() > 0 ? addressBookPanel.addressField.getText() + ", " : "") 
                        + (addressBookPanel.address2Field.getText().length() > 0 ? addressBookPanel.address2Field.getText() + ", " : "")
                        + (addressBookPanel.cityField.getText().length() > 0 ? addressBookPanel.cityField.getText() + ", " : "") 
                        + (addressBookPanel.provinceField.getText() + " ")
                        + (addressBookPanel.postalCodeField.getText()) + "\n"));
               
            }
            }

            // Phone and fax share one line when both are filled.
            coverParagraph.add(addressBookPanel.phoneField.getText().length() > 0 ? "Phone: " + addressBookPanel.phoneField.getText() + "  " : "");
            coverParagraph.add(addressBookPanel.faxField.getText().length() > 0 ? "Fax: " + addressBookPanel.faxField.getText() + "\n" : "");
            
            coverParagraph.add(addressBookPanel.emailField.getText().length() > 0 ? "\nEmail: " + addressBookPanel.emailField.getText() + "\n" : "");
            coverParagraph.add(addressBookPanel.websiteField.getText().length() > 0 ? addressBookPanel.websiteField.getText() + "\n" : "");

            coverParagraph.setAlignment(Element.ALIGN_CENTER);
            coverTable.addCell(coverParagraph);

            // With the logo at the bottom, the logo cell built above follows the cover text; file
            // still points at the logo file here.
            if (file.exists()) {
                if(templateInfo.printLogoAtBottom == true)
                coverTable.addCell(logoCell);
            }
            document.add(coverTable);
            // The footer is drawn under the page content at a fixed position: x is the left margin
            // minus 16, y is its first row height plus 30, and the width is the text width plus
            // 34. On letter paper with 36 point margins that gives x 20 and width 574.
            PdfPTable footer = footerFactory.getFooterTable();
            
            PdfContentByte content = writer.getDirectContentUnder();
            // write the table to the pdf
            content.saveState();
            footer.setWidthPercentage(100f);
            footer.getDefaultCell().setBorderWidth(10f);
            footer.setTotalWidth(document.right() - document.left() + 34);
            
            footer.writeSelectedRows(0, -1, document.left() - 16, footer.getRowHeight(0) + 30, content);
            System.out.println("Footer table height: "+(int)footer.getTotalHeight()+" "+(int)footer.getRowHeight(0)+" "+(int)footer.getHeaderHeight());
            // clean up the stuff we used
            content.restoreState();
            
            // After the cover, later pages use the other stationery, and changed becomes true.
            document.newPage();
            
            header.useStationery(writer, templateInfo.getOtherStationeryPath());
            changed = true;

            // The Texas option adds a title block, a client, property and inspector form, and the
            // disclosure text before the sections.
            if (templateInfo.texasCoverPage == true) {

                PdfPTable texasTable = new PdfPTable(1);
                texasTable.setWidthPercentage(100f);
                texasTable.getDefaultCell().setBorderWidth(0);
                texasTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                // The second alignment call replaces the first, so default cells are justified.
                texasTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_JUSTIFIED);

                Font font6 = new Font();
                font6.setSize(8);
                Font normal2 = FontFactory.getFont(FontFactory.TIMES_ROMAN, 10, Font.NORMAL, Color.BLACK);
                Font font5 = new Font();
                font5.setSize(18);
                font5.setStyle(Font.BOLD);
                Paragraph title = new Paragraph("PROPERTY INSPECTION REPORT", font5);
                title.setAlignment(Element.ALIGN_CENTER);

                PdfPCell titleCell = new PdfPCell(title);
                titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                titleCell.setBorderWidth(0);
                titleCell.setBorderWidthBottom(1);

                // Two-column form, 20% label and 80% value, with 12 point rows holding small
                // captions under each underlined value.
                PdfPTable irp1Table = new PdfPTable(new float[]{.20f, .80f});
                irp1Table.getDefaultCell().setBorderWidth(0);

                PdfPCell preparedForCellLabel = new PdfPCell(new Paragraph("Prepared For:"));
                preparedForCellLabel.setBorderWidth(0);

                PdfPCell preparedForCellValue = new PdfPCell(new Paragraph(ClientInfoPanel.clientFirstNameField.getText() + " " + ClientInfoPanel.clientLastNameField.getText()));
                preparedForCellValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                preparedForCellValue.setBorderWidth(0);
                preparedForCellValue.setBorderWidthBottom(1);

                PdfPCell cellEmpty1 = new PdfPCell();
                cellEmpty1.setFixedHeight(12f);
                cellEmpty1.setBorderWidth(0);

                PdfPCell clientConcerningLabelCell = new PdfPCell(new Paragraph("(Name of Client)", font6));
                clientConcerningLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                clientConcerningLabelCell.setBorderWidth(0);
                clientConcerningLabelCell.setFixedHeight(12f);

                PdfPCell clientConcerningCellLabel = new PdfPCell(new Paragraph("Concerning:"));
                clientConcerningCellLabel.setBorderWidth(0);

                PdfPCell clientConcerningCellValue = new PdfPCell(new Paragraph((ClientInfoPanel.addressField.getText().length() > 0 ? ClientInfoPanel.addressField.getText() + ", " : "")
                        + (ClientInfoPanel.address2Field.getText().length() > 0 ? ClientInfoPanel.address2Field.getText() + "\n" : "")
                         + (ClientInfoPanel.cityField.getText().length() > 0 ? (ClientInfoPanel.cityField.getText() + " "): "")
                 + (((String) ClientInfoPanel.stateComboBox.getSelectedItem()).length() > 0 ? ((String) ClientInfoPanel.stateComboBox.getSelectedItem()) : "") 
                         + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? ", " + ClientInfoPanel.postalCodeField.getText() : "")));

                clientConcerningCellValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                clientConcerningCellValue.setBorderWidth(0);
                clientConcerningCellValue.setBorderWidthBottom(1);

                PdfPCell clientConcerningLabelCell2 = new PdfPCell(new Paragraph("(Address or Other Identification of Inspected Property)", font6));
                clientConcerningLabelCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                clientConcerningLabelCell2.setFixedHeight(12f);
                clientConcerningLabelCell2.setBorderWidth(0);

                PdfPCell clientConcerningCellLabel2 = new PdfPCell(new Paragraph("By:"));
                clientConcerningCellLabel2.setBorderWidth(0);

                // Inspector name with license number and the inspection date share a row split
                // 70/30, with captions below in the same proportions.
                PdfPTable irp1LicenseTable = new PdfPTable(new float[]{.70f, .30f});
                irp1LicenseTable.getDefaultCell().setBorderWidth(0);
                PdfPCell licenseCellValue = new PdfPCell(new Paragraph(AddressBookPanel.inspectorNameField.getText() + ", " + AddressBookPanel.licenseNumberField.getText()));
                licenseCellValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                licenseCellValue.setBorderWidth(0);
                licenseCellValue.setBorderWidthBottom(1);
                PdfPCell datePerformed = new PdfPCell(new Paragraph(ClientInfoPanel.inspectionDateChooser.getSelectedDate()));
                datePerformed.setHorizontalAlignment(Element.ALIGN_CENTER);
                datePerformed.setBorderWidth(0);
                datePerformed.setBorderWidthBottom(1);

                irp1LicenseTable.addCell(licenseCellValue);
                irp1LicenseTable.addCell(datePerformed);

                PdfPTable labelTable = new PdfPTable(new float[]{.70f, .30f});
                labelTable.getDefaultCell().setBorderWidth(0);
                PdfPCell nameCell = new PdfPCell(new Paragraph("(Name and License Number of Inspector)", font6));
                nameCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                nameCell.setBorderWidth(0);
                PdfPCell dateCell = new PdfPCell(new Paragraph("(Date)", font6));
                dateCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                dateCell.setBorderWidth(0);
                labelTable.addCell(nameCell);
                labelTable.addCell(dateCell);

                //add cells to the irp1 table.
                irp1Table.addCell(preparedForCellLabel);
                irp1Table.addCell(preparedForCellValue);
                irp1Table.addCell(cellEmpty1);
                irp1Table.addCell(clientConcerningLabelCell);
                irp1Table.addCell(clientConcerningCellLabel);
                irp1Table.addCell(clientConcerningCellValue);
                irp1Table.addCell(cellEmpty1);
                irp1Table.addCell(clientConcerningLabelCell2);
                irp1Table.addCell(clientConcerningCellLabel2);
                irp1Table.addCell(irp1LicenseTable);
                irp1Table.addCell(cellEmpty1);
                irp1Table.addCell(labelTable);

                //create information text paragraphs
                Paragraph purposeTitle = new Paragraph("PURPOSE, LIMITATIONS AND INSPECTOR / CLIENT RESPONSIBILITIES\n", normal2);
                purposeTitle.setAlignment(Element.ALIGN_CENTER);

                Paragraph purposeParagraph;
                Paragraph evaluationsParagraph;
                Paragraph promulgatedCellConcerningCellValue;
                Paragraph hazardsListings;
                Paragraph hazardsNotes;
                // Inspection years after 2013 select the newer wording, with a hazard list and
                // notes; earlier years use the older text and leave those two empty. The year is
                // parsed from the date chooser's text.
                if (Integer.parseInt(ClientInfoPanel.inspectionDateChooser.getSelectedYear()) > 2013) {
                    purposeParagraph = new Paragraph("This property inspection report may include an inspection agreement (contract), addenda, "
                            + "and other information related to property conditions. " +
                            "If any item or comment is unclear, you should ask the inspector to clarify the findings. " +
                            "It is important that you carefully read ALL of this information.\n\n" +
                            "This inspection is subject to the rules (\"Rules\") of the Texas Real Estate Commission (\"TREC\"), " +
                            "which can be found at www.trec.texas.gov.\n\n" +
                            "The TREC Standards of Practice (Sections 535.227-535.233 of the Rules) are the minimum standards for " +
                            "inspections by TREC licensed inspectors. An inspection addresses only those components and conditions that " +
                            "are present, visible, and accessible at the time of the inspection. While there may be other parts, " +
                            "components or systems present, only those items specifically noted as being inspected were inspected." +
                            " The inspector is NOT required to turn on decommissioned equipment, systems, utility services " +
                            "or apply an open flame or light a pilot to operate any appliance. The inspector is NOT required to " +
                            "climb over obstacles, move furnishings or stored items. The inspection report may address issues that " +
                            "are code-based or may refer to a particular code; however, this is NOT a code compliance inspection " +
                            "and does NOT verify compliance with manufacturer\u2019s installation instructions. The inspection does NOT imply " +
                            "insurability or warrantability of the structure or its components. Although some safety issues " +
                            "may be addressed in this report, this inspection is NOT a safety/code inspection, " +
                            "and the inspector is NOT required to identify all potential hazards.\n\n" +
                            "In this report, the inspector shall indicate, by checking the appropriate boxes on the form, " +
                            "whether each item was inspected, not inspected, not present or deficient and " +
                            "explain the findings in the corresponding section in the body of the report form. " +
                            "The inspector must check the Deficient (D) box if a condition exists " +
                            "that adversely and materially affects the performance of a system or component " +
                            "or constitutes a hazard to life, limb or property as specified by the TREC Standards of Practice. " +
                            "General deficiencies include inoperability, material distress, water penetration, damage, " +
                            "deterioration, missing components, and unsuitable installation. Comments may be provided by the " +
                            "inspector whether or not an item is deemed deficient. The inspector is not required to prioritize " +
                            "or emphasize the importance of one deficiency over another.\n\n" +
                            "Some items reported may be considered life-safety upgrades to the property. For more information, " +
                            "refer to Texas Real Estate Consumer Notice Concerning Recognized Hazards or Deficiencies below.\n\n" +
                            "THIS PROPERTY INSPECTION IS NOT A TECHNICALLY EXHAUSTIVE INSPECTION OF THE STRUCTURE, " +
                            "SYSTEMS OR COMPONENTS. The inspection may not reveal all deficiencies. A real estate inspection " +
                            "helps to reduce some of the risk involved in purchasing a home, but it cannot eliminate these risks, " +
                            "nor can the inspection anticipate future events or changes in performance due to changes in use or " +
                            "occupancy. It is recommended that you obtain as much information as is available about this property, " +
                            "including any seller\u2019s disclosures, previous inspection reports, engineering reports, building/remodeling permits, " +
                            "and reports performed for or by relocation companies, municipal inspection departments, lenders, " +
                            "insurers, and appraisers. You should also attempt to determine whether repairs, renovation, " +
                            "remodeling, additions, or other such activities have taken place at this property. " +
                            "It is not the inspector\u2019s responsibility to confirm that information obtained from these sources is complete " +
                            "or accurate or that this inspection is consistent with the opinions expressed in previous or future reports.\n\n" +
                            "ITEMS IDENTIFIED IN THE REPORT DO NOT OBLIGATE ANY PARTY TO MAKE REPAIRS OR TAKE OTHER ACTIONS, " +
                            "NOR IS THE PURCHASER REQUIRED TO REQUEST THAT THE SELLER TAKE ANY ACTION. When a deficiency is " +
                            "reported, it is the client\u2019s responsibility to obtain further evaluations and/or cost estimates from " +
                            "qualified service professionals. Any such follow-up should take place prior to the expiration of any " +
                            "time limitations such as option periods.\n\n",
                            normal2);

                    evaluationsParagraph = new Paragraph("Evaluations by qualified tradesmen may lead to the discovery of additional deficiencies which " +
                            "may involve additional repair costs. Failure to address deficiencies or comments noted in this report may " +
                            "lead to further damage of the structure or systems and add to the original repair costs. The " +
                            "inspector is not required to provide follow-up services to verify that proper repairs have been made.\n\n" +
                            "Property conditions change with time and use. For example, mechanical devices can fail at any time, plumbing " +
                            "gaskets and seals may crack if the appliance or plumbing fixture is not used often, roof leaks can occur " +
                            "at any time regardless of the apparent condition of the roof, and the performance of the structure and " +
                            "the systems may change due to changes in use or occupancy, effects of weather, etc. These changes or " +
                            "repairs made to the structure after the inspection may render information contained herein obsolete or invalid. " +
                            "This report is provided for the specific benefit of the client named above and " +
                            "is based on observations at the time of the inspection. If you did not hire the inspector " +
                            "yourself, reliance on this report may provide incomplete or outdated information. " +
                            "Repairs, professional opinions or additional inspection reports may affect the meaning " +
                            "of the information in this report. It is recommended that you hire a licensed inspector to " +
                            "perform an inspection to meet your specific needs and to provide you with current information " +
                            "concerning this property.\n\n" +
                            "TEXAS REAL ESTATE CONSUMER NOTICE CONCERNING HAZARDS OR DEFICIENCIES\n\n" +
                            "Each year, Texans sustain property damage and are injured by accidents in the home. " +
                            "While some accidents may not be avoidable, many other accidents, injuries, and deaths " +
                            "may be avoided through the identification and repair of certain hazardous conditions. " +
                            "Examples of such hazards include:\n",
                            normal2);
                    promulgatedCellConcerningCellValue = new Paragraph("Promulgated by the Texas Real Estate Commission (TREC)  P.O. Box 12188, Austin, TX 78711-2188          (512) 936-3000 (http://www.trec.texas.gov).",
                            normal2);

                    hazardsListings = new Paragraph("\u2022 malfunctioning, improperly installed, or missing ground fault circuit protection (GFCI) devices for electrical receptacles " +
                            "in garages, bathrooms, kitchens, and exterior areas;\n" +
                            "\u2022 malfunctioning arc fault protection (AFCI) devices;\n" +
                            "\u2022 ordinary glass in locations where modern construction techniques call for safety glass;\n" +
                            "\u2022 malfunctioning or lack of fire safety features such as smoke alarms, fire-rated doors in certain locations," +
                            " and functional emergency escape and rescue openings in bedrooms;\n" +
                            "\u2022 malfunctioning carbon monoxide alarms;\n" +
                            "\u2022 excessive spacing between balusters on stairways and porches;\n" +
                            "\u2022 improperly installed appliances;\n" +
                            "\u2022 improperly installed or defective safety devices; and\n" +
                            "\u2022 lack of electrical bonding and grounding.\n\n",
                            normal2);

                    hazardsNotes = new Paragraph("To ensure that consumers are informed of hazards such as these, the Texas Real Estate Commission (TREC) has" +
                            " adopted Standards of Practice requiring licensed inspectors to report these conditions as \u201cDeficient\u201d" +
                            " when performing an inspection for a buyer or seller, if they can be reasonably determined.\n\n" +
                            "These conditions may not have violated building codes or common practices at the time of the " +
                            "construction of the home, or they may have been \u201cgrandfathered\u201d because they were present prior to the " +
                            "adoption of codes prohibiting such conditions. While the TREC Standards of Practice do not require " +
                            "inspectors to perform a code compliance inspection, TREC considers the potential for injury or property " +
                            "loss from the hazards addressed in the Standards of Practice to be significant enough to warrant " +
                            "this notice.\n\n" +
                            "Contract forms developed by TREC for use by its real estate licensees also inform the buyer of the right " +
                            "to have the home inspected and can provide an option clause permitting the buyer to terminate the " +
                            "contract within a specified time. Neither the Standards of Practice nor the TREC contract forms require " +
                            "a seller to remedy conditions revealed by an inspection. The decision to correct a hazard or any " +
                            "deficiency identified in an inspection report is left to the parties to the contract for the sale or " +
                            "purchase of the home.\n\n",
                            normal2);
                    hazardsListings.setIndentationLeft(50f);
                    hazardsListings.setLeading(12);
                    purposeParagraph.setLeading(12);
                    evaluationsParagraph.setLeading(12);
                    hazardsNotes.setLeading(12);
                } else {
                    purposeParagraph = new Paragraph("\nThis property inspection report may include an inspection agreement (contract), addenda, "
                            + "and other information related to property conditions. " +
                            "If any item or comment is unclear, you should ask the inspector to clarify the findings. " +
                            "It is important that you carefully read ALL of this information.\n\n" +
                            "This inspection is subject to the rules (\u201cRules\u201d) of the Texas Real Estate Commission (\u201cTREC\u201d), " +
                            "which can be found at www.trec.state.tx.us.\n\n" +
                            "The TREC Standards of Practice (Sections 535.227-535.233 of the Rules) are the minimum standards for " +
                            "inspections by TREC-licensed inspectors. An inspection addresses only those components and conditions " +
                            "that are present, visible, and accessible at the time of the inspection. While there may be other parts, " +
                            "components or systems present, only those items specifically noted as being inspected were inspected. " +
                            "The inspector is not required to move furnishings or stored items. The inspection report may address issues " +
                            "that are code-based or may refer to a particular code; however, this is NOT a code compliance inspection " +
                            "and does NOT verify compliance with manufacturer\u2019s installation instructions. The inspection does NOT imply " +
                            "insurability or warrantability of the structure or its components. Although some safety issues " +
                            "may be addressed in this report, this inspection is NOT a safety/code inspection, and the inspector is " +
                            "NOT required to identify all potential hazards.\n\n" +
                            "In this report, the inspector will note which systems and components were Inspected (I), " +
                            "Not Inspected (NI), Not Present (NP), and/or Deficient (D). General deficiencies include inoperability, " +
                            "material distress, water penetration, damage, deterioration, missing parts, and unsuitable installation. " +
                            "Comments may be provided by the inspector whether or not an item is deemed deficient. The inspector is not " +
                            "required to prioritize or emphasize the importance of one deficiency over another.\n\n" +
                            "Some items reported as Deficient may be considered life-safety upgrades to the property. " +
                            "For more information, refer to Texas Real Estate Consumer Notice Concerning Recognized Hazards, form OP-I.\n\n" +
                            "This property inspection is not an exhaustive inspection of the structure, systems, or components. The " +
                            "inspection may not reveal all deficiencies. A real estate inspection helps to reduce some of the risk " +
                            "involved in purchasing a home, but it cannot eliminate these risks, nor can the inspection anticipate " +
                            "future events or changes in performance due to changes in use or occupancy. It is recommended that you " +
                            "obtain as much information as is available about this property, including any seller\u2019s disclosures, " +
                            "previous inspection reports, engineering reports, building/remodeling permits, and reports performed " +
                            "for or by relocation companies, municipal inspection departments, lenders, insurers, and appraisers. " +
                            "You should also attempt to determine whether repairs, renovation, remodeling, additions, or other such " +
                            "activities have taken place at this property. It is not the inspector\u2019s responsibility to confirm that " +
                            "information obtained from these sources is complete or accurate or that this inspection is consistent " +
                            "with the opinions expressed in previous or future reports.\n\n");
                    promulgatedCellConcerningCellValue = new Paragraph("Promulgated by the Texas Real Estate Commission (TREC) P.O. Box 12188, Austin, TX 78711-2188, 1-800-250-8732 or (512) 459-6544 (http://www.trec.state.tx.us).");
                    evaluationsParagraph = new Paragraph("ITEMS IDENTIFIED IN THE REPORT DO NOT OBLIGATE ANY PARTY TO MAKE REPAIRS OR TAKE " +
                            "OTHER ACTIONS, NOR IS THE PURCHASER REQUIRED TO REQUEST THAT THE SELLER TAKE ANY ACTION. When a deficiency " +
                            "is reported, it is the client\u2019s responsibility to obtain further evaluations and/or cost estimates from qualified " +
                            "service professionals. Any such follow-up should take place prior to the expiration of any time limitations such as " +
                            "option periods. Evaluations by qualified tradesmen may lead to the discovery of additional deficiencies which may " +
                            "involve additional repair costs. Failure to address deficiencies or comments noted in this report may lead to " +
                            "further damage of the structure or systems and add to the original repair costs. The inspector is not required " +
                            "to provide follow-up services to verify that proper repairs have been made.\n\n" +
                            "Property conditions change with time and use. For example, mechanical devices can fail at any time, plumbing " +
                            "gaskets and seals may crack if the appliance or plumbing fixture is not used often, roof leaks can occur at " +
                            "any time regardless of the apparent condition of the roof, and the performance of the structure and the systems " +
                            "may change due to changes in use or occupancy, effects of weather, etc. These changes or repairs made to the " +
                            "structure after the inspection may render information contained herein obsolete or invalid. " +
                            "This report is provided for the specific benefit of the client named above and is based on observations at " +
                            "the time of the inspection. If you did not hire the inspector yourself, reliance on this report may provide " +
                            "incomplete or outdated information. Repairs, professional opinions or additional inspection reports may " +
                            "affect the meaning of the information in this report. It is recommended that you hire a licensed inspector to " +
                            "perform an inspection to meet your specific needs and to provide you with current information concerning " +
                            "this property.\n\n");
                    hazardsListings = new Paragraph();
                    hazardsNotes = new Paragraph();
                }
                // A leading of 12 points applies to all four paragraphs in both branches.
                hazardsListings.setLeading(12);

                purposeParagraph.setLeading(12);
                evaluationsParagraph.setLeading(12);
                hazardsNotes.setLeading(12);
                //cell for first paragraph
                PdfPCell information1 = new PdfPCell();
                // The disclosure title and first paragraph share a cell with a top rule; the
                // promulgation line gets its own ruled cell, and the remaining text sits in a cell
                // ruled at the bottom.
                information1.addElement(purposeTitle);
                information1.addElement(purposeParagraph);
                information1.setBorderWidth(0);
                information1.setBorderWidthTop(1);

                //cell for second paragraph
                PdfPCell information2 = new PdfPCell(promulgatedCellConcerningCellValue);
                information2.setBorderWidth(0);
                information2.setBorderWidthTop(1);

                //cell for third paragraph
                PdfPCell information3 = new PdfPCell();
                information3.addElement(evaluationsParagraph);
                information3.addElement(hazardsListings);
                information3.addElement(hazardsNotes);
                information3.setBorderWidth(0);
                information3.setBorderWidthBottom(1);

                //add cells to the main table.
                texasTable.addCell(titleCell);
                texasTable.addCell(irp1Table);
                texasTable.addCell(information1);
                texasTable.addCell(information2);
                texasTable.addCell(information3);

                document.add(texasTable);

                //Begin "Additional Information Provided by Inspector" table.
                PdfPTable additionalInfoTable = new PdfPTable(1);
                additionalInfoTable.setWidthPercentage(100f);
                additionalInfoTable.getDefaultCell().setBorderWidth(0);
                additionalInfoTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                // A centered heading ends the Texas pages.
                Paragraph infoParagraph = new Paragraph("ADDITIONAL INFORMATION PROVIDED BY INSPECTOR");
                infoParagraph.setAlignment(Element.ALIGN_CENTER);

                additionalInfoTable.addCell(infoParagraph);

                document.add(additionalInfoTable);

        //Begin pages after cover page and before summary page.
        System.out.println("Number of Document Locations: " + templateInfo.getDocumentLocations().size());

        // Documents placed before the "In Texas Intro" pane print here, with page numbering
        // starting from the second page while they print.
        ArrayList<String> al = templateInfo.getDocumentFileNamesBeforePaneID("In Texas Intro");

        System.out.println("Looking for documents to print In Texas Intro, there were : " + al.size());
        printing = false;

        if (al.size() > 0) {
            header.numberFromSecondPage = true;
            for (int n = 0; n < al.size(); n++) {
                File dataFile = new File("./Data/Documents/" + al.get(n));
                if (dataFile.exists()) {
                    printing = true;
                    System.out.println("Opening: " + dataFile);
                    DocumentData documentData = new DocumentData();
                    try {

                        XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                        documentData = (DocumentData) decoder.readObject();

                        DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                        System.out.println("Document Name is: " + documentData.getDocumentName());
                        PdfPTable img = tempPanel.getPdfTable();
                        img.setSplitLate(false);
                        img.setWidthPercentage(100);

                       
                        document.add(img);
                        decoder.close();

                    } catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                        System.out.println(dataFile + " not found");


                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("An unexpected error occured");
                    }


                }

            }
                header.numberFromSecondPage = false;


        }

                // Section pages use a 120 point top margin to leave room for the section header;
                // header layout 0 keeps a 36 point bottom margin, other layouts 40.
                if (templateInfo.reportHeaderLayout == 0) {
                    System.out.println("Margins A: 36,36,120,36");
                    document.setMargins(36, 36, 120, 36);
                } else {
                    System.out.println("Margins AA: 36,36,120,40");
                    document.setMargins(36, 36, 120, 40);
                }
                
                document.newPage();
                coverOpen = true;
    }

    //Summary Form - Pane0
    
     //Begin pages after cover page and before summary page.
            System.out.println("Number of Document Locations: " + templateInfo.getDocumentLocations().size());

            // Documents placed before the "Summary" pane print here, each on its own page; the
            // pages they take are measured for the reordering at the end.
            ArrayList<String> al = templateInfo.getDocumentFileNamesBeforePaneID("Summary");

            System.out.println("Looking for documents before Summary, there were : " + al.size());
            printing = false;

            int sumDocStartsAt = writer.getPageNumber();
            int sumDocEndsAt = writer.getPageNumber();

            if (al.size() > 0) {
                header.numberFromSecondPage = true;
                for (int n = 0; n < al.size(); n++) {
                    File dataFile = new File("./Data/Documents/" + al.get(n));
                    if (dataFile.exists()) {
                        printing = true;
                        System.out.println("Opening: " + dataFile);
                        DocumentData documentData = new DocumentData();
                        try {

                            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                            documentData = (DocumentData) decoder.readObject();

                            DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                            System.out.println("Document Name is: " + documentData.getDocumentName());
                            PdfPTable img = tempPanel.getPdfTable();
                            img.setSplitLate(false);
                            img.setWidthPercentage(100);
                            
                            document.add(img);
                            document.newPage();
                            decoder.close();

                        } catch (FileNotFoundException ex) {
                            ex.printStackTrace();
                            System.out.println(dataFile + " not found");


                        } catch (Exception ex) {
                            ex.printStackTrace();
                            System.out.println("An unexpected error occured");
                        }


                    }

                }
                header.numberFromSecondPage = false;
            }

            // Example: documents start on page 2 and the writer reaches page 5 after them, so they
            // end on page 4 and docPageCount is 3. With no documents, sumDocEndsAt is 1, which
            // keeps only the cover ahead of the summary.
            if (printing) {

                sumDocEndsAt = writer.getPageNumber() - 1;
                docPageCount = (sumDocEndsAt - sumDocStartsAt) + 1;
            } else {
                docPageCount = 0;
                sumDocEndsAt = 1;
            }


            System.out.println("Docs after Cover: "+sumDocStartsAt+"-"+sumDocEndsAt+", total: "+ docPageCount + " pages after Cover Page");

          //end Summary Form - Pane0
          
        //Begin the sections.
            this.updateRatingWidths();
            // buildRatingHeader relies on counter, set by updateRatingWidths just before.
            this.buildRatingHeader();
            
            // Counts printed sections only, so the numbering has no gaps for sections left out.
            int userSections = 0;
            Paragraph paragraph;

            for (int x = 0; x < SectionTabs.allPanes.size(); x++) {
                    //the parameter below is whether or not that section will print.
                    if (SectionTabs.getPane(x).getPrintChoice()) {

                        //increment the user added sections so that they'll display in the correct order
                        //printing sections that weren't selected for printing will cause the page order to change.
                        userSections++;

                        // The empty paragraph is the placeholder that follows the title, or sits
                        // beside the rating header when items are indented.
                        paragraph = new Paragraph();

                        // The page decorator takes the section's border, header background and
                        // font for this section's pages.
                        header.borderColor = SectionTabs.getPane(x).getBorderColor();
                        header.headerBackground = SectionTabs.getPane(x).getHeaderBackgroundColor();
                        header.headerFont = SectionTabs.getPane(x).getHeaderFont();
                        
                        // Without the Texas option, documents placed before this pane print first,
                        // each on its own page unless pages run continuously.
                        if (!templateInfo.getTexasCoverPage()) {

                            //Begin pages before Section Pages.
                            ArrayList<String> al2 = templateInfo.getDocumentFileNamesBeforePaneID(SectionTabs.getPane(x).getPaneID());

                            System.out.println("Looking for document before" + SectionTabs.getPane(x).getTabName() + " section, document file name is: " + al2.toArray().toString());

                            if (al2.size() > 0) {
                                for (int n = 0; n < al2.size(); n++) {
                                    File dataFile = new File("./Data/Documents/" + al2.get(n));
                                    if (dataFile.exists()) {
                                        
                                            if (templateInfo.printReportPagesContinuously == false) {
                                                document.newPage();
                                            }
                                        
                                        System.out.println("Opening: " + dataFile);
                                        DocumentData documentData = new DocumentData();
                                        try {

                                            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                                            documentData = (DocumentData) decoder.readObject();

                                            DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                                            paragraph = new Paragraph();
                                            PdfPTable img = tempPanel.getPdfTable();
                                            img.setSplitLate(false);
                                            img.setWidthPercentage(100);
                                            document.add(img);
                                            if (templateInfo.getPrintReportPagesContinuously() == false) {
                                                document.newPage();
                                            }
                                            decoder.close();

                                        } catch (FileNotFoundException ex) {
                                            ex.printStackTrace();
                                            System.out.println(dataFile + " not found");


                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            System.out.println("An unexpected error occured");
                                        }
                                    }
                                }

                            }
                        }
                        // Each section starts on a new page unless the template prints pages
                        // continuously.
                        if (templateInfo.getPrintReportPagesContinuously() == false) {
                            System.out.println("Continuous is false");
                            document.newPage();
                        }

                    
                        // The title is centered, or with the Texas option left aligned and
                        // indented 95 points.
                        Paragraph title = new Paragraph();
                        if (!templateInfo.getTexasCoverPage()) {
                            title.setAlignment(Element.ALIGN_CENTER);
                        } else {
                            title.setAlignment(Element.ALIGN_LEFT);
                            title.setIndentationLeft(95);
                        }
                        title.setSpacingAfter(3f);

                        
                        // With Roman numerals, the title is prefixed by the printed-section count.
                        if (templateInfo.getUseRomanNumerals()) {
                            title.add(new Chunk(RomanNumerals.toRoman(userSections) + ". "+SectionTabs.getPane(x).getTabName(), SectionTabs.getPane(x).getTitleTextFont()));
                        } else {
                            title.add(new Chunk(SectionTabs.getPane(x).getTabName(), SectionTabs.getPane(x).getTitleTextFont()));
                        }


                        // Documents placed on this pane follow the section title. The title is
                        // added as a chapter before the first document, with a blank line first
                        // when pages run continuously.
                        ArrayList<String> al3 = templateInfo.getDocumentFileNamesOnPaneID(SectionTabs.getPane(x).getPaneID());
                        System.out.println("Looking for document before" + SectionTabs.getPane(x).getTabName() + " section, document file name is: " + al3.toArray().toString());

                        //Begin pages on the item pages.
                        if (al3.size() > 0) {
                            for (int n = 0; n < al3.size(); n++) {
                                File dataFile = new File("./Data/Documents/" + al3.get(n));
                                if (dataFile.exists()) {
                                    
                                                
                                                if (templateInfo.printReportPagesContinuously == false) {
                                                    System.out.println("Creating new page 0");
                                                    document.newPage();
                                                }
                                            
                                        
                                    if(n==0){
                                        if (templateInfo.getPrintReportPagesContinuously()) {
                                        document.add(new Paragraph("\n"));
                                    }
                                        
                                    // Chapter number x + 1 gives each section its own outline
                                    // entry, with no visible number and no forced page break.
                                    Chapter chapter = new Chapter(title, x + 1);
                                    chapter.setNumberDepth(0);
                                        chapter.setTriggerNewPage(false);
                                    
                                    document.add(chapter);
                                    }
                                    //start item(s) Pane0
                                    if (!templateInfo.getTexasCoverPage()) {
                                        System.out.println("Opening: " + dataFile);
                                        DocumentData documentData = new DocumentData();
                                        try {

                                            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                                            documentData = (DocumentData) decoder.readObject();

                                            DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                                            System.out.println("Document Name is: " + documentData.getDocumentName());
                                            PdfPTable img = tempPanel.getPdfTable();
                                            img.setSplitLate(false);
                                            img.setWidthPercentage(100);
                                            
                                            document.add(img);
                                            decoder.close();

                                        } catch (FileNotFoundException ex) {
                                            ex.printStackTrace();
                                            System.out.println(dataFile + " not found");


                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            System.out.println("An unexpected error occured");
                                        }


                                    }  //end item(s), Pane0


                                }

                            }
                        }
                        // With no documents on this pane, the title chapter is added here.
                        if (al3.isEmpty()) {
                            if (templateInfo.getPrintReportPagesContinuously()) {
                                document.add(new Paragraph("\n"));
                            }
                            Chapter chapter = new Chapter(title, x + 1);
                            chapter.setNumberDepth(0);
                            chapter.setTriggerNewPage(false);
                            document.add(chapter);

                        }
                        

                        // With indented items and ratings, the rating header sits in the left
                        // column above every item's ratings; otherwise the empty placeholder
                        // paragraph is added. The section's items then follow through
                        // addItemsToDocument.
                        if (templateInfo.getIndentItemDescription() && templateInfo.getShowRatings()) {
                            PdfPTable subTable = new PdfPTable(columnWidths);
                            subTable.getDefaultCell().setBorderWidth(0);
                            subTable.addCell(ratingHeaderTable);
                            subTable.addCell(paragraph);
                            subTable.setWidthPercentage(100);

                            document.add(subTable);
                        } else {
                            paragraph.setAlignment(Element.ALIGN_CENTER);
                            document.add(paragraph);
                        }


                        //add items and comments.
                        //begin item(s)/comment(s),pane0
                        addItemsToDocument(SectionTabs.getPane(x), document, writer);
                        //end item(s)/comment(s), pane0

                        
                        
                        //start a new page after each section unless pages are printed continuously.
                        if (templateInfo.getPrintReportPagesContinuously() == false) {
                            System.out.println("Continuous is false");
                                    
                            // After the last pane with the Texas option, the top margin drops to
                            // 48 for the pages that follow.
                            if (SectionTabs.allPanes.size() - 1 == x && templateInfo.getTexasCoverPage()) {
                                System.out.println("Margins 0A: 36,36,48,36");
                                document.setMargins(36, 36, 48, 36);
                            }
                                    document.newPage();
                        } else if (SectionTabs.allPanes.size() - 1 != x) {

                        }
                        //end newpage code
                    }
                }

                //Begin pages after Section Pages and before Photo Pages.
            header.borderColor = templateInfo.getBorderColor();
            // End pages go back to the template's own header colours and font.
            header.headerBackground = templateInfo.getHeaderBackgroundColor();
            header.headerFont = templateInfo.getHeaderFont();

                int photocount = 0;

                boolean printnow = false;

                // Counts the photos marked to print at the end of the report.
                for (int z=0; z<PhotoPanel2.photoInfoList.size();z++){
                    if (PhotoPanel2.photoInfoList.get(z).getPrintPhotoAtEndOfReport()){
                        printnow = true;
                        photocount++;

                    }
                }

                // End photos use a two-column grid under a "Photos" heading, with 200 point high
                // images and their captions; the last photo of an odd count spans both columns.
                // Example: 5 photos give [1 | 2], [3 | 4], [5].
                if (printnow) {

                    coverOpen = false;


                    if (templateInfo.reportHeaderLayout == 0) {
                        System.out.println("Margins B: 36,36,60,36");
                        document.setMargins(36, 36, 60, 36);
                    } else {
                        System.out.println("Margins C: 36,36,60,40");
                        document.setMargins(36, 36, 60, 40);

                    }
                    document.newPage();

                    PdfPTable photoTable = new PdfPTable(new float[]{.5f, .5f});
                    photoTable.setWidthPercentage(100);
                    photoTable.getDefaultCell().setBorderWidth(0);
                    photoTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                    //headings for PDF
                    PdfPCell headHeadingPhotos = new PdfPCell(new Paragraph(Localizer.translate("Photos", Localizer.STYLE_PLAIN)));
                    headHeadingPhotos.setColspan(2);
                    headHeadingPhotos.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                    //get item name font background color.
                    if (!templateInfo.isItemDescriptionTransparent()) {
                        headHeadingPhotos.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                    }
                    photoTable.addCell(headHeadingPhotos);

                    //cell to add space.
                    photoTable.addCell("  ");
                    photoTable.addCell("  ");

                    int counter = 0;

                    for (i = 0; i < PhotoPanel2.photoInfoList.size(); i++) {
                        logger.info("i:" + i);

                        PhotoInfo info = PhotoPanel2.photoInfoList.get(i);
                        // Entries without a file, or not marked for the end, are skipped before
                        // counter is raised, so counter equals photocount at the last marked
                        // photo.
                        if (info.getFileName() == null || !info.getPrintPhotoAtEndOfReport()) {
                            continue;
                        }
                        counter++;

                        PdfPTable photoImageTable = new PdfPTable(1);
                        photoImageTable.getDefaultCell().setBorderWidth(0);
                        photoImageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                        file = new File(info.getFileName());
                        Image req;

                        req = Image.getInstance(Main.tempDirectory + "/" + file.getName());
                        req.setAlignment(Element.ALIGN_CENTER);
                        req.setBorderColor(templateInfo.getPhotoBorderColor());

                        req.setBorder(Image.BOX);
                        req.setBorderWidth(templateInfo.getPhotoBorderSize());
                        PdfPCell imageCell = new PdfPCell(req, true);
                        imageCell.setBorderWidth(0);
                        imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);

                        imageCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                        imageCell.setFixedHeight(200f);

                        photoImageTable.addCell(imageCell);

                        if (info.getPhotoDescription().length() > 0) {
                            PdfPCell image = new PdfPCell(new Paragraph(new Chunk(info.getPhotoDescription(), templateInfo.getPhotoCaptionFont().getITextFont())));
                            image.setBorder(Rectangle.NO_BORDER);
                            image.setHorizontalAlignment(Element.ALIGN_CENTER);
                            image.setUseDescender(true);
                            image.setPadding(1f);
                            photoImageTable.addCell(image);
                        } else {
                            photoImageTable.addCell("");
                        }


                        PdfPCell imageCellLast = new PdfPCell(photoImageTable);
                        imageCellLast.setBorderWidth(0);
                        if (counter == photocount && photocount % 2 > 0) {
                            imageCellLast.setColspan(2);
                        }

                        photoTable.addCell(imageCellLast);

                    }
                    document.add(photoTable);
                    document.newPage();
                }

                //end photo pages.
                //earthquake code



                int earthquakeFlag = 0;
                // Scans every menu item for the text "Earthquake Report"; the break leaves only
                // the inner loop, but the flag stays set.
                for (i = 0; i < menuBar.getMenuCount(); i++) {
                    for (j = 0; j < menuBar.getMenu(i).getItemCount(); j++) {
                        if (menuBar.getMenu(i).getItem(j) != null) {
                            if (menuBar.getMenu(i).getItem(j).getText().equals("Earthquake Report")) {
                                System.out.println("    Found Earthquake Report!!");
                                earthquakeFlag = 1;
                                break;
                            }

                        }

                    }

                }

                if (earthquakeFlag == 1) {
                    document.add(earthquakePanel.getReportTable());

                }
                //end Code for earthquake report.

                //signatures from Report Settings > Inspector Signature / Client Signature
                String[] signatureFiles = {"./Data/InspectorSignature.png", Main.tempDirectory + "/ClientInspectionSignature.png"};
                // The inspector signature comes from ./Data and the client signature from the temp
                // directory. Each cell holds the image when its file exists, with the label below,
                // and the table prints only if at least one image exists.
                String[] signatureLabels = {"Inspector_Signature", "Client_Signature"};
                PdfPTable signatureTable = new PdfPTable(2);
                signatureTable.setWidthPercentage(100f);
                signatureTable.setSpacingBefore(20f);
                boolean signed = false;
                for (i = 0; i < signatureFiles.length; i++) {
                    PdfPCell signatureCell = new PdfPCell();
                    signatureCell.setBorder(Rectangle.NO_BORDER);
                    if (new File(signatureFiles[i]).exists()) {
                        signatureCell.addElement(Image.getInstance(signatureFiles[i]));
                        signed = true;
                    }
                    signatureCell.addElement(new Paragraph(Localizer.translate(signatureLabels[i], Localizer.STYLE_PLAIN)));
                    signatureTable.addCell(signatureCell);
                }
                if (signed) {
                    document.add(signatureTable);
                }

                //Begin pages after Section Pages and before Summary Page.
                if (templateInfo.reportHeaderLayout == 0) {
                    // Summary pages use a 60 point top margin.
                    System.out.println("Margins D: 36,36,60,36");
                    document.setMargins(36, 36, 60, 36);
                } else {
                    System.out.println("Margins E: 36,36,60,40");
                    document.setMargins(36, 36, 60, 40);
                }

            // The decorator switches to the summary colours and font before the summary page
            // starts.
            header.borderColor = templateInfo.getSummaryBorderColor();
            header.headerBackground = templateInfo.getSummaryBackgroundColor();
            header.headerFont = templateInfo.getSummaryHeaderFont();

            document.newPage();
            coverOpen = false;
            // First page of the summary, needed for the reordering.
            tocStartPage = writer.getPageNumber();

                //begin summary page
                if (templateInfo.getPrintSummary()) {
                    // Visible summary title, plus an invisible chapter that gives the summary an
                    // outline entry.
                    Paragraph p = new Paragraph();
                    p.add(new Chunk(templateInfo.getSummaryTitle(), templateInfo.getSummaryFont().getITextFont()));

                    Chunk chunk = new Chunk(templateInfo.getSummaryTitle());
                    chunk.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0.0f, new Color(0, 255, 0));
                    Chapter chapter = new Chapter(new Paragraph(chunk), 0);
                    chapter.setNumberDepth(0);
                    chapter.setTriggerNewPage(false);
                    p.setAlignment(Element.ALIGN_CENTER);
                    summaryTable.setWidthPercentage(100f);

                    document.add(chapter);
                    document.add(p);
                    //Begin pages on the Summary page.

                    ArrayList<String> al4 = templateInfo.getDocumentFileNamesOnPaneID("Summary");

                    // Documents placed on the Summary pane print before the summary table.
                    System.out.println("Looking for document before summary document file name is: " + al4.toArray().toString());

                    if (al4.size() > 0) {


                        for (int n = 0; n < al4.size(); n++) {
                            File dataFile = new File("./Data/Documents/" + al4.get(n));
                            if (dataFile.exists()) {
                                System.out.println("Opening: " + dataFile);
                                DocumentData documentData = new DocumentData();
                                try {

                                    XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                                    documentData = (DocumentData) decoder.readObject();

                                    DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                                    System.out.println("Document Name is: " + documentData.getDocumentName());
                                    PdfPTable img = tempPanel.getPdfTable();
                                    img.setSplitLate(false);
                                    img.setWidthPercentage(100);
                                    
                                    document.add(img);
                                    decoder.close();

                                } catch (FileNotFoundException ex) {
                                    ex.printStackTrace();
                                    System.out.println(dataFile + " not found");


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    System.out.println("An unexpected error occured");
                                }


                            }
                        }
                    }


                    document.add(summaryTable);

                    System.out.println("Page Number before tocEndPage newpage = " + writer.getPageNumber());
                    // Ends the last summary page so that its number is counted below.
                    document.newPage();
                    System.out.println("Page Number after tocEndPage newPage = " + writer.getPageNumber());

                }

            //math to rearrange summary page.
            tocEndPage = writer.reorderPages(null);
            // Given a null order, reorderPages only returns the page count, so tocEndPage is the
            // last page and summaryPageCount covers tocStartPage through it.
            summaryPageCount = (tocEndPage - tocStartPage) + 1;
            logger.info("Number of summary pages: " + summaryPageCount);

            int totalPageNum = tocEndPage;

            // Builds the new order: the first sumDocEndsAt pages stay in place, then the summary
            // pages, then the remaining pages. Example: 12 pages, sumDocEndsAt 3 and a summary on
            // pages 11 and 12 give 1, 2, 3, 11, 12, 4 through 10. With the summary at the end the
            // order is unchanged.
            int[] arraySize = new int[totalPageNum];
            for (i = 0; i < sumDocEndsAt; i++) {
                arraySize[i] = i + 1;
                System.out.println("PageNum:" + i + "Assigned to:" + (i + 1));
            }
            j = sumDocEndsAt;
            if (!templateInfo.getSummaryAtEnd()) {
                System.out.println("Summary Start Page: " + tocStartPage);
                System.out.println("Summary End Page:" + tocEndPage);
                System.out.println("TotalPages:" + totalPageNum);

                for (i = tocStartPage; i <= tocEndPage; i++) {

                    System.out.println("PageNum: " + j + " assigned to Summary Page " + i);
                    arraySize[j] = i;
                    j++;
                }
                for (i = sumDocEndsAt + 1; i <= totalPageNum - summaryPageCount; i++) {
                    System.out.println("Printing rest of the pages..");
                    System.out.println("PageNum:" + j + "Assigned to:" + i);

                    arraySize[j] = i;
                    j++;
                }
            } else {
                for (i = sumDocEndsAt + 1; i <= totalPageNum; i++) {
                    arraySize[j] = i;
                    j++;
                }
            }

            for (i = 0; i < totalPageNum; i++) {
                System.out.println(arraySize[i] + " ");
            }
            System.out.println("Number of pages:" + totalPageNum);
            System.out.println("arary size:" + arraySize.length);
            System.out.println("Reoarder Pages: " + writer.reorderPages(null));
            System.out.println("Pages: " + writer.getPageNumber());
            // Applies the order; closing the document then writes the file.
            writer.reorderPages(arraySize);
            
            document.close();

        } catch (DocumentException ex) {

            // Document and IO errors show a message about a report that is already open; other
            // exceptions only print.
            logger.info(ex.getMessage());

            JOptionPane.showMessageDialog(this,
                    "There was an error, please make sure that a previous report is not already open",
                    "Error Printing Report",
                    JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();

        } catch (IOException ex) {
            logger.info(ex.getMessage());

            JOptionPane.showMessageDialog(this,
                    "There was an error, please make sure that a previous report is not already open",
                    "Error Printing Report",
                    JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    
    /**
     * Prompts for a PDF file name and writes the report to it.
     */
	final File selectReportFile() {
		// Client info becomes the visible card. The chooser opens in ./Client Reports with the
		// current inspection's name as a .pdf; for example, "Smith.hzf" gives "./Client
		// Reports/Smith.pdf". Once the name passes the same checks as saveInspection, writeReport
		// runs twice, and summaryPageCount from the first pass feeds the page labels of the
		// second. Returns null on cancel or a rejected name; write errors only print, and the file
		// is still returned.
		System.out.println("Switching to client information page");
		cardLayout.show(cardPanel, clientInfoItem.getName());

		EmptyFocusListener focusListener = new EmptyFocusListener(this);

		if (!(new File("Client Reports").exists()))
			(new File("Client Reports")).mkdirs();

		JFileChooser chooser =
				new JFileChooser((new File("./Client Reports")).getAbsolutePath());
		chooser.addFocusListener(focusListener);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.addChoosableFileFilter(new ExtensionFileFilter(new String[] {"pdf"},"PDF Files"));

		if(clientFile!=null) {
			System.out.println("Current FileName: "+clientFile.getAbsolutePath());
			int periodLocation = clientFile.getName().lastIndexOf(".hzf");
			System.out.println("currentClientFileName was not null, period location is: "+periodLocation);
			if (periodLocation!=-1) {
				String fileName = "./Client Reports/"+
					(clientFile.getName()).toString().substring(0, periodLocation)+".pdf";
				System.out.println("Going to prepopulate pdf with: "+fileName);
				chooser.setSelectedFile(new File(fileName));
			} else {
				String fileName = "./Client Reports/"+(clientFile.getName()).toString()+".pdf";
				chooser.setSelectedFile(new File(fileName));
			}
		} else {
			System.out.println("CurrentClientFileName was null");
		}

		File selectedFile;
		// Only CANCEL_OPTION returns null here; other results go on to read the selection.
		if (chooser.showSaveDialog(this) == JFileChooser.CANCEL_OPTION)
			return null;

		selectedFile = chooser.getSelectedFile();

		if (selectedFile == null || selectedFile.getName().equals("")) {
			JOptionPane.showMessageDialog(this, "Invalid File Name",
					"Invalid File Name", JOptionPane.ERROR_MESSAGE);
			return null;
		} else {//Make sure extension is .pdf else add it
			String extension = ".pdf";

			// ".pdf" is appended when the name does not already end with it.
			if (!selectedFile.toString().endsWith(extension))
				selectedFile = new File( selectedFile + extension );

			int colonIndex = selectedFile.getName().indexOf(":");
			int doubleSpaceIndex = selectedFile.getName().indexOf("  ");
			if (colonIndex != -1) {
				JOptionPane.showMessageDialog(this, "File name cannot contain a :",
						"Invalid File Name", JOptionPane.ERROR_MESSAGE);
				return null;
			} else if (doubleSpaceIndex != -1) {
				JOptionPane.showMessageDialog(this, "File name cannot contain a double space due to a problem with Acrobat."+
					" Please remove the double space.",
						"Invalid File Name", JOptionPane.ERROR_MESSAGE);
				return null;
			} else {
				if (selectedFile.getName().indexOf("&") != -1) {
					JOptionPane.showMessageDialog(this, "File name cannot contain a &",
					"Invalid File Name", JOptionPane.ERROR_MESSAGE);
					return null;
				} else if (selectedFile.getName().indexOf("'")!=-1) {
					JOptionPane.showMessageDialog(this, "File name cannot contain a '",
					"Invalid File Name", JOptionPane.ERROR_MESSAGE);
					return null;
				} else if (selectedFile.getName().indexOf("#")!=-1) {
					JOptionPane.showMessageDialog(this, "File name cannot contain a #",
					"Invalid File Name", JOptionPane.ERROR_MESSAGE);
					return null;
				}
			}

			// With no inspection file yet, one is named after the PDF in the same folder; for
			// example, ".../Smith.pdf" gives ".../Smith.hzf".
			if (clientFile == null) {
				int periodLocation = selectedFile.getAbsolutePath().lastIndexOf(".pdf");
				if (periodLocation != -1) {
					clientFile = new File((selectedFile.toString()).substring(0, periodLocation)+".hzf");
					System.out.println("saved client file name: "+clientFile.getAbsolutePath());
				}
		    }

		    // Registers the system font folders so that iText can find template fonts by name.
		    FontFactory.registerDirectories();
			try {
				writeReport(selectedFile.toString(),1);
				writeReport(selectedFile.toString(),2);
			} catch (Exception e1) {
            	System.out.println("Error creating the pdf");
            	e1.printStackTrace();
			}
		}
		return selectedFile;
	}



	/**
	 * Loads the template info from TabbedPanes.tpl in the temp directory
	 */
	public void loadTemplate(boolean setFileName) {
		// With an inspection or template open, every menu after the fourth is removed and the
		// section tabs are detached before the new template is read. The loop removes index 4 once
		// per pass: with 7 menus it runs 3 times and leaves 4.
		int numItems = menuBar.getMenuCount();

		if (active) {
			for (int i = 3; i < (numItems-1); i++)
				menuBar.remove(4);
			SectionTabs.detachAllTabs();
		}

		try {
			// Always reads TabbedPanes.tpl from the temp directory, so callers must unzip the
			// archive there first. On any error, templateInfo keeps its earlier value.
			XMLDecoder decoder = new CheckedXMLDecoder(new BufferedInputStream(
					new FileInputStream(Main.tempDirectory+"/TabbedPanes.tpl")));
			System.out.println("About to call decoder.readObject");
			System.out.println("Done calling decoder.readObject");

			templateInfo = (TemplateInfo)decoder.readObject();
			// The decoded template sets up its own state through openTemplateInfo.
			templateInfo.openTemplateInfo();
		} catch(FileNotFoundException e1) {
			logger.info("File not found. Error loading template: ");
			e1.printStackTrace();
		} catch (IOException e1) {
			logger.info("Error Opening: "+"TabbedPanes");
			e1.printStackTrace();
		} catch (Exception e1) {
			logger.info("Other error occured opening template");
			e1.printStackTrace();
		}
	}

	/**
	 * Loads the XML configuration files
	 */
	public void loadConfigFiles() {

        /****************************************************************************
         * Load template
         * **************************************************************************/
		logger.info("About to unzip templateZipFile");
		// Loads the template archive and its table data. On the first call the saved default
		// template is used when it exists. Unless a saved inspection is open, the template is
		// unzipped into the temp directory. Then come the template itself, the inserts, panel
		// table info matched by full name, the appliances and, when no saved inspection is open,
		// the contract text and agent list; the help menu is appended last.
		System.out.println("OpenedSavedClient: "+openedSavedClient);
		System.out.println("Default Template is: "+companyInfo.getDefaultTemplateName());
		if (firstLoad) {
			if (companyInfo.getDefaultTemplateName().length() > 0 &&
				(new File("./Data/"+companyInfo.getDefaultTemplateName())).exists() ) {
				System.out.println("The default template exists");
				defaultTemplatePath = "./Data/"+companyInfo.getDefaultTemplateName();
			} else {
				System.out.println("The default template does not exist");
				// if the template doesn't exist, 'defaultTemplatePath' will be wrong, correct it
				if (!defaultTemplatePath.equals("./Data/DefaultTemplate.tpz")) {
					// The message appears only when the path had been changed from the default; a
					// missing saved default while the path is already the default stays silent.
					JOptionPane.showMessageDialog(this,
						"The template you selected as the default does not exist. Loading DefaultTemplate.tpz",
						"Error Finding Template", JOptionPane.ERROR_MESSAGE);
					defaultTemplatePath = "./Data/DefaultTemplate.tpz";
					companyInfo.setDefaultTemplateName("DefaultTemplate.tpz");
				}
			}
			firstLoad = false;
		}

        if (!openedSavedClient)
			unzipToDefaultDir(new File(defaultTemplatePath));

		// Load template
		logger.info("About to loadTemplate");
		// Reads the TabbedPanes.tpl extracted just above, or the one left by openClient.
		this.loadTemplate(false);

        /************************
         * Load info from Inserts
         * *************************/
		File insertsFile = new File(Main.tempDirectory+"/Inserts.xml");
        // Inserts are read only when the file exists; null entries are then removed.
        if(insertsFile.exists()) {
			ArrayList<Insert> insertsTableInfo = new ArrayList<Insert>();
	        try {
				XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
						new FileInputStream(insertsFile)));
				insertsTableInfo = (ArrayList<Insert>) decoder.readObject();

				if (insertsTableInfo == null)
					System.out.println("insertsTableInfo is null!");
				else
					Insert.loadInserts(insertsTableInfo);
				decoder.close();
	        } catch(FileNotFoundException e1) {
				e1.printStackTrace();
				System.out.println("Error in loading Inserts from saved file");
			} catch (Exception e1) {
				e1.printStackTrace();
			 	System.out.println("Exception in loading Inserts from saved file");
			}

			for (int p = 0; p < Insert.getInserts().size(); p++) {
	            if(Insert.getInserts().get(p) == null) {
	                System.out.println("Deleting null Insert");
					Insert.deleteInsertAt(p);
				}
			}
		}

        /************************
         * Load info from DamagePanelTables
         * *************************/
        ArrayList<DamagePanelTableInfo> damagePanelTablesInfo = new ArrayList<DamagePanelTableInfo>();
        ArrayList<SelectionPanelTableInfo> selectionPanelTablesInfo = new ArrayList<SelectionPanelTableInfo>();

		try {
			File file = new File(Main.tempDirectory+"/DamagePanelTables.xml");
			XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
								new FileInputStream(file)));

			 damagePanelTablesInfo =
					(ArrayList<DamagePanelTableInfo>) decoder.readObject();
			 decoder.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			logger.info("DamagePanelTablesInfo.xml not found");
		} catch (Exception e1) {
			e1.printStackTrace();
			logger.info("An unexpected error occured");
		}

        /************************
         * Load info from SelectionPanelTables
         * *************************/
		try {
			File file = new File(Main.tempDirectory+"/SelectionPanelTables.xml");
			XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
								new FileInputStream(file)));

			selectionPanelTablesInfo =
					(ArrayList<SelectionPanelTableInfo>) decoder.readObject();
			 decoder.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			logger.info("SelectionPanelTables.xml not found");
		} catch (Exception e1) {
			e1.printStackTrace();
			logger.info("An unexpected error occured");
		}

		// Table infos are keyed by name; a later duplicate replaces an earlier one.
		Hashtable<String, DamagePanelTableInfo> damageTableHash = new Hashtable<String, DamagePanelTableInfo>();
		Hashtable<String, SelectionPanelTableInfo> selectionTableHash = new Hashtable<String, SelectionPanelTableInfo>();

		logger.info("damagePanelTablesInfo.size: "+damagePanelTablesInfo.size());
		logger.info("selectionPanelTablesInfo.size:"+selectionPanelTablesInfo.size());
		for (int i = 0; i < damagePanelTablesInfo.size(); i++) {
			damageTableHash.put(damagePanelTablesInfo.get(i).getName(),
												damagePanelTablesInfo.get(i));
		}
		for (int i = 0; i < selectionPanelTablesInfo.size(); i++) {
			selectionTableHash.put(selectionPanelTablesInfo.get(i).getName(),
												      selectionPanelTablesInfo.get(i));
		}

		//Load Damage Panels with info
		DamagePanel dp;
		for (int i = 0; i < DamagePanel.allPanels.size(); i++) {
			dp = (DamagePanel)(DamagePanel.allPanels.get(i));
			// Full names are refreshed before matching; unmatched panels keep their state and are
			// logged.
			dp.updateFullName();
			if (damageTableHash.containsKey(dp.fullName)) {
				dp.loadTableInfo(damageTableHash.get(dp.fullName));
			}	else {
		            logger.info("Damage Panel not found");
			}
		}
		CommentSelectionPanel csp;
		for (int i = 0; i < CommentSelectionPanel.allPanels.size(); i++) {
			csp = (CommentSelectionPanel)(CommentSelectionPanel.allPanels.get(i));
			csp.updatePanelName();
			if (selectionTableHash.containsKey(csp.fullPanelName)) {
			    logger.info("Selection Panel loading in open client with name "+csp.fullPanelName);
				csp.loadFromTableInfo(selectionTableHash.get(csp.fullPanelName));
			}	else {
		            logger.info("Selection Panel not found");
			}
		}

		/************************
		 * Reload appliance information
		 * *************************/
		if ((new File(Main.tempDirectory+"/Appliances.xml")).exists()) {
			System.out.println("Loading appliances from openconfigxml");
			try {
				XMLDecoder decoder;
                decoder = new XMLDecoder(new BufferedInputStream(
                        new FileInputStream(Main.tempDirectory+"/Appliances.xml")));

                ApplianceBox.restoreSelections((ArrayList)decoder.readObject(), openedSavedClient);
				decoder.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				logger.info("Appliances.xml not found");
			}
		}

		/************************
		 * Load Contract.xml contract text from file
		 * *************************/
		if (!openedSavedClient) { // only open the template version if
			  			  // the saved client does not come with its own
	        try {
	            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
	                    new FileInputStream("./Data/Contract.xml")));
	            // The decoded object is the contract text itself, placed straight into the editor.
	            String pathToContractFile=(String)decoder.readObject();
	            contentPanel.getTextPane().setText(pathToContractFile);
				decoder.close();
	        } catch (FileNotFoundException e1) {
	            e1.printStackTrace();
	            logger.info("Contract.xml not found");
	        }

			/************************
			 * Load Contacts.xml from file
			 * *************************/
	        try {
	            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
	                    new FileInputStream("./Data/Contacts.xml")));
	            // Agents are restored into the contact list card.
	            ArrayList<AgentInfo> t=(ArrayList<AgentInfo>)decoder.readObject();
	            contactList.restoreAgents(t);
				decoder.close();

            } catch (FileNotFoundException e1) {
	            e1.printStackTrace();
	            logger.info("Contacts.xml not found");
	        }
		}
		// Appended after loadTemplate removed the later menus.
		getJMenuBar().add(this.createHelpMenu());

	}


	/**
	 * Saves configuration to .tpz archive in specified location
	 * @see MainFrame#saveTemplate(boolean)
	 */
	private void saveConfigFiles() {

		// Writes the template tables and zips them into defaultTemplatePath: TabbedPanes.tpl
		// (already written by saveTemplate), inserts, damage panel tables, selection panel tables
		// and appliances. The last two are added to the archive list only when written without
		// error; the first two are listed either way, and zipFiles skips files that are missing.
		// Company info is saved before the zip.
		ArrayList<DamagePanelTableInfo> damagePanelTablesInfo =
									new ArrayList<DamagePanelTableInfo>();
		ArrayList<SelectionPanelTableInfo> selectionPanelTablesInfo =
									new ArrayList<SelectionPanelTableInfo>();
		File xmlFile;
        ArrayList<File> xmlFiles = new ArrayList<File>();
		/************************
		 * Save info from TabbedPanes
		 * *************************/
		xmlFiles.add(new File(Main.tempDirectory+"/TabbedPanes.tpl"));

		/************************
		 * Save info from Inserts
		 * *************************/
		System.out.println("About to save Inserts");

		xmlFile = new File(Main.tempDirectory+"/Inserts.xml");
		xmlFiles.add(xmlFile);
	    try {
	    XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(
			new FileOutputStream(xmlFile)));

	    encoder.writeObject(Insert.getInserts());

		encoder.close();
	    } catch(FileNotFoundException e1) {
			logger.info("Insert File not found. Error: ");
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
			logger.info("Error Saving: "+xmlFile);
		}

		///////Handle DamagePanels
		System.out.println("About to save "+DamagePanel.allPanels.size()+
						   " damage panels");
	    logger.info(DamagePanel.allPanels.size()+
									   " damage panels----"+
									   DamagePanel.allPanels.toString());
		DamagePanelTableInfo dpti;
		// One table info per damage panel, in registry order.
		for (int j = 0; j < DamagePanel.allPanels.size(); j++) {
			dpti = ((DamagePanel)(DamagePanel.allPanels.get(j))).getDamagePanelTableInfo();
			damagePanelTablesInfo.add(dpti);
		}
		xmlFile = new File(Main.tempDirectory+"/DamagePanelTables.xml");
		xmlFile.deleteOnExit();

		xmlFiles.add(xmlFile);
	    try {
			XMLEncoder encoder = new XMLEncoder(
									   new BufferedOutputStream(
									   new FileOutputStream(xmlFile)));
			encoder.writeObject(damagePanelTablesInfo);
			encoder.close();
	    } catch(FileNotFoundException e1) {
			logger.info("File not found. Error: ");
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
			logger.info("Error Saving: "+xmlFile);
		}

		//// Handle Selection Panels ///
		SelectionPanelTableInfo spti;
		// Selection panels contribute their table info the same way.
		for (int j = 0; j < CommentSelectionPanel.allPanels.size(); j++) {
			spti = ((CommentSelectionPanel)(CommentSelectionPanel.allPanels.get(j))).toTableInfo();
			selectionPanelTablesInfo.add(spti);
		}
		xmlFile = new File(Main.tempDirectory+"/SelectionPanelTables.xml");
		xmlFile.deleteOnExit();

		try {
			XMLEncoder encoder = new XMLEncoder(
									   new BufferedOutputStream(
									   new FileOutputStream(xmlFile)));
			encoder.writeObject(selectionPanelTablesInfo);
			encoder.close();
			xmlFiles.add(xmlFile);
	    } catch(FileNotFoundException e1) {
			logger.info("File not found. Error: ");
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
			logger.info("Error Saving: "+xmlFile);
		}

        /************************
        * Save appliance information
        * *************************/
       System.out.println("About to save Appliances for SolbeRex");
		xmlFile = new File(Main.tempDirectory+"/Appliances.xml");
		xmlFile.deleteOnExit();

		try {
			XMLEncoder encoder = new XMLEncoder(
									   new BufferedOutputStream(
									   new FileOutputStream(xmlFile)));
			encoder.writeObject(ApplianceBox.getApplianceInfos());
			encoder.close();
			xmlFiles.add(xmlFile);
        } catch(FileNotFoundException e1) {
			logger.info("Appliance structure File not found. Error: ");
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
			logger.info("Error Saving: "+xmlFile);
		}

		  companyInfo.saveCompanyInfo();
          // The archive overwrites the template file at defaultTemplatePath, which saveTemplate
          // just set.
          zipFiles(xmlFiles,new File(defaultTemplatePath));
		System.out.println("Finished with SaveXMLConfigFiles");
	}


	/**
	 * Saves company information to an encrypted file
	 */
	public static void saveCompanyInfoEncrypted() {
		// Serializes companyInfo to XML in memory, then encrypts those bytes into ./Data under
		// companyInfoFileName. The key is DamagePanel's key prefix joined to a fixed suffix, and
		// loadCompanyInfoEncrypted builds the same key. The encoder is closed before the bytes are
		// taken, so the XML is complete. Errors are only logged.
		companyInfo.saveCompanyInfo();

		 try {
		 	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			CipherStream cipher = new CipherStream(DamagePanel.getKeyPrefix()+"CompanyInfo.enc!");
		    XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(
		 				 outputStream));
		 	    encoder.writeObject(companyInfo);
		 	encoder.close();
		 	cipher.encrypt(new ByteArrayInputStream(outputStream.toByteArray()),
					new FileOutputStream("./Data/"+companyInfoFileName));
		 	    } catch(FileNotFoundException e1) {
		 		logger.info("File not found. Error: ");
              	e1.printStackTrace();
		 	} catch (IOException e1) {
				e1.printStackTrace();
		  		logger.info("Error Saving: "+companyInfoFileName);
		 	}
		 }


    /**
	 * Decrypts company information and updates runtime info
	 */
	public void loadCompanyInfoEncrypted() {
		// When the file exists, it is decrypted into memory, decoded and put in place of
		// companyInfo, which then runs loadCompanyInfo; errors only print and keep the current
		// object. When it is missing, the current company info is written first and this method
		// calls itself once more to read it back.
		if ((new File("Data", companyInfoFileName)).exists()) {
		 	try {
				 CipherStream cipher =
					new CipherStream(DamagePanel.getKeyPrefix()+"CompanyInfo.enc!");

                 /************************
				 * Decrypt the company information
				 * *************************/

                 ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                 cipher.decrypt(new FileInputStream("./Data/"+companyInfoFileName), outputStream);
				 XMLDecoder decoder;
                 decoder = new XMLDecoder(new BufferedInputStream(
                         new ByteArrayInputStream(outputStream.toByteArray())));
                 companyInfo = new CompanyInfo();
				 companyInfo = (CompanyInfo)decoder.readObject();
                 companyInfo.loadCompanyInfo();
				 decoder.close();
             } catch (FileNotFoundException e1) {
                 logger.info("File not found. Error: ");
			 e1.printStackTrace();
            } catch (IOException e1) {
                 e1.printStackTrace();
			 } catch (Exception e1) {
              e1.printStackTrace();
			 }
		} else { // company data file not there
			//Create the file and then try to load again
			saveCompanyInfoEncrypted();
			loadCompanyInfoEncrypted();
		}
	}

	/**
	 * Reads the company information from the licence file just loaded and shows its licence state
	 */
	public void refreshLicenseState() {
		// Re-reads the company file and updates the company panel to match.
		loadCompanyInfoEncrypted();
		addressBookPanel.updateDisplay();
	}

	public boolean saveTemplate(boolean ask) {
		// With ask set, a dialog collects name, description and file name; Cancel, a blank file
		// name or a colon returns false. ".tpz" is stripped and the name compared with the current
		// template's file name, and only a different existing file asks for overwrite
		// confirmation. The path then becomes defaultTemplatePath. TabbedPanes.tpl is written
		// inside this branch and again below, which is the only write when ask is false. Returns
		// true even if writing fails.
		if (ask) {
		    	Object[] options = {"Save", "Cancel"};

		        TemplatePanel sPanel = new TemplatePanel(false);

			int opt = JOptionPane.showOptionDialog(this,
				sPanel, "Save Your Template",
				JOptionPane.DEFAULT_OPTION,
		   		JOptionPane.PLAIN_MESSAGE, null, options, options[0]);

		if(opt != 0) {
			return false;
		}

		templateInfo.setTemplateName(sPanel.getTemplateName());
	    	templateInfo.setTemplateDescription(sPanel.getTemplateDescription());
		if (sPanel.getFileName().equals("")) {
                JOptionPane.showMessageDialog(this,
                    "No template was selected!",
                    "Error", JOptionPane.ERROR_MESSAGE);

			return false;
		}
		File selectedFile = new File("./Data/"+sPanel.getFileName());

		if (selectedFile == null) {
			JOptionPane.showMessageDialog(this, "File name cannot be blank","Invalid File name",
  		      JOptionPane.ERROR_MESSAGE);
			return false;
		}

		int colonIndex = selectedFile.getName().indexOf(":");
		logger.info("*********Colon location:"+colonIndex);
		if (colonIndex != -1) {
			JOptionPane.showMessageDialog(this, "File name cannot contain a :",
					"Invalid File Name", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Example: file "Main.tpz" becomes "./Data/Main". The old path "./Data/Main.tpz" yields
		// "Main.tpz", which equals "Main" + ".tpz", so there is no prompt.
		int periodIndex = selectedFile.toString().lastIndexOf(".tpz");
		if (periodIndex != -1)
			selectedFile = new File((selectedFile.toString()).substring(0,
					periodIndex));

		// Test if the template moved to a new file
		String oldFileName;
		// The old name is taken after the last "/" when the path has one, otherwise after the
		// platform separator.
		if (defaultTemplatePath.contains("/"))
			oldFileName = defaultTemplatePath.substring(defaultTemplatePath.lastIndexOf("/")+1, defaultTemplatePath.length());
		else
			oldFileName = defaultTemplatePath.substring(defaultTemplatePath.lastIndexOf(File.separator)+1, defaultTemplatePath.length());

		System.out.println("Old Template File Name: "+oldFileName+", New Name: "+selectedFile.getName()+".tpz");
		if (!oldFileName.equals(selectedFile.getName()+".tpz")) { // not the same file
			if (((new File(selectedFile.getAbsolutePath()+".tpz")).exists())) { // the new file exists
				if (JOptionPane.showConfirmDialog(this,
			    	"<html>The template <b>"+selectedFile.getName()+"</b> already exists,"+
					" are you SURE you want to replace it with the current template?</html>",
					"Are you sure?", JOptionPane.YES_NO_OPTION)
					== JOptionPane.NO_OPTION) {
					return false;
				}
			}
		}
		//Set the defaultTemplatePath
		defaultTemplatePath = selectedFile.getAbsolutePath()+".tpz";

		logger.info("Saving TEMPLATE: "+defaultTemplatePath);

		//Write out the template info
		try {
			File xmlFile = new File(Main.tempDirectory+"/TabbedPanes.tpl");
			XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(
			new FileOutputStream(xmlFile)));

			// saveTemplateInfo gathers the template state before the encoder writes it.
			templateInfo.saveTemplateInfo();
			encoder.writeObject(templateInfo);

			encoder.close();
				    } catch(FileNotFoundException e1) {
						logger.info("File not found. Error: ");
						e1.printStackTrace();
				    } catch (IOException e1) {
						e1.printStackTrace();
						logger.info("Error Opening: "+tabbedPanesPath);
				    } catch (Exception e1) {
						e1.printStackTrace();
				    	logger.info("Some other error saving template: "+e1.getStackTrace().toString());
					}
	     }

		try {
				File xmlFile = new File(Main.tempDirectory+"/TabbedPanes.tpl");
				XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(
				new FileOutputStream(xmlFile)));

				templateInfo.saveTemplateInfo();
				encoder.writeObject(templateInfo);

				encoder.close();

		} catch(FileNotFoundException e1) {
				logger.info("File not found. Error: ");
				e1.printStackTrace();
	    } catch (IOException e1) {
				e1.printStackTrace();
				logger.info("Error Opening: "+tabbedPanesPath);
	    } catch (Exception e1) {
				e1.printStackTrace();
	    		logger.info("Some other error saving template: "+e1.getStackTrace().toString());
			}
        return true;
	}


	/**
     * Close inputstream resource
     */
	private void closeInputStream() {
		// A close failure shows a message and ends the program with status 1.
		try {
			inputStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error closing file",
				"Error", JOptionPane.ERROR_MESSAGE );
			System.exit(1);
		}
	}

	/**
     * Close OutputStream resource
     */
	private void closeOutputStream() {
		// Same rule for the output stream: a close failure exits with status 1.
		try {
			outputStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error closing file",
				"Error", JOptionPane.ERROR_MESSAGE );
			System.exit(1);
		}
	}


	/**
     * Save inspection and close all streams
     */
	void onWindowClosing(WindowEvent e) {
		// The frame stays open by default so that Cancel works, and company info is saved before
		// asking. Yes (0) saves the inspection and stays open if that save returns false. Yes
		// after a successful save, or No (1), closes the streams and exits with status 0. Cancel
		// (2) or closing the prompt (-1) returns to the program.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		saveCompanyInfoEncrypted();

		Object[] options = {Localizer.translate("Yes", Localizer.STYLE_PLAIN),
				Localizer.translate("No", Localizer.STYLE_PLAIN),
				Localizer.translate("Cancel", Localizer.STYLE_PLAIN)};

		int exitValue = JOptionPane.showOptionDialog(
			Main.frame,
			Localizer.translate("Save_Before_Exit", Localizer.STYLE_PLAIN)+"?",
			Localizer.translate("Select_An_Option", Localizer.STYLE_PLAIN),
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.PLAIN_MESSAGE,
			null,
			options,
			options[0]);

		logger.info("Exit Choice: "+exitValue);
		if (exitValue == 0) {
            if (!saveInspection(null)) {
				return;
			}
        }
		if ((exitValue == 0) || (exitValue == 1)) {
			if (inputStream != null)
				closeInputStream();
			if (outputStream != null)
				closeOutputStream();

			System.exit(0);
		}
	}

	/**
	 * Opens the online tutorial videos
	 */
	final void openTutorial(ActionEvent e) {
		// Opens the tutorial web page in the system browser.
		BrowserLauncher.open("http://www.vendor.example/software-tutorials/inspection-app/");
	}


	final void noOp(ActionEvent e) {
		// Do nothing
	}


	/**
     * Shows signature panel
     */
	final void showInspectorSignature(ActionEvent e) {
		// Shows the inspector signature panel at 400 by 400 in a one-button dialog.
		super.setTitle(titlePrefix + Localizer.translate( "Inspector_Signature_Title", Localizer.STYLE_PLAIN ) );

		Object[] options = {"OK"};

		JPanel signPanel = new JPanel(new BorderLayout());
		SignaturePanel sPanel = new SignaturePanel();
		sPanel.setMinimumSize(new Dimension(400, 400));
		sPanel.setPreferredSize(new Dimension(400, 400));
		signPanel.add(sPanel, BorderLayout.CENTER);

		JOptionPane.showOptionDialog(this,
			sPanel, Localizer.translate("Inspector_Signature_Title", Localizer.STYLE_PLAIN),
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
	}


	final void showIsnLoginSettings(ActionEvent e) {
		// OK (0) stores the user name, password and company key in companyInfo; any other choice
		// stores nothing.
		super.setTitle(titlePrefix+"Inspection Support Network Login Settings");
		Object[] options = {"OK", "Cancel"};

		IsnSettingsPanel isnPanel = new IsnSettingsPanel();

		int opt = JOptionPane.showOptionDialog(this,
			isnPanel, "ISN Login Settings",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.PLAIN_MESSAGE, null, options, options[0]);

		if (opt == 0 ) { // save the data to the companyInfo object
			companyInfo.setISNUsername(isnPanel.usernameField.getText());
			if(isnPanel.passwordField.getPassword() != null) {
				companyInfo.setISNPassword(new String(isnPanel.passwordField.getPassword()));
				logger.info("New password was set");
			}
			companyInfo.setISNCompanyKey(isnPanel.companyKeyField.getText());
		}
	}


	final void showIsnClients(ActionEvent e) {
		// The first option equals YES_OPTION (0) and shows the selected client's details; the
		// panel logs out whatever the choice.
		super.setTitle(titlePrefix+"Inspection Support Network Clients");
		Object[] options = {"Import ISN Client", "Close"};

		IsnInspectionPanel isnPanel = new IsnInspectionPanel();
		int opt = JOptionPane.showOptionDialog(this,
			isnPanel, "Import ISN Client",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
		if (opt == JOptionPane.YES_OPTION){
			isnPanel.showSelectedDetails();
		}
		isnPanel.logout();
	}


	final void showClientSignature(ActionEvent e2)
	{
		// Client signature panel at 400 by 400 in a one-button dialog; nothing more is done for
		// OK.
		super.setTitle(this.titlePrefix + Localizer.translate("Client_Signature_Title", Localizer.STYLE_PLAIN));
		Object[] options =
		{ "OK" };
		int choice = 0;
		JPanel imageHolder = new JPanel(new BorderLayout());
		SignaturePanel2 sp2 = new SignaturePanel2();
		sp2.setMinimumSize(new Dimension(400, 400));
		sp2.setPreferredSize(new Dimension(400, 400));
		imageHolder.add(sp2, BorderLayout.CENTER);

		choice = JOptionPane.showOptionDialog(this,
				sp2, Localizer.translate("Client_Signature_Title", Localizer.STYLE_PLAIN),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE, null,
				options,
				options[0]);

		if (choice == 0) {
		}
	}

	
	final void showMobileSync(ActionEvent e2)
	{
		// Every call builds a new sync panel with the stored user name and password and adds it
		// under the same card name; CardLayout then maps that name to the newest panel.
		super.setTitle(this.titlePrefix + "Mobile Sync");

		CloudSyncPanel csPanel = new CloudSyncPanel(companyInfo.getUsername(), companyInfo.getPassword(),null);
		JScrollPane jsp = new JScrollPane(csPanel);
		jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	
		cardPanel.add(jsp, "Mobile Sync");
		cardLayout.show(cardPanel, "Mobile Sync");
	}


	final void showSolbeRexData(ActionEvent e2)
	{
		// Shows the card prepared in the constructor and prints the appliance count.
		super.setTitle(this.titlePrefix + "SolbeRex Data Collection");

		cardLayout.show(cardPanel, "SolbeRex Data Collection");
		
		System.out.println("After calling RC there are : " + ApplianceBox.getApplianceInfos().size() + " appliances.");
	}


	final void selectEnglish(ActionEvent e) {
		// Acts only when the click leaves English checked, and unchecks the other three by hand.
		// Clicking the checked item unchecks it and stores nothing. The new language applies after
		// a restart.
		if (englishItem.isSelected()) {
			companyInfo.setProgramLanguage("English");

			englishItem.setSelected(true);
			frenchItem.setSelected(false);
			czechItem.setSelected(false);
			spanishItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to English. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void selectFrench(ActionEvent e) {
		// Same rules as selectEnglish, storing French.
		if (frenchItem.isSelected()) {
			companyInfo.setProgramLanguage("French");

			englishItem.setSelected(false);
			frenchItem.setSelected(true);
			czechItem.setSelected(false);
			spanishItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to French. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}


	final void ignoreAction(ActionEvent e) {
	}

	
	final void showSolbeRexLogin(ActionEvent e2)
	{
		// A new login panel is used here, not the field of the same name; OK stores its user name
		// and password in companyInfo.
		super.setTitle(this.titlePrefix + "SolbeRex Login Settings");
		Object[] options =
		{ "OK", "Cancel" };
		int choice = 0;
		SolbeRexPanel2 recallChecker = new SolbeRexPanel2();

		choice = JOptionPane.showOptionDialog(this,
				recallChecker, "SolbeRex Login Settings",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE, null,
				options,
				options[0]);

		if (choice == 0)
		{
			companyInfo.setSolbeRexUsername(recallChecker.usernameField.getText());
			if(recallChecker.passwordField.getPassword() != null)
			{
				companyInfo.setSolbeRexPassword(new String(recallChecker.passwordField.getPassword()));	
			}
		}
	}


	final void showStationeryLoader(ActionEvent e2)
	{
		// Each call adds a new stationery panel under the card "Stationery" and shows it.
		super.setTitle(this.titlePrefix + "Load PDF Stationery");

		StationeryPanel stationeryPanel = new StationeryPanel();
		stationeryPanel.setMinimumSize(new Dimension(600, 400));
		stationeryPanel.setPreferredSize(new Dimension(600, 400));
		cardPanel.add(stationeryPanel, "Stationery");
		cardLayout.show(cardPanel, "Stationery");
	}

	
	final void selectCzech(ActionEvent e)
	{
		// Same rules as selectEnglish, storing Czech.
		if(czechItem.isSelected()) {
			companyInfo.setProgramLanguage("Czech");

			czechItem.setSelected(true);
			frenchItem.setSelected(false);
			englishItem.setSelected(false);
			spanishItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to Czech. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void selectSpanish(ActionEvent e)
	{
		// Same rules as selectEnglish, storing Spanish.
		if(spanishItem.isSelected()) {
			companyInfo.setProgramLanguage("Spanish");

			spanishItem.setSelected(true);
			frenchItem.setSelected(false);
			englishItem.setSelected(false);
			czechItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to Spanish. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}


	final void openClientFile(ActionEvent e)
	{
		// The import path merges into the open inspection instead of replacing it.
		importClientFile();
	}


	final void showHonLogin(ActionEvent e2)
	{
		// The login panel is shown; this method stores nothing itself.
		super.setTitle(this.titlePrefix + "HON - HomeOwnersNetwork.com Login Settings");
		Object[] options =
		{ "OK", "Cancel" };
		int choice = 0;

		choice = JOptionPane.showOptionDialog(this,
				new HonLoginPanel(), "Home Owners Network (HON) - Login Settings",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE, null,
				options,
				options[0]);

		if (choice == 0)
		{

		}
	}

	
	final void submitToHon(ActionEvent e)
	{
		// Both user name and password must be set. On Submit (0), the submitter receives the pool,
		// sprinkler and alarm flags and the water supply text.
		if((companyInfo.getHonUsername() == null || companyInfo.getHonUsername().equals("")) || (companyInfo.getHonPassword() == null || companyInfo.getHonPassword().equals("")))
		{
			JOptionPane.showMessageDialog(null, "You haven't entered your HON username and password yet!\nGo to Internet->HON Login Information to enter thie information in.", "Invalid Login", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		super.setTitle(this.titlePrefix + "Submit Client To HON");
		Object[] options =
		{ "Submit Client To HON", "Cancel" };
		int choice = 0;

		ClientPropertiesPanel clientProperties = new ClientPropertiesPanel();
		
		choice = JOptionPane.showOptionDialog(this,
				clientProperties, "Send Info To HON",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE, null,
				options,
				options[0]);

		if (choice == 0)
		{
			logger.info("Choice: " + choice);
			
			HonSubmitter honSubmitter = new HonSubmitter();
			honSubmitter.submit(clientProperties.poolCheckBox.isSelected(), clientProperties.sprinklerCheckBox.isSelected(), clientProperties.alarmCheckBox.isSelected(), clientProperties.waterSupplyComboBox.getSelectedItem().toString());
		}

		return;

	}

	
	final void ignoreFontAction(ActionEvent e) {
	}

	
	final void setFontSize100(ActionEvent e) {
		// Stores 100 percent and unchecks the other sizes; applyFontScale uses the stored value at
		// the next start.
		if (fontSize100Item.isSelected()) {
			companyInfo.setProgramFontSize(100);

			fontSize100Item.setSelected(true);
			fontSize90Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void setFontSize110(ActionEvent e) {
		// Same as the 100 percent handler, storing 110.
		if (fontSize110Item.isSelected()) {
			companyInfo.setProgramFontSize(110);

			fontSize100Item.setSelected(false);
			fontSize90Item.setSelected(false);
			fontSize110Item.setSelected(true);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void setFontSize120(ActionEvent e) {
		// Same as the 100 percent handler, storing 120.
		if (fontSize120Item.isSelected()) {
			companyInfo.setProgramFontSize(120);

			fontSize100Item.setSelected(false);
			fontSize90Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(true);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void setFontSize130(ActionEvent e) {
		// Same as the 100 percent handler, storing 130.
		if (fontSize130Item.isSelected()) {
			companyInfo.setProgramFontSize(130);

			fontSize100Item.setSelected(false);
			fontSize90Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(true);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void setFontSize90(ActionEvent e) {
		// Same as the 100 percent handler, storing 90.
		if (fontSize90Item.isSelected()) {
			companyInfo.setProgramFontSize(90);

			fontSize100Item.setSelected(false);
			fontSize90Item.setSelected(true);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void setFontSize140(ActionEvent e) {
		// Same as the 100 percent handler, storing 140.
		if (fontSize140Item.isSelected()) {
			companyInfo.setProgramFontSize(140);

			fontSize100Item.setSelected(false);
			fontSize90Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(true);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	final void setFontSize150(ActionEvent e) {
		// Same as the 100 percent handler, storing 150.
		if (fontSize150Item.isSelected()) {
			companyInfo.setProgramFontSize(150);

			fontSize100Item.setSelected(false);
			fontSize90Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(true);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}


	public void importClientFile()
{
	// Merges another inspection into the open one. The archive is unzipped into its own folder and
	// its template merged. Saved panel infos are merged into the live panels with the same full
	// names. Its photos are renamed into the temp directory and placed on new pages after the
	// existing ones, once empty photo pages have been removed.
	clientImporting = true;
	
	File dir = new File("./Client Data");
	if(!dir.exists())
		dir.mkdir();
	
	System.out.println("Absoslute Client Dir: " + dir.getAbsolutePath());

	try {
		System.out.println("Canonical Client Dir: " + dir.getCanonicalPath());
	} catch (IOException ex) {
		Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
	}
	
	String dirname = dir.getAbsolutePath();
	
	JFileDialog fd = new JFileDialog();
	fd.setParentDirectory(dirname);
	System.out.println("parentDirectory: " + fd.getParentDirectory());

	fd.setExtensionFilters(new String[] { "*.hzf" }, new String[] { "Client Files" },0);
	
	fd.setDialogType(JFileDialog.DialogType.OPEN_DIALOG_TYPE);
	
	System.out.println("fileName pre setting: " + fd.getSelectedFileName());
	fd.show(this);
	
	// Only a chosen name goes on, and it must end in .hzf and exist.
	if(fd.getSelectedFileName() != null) {
		File clientFile = new File(fd.getParentDirectory() + File.separator + fd.getSelectedFileName());
		
		System.out.println("Filename after setting" + clientFile.getAbsolutePath());
		
		if (!clientFile.getName().endsWith(".hzf"))
		{
			JOptionPane.showMessageDialog(this,
					"This is not a Home Inspector Pro inspection file. You can only open an inspection file made by Home Inspector Pro.", "Invalid File Type",
					JOptionPane.ERROR_MESSAGE);

			return;
		}
		
		if (!clientFile.exists())
		{
			JOptionPane
					.showMessageDialog(
							this,
							"This file does not exist. You can only open an inspection that's been previously saved.", "Inspection Doesn't Exist!",
							JOptionPane.ERROR_MESSAGE);

			return;
		}
		
		cardLayout.show(cardPanel, "3");
		System.out.println("Client File being imported: " + clientFile);
		// These four lists are emptied before the merge starts.
		DamagePanel.unusedPanels.clear();
		CommentSelectionPanel.auxPanels.clear();
		RatingCheckPanel.spareList.clear();
		PhotoPagePanel.skippedPhotos = new ArrayList();
		PhotoPagePanel.photoQueue = new ArrayList();
		ArrayList dpsInfo = new ArrayList();
		ArrayList spsInfo = new ArrayList();
		ArrayList photos = new ArrayList();
		if (clientFile != null && !clientFile.getName().equals(""))
		{
			// The folder name uses five digits of the current milliseconds; for example,
			// 1700000123456 gives "ImportDir12345".
			String timeStamp = String
					.valueOf(Calendar.getInstance().getTimeInMillis());
			importDirPath = Main.tempDirectory + "/ImportDir"
					+ timeStamp.substring(timeStamp.length() - 6,
							timeStamp.length() - 1);
			new File(importDirPath).mkdirs();

			// Unpacking outside the temp directory leaves tabbedPanesPath and the reviewed photo
			// list unchanged.
			unzipFile(clientFile, importDirPath);

			try {
				// The imported template is merged through openMergedTemplateInfo; its object is
				// not stored in templateInfo.
				XMLDecoder d = new CheckedXMLDecoder(new BufferedInputStream(
						new FileInputStream(importDirPath + "/"
								+ "TabbedPanes.tpl")));
				System.out.println("About to call decoder.readObject");
				System.out.println("Done calling decoder.readObject");
				((TemplateInfo) d.readObject()).openMergedTemplateInfo();
			} catch (FileNotFoundException e) {
				logger.info("File not found. Error loading template: ");
				e.printStackTrace();
			} catch (IOException ioe) {
				logger.info("Error Opening: TabbedPanes");
				ioe.printStackTrace();
			}
			catch(Exception e)
			{
				logger.info("Other error occured opening template");
				e.printStackTrace();
			}
			
			try
			{
				File dpi = new File(this.importDirPath + "/DamagePanels.xml");
				XMLDecoder dpid = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(dpi)));
				dpsInfo = (ArrayList)dpid.readObject();
				dpid.close();
			}
			catch (java.io.FileNotFoundException f)
			{
				f.printStackTrace();
				logger.info("DamagePanels.xml not found");
			}
			catch(Exception e)
			{
				e.printStackTrace();
				logger.info("An unexpected error occured");
			}
			
			try
			{
				File dpi = new File(this.importDirPath + "/SelectionPanels.xml");
				XMLDecoder dpid = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(dpi)));
				spsInfo = (ArrayList)dpid.readObject();
				dpid.close();
			}
			catch (java.io.FileNotFoundException f)
			{
				f.printStackTrace();
				logger.info("SelectionPanels.xml not found");
			}
			catch(Exception e)
			{
				e.printStackTrace();
				logger.info("An unexpected error occured");
			}
			
			Hashtable mapDPI = new Hashtable(); 
			Hashtable mapSPI = new Hashtable(); 
			
			System.out.println("damagePanelInfo.size: " + dpsInfo.size());
			
			for (int i=0; i<dpsInfo.size(); i++)
			{
				mapDPI.put(((DamagePanelInfo)dpsInfo.get(i)).getName(), (DamagePanelInfo)dpsInfo.get(i));
			}
			
			for (int j=0; j<spsInfo.size(); j++)
			{
				mapSPI.put(((SelectionPanelInfo)spsInfo.get(j)).getName(), (SelectionPanelInfo)spsInfo.get(j));
			}
			
			// Panels whose full names appear in the import receive mergePanelInfo; others are
			// logged and unchanged.
			for (int i2 = 0; i2 < DamagePanel.allPanels.size(); i2++)
			{
				DamagePanel currPanel = (DamagePanel) DamagePanel.allPanels.get(i2);
				currPanel.updateFullName();
				
				if (mapDPI.containsKey(currPanel.fullName))
				{
					currPanel.mergePanelInfo((DamagePanelInfo) mapDPI.get(currPanel.fullName));
				}
				else
				{
					logger.info("Damage Panel " + currPanel.fullName + " not found");
				}

			}
			
			System.out.println("selectionPanelInfo.size: " + spsInfo.size());
			
			for (int i2 = 0; i2 < CommentSelectionPanel.allPanels.size(); i2++)
			{
				CommentSelectionPanel currPanel = (CommentSelectionPanel) CommentSelectionPanel.allPanels.get(i2);
				currPanel.updatePanelName();
				
				if (mapSPI.containsKey(currPanel.fullPanelName))
				{
					System.out.println("Found selection panel:" + currPanel.fullPanelName);
					currPanel.mergeFromInfo((SelectionPanelInfo)mapSPI.get(currPanel.fullPanelName));
				}
				else
				{
					System.out.println("Selection Panel not found:" + currPanel.fullPanelName);
				}

			}

			try
			{
				File dpi = new File(this.importDirPath + "/PhotoInfo.xml");
				XMLDecoder dpid = new CheckedXMLDecoder(new BufferedInputStream(new FileInputStream(dpi)));
				photos = (ArrayList)dpid.readObject();
				dpid.close();
			}
			catch (java.io.FileNotFoundException f)
			{
				f.printStackTrace();
				logger.info("PhotoInfo.xml not found");
			}
			catch(Exception e)
			{
				e.printStackTrace();
				logger.info("An unexpected error occured");
			}

			// move each imported photo into the temp directory under the next unused number
			int fileNum2 = 0;
			// Each imported photo gets the next number, counting up from the last one used, for
			// which neither n.jpg nor n.png exists in the temp directory; it is then renamed to
			// n.jpg and moved there. Example: with 1.jpg and 2.png present, the first photo
			// becomes 3.jpg and the next 4.jpg. The name always ends in .jpg, whatever the
			// original format.
			for (int i=0; i<photos.size(); i++)
			{
				boolean jpgExists;
				boolean pngExists;
				do {
				fileNum2++;
				
				jpgExists = new File(Main.tempDirectory + "/" + fileNum2 + ".jpg").exists();
				pngExists = new File(Main.tempDirectory + "/" + fileNum2 + ".png").exists();
				System.out.println("Checking photo fileNum: " + fileNum2);
				
				if(!jpgExists && !pngExists) {
					System.out.println("fileNum: " + fileNum2 + " , doesn't exist so lets use the number and move the file" );

					PhotoInfo info = (PhotoInfo)photos.get(i);
					File from = new File(importDirPath + "/" + info.getFileName());
					System.out.println("Going to move: " + from.getAbsolutePath() + " to : " + fileNum2 + ".jpg");
					info.setFileName(fileNum2 + ".jpg");
					File to = new File(Main.tempDirectory + "/" + info.getFileName());
					System.out.print("Destination: " + to.getAbsolutePath());
					boolean movedFile = from.renameTo(to);
					System.out.println("Moved Photo File: " + movedFile);
				} 

				} while (jpgExists || pngExists);

			}

			// four photos per page
			int photoTabCount = 0;
			// New pages needed: the photo count divided by four, rounded up, so 6 photos give 2
			// pages.
			if(photos.size() % 4 != 0) {
				photoTabCount = photos.size() / 4 + 1;
			} else {
				photoTabCount = photos.size() / 4;
			}

			int photoTabbedPaneTabCount = MainFrame.photoTabbedPane.getTabCount();
			// The "Add Page" tab is removed first. Pages from the end down to index 1 are then
			// dropped when all four slots are empty; page 0 is always kept.
			MainFrame.photoTabbedPane.removeTabAt(photoTabbedPaneTabCount-1);
			
			// drop existing photo pages that hold no photos
			for(int j=photoTabbedPaneTabCount -2; j>0; j--)
			{
				PhotoPagePanel page = null;
				page = PhotoPagePanel.getPhotoPagePanel(j);
				PhotoPanel2 slot1 = page.photoSlot1;
				PhotoPanel2 slot2 = page.photoSlot2;
				PhotoPanel2 slot3 = page.photoSlot3;
				PhotoPanel2 slot4 = page.photoSlot4;
				if ((slot1.photoFile == null) && (slot2.photoFile == null)
						&& (slot3.photoFile == null) && (slot4.photoFile == null))
				{
					MainFrame.photoTabbedPane.removeTabAt(j);
					PhotoPagePanel.photoPagePanels.remove(j);
				}
			}
			
			int existingTabCount = MainFrame.photoTabbedPane.getTabCount();
			
			// New tabs are titled by their position, counting the tabs already there.
			for (int i = 0; i < photoTabCount; i++) {
				MainFrame.photoTabbedPane.addTab(Localizer
						.translate("Photos", Localizer.STYLE_PLAIN)
						+ " "
						+ (MainFrame.photoTabbedPane.getTabCount() + 1), null, new PhotoPagePanel());
			}
			
			System.out.println("Number of tabs after adding all tabs is " + MainFrame.photoTabbedPane.getTabCount());

			MainFrame.photoTabbedPane.addTab(Localizer.translate("Add_Page", Localizer.STYLE_PLAIN), null, null, Localizer.translate("Add_Page", Localizer.STYLE_PLAIN));
			
			photos.iterator();
			
			int photoCount = photos.size();
			
			// Filling starts at the first new page and runs through the photos four per page, so
			// existing photos are not moved.
			for(int i=existingTabCount, j=0; i<existingTabCount + photoTabCount; i++)
			{
				System.out.println("i:" + i + ", count: " + j + ", numPhotos: " + photoCount);

				PhotoPagePanel page = PhotoPagePanel.getPhotoPagePanel(i);
				
				if(j < photoCount)
				{
					page.photoSlot1.restorePhoto((PhotoInfo) photos.get(j));
					j++;
				}
				
				if(j < photoCount)
				{
					page.photoSlot2.restorePhoto((PhotoInfo) photos.get(j));
					j++;
				}
				
				if(j < photoCount)
				{
					page.photoSlot3.restorePhoto((PhotoInfo) photos.get(j));
					j++;
				}
				
				if(j < photoCount)
				{
					page.photoSlot4.restorePhoto((PhotoInfo) photos.get(j));
					j++;
				}

			}

			clientImporting = false;
			
			Object[] options =
			{ Localizer.translate("Done", Localizer.STYLE_PLAIN) };

			System.out.println("About to create MergeInspection");
			
		}
		else
		{
			JOptionPane.showMessageDialog(this,
					"Invalid File Name", "Invalid File Name",
					JOptionPane.ERROR_MESSAGE);

		}
}
	}

	
	public String[] getFontFamilies()
	{
		// The list is read from the graphics environment once and reused.
		if (documentNames == null)
		{
			documentNames = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getAvailableFontFamilyNames();
		}
		return documentNames;
	}

	
	public static void applyFontScale()
    {

        // Rescales every font in the look-and-feel defaults by the saved percentage, rounding to
        // whole points; for example, 12 points at 110 percent gives round(13.2) = 13.
        // FontUIResource fonts keep that type, so the look and feel still treats them as defaults.
        // Only components created afterwards pick up the change, so the constructor calls this
        // before building any component. A second call would scale again.
        int nScalePercent = companyInfo.getProgramFontSize();
        System.out.println("Program Font Size: " + nScalePercent);
        float fMultiplier = (float)nScalePercent/100.0f;
        System.out.println("Font Size Multiplier: " + fMultiplier);

        int nValue;
        int nFont = 0;
        Object objKey, objValue;
        javax.swing.UIDefaults uiDefaults = UIManager.getDefaults();

        for (Enumeration e = uiDefaults.keys(); e.hasMoreElements();)
        {
            objKey = e.nextElement();
            objValue = uiDefaults.get(objKey);
            if (objValue instanceof java.awt.Font)
            {
                java.awt.Font f = (java.awt.Font)objValue;
                nValue = Math.round(f.getSize()*fMultiplier);
                if (objValue instanceof javax.swing.plaf.FontUIResource)
                {
                    uiDefaults.put(objKey, 
                        new javax.swing.plaf.FontUIResource(
                            f.getName(), f.getStyle(), nValue));
                }
                else
                {
                    uiDefaults.put(objKey, 
                        new java.awt.Font(
                            f.getName(), f.getStyle(), nValue));
                }
                nFont++;
            }
        }
    }
}
