package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import com.zenravik.hon.ClientPropertiesPanel;
import com.zenravik.hon.HonLoginPanel;
import com.zenravik.hon.HonSubmitter;
import com.obnolin.mobilehipplugin.export.CloudSyncPanel;
import com.lowagie.text.pdf.PdfPTable;
import com.solberex.ApplianceBox;
import com.solberex.SolbeRexPanel;
import com.solberex.SolbeRexPanel2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

public class MainFrame extends JFrame
{
	static int itemCount = 0;
	static String[] documentNames;
	PdfPTable summaryTable;
	static File clientFile, selectedFile = null;
	static String importDirPath = "";
	static boolean active = false;
	public static String companyInfoFileName = "CompanyInfo.enc";
	public static CompanyInfo companyInfo = new CompanyInfo();
	static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();
	JProgressBar progressBar = new JProgressBar(0, 100);
	public static boolean changed = false;
	static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
	static String tabbedPanesPath = Main.tempDirectory + "/" + "TabbedPanes.tpl";
	public static Logger logger;
	public static int checkFontResizing = 0;
	
	public static int defaultWidth2 = (int) 1000;
	public static int defaultHeight2 = (int) 1000;
	public static int currentIndex;
	public static int counter2 = 0;
	static double defaultScale = 3.27;
	static ArrayList entries = new ArrayList();
	static CardLayout cardLayout = new CardLayout();
	static JPanel cardPanel = new JPanel(cardLayout);
	ObjectOutputStream objectOut;
	ObjectInputStream objectIn;
	public static Dimension screenSize = Toolkit.getDefaultToolkit()
			.getScreenSize();
	TransferActionListener settings = new TransferActionListener();
	public static PhotoTabbedPane lookAndFeelHelper;
	
	public static AddressBookPanel addressBookPanel;
	public static AgentBook contactList;
	public static ClientInfoPanel clientInfoPanel;
	SolbeRexPanel recallChecker = new SolbeRexPanel();
	DocumentPanel documentPanel;
	public static ContractEditorPanel contentPanel = new ContractEditorPanel();

	public static FooterEditorPanel footerFactory = new FooterEditorPanel();

	Boolean busy = Boolean.FALSE;
	static Boolean coverOpen = false;
	JFrame dialogFrame = new JFrame();
	float[] columnWidths;
	String titlePrefix = "Home Inspector Pro - ";
	public static boolean clientImporting = false;
	
	private JCheckBoxMenuItem fontSize100Item;
	
	private JCheckBoxMenuItem fontSize090Item;
	
	private JCheckBoxMenuItem fontSize150Item;
	private JCheckBoxMenuItem fontSize140Item;
	private JCheckBoxMenuItem fontSize110Item;
	private JCheckBoxMenuItem fontSize130Item;
	private JCheckBoxMenuItem fontSize120Item;
	private JCheckBoxMenuItem czechItem;
	private JCheckBoxMenuItem englishItem;
	private JCheckBoxMenuItem frenchItem;
	private JCheckBoxMenuItem checkItem;

	final void showClientSignature(ActionEvent e2)
	{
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
		super.setTitle(this.titlePrefix + "Mobile Sync");

		CloudSyncPanel csPanel = new CloudSyncPanel(companyInfo.getUsername(), companyInfo.getPassword(),null);
		JScrollPane jsp = new JScrollPane(csPanel);
		jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	
		cardPanel.add(jsp, "Mobile Sync");
		cardLayout.show(cardPanel, "Mobile Sync");
	}

	final void showSolbeRexData(ActionEvent e2)
	{
		super.setTitle(this.titlePrefix + "SolbeRex Data Collection");

		cardLayout.show(cardPanel, "SolbeRex Data Collection");
		
		System.out.println("After calling RC there are : " + ApplianceBox.getApplianceInfos().size() + " appliances.");
	}

