/*
 * Shows the owner SignaturePanel's signature image, loaded from its signatureFile path, shrunk to
 * fit inside this panel with its aspect ratio kept, then centered horizontally along the top edge.
 * When the owner already has a selected file, the constructor calls its saveSignature and asks for
 * a repaint. Painting runs only while signatureFile is set.
 */
package obnolin;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JPanel;

/**
 * Panel used for drawing and displaying the logo.
 */
class LogoPanel2 extends JPanel {
	/**
	 * Shared SignaturePanel whose selectedFile, signatureFile and signatureImage fields drive
	 * construction and painting.
	 */
	final SignaturePanel owner;

	public LogoPanel2(SignaturePanel sp) {

		super();
		owner = sp;

		// With no selected file the constructor does nothing more, and painting depends only on
		// signatureFile.
		if (owner.selectedFile != null) {
			owner.saveSignature();
			setVisible(true);
			System.out.println("Done shrinking file");
			this.revalidate();
			this.repaint();

		}

	}

	@Override
	public void paintComponent(Graphics g) {
		System.out.println("In paintComponent");

		super.paintComponent(g);
		if (owner.signatureFile != null) {
			Graphics2D g2d = (Graphics2D) g;
			try {
				Image img = Toolkit.getDefaultToolkit().createImage(
						owner.signatureFile.toString());
				System.out.println("Size after getting image: "
						+ img.getWidth(null) + "x" + img.getHeight(null));

				Container container = new Container();
				MediaTracker mediaTracker = new MediaTracker(container);

				mediaTracker.addImage(img, 0);

				try {
					// Image width and height read -1 until the toolkit has loaded the image, so
					// this wait lets the size checks below see real values.
					mediaTracker.waitForID(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// scale it to the height of the panel.
				System.out.println("Size after tracker: " + img.getWidth(null)
						+ "x" + img.getHeight(null));
				// Example: a 600x400 image in a 300x100 panel is scaled to 150x100, since -1 keeps
				// the ratio. That fits, so the width check is skipped.
				if (img.getHeight(null) > this.getHeight()) {
					img = img.getScaledInstance(-1, this.getHeight(),
							Image.SCALE_FAST);
					System.out.println("Size after first if: "
							+ img.getWidth(null) + "x" + img.getHeight(null));
					// check if width is too long now
					if (img.getWidth(null) > this.getWidth()) {
						img = img.getScaledInstance(this.getWidth(), -1,
								Image.SCALE_FAST);
						System.out.println("Size after 2nd if: "
								+ img.getWidth(null) + "x" + img.getHeight(null));

					}
				}
				else if (img.getWidth(null) > this.getWidth()) {
					// Reached only when the height already fits: a 1000x100 image in a 300x100
					// panel becomes 300x30.
					img = img.getScaledInstance(this.getWidth(), -1,
							Image.SCALE_FAST); // just scale it to width
					System.out.println("Size after 3rd if: "
							+ img.getWidth(null) + "x" + img.getHeight(null));
				}

				// Scaled instances also load lazily, so wait again before reading the width used
				// for centering.
				container = new Container();
				mediaTracker = new MediaTracker(container);
				mediaTracker.addImage(img, 0);
				try {
					mediaTracker.waitForID(0);
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}

				// For the 150-wide image in a 300-wide panel x is 75. An image as wide as the
				// panel gets x 0.
				int initialXPosition = (this.getWidth() - img.getWidth(null)) / 2;
				System.out.println("Size before drawing: " + img.getWidth(null)
						+ "x" + img.getHeight(null));

				// center the image horizontally in the panel

				g2d.drawImage(img, initialXPosition, 0, null);
			} catch (Exception e) {

				e.printStackTrace();
				System.out.println("Error drawing logo image");
			} finally {
				g.dispose();
				if (owner.signatureImage != null)
					owner.signatureImage.flush();
			}

		}

	}

}
