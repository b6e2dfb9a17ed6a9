package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/*
 * The main class, for the main background panel of the HIP window
 */
public class MainFrame extends JFrame
{

    public static Logger logger; //used to log bugs and other useful information, used for debugging in case of exceptions, etc.
    static double defaultScale = 3.27;
    public static CompanyInfo companyInfo = new CompanyInfo(); //companyInfo object (login information for HIP)
    static int counter = 0;
    JProgressBar progressBar = new JProgressBar(0, 100);
    public static TemplateInfo templateInfo; //settings of the current template
    public static boolean changed = false; //boolean used when saving, keeps track of whether there has been any change to the open inspection
    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz"; //path of the current template
    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
    static File clientFile; //file object of the current inspection file that is opened
    static File selectedFile = null;
    static boolean active = false; //used to decide whether or not to allow saving, if an inspection is open then it is active
    public static String companyInfoFileName = "CompanyInfo.enc"; //file name for CompanyInfo object (login information for HIP)
    static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();
    public static int defaultWidth = 2000;
    public static int defaultHeight = 3000;
    public static int defaultWidth2 = 1000;
    public static int defaultHeight2 = 1000;
    public static int counter2;
    public static int itemCount = 0; //the number of items checked off so far
    public static int docPageCount = 0; //number of document pages added
    public static boolean printing = false; //specifies whether or not the printing thread is running
    public static boolean openedSavedClient = false; //flag to note if the client info from an open saved inspection is being accessed
    static String[] documentNames; //names of documents inspector has added to the report
    PdfPTable summaryTable; //table that holds the summary section of the report
    static ArrayList entries = new ArrayList();
    static CardLayout cardLayout = new CardLayout(); //layout the main window uses to alternate between its sections
    static JPanel cardPanel = new JPanel(cardLayout); //the main card panel itself with the card layout
    ObjectOutputStream outputStream;
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize(); //size of the user's screen
    TransferActionListener settings = new TransferActionListener(); // A listener for the cut, copy and paste menu items
    public static PhotoTabbedPane lookAndFeelHelper; //the tabbed pane holding the photo pages
    public static AddressBookPanel addressBookPanel; //the address book panel
    public static ClientInfoPanel clientInfoPanel; //the Client Info panel that is filled in before inspector performs an inspection
    MenuEditorPanel reportPrinter; //the menu editor panel that shows up when "Edit template" is clicked on the top menu
    String titlePrefix = "Home Inspector Pro - "; //title prefix for frame
    public static boolean locked = false; //used when sending a report to make sure there isn't already a report being sent out simultaneously
    public static JMenuBar menuBar;


    private void loadLicense(ActionEvent evt)
    {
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
        super.setTitle(titlePrefix + "Item Description Report Settings");
        //Custom button text
        Object[] options =
        {
            Localizer.translate("Done", Localizer.STYLE_PLAIN)
        };

        JOptionPane.showOptionDialog(this,
                          new ItemBackgroundPanel(),
                          Localizer.translate("Report_Item_Description", Localizer.STYLE_PLAIN),
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.PLAIN_MESSAGE,
                          null,
                          options,
                          options[0]);
    }


    final void showRatings(ActionEvent evt)
    {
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
        cardLayout.show(cardPanel, "Documents");
        super.setTitle(titlePrefix + "Documents");

    }


    /**
     * Method is used to display the Logo Settings Panel
     * @param evt Action generated by pressing Add/Remove Logo heading
     */
    final void addLogo(ActionEvent evt)
    {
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
        cardLayout.show(cardPanel, "4");
        super.setTitle(titlePrefix + "Address Book");
    }


    final void showContract(ActionEvent evt)
    {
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
        SectionTabs.currentPane.stateChanged(null);

    }


