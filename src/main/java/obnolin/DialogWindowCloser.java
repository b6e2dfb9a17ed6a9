/*
 * Disposes the AddTextDialog when its window closes, without running the OK or Cancel handling.
 */
package obnolin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowCloser extends WindowAdapter
{
  final AddTextDialog dialog;

  DialogWindowCloser(AddTextDialog paramAddTextDialog)
  {
    dialog = paramAddTextDialog;
  }

  public void windowClosing(WindowEvent paramWindowEvent) {
    dialog.dispose();
  }
}
