/*
 * Converts inspection data between JSON files and the XMLEncoder bean files and zip archives kept
 * in one working directory. exportInspection saves received archive bytes and unzips them. It then
 * turns Inspection.json, ClientInfo.json and Photos.json into XML bean files through the three
 * write*Xml methods, and zips those with the tabbed-pane template, any appliance and insert files
 * and every JPEG photo. writeInspectionJson goes the other way: it reads three XMLEncoder table
 * files and writes Inspection.json, which createTemplate then zips into Template.zip. Every path
 * is workingDir with a file name appended, so workingDir must end with a separator.
 */
package com.obnolin.mobilehipplugin.export;

import com.obnolin.mobilehipplugin.beans.DataRow;
import com.obnolin.mobilehipplugin.beans.Items;
import com.obnolin.mobilehipplugin.beans.PanelItems;
import com.obnolin.mobilehipplugin.beans.RatingNames;
import com.obnolin.mobilehipplugin.beans.TabbedPaneRow;

import obnolin.ClientInfo;
import obnolin.DamagePanelInfo;
import obnolin.PhotoInfo;
import obnolin.SelectionPanelInfo;

import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JProgressBar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;

import org.apache.commons.beanutils.DynaBean;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InspectionArchiver {
	/**
	 * Archive read by unzipSource; set only by the two-argument constructor.
	 */
	String sourcePath = null;
	/**
	 * Directory prefix for every file this class reads or writes; names are appended directly, so
	 * it needs a trailing separator.
	 */
	String workingDir = null;
	/**
	 * Raw bytes of a received zip archive, written to disk by exportInspection before extraction.
	 */
	byte[] zipData = null;
	/**
	 * Destination of the archive built by exportInspection, which throws FileNotFoundException
	 * when it is null.
	 */
	File outputFile = null;
	/**
	 * Progress bar that exportInspection updates through CloudSyncPanel.setProgress at fixed
	 * checkpoints.
	 */
	JProgressBar progressBar = null;
	
	/**
	 * Sets up only what unzipSource needs; the export fields stay null.
	 */
	public InspectionArchiver(String sourcePath, String workingDir)
	{
		this.sourcePath = sourcePath;
		this.workingDir = workingDir;
	}
	
	/**
	 * Sets up everything exportInspection needs: the received bytes, where to write the result and
	 * the bar to advance.
	 */
	public InspectionArchiver(File outputFile, byte[] zipData, String workingDir, JProgressBar progressBar)
	{
		this.outputFile = outputFile;
		this.zipData = zipData;
		this.workingDir = workingDir;
		this.progressBar = progressBar;
	}
	
	/**
	 * Sets up only the working directory, which is enough for createTemplate, writeInspectionJson,
	 * the write*Xml methods, and for zip and unzip when given explicit files.
	 */
	public InspectionArchiver(String workingDir)
	{
		this.workingDir = workingDir;
	}

	/**
	 * Extracts the archive named by sourcePath into workingDir; a null sourcePath makes new File
	 * throw NullPointerException.
	 */
	public void unzipSource() throws IOException	
	{
		String sorcPath = "";
		unzip(new File(this.sourcePath));
		
	}
	
	/**
	 * The steps must run in this order: the archive is extracted first, because the three XML
	 * writers read the JSON files it contains, and the zip step needs those XML files to exist.
	 */
	public void exportInspection() throws IOException
	{
		// Checked before anything touches disk, so a missing destination leaves the working
		// directory unchanged.
		if(outputFile == null)
			throw new FileNotFoundException();
		
		//Write the received archive to disk and extract it
		File f = new File(workingDir + "Inspection.zip");
		// The saved copy of the received archive is removed when the JVM exits rather than right
		// away.
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(workingDir + "Inspection.zip");
		int len = zipData.length;
		out.write(zipData, 0, len);
		out.close();
		unzip(f);
		// Progress jumps to 50 once extraction is done, and then rises by fixed steps after each
		// XML file: 60, 70, 85 and finally 100.
		CloudSyncPanel.setProgress(progressBar, 50);
		writePanelsXml();
		CloudSyncPanel.setProgress(progressBar, 60);
		writeClientInfoXml();
		CloudSyncPanel.setProgress(progressBar, 70);
		writePhotoInfoXml();
		CloudSyncPanel.setProgress(progressBar, 85);
		// zip throws FileNotFoundException for any listed file that does not exist, so the five
		// fixed entries are mandatory and the two optional ones are added only after an exists
		// check.
		ArrayList fileNames = new ArrayList();
		fileNames.add(new File(workingDir + "ClientInfo.xml"));
		fileNames.add(new File(workingDir + "DamagePanels.xml"));
		fileNames.add(new File(workingDir + "SelectionPanels.xml"));
		fileNames.add(new File(workingDir + "TabbedPanes.tpl"));
		fileNames.add(new File(workingDir + "PhotoInfo.xml"));
		File appliancesCheck = new File(workingDir + "Appliances.xml");
		File insertsCheck = new File(workingDir + "Inserts.xml");
		if(appliancesCheck.exists())
		{
			fileNames.add(new File(workingDir + "Appliances.xml"));
		}
		if(insertsCheck.exists())
		{
			fileNames.add(new File(workingDir + "Inserts.xml"));
		}
		File theFolder = new File(workingDir);
		String currentFile = "";
		// Only plain files in the top level of workingDir are scanned; the extension test is
		// case-sensitive beyond the two listed forms, so for example ".Jpg" is not included.
		File [] filesList = theFolder.listFiles();
		//Include every JPEG photo in the working directory
		for(int i = 0; i < filesList.length; i++)
		{
			if(filesList[i].isFile())
			{
				currentFile = filesList[i].getName();
				if(currentFile.endsWith(".jpg") || currentFile.endsWith(".JPG"))
				{
					fileNames.add(filesList[i]);
				}
			}
		}
		// Entries are stored under bare file names, so the photos sit beside the XML files at the
		// archive root.
		zip(fileNames, outputFile);
		CloudSyncPanel.setProgress(progressBar, 100);
	}
	
	/**
	 * Packs the template files into Template.zip in workingDir. Inspection.json must already
	 * exist, for example from writeInspectionJson, or zip throws FileNotFoundException.
	 */
	public void createTemplate() throws IOException
	{
		// The File is created only so the archive can be marked for deletion on exit; zip opens
		// the same path itself.
		File f = new File(workingDir + "Template.zip");
		f.deleteOnExit();
		File appliancesCheck = new File(workingDir + "Appliances.xml");
		File insertsCheck = new File(workingDir + "Inserts.xml");
		ArrayList fileNames = new ArrayList();
		fileNames.add(new File(workingDir + "TabbedPanes.tpl"));
		fileNames.add(new File(workingDir + "Inspection.json"));
		if(appliancesCheck.exists())
		{
			fileNames.add(new File(workingDir + "Appliances.xml"));
		}
		if(insertsCheck.exists())
		{
			fileNames.add(new File(workingDir + "Inserts.xml"));
		}
		zip(fileNames, f);
	}
	
	/**
	 * Reads Inspection.json, which must be a JSON array of menu rows. It builds one
	 * SelectionPanelInfo per inspection panel and one DamagePanelInfo per damage panel, then
	 * writes them as two XMLEncoder lists, SelectionPanels.xml and DamagePanels.xml. Any
	 * exception, including an empty array, is rethrown undeclared through sneakyThrow.
	 */
	public void writePanelsXml()
	{
		File dFileOut = new File(workingDir + "DamagePanels.xml");
		File sFileOut = new File(workingDir + "SelectionPanels.xml");
		FileOutputStream dFile = null;
		FileOutputStream sFile = null;
		
		try
		{
			// Both outputs are opened, and so truncated, before the input is read, so a later
			// failure leaves empty or partial files behind.
			dFile = new FileOutputStream(dFileOut);
			sFile = new FileOutputStream(sFileOut);
		}
		catch(FileNotFoundException e)
		{
			throw sneakyThrow(e);
		}
		
		dFileOut.deleteOnExit();
		sFileOut.deleteOnExit();
		
		FileInputStream fIs = null;
		InputStreamReader fIsr = null;
		Reader fIn = null;
		
		StringBuffer json = new StringBuffer();
		
		String tempJson = "";
		//Read in JSON data
		try{
			// The file is decoded as UTF-8 one character at a time. A read error is only printed,
			// so parsing then continues with whatever text was read.
			fIs = new FileInputStream(workingDir + "Inspection.json");
			fIsr = new InputStreamReader(fIs, "UTF8");
			fIn = new BufferedReader(fIsr);
			   int ch;
			    while ( (ch = fIn.read()) > -1) {
			    	json.append( (char) ch);
			    }
			    
			    fIn.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// The cast requires the top level to be an array; a JSON object there raises
		// ClassCastException, which is not inside the try below.
		JSONArray jdata = (JSONArray) JSONSerializer.toJSON(json.toString());
		// json-lib turns each JSON object into a DynaBean, so fields are read with get(name) and
		// cast to the expected Java type.
		ArrayList calist = (ArrayList) JSONSerializer.toJava(jdata);
		
		//Ensure validity of data
		try
		{
			if(!calist.isEmpty())
			{
			Iterator iter = calist.iterator();
			// The beans are copied into an array sized to the list; i ends equal to the row count
			// and bounds the loop below.
			DynaBean [] rowData = new DynaBean [calist.size()];
			int i = 0;
			
			while(iter.hasNext())
			{
				rowData[i++] = (DynaBean) iter.next();
			}
			
			ArrayList<SelectionPanelInfo> selectionPanels = new ArrayList<SelectionPanelInfo>();
			ArrayList<DamagePanelInfo> damagePanels = new ArrayList<DamagePanelInfo>();
				
			for(int j = 0; j < i; j++)
			{
				// The row id is read, and the cast fails unless it is an integer, although the
				// value is not used further.
				int pID = (Integer)rowData[j].get("id");
				String pTitle = (String) rowData[j].get("title");
				
				// Each row's tabbed_panels holds panels whose inspection_panels, ratings and
				// damage_panels lists are turned into beans in the two loops below.
				ArrayList tPanes = (ArrayList) rowData[j].get("tabbed_panels");
				for(Iterator pit = tPanes.iterator(); pit.hasNext();)
				{
				
				DynaBean dbeanPanel = (DynaBean) pit.next();
				
				ArrayList pics = (ArrayList) dbeanPanel.get("pictures");
				ArrayList inspPanels = (ArrayList) dbeanPanel.get("inspection_panels");
				Iterator cit = inspPanels.iterator();
				
				/**
				 * Selection Panels
				 */
				while(cit.hasNext())
				{
					// A fresh bean is made for every inspection panel and added to selectionPanels
					// at the end of the iteration.
					SelectionPanelInfo info = new SelectionPanelInfo();
					
					DynaBean dbean = (DynaBean) cit.next();
					String dbeanText = (String) dbean.get("title");
					String dbeanDescr = "";
					// A missing or non-string descr is swallowed, leaving the empty default.
					try {
						dbeanDescr = (String)dbean.get("descr");
					}
					catch (Exception e) {
						
					}
					
					/**
					 * Set Separator choice
					 */
					String sepChoice = "";
					try {
						sepChoice = (String)dbean.get("sepChoice");
						System.out.println("Setting Separator Choice: " + sepChoice + ", for: " + dbeanText);
					}
					catch (Exception e) {
						System.out.println("Problem setting sepChoice");
					}
					
					ArrayList options = (ArrayList) dbean.get("options");
					Iterator oit = options.iterator();
					
					Vector matVec = new Vector();
					Vector selectedIndex = new Vector();
					// Counts only options that were read without error, so the selected indices
					// stay aligned with positions in matVec.
					int optionIndex = 0;
					
					while(oit.hasNext())
					{
						try {
						DynaBean option = (DynaBean) oit.next();
						String inspPanOptText = (String) option.get("text");
						System.out.println("inspPanOPtionText: " + inspPanOptText);
						int inspPanInfoOptId = (Integer) option.get("id");
						boolean isChecked = (Boolean) option.get("checked");
						
						matVec.add(inspPanOptText);
						
						// Example: options A unchecked, B checked, C checked give matVec [A, B, C]
						// and selectedIndex [1, 2].
						if(isChecked)
							selectedIndex.add(optionIndex);

						optionIndex++;
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						
					}
					 // Unboxes the collected Integer positions into the int array that the bean
					 // stores.
					 Iterator indIt = selectedIndex.iterator();
					 int [] indexInt = new int[selectedIndex.size()];
					 int k = 0;
					 while(indIt.hasNext())
					 {
						 int tmpVal = (Integer) indIt.next();
						 indexInt[k++] = tmpVal;
					 }

					 info.setMaterialTypesVector(matVec);
					 // The stored name is the row title joined directly to the panel title, with
					 // no separator between them.
					 info.setName(pTitle + dbeanText);
					 info.setSelectedIndices(indexInt);
					 if(dbeanDescr.length() > 0)
						 info.setDescription(dbeanDescr);
					 // A numeric sepChoice such as "2" is stored as separatorChoice 2. Any other
					 // non-blank text, such as "/", is stored verbatim with setSeparator.
					 if (sepChoice.trim().length() > 0) {
						try {
							int sepChoiceInt = Integer.parseInt(sepChoice);
							info.setSeparatorChoice(sepChoiceInt);
						}
						catch (NumberFormatException nfe) {
							System.out.println("Problem setting separator");
							info.setSeparator(sepChoice);
						}
					 }
					 selectionPanels.add(info);
				}
				
				
				/**
				 * Damage Panels
				 */
				String dPaneTitle = (String) dbeanPanel.get("title");
				// Ratings and damage_panels are walked in step: each damage panel consumes the
				// next ratings entry, so the ratings list needs at least as many entries as there
				// are damage panels.
				ArrayList ratings = (ArrayList) dbeanPanel.get("ratings");
				Iterator ratingsItr = ratings.iterator();
				Iterator cit2 = ((ArrayList) dbeanPanel.get("damage_panels")).iterator();
				while (cit2.hasNext()) {
					int rowIndex = 0;
					DynaBean ratingsDBean = (DynaBean) ratingsItr.next();
					String ratingsDBeanText = (String) ratingsDBean.get("title");
					System.out.println("Ratings Title : " + ratingsDBeanText);
					ArrayList ratingsOptions = (ArrayList) ratingsDBean.get("options");
					System.out.println("Ratings List Size : " + ratingsOptions.size());
					Iterator ratingsOptionsItr = ratingsOptions.iterator();
					// The array has ten slots, so a ratings entry can carry at most ten options;
					// unused slots above the padding stay null.
					JCheckBox ratingsOptionChecks [] = new JCheckBox[10];
					while(ratingsOptionsItr.hasNext())
					{
						DynaBean ratingsOptionBean = (DynaBean) ratingsOptionsItr.next();
						boolean ratingsOptionBool = (Boolean) ratingsOptionBean.get("checked");
						String ratingsOptionString = (String) ratingsOptionBean.get("text");
						ratingsOptionChecks[rowIndex++] = new JCheckBox(ratingsOptionString,ratingsOptionBool);
						// Every rating check box gets the same 10, 35, 10, 10 empty border as the
						// padding boxes below.
						ratingsOptionChecks[rowIndex -1].setBorder(BorderFactory.createEmptyBorder(10, 35, 10, 10));
					}
					//Pad with empty check boxes up to five entries
					while(rowIndex < 5)
					{
						ratingsOptionChecks[rowIndex++] = new JCheckBox("",false);
						ratingsOptionChecks[rowIndex -1].setBorder(BorderFactory.createEmptyBorder(10, 35, 10, 10));
					}
					DamagePanelInfo info = new DamagePanelInfo();
					// The damage panel is taken only after its ratings have been built, so the
					// pairing is by position in the two lists.
					DynaBean diit = (DynaBean) cit2.next();
					
					int dpanelId = 0;
					// The id may arrive as text or as a number. Text such as "12" is parsed, a
					// number falls through the ClassCastException to the direct cast, and
					// non-numeric text propagates NumberFormatException to the outer handler.
					try{
						dpanelId = Integer.parseInt((String)diit.get("id"));
					}
					catch(ClassCastException cce)
					{
						try{
							dpanelId = (Integer)diit.get("id");
						}
						catch(Exception e2)
						{
							// Any id that is neither text nor an integer ends the whole method as
							// a ParseException through the outer catch.
							ParseException pe = new ParseException("", 0);
							throw pe;
						}
					}
					String dinspInfoName = (String) diit.get("title");
					String diinspInfoDescr = "";
					
					try {
						diinspInfoDescr = (String)diit.get("descr");
					}
					catch(Exception e) {
						
					}
					
					String diinspInfoSepChoice = "";
					
					try {
						diinspInfoSepChoice = (String)diit.get("sepChoice");
					}
					catch(Exception e) {
						
					}
					
					ArrayList dioptList = (ArrayList) diit.get("options");
					Iterator doit = dioptList.iterator();
					
					Vector dopTv = new Vector();
					Vector dopTfv = new Vector();
					Vector dopTv0 = new Vector();
					while(doit.hasNext())
					{
						// Each option's text is sorted by its flags into up to two of the three
						// vectors built below.
						DynaBean diiterBean = (DynaBean) doit.next();
						int diiterBeanID = 0;
						try
						{
							diiterBeanID = (Integer) diiterBean.get("id");
						}
						catch (Exception e)
						{
							// A missing or non-integer option id falls back to 1; the value is not
							// stored anywhere.
							diiterBeanID = 1;
							e.printStackTrace();
						}
						boolean diiterBeanChecked = (Boolean) diiterBean.get("checked");
						
						// Non-string text, such as a JSON null or a nested object, is replaced
						// with this fixed message so the vectors hold only strings.
						String diiterBeanText = "Error with comment converted from mobile";
						if(diiterBean.get("text") instanceof String)
						{
							diiterBeanText = (String) diiterBean.get("text");
						}
						
						boolean diiterBeanIsRed = (Boolean) diiterBean.get("is_red");
						
						dopTfv.add(diiterBeanText);
						// Red options always go to the red vector whatever their checked flag;
						// black holds only options that are checked and not red. Example: A red, B
						// checked, C unchecked give all [A, B, C], red [A], black [B].
						if (diiterBeanIsRed) {
							dopTv0.add(diiterBeanText);
						} else {
							if (diiterBeanChecked) {
								dopTv.add(diiterBeanText);
							}
						}
					}
					info.setDamageStatusBlackVector(dopTv);
					info.setDamageStatusRedVector(dopTv0);
					info.setDamageStatusVector(dopTfv);
					
					if(diinspInfoDescr.length() > 0)
						info.setDescription(diinspInfoDescr);
					if (diinspInfoSepChoice.trim().length() > 0) {
						try {
							int sepChoiceInt = Integer.parseInt(diinspInfoSepChoice);
							info.setSeparatorChoice(sepChoiceInt);
						}
						catch (NumberFormatException nfe) {
							info.setSeparator(diinspInfoSepChoice);
						}
						
					}
					
					// The name follows the same pattern as the selection panels: row title
					// followed directly by damage panel title.
					info.setId(dpanelId);
					info.setName(pTitle + dinspInfoName);
					info.setRatings(ratingsOptionChecks);
	
					damagePanels.add(info);
					}
				}
				
			
		}
		
			System.out.println("Encoding Selection Panel...");
			// Each encoder wraps its own buffered stream; closing an encoder flushes and closes
			// the FileOutputStream under it.
			XMLEncoder enc = new XMLEncoder(new BufferedOutputStream(sFile));
			XMLEncoder enc2 = new XMLEncoder(new BufferedOutputStream(dFile));
			enc.writeObject(selectionPanels);
			System.out.println("Encoding Damage Panel...");
			enc2.writeObject(damagePanels);
			System.out.println("Encoding Complete");
			enc.close();
			enc2.close();
			sFile.close();
			dFile.close();
			}
		else
		{
			// An empty top-level array is treated as a failure, leaving the two output files
			// truncated to empty.
			throw new IOException();
		}
		}
		catch (Exception e)
		{
			// Every failure inside, checked or not, leaves the method undeclared through
			// sneakyThrow.
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Converts ClientInfo.json, a single JSON object, into one ClientInfo bean written with
	 * XMLEncoder to ClientInfo.xml. An empty file still produces XML for a default ClientInfo.
	 */
	public void writeClientInfoXml()
	{
		File ciFileOut = new File(workingDir + "ClientInfo.xml");
		FileOutputStream ciFile = null;
		try
		{
			// Opening the output first truncates any earlier ClientInfo.xml, even if reading the
			// JSON fails later.
			ciFile = new FileOutputStream(ciFileOut);
		}
		catch(FileNotFoundException e)
		{
			throw sneakyThrow(e);
		}
		
		ciFileOut.deleteOnExit();
		FileInputStream fInputStream = null;
		
		DataInputStream myInput = null;
		
		try{
			//open inputstream to the client info file
			fInputStream = new FileInputStream(workingDir + "ClientInfo.json");
			
			myInput = new DataInputStream(fInputStream);
			// Decoded with the platform default charset, unlike Inspection.json, which is read as
			// UTF-8.
			BufferedReader myReader = new BufferedReader(new InputStreamReader(myInput));
			String strLine = "";
			String jsonVal = "";
			String jsonArrayVal = "";
			
			//read each line and construct String from it
			while((strLine = myReader.readLine()) != null)
			{
				// Lines are joined without their line breaks, which the JSON parser does not need
				// between tokens.
				jsonVal += strLine;
			}
			myInput.close();
			
			ClientInfo ciEnc = new ClientInfo();
			
			// An empty file skips all setters, so the bean keeps the defaults its no-argument
			// constructor gives.
			if(jsonVal.length() != 0)
			{
				JSONObject jdata = (JSONObject) JSONSerializer.toJSON(jsonVal);
				DynaBean bn = (DynaBean) JSONSerializer.toJava(jdata);
				
				// Each value is cast to String, so a field sent as a JSON number would throw
				// ClassCastException, which is not caught by the IOException handler.
				String cLastName = (String) bn.get("lastName1");
				String cFirstName = (String) bn.get("firstName1");
				String cLastName2 = (String) bn.get("lastName2");
				String cFirstName2 = (String) bn.get("firstName2");
				String cPhone = (String) bn.get("phone");
				String cFax = (String) bn.get("fax");
				String cEmail = (String) bn.get("email");
				String cAddress = (String) bn.get("address");
				String cAddress2 = (String) bn.get("address2");
				String cCity = (String) bn.get("city");
				String cState = (String) bn.get("state");
				String cZip = (String) bn.get("zip");
				String cInspDateMilis = (String) bn.get("inspDate");
				
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				// Defaults to the time of this call, so inspDate text that is not yyyy-MM-dd
				// yields the current date and time instead of failing.
				Date cInspDateInput = new Date();
				try
				{
					cInspDateInput = formatter.parse(cInspDateMilis);
				} catch(ParseException pe)
				{
				}
				Date cInspDateReal = cInspDateInput;
				System.out.println("Parsed Inspection Date : " + cInspDateReal);
				
				String cInspTime = (String) bn.get("inspTime");
				String cAge = (String) bn.get("age");
				String cSize = (String) bn.get("size");
				String cInspFee = (String) bn.get("fee");
				String cWeather = (String) bn.get("weather");
				String cOtherinfo = (String) bn.get("otherinfo");
				
				//set bean data
				if(cLastName == null)
				{
					// Only the first last name is defaulted to an empty string; the other fields
					// may be passed to the setters as null.
					cLastName = "";
				}
				ciEnc.setLastName(cLastName);
				ciEnc.setFirstName(cFirstName);
				ciEnc.setLastName2(cLastName2);
				ciEnc.setFirstName2(cFirstName2);
				ciEnc.setPhone(cPhone);
				ciEnc.setFax(cFax);
				ciEnc.setEmail(cEmail);
				ciEnc.setAddress(cAddress);
				ciEnc.setAddress2(cAddress2);
				ciEnc.setCity(cCity);
				ciEnc.setState(cState);
				ciEnc.setZip(cZip);
				// The date is stored as milliseconds since the epoch.
				ciEnc.setInspectionDate(cInspDateReal.getTime());
				ciEnc.setTime(cInspTime);
				ciEnc.setAge(cAge);
				ciEnc.setSqft(cSize);
				ciEnc.setInspectionFee(cInspFee);
				ciEnc.setWeather(cWeather);
				ciEnc.setOtherInfo(cOtherinfo);
			}
			//create encoder output
			
			XMLEncoder enc = new XMLEncoder(new BufferedOutputStream(ciFile));
			
			// The bean is written even when no JSON was present, so ClientInfo.xml exists for the
			// zip step in every case that reaches here.
			enc.writeObject(ciEnc);
			enc.close();
			ciFile.close();
		}
		catch(IOException e)
		{
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Turns Photos.json, a JSON array of photo records, into a list of PhotoInfo beans written to
	 * PhotoInfo.xml. An empty file yields an empty encoded list.
	 */
	public void writePhotoInfoXml()
	{
		File piFileOut = new File(workingDir + "PhotoInfo.xml");
		FileOutputStream piFile = null;
		try
		{
			piFile = new FileOutputStream(piFileOut);
		}
		catch(FileNotFoundException e)
		{
			throw sneakyThrow(e);
		}
		
		piFileOut.deleteOnExit();
		
		FileInputStream fileInput = null;
		DataInputStream myInput = null;
		
		try{
			//open inputstream to the photos info file
			fileInput = new FileInputStream(workingDir + "Photos.json");
			// Read line by line in the platform default charset, as in writeClientInfoXml.
			myInput = new DataInputStream(fileInput);
			BufferedReader myReader = new BufferedReader(new InputStreamReader(myInput));
			String strLine = "";
			String jsonVal = "";
			String jsonArrayVal = "";
			
			//read each line and construct String from it
			while((strLine = myReader.readLine()) != null)
			{
				jsonVal += strLine;
			}
			myInput.close();
			
			//Build the list of PhotoInfo beans
			ArrayList<PhotoInfo> photos = new ArrayList<PhotoInfo>();
			
			// Only a non-empty file is parsed; otherwise the empty photos list is still encoded
			// below.
			if(jsonVal.length() != 0)
			{
				//construct json data array so we can traverse it
				JSONArray jdata = (JSONArray) JSONSerializer.toJSON(jsonVal);
				// The top level must be an array, or the cast fails and the method ends through
				// sneakyThrow.
				Iterator iter = ((ArrayList) JSONSerializer.toJava(jdata)).iterator();
				while(iter.hasNext())
				{
					int id = 0;
					DynaBean bn = (DynaBean) iter.next();
					// Ids are accepted as text or as numbers, in the same way as damage panel ids
					// in writePanelsXml.
					try{
						id = Integer.parseInt((String)bn.get("id"));
					}
					catch(ClassCastException cce)
					{
						try{
							id = (Integer)bn.get("id");
						}
						catch(Exception e)
						{
							ParseException pe = new ParseException("", 0);
							throw pe;
						}
					}
					
					String pFileName = (String) bn.get("imageFileName");
					String caption = (String) bn.get("caption");
					String section = (String) bn.get("section");
					String menuItem = (String) bn.get("menuItem");
					
					PhotoInfo pInfo = new PhotoInfo();
					pInfo.setId(id);
					pInfo.setFileName(pFileName);
					pInfo.setCaption(caption);
					// The JSON menuItem becomes the area name and section becomes the item name.
					pInfo.setAreaName(menuItem);
					pInfo.setItemName(section);
					
					photos.add(pInfo);
					
				}
			}
			//create encoder for output
			XMLEncoder enc = new XMLEncoder(new BufferedOutputStream(piFile));
			
			// The list is written as a whole, so PhotoInfo.xml holds one ArrayList element
			// containing every bean.
			enc.writeObject(photos);
			enc.close();
			piFile.close();
		}
		catch(Exception e)
		{
			throw sneakyThrow(e);
		}
	}
	
	 /**
	  * Builds Inspection.json from TabbedPanes.tpl, SelectionPanelTables.xml and
	  * DamagePanelTables.xml, all read as XMLEncoder output. The first pass collects menu items,
	  * panes and the panel names per pane. The next two passes collect each damage and selection
	  * component's items, ids, descriptions and separators, and the last step joins them by name
	  * into DataRow beans serialised with json-lib.
	  */
	 public void writeInspectionJson() {
		 
		    File tabbedPanesFile = new File(workingDir + "TabbedPanes.tpl");
		    File selectionPanelsFile = new File(workingDir + "SelectionPanelTables.xml");
		    File damagePanelsFile = new File(workingDir + "DamagePanelTables.xml");
		    
		    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		    DocumentBuilder dBuilder = null;
		    
		    try {
		    	//Do not resolve external entities or DTDs in the template files
		    	dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    	// Turning these features off keeps parsing limited to the three local files, with
		    	// no external entity or DTD fetched.
		    	dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    	dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    	dBuilder = dbFactory.newDocumentBuilder();
		    	
		    	// All three files must exist and parse, or the exception leaves the method through
		    	// sneakyThrow.
		    	Document tpDoc = dBuilder.parse(tabbedPanesFile);
		    	Document spDoc = dBuilder.parse(selectionPanelsFile);
		    	Document dpDoc = dBuilder.parse(damagePanelsFile);
		    	
		    	// getElementsByTagName returns every descendant void in document order, so nested
		    	// void elements inside a list property also appear in these lists.
		    	NodeList tpNodes = tpDoc.getDocumentElement().getElementsByTagName("void"); //tabbedPaneDoc
		    	NodeList spNodes = spDoc.getDocumentElement().getElementsByTagName("void"); //selectionPanelDoc
		    	NodeList dpNodes = dpDoc.getDocumentElement().getElementsByTagName("void"); //damagePanelDoc
		    	//First level of heirarchy is menu item. Items under this are panels
		    	Vector menuItemsList = new Vector();
		    	// Filled in step with menuItemsList, so index i here is the card layout number of
		    	// menu item i.
		    	Vector cardLayoutList = new Vector();
		    	Vector panelPanelNames = new Vector();
		    	Vector paneNames = new Vector();
		    	String controllingCard = "";
		    	
		    	Vector ratingNames = new Vector();
		    	
		    	Vector damagePanelNames = new Vector();
		    	Vector selectionPanelNames = new Vector();
		    	
		    	//As XML comes in, we add to this vector until a new ID is reached. 
		    	Vector nextPanelNames = new Vector();
		    	// Each entry is a Vector of names for one panel of the current pane; they are
		    	// moved into the per-pane lists when the next paneID is reached.
		    	Vector nextDamagePanelNames = new Vector();
		    	Vector nextSelectionPanelNames = new Vector();
		    	
		    	// A template without any void element is treated as a failure, handled by the else
		    	// at the end.
		    	if(tpNodes != null && tpNodes.getLength() > 0)
		    	{
		    		for(int i = 0; i < tpNodes.getLength(); i++)
		    		{
		    			// For a void with no property attribute, such as a nested add,
		    			// getAttribute returns the empty string, so nested elements match no
		    			// branch and are skipped here.
		    			if(((Element)tpNodes.item(i)).getAttribute("property").equals("menuItemName"))
		    			{
		    				// Relies on indented XMLEncoder layout: child 0 is whitespace, child 1
		    				// is the value element and its first child is the text.
		    				menuItemsList.add(tpNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			}
		    			else if(((Element)tpNodes.item(i)).getAttribute("property").equals("cardLayoutNumber"))
		    			{
		    				cardLayoutList.add(tpNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			}
		    			else if(((Element)tpNodes.item(i)).getAttribute("property").equals("paneID"))
		    			{
		    				// A new paneID closes the previous pane, but only if it gathered at
		    				// least one panel name; a pane with no panels leaves no entry.
		    				if(nextPanelNames.size() > 0)
		    				{
		    					//add pane name to its vector
		    					paneNames.add(controllingCard);
		    					//and add panel vector to the list
		    					panelPanelNames.add(new Vector(nextPanelNames));
		    					nextPanelNames.clear();
		    					
		    					damagePanelNames.add(new Vector(nextDamagePanelNames));
		    					nextDamagePanelNames.clear();
		    					
		    					selectionPanelNames.add(new Vector(nextSelectionPanelNames));
		    					nextSelectionPanelNames.clear();
		    				}
		    				
		    				//looking at the next card layout
		    				controllingCard = tpNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue();
		    			}
		    			else if(((Element)tpNodes.item(i)).getAttribute("property").equals("panelName"))
		    			{
		    				// Debug output only; Element.toString shows the node, not its value.
		    				System.out.print("Menu: " + ((Element)tpNodes.item(i)).toString());
		    				System.out.println("Panel:" + tpNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue() + ":END");
		    				//add name to list of panel names in current pane
		    				nextPanelNames.add(tpNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			}
		    			else if(((Element)tpNodes.item(i)).getAttribute("property").equals("selectionPanelNames"))
		    			{
		    				try
		    				{
		    					// Collects the nested add calls of this list property; an empty
		    					// list or any blank name makes the whole entry an empty Vector,
		    					// keeping one entry per panel.
		    					NodeList voidNodes = ((Element)tpNodes.item(i)).getElementsByTagName("void");
		    					Vector tempSelectionPanelNames = new Vector();
		    					if(voidNodes.getLength() == 0)
		    					{
		    						throw new Exception();
		    					}
		    					
		    					for(int v = 0; v < voidNodes.getLength(); v++)
		    					{
		    						if(((Element)voidNodes.item(v)).getAttribute("method").equals("add"))
		    						{
		    							String childNodesValue = voidNodes.item(v).getChildNodes().item(1).getChildNodes().item(0).getNodeValue();
		    							if(childNodesValue == null || childNodesValue.trim().length() == 0)
		    							{
		    								throw new Exception();
		    							}
		    							tempSelectionPanelNames.add(childNodesValue);
		    						}
		    					}
		    					// One inner Vector per selectionPanelNames property, so positions
		    					// match the panel names gathered for the pane.
		    					nextSelectionPanelNames.add(tempSelectionPanelNames);
		    				} catch(Exception e)
		    				{
		    					nextSelectionPanelNames.add(new Vector());
		    				}
		    			}
		    			else if(((Element)tpNodes.item(i)).getAttribute("property").equals("damagePanelNames"))
		    			{
		    				try
		    				{
		    					// Same handling as selectionPanelNames above, applied to the
		    					// damage panel name lists.
		    					NodeList voidNodes = ((Element)tpNodes.item(i)).getElementsByTagName("void");
		    					Vector tempDamagePanelNames = new Vector();
		    					if(voidNodes.getLength() == 0)
		    					{
		    						throw new Exception();
		    					}
		    					
		    					for(int v = 0; v < voidNodes.getLength(); v++)
		    					{
		    						if(((Element)voidNodes.item(v)).getAttribute("method").equals("add"))
		    						{
		    							String childNodesValue = voidNodes.item(v).getChildNodes().item(1).getChildNodes().item(0).getNodeValue();
		    							if(childNodesValue == null || childNodesValue.trim().length() == 0)
		    							{
		    								throw new Exception();
		    							}
		    							tempDamagePanelNames.add(childNodesValue);
		    						}
		    					}
		    					nextDamagePanelNames.add(tempDamagePanelNames);
		    				} catch(Exception e)
		    				{
		    					nextDamagePanelNames.add(new Vector());
		    				}
		    			}
		    			else if(((Element)tpNodes.item(i)).getAttribute("property").equals("ratingNames"))
		    			{
		    				// The rating names are read as a run of add elements that directly
		    				// follow the property, each consumed by advancing i here.
		    				i++; //iterate to new load element
		    				while(((Element)tpNodes.item(i)).getAttribute("method").equals("add"))
		    				{
		    					String temp = null;

		    					try
		    					{
		    						if(tpNodes.item(i).getChildNodes().item(1).getChildNodes().item(0) != null)
		    						{
		    								temp = tpNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue();
		    						}
		    					}
		    					catch(NullPointerException e)
		    					{
		    						
		    					}
		    					
		    				// Blank or missing entries are dropped, so ratingNames holds only
		    				// non-empty labels, each starting unchecked.
		    				if(temp != null && temp.trim().length() > 0)
		    				{
		    					ratingNames.add(new RatingNames(temp, false));
		    				}
		    				i++;
		    				
		    				}
		    				// Steps back so the outer loop's increment lands on the first element
		    				// after the run, which is then handled normally.
		    				i--;
		    			}

		    		}
		    	
		    	// Flushes the last pane, since no further paneID triggers it inside the loop.
		    	if(nextPanelNames.size() > 0)
				{					
					//add pane name to its vector
					paneNames.add(controllingCard);
					//and add panel vector to the list
					panelPanelNames.add(new Vector(nextPanelNames));
					nextPanelNames.clear();
					
					damagePanelNames.add(new Vector(nextDamagePanelNames));
					nextDamagePanelNames.clear();
					
					selectionPanelNames.add(new Vector(nextSelectionPanelNames));
					nextSelectionPanelNames.clear();
				}
		    	
		    	String cpId = "";
		    	Vector componentNameList = new Vector();
		    	Vector idList = new Vector();
		    	Vector descriptionList = new Vector();
		    	// Maps a component's index in componentNameList to its raw separatorChoice text.
		    	HashMap<Integer, String> separatorMap = new HashMap<Integer, String>();
		    	
		    	// Records that a description was already added for the record being read, so the
		    	// name handler knows whether to add an empty placeholder; this keeps
		    	// descriptionList the same length as componentNameList.
		    	boolean needToAddDescription = false;
		    	//The first "add" after each panel name is skipped; the following ones are that panel's items
		    	boolean getDataItemthis = false;
		    	// Items gathered for the record being read, copied into cpvData when its name
		    	// arrives.
		    	Vector cpvIterItems = new Vector();
		    	Vector cpvData = new Vector();
		    	
		    	
		    	//Parse items list
		    	for(int r = 0; r < dpNodes.getLength(); r++)
		    	{
		    		// A name element closes each record; add elements before it are that record's
		    		// items, apart from the first add of each record, which is skipped.
		    		if(((Element)dpNodes.item(r)).getAttribute("method").equals("add"))
		    		{
		    			if(getDataItemthis == true)
		    			{
		    				//add to data rows
		    				Items it = null;
		    				try
		    				{
		    					it = new Items(dpNodes.item(r).getChildNodes().item(1).getChildNodes().item(0).getNodeValue(), false, false, 1);
		    				}
		    				catch(NullPointerException e)
		    				{
		    					it = new Items(" ", false, false, 1);
		    				}
		    				cpvIterItems.add(it);
		    				
		    				
		    			}
		    			else
		    			{
		    				getDataItemthis = true;
		    			}
		    		}
		    		else if(((Element)dpNodes.item(r)).getAttribute("property").equals("id"))
		    		{
		    			// Ids are appended in encounter order and later looked up by the name
		    			// index, so each record must carry exactly one id.
		    			idList.add(dpNodes.item(r).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    		}
		    		else if(((Element)dpNodes.item(r)).getAttribute("property").equals("description"))
		    		{
		    			needToAddDescription = true;
		    			try
		    			{
		    				descriptionList.add(dpNodes.item(r).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			}
		    			catch(Exception e)
		    			{
		    				descriptionList.add(" ");
		    			}
		    		}

		    		
		    		else if(((Element)dpNodes.item(r)).getAttribute("property").equals("name"))
		    		{
		    			System.out.println("Name:" + dpNodes.item(r).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			// Example: a record with a description and no items adds its name, keeps
		    			// the description, and stores a single blank Items entry in cpvData.
		    			componentNameList.add(dpNodes.item(r).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			if(needToAddDescription == true)
		    			{
		    				needToAddDescription = false;
		    			}
		    			else
		    			{
		    				descriptionList.add("");
		    			}
		    			// A record without items still gets a one-entry blank list, so cpvData
		    			// stays index-aligned with componentNameList.
		    			if(cpvIterItems.size() == 0)
		    			{
		    				//add empty data element
		    				cpvIterItems.add(new Items(" ", false, false, 1));
		    				cpvData.add(new Vector(cpvIterItems));
		    			}
		    			else
		    			{
		    				cpvData.add(new Vector(cpvIterItems));
		    			}
		    			// Cleared after copying; the stored Vector is a separate copy and is
		    			// unaffected.
		    			cpvIterItems.clear();
		    			getDataItemthis = false;
		    		}
		    		else if (((Element)dpNodes.item(r)).getAttribute("property").equals("separatorChoice")) {
		    			try {
		    				// Keyed to the most recent name, so a separatorChoice must follow its
		    				// record's name; after two names it maps to index 1.
		    				separatorMap.put(componentNameList.size() - 1, dpNodes.item(r).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			}
		    			catch (Exception e) {
		    				separatorMap.put(componentNameList.size() - 1, " ");
		    			}
		    		}
		    	}

		    	//Iterate through items panel
		    	Vector selectionPanelItemNameList = new Vector();
		    	// Filled in step with selectionPanelItemNameList, with an empty string where a
		    	// record has no description.
		    	Vector selectionPanelItemDescriptionList = new Vector();
		    	HashMap<Integer, String> selectionPanelSeparatorChoiceMap = new HashMap<Integer, String>();
		    	
		    	//List of items in each panel. Incremented as new panels are found
		    	Vector piterItems = new Vector();
		    	
		    	//List of list of items in each panel
		    	Vector piterData = new Vector();
		    	
		    	// Same record logic as the damage pass: the first add of each record is skipped,
		    	// later ones become items.
		    	boolean getMatThis = false;
		    	boolean selDescriptionRead = false;
		    	// Parses the selection table the same way as the damage table, minus the ids.
		    	for(int i = 0; i < spNodes.getLength(); i++)
		    	{
		    		//This is the materials element
		    		if(((Element)spNodes.item(i)).getAttribute("method").equals("add"))
		    		{
		    			//This is everything but the first element
		    			if(getMatThis == true)
		    			{
		    				Items it = null;
		    				try
		    				{
		    					it = new Items(spNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue(), false, false, 1);
		    				}
		    				catch(NullPointerException e)
		    				{
		    					it = new Items(" ", false, false, 1);
		    				}
		    				piterItems.add(it);
		    				
		    				
		    			}
		    			else
		    			{
		    				getMatThis = true;
		    			}
		    		}
		    		else if(((Element)spNodes.item(i)).getAttribute("property").equals("description"))
		    		{
		    			// Set so the following name does not add a second, empty description.
		    			selDescriptionRead = true;
		    			try
		    			{
		    				selectionPanelItemDescriptionList.add(spNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			}
		    			catch(Exception e)
		    			{
		    				selectionPanelItemDescriptionList.add(" ");
		    			}
		    		}
		    		else if(((Element)spNodes.item(i)).getAttribute("property").equals("name"))
		    		{
		    			//add the name to the list
		    			selectionPanelItemNameList.add(spNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			// Either branch adds exactly one description per name, keeping both lists
		    			// the same length.
		    			if(selDescriptionRead) {
		    				selDescriptionRead = false;
		    			}
		    			else
		    			{
		    				selectionPanelItemDescriptionList.add("");
		    			}
		    			
		    			//add vector of items to the list of vectors of items
		    			if(piterItems.size() == 0)
		    			{
		    				//add empty data element
		    				piterItems.add(new Items(" ", false, false, 1));
		    				piterData.add(new Vector(piterItems));
		    			}
		    			else
		    			{
		    				piterData.add(new Vector(piterItems));
		    			}
		    			// Reset for the next record; the copy stored in piterData is unaffected.
		    			piterItems.clear();
		    			getMatThis = false;
		    		}
		    		else if ((((Element)spNodes.item(i)).getAttribute("property")).equals("separatorChoice")) {
		    			try {
		    				// Keyed to the latest name index, so separatorChoice must come after
		    				// the name it belongs to.
		    				selectionPanelSeparatorChoiceMap.put(selectionPanelItemNameList.size() - 1, spNodes.item(i).getChildNodes().item(1).getChildNodes().item(0).getNodeValue());
		    			}
		    			catch (Exception e) {
		    				selectionPanelSeparatorChoiceMap.put(selectionPanelItemNameList.size() - 1, " ");
		    			}
		    		}
		    	}
		    	
		    	//create json object and dyanamic bean
		    	JSONObject panelObject = new JSONObject();
		    	// One DataRow per menu item, in template order, with its position i as the row
		    	// index.
		    	Vector dataRows = new Vector();
		    	for (int i = 0; i < menuItemsList.size(); i++) {
		    		String iterMenuItemName = (String) menuItemsList.elementAt(i);
		    		Vector cpvTabbedRows = new Vector();
		    		int cardFoundIndex = 0;
		    		
		    		// Linear search for the pane whose paneID equals this menu item's card layout
		    		// number.
		    		while(cardFoundIndex < paneNames.size())
		    		{
		    			if(((String)paneNames.elementAt(cardFoundIndex)).equals(cardLayoutList.elementAt(i)))
		    			{
		    				break;
		    			}
		    			else
		    			{
		    				++cardFoundIndex;
		    			}
		    		}
		    		
		    		// A menu item with no matching pane still produces a DataRow, with an empty
		    		// list of tabbed rows.
		    		if(cardFoundIndex >= paneNames.size())
		    		{
		    			//no panels to display, just insert menu item into json
		    		}
		    		else
		    		{
		    			// The three per-pane lists are indexed in step: panel names, damage panel
		    			// names and selection panel names for each panel j.
		    			Vector cpvPNames2 = (Vector) panelPanelNames.elementAt(cardFoundIndex);
		    			Vector dpPNames2 = (Vector) damagePanelNames.elementAt(cardFoundIndex);
		    			Vector spPNames2 = (Vector) selectionPanelNames.elementAt(cardFoundIndex);
		    			
		    			if(cpvPNames2 != null)
		    			{
		    				for(int j = 0; j < cpvPNames2.size(); j++)
			    			{
		    					//Damage panel items of this panel
		    					Vector damagePanelItems = new Vector();
		    					int dpanelItemID = 0;
		    					String rDescription = "";
		    					String rSepChoice = "";
		    					
		    					System.out.println((String) cpvPNames2.elementAt(j));
		    					System.out.println(dpPNames2);
		    					System.out.println(dpPNames2.size());
		    					
		    					// One PanelItems entry per damage panel name of panel j, filled
		    					// from the damage table when found.
		    					for(int k = 0; k < ((Vector)dpPNames2.elementAt(j)).size(); k++)
		    					{
		    						String panelItemName = "";
		    						dpanelItemID = 0;
		    						rDescription = "";
		    						rSepChoice = "";
		    						// Table records are named menu item plus panel name, so the
		    						// lookup key joins them the same way; for example "Roof" and
		    						// "Flashing" give "RoofFlashing".
		    						panelItemName = (String) menuItemsList.elementAt(i) + (String) ((Vector)dpPNames2.elementAt(j)).elementAt(k);
		    						boolean cpvInList = false;
		    						int v = 0;
		    						// The first record whose trimmed name matches wins; later
		    						// duplicates are ignored.
		    						while(v < componentNameList.size())
		    						{
		    							if(((String)componentNameList.elementAt(v)).trim().equals(panelItemName.trim()))
		    							{
		    								cpvIterItems = (Vector) cpvData.elementAt(v);
		    								cpvInList = true;
		    								// The id text must be numeric; otherwise
		    								// NumberFormatException ends the method through
		    								// sneakyThrow.
		    								dpanelItemID = Integer.parseInt((String) idList.elementAt(v));
		    								rDescription = (String) descriptionList.elementAt(v);
		    								
		    								if(separatorMap.get(v) != null) {
		    									rSepChoice = separatorMap.get(v);
		    								}
		    								System.out.println("Damage Panel Descr:#" + rDescription + "#");
		    								System.out.println("Damage Panel Sep Choice:#" + rSepChoice + "#");
		    								break;
		    							}
		    							v++;
		    						}
		    						
		    						// A name with no table record gets id 0, empty description and
		    						// separator, and a single N/A item.
		    						if(cpvInList == false) //then this item has no entry in the damage panel tables. Add a row with no items
		    						{
		    							cpvIterItems = new Vector();
		    							cpvIterItems.add(new Items("N/A", false, false, 1));
		    						}
		    						
		    						// The entry uses the short panel name, not the joined lookup
		    						// key.
		    						damagePanelItems.add(new PanelItems((String) ((Vector)dpPNames2.elementAt(j)).elementAt(k), cpvIterItems, dpanelItemID, rDescription, rSepChoice));
		    					}
		    					
		    					//Selection panel items of this panel
		    					Vector selectionPanelItems = new Vector();
		    					String selDescription = "";
	    						String selSepChoice = "";
		    					
		    					Vector selPanelData = (Vector) spPNames2.elementAt(j);
		    					
		    					// One PanelItems entry per selection panel name of panel j, filled
		    					// the same way from the selection table.
		    					for(int k = 0; k < selPanelData.size(); k++)
		    					{
		    						String selPanelItemName = "";
		    						selDescription = "";
		    						selSepChoice = "";
		    						// Joined menu item and panel name, matching how the selection
		    						// table names its records.
		    						String selPropName = iterMenuItemName + (String) selPanelData.elementAt(k);
		    						System.out.println("Selection Panel Property Name 1:" + selPropName.trim());
		    						//Iterate through list of item names to find this
		    						int l = 0;
		    						boolean found = false;
		    						while(l < selectionPanelItemNameList.size())
		    						{
		    							if(((String)selectionPanelItemNameList.elementAt(l)).trim().equals(selPropName.trim()))
		    							{
		    								System.out.println("Selection Panel Property Name 2:" + selPropName.trim());
		    								break;
		    							}
		    							else
		    							{
		    								++l;
		    							}
		    						}
		    						
		    						// l equals the list size only when the search ran past the end
		    						// without a match.
		    						if(l < selectionPanelItemNameList.size())
		    						{
		    							piterItems = (Vector) piterData.elementAt(l);
		    							selDescription = (String) selectionPanelItemDescriptionList.elementAt(l);
		    							
		    							if(selectionPanelSeparatorChoiceMap.get(l) != null) {
		    								selSepChoice = selectionPanelSeparatorChoiceMap.get(l);
		    							}
		    							found = true;
		    							System.out.println("Selection Panel Descr:#" + selDescription + "#");
		    							System.out.println("Selection Panel Sep Choice:#" + selSepChoice + "#");
		    						}
		    						else
		    						{
		    							found = false;
		    						}
		    						if(found == false) //then this item has no entry in the selection panel tables. Add a row with no items
		    						{
		    							piterItems = new Vector();
		    							piterItems.add(new Items("N/A", false, false, 1));
		    						}
		    						
		    						// Selection entries take no id; unmatched names get a single
		    						// N/A item and empty description and separator.
		    						selectionPanelItems.add(new PanelItems((String) selPanelData.elementAt(k), piterItems, selDescription, selSepChoice));
		    					}
		    					
		    					//Overall rating rows; each gets its own copy of the rating names
		    					Vector overallRatings = new Vector();
		    					// One overall rating row per damage panel name, labelled with that
		    					// name plus " Overall".
		    					for(int k = 0; k < ((Vector)dpPNames2.elementAt(j)).size(); k++)
		    					{
		    						try {
		    						// Each row gets new RatingNames objects, so checking a rating
		    						// in one row does not change another row or the shared
		    						// template list.
		    						Vector newRatingNames = new Vector();
		    						for(int ratingsCopier = 0; ratingsCopier < ratingNames.size(); ratingsCopier++)
		    						{
		    							RatingNames tmpRatingCopy = (RatingNames) ratingNames.elementAt(ratingsCopier);
		    							newRatingNames.add(new RatingNames(tmpRatingCopy.getText(), tmpRatingCopy.isChecked()));
		    						}
		    						
		    						overallRatings.add(new PanelItems((String) ((Vector)dpPNames2.elementAt(j)).elementAt(k) + " Overall", newRatingNames));
		    						}
		    						catch (Exception ex) {
		    							System.out.println("Exception");
		    						}
		    					}
		    					
		    					// The second argument is passed as null; each tabbed row carries
		    					// the selection items, overall ratings and damage items built
		    					// above.
		    					cpvTabbedRows.add(new TabbedPaneRow((String) cpvPNames2.elementAt(j), null, selectionPanelItems, overallRatings, damagePanelItems));
			    			}
		    			}
		    		}
		    		
		    		dataRows.add(new DataRow((String) menuItemsList.elementAt(i), i, cpvTabbedRows));
		    	}
		    	// Stored under an empty key, so json-lib converts the Vector of beans into a JSON
		    	// array inside a wrapper object.
		    	panelObject.accumulate("", dataRows);
		    	
		    	File outFile = new File(workingDir + "Inspection.json");
		    	outFile.deleteOnExit();
		    	// Written as UTF-8, matching how writePanelsXml reads the file back.
		    	BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile),"UTF8"));
		    	//strip the surrounding {"": ... } wrapper
		    	String stringout = panelObject.toString().substring(4);
		    	// Dropping the first four characters and the final brace leaves the bare array:
		    	// {"":[...]} becomes [...].
		    	out.write(stringout.substring(0, stringout.length()-1));
		    	out.close();
		    	}
		    	else
		    	{
		    		// Raised when the template holds no void elements, and rethrown undeclared by
		    		// the catch below.
		    		throw new IOException();
		    	}
		    } catch (Exception e) {
		    	// Parser, I/O, parse and cast failures alike leave the method undeclared through
		    	// sneakyThrow.
		    	throw sneakyThrow(e);
		    }
		}
	 
	/**
	 * Writes each File in the list as one entry in a new zip. A null output goes to Template.zip
	 * in workingDir. The list holds File objects, despite its name.
	 */
	public void zip (ArrayList filesToZip, File output) throws IOException
	{
		final int BUFFER_SIZE = 1024;
		
		FileOutputStream fos = null;
		if(output == null)
		{
			fos = new FileOutputStream(workingDir + "Template.zip");
		}
		else
		{
			fos = new FileOutputStream(output);
		}
		// Opening the stream truncates any existing archive at that path before the file checks
		// below run.
		ZipOutputStream zippedFile = new ZipOutputStream(fos);
		
		byte [] data = new byte[BUFFER_SIZE];
		
		System.out.println("In Zip");
		for(int i = 0; i < filesToZip.size(); i++)
		{
			File cf = (File) filesToZip.get(i);
			// Stops at the first missing file, so earlier entries may already have been written.
			if(!cf.exists())
			{
				throw new FileNotFoundException();
			}
			else
			{
				System.out.println("Zipping:" + cf.getAbsolutePath());
				FileInputStream currentZipFile = new FileInputStream(cf);
				// Entries carry only the file name, so two files with the same name from different
				// folders would be rejected by ZipOutputStream as a duplicate entry.
				ZipEntry entry = new ZipEntry(cf.getName());
				zippedFile.putNextEntry(entry);
				
				int count = 0;
				// Copies in 1 KB chunks; the count bounds each write so the final short read does
				// not write stale buffer bytes.
				while((count = currentZipFile.read(data)) > 0)
				{
					zippedFile.write(data, 0, count);
				}
				
				zippedFile.closeEntry();
				currentZipFile.close();
			}
		}
		// Closing the zip stream writes the central directory and closes the file stream under it.
		zippedFile.close();
	}
	
	/**
	 * Extracts every entry of the given archive into workingDir, or of Inspection.zip there when
	 * sourcePath is null. Each extracted file is marked for deletion when the JVM exits.
	 */
	public void unzip (File sourcePath) throws IOException
	{
		int BUFFER = 2048;
		ZipEntry entry;
		
		FileInputStream fis = null;
		ZipInputStream zis = null;
		
		if(sourcePath == null)
		{
			fis = new FileInputStream(workingDir + "Inspection.zip");
		}
		else
		{
			fis = new FileInputStream(sourcePath);
		}
		
		ZipInputStream zipInp = new ZipInputStream(new BufferedInputStream(fis));
		// The canonical working directory plus a trailing separator is the prefix every extracted
		// path must start with, so a sibling folder like "work2" cannot match "work".
		String workingDirPath = new File(workingDir).getCanonicalPath() + File.separator;
		System.out.println("In Unzip");
		while ((entry = zipInp.getNextEntry()) != null) {
			
			byte[] data2 = new byte[BUFFER];

	
			// Entry names are appended to workingDir as they stand, so a name with folders needs
			// those folders to exist already.
			File fout = new File(workingDir + entry.getName());
			//skip entries that would be written outside the working directory
			if(!fout.getCanonicalPath().startsWith(workingDirPath))
			{
				// For example, an entry named "../x.jpg" resolves outside the prefix and is
				// skipped without reading its data.
				continue;
			}
			System.out.println("Path:" + fout.getAbsolutePath());
			// Extracted files last only for the running JVM, in the same way as the XML files
			// written from them.
			fout.deleteOnExit();
			FileOutputStream fos = new FileOutputStream(fout);
			BufferedOutputStream boss = new BufferedOutputStream(fos, BUFFER);
			
			int count = 0;
			// ZipInputStream returns -1 at the end of the current entry, so each loop copies
			// exactly one entry.
			while ((count = zipInp.read(data2, 0, BUFFER)) != -1) {
				boss.write(data2, 0, count);
			}
			
			boss.flush();
			boss.close();
		}
		// Closing the zip stream also closes the buffered and file streams it wraps.
		zipInp.close();
	}
	
	//Rethrows any exception, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// At each call site T is inferred as RuntimeException, so the compiler demands no throws
		// clause; the cast is erased at run time, so the original checked exception is thrown
		// unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(e)
		// so the compiler sees the branch end.
		throw (T) thrown;
	}
		
}
