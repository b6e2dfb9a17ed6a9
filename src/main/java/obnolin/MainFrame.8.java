package obnolin;
import com.lowagie.text.FontFactory;

import com.solberex.ApplianceBox;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Logger;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToolBar;

public class MainFrame extends JFrame {

	public static Logger logger;
	
	static double defaultScale = 3.27;
	public static CompanyInfo companyInfo = new CompanyInfo();
	JProgressBar progressBar = new JProgressBar(0, 100);
	public static TemplateInfo templateInfo;
	static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
	static String tabbedPanesPath = Main.tempDirectory+"/TabbedPanes.tpl";

	public static int defaultWidth2 = 1000;
	public static int defaultHeight2 = 1000;

    public static int displayMode = 1;
    public static boolean statusFlag = false;
    static String[] names;

    static CardLayout cardLayout = new CardLayout();
	static JPanel cardPanel = new JPanel(cardLayout);

	public static ContractEditorPanel contentPanel = new ContractEditorPanel();

	private JMenuItem clientInfoItem;

	public static JMenuBar menuBar;

	private JToolBar.Separator toolBarSeparator;
    
    /**
     * Prompts for a PDF file name and writes the report to it.
     */
	final File selectReportFile() {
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
		if (chooser.showSaveDialog(this) == JFileChooser.CANCEL_OPTION)
			return null;

		selectedFile = chooser.getSelectedFile();

		if (selectedFile == null || selectedFile.getName().equals("")) {
			JOptionPane.showMessageDialog(this, "Invalid File Name",
					"Invalid File Name", JOptionPane.ERROR_MESSAGE);
			return null;
		} else {//Make sure extension is .pdf else add it
			String extension = ".pdf";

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

			if (clientFile == null) {
				int periodLocation = selectedFile.getAbsolutePath().lastIndexOf(".pdf");
				if (periodLocation != -1) {
					clientFile = new File((selectedFile.toString()).substring(0, periodLocation)+".hzf");
					System.out.println("saved client file name: "+clientFile.getAbsolutePath());
				}
		    }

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
		int numItems = menuBar.getMenuCount();

		if (active) {
			for (int i = 3; i < (numItems-1); i++)
				menuBar.remove(4);
			SectionTabs.detachAllTabs();
		}

		try {
			XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
					new FileInputStream(Main.tempDirectory+"/TabbedPanes.tpl")));
			System.out.println("About to call decoder.readObject");
			System.out.println("Done calling decoder.readObject");

			templateInfo = (TemplateInfo)decoder.readObject();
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

	static File clientFile;
	static File selectedFile = null;
	static boolean active = false;

	public static String companyInfoFileName = "CompanyInfo.enc";

	private boolean firstLoad = true;
	/**
	 * Loads the XML configuration files
	 */
	public void loadConfigFiles() {

        /****************************************************************************
         * Load template
         * **************************************************************************/
		logger.info("About to unzip templateZipFile");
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
		this.loadTemplate(false);

        /************************
         * Load info from Inserts
         * *************************/
		File insertsFile = new File(Main.tempDirectory+"/Inserts.xml");
        if(insertsFile.exists()) {
			ArrayList<InsertTableInfo> insertsTableInfo = new ArrayList<InsertTableInfo>();
	        try {
				XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
						new FileInputStream(insertsFile)));
				insertsTableInfo = (ArrayList<InsertTableInfo>) decoder.readObject();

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
		for (int i = 0; i < DamagePanel.openPanels.size(); i++) {
			dp = (DamagePanel)(DamagePanel.openPanels.get(i));
			dp.reset();
			if (damageTableHash.containsKey(dp.panelName)) {
				dp.loadFromTableInfo(damageTableHash.get(dp.panelName));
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
	            ArrayList<AgentInfo> t=(ArrayList<AgentInfo>)decoder.readObject();
	            contactList.restoreAgents(t);
				decoder.close();

            } catch (FileNotFoundException e1) {
	            e1.printStackTrace();
	            logger.info("Contacts.xml not found");
	        }
		}
		getJMenuBar().add(this.createHelpMenu());

	}

	/**
	 * Saves configuration to .tpz archive in specified location
	 * @see MainFrame#saveTemplate(boolean)
	 */
	private void saveConfigFiles() {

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
		System.out.println("About to save "+DamagePanel.openPanels.size()+
						   " damage panels");
	    logger.info(DamagePanel.openPanels.size()+
									   " damage panels----"+
									   DamagePanel.openPanels.toString());
		DamagePanelTableInfo dpti;
		for (int j = 0; j < DamagePanel.openPanels.size(); j++) {
			dpti = ((DamagePanel)(DamagePanel.openPanels.get(j))).toTableInfo();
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
          zipFiles(xmlFiles,new File(defaultTemplatePath));
		System.out.println("Finished with SaveXMLConfigFiles");
	}

	/**
	 * Saves company information to an encrypted file
	 */
	public static void saveCompanyInfoEncrypted() {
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
	public boolean saveTemplate(boolean ask) {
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

		int periodIndex = selectedFile.toString().lastIndexOf(".tpz");
		if (periodIndex != -1)
			selectedFile = new File((selectedFile.toString()).substring(0,
					periodIndex));

		// Test if the template moved to a new file
		String oldFileName;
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

    public static boolean openedSavedClient = false;
	ObjectOutputStream outputStream;
	ObjectInputStream inputStream;

	String titlePrefix  = "Home Inspector Pro" +
                " - ";

	/**
     * Close inputstream resource
     */
	private void closeInputStream() {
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
		try {
			outputStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error closing file",
				"Error", JOptionPane.ERROR_MESSAGE );
			System.exit(1);
		}
	}

	public static AgentBook contactList;

	/**
     * Save inspection and close all streams
     */
	private void onWindowClosing(WindowEvent e) {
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
	private JCheckBoxMenuItem fontSize150Item;
	/**
	 * Opens the online tutorial videos
	 */
	final void openTutorial(ActionEvent e) {
		BrowserLauncher.open("http://www.vendor.example/software-tutorials/inspection-app/");
	}

	final void noOp(ActionEvent e) {
		// Do nothing
	}
	static int counter = 0;

	/**
     * Shows signature panel
     */
	final void showInspectorSignature(ActionEvent e) {
		super.setTitle(titlePrefix + Localizer.translate( "Inspector_Signature_Title", Localizer.STYLE_HTML ) );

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
}
