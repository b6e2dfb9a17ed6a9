package obnolin;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JPanel;

/** The custom JPanel that holds each photo and allows it to be drawn using the
 * Graphics.drawImage() method.  Extends JPanel.
 */
class PhotoPanel extends JPanel {
	/**
	 * Owning tab whose photoInfo, files and mouse listener this panel uses.
	 */
	final PhotoPanel2 photoTab;

	/**
	 * For a sketch, only the file name is recorded: nothing goes into the shared lists and no
	 * mouse listener is added.
	 */
	public PhotoPanel(PhotoPanel2 owner, File shrunkFile, File returnedFile, boolean sketch) {
		//set the fileName.  This keeps it updated to whatever the true filename is
		super();
		photoTab = owner;
		photoTab.photoInfo.setFileName(returnedFile.getName());
		if (sketch) {
			System.out.println("Setting photoInfo for sketch");
		} else {
			System.out.println("File num is: " + photoTab.fileNumber);
			int insertionIndex;
			// The index is capped at sizeMode-1. For example, with sizeMode 4, six entries give 3
			// and two entries give 2 (append). It is used only when fileNumber > 0; otherwise the
			// entry is appended.
			if (PhotoPanel2.photoInfoList.size() < photoTab.sizeMode-1) {
				insertionIndex = PhotoPanel2.photoInfoList.size();
			} else {
				insertionIndex = photoTab.sizeMode-1;
			}
			if (photoTab.fileNumber > 0) {
				System.out.println("Inserting sketch into array at : " + insertionIndex);
				PhotoPanel2.photoInfoList.add(insertionIndex, photoTab.photoInfo);
			} else {
				PhotoPanel2.photoInfoList.add(photoTab.photoInfo);
			}

			//add the photo file to the list
			System.out.println("Added sketch, total now is: " + (PhotoPagePanel.loadedPhotos.size() + 1));
			// Here loadedPhotos and reviewedPhotos each gain one file; the image constructor below
			// adds only to loadedPhotos.
			PhotoPagePanel.loadedPhotos.add(returnedFile);
			PhotoPagePanel.reviewedPhotos.add(shrunkFile);

			addMouseListener(photoTab.panelMouseListener);
		}

	}

	//this constructor is used when creating the panel when there is an image
	//attached to it.
	public PhotoPanel(PhotoPanel2 owner) {
		super();
		photoTab = owner;
		if (photoTab.imageFile != null) {
			try {
				System.out.println("About to call shrink file, on phototab: photo location: " + photoTab.panelId);
				// If shrinking fails or throws, the constructor returns early. The panel is then
				// not registered in the lists and gets no mouse listener.
				boolean result = photoTab.shrinkAndSaveImage(80);
				if (!result) {
					return;
				}
			} catch (Exception e) {
				System.out.println("Error reading in image");
				e.printStackTrace();
				return;
			}

			//set the fileName.  This keeps it updated to whatever the true filename is
			photoTab.photoInfo.setFileName(photoTab.photoFile.getName());	
		}

		//find the insertion point for the photo list
		System.out.println("File num is: " + photoTab.fileNumber);
		int insertionIndex;
		if (PhotoPanel2.photoInfoList.size() < photoTab.sizeMode-1) {
			insertionIndex = PhotoPanel2.photoInfoList.size();
		} else {
			insertionIndex = photoTab.sizeMode-1;
		}
		if (photoTab.fileNumber > 0) {
			System.out.println("Inserting photo into array at : " + insertionIndex);
			PhotoPanel2.photoInfoList.add(insertionIndex, photoTab.photoInfo);
		} else {
			PhotoPanel2.photoInfoList.add(photoTab.photoInfo);
		}

		//add the photo file to the list
		System.out.println("Added photo, total now is: " + (PhotoPagePanel.loadedPhotos.size() + 1));
		PhotoPagePanel.loadedPhotos.add(photoTab.photoFile);
		addMouseListener(photoTab.panelMouseListener);
	}


	//draws the photo scaled to fit the panel
	public void paintComponent(Graphics g) {
		System.out.println("In paintComponent");
		super.paintComponent(g);
		if (photoTab.photoFile != null) {
			Graphics2D g2 = (Graphics2D) g.create();
			System.out.println("In paint, filename is : " + photoTab.photoFile.getName());
			//get the image
			photoTab.photoImage = Toolkit.getDefaultToolkit().getImage(photoTab.photoFile.toString());

			//wait for the image to load
			MediaTracker mt = new MediaTracker(new Container());
			mt.addImage(photoTab.photoImage, 0);
			try {
				mt.waitForID(0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			//scale image
			System.out.println("Photo size in paint: " + photoTab.photoImage.getWidth(null) + "," + photoTab.photoImage.getHeight(null));
            // The image is fitted to the height first, then to the width if still too wide; -1
            // keeps the aspect ratio. For example, 2000x1000 in a 400x300 panel becomes 600x300,
            // then 400x200.
            if (photoTab.photoImage.getHeight(null)>getHeight()) {
                photoTab.photoImage = photoTab.photoImage.getScaledInstance(-1,getHeight(),java.awt.Image.SCALE_FAST);
                if (photoTab.photoImage.getWidth(null)>getWidth()) {
                    photoTab.photoImage = photoTab.photoImage.getScaledInstance(getWidth(),-1,java.awt.Image.SCALE_FAST);
                }
            } else {
                if (photoTab.photoImage.getWidth(null)>getWidth()) {
                    photoTab.photoImage = photoTab.photoImage.getScaledInstance(getWidth(),-1,java.awt.Image.SCALE_FAST);
                }
            }

            //wait for final image to load
			mt = new MediaTracker(new Container());
			mt.addImage(photoTab.photoImage, 0);
			try {
				mt.waitForID(0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			//find the left coordinate to print the image
			int leftCoord = (getWidth()-photoTab.photoImage.getWidth(null)) / 2;
			//paint the picture
			g2.drawImage(photoTab.photoImage, leftCoord, 0, null);
			System.out.println("Setting photoImage to null");
			photoTab.photoImage.flush();
			photoTab.photoImage = null;
			g2.dispose();
		}
	}
}
