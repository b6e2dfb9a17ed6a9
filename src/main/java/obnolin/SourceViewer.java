/*
 * Configures a Swing ProgressMonitor: the UIManager key supplies its dialog title, and then one
 * progress update and one note are sent.
 */
package obnolin;

import javax.swing.ProgressMonitor;
import javax.swing.UIManager;

public class SourceViewer
{
  public static void main(String[] args)
  {
    String msgString1 = "Description of Task";
    String msgString2 = "subtask";
    UIManager.put("ProgressMonitor.progressText", "Task Title");
    ProgressMonitor monitor = new ProgressMonitor(null, msgString1, msgString2, 0, 1000000);
    if (monitor.isCanceled() == false)
    {
        int i=0;
        // The post-increment passes 0 and then sets i to 1.
        monitor.setProgress(i++);
        monitor.setNote("New Note");
    }
  }
}
