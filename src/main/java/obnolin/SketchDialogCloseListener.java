/*
 * Finishes a new sketch once SketchCreateListener's dialog has closed. If the slot's reserved
 * image file now exists, the view is built from the .hlf file with the same number, the slot is
 * marked as having one, and editing and removal are enabled. If the file was never written,
 * photoFile is reset to null so the slot counts as empty again.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;

class SketchDialogCloseListener
    extends WindowAdapter
  {

    final SketchCreateListener creator;
    SketchDialogCloseListener(SketchCreateListener creator) {
      this.creator=creator;
    }

      public void windowClosed(WindowEvent event)
          {
            System.out.println("The LayoutDialog is closing!a");
            if (creator.photoSlot.photoFile.exists()) {
              File hlfFileName = new File(Main.tempDirectory+"/"+creator.photoSlot.fileNumber+".hlf");
              // An image written without its .hlf file leaves photoFile set but adds no view.
              if (hlfFileName.exists()) {
                creator.photoSlot.photoView=new PhotoPanel(creator.photoSlot, hlfFileName, creator.photoSlot.photoFile,false);
                creator.photoSlot.photoView.setBorder(BorderFactory.createLineBorder(Color.blue,2));
                creator.photoSlot.add(creator.photoSlot.photoView,BorderLayout.CENTER);
                 creator.photoSlot.editButton.setEnabled(true);
                 creator.photoSlot.removeButton.setEnabled(true);

                 creator.photoSlot.hlfExists=true;
                 creator.photoSlot.revalidate();
                 creator.photoSlot.updateUI();
              }
            }
            else creator.photoSlot.photoFile=null;
          }
      }
