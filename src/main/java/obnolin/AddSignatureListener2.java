/*
 * Handles the button that imports a signature image from disk. Once the panel's chooseFile accepts
 * a file, any signature already shown is replaced by a new LogoPanel3 view in the panel's centre.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

class AddSignatureListener2 implements ActionListener {
	final SignaturePanel2 panel;
	AddSignatureListener2(SignaturePanel2 panel){
		this.panel=panel;
	}
	public void actionPerformed(ActionEvent event) {
		boolean flag=panel.chooseFile();
		if(flag){
			System.out.println("Adding Signature");
			// Removes the old view only when a stored signature file exists. Nulling signatureFile
			// then makes later checks see no stored signature.
			if(panel.signatureFile!=null && panel.signatureFile.exists()){
				System.out.println("Signature file name is: "+panel.signatureFile.getAbsolutePath());
				panel.remove(panel.signatureView);
                   		panel.signatureFile=null;
			
			}
			panel.signatureView=new LogoPanel3(panel);
			panel.signatureView.setBorder(BorderFactory.createLineBorder(Color.blue,2));
			panel.add(panel.signatureView,BorderLayout.CENTER);
			// revalidate and repaint make the layout show the swapped component.
			panel.revalidate();
			panel.repaint();
		}
	}
}
