package obnolin;

import com.inet.jortho.FileUserDictionary;
import com.inet.jortho.SpellChecker;
import com.solberex.SolbeRexPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ToolTipManager;

import org.gui.JCalendarCombo;

public class MainFrame extends JFrame {

    //Created for logging, put one in every class and use that classes name in the parentheses
    public static Logger logger;
    static double defaultScale = 3.27;
    public static CompanyInfo companyInfo = new CompanyInfo();
    static int counter = 0;
    JProgressBar progressBar = new JProgressBar(0, 100);
    public static TemplateInfo templateInfo;
    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
    static File clientFile;
    public static String companyInfoFileName = "CompanyInfo.enc";
    static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();
    public static int defaultWidth = 2000;
    static CardLayout cardLayout = new CardLayout();
    static JPanel cardPanel = new JPanel(cardLayout);
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    public static PhotoTabbedPane lookAndFeelHelper;
    public static InspectorContactPanel addressBookPanel;
    public static AgentRegistry contactList;
    public static InspectionForm clientInfoPanel;
    EarthquakeSection earthquakePanel = new EarthquakeSection();
    SolbeRexPanel recallChecker = new SolbeRexPanel();
    DocumentPanel documentPanel;
    public static ContractEditorPanel contentPanel = new ContractEditorPanel();
    public static FooterTableBuilder footerFactory = new FooterTableBuilder(); //Cover Page Tool Panel
    float[] columnWidths2;
    public NewsPanel menuBuilder;
    
    //Actionlisteners for this class
    public ThreadedActionListener actionHandler=new ThreadedActionListener(this);

    //Start of variables declaration//GEN-BEGIN:variables
    private JMenuItem clientInfoItem;
    private JMenuItem companyInformationItem;
    private JMenuItem contractItem;
    private JMenuItem aboutItem;
    private JMenu dictionaryMenu;
    private JMenuItem coverPageFooterItem;
    private JPopupMenu.Separator popupSeparatorThree;
    private JMenuItem menuItemTen;
    private JMenuItem menuItemEleven;
    private static JToolBar toolBar;
    //end of variables declaration//GEN-END:variables

