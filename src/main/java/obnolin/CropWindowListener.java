/*
 * Handles the close button of a CropDialog. Only a Yes (result 0) marks the crop unconfirmed and
 * disposes the dialog; any other answer leaves it open.
 */
package obnolin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class CropWindowListener extends WindowAdapter {
  final CropDialog owner;

  CropWindowListener(CropDialog owner) {
    this.owner = owner;
  }

  public void windowClosing(WindowEvent e) {
    if (JOptionPane.showConfirmDialog(null, "Are you sure you want to cancel?") == 0) {
      this.owner.confirmed = false;
      this.owner.dispose();
    }
  }
}
