package obnolin;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Does the whole import in the constructor: picks a file, checks the header, parses the rows into
 * AgentInfo objects and shows them in a table backed by the shared agent model.
 */
public class CsvImportPanel extends JPanel {

	/**
	 * Static, so it takes AgentBook.agentModel once when the class loads and keeps that instance
	 * for every import.
	 */
	static AgentTableModel sharedModel = AgentBook.agentModel;
	List agents;
	/**
	 * These are the allowed header names. The header row may list them in any order or leave some
	 * out, since the mapping follows the file's own header.
	 */
	List columnNames = new ArrayList(Arrays.asList("firstName", "lastName", "companyName", "workPhone", "email", "cellPhone", "workFax", "homePhone", "address", "address2", "city", "website", "homeFax", "pager", "zip", "notes"));
	String[] header;

	public CsvImportPanel() {
		System.out.println("Importing Addresses");
		try {
			//Retrieve a file
			File inspectionFile = chooseFile();
			if(inspectionFile == null) {
				add(new JLabel("No file selected or error occured"));
				return;
			}
			//A reader for the CSV file.
			CSVReader reader = null;
			CsvToBean<AgentInfo> parser;
			String invalidColumns = "";
			//Using a ColumnPositionMappingStrategy, every column must match one of the above listed column names.
			ColumnPositionMappingStrategy<AgentInfo> strat = null;
			//Open the stream for the CSV File
			reader = new CSVReader(new FileReader(inspectionFile.getCanonicalPath()));
			// The first row is read as the header, so the parse below only sees data rows.
			header = reader.readNext();
			//Now that we've read the header, lets make sure all the column names are valid
			if(header != null) {
				for(int i=0;i<header.length;i++) {
					System.out.println("Column["+i+"] = " + header[i]);

					// Matching is exact and case-sensitive. Example: headers firstName, Name,
					// Phone give invalidColumns "Name, Phone".
					if(!columnNames.contains(header[i])) {
						//That column name isn't valid.
						if(invalidColumns.length()>0)
							invalidColumns = invalidColumns + ", " +header[i];
						else
							invalidColumns = invalidColumns + header[i];
					}
				}
			}

			//If we found an invalid column, we display an error and stop.
			if(invalidColumns.length()>0) {
				JOptionPane.showMessageDialog(this, "You have at least one column that's not recognized. Remove or rename the following column(s) and try again: "+invalidColumns, "Invalid Columns Found", JOptionPane.ERROR_MESSAGE);
				// Returning here leaves the shared model as it was.
				return;
			} else {
				strat = new ColumnPositionMappingStrategy<AgentInfo>();
				strat.setType(AgentInfo.class);
				// Maps each column position to the bean property named in the header, so header
				// order decides which field a value lands in.
				strat.setColumnMapping(header);
				//Build a parser so that the data is converted into AgentInfo objects
				parser = new CsvToBean<AgentInfo>();
				agents = parser.parse(strat, reader);
				for(int i=0;i<agents.size();i++) {
					System.out.println(((AgentInfo)agents.get(i)).getFirstName()+ " " + ((AgentInfo)agents.get(i)).getLastName() + ", " + ((AgentInfo)agents.get(i)).getEmail());
				}
			}


		} catch(Exception ex) {
			// Any failure, including a failed parse, ends here before the shared model is
			// replaced.
			ex.printStackTrace();
			add(new JLabel("No file selected or error occured"));
			return;
		}
		// This is only reached after a successful parse. The copy gives the model its own list.
		sharedModel.agents = new ArrayList(agents);
		// The table takes the file's header as its columns, so column order follows the imported
		// file.
		sharedModel.setColumnNames(header);
		System.out.println("Number of Columns: "+sharedModel.getColumnCount());
		AgentBook.refresh();
		setLayout(new BorderLayout());
		Toolkit.getDefaultToolkit().getScreenSize();
		JTable table = new JTable(sharedModel);
		table.setPreferredScrollableViewportSize(new Dimension(800, 400));
		JScrollPane scrollables = new JScrollPane(table);
		scrollables.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		add(scrollables, BorderLayout.CENTER);
	}

	/**
	 * Returns null if the dialog is cancelled, the name doesn't end in .csv, or the file no longer
	 * exists. The constructor treats null as no file chosen.
	 */
	public File chooseFile() {
		//Using the DJ Native Swing fileDialog
		final JFileDialog jFileDialog = new JFileDialog();
		System.out.println("parentDirectory: "+jFileDialog.getParentDirectory());
		//Change the filter so as to only show .csv files
		jFileDialog.setExtensionFilters(new String[] {"*.csv"}, new String[] {"Comma-Quote Delimited File"}, 0);
		//Set the type of Dialog so that it opens a file.
		jFileDialog.setDialogType(JFileDialog.DialogType.OPEN_DIALOG_TYPE);
		//Display the file chooser above the main frame
		jFileDialog.show(Main.frame);
		//If a file was selected.
		if(jFileDialog.getSelectedFileName()!=null){
			//To double check if the file exists and is named properly, jump down to the File Name as it was selected.
			File inspectionFile = new File(jFileDialog.getParentDirectory() + File.separator + jFileDialog.getSelectedFileName());
			//Make sure it's named properly and still exists.
			System.out.println("Filename after setting"+inspectionFile.getAbsolutePath());
			// endsWith is case-sensitive, so a file named data.CSV is rejected.
			if(!inspectionFile.getName().endsWith(".csv")) {
				JOptionPane.showMessageDialog(this, "This is not a Comma-Quite Delimited File. You can only import a csv file in this format.", "Invalid File Type", JOptionPane.ERROR_MESSAGE);
			} else {
				if(inspectionFile.exists()) {
					return inspectionFile;
				} else {
					JOptionPane.showMessageDialog(this, "This file does not exist. You can only open a csv file that still exists (maybe you just deleted or moved it).", "File Doesn't Exist!", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
		else{
			System.out.println("No file was selected");
		}
		return null;
	}


}
