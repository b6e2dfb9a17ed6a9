/*
 * When run, opens a modal Sending Report dialog around a new ProgressPanel, built from the report
 * file and from the client, agent and payment choices read from the options panel at that moment.
 */
package obnolin;

import java.io.File;

import javax.swing.JOptionPane;

class SendReportTask2 implements Runnable {

   final File reportFile;
   final UploadOptionsPanel options;
   final MainFrame owner;

   SendReportTask2(MainFrame owner, File reportFile, UploadOptionsPanel options) {
      this.owner = owner;
      this.reportFile = reportFile;
      this.options = options;
   }

   public void run() {
      // This local array holds the single Close button and shadows the options field, so
      // this.options below still means the panel.
      Object[] options = new Object[]{"Close"};
      ProgressPanel progressPanel = new ProgressPanel(this.reportFile, this.options.sendClientBox.isSelected(), this.options.sendAgentBox.isSelected(), this.options.paymentCombo.getSelectedIndex());
      JOptionPane.showOptionDialog(Main.frame, progressPanel, "Sending Report", -1, -1, null, options, options[0]);
   }
}
