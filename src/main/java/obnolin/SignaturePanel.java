package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panel component to display, add and remove images
 */
public class SignaturePanel extends JPanel {

    /**
     * loadSignature sets this path even when no file exists there, so callers check exists() as
     * well as null.
     */
    File signatureFile = null;
    Image signatureImage = null;
    LogoPanel2 signatureView;
    /**
     * The image most recently chosen or drawn; saveSignature reads from this file.
     */
    public File selectedFile = null;
    /**
     * Static, so shared by all panels. A null value makes JFileChooser start in the user's default
     * directory.
     */
    public static File lastDirectory = null;  //Starting directory for the next file chooser
    boolean ready = true;
    int scaledHeight = 0;
    int scaledWidth = 0;

    /**
     * Constructor
     */
    public SignaturePanel() {
        this.setLayout(new BorderLayout());
        this.setMinimumSize(new Dimension(400, 400));
        this.setPreferredSize(new Dimension(400, 400));

        JButton createButton = new JButton(Localizer.translate("Create_Signature", Localizer.STYLE_PLAIN));
        JButton addButton = new JButton(Localizer.translate("Add_External_Signature", Localizer.STYLE_PLAIN));
        JButton removeButton = new JButton(Localizer.translate("Remove_Signature", Localizer.STYLE_PLAIN));

        JPanel panelForButtons = new JPanel(new GridLayout(3, 1));
        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.add(createButton);
        buttonPanel.add(addButton);
        buttonPanel.add(removeButton);
        panelForButtons.add(buttonPanel);
        this.add(panelForButtons, BorderLayout.NORTH);
        addButton.addActionListener(new AddSignatureListener(this));
        createButton.addActionListener(new DrawSignatureListener(this));
        removeButton.addActionListener(new RemoveSignatureListener(this));

        this.setBorder(BorderFactory.createLineBorder(Color.yellow, 2));
        // Shows the saved signature at startup if one exists.
        loadSignature();
    }

    /**
     * Method to load an image from specified location
     */
    public void loadSignature() {
        // The path is relative to the working directory.
        signatureFile = new File("./Data/InspectorSignature.png");
          // In the GUI, we wish to show images in a specific location on the screen
        // These images may be of varying sizes or aspect ratios. To handle this,
        //    we create a panel with a paint component to show the image.
        if (signatureFile.exists()) {
            try {
                 System.out.println("Filename: "+signatureFile.getName());
                 System.out.println("Restoring photo at:"+signatureFile.getCanonicalPath());
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Error getting filename of photo");
            }
            // The view is only added when the file exists; otherwise signatureView stays null.
            signatureView = new LogoPanel2(this);
            this.add(signatureView, BorderLayout.CENTER);
        }
    }