    public MainFrame(){
        super("Home Inspector Pro");
        setIconImage(new ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png")).getImage());
        
        //load the license file
        try {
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
        applyFontScale();
        contactList=new AgentRegistry();

        //mark the temp files for deletion
        File tempFile = new File(Main.tempDirectory);
        tempFile.mkdirs();
        tempFile.deleteOnExit();

        //Make the logger and put an entry in the log
        try {
            FileHandler fileTxt = new FileHandler("./Data/hip.log", true);
            LogManager.getLogManager().readConfiguration(getClass().getResourceAsStream("logging.properties"));
            logger = Logger.getLogger(getClass().getName());
            logger.addHandler(fileTxt);
        } catch (IOException e) {
            e.printStackTrace();
        }
        logger.info("Starting ObnoLin");

        clientInfoPanel=new InspectionForm();
        new WizardPanel();
        logger.info("Making wizardpanel1");
        new WizardPanel1();
        buildComponents();
        
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        ToolTipManager.sharedInstance().setInitialDelay(1000);
        logger.info("Finished initComponents");
        cardPanel.setBackground(Color.WHITE);
        logger.info("Creating mainPanel");

        // add clientInfoPanel to the JScrollPane
        clientInfoPanel.setSize(screenSize);
        JScrollPane clientInfoPanelScrollPane = new JScrollPane(clientInfoPanel);
        clientInfoPanelScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // add the scroll pane to the cardPanel
        cardPanel.add(clientInfoPanelScrollPane, clientInfoItem.getName());

        addressBookPanel.setSize(screenSize);
        JPanel companyInfoContainer = new JPanel();
        companyInfoContainer.add(addressBookPanel);
        cardPanel.add(companyInfoContainer, companyInformationItem.getName());

        contentPanel.setSize(screenSize);
        JPanel contractPanel = new JPanel(new BorderLayout());
        contractPanel.add(contentPanel, BorderLayout.CENTER);
        cardPanel.add(contractPanel, contractItem.getName());

        footerFactory.setSize(screenSize);
        JPanel coverPageToolContainer = new JPanel(new BorderLayout());
        coverPageToolContainer.add(footerFactory,BorderLayout.CENTER);
        cardPanel.add(coverPageToolContainer, coverPageFooterItem.getName());

        contactList.setSize(screenSize);
        JPanel contactContainer = new JPanel();
        cardPanel.add(contactList, menuItemTen.getName());

        //Earthquake Panel
        JMenuItem earthquakeScrollerItem = new JMenuItem();
        earthquakeScrollerItem.addActionListener(this.actionHandler);
        earthquakeScrollerItem.setText("Earthquake Report");
        earthquakeScrollerItem.setName("33");
        earthquakePanel.setSize(screenSize);
        JPanel earthquakeContainer = new JPanel();
        earthquakeContainer.add(earthquakePanel);
        cardPanel.add(earthquakeContainer, earthquakeScrollerItem.getName());

        //SolbeRex Panel
        menuItemEleven.setText("SolbeRex Data Collection");
        menuItemEleven.setName("SolbeRex Data Collection");
        recallChecker.setSize(screenSize);
        JScrollPane solbeRexContainer = new JScrollPane(recallChecker);
        solbeRexContainer.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        cardPanel.add(solbeRexContainer, menuItemEleven.getName());
        lookAndFeelHelper=new PhotoTabbedPane();

        //DISPLAYS PHOTO COLLECTOR
        cardPanel.add(lookAndFeelHelper, "Add/Review Photos");
        
        loadConfigFiles();
        // Section For Displaying Document Templates
        documentPanel = new DocumentPanel();
        documentPanel.setSize(screenSize);
        JPanel documentContainer = new JPanel(new BorderLayout());
        documentContainer.add(documentPanel, BorderLayout.CENTER);
        cardPanel.add(documentContainer, aboutItem.getName());
        
        toolBar.setFloatable(false);
        JPanel toolAndMainPanel =new JPanel(new BorderLayout());
        toolAndMainPanel.add(cardPanel,BorderLayout.CENTER);
        toolAndMainPanel.add(toolBar,BorderLayout.BEFORE_FIRST_LINE);
        this.setContentPane(toolAndMainPanel);
        toolAndMainPanel.setVisible(true);
        cardPanel.setVisible(true);
        logger.info("Inspector Name: "+companyInfo.inspectorName);
        boolean expiredLicense=companyInfo.isLicenseExpired();
        if (expiredLicense) {
        	saveCompanyInfoEncrypted();
        	addressBookPanel.applyLicenseExpired();
        }
        System.out.println("License Expired?: "+expiredLicense);
        //AGENCIES WEB-PAGE USING HTML NEWS FEED FROM HIP
        menuBuilder=new NewsPanel();
        boolean internetReachable;
        if (templateInfo.getHipNewsPage()) {
        	internetReachable=false;
        } else {
        	internetReachable=false;
        }
        System.out.println("internetReachable: "+internetReachable);
        MainFrame.cardLayout.show(cardPanel,"3");
        //This is here to display the news page as soon as they input the inspector name for the first time
        if (!companyInfo.inspectorName.equals("DEMO VERSION") && !companyInfo.inspectorName.equals("") && !expiredLicense) {
            if(internetReachable && templateInfo.getHipNewsPage()) {
                cardPanel.add(menuBuilder, "WebBrowser");
                cardLayout.show(cardPanel, "WebBrowser");
            }
        }
        else {
            //Launches the news page in a separate thread
            new ShowNewsPageThread(this,internetReachable).start();
        }//END if (inspectorName...)

        InspectionForm.clearPlaceholders();
        addressBookPanel.updateDisplay();
				try {
					SpellChecker.registerDictionaries(new File("./lib/").toURI().toURL(), "en,es,fr,it", null);
					SpellChecker.setUserDictionaryProvider(new FileUserDictionary());
					com.inet.jortho.Options spellOptions=SpellChecker.getOptions();
					spellOptions.setCaseSensitive(false);
					spellOptions.setSuggestionsLimitMenu(15);
					spellOptions.setSuggestionsLimitDialog(15);
					SpellChecker.addLanguageChangeLister(new LocaleChangeListener(this));
					JMenuItem langMenu = SpellChecker.createLanguagesMenu();
					langMenu.setText("Dictionary Language");
					this.dictionaryMenu.add(langMenu);
				} catch (Exception ex) {
					System.out.println("Error loading the dictionary");
					ex.printStackTrace();
				}
				//End of Spell check code ensemble
				System.out.println("Date Format: "+companyInfo.getDateFormat());
				
				//THE BELOW CODE CAN BE USED TO TEST THE JCALENDAR CLASS
				// a calendar is used to create value for date
				Calendar cal = Calendar.getInstance();
				cal.setTime(new Date());
				JCalendarCombo calendarCombo=new JCalendarCombo(0,false,2004,2020,false);
				calendarCombo.setSelectedDate(cal.get(Calendar.YEAR),(cal.get(Calendar.MONTH)+1),cal.get(Calendar.DATE));
				System.out.println("Current Date Created: "+calendarCombo.getSelectedDate());
				calendarCombo.setDateFormat(1002,1001,1004,'/');
				System.out.println("Date After Editing: "+calendarCombo.getSelectedDate());
				//CREATES DATEPICKER FOR CLIENTINFO PANEL
				InspectionForm.createDatePicker();
				System.out.println("ClientInfo Date: "+InspectionForm.datePicker.getSelectedDate());
    }//End of constructor
}
