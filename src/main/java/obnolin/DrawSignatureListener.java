/*
 * Runs the draw-signature flow. A modal SignatureDialog with a 240 by 36 canvas and pen size 2
 * collects a drawing. If an image comes back, it replaces any existing signature view, is written
 * as a PNG to a temporary file held in selectedFile, and is shown in a new LogoPanel2 view.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

class DrawSignatureListener implements ActionListener
{
    final SignaturePanel signaturePanel;
    DrawSignatureListener(SignaturePanel signaturePanel)
    {
        this.signaturePanel=signaturePanel;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {

            Image signatureImage;
            SignatureDialog drawSignaturePanel=new SignatureDialog(240, 36, 2);
            // Because the dialog is modal, setVisible does not return until the dialog is
            // disposed, so getSignatureImage below sees the final result.
            drawSignaturePanel.setModal(true);
            drawSignaturePanel.setVisible(true);
            
            signaturePanel.setVisible(true);
            signatureImage=drawSignaturePanel.getSignatureImage();
            
            // The image is null when the close prompt is answered No, and then the panel is left
            // unchanged.
            if(signatureImage!=null)
            {
                try
                {
                     if(signaturePanel.signatureFile!=null)
                        {
                            if(signaturePanel.signatureFile.exists())
                            {
                                System.out.println("Signature file name is: "+signaturePanel.signatureFile.getAbsolutePath());
                              signaturePanel.remove(signaturePanel.signatureView);
                              signaturePanel.signatureFile=null;
                            }
                        }
                    
                    
                    // The file sits in ./Data and is marked for deletion when the JVM exits.
                    signaturePanel.selectedFile=new File("./Data/TempInspectionSignature.png");
                    signaturePanel.selectedFile.deleteOnExit();

                    // ImageIcon waits for the image to load, so its width and height are real
                    // sizes rather than the -1 an unloaded Image can report.
                    ImageIcon imageIcon = new ImageIcon(signatureImage);// use the image copied from SignaturePad 

                    int width = imageIcon.getIconWidth();// get image size
                    int height = imageIcon.getIconHeight();
                                
                    // The drawing is copied into an RGB buffer of the same size so ImageIO can
                    // encode it as a PNG.
                    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = image.createGraphics();// create g2d
                    g.drawImage(signatureImage, 0, 0, null);                    
                    boolean success = ImageIO.write(image, "PNG", signaturePanel.selectedFile);//save image as png
                    System.out.println("Drawing signature succcess: "+success);                    
                    g.dispose();

            System.out.println("Adding New Drawn Signature");
                    signaturePanel.signatureView = new LogoPanel2(signaturePanel);
            signaturePanel.signatureView.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
             signaturePanel.add(signaturePanel.signatureView, BorderLayout.CENTER);                    
            signaturePanel.revalidate();
            signaturePanel.repaint();
                }
                catch(Exception e)
                {
                    // Any exception while removing the old view, writing the file or building the
                    // new view is printed and reported to the user in an error dialog.
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Sorry! An unknown arror occurred. Could not save image", "Error Saving Image", JOptionPane.ERROR_MESSAGE);
                }
            }
    
    }
    
}
