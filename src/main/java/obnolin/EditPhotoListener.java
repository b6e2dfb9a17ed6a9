/*
 * Opens an editor for the slot's current photo when the button fires. If a companion .hlf file for
 * the photo exists in the temp directory, the photo opens in a modal sketch pad, and
 * EditSketchCloseListener handles that pad's closing. Any other photo goes to a modal
 * ImageEditDialog. With no photo in the slot, the listener only shows a warning.
 */
package obnolin;

import obnolin.layout.main.SketchPadDialog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class EditPhotoListener implements ActionListener
	{
final PhotoPanel2 photoSlot;

  EditPhotoListener(PhotoPanel2 photoSlot) {
  this.photoSlot=photoSlot;
}
	public void actionPerformed(ActionEvent ae)
	{
	  if (photoSlot.photoFile!=null) {
                  // Drops the last four characters (a three-letter extension and its dot) and
                  // appends .hlf, so 3.png becomes 3.hlf.
                  String fileNameString = photoSlot.photoFile.getName().substring(0,photoSlot.photoFile.getName().length()-4)+".hlf";
                  System.out.println("fileNameString: "+fileNameString);
		  File hlfFileName = new File(Main.tempDirectory+"/"+fileNameString);
	          if (hlfFileName.exists()==true) {
                    System.out.println("Sketch Exists");
				  SketchPadDialog slp = new SketchPadDialog(photoSlot.photoFile.getName().substring(0,photoSlot.photoFile.getName().length()-4),Main.tempDirectory+"/", true);
                                slp.setModal(true);
                                slp.openSketch(fileNameString);

				// With DO_NOTHING_ON_CLOSE the window's close button does nothing by itself, so
				// windowClosed reaches this listener only once the dialog disposes itself; the
				// listener is attached before setVisible, which blocks for a modal dialog.
				slp.addWindowListener(new EditSketchCloseListener(this));
                                slp.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                                slp.pack();
                                slp.setLocationRelativeTo(Main.frame);
				slp.setVisible(true);
			} else {
                          System.out.println("Not a sketch");
                          System.out.println("Settings editMode true");
                          // Sets the shared static printingMode flag before the dialog opens;
                          // while it is true, PhotoPreviewMouseListener hides the preview overlay
                          // instead of showing it.
                          PhotoPanel2.printingMode=true;
                          ImageEditDialog sped=new ImageEditDialog(photoSlot.photoFile, photoSlot,photoSlot.sizeMode);
                          // The dialog is shown only if it managed to load an image.
                          if (sped.image != null) {
                              sped.setModal(true);
                              sped.setMinimumSize(new Dimension(480,480));
                              sped.pack();
                              sped.setVisible(true);
                          }
			}
		} else {
                  JOptionPane.showMessageDialog(null,"No image currently added in this panel\n\nAdd an image to edit","Warning!",JOptionPane.WARNING_MESSAGE);
		}

	}
	}
