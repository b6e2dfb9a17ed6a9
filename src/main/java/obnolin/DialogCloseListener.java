/*
 * Hides a dialog once its option pane reports a chosen value, so a dialog built around a
 * JOptionPane closes when one of the pane's buttons is pressed.
 */
package obnolin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class DialogCloseListener implements PropertyChangeListener {

   final JDialog dialog;
   final JOptionPane optionPane;
   final MainFrame owner;

   DialogCloseListener(MainFrame owner, JDialog dialog, JOptionPane optionPane) {
      this.owner = owner;
      this.dialog = dialog;
      this.optionPane = optionPane;
   }

   public void propertyChange(PropertyChangeEvent event) {
      String prop = event.getPropertyName();
      // Other property names and other sources are ignored, and a dialog that is already hidden is
      // left alone.
      if(this.dialog.isVisible() && event.getSource() == this.optionPane && prop.equals("value")) {
         this.dialog.setVisible(false);
      }
   }
}
