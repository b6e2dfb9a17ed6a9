/*
 * Runs after the sketch pad opened by EditPhotoListener closes. If the slot's photo file still
 * exists and the dialog reports that it was saved, the listener rebuilds the slot's view from the
 * .hlf file named by the slot's file number, then re-enables the edit and remove buttons.
 */
package obnolin;

import obnolin.layout.main.SketchPadDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;

class EditSketchCloseListener
    extends WindowAdapter
  {
    final EditPhotoListener editor;
    EditSketchCloseListener(EditPhotoListener editor) {
      this.editor=editor;
    }
              public void windowClosed(WindowEvent we)
          {
              System.out.println("The LayoutDialog is closing!b");
              if (editor.photoSlot.photoFile.exists() && ((SketchPadDialog)we.getSource()).saved) {
                System.out.println("photoFileName exists & loadSketch = true");
                // This path is built from fileNumber, not from the photo's name as in
                // EditPhotoListener, so the two names match only when the photo is named after
                // that number.
                File hlfFileName = new File(Main.tempDirectory+"/"+editor.photoSlot.fileNumber+".hlf");
                if (hlfFileName.exists()) {
                  System.out.println("hlfFileName exists");
                  // Passes true as the last argument, whereas SketchDialogCloseListener passes
                  // false when it builds the view for a brand-new sketch.
                  editor.photoSlot.photoView=new PhotoPanel(editor.photoSlot, hlfFileName, editor.photoSlot.photoFile,true);
                  editor.photoSlot.photoView.setBorder(BorderFactory.createLineBorder(Color.blue,2));
                  editor.photoSlot.add(editor.photoSlot.photoView,BorderLayout.CENTER);
                   editor.photoSlot.editButton.setEnabled(true);
                   editor.photoSlot.removeButton.setEnabled(true);

                   // revalidate and updateUI are needed for the newly added view to appear.
                   editor.photoSlot.revalidate();
                   editor.photoSlot.updateUI();
                }
              }
          }

}
