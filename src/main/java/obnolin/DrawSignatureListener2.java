/*
 * Handles the button that lets the user draw a signature by showing a modal SignatureDialog. If an
 * image comes back, it replaces any signature shown, saves the drawing as a PNG in the temp
 * directory and shows a new LogoPanel3 view in the panel's centre. Any exception while saving is
 * reported in an error dialog.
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

class DrawSignatureListener2 implements ActionListener {
	final SignaturePanel2 panel;
	DrawSignatureListener2(SignaturePanel2 panel){
		this.panel=panel;
	}
	public void actionPerformed(ActionEvent event) {
		// launch the signature dialog
		Image img=null;
		// The 240 by 36 size matches the box that scaleAndSave fits loaded signatures into.
		SignatureDialog test=new SignatureDialog(240,36,2);
		test.setModal(true);
		// Because the dialog is modal, setVisible blocks here until it closes, so the image is
		// read only afterwards.
		test.setVisible(true);
		panel.setVisible(true);
		img=test.getSignatureImage();
		if(img!=null){
			try{
				if (panel.signatureFile!=null && panel.signatureFile.exists()){
                           		System.out.println("Signature file name is: "+ panel.signatureFile.getAbsolutePath());
					panel.remove(panel.signatureView);
					panel.signatureFile=null;
                   		}
				// write the drawn image to a temporary file
				panel.selectedFile = new File(Main.tempDirectory+"/"+"TempClientInspectionSignature.png") ;
				panel.selectedFile.deleteOnExit();
				// ImageIcon loads the image fully, so its width and height are known before the
				// copy into a BufferedImage.
				ImageIcon iconSource=new ImageIcon(img);
				int w = iconSource.getIconWidth();
				int h = iconSource.getIconHeight();
				BufferedImage bufImg = new BufferedImage(w, h,BufferedImage.TYPE_INT_RGB);
				Graphics2D g = bufImg.createGraphics();
				g.drawImage(img, 0, 0, null);
				boolean result=ImageIO.write(bufImg,"PNG",panel.selectedFile);
				System.out.println("Drawing signature succcess: "+result);
				g.dispose();
				System.out.println("Adding New Drawn Signature");
				panel.signatureView=new LogoPanel3(panel);
				panel.signatureView.setBorder(BorderFactory.createLineBorder(Color.blue,2));
				panel.add(panel.signatureView,BorderLayout.CENTER);
				panel.revalidate();
				panel.repaint();
			}catch(Exception e3){
				e3.printStackTrace();
				JOptionPane.showMessageDialog(null,"Sorry! An unknown arror occurred. Could not save image","Error Saving Image",JOptionPane.ERROR_MESSAGE);
			}
		}

	}
}
