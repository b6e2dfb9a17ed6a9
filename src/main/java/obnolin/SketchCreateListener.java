package obnolin;

import obnolin.layout.main.SketchPadDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class SketchCreateListener
    implements ActionListener
  {

    final PhotoPanel2 photoSlot;
    SketchCreateListener(PhotoPanel2 photoSlot) {
      this.photoSlot=photoSlot;
    }

      /**
       * Refuses a slot that already holds a photo, so a sketch never replaces one.
       */
      public void actionPerformed(ActionEvent ae)
          {
            //check to see if there is an image in this slot, and if there alert the user..
            if (photoSlot.photoFile!=null) {
              JOptionPane.showMessageDialog(Main.frame,"You already have a photo in this slot. Please remove it before adding the sketch.","Hold on!",JOptionPane.INFORMATION_MESSAGE);
              return;
            }
            //create a filename which is temporary
            photoSlot.fileNumber=0;
            File tempFile;
            boolean exists;
            // Picks the lowest number from 1 that has neither a .jpg nor a .png in the temp
            // directory. For example, if 1.png exists, 2 is used.
            do {
              photoSlot.fileNumber++;
              exists=false;
              tempFile = new File(Main.tempDirectory+"/"+photoSlot.fileNumber+".jpg");
              if (tempFile.exists()) {
                exists=true;
              }
              tempFile = new File(Main.tempDirectory+"/"+photoSlot.fileNumber+".png");
              if (tempFile.exists()) {
                exists=true;
              }
            } while (exists);
            photoSlot.photoFile = new File(Main.tempDirectory+"/"+photoSlot.fileNumber+".png");
            // The placeholder path is removed at JVM exit. The sketch pad gets the same number as
            // its name and the temp directory as its folder.
            photoSlot.photoFile.deleteOnExit();
          //keep track of this temp file so it can be deleted when the program closes


            SketchPadDialog slp=new SketchPadDialog(Integer.toString(photoSlot.fileNumber),Main.tempDirectory+"/",false);
            // Registered before the modal setVisible, which blocks until the dialog closes.
            slp.addWindowListener(new SketchDialogCloseListener(this));
           slp.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
           slp.setModal(true);
           slp.pack();
           slp.setLocationRelativeTo(Main.frame);
           slp.setVisible(true);
          }
      }
