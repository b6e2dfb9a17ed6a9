/*
 * A crop and rotate window for one image. The constructor copies the image's pixels, lays out a
 * scrolling CropPanel with OK, Cancel and Rotate buttons, and centres itself at half the screen
 * size. CropPanel calls crop once a selection rectangle is finished, and Rotate turns the image 90
 * degrees. Both replace image and icon here and push the new icon into the panel, whose refresh
 * thread then displays it. The outcome is read through isConfirmed, getImage and getIcon.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

class CropDialog extends JDialog implements ActionListener {
  JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel"),
      rotateButton = new JButton("Rotate");
  JScrollPane scrollPane;
  JLabel descriptionLabel;
  CropPanel cropPanel;
  JPanel descriptionPanel;
  Image image;
  ImageIcon icon;
  /**
   * Size and pixel array of the current image, replaced on each crop. pixels is filled by
   * PixelGrabber in row-major order with a scansize of imageWidth.
   */
  int imageWidth, imageHeight, pixels[], pixelBuffer[];
  /**
   * confirmed is set true only by OK and set false by either cancel path.
   */
  boolean confirmed = false, dirty = false;

  CropDialog(Image image) {
    this.image = image;
    icon = new ImageIcon(image);

    imageWidth = icon.getIconWidth();
    imageHeight = icon.getIconHeight();

    pixels = new int[imageHeight * imageWidth];
    pixelBuffer = new int[imageHeight * imageWidth];

    PixelGrabber grabber = new PixelGrabber(image, 0, 0, imageWidth, imageHeight,
        pixels, 0, imageWidth);

    // grabPixels blocks until the pixels arrive. On failure a message is shown, and the dialog is
    // still built.
    try {
      grabber.grabPixels();
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Sorry! An unknown arror occurred. Could not open "
          + "image for editing", "Unknown Error", JOptionPane.ERROR_MESSAGE);
    }

    // Closing the window is left to CropWindowListener, which asks for confirmation first.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    this.setTitle(Localizer.translate("Crop_Image", Localizer.STYLE_PLAIN));

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The size is fixed at half the screen in each direction and the dialog is centred, e.g.
    // 960x540 at (480,270) on a 1920x1080 screen. The scroll pane handles larger images.
    this.setSize(screenSize.width / 2, screenSize.height / 2);
    this.setResizable(false);
    this.setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);
    this.addWindowListener(new CropWindowListener(this));
    this.cropPanel = new CropPanel(icon, this);
    JPanel bottomPanel = new JPanel();
    bottomPanel.add(okButton);
    bottomPanel.add(cancelButton);
    this.add(bottomPanel, BorderLayout.SOUTH);
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(rotateButton);
    this.add(buttonPanel, BorderLayout.WEST);
    this.okButton.addActionListener(this);
    this.cancelButton.addActionListener(this);
    this.rotateButton.addActionListener(this);
    scrollPane = new JScrollPane(cropPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    this.add(scrollPane, BorderLayout.CENTER);
    descriptionPanel = new JPanel();
    descriptionLabel = new JLabel(Localizer.translate("Crop_Description", Localizer.STYLE_PLAIN));
    descriptionPanel.add(descriptionLabel, BorderLayout.CENTER);
    this.add(descriptionPanel, BorderLayout.NORTH);
  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();

    if (source == okButton) {
      confirmed = true;
      this.dispose();
    } else if (source == cancelButton) {
      // showConfirmDialog returns 0 for Yes; No, Cancel or closing the prompt keep the crop dialog
      // open.
      if (JOptionPane.showConfirmDialog(null, "Are you sure you want to cancel?") == 0) {
        confirmed = false;
        this.dispose();
      }
    } else if (source == rotateButton) {
      rotate(90);
    }
  }

  /**
   * Draws the image onto a canvas with width and height swapped, rotating about the old centre and
   * then shifting by half the size difference so the result fits. For a 400x300 image the canvas
   * is 300x400 and the shift is (-50, 50). The old top-left corner ends at (300, 0), the
   * top-right, so the image turns clockwise.
   */
  void rotate(double degrees) {
    double radians = Math.toRadians(degrees);

    int width = icon.getIconWidth();
    int height = icon.getIconHeight();

    // TYPE_INT_RGB has no alpha, so transparent areas come out black.
    BufferedImage rotatedImage = new BufferedImage(height, width, BufferedImage.TYPE_INT_RGB);

    Graphics2D g2 = rotatedImage.createGraphics();

    AffineTransform at = AffineTransform.getTranslateInstance((height - width) / 2.0,
        (width - height) / 2.0);

    at.rotate(radians, width / 2.0, height / 2.0);

    g2.drawImage(image, at, null);

    g2.dispose();
    image = Toolkit.getDefaultToolkit().createImage(rotatedImage.getSource());
    icon = new ImageIcon(image);
    // Only the panel's icon field is swapped; the panel's refresh thread sets it on the label on
    // its next tick.
    cropPanel.icon = icon;
  }

  /**
   * The two corners may come in any order. Width and height are their absolute differences, and
   * the branches below choose the top-left corner. Example: start (50, 80) and end (10, 120) give
   * a 40x40 region grabbed from (10, 80).
   */
  void crop(ImageIcon sourceIcon, int startX, int startY, int endX, int endY) {
    Image sourceImage = sourceIcon.getImage();

    imageWidth = Math.abs(startX - endX);
    imageHeight = Math.abs(startY - endY);
    pixels = new int[imageWidth * imageHeight];
    pixelBuffer = new int[imageWidth * imageHeight];

    PixelGrabber grabber;

    if (startX < endX && startY < endY)
      grabber = new PixelGrabber(sourceImage, startX, startY, imageWidth, imageHeight, pixels, 0,
          imageWidth);
    else if (startX > endX && startY < endY)
      grabber = new PixelGrabber(sourceImage, endX, startY, imageWidth, imageHeight, pixels, 0,
          imageWidth);
    else if (startX < endX && startY > endY)
      grabber = new PixelGrabber(sourceImage, startX, endY, imageWidth, imageHeight, pixels, 0,
          imageWidth);
    else
      grabber = new PixelGrabber(sourceImage, endX, endY, imageWidth, imageHeight, pixels, 0,
          imageWidth);

    try {
      grabber.grabPixels();
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Sorry! An unknown arror occurred. "
          + "Could not open image for editing", "Unknown Error", JOptionPane.ERROR_MESSAGE);
    }

    // The grabbed pixels are rebuilt into an image and drawn onto an RGB buffer.
    Image croppedImage = createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0,
        imageWidth));
    // Corners that share an x or a y value give a zero width or height, which the BufferedImage
    // constructor rejects with IllegalArgumentException.
    BufferedImage bufferedImage = new BufferedImage(imageWidth, imageHeight,
        BufferedImage.TYPE_INT_RGB);

    Graphics2D g2 = bufferedImage.createGraphics();
    g2.drawImage(croppedImage, 0, 0, null);
    g2.dispose();
    Image finalImage = Toolkit.getDefaultToolkit().createImage(bufferedImage.getSource());
    ImageIcon finalIcon = new ImageIcon(finalImage);

    image = finalIcon.getImage();
    icon = finalIcon;
    cropPanel.icon = finalIcon;
  }

  public boolean isConfirmed()
  {
    return confirmed;
  }

  public Image getImage()
  {
    return image;
  }

  public ImageIcon getIcon()
  {
    return icon;
  }

}
