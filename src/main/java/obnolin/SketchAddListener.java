/*
 * Lets the user pick an image for the slot. Only when chooseImageFile reports a selection does it
 * build a new PhotoPanel view, add it with a blue border, enable editing and removal, and refresh
 * the layout.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

class SketchAddListener
    implements ActionListener
  {

    final PhotoPanel2 photoSlot;
    SketchAddListener(PhotoPanel2 photoSlot) {
      this.photoSlot=photoSlot;
    }
      public void actionPerformed(ActionEvent ae)
          {
            if(photoSlot.chooseImageFile()) {
                photoSlot.photoView = new PhotoPanel(photoSlot);
                photoSlot.photoView.setBorder(BorderFactory.createLineBorder(Color.blue,2));
                photoSlot.add(photoSlot.photoView, BorderLayout.CENTER);
                photoSlot.editButton.setEnabled(true);
                photoSlot.removeButton.setEnabled(true);
                photoSlot.revalidate();
                photoSlot.updateUI();
            }
          }
      }