    /**
     * Method is used to display the login settings dialog
     * @param evt Action generated by pressing the login settings menu item
     */
    final void showLoginSettings(ActionEvent evt)
    {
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
        MainFrame.locked = true;

        if (companyInfo.getUsername() == null || companyInfo.getUsername().equals("") || companyInfo.getPassword() == null || companyInfo.getPassword().equals(""))
        {
            JOptionPane.showMessageDialog(null, Localizer.translate("Login_Needed", Localizer.STYLE_HTML), Localizer.translate("Invalid_Login", Localizer.STYLE_PLAIN), JOptionPane.ERROR_MESSAGE);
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
        MainFrame.openedSavedClient = true;
        MainFrame.active = true;
        System.out.println("clientFileName: " + Main.startupArg);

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
            clientFileName = new File(Main.startupArg); //just in case we used a commandline argument to open an inspectin file when the program was started

        }

        titlePrefix = "Home Inspector Pro - Inspection File: " + clientFileName.getName() + " - ";
        cardLayout.show(cardPanel, "3"); //position 3 is the client info card

        super.setTitle(titlePrefix + "Client Information");

        clientFile = clientFileName;
        System.out.println("Client was opened so we set the clientFileName to: " + clientFile.getAbsolutePath());


        DamagePanel.openPanels.clear();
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


            loadTemplate(true);

            ArrayList insertsTableInfo = new ArrayList();
            try
            {
                File f2 = new File(Main.tempDirectory + "/Inserts.xml");
                d = new XMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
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
                File f2 = new File(Main.tempDirectory + "/ClientInfo.xml");

                d = new XMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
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

                ClientInfoPanel.address2Field.setText(ci.getAddress2());
                ClientInfoPanel.addressField.setText(ci.getAddress());
                ClientInfoPanel.agentComboBox.setSelectedItem(ci.getAgentName());
                ClientInfoPanel.cityField.setText(ci.getCity());
                ClientInfoPanel.suburbField.setText(ci.getSuburb());
                ClientInfoPanel.emailField.setText(ci.getEmail());
                ClientInfoPanel.firstNameField.setText(ci.getFirstName());
                ClientInfoPanel.lastNameField.setText(ci.getLastName());
                ClientInfoPanel.firstName2Field.setText(ci.getFirstName2());
                ClientInfoPanel.lastName2Field.setText(ci.getLastName2());

                ClientInfoPanel.stateComboBox.setSelectedItem(ci.getState());
                ClientInfoPanel.faxField.setText(ci.getFax());
                ClientInfoPanel.phoneField.setText(ci.getPhone());
                ClientInfoPanel.zipField.setText(ci.getZip());
                ClientInfoPanel.inspectionFeeField.setText(ci.getInspectionFee()); //fee
                ClientInfoPanel.timeField.setText(ci.getTime());
                ClientInfoPanel.weatherField.setText(ci.getWeather());
                ClientInfoPanel.ageField.setText(ci.getAge());
                ClientInfoPanel.sqftField.setText(ci.getSqft()); //sq ft
                ClientInfoPanel.otherInfoField.setText(ci.getOtherInfo()); //other info
                //Set inspection date
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTimeInMillis(ci.getInspectionDate());

                Date sDate = new Date();
                sDate.setTime(ci.getInspectionDate());

                System.out.println("Opening inspection mils: " + ci.getInspectionDate() + sDate.toString());


                ClientInfoPanel.inspectionDateChooser.setDate(selectedDate);
                System.out.println("Inspection Date Time: " + ClientInfoPanel.inspectionDateChooser.getDate().getTimeInMillis());
                System.out.println("Inspection Date: " + ClientInfoPanel.inspectionDateChooser.getSelectedDay() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedYear());
                if (ClientInfoPanel.inspectionDateChooser.getSelectedMonth().equals("0")) //a zero month is moved to December of the previous year
                {
                    System.out.println("Month was zero, adjusting to valid value");
                    ClientInfoPanel.inspectionDateChooser.setSelectedDate(Integer.parseInt(ClientInfoPanel.inspectionDateChooser.getSelectedYear()) - 1, 12, Integer.parseInt(ClientInfoPanel.inspectionDateChooser.getSelectedDay()));
                    System.out.println("NEW Inspection Date: " + ClientInfoPanel.inspectionDateChooser.getSelectedDay() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDateChooser.getSelectedYear());
                }

            }
            //Earthquake Info
            File f2 = new File(Main.tempDirectory + "/EarthquakeInfo.xml");
            if (f2.exists())
            {
                try
                {

                    d = new XMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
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
                d = new XMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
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
                d = new XMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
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
            for (int i = 0; i < DamagePanel.openPanels.size(); i++)
            {
                DamagePanel currentPanel = ((DamagePanel) DamagePanel.openPanels.get(i));
                currentPanel.updatePanelName();
                if (damagePanelTable.containsKey(currentPanel.panelName))
                {
                    logger.info("Damage Panel loading in openclient with name " + currentPanel.panelName);
                    currentPanel.loadFromInfo((DamagePanelInfo) damagePanelTable.get(currentPanel.panelName));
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
                d = new XMLDecoder(new BufferedInputStream(new FileInputStream(Main.tempDirectory + "/Appliances.xml")));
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
                f2 = new File(Main.tempDirectory + "/PhotoInfo.xml");
                d = new XMLDecoder(new BufferedInputStream(new FileInputStream(f2)));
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


            PhotoPagePanel.clearPhotos(false);
            logger.info("About to clear phototabbedpanes");

            lookAndFeelHelper.removeAll();
            logger.info("Number of tabs after removing all is " + lookAndFeelHelper.getTabCount());

            //Start with at least 10 tabs of photo pages, four photos to a page
            int photoPages = 0;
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
                lookAndFeelHelper.addTab(Localizer.translate("Photos", Localizer.STYLE_PLAIN) + " " + (i+1), null, new PhotoPagePanel(), Localizer.translate("Photos", Localizer.STYLE_PLAIN) + " " + (i+1));
                logger.info("Adding tab Photos " + (i + 1));
            }
            logger.info("Number of tabs after adding all tabs is " + lookAndFeelHelper.getTabCount());

            lookAndFeelHelper.addTab(Localizer.translate("Add_Page", Localizer.STYLE_PLAIN), null, null, Localizer.translate("Add_Page", Localizer.STYLE_PLAIN));

            logger.info("Number photo pages:" + photoPages);

            loadedPhotos.iterator();
            int currentPhoto = 0;
            int loadedPhotoCount = loadedPhotos.size();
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
        this.onWindowClosing((WindowEvent) null);
    }




    public JMenu createHelpMenu()
    {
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
                    defaultTemplatePath = templateFile.getAbsolutePath();

                    String templateName = templatePanel.getTemplateName();

                    if (templateName.length() == 0)
                    {
                        templateName = templateFile.getName();
                    }

                    titlePrefix = "Home Inspector Pro - Template: " + templateName + " - ";
                    cardLayout.show(cardPanel, "3");
                    super.setTitle(titlePrefix + "Client Information");
                    DamagePanel.openPanels.clear();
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

        super.setTitle(titlePrefix + ((JMenuItem) evt.getSource()).getText());

    }

    final void editTemplate(ActionEvent evt)
    {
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

}
