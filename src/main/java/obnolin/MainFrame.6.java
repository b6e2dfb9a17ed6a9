package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import com.lowagie.text.pdf.PdfPTable;
import com.solberex.ApplianceBox;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.gui.JCalendarCombo;

public class MainFrame extends JFrame {
	public static Logger logger;
	static double defaultScale = 3.27;
	public static CompanyInfo companyInfo = new CompanyInfo();
	JProgressBar progressBar = new JProgressBar(0, 100);
	public static TemplateInfo templateInfo;
	public static boolean changed = false;
	static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
	static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
	static File clientFile;
	static File selectedFile = null;
	static boolean active = false;
	static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();
	public static int defaultWidth = 2000;
	public static int defaultWidth2 = 1000;
	public static int itemCount = 0;
	public static int docPageCount = 0;
	public static boolean printing = false;
	static String[] documentNames;
	PdfPTable summaryTable;
	static ArrayList entries = new ArrayList();
	static CardLayout cardLayout = new CardLayout();
	static JPanel cardPanel = new JPanel(cardLayout);
	ObjectOutputStream outputStream;
	public static Dimension screenSize = Toolkit.getDefaultToolkit()
			.getScreenSize();
	TransferActionListener settings = new TransferActionListener();
	public static AddressBookPanel addressBookPanel;
	public static ClientInfoPanel clientInfoPanel;
	String titlePrefix = "Home Inspector Pro - ";

	private JMenuItem clientInfoItem;

	private JButton startButton;

