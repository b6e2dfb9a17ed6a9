package photo;

import java.awt.Image;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import obnolin.Main;
import obnolin.PhotoInfo;

/**
 * A column of the photos of one item (PhotoInfo entries), each scaled to the strip's width with its caption
 * below; shown beside a damage panel's comment lists.
 */
@SuppressWarnings("serial")
public class PhotoStrip extends JPanel {

    static final int WIDTH = 300;

    public PhotoStrip(ArrayList photos) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        for (int i = 0; i < photos.size(); i++) {
            PhotoInfo photo = (PhotoInfo) photos.get(i);
            // Only the file name of the stored path is kept, and the image is read from
            // Main.tempDirectory.
            Image image = new ImageIcon(Main.tempDirectory + "/" + new File(photo.getFileName()).getName()).getImage();
            // A height of -1 keeps the aspect ratio at the fixed strip width.
            JLabel label = new JLabel(photo.getPhotoDescription(), new ImageIcon(image.getScaledInstance(WIDTH, -1, Image.SCALE_SMOOTH)), JLabel.CENTER);
            label.setVerticalTextPosition(JLabel.BOTTOM);
            label.setHorizontalTextPosition(JLabel.CENTER);
            add(label);
        }
    }
}
