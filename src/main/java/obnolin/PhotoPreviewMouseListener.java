/*
 * Clicking a slot shows an enlarged preview of its photo in the shared overlayWindow, and the next
 * click hides it. The image is loaded and waited for with a MediaTracker, scaled against the
 * slot's view, waited for again, then put into the window as a label. Mouse enter does nothing,
 * and mouse exit only prints a line.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class PhotoPreviewMouseListener extends MouseAdapter
{


  final PhotoPanel2 photoSlot;


  PhotoPreviewMouseListener(PhotoPanel2 photoSlot) {
    super();
    this.photoSlot=photoSlot;
  }

  public void mouseEntered(MouseEvent event) {
  }


      /**
      Invoked when the mouse exits a component.
      */



  public void mouseExited(MouseEvent event) {

    System.out.println("Mouse Exited");

  }




  /**
   *        Invoked when the mouse has been clicked on a component.
  */



  public void mouseClicked(MouseEvent event) {
    System.out.println("Mouse Entered");

    // No preview is shown for an empty slot or while printingMode is set, and a click on an
    // already visible overlay just closes it, so clicks toggle the overlay.
    if (photoSlot.photoFile == null || PhotoPanel2.printingMode==true) {
      PhotoPanel2.overlayWindow.setVisible(false);
    } else if (PhotoPanel2.overlayWindow.isVisible()) {
      PhotoPanel2.overlayWindow.setVisible(false);
    } else {
      System.out.println("Photo Image is not null: "+photoSlot.photoFile.getName());
      System.out.println("In paint, filename is : "+photoSlot.photoFile.getName());

      photoSlot.photoImage = Toolkit.getDefaultToolkit().getImage(photoSlot.photoFile.toString());
       // Blocks until the image has fully loaded, so the width and height read below are real
       // values rather than -1.
       MediaTracker mt = new MediaTracker(new Container());
       mt.addImage(photoSlot.photoImage, 1);
       try
       {
         mt.waitForID(1);
       }
       catch (InterruptedException ex)
       {
         ex.printStackTrace();}
       int imageWidth = photoSlot.photoImage.getWidth(null);
       int imageHeight = photoSlot.photoImage.getHeight(null);
       System.out.println("Photo size in mouseListener: " + imageWidth + "," + imageHeight);
       int x = this.photoSlot.photoView.getWidth();
       int y = this.photoSlot.photoView.getHeight();
       int dX=0;
       int dY=0;
       // A landscape view is fitted by width and any other view by height. An image under twice
       // the view size keeps its own size; a larger one is scaled to the view. With a 300-wide
       // view, a 500-wide image stays at 500 and a 1000-wide image becomes 300. -1 keeps the
       // aspect ratio, and 2 is Image.SCALE_FAST.
       if (this.photoSlot.photoView.getWidth() > this.photoSlot.photoView.getHeight())
       {

         if (imageWidth < x * 2) photoSlot.photoImage = photoSlot.photoImage.getScaledInstance(imageWidth, -1, 2);
         else photoSlot.photoImage = photoSlot.photoImage.getScaledInstance(x, -1, 2);
       }
       else
       {
         if (imageHeight < y * 2) photoSlot.photoImage = photoSlot.photoImage.getScaledInstance( -1, imageHeight, 2);
         else photoSlot.photoImage = photoSlot.photoImage.getScaledInstance( -1, y, 2);
       }
       // getScaledInstance also loads lazily, so a second tracker waits for the scaled image
       // before its size is read.
       MediaTracker mtS = new MediaTracker(new Container());
       mtS.addImage(photoSlot.photoImage, 1);
       try
       {
         mtS.waitForID(1);
       }
       catch (InterruptedException ex1)
       {
         ex1.printStackTrace();}
       System.out.println("X=" + x + "-" + imageWidth + "/2");
       System.out.println("Y=" + y + "-" + imageHeight + "/2");

       // The position comes from the view's size, not its place on screen: x is the view width
       // minus half the scaled width, and y is the view height minus half the scaled height, plus
       // 200.
       PhotoPanel2.overlayWindow.setLocation(x - photoSlot.photoImage.getWidth(null) / 2,
                              (y - photoSlot.photoImage.getHeight(null) / 2) + 200);

       // Clears the old contents so the window holds only the new preview.
       PhotoPanel2.overlayWindow.getContentPane().removeAll();
       PhotoPanel2.overlayWindow.getContentPane().setLayout(new BorderLayout());
       PhotoPanel2.overlayWindow.getContentPane().add(BorderLayout.CENTER, new JLabel(new
          ImageIcon(photoSlot.photoImage)));
       PhotoPanel2.overlayWindow.pack();
       PhotoPanel2.overlayWindow.setVisible(true);
       // flush frees the image's cached resources; the image reloads them if the label paints it
       // again.
       photoSlot.photoImage.flush();
      }
    }




    }
