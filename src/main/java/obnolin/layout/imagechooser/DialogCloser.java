/*
 * Window listener that disposes the NewLayoutDialog it was given when that window is closing.
 */
package obnolin.layout.imagechooser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloser extends WindowAdapter
{
  final NewLayoutDialog dialog;

  DialogCloser(NewLayoutDialog d)
  {
    dialog = d;
  }

  public void windowClosing(WindowEvent e)
  {
    dialog.dispose();
  }
}