	final void printReport(ActionEvent e) {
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
		if (filedialog.getSelectedFileName() == null) {
			System.out.println("Cancel was clicked. After running, parent directory is: " + filedialog.getParentDirectory());
			return false;
		} else {
			System.out.println("After running, parent directory is: " + filedialog.getParentDirectory());
			File file = new File(filedialog.getParentDirectory() + File.separator + filedialog.getSelectedFileName());
			if (file != null && !file.getName().equals("")) {
				int index = file.getName().indexOf(":");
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
				if (file.toString().lastIndexOf(".hzf") == -1) {
					file = new File(file + ".hzf");
				}
				if (file.exists()) {
					System.out.println("FILE EXISTS!");
					if (clientFile == null){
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

				clientFile = file;
				titlePrefix = "Home Inspector Pro - Inspection File: "
						+ file.getName() + " - ";

				Calendar beforeTemplate = new GregorianCalendar();
				logger.info("Before saving template time is:"
						+ beforeTemplate.get(Calendar.MINUTE) + ":"
						+ beforeTemplate.get(Calendar.SECOND));

				saveTemplate(false);

				Calendar afterTemplate = new GregorianCalendar();
				logger.info("After saving template time is:"
						+ afterTemplate.get(Calendar.MINUTE) + ":"
						+ afterTemplate.get(Calendar.SECOND));

				logger.info("# of saved photos:" + FileRegistry.photoFiles.size());

				for (int i = 0; i < FileRegistry.photoFiles.size(); i++) {
					logger.info(((File) FileRegistry.photoFiles.get(i)).getName());
				}

				ArrayList damagePanelInfoList = new ArrayList();
				ArrayList selectionPanelInfoList = new ArrayList();
				ClientInfo clientInfo = null;
				logger.info(DamagePanel.openPanels.size() + " damage panels----"
						+ DamagePanel.openPanels.toString());
				for (int i = 0; i < DamagePanel.openPanels.size(); i++) {
					damagePanelInfoList
							.add(((DamagePanel) DamagePanel.openPanels
									.get(i)).getPanelInfo());
				}

				Calendar afterDamagePanels = new GregorianCalendar();
				logger.info("After getting all damagePanelInfo time is:"
						+ afterDamagePanels.get(Calendar.MINUTE) + ":"
						+ afterDamagePanels.get(Calendar.SECOND));

				File dp = new File(Main.tempDirectory
						+ "/DamagePanels.xml");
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

				clientInfo = new ClientInfo(
						ClientInfoPanel.clientNameField.getText(),
						ClientInfoPanel.clientAddressField.getText(),
						(String) ClientInfoPanel.clientStateBox.getSelectedItem(),
						ClientInfoPanel.clientCityField.getText(),
						ClientInfoPanel.clientZipField.getText(),
						ClientInfoPanel.clientPhoneField.getText(),
						ClientInfoPanel.clientWorkPhoneField.getText(),
						ClientInfoPanel.clientCellPhoneField.getText(),
						ClientInfoPanel.clientEmailField.getText(),
						ClientInfoPanel.propertyAddressField.getText(),
						(String) ClientInfoPanel.propertyStateBox.getSelectedItem(),
						ClientInfoPanel.propertyCityField.getText(),
						ClientInfoPanel.propertyZipField.getText(),
						ClientInfoPanel.inspectionFeeField.getText(),
						ClientInfoPanel.inspectionDateCombo.getDate()
								.getTimeInMillis(),
						ClientInfoPanel.inspectionTimeField.getText(),
						ClientInfoPanel.weatherField.getText(),
						ClientInfoPanel.temperatureField.getText(),
						ClientInfoPanel.agentNameField.getText(),
						ClientInfoPanel.agentPhoneField.getText(),
						ClientInfoPanel.agentEmailField.getText(), defaultScale);
				Date date = new Date();
				System.out.println("Date Right Now: " + date.toString());
				JCalendarCombo calendarNow = new JCalendarCombo();
				Calendar calendarNow2 = Calendar.getInstance();
				calendarNow2.setTime(new Date());
				calendarNow.setSelectedDate(calendarNow2.get(Calendar.YEAR)
						, calendarNow2.get(Calendar.MONTH)+1, calendarNow2.get(Calendar.DAY_OF_MONTH));
				System.out.println("Current time from new JCalendarCombo: " + calendarNow.getDate().getTime().toString());

				date.setTime(ClientInfoPanel.inspectionDateCombo.getDate().getTimeInMillis());
				System.out.println("JCalendarCombo Date: ");
				System.out.println("Inspection Time: " + ClientInfoPanel.inspectionDateCombo.getDate().getTimeInMillis() + " actual mil time: " + calendarNow2.getTime().getTime());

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

				ArrayList filesToZip = new ArrayList();

				File clientSignatureFile = new File(Main.tempDirectory
						+ "/" + "ClientInspectionSignature.png");
				if ((clientSignatureFile != null)
						&& (clientSignatureFile.exists())) {
					filesToZip.add(clientSignatureFile);
				}

				System.out.println("About to save Inserts");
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

				filesToZip.addAll(FileRegistry.photoFiles);
				filesToZip.addAll(FileRegistry.hlfFiles);

				filesToZip.add(new File(tabbedPanesPath));

				filesToZip.add(ci);
				filesToZip.add(dp);
				filesToZip.add(sp);
				filesToZip.add(ei);

				zipFiles(filesToZip, file);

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

	public void zipFiles(ArrayList files, File destination) {
		byte[] buf = new byte[1024];

		try {
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
					destination));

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
					System.out
							.println("ERROR: FILE TO BE ZIPPED DID NOT EXIST!! "
									+ currentFile.getName());
				}
			}

			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void unzipFile(File source, String destinationDirectory) {
		int BUFFER = 2048;
		System.out.println("Unzipping: " + source);
		try {
			BufferedOutputStream dest = null;

			ZipEntry entry;
			ZipInputStream zipfile = new ZipInputStream(new FileInputStream(
					source));
			String destinationRoot = new File(destinationDirectory).getCanonicalPath() + File.separator;
			while ((entry = zipfile.getNextEntry()) != null) {
				logger.info("Extracting: " + entry);
				// skip entries whose names would place them outside the destination directory
				if (!new File(destinationDirectory + "/" + entry.getName()).getCanonicalPath().startsWith(destinationRoot)) {
					continue;
				}
				if (entry.getName().endsWith(".tpl")) {
					logger.info("Template is: " + entry.getName());
					tabbedPanesPath = destinationDirectory + "/" + entry.getName();
				}

				if (entry.getName().endsWith(".hlf")) {
					FileRegistry.hlfFiles.add(new File(destinationDirectory
							+ "/" + entry.getName()));
				}

				int count;
				byte data[] = new byte[BUFFER];
				File unzippedFile = new File(destinationDirectory + "/" + entry.getName());
				unzippedFile.deleteOnExit();
				FileOutputStream fos = new FileOutputStream(unzippedFile);
				dest = new BufferedOutputStream(fos, BUFFER);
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
}
