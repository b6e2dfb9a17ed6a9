/*
 * Responds to an action by opening a modal dialog around a fresh CSV import panel, with a single
 * Close button.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class PrintSettingsListener implements ActionListener {
    final AgentBook frame;

    PrintSettingsListener(AgentBook frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        Object[] options = {"Close"};

        // A new panel is built on each event, so nothing entered in an earlier dialog carries
        // over.
        int result = JOptionPane.showOptionDialog(Main.frame, new CsvImportPanel(), "Import CSV", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
    }
}
