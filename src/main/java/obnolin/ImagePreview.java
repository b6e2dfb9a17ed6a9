/*
 * Accessory component for a JFileChooser that previews the selected file as an image. It registers
 * itself as a listener on the chooser, reloads the icon when the selection changes while it is on
 * screen, and paints the icon near the center.
 */
package obnolin;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

class ImagePreview extends JComponent implements
        PropertyChangeListener {

    ImageIcon icon = null;

    public ImagePreview(JFileChooser fc) {
        setPreferredSize(new Dimension(100, 50));
        fc.addPropertyChangeListener(this);
    }

    public void loadImage(File f) {
        if (f == null) {
            icon = null;
        } else {
            ImageIcon tmpIcon1 = new ImageIcon(f.getPath());

            // Images wider than 90 pixels are scaled to a width of 90, and the -1 height keeps the
            // aspect ratio, so a 180x120 image becomes 90x60.
            if (tmpIcon1.getIconWidth() > 90) {
                icon = new ImageIcon(tmpIcon1.getImage().getScaledInstance(90,
                        -1, Image.SCALE_FAST));
            } else { //no need to miniaturize
                icon = tmpIcon1;
            }
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
        String prop = e.getPropertyName();

        if (prop.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {
            // Selection changes that arrive while the preview is not showing are skipped, so the
            // previous icon stays until the next change.
            if (isShowing()) {
                loadImage((File) e.getNewValue());
                repaint();
            }
        }

    }

    public void paint(Graphics g) {
        if (icon != null) {
            // Centers the icon, then clamps y to at least 0 and x to at least 5; for a 90-wide
            // icon in the 100-wide preview, x = 50 - 45 = 5.
            int x = getWidth() / 2 - icon.getIconWidth() / 2;
            int y = getHeight() / 2 - icon.getIconHeight() / 2;
            if (y < 0) {
                y = 0;
            }
            if (x < 5) {
                x = 5;
            }
            icon.paintIcon(this, g, x, y);
        }
    }
}
