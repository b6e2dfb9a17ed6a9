/*
 * Draws the image named by model.signatureFile inside the panel, shrunk to fit and centered
 * horizontally at the top edge. Construction runs model.scaleAndSave when a file is selected. Each
 * paint reloads the image from that path and waits for it with a MediaTracker. It then scales the
 * image down if either side exceeds the panel, waits again for the scaled copy and draws it.
 */
package obnolin;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JPanel;

class LogoPanel3 extends JPanel {
  final SignaturePanel2 model;

  public LogoPanel3(SignaturePanel2 sp) {
    model = sp;

    if (model.selectedFile != null) {
      model.scaleAndSave();
      setVisible(true);
      System.out.println("Done shrinking file");
      revalidate();
      repaint();
    }
  }

  @Override
  public void paintComponent(Graphics g) {
    System.out.println("In paintComponent");
    super.paintComponent(g);
    if (model.signatureFile != null) {
      Graphics2D g2d = (Graphics2D) g;

      try {
        Image img = Toolkit.getDefaultToolkit().createImage(
            model.signatureFile.toString());
        System.out.println("Size after getting image: " + img.getWidth(null)
            + "x" + img.getHeight(null));
        int ID = 0;
        MediaTracker tracker = new MediaTracker(new Container());
        tracker.addImage(img, ID);
        try {
          // Until loading completes, getWidth and getHeight can return -1, so the size checks
          // below depend on this wait finishing.
          tracker.waitForID(ID);
        } catch (java.lang.InterruptedException e) {
          e.printStackTrace();
        }
        System.out.println("Size after tracker: " + img.getWidth(null) + "x"
            + img.getHeight(null));
        // Passing -1 for one side keeps the aspect ratio; a 600x400 image in a 300x100 panel
        // becomes 150x100 here, which already fits, so the inner width check does nothing.
        if (img.getHeight(null) > getHeight()) {
          img = img.getScaledInstance(-1, getHeight(),
              java.awt.Image.SCALE_FAST);
          System.out.println("Size after first if: " + img.getWidth(null) + "x"
              + img.getHeight(null));
          if (img.getWidth(null) > getWidth()) {
            img = img.getScaledInstance(getWidth(), -1,
                java.awt.Image.SCALE_FAST);
            System.out.println("Size after 2nd if: " + img.getWidth(null) + "x"
                + img.getHeight(null));
          }
        } else if (img.getWidth(null) > getWidth()) {
          img = img.getScaledInstance(getWidth(), -1,
              java.awt.Image.SCALE_FAST);
          System.out.println("Size after 3rd if: " + img.getWidth(null) + "x"
              + img.getHeight(null));
        }
        ID = 0;
        MediaTracker tracker1 = new MediaTracker(new Container());
        tracker1.addImage(img, ID);
        // The scaled instance is produced lazily as well, so its size is only reliable after this
        // second wait.
        try {
          tracker1.waitForID(ID);
        } catch (java.lang.InterruptedException e) {
          e.printStackTrace();
        }
        // For a 300-wide panel and a 150-wide image, x is 75.
        int x = (getWidth() - img.getWidth(null)) / 2;
        int y = 0;
        System.out.println("Size before drawing: " + img.getWidth(null) + "x"
            + img.getHeight(null));
        g2d.drawImage(img, x, y, null);
      } catch (Exception iae) {
        iae.printStackTrace();
        System.out.println("Error drawing logo image");
      } finally {
        g2d.dispose();
        if (model.signatureImage != null)
          model.signatureImage.flush();
      }
    }
  }
}
