/*
 * Hides a modal dialog once its option pane records a choice. The blocked setVisible(true) call in
 * the code that showed the dialog then returns, and that code can read the pane's value.
 */
package obnolin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class DialogCloser
        implements PropertyChangeListener 
    {
        final JDialog dialog;
        final JOptionPane pane;
        final LicenseDialog owner;

        DialogCloser(LicenseDialog owner, JDialog dialog, JOptionPane
            pane) 
        {
            this.owner = owner;
            this.dialog = dialog;
            this.pane = pane;
        }

        @Override
        public void propertyChange(
            PropertyChangeEvent event) 
        {
            String prop =
                event.getPropertyName();
            // Only a change to the pane's value property counts; any other property change the
            // pane fires leaves the dialog open.
            if (dialog.isVisible() 
             && (event.getSource() == pane)
             && (prop.equals(
                    JOptionPane.VALUE_PROPERTY))) 
            {

                dialog.setVisible(false);
            }
        }
    }
