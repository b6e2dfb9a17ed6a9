/*
 * Lets the user set the logo printed with the template, with a button to pick an image, a button
 * to remove it, and two combo boxes whose choices go straight to MainFrame.templateInfo. The
 * stored logo lives at ./Data/CompanyLogo.png, or .jpg when no PNG exists. restoreLogo shows it at
 * construction, chooseLogoFile picks a new source into selectedFile, and saveLogo copies or
 * shrinks that source into the PNG. AddLogoListener and RemoveLogoListener work on this panel's
 * logoFile and logoView fields directly.
 */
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class LogoSettingsPanel extends JPanel implements ActionListener {
	/**
	 * Path of the stored logo; restoreLogo can leave it pointing at a missing file, which is why
	 * the listeners test exists() before using it.
	 */
	File logoFile = null;
	Image logoImage = null;
	LogoPanel logoView;
	/**
	 * Image chosen by the last approved file dialog and the source saveLogo reads; it stays null
	 * until then.
	 */
	public File selectedFile = null;
	/**
	 * Static, so the last folder browsed is reused by every panel's file chooser for the rest of
	 * the run.
	 */
	public static File lastDirectory = null;
	boolean logoEnabled = true;
	/**
	 * Stored size in pixels worked out by saveLogo, at most 150 high and 800 wide when the source
	 * was larger.
	 */
	int logoHeight = 0;
	int logoWidth = 0;

	public LogoSettingsPanel() {
		setLayout(new BorderLayout());
		setMinimumSize(new Dimension(400, 400));
		setPreferredSize(new Dimension(400, 400));
		JButton addButton = new JButton(Localizer.translate("Add_Logo",
				Localizer.STYLE_PLAIN));
		JButton removeButton = new JButton(Localizer.translate("Remove_Logo",
				Localizer.STYLE_PLAIN));
		JPanel topPanel = new JPanel(new GridLayout(2, 1));
		JPanel topCenterPanel = new JPanel(new FlowLayout());
		JComboBox locationBox = new JComboBox(new String[] { "Bottom", "Top" });
		// The names Location and Alignment are what actionPerformed checks to tell the two boxes
		// apart; index 0 means bottom and 1 means top.
		locationBox.setName("Location");
		locationBox.addActionListener(this);
		if (MainFrame.templateInfo.getPrintLogoAtBottom()) {
			locationBox.setSelectedIndex(0);
		} else {
			locationBox.setSelectedIndex(1);
		}
		JComboBox alignmentBox = new JComboBox(new String[] { "Left", "Center",
				"Right" });
		alignmentBox.setName("Alignment");
		alignmentBox.addActionListener(this);
		// stored alignment: 0 = left, 1 = center, 2 = right
		if (MainFrame.templateInfo.getLogoAlignment() == 0) {
			alignmentBox.setSelectedIndex(0);
		} else if (MainFrame.templateInfo.getLogoAlignment() == 1) {
			alignmentBox.setSelectedIndex(1);
		} else {
			alignmentBox.setSelectedIndex(2);
		}
		Box locationPanel = new Box(BoxLayout.X_AXIS);
		locationPanel.setMaximumSize(new Dimension(350, 18));
		locationPanel.setMinimumSize(new Dimension(350, 18));
		locationPanel.setPreferredSize(new Dimension(350, 18));
		locationPanel.add(new JLabel(Localizer.translate("Logo_Location",
				Localizer.STYLE_PLAIN)));
		locationPanel.add(locationBox);
		Box alignmentPanel = new Box(BoxLayout.X_AXIS);
		alignmentPanel.setMaximumSize(new Dimension(350, 18));
		alignmentPanel.setMinimumSize(new Dimension(350, 18));
		alignmentPanel.setPreferredSize(new Dimension(350, 18));
		alignmentPanel.add(new JLabel(Localizer.translate("Logo_Location",
				Localizer.STYLE_PLAIN)));
		alignmentPanel.add(alignmentBox);
		Box bottomPanel = new Box(BoxLayout.Y_AXIS);
		bottomPanel.setMaximumSize(new Dimension(350, 40));
		bottomPanel.setMinimumSize(new Dimension(350, 40));
		bottomPanel.setPreferredSize(new Dimension(350, 40));
		bottomPanel.add(locationPanel);
		bottomPanel.add(alignmentPanel);
		add(bottomPanel, BorderLayout.SOUTH);
		topCenterPanel.add(addButton);
		topCenterPanel.add(removeButton);
		topPanel.add(topCenterPanel);
		add(topPanel, BorderLayout.NORTH);
		addButton.addActionListener(new AddLogoListener(this));
		removeButton.addActionListener(new RemoveLogoListener(this));
		setBorder(BorderFactory.createLineBorder(Color.yellow, 2));

		restoreLogo();
	}

	/**
	 * Looks for the saved logo, trying the PNG name first and then the JPG name, and adds a new
	 * LogoPanel in the centre when one exists; when neither exists nothing is shown and logoFile
	 * ends on the missing JPG path.
	 */
	public void restoreLogo() {
		logoFile = new File("./Data/CompanyLogo.png");
		if (logoFile.exists()) {
			try {
				// Display photo file name on console
				System.out.println("Filename: " + logoFile.getName());
				System.out.println("Restoring photo at:"
						+ logoFile.getCanonicalPath());
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println("Error getting filename of photo");
			}
			logoView = new LogoPanel(this);
			add(logoView, BorderLayout.CENTER);
		}  else {
			logoFile = new File("./Data/CompanyLogo.jpg");
			if (logoFile.exists()) {
				try {
					// Display photo file name on console
					System.out.println("Filename: " + logoFile.getName());
					System.out.println("Restoring photo at:"
							+ logoFile.getCanonicalPath());
				} catch (Exception ex) {
					ex.printStackTrace();
					System.out.println("Error getting filename of photo");
				}
				logoView = new LogoPanel(this);
				add(logoView, BorderLayout.CENTER);
			}			
		}
	}

	/**
	 * Shows an open dialog filtered to GIF, JPEG and PNG with an image preview, and returns true
	 * only when a file with one of those endings was chosen; selectedFile and lastDirectory are
	 * updated as soon as the dialog is approved, even if the name is then rejected.
	 */
	public boolean chooseLogoFile() {
		final JFileChooser fileChooser = new JFileChooser(lastDirectory);
		fileChooser.addChoosableFileFilter(new ExtensionFileFilter(
				new String[] { "gif", "jpg", "jpeg", "png" },
				"GIF, JPEG, and PNG Image Files"));

		ImagePreview ip = new ImagePreview(fileChooser);
		fileChooser.getAccessory();
		fileChooser.setAccessory(ip);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int retval = fileChooser.showOpenDialog(this);
		if (retval == JFileChooser.CANCEL_OPTION)
			return false;

		selectedFile = fileChooser.getSelectedFile();
		lastDirectory = fileChooser.getCurrentDirectory();
		System.out.println(lastDirectory);
		// The test is case-insensitive on the end of the name, so Logo.PNG and logo.jpeg pass
		// while logo.bmp shows an error and returns false.
		if(selectedFile.getName().toLowerCase().endsWith("jpg") ||
			selectedFile.getName().toLowerCase().endsWith("jpeg") ||
			selectedFile.getName().toLowerCase().endsWith("png") ||
			selectedFile.getName().toLowerCase().endsWith("gif")) {
			//all good inspector selected a png, gif, or jpg
		} else {
			JOptionPane.showMessageDialog(this,
                    "Invalid File Type \n"
                    		+"Please select a JPG , GIF or PNG",
                    "Invalid File Name", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (selectedFile==null || selectedFile.getName().equals("")) {
			JOptionPane.showMessageDialog(this,
                    "Invalid File Name \n"
                    		+"Please select a JPG , GIF or PNG",
                    "Invalid File Name", JOptionPane.ERROR_MESSAGE);
			return false;
	     
		} else {
			return true;
		}
		
	}

	/**
	 * Writes selectedFile into ./Data/CompanyLogo.png, scaling it first when it is taller than 150
	 * or wider than 800 pixels, and sets logoWidth and logoHeight to the stored size; it relies on
	 * chooseLogoFile having set selectedFile, and IOExceptions are only printed.
	 */
	public void saveLogo() {
		int imageWidth, imageHeight;
		double ratio;
		//get logo image size and resize if necessary
		Image logo = Toolkit.getDefaultToolkit().getImage(
				selectedFile.toString());
		// The Toolkit loads images in the background, so waiting on the tracker makes getWidth and
		// getHeight return the real size rather than -1.
		MediaTracker mt = new MediaTracker(new Container());
		mt.addImage(logo, 0);
		try {
			mt.waitForID(0);
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
		imageWidth = logo.getWidth(null);
		imageHeight = logo.getHeight(null);
		System.out.println("Original Size:" + imageWidth + "," + imageHeight);
		double finalRatio = 0;
		System.out
				.println("Panel Size:" + LogoSettingsPanel.this.getWidth() + "," + LogoSettingsPanel.this.getHeight());
		// Height is fitted first: a 600x300 image gives ratio 0.5 and a 300x150 logo, and the
		// width check that follows shrinks it again if it is still over 800.
		if (imageHeight > 150) {
			//resize image so the final image height is 150
			           	ratio = (double)150/(double) imageHeight;
			           	logoWidth=(int)(ratio * imageWidth);
			           	logoHeight=(int)(ratio * imageHeight);
			   			System.out.println("Image Ratio =150 / "+imageHeight+"="+ ratio);
						System.out.println("New image size1:"+logoWidth+","+logoHeight);
						
						//even after resizing still too wide
						if (logoWidth>800) {
							 ratio= 800.0/(double)logoWidth;
				   			System.out.println("Image Ratio =800 / "+logoWidth+"="+ ratio);
				   			logoWidth=(int)(ratio * logoWidth);
				           	logoHeight=(int)(ratio* logoHeight);
							System.out.println("New image size2:"+logoWidth+","+logoHeight);

						}

		} else {
			//only resize if wider than 800, otherwise use original size
			if (imageWidth>800) {
				ratio= 800.0/ (double)imageWidth;
			   		logoHeight=(int)(ratio * imageHeight);
			   		logoWidth=(int)(ratio * imageWidth);
					System.out.println("New image size3:"+logoWidth+","+logoHeight);

			} else {
				logoWidth=imageWidth;
				logoHeight=imageHeight;
			}
		}
		if(!new File("./Data/").exists()) {
			new File("./Data/").mkdirs(); 
		}
		logoFile = new File("./Data/CompanyLogo.png");
		BufferedImage source = null;
		BufferedImage scaledImage=null;
		// Same condition that chose a reduced size above, so scaleImage is only ever asked to
		// shrink.
		if (imageHeight>150 || imageWidth>800) {
			//resize image so the final image is smaller than 800x150
			try {
				source = ImageIO.read(selectedFile);
				// The unscaled source is kept as OriginalLogo.png beside the scaled
				// CompanyLogo.png.
				ImageIO.write(source, "png", new File("./Data/OriginalLogo.png"));
				scaledImage = scaleImage(source, logoWidth, logoHeight,
						RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
				ImageIO.write(scaledImage, "png", new File("./Data/CompanyLogo.png"));
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (source != null) {
						source.flush();
					}
					if (scaledImage != null) {
						scaledImage.flush();
					}
				} catch (Exception e) {
					System.out.println("Error closing OriginalLogo.png");
					e.printStackTrace();
				}
			}
		} else {
			//copy the orignal as the logo is small enough
			System.out.println("Original logo is less than 800x150 so just copy it");
			// Small images are re-encoded as PNG rather than copied byte for byte, so a JPG or GIF
			// source still ends up as CompanyLogo.png.
			if (logoFile.exists()) {
				logoFile.delete();
			}
			try {
				source = ImageIO.read(selectedFile);
				ImageIO.write(source, "png", logoFile);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (source != null) {
						source.flush();
					}
				} catch (Exception e) {
					System.out.println("Error saving without resizing OriginalLogo.png");
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Resizes orig to width x height with the given interpolation hint. With higherQuality it
	 * halves the size step by step, never going below the target, instead of scaling in one pass.
	 * For example 1000x400 to 300x120 draws 500x200 and then 300x120, while 600x300 to 300x150
	 * takes a single pass.
	 */
	public BufferedImage scaleImage(BufferedImage orig, int width, int height, Object hint, boolean higherQuality)
	{
	    // Opaque sources use RGB and others ARGB, so transparency survives the scaling.
	    int type = (orig.getTransparency() == Transparency.OPAQUE)
	        ? BufferedImage.TYPE_INT_RGB
	        : BufferedImage.TYPE_INT_ARGB;

	    BufferedImage scaledImage = orig;

	    // size of the current step; the target size unless stepping down in halves
	    int stepWidth = width;
	    int stepHeight = height;

	    if (higherQuality)
	    {
	        // start from the original size and halve toward the target
	        stepWidth = orig.getWidth();
	        stepHeight = orig.getHeight();
	    }

	    // Loops until both step sizes equal the target; without higherQuality the first pass
	    // already draws at the target, and with it the loop ends because each step is clamped at a
	    // target no larger than the original.
	    do
	    {
	        if (higherQuality && stepWidth > width)
	        {
	            stepWidth /= 2;
	            if (stepWidth < width)
	            {
	                stepWidth = width;
	            }
	        }

	        if (higherQuality && stepHeight > height)
	        {
	            stepHeight /= 2;
	            if (stepHeight < height)
	            {
	                stepHeight = height;
	            }
	        }

	        BufferedImage tmp = new BufferedImage(stepWidth, stepHeight, type);
	        Graphics2D g2 = tmp.createGraphics();
	        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
	        g2.drawImage(scaledImage, 0, 0, stepWidth, stepHeight, null);
	        g2.dispose();

	        scaledImage = tmp;
	    } while (stepWidth != width || stepHeight != height);

	    return scaledImage;
	}

	/**
	 * Shared listener for both combo boxes: the component name picks which template setting to
	 * write, and the selected index is stored as is, 0 for bottom and 1 for top, or 0, 1 and 2 for
	 * the alignments.
	 */
	public void actionPerformed(ActionEvent e) {
		JComboBox cb = (JComboBox) e.getSource();
		if (cb.getName().equals("Location")) {
			if (cb.getSelectedIndex() == 0) {
				MainFrame.templateInfo.setPrintLogoAtBottom(true);
			} else {
				MainFrame.templateInfo.setPrintLogoAtBottom(false);
			}
		} else if (cb.getName().equals("Alignment")) {
			if (cb.getSelectedIndex() == 0) {
				MainFrame.templateInfo.setLogoAlignment(0);
			} else if (cb.getSelectedIndex() == 1) {
				MainFrame.templateInfo.setLogoAlignment(1);
			} else {
				MainFrame.templateInfo.setLogoAlignment(2);
			}
		}
	}
}
