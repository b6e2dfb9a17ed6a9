package obnolin;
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


public class MainFrame extends javax.swing.JFrame
{
    
	public static Logger logger;
	
	static double defaultScale = 3.27;
    public static CompanyInfo   companyInfo = new CompanyInfo();
    
    static int counter = 0;             // number of ratings
    
    JProgressBar progressBar = new JProgressBar(0, 100);
    
    public static TemplateInfo  templateInfo;
   
    public static boolean changed = false;
    
    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
    static File clientFile;
    
    static File selectedFile = null;
    
    static String importDirPath = "";
    
    static boolean active = false;
    
    public static String companyInfoFileName = "CompanyInfo.enc";
    static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();
    public static Integer pageSizeLimit = new Integer( 1000 );
    
    public static int defaultWidth = 2000;
    public static int defaultHeight = 3000;
    public static int defaultWidth2 = 1000;
    public static int defaultHeight2 = 1000;
    
    public static int counter2;
	public static int itemCount = 0;
	public static int docPageCount = 0;
	public static int displayMode = 1;
	
	public static boolean printing = false;
    
    public static boolean openedSavedClient = false;
    
    static String documentNames[];
    
    PdfPTable summaryTable;
    
    static ArrayList entries = new ArrayList();
	
	static CardLayout cardLayout = new CardLayout();
	static JPanel cardPanel = new JPanel( cardLayout );
    
    ObjectOutputStream outputStream;
	ObjectInputStream inputStream;
        
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    
    TransferActionListener settings = new TransferActionListener();
    
    public static PhotoTabbedPane lookAndFeelHelper;
    public static InspectorContactPanel addressBookPanel;
    public static AgentRegistry	contactList;
    public static InspectionForm  clientInfoPanel;
	EarthquakeSection earthquakePanel = new EarthquakeSection();
    SolbeRexPanel recallChecker = new SolbeRexPanel();
    DocumentPanel documentPanel;
    public static ContractEditorPanel contentPanel = new ContractEditorPanel();
    public static FooterEditorPanel footerFactory = new FooterEditorPanel();
    
    Boolean enabled = Boolean.FALSE;
    
    static Boolean coverOpen = Boolean.FALSE;
    
    JFrame dialogFrame = new JFrame();
    
    float[] columnWidths;
    float[] columnWidths2;
    PdfPTable ratingHeaderTable;

    MenuEditorPanel menuEditor;

    String titlePrefix = "Home Inspector Pro - ";
    
    String itemNumberText = new String();
    boolean firstLoad = true;
    
    public static boolean loaded = false;
    public NewsPanel menuBuilder;
    public static boolean locked = false;
    public static boolean clientImporting = false;
    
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
    private static JToolBar toolBar;
    private JMenuItem menuItemSeventeen;
    private JButton buttonEight;
   
    /**
     * 
     * @param panelGroup - group of selection panels with optional selected text
     * @return paragraph holding the descriptions and selected text
     */
    
