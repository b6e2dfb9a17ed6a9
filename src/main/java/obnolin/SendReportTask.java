/*
 * Runnable queued by SendReportAction that shows the progress of sending a report. It reads the
 * two checkbox states and the payment selection from the options panel and builds a ProgressPanel
 * with them and the file. It then shows that panel in a modal dialog that has a single Close
 * button.
 */
package obnolin;

import java.io.File;

import javax.swing.JOptionPane;

class SendReportTask
   implements Runnable
{
   final SendReportAction     action;

   final File                 reportFile;

   final UploadOptionsPanel   optionsPanel;

   SendReportTask (SendReportAction action, File reportFile, UploadOptionsPanel optionsPanel)
   {
      this.action = action;
      this.reportFile = reportFile;
      this.optionsPanel = optionsPanel;
   }

   public void run ()
   {
      Object[] options = { "Close" };
      // The combo's selected index is passed as is, and it is -1 when nothing is selected.
      ProgressPanel progressPnl = new ProgressPanel (reportFile, optionsPanel.sendClientBox.isSelected (), optionsPanel.sendAgentBox.isSelected (), optionsPanel.paymentCombo.getSelectedIndex ());
      JOptionPane.showOptionDialog (Main.frame, progressPnl, "Sending Report", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
   }
}
