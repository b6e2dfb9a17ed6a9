/*
 * Draws the logo image named by its LogoSettingsPanel holder, shrunk to fit and centered
 * horizontally at the top. When built while a file is selected, it first has the holder run
 * saveLogo and then asks for relayout and repaint. Each paint reloads the image from the holder's
 * logoFile path, waits until it loads, scales it if needed, waits for the scaled copy, then draws
 * it.
 */
package obnolin;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JPanel;

class LogoPanel extends JPanel {

   final LogoSettingsPanel logoHolder;

   public LogoPanel(LogoSettingsPanel logoHolder) {
      this.logoHolder = logoHolder;
      if (this.logoHolder.selectedFile != null) {
         this.logoHolder.saveLogo();
         setVisible(true);
         System.out.println("Done shrinking file");
         revalidate();
         repaint();
      }

   }

   public void paintComponent(Graphics g) {
      System.out.println("In paintComponent");
      super.paintComponent(g);
      if (this.logoHolder.logoFile != null) {
         Graphics2D g2 = (Graphics2D) g;

         try {
            Image image = Toolkit.getDefaultToolkit().createImage(this.logoHolder.logoFile.toString());
            System.out.println("Size after getting image: " + image.getWidth(null) + "x" + image.getHeight(null));
            // The tracker blocks until the image has loaded; before that, width and height read as
            // -1 and the size checks below would not work.
            MediaTracker mt = new MediaTracker(new Container());
            mt.addImage(image, 0);

            try {
               mt.waitForID(0);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            System.out.println("Size after tracker: " + image.getWidth(null) + "x" + image.getHeight(null));
            // When the image is taller than the panel, it is scaled to the panel height, where -1
            // keeps the aspect ratio and hint 2 is Image.SCALE_FAST, then scaled again to the
            // width if it is still too wide. For example, a 400x300 image in a 200x100 panel
            // becomes 133x100.
            if (image.getHeight(null) > this.getHeight()) {
               image = image.getScaledInstance(-1, this.getHeight(), 2);
               System.out.println("Size after first if: " + image.getWidth(null) + "x" + image.getHeight(null));
               if (image.getWidth(null) > this.getWidth()) {
                  image = image.getScaledInstance(this.getWidth(), -1, 2);
                  System.out.println("Size after 2nd if: " + image.getWidth(null) + "x" + image.getHeight(null));
               }
            } else if (image.getWidth(null) > this.getWidth()) {
               image = image.getScaledInstance(this.getWidth(), -1, 2);
               System.out.println("Size after 3rd if: " + image.getWidth(null) + "x" + image.getHeight(null));
            }

            MediaTracker mt2 = new MediaTracker(new Container());
            mt2.addImage(image, 0);

            try {
               mt2.waitForID(0);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            // y1 is the horizontal offset that centers the image; for a 133-wide image in a
            // 200-wide panel it is 33.
            int y1 = (this.getWidth() - image.getWidth(null)) / 2;
            System.out.println("Size before drawing: " + image.getWidth(null) + "x" + image.getHeight(null));
            g2.drawImage(image, y1, 0, null);
         } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error drawing logo image");
         } finally {
            g2.dispose();
            if (this.logoHolder.logoImage != null) {
               this.logoHolder.logoImage.flush();
            }

         }
      }

   }
}