    public static com.lowagie.text.Paragraph buildSelectionParagraph( PanelGroup panelGroup )
    {    
        com.lowagie.text.Paragraph selections;
        
        com.lowagie.text.Font iTextFont = templateInfo.getSelectionFont().getITextFont();
        System.out.println("Selection Font Type: " + iTextFont.getFamilyname());
        selections = new com.lowagie.text.Paragraph();                                   // Initialize Paragraph To Hold Selected Text
        CommentSelectionPanel selectionPanel = null;
                                               
        for( int i = 0; i < panelGroup.getSelectionCount() ; i++ )                           // For Each Selection Box Check For Selected Text 
        {                                                                           // and add all of it to the selections PHRASE to be returned
            selectionPanel = panelGroup.getSelectionPanel( i );
            if( selectionPanel != null && selectionPanel.getSelectedText().length() > 0 )
            {  
                if( selectionPanel.getDescription().length() > 0 )
                {
					if( i == 0 )
					{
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
                	selections.add( selectionPanel.getSelectedPhrase( iTextFont ) );  // Add Selected Text
				}
				else
				{
					selections.add( selectionPanel.getSelectedPhrase( templateInfo.getSelection2Font().getITextFont() ) );  // Add Selected Text
				}
                
                selections.add( "\n" );                                                       // One Line Space 
            }
            else if( selectionPanel.getSelectedText() != null && templateInfo.getPrintDescriptionWithNoComments() )                                                             // Add Description even if no text is selected
            {
                selections.add( new com.lowagie.text.Chunk( selectionPanel.getDescription(),
                    templateInfo.getSelectionDescriptionFont().getITextFont() ) );  // Write The Description Text
                selections.add( "\n" ); // One Line Space  
            }
        }
        return selections;
    }
    
    public Paragraph addDamageToParagraph( DamagePanel damagePanel, Paragraph paragraph, String docReference )
    {                               //descriptions, comments and selections
        Font normalFont = templateInfo.getDamageNormalFont().getITextFont();
        Font criticalFont = templateInfo.getDamageSeriousFont().getITextFont();
            
        if( damagePanel != null && (damagePanel.items.size() > 0 || damagePanel.comments.size() > 0) )
        {
            if( damagePanel.getDescription().length() > 0 )
            {
                paragraph.add( new Chunk( damagePanel.getDescription() + (damagePanel.getDescription().length() > 0?" ":""), 
                    templateInfo.getDamageDescriptionFont().getITextFont() ) ); //write the description text
            }
            paragraph.add( damagePanel.getDescription( docReference ) );                        // Add comments and selections
            if( damagePanel.items.size() > 0 && damagePanel.comments.size() > 0 ) 
            {
                if( damagePanel.getDepth() < 4 ) paragraph.add( damagePanel.getItemTable() ); 
                paragraph.add( damagePanel.getContents() );                             //print table of contents
                logger.info( "Trying to print table of contents" );
            }
            else if( damagePanel.comments.size() > 0 )
            {                                                                                                                         
                paragraph.add( damagePanel.getContents() );
            }                      
        }
        else if( damagePanel != null && templateInfo.getPrintDescriptionWithNoComments() ) // print the description even without items or comments              
        {                                                                                        
            paragraph.add( new Chunk( damagePanel.getDescription(), 
                templateInfo.getDamageDescriptionFont().getITextFont() ) ); //write the description text
            paragraph.add( "\n" );
        }
            
        System.out.println( paragraph.toString() );
        return paragraph;
    }
    
    public void buildRatingHeader() 
    {
        if( counter == 1 ) columnWidths2 = new float[]{ 0.2f };
        else if( counter == 2 )columnWidths2 = new float[]{ .2f, .2f };
        else if( counter == 3 )columnWidths2 = new float[]{ .2f, .2f, .2f };
        else if( counter == 4 )columnWidths2 = new float[]{ .2f, .2f, .2f, .2f };
        else columnWidths2 = new float[]{ .2f , .2f, .2f, .2f, .2f };

        ratingHeaderTable = new PdfPTable( columnWidths2 );
        Font normalFont = new Font();
        normalFont.setSize( 6 );
        System.out.println("Ratings size: " + templateInfo.getRatingNames().size()  ); 

        for( int i = 0; i < templateInfo.getRatingNames().size(); i++ )
        {
            System.out.println("Rating Name: " + templateInfo.getRatingNames().get(i) );                                  
            if( !templateInfo.getRatingNames().get(i).equals( "" ) )
            {
                PdfPCell headingCell;			                                                		 

				if( !templateInfo.getTexasCoverPage() )
				{
                	headingCell = new PdfPCell( new Paragraph( (String) templateInfo.getRatingNames().get(i), normalFont ));
				}
				else
				{
					headingCell = new PdfPCell( new Paragraph(  " " ) );
				} 
								
                headingCell.setHorizontalAlignment( Element.ALIGN_CENTER );                                           
                headingCell.setBorderWidth( 0.0f );
                ratingHeaderTable.addCell( headingCell );
            }
        }
    }   // end Build Rating Header
    public PdfPTable buildRatingRow( DamagePanel damagePanel )
    {
        PdfPTable ratingTable;
        
        if( !templateInfo.getIndentItemDescription() ) ratingTable = new PdfPTable( ratingHeaderTable );
        else ratingTable = new PdfPTable( columnWidths2 );

        RatingBorderCellEvent ratingCellEvent = new RatingBorderCellEvent();
        Font normalFont = new Font();
        
        Font ratingFont = FontFactory.getFont( "ZapfDingbats" );
        
        ratingFont.setColor( templateInfo.getRatingColor() );
        PdfPCell ratingCell = new PdfPCell();
        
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

        if( damagePanel != null )
        {
            for( int i = 0; i < templateInfo.getRatingNames().size(); i++ )                                //For each named rating add its mark
            {                                                                           //if it has been checked
             
                if( !templateInfo.getRatingNames().get(i).equals("") )
                {
                    if( damagePanel.ratingPanel.ratingBoxes[i].isSelected() ) 
                        ratingTable.addCell(ratingCell);
                    else ratingTable.addCell(" ");  //add a blank if there is no mark
                }
            }
        }
        
        PdfPCell ratingSpacer = new PdfPCell();
        ratingSpacer.setColspan( templateInfo.getRatingNames().size() );
        ratingSpacer.setBorderWidth( 0.0f );
        if( templateInfo.getIndentItemDescription() ) ratingSpacer.setFixedHeight( .1f );
        ratingTable.addCell( ratingSpacer );
                                                                  
        return ratingTable;
    }  //end build rating row
    
    public void updateRatingWidths()
    {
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
}