    /**
     * A member method to allow the selection of a file from the local disk. 
     * This takes advantage of default JFileChooser classes
     */
    public boolean chooseSignatureFile() {
        // To choose the file, use the lastDirectory form in this classes's members. That
        // should be the default starting directory.
        JFileChooser fileChooser = new JFileChooser(lastDirectory);

        // Create an ExtensionFileFilter object to restrict the acceptable file types.
        ExtensionFileFilter filter = new ExtensionFileFilter(new String[]{"gif", "jpg", "png"}, "GIF, JPEG, and PNG Image Files");
        // The user can still switch to "All Files", so the file name is checked again after
        // selection.
        fileChooser.addChoosableFileFilter(filter);

        // Show a graphic preview of the selected file
        ImagePreview ip = new ImagePreview(fileChooser);  //displays the preview
        fileChooser.getAccessory();
        
        fileChooser.setAccessory(ip);
          // the selection mode restricts choices to file selection.
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        /* This is the line that pops up the File Browser menu. In this case
      * it is invoked with "this" as the parent component
         * it returns an int, or more likely CANCEL, APPROVE.
         */
        int status = fileChooser.showOpenDialog(this);

        // check for cancel button
        if (status == JFileChooser.CANCEL_OPTION) {
            // return to main menu if the dialog gives return code for cancelled
            return false;
        } else {
            // set file name used by the program to selected file
            this.selectedFile = fileChooser.getSelectedFile();
            // record lastDir as last directory accessed
            this.lastDirectory = fileChooser.getCurrentDirectory();
            System.out.println(lastDirectory);
            // Locale.ROOT keeps lower-casing independent of the default locale.
            if (!(selectedFile.getName().toLowerCase(Locale.ROOT).endsWith("jpg")
                    || selectedFile.getName().toLowerCase(Locale.ROOT).endsWith("png")
                    || selectedFile.getName().toLowerCase(Locale.ROOT).endsWith("gif"))) {

                JOptionPane.showMessageDialog(this,
                        "Invalid File Type \n"
                        + "Please select a jpg , gif or png",
                        "Invalid File Name",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (selectedFile == null || selectedFile.getName().equals("")) {
                JOptionPane.showMessageDialog(this,
                        "Invalid File Name \n"
                        + "Please select a jpg , gif or png",
                        "Invalid File Name",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }

        }
        // true means selectedFile names a file ending in jpg, png or gif.
        return true;
    }

    /**
     * Copies selectedFile to ./Data/InspectorSignature.png as PNG. Larger images are scaled to fit
     * 240x36 keeping their aspect ratio; smaller ones are copied unchanged.
     */
    public void saveSignature() {
        Image img = Toolkit.getDefaultToolkit().getImage(selectedFile.toString());
        // Toolkit loads images asynchronously. Waiting here keeps getWidth/getHeight from
        // returning -1 while the size is still unknown.
        MediaTracker tracker = new MediaTracker(new Container());
        tracker.addImage(img, 0);
           try {
               tracker.waitForID(0);
           }
           catch (java.lang.InterruptedException e) {
               e.printStackTrace();
           }
         int origPhotoWidth = img.getWidth(null);
         int origPhotoHeight = img.getHeight(null);
          System.out.println("Original Size:"+origPhotoWidth+","+origPhotoHeight);
          System.out.println("Panel Size:"+this.getWidth()+","+this.getHeight());
          double ratio=0;
          if(origPhotoHeight>36)//Case1: If the original image height is greater than 36, scale using 36 as reference
          {
            // 400x100 gives ratio 0.36 and a size of 144x36.
            ratio=36.0/origPhotoHeight;
            scaledWidth=(int)(ratio*origPhotoWidth);
            scaledHeight=(int)(ratio*origPhotoHeight);
            System.out.println("Image Ratio =36 / "+origPhotoHeight+"="+ratio);
            System.out.println("New image size1:"+scaledWidth+","+scaledHeight);
            if(scaledWidth>240)//If new width greater than 240, again scale using width as reference.
            {   
                // 1000x100 first becomes 360x36, then ratio 240/360 gives 240x24.
                ratio=240.0/scaledWidth;
                System.out.println("Image Ratio =240 / "+scaledWidth+"="+ratio);
                scaledWidth=(int)(ratio*scaledWidth);
                scaledHeight=(int)(ratio*scaledHeight);
                System.out.println("New image size2:"+scaledWidth+","+scaledHeight);
            }
          }
         else if(origPhotoWidth>240)//Case2: If the original imageht<36 but width>240, scale using width of 240
         {
             // 480x20 gives ratio 0.5 and a size of 240x10.
             ratio=240.0/origPhotoWidth;
             scaledHeight=(int)(ratio*origPhotoHeight);
             scaledWidth=(int)(ratio*origPhotoWidth);
             System.out.println("New image size3:"+scaledWidth+","+scaledHeight);
         }
         else //Case3: No scaling required. So, just copy
         {
             scaledWidth=origPhotoWidth;
             scaledHeight=origPhotoHeight;
         }
        // mkdirs also creates any missing parent directories.
        if (!(new File("./Data/").exists())) {
            new File("./Data/").mkdirs();
        }
        signatureFile = new File("./Data/InspectorSignature.png");
        BufferedImage originalImage = null;
        BufferedImage scaledImage = null;
        // Same condition as Case 3 above, so no scaling is needed.
        if (origPhotoHeight<=36 && origPhotoWidth <=240) //If the original image is less than 240x36, just copy without resizing
        {
            System.out.println("Original logo is less than 240x36 so just copy it");
            try {
                if (signatureFile.exists()) {
                    // The old file is removed so the write below starts from a new file.
                    signatureFile.delete();
                }
                originalImage = ImageIO.read(selectedFile);
                // Re-encoded as PNG whatever the source format.
                ImageIO.write(originalImage, "png", signatureFile);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (originalImage != null) {
                        originalImage.flush();
                    }
                } catch (Exception e) {
                    System.out.println("Error saving without resizing OriginalLogo.png");
                    e.printStackTrace();
                }
            }
        } else {
        
        try {
            originalImage = ImageIO.read(selectedFile);
            // The full-size copy is overwritten by the scaled write below. It remains only if that
            // write throws an IOException.
            ImageIO.write(originalImage, "png", new File("./Data/InspectorSignature.png"));
            /* Scale the image as per the ratio above
             */
            scaledImage = scaleImage(originalImage, scaledWidth, scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
            ImageIO.write(scaledImage, "png", new File("./Data/InspectorSignature.png"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (originalImage != null) {
                    originalImage.flush();
                }
                if (scaledImage != null) {
                    scaledImage.flush();
                }

            } catch (Exception e) {
                System.out.println("Error closing OriginalLogo.png");
                e.printStackTrace();
            }
        }//try catch and finally
        
        }// else scale the image
        
    }
    /**
     * Convenience method that returns a scaled instance of the
     * provided {@code BufferedImage}.
     *
     * @param img the original image to be scaled
     * @param targetWidth the desired width of the scaled instance,
     *    in pixels
     * @param targetHeight the desired height of the scaled instance,
     *    in pixels
     * @param hint one of the rendering hints that corresponds to
     *    {@code RenderingHints.KEY_INTERPOLATION} (e.g.
     *    {@code RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR},
     *    {@code RenderingHints.VALUE_INTERPOLATION_BILINEAR},
     *    {@code RenderingHints.VALUE_INTERPOLATION_BICUBIC})
     * @param higherQuality if true, this method will use a multi-step
     *    scaling technique that provides higher quality than the usual
     *    one-step technique (only useful in down-scaling cases, where
     *    {@code targetWidth} or {@code targetHeight} is
     *    smaller than the original dimensions, and generally only when
     *    the {@code BILINEAR} hint is specified)
     * @return a scaled version of the original {@code BufferedImage}
     */  
      public BufferedImage scaleImage(BufferedImage img,
            int targetWidth,
            int targetHeight,
            Object hint,
            boolean higherQuality) {
        // Opaque images use RGB; images with transparency keep an alpha channel.
        int type = (img.getTransparency() == Transparency.OPAQUE) ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        BufferedImage ret = (BufferedImage) img;
        int w, h;
        if (higherQuality) {
            // Use multi-step technique: start with original size, then
            // scale down in multiple passes with drawImage()
            // until the target size is reached
            w = img.getWidth();
            h = img.getHeight();
        } else {
            // Use one-step technique: scale directly from original
            // size to target size with a single drawImage() call
            w = targetWidth;
            h = targetHeight;
        }

        // Each pass halves w and h, clamped at the target, until both equal it. 1000x100 to 240x24
        // runs 500x50, then 250x25, then 240x24.
        do {
            if (higherQuality && w > targetWidth) {
                w /= 2;
                if (w < targetWidth) {
                    w = targetWidth;
                }
            }

            if (higherQuality && h > targetHeight) {
                h /= 2;
                if (h < targetHeight) {
                    h = targetHeight;
                }
            }

            BufferedImage tmp = new BufferedImage(w, h, type);
            Graphics2D g2 = tmp.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
            // Each pass draws from the previous pass's result.
            g2.drawImage(ret, 0, 0, w, h, null);
            g2.dispose();

            ret = tmp;
        } while (w != targetWidth || h != targetHeight);

        return ret;
    }  
}