	final void selectEnglish(ActionEvent e) {
		if (englishItem.isSelected()) {
			companyInfo.setProgramLanguage("English");

			englishItem.setSelected(true);
			frenchItem.setSelected(false);
			czechItem.setSelected(false);
			checkItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to English. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void selectFrench(ActionEvent e) {
		if (frenchItem.isSelected()) {
			companyInfo.setProgramLanguage("French");

			englishItem.setSelected(false);
			frenchItem.setSelected(true);
			czechItem.setSelected(false);
			checkItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to French. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	final void ignoreAction(ActionEvent e) {
	}
	
	final void showSolbeRexLogin(ActionEvent e2)
	{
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
		super.setTitle(this.titlePrefix + "Load PDF Stationery");

		StationeryPanel stationeryPanel = new StationeryPanel();
		stationeryPanel.setMinimumSize(new Dimension(600, 400));
		stationeryPanel.setPreferredSize(new Dimension(600, 400));
		cardPanel.add(stationeryPanel, "Stationery");
		cardLayout.show(cardPanel, "Stationery");
	}
	
	final void selectCzech(ActionEvent e)
	{
		if(czechItem.isSelected()) {
			companyInfo.setProgramLanguage("Czech");

			czechItem.setSelected(true);
			frenchItem.setSelected(false);
			englishItem.setSelected(false);
			checkItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to Czech. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void selectSpanish(ActionEvent e)
	{
		if(checkItem.isSelected()) {
			companyInfo.setProgramLanguage("Spanish");

			checkItem.setSelected(true);
			frenchItem.setSelected(false);
			englishItem.setSelected(false);
			czechItem.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "You've changed the program language to Spanish. You'll need to restart the program to see the changes. Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	final void openClientFile(ActionEvent e)
	{
		importClientFile();
	}

	final void showHonLogin(ActionEvent e2)
	{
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
		if (fontSize100Item.isSelected()) {
			companyInfo.setProgramFontSize(100);

			fontSize100Item.setSelected(true);
			fontSize090Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void setFontSize110(ActionEvent e) {
		if (fontSize110Item.isSelected()) {
			companyInfo.setProgramFontSize(110);

			fontSize100Item.setSelected(false);
			fontSize090Item.setSelected(false);
			fontSize110Item.setSelected(true);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void setFontSize120(ActionEvent e) {
		if (fontSize120Item.isSelected()) {
			companyInfo.setProgramFontSize(120);

			fontSize100Item.setSelected(false);
			fontSize090Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(true);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void setFontSize130(ActionEvent e) {
		if (fontSize130Item.isSelected()) {
			companyInfo.setProgramFontSize(130);

			fontSize100Item.setSelected(false);
			fontSize090Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(true);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void setFontSize90(ActionEvent e) {
		if (fontSize090Item.isSelected()) {
			companyInfo.setProgramFontSize(90);

			fontSize100Item.setSelected(false);
			fontSize090Item.setSelected(true);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(false);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void setFontSize140(ActionEvent e) {
		if (fontSize140Item.isSelected()) {
			companyInfo.setProgramFontSize(140);

			fontSize100Item.setSelected(false);
			fontSize090Item.setSelected(false);
			fontSize110Item.setSelected(false);
			fontSize120Item.setSelected(false);
			fontSize130Item.setSelected(false);
			fontSize140Item.setSelected(true);
			fontSize150Item.setSelected(false);
			
			JOptionPane.showMessageDialog(Main.frame, "This will change the font across the entire program. Please note that this an an experimental feature,\n and could make some of the text hard to read on certain screens at certain sizes.\n You will need to restart Home Inspector Pro for the change to take effect.", "Program Font Size Changed!", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	final void setFontSize150(ActionEvent e) {
		if (fontSize150Item.isSelected()) {
			companyInfo.setProgramFontSize(150);

			fontSize100Item.setSelected(false);
			fontSize090Item.setSelected(false);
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
		DamagePanel.panelRegistry.clear();
		CommentSelectionPanel.auxPanels.clear();
		RatingCheckPanel.spareList.clear();
		PhotoPagePanel.skippedPhotos = new ArrayList();
		PhotoPagePanel.photoQueue = new ArrayList();
		ArrayList dpsInfo = new ArrayList();
		ArrayList spsInfo = new ArrayList();
		ArrayList photos = new ArrayList();
		if (clientFile != null && !clientFile.getName().equals(""))
		{
			String timeStamp = String
					.valueOf(Calendar.getInstance().getTimeInMillis());
			importDirPath = Main.tempDirectory + "/ImportDir"
					+ timeStamp.substring(timeStamp.length() - 6,
							timeStamp.length() - 1);
			new File(importDirPath).mkdirs();

			unzipFile(clientFile, importDirPath);

			try {
				XMLDecoder d = new XMLDecoder(new BufferedInputStream(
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
				XMLDecoder dpid = new XMLDecoder(new BufferedInputStream(new FileInputStream(dpi)));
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
				XMLDecoder dpid = new XMLDecoder(new BufferedInputStream(new FileInputStream(dpi)));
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
			
			for (int i2 = 0; i2 < DamagePanel.openPanels.size(); i2++)
			{
				DamagePanel currPanel = (DamagePanel) DamagePanel.openPanels.get(i2);
				currPanel.reset();
				
				if (mapDPI.containsKey(currPanel.panelName))
				{
					currPanel.applyInfo((DamagePanelInfo) mapDPI.get(currPanel.panelName));
				}
				else
				{
					logger.info("Damage Panel " + currPanel.panelName + " not found");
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
				XMLDecoder dpid = new XMLDecoder(new BufferedInputStream(new FileInputStream(dpi)));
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
			if(photos.size() % 4 != 0) {
				photoTabCount = photos.size() / 4 + 1;
			} else {
				photoTabCount = photos.size() / 4;
			}

			int photoTabbedPaneTabCount = MainFrame.lookAndFeelHelper.getTabCount();
			MainFrame.lookAndFeelHelper.removeTabAt(photoTabbedPaneTabCount-1);
			
			// drop existing photo pages that hold no photos
			for(int j=photoTabbedPaneTabCount -2; j>0; j--)
			{
				PhotoPagePanel page = null;
				page = PhotoPagePanel.getPhotoPagePanel(j);
				PhotoSlotPanel slot1 = page.photoSlot1;
				PhotoSlotPanel slot2 = page.photoSlot2;
				PhotoSlotPanel slot3 = page.photoSlot3;
				PhotoSlotPanel slot4 = page.photoSlot4;
				if ((slot1.photo == null) && (slot2.photo == null)
						&& (slot3.photo == null) && (slot4.photo == null))
				{
					MainFrame.lookAndFeelHelper.removeTabAt(j);
					PhotoPagePanel.photoPagePanels.remove(j);
				}
			}
			
			int existingTabCount = MainFrame.lookAndFeelHelper.getTabCount();
			
			for (int i = 0; i < photoTabCount; i++) {
				MainFrame.lookAndFeelHelper.addTab(Localizer
						.translate("Photos", Localizer.STYLE_PLAIN)
						+ " "
						+ (MainFrame.lookAndFeelHelper.getTabCount() + 1), null, new PhotoPagePanel());
			}
			
			System.out.println("Number of tabs after adding all tabs is " + MainFrame.lookAndFeelHelper.getTabCount());

			MainFrame.lookAndFeelHelper.addTab(Localizer.translate("Add_Page", Localizer.STYLE_PLAIN), null, null, Localizer.translate("Add_Page", Localizer.STYLE_PLAIN));
			
			photos.iterator();
			
			int photoCount = photos.size();
			
			for(int i=existingTabCount, j=0; i<existingTabCount + photoTabCount; i++)
			{
				System.out.println("i:" + i + ", count: " + j + ", numPhotos: " + photoCount);

				PhotoPagePanel page = PhotoPagePanel.getPhotoPagePanel(i);
				
				if(j < photoCount)
				{
					page.photoSlot1.setPhoto((PhotoInfo) photos.get(j));
					j++;
				}
				
				if(j < photoCount)
				{
					page.photoSlot2.setPhoto((PhotoInfo) photos.get(j));
					j++;
				}
				
				if(j < photoCount)
				{
					page.photoSlot3.setPhoto((PhotoInfo) photos.get(j));
					j++;
				}
				
				if(j < photoCount)
				{
					page.photoSlot4.setPhoto((PhotoInfo) photos.get(j));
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
		if (documentNames == null)
		{
			documentNames = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getAvailableFontFamilyNames();
		}
		return documentNames;
	}
	
	public static void applyFontScale()
    {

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
