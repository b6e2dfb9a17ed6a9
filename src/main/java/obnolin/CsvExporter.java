/*
 * Asks the user for a save location, rejects blank names and names containing a colon, ampersand
 * or apostrophe, then writes the rows of the shared agent table model as a CSV file. exportCsv
 * returns true only after the whole file has been written and closed; a cancel, a rejected name or
 * an IOException gives false. Every field, header included, is wrapped in double quotes, and
 * escapeCsv doubles any quotes inside a value.
 */
package obnolin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class CsvExporter {

    public CsvExporter() {

    }

    public boolean exportCsv() {
        File csvExport;

        // The chooser starts in the Client Data folder, resolved against the current working
        // directory.
        JFileChooser chooser = new JFileChooser(new File("./Client Data").getAbsolutePath());

        ExtensionFileFilter csvFilter = new ExtensionFileFilter(new String[]{"csv"}, "CSV Files");
        chooser.addChoosableFileFilter(csvFilter);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showSaveDialog(Main.frame);
        // Only an explicit cancel returns early here; any other dialog result goes on to the name
        // checks.
        if (option == JFileChooser.CANCEL_OPTION) {
            return false;
        }
        csvExport = chooser.getSelectedFile();
        if ((csvExport == null) || csvExport.getName().equals("")) {
            JOptionPane.showMessageDialog(Main.frame, "File name cannot be blank", "Invalid File name",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if (csvExport.getName().indexOf(":") != -1) {
            JOptionPane.showMessageDialog(Main.frame, "File name cannot contain a :", "Invalid File Name",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (csvExport.getName().indexOf("&") != -1) {
            JOptionPane.showMessageDialog(Main.frame, "File name cannot contain a &", "Invalid File Name",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if (csvExport.getName().indexOf("'") != -1) {
            JOptionPane.showMessageDialog(Main.frame, "File name cannot contain a '", "Invalid File Name",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Cuts the path at its last ".csv" and then appends ".csv" once, so both "report" and
        // "report.csv" become "report.csv" instead of "report.csv.csv".
        if (csvExport.toString().lastIndexOf(".csv") != -1) {
            int index = csvExport.toString().lastIndexOf(".csv");
            String aString = csvExport.toString().substring(0, index);
            csvExport = new File(aString);
        }
        csvExport = new File(csvExport.toString() + ".csv");
        FileWriter fileWriter;
        try {
            fileWriter = new FileWriter(csvExport);
            // The header has sixteen quoted column names separated by commas, with no comma after
            // the last one, and ends with a newline.
            fileWriter.append("\"First Name\",");
            fileWriter.append("\"Last Name\",");
            fileWriter.append("\"Company Name\",");
            fileWriter.append("\"Email Address\",");
            fileWriter.append("\"Work Phone\",");
            fileWriter.append("\"Cell Phone\",");
            fileWriter.append("\"Home Phone\",");
            fileWriter.append("\"Work Fax\",");
            fileWriter.append("\"Home Fax\",");
            fileWriter.append("\"Pager\",");
            fileWriter.append("\"Address\",");
            fileWriter.append("\"Address Line 2\",");
            fileWriter.append("\"City\",");
            fileWriter.append("\"Zip\",");
            fileWriter.append("\"Website\",");
            fileWriter.append("\"Notes\"");
            fileWriter.append('\n');

            // The row count comes from agentTable while cell values come from
            // AgentBook.agentModel. Model columns are read in the order
            // 0,1,2,4,3,5,7,6,12,13,8,9,10,14,11,15, so the output follows the header order rather
            // than the model order; for example Email Address gets column 4 and Work Phone gets
            // column 3.
            for (int i = 0; i < MainFrame.contactList.agentTable.getRowCount(); i++) {
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 0)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 1)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 2)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 4)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 3)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 5)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 7)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 6)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 12)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 13)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 8)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 9)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 10)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 14)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 11)) + "\",");
                fileWriter.append("\"" + escapeCsv(AgentBook.agentModel.getValueAt(i, 15)) + "\"");
                fileWriter.append('\n');
            }

            // Flush and close run only on this success path, just before returning true.
            fileWriter.flush();
            fileWriter.close();
            return true;

        } catch (IOException e) {
            // After the stack trace, control falls through to return false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * String.valueOf writes a null cell as the text "null". Each double quote is doubled, so the
     * value say "hi" becomes say ""hi"", which the caller then wraps in outer quotes.
     */
    private static String escapeCsv(Object value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }
}
