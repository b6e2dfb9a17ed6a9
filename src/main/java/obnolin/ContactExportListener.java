/*
 * Runs a new CsvExporter when the action fires and shows an information dialog over the main frame
 * only if exportCsv returns true; a false result shows nothing.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class ContactExportListener implements ActionListener {
    final AgentBook frame;

    ContactExportListener(AgentBook frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        CsvExporter csv = new CsvExporter();
        boolean result = csv.exportCsv();

        if (result) {
            JOptionPane.showMessageDialog(Main.frame, "Contacts successfully exported", "Complete", JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
