package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog with a drawing canvas. The image is captured by Save and Exit, or by the close listener
 * when the user chooses to save.
 */
class SignatureDialog extends JDialog implements ActionListener
{

  // Width and height of the signature image and the pen size
  int signatureWidth=0, signatureHeight=0, penSize=5;
  // Main signature drawing area
  SignatureCanvas signaturePad;
  // Button to close, save and capture signature
  JButton saveButton;
  //Variable to hold the image capture
  Image signatureImage=null;
  /**
   * Default Constructor; closing is handled by a window listener
   */
  SignatureDialog(){
      // With DO_NOTHING the window stays open when the save prompt is cancelled.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      this.setTitle("Signature Capture");
  }
  
  /**
   * Constructor to accept width, height and penSize as arguments
   * @param width Width of Signature
   * @param height Height of Signature
   * @param pen PenSize
   */
  SignatureDialog(int width, int height, int pen)
  {
      // Runs first so that the close policy and the title apply.
      this();
    signatureWidth=width;
    signatureHeight=height;
    penSize=pen;
    this.setResizable(false);
    signaturePad=new SignatureCanvas(width, height, pen);
    this.add(signaturePad, BorderLayout.CENTER);
    saveButton=new JButton("Save and Exit");
    saveButton.addActionListener(this);
    JPanel buttonPanel=new JPanel();
    buttonPanel.add(saveButton);
    this.add(buttonPanel, BorderLayout.SOUTH);
    this.addWindowListener(new SignatureDialogCloseListener(this));
    // Packing must come before centring, since the width and height are zero until then. A
    // 1920-wide screen and a 300-wide dialog give x = 810.
    this.pack();
    Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation((screenSize.width-this.getWidth())/2, (screenSize.height-this.getHeight())/2);
  }
  
  /**
   * Also called by SignatureDialogCloseListener.
   */
  final void captureImage()
  {
    signatureImage=signaturePad.getImage2();
  }
  /**
   * Executes action after clicking on save and exit button
   */
    @Override
    public void actionPerformed(ActionEvent ae) {
        //The button triggering the event is saveButton
        if(ae.getSource()==saveButton)
        {
            //Stop drawing on canvas
            signaturePad.stopRunning();
            //Capture the drawing and save to signatureImage variable
            captureImage();
            //Close the dialog
            this.dispose();
        }
    }
    /**
     * Return the image captured.
     * @return The image as an Image object;
     */
    public Image getSignatureImage()
    {
      // null until a capture, and after a discard.
      return signatureImage;
    }
}
