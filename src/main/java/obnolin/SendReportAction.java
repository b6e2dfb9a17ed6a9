/*
 * Starts sending a report. It first checks that the shared company info holds both a username and
 * a password, and shows an error if either is null or empty. It then asks for upload options in a
 * dialog. When the user accepts, it has the owner pick a report file and queues a SendReportTask
 * on the event thread to run the upload with those options.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class SendReportAction
   extends AbstractAction
{
   final MainFrame   owner;

   SendReportAction (MainFrame owner, String label)
   {
      super (label);
      this.owner = owner;
   }

   public void actionPerformed (ActionEvent event)
   {
      // MainFrame.locked is set for the length of this handler and cleared at the end on every
      // path.
      MainFrame.locked = true;

      // check username and password
      if ((MainFrame.companyInfo.getUsername () == null) || (MainFrame.companyInfo.getUsername ().equals (""))
            || (MainFrame.companyInfo.getPassword () == null) || MainFrame.companyInfo.getPassword ().equals (""))
      {
         // With no credentials stored, no options dialog is shown and nothing is sent.
         JOptionPane.showMessageDialog (null, Localizer.translate ("Login_Needed", Localizer.STYLE_HTML), Localizer.translate (
            "Invalid_Login", Localizer.STYLE_PLAIN), JOptionPane.ERROR_MESSAGE);

      } else
      {
         Object[] options = { "Create and send report for current inspection", "Cancel" };
         // The options panel is created before the dialog and passed on to the task, so the task
         // reads the user's choices after the dialog closes.
         UploadOptionsPanel optionsPanel = new UploadOptionsPanel ();

         int choice = JOptionPane.showOptionDialog (Main.frame, optionsPanel, "Send Report", JOptionPane.DEFAULT_OPTION,
            JOptionPane.PLAIN_MESSAGE, null, options, options[0]);

         MainFrame.logger.info ("Choice: " + choice);

         // Index 0 is the create-and-send button. Cancel gives 1, and closing the dialog gives -1,
         // and both of those do nothing.
         if (choice == 0)
         {
            File reportFile = owner.selectReportFile ();

            // A null file means no report was chosen, and the action ends quietly.
            if (reportFile == null)
            {
               // do nothing
            } else
            {
               // invokeLater only queues the task, so it runs after this handler returns and after
               // locked has already been reset to false.
               SwingUtilities.invokeLater (new SendReportTask (this, reportFile, optionsPanel));
            }
         }
      }

      MainFrame.locked = false;
   }
}
