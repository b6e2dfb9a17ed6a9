/*
 * Handles an add-logo press in one of two modes set by the constructor: for a MainFrame it
 * forwards the event to addLogo, and for a LogoSettingsPanel it asks the panel to choose an image.
 * If one was chosen, it drops the current logo view when its file exists, clears logoFile and puts
 * a new blue-bordered LogoPanel in the centre.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

class AddLogoListener implements ActionListener {
	final LogoSettingsPanel owner;
	final MainFrame frameOwner;

	AddLogoListener(LogoSettingsPanel logoSettingsPanel) {
		owner = logoSettingsPanel;
		frameOwner = null;
	}

	AddLogoListener(MainFrame owner) {
		this.owner = null;
		this.frameOwner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		if (frameOwner != null) {
			this.frameOwner.addLogo(event);
			return;
		}
		if(owner.chooseLogoFile()) {
			System.out.println("Adding photo");
			if (owner.logoFile != null && owner.logoFile.exists()) {
				System.out.println("Photo file name is: "+owner.logoFile.getAbsolutePath());
				owner.remove(owner.logoView);
				owner.logoFile=null;
			}
			owner.logoView = new LogoPanel(owner);
			owner.logoView.setBorder(BorderFactory.createLineBorder(
					Color.blue, 2));
			owner.add(owner.logoView, BorderLayout.CENTER);
			
			owner.revalidate();
			owner.repaint();
		}
	}
}
