/*
 * Shows and manages a signature image kept as ClientInspectionSignature.png in the temp directory.
 * Three buttons hand control to listeners that draw a signature, import an image file or delete
 * the stored one, and those listeners change this panel's signatureFile, selectedFile and
 * signatureView directly. chooseFile validates an image picked from disk into selectedFile.
 * scaleAndSave reads selectedFile, fits it into 240 by 36 and writes the stored PNG, using
 * scaleImage for the resizing.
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

public class SignaturePanel2 extends JPanel{
	
	/**
	 * Path of the stored signature. After restoreSignature it is set even when no file exists, so
	 * the listeners test exists() as well as null.
	 */
	File signatureFile=null;
	Image signatureImage=null;
	LogoPanel3 signatureView;
	public File selectedFile=null;
	/**
	 * This field is static, so every panel's file chooser reopens in the last folder used.
	 */
	public static File lastDirectory=null;
    boolean initialFlag=true;

	/**
	 * Target size computed by scaleAndSave.
	 */
	int scaledHeight=0;
	int scaledWidth=0;

	
	
	public SignaturePanel2(){
		super();
		this.setLayout(new BorderLayout());
		this.setMinimumSize(new Dimension(400,400));
		this.setPreferredSize(new Dimension(400,400));
		JButton addSignature=new JButton(Localizer.translate("Create_Signature",Localizer.STYLE_PLAIN));
		JButton drawSignature=new JButton(Localizer.translate("Add_External_Signature",Localizer.STYLE_PLAIN));
		JButton removeSignature=new JButton(Localizer.translate("Remove_Signature",Localizer.STYLE_PLAIN));
		JPanel gridPanel=new JPanel(new GridLayout(3,1));
		JPanel flowPanel=new JPanel(new FlowLayout());
		flowPanel.add(addSignature);
		flowPanel.add(drawSignature);
		flowPanel.add(removeSignature);
		gridPanel.add(flowPanel);
		
		this.add(gridPanel,BorderLayout.NORTH);
		// The button labelled from the Add_External_Signature key runs the file-import listener,
		// and the Create_Signature one runs the drawing listener.
		drawSignature.addActionListener(new AddSignatureListener2(this));
		addSignature.addActionListener(new DrawSignatureListener2(this));
		removeSignature.addActionListener(new RemoveSignatureListener2(this));
		this.setBorder(BorderFactory.createLineBorder(Color.yellow,2));
		// Shows a signature saved earlier, if its file is already in the temp directory.
		restoreSignature();
	}
	public void restoreSignature(){
		signatureFile=new File(Main.tempDirectory+"/"+"ClientInspectionSignature.png");
		if(signatureFile.exists()){
			try{
				System.out.println("Filename: "+signatureFile.getName());
				System.out.println("Restoring photo at:"+signatureFile.getCanonicalPath());
			}catch(Exception e){
				e.printStackTrace();
				System.out.println("Error getting filename of photo");
			}
			signatureView=new LogoPanel3(this);
			this.add(signatureView,BorderLayout.CENTER);
		}
	}
	
	public boolean chooseFile(){
		boolean result=false;
		// A null lastDirectory makes the chooser start in its default directory.
		JFileChooser chooser = new JFileChooser(lastDirectory);
		chooser.addChoosableFileFilter(new ExtensionFileFilter(
			new String[]{"gif","jpg","png"}, "GIF, JPEG, and PNG Image Files"));
		ImagePreview previewer=new ImagePreview(chooser);
		chooser.getAccessory();
		chooser.setAccessory(previewer);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int status=chooser.showOpenDialog(this);
		// Only Cancel returns early here; any other status goes on to read the selected file.
		if(status==JFileChooser.CANCEL_OPTION){
			return false;
		}
		selectedFile=chooser.getSelectedFile();
		lastDirectory=chooser.getCurrentDirectory();
		System.out.println(lastDirectory);
		// The extension check ignores case, so photo.PNG passes, while photo.bmp shows an error
		// and returns false.
		if (! (selectedFile.getName().toLowerCase(Locale.ROOT).endsWith("jpg") | 
			   selectedFile.getName().toLowerCase(Locale.ROOT).endsWith("png") |
			   selectedFile.getName().toLowerCase(Locale.ROOT).endsWith("gif"))){
			JOptionPane.showMessageDialog(this,"Invalid File Type \nPlease select a jpg , gif or png",
							  "Invalid File Name",
							  JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if(selectedFile==null || selectedFile.getName().equals(""))
		{ 
			JOptionPane.showMessageDialog(this,"Invalid File Name \nPlease select a jpg , gif or png",
						      "Invalid File Name",
						      JOptionPane.ERROR_MESSAGE);
			return false;
		}
		result=true;
		return result;
	}
	public void scaleAndSave(){
		Image img = Toolkit.getDefaultToolkit().getImage(selectedFile.toString());
		MediaTracker mt = new MediaTracker(new Container());  
		mt.addImage(img, 0);
		// waitForID blocks until the Toolkit image has loaded, so getWidth and getHeight return
		// real sizes instead of -1.
		try{  mt.waitForID(0);
		}catch(InterruptedException ie){ie.printStackTrace(); }
		int w = img.getWidth(null);
		int h = img.getHeight(null);
		System.out.println("Original Size:"+w+","+h);
		System.out.println("Panel Size:"+this.getWidth()+","+this.getHeight());
		double ratio=(double)0;
		// fit the signature into 240x36
		if(h>36){
			ratio=36.0/h;
			scaledWidth=(int)(ratio*w);
			scaledHeight=(int)(ratio * h);
			System.out.println("Image Ratio =36 / "+h+"="+ratio);
			System.out.println("New image size1:"+scaledWidth+","+scaledHeight);
			if(scaledWidth>  240){
				//scale the height and width again
				ratio=240.0/scaledWidth;
				System.out.println("Image Ratio =240 / "+scaledWidth+"="+ratio);
				scaledWidth=(int)( ratio * scaledWidth );
				scaledHeight=(int)(ratio * scaledHeight );
				System.out.println("New image size2:"+scaledWidth+","+scaledHeight);
			}
		 }else if(w>240){
			ratio=240.0/w;
			scaledHeight=(int)(ratio * h );
			scaledWidth=(int)(ratio*w);
			System.out.println("New image size3:"+scaledWidth+","+scaledHeight);
		 }else{
			scaledWidth=w;
			scaledHeight=h;
		 }
		// mkdirs also creates any missing parent folders before the PNG is written.
		if(!new File(Main.tempDirectory).exists()){
			new File(Main.tempDirectory).mkdirs();
			System.out.println("Temp directory needs to be created");
		 }else{
			System.out.println("Temp directory already exists");
		 }
		signatureFile=new File(Main.tempDirectory+"/"+"ClientInspectionSignature.png");
		BufferedImage src=null;
		BufferedImage dest=null;
		// Images already within 240x36 are only re-encoded as PNG, after deleting any old file.
		if(h<=36 && w<=240){
			System.out.println("Original logo is less than 240x36 so just copy it");
			if(signatureFile.exists()){
				signatureFile.delete();
			}
			try{
				src=ImageIO.read(selectedFile);
				ImageIO.write(src,"png",signatureFile);
			}catch(IOException ioe){
				ioe.printStackTrace();
			}finally{
				try{
					if(src!=null){
						src.flush();
					}
				}catch(Exception e){
					System.out.println("Error saving without resizing OriginalLogo.png");
					e.printStackTrace();
				}
			}
		}else{
		 try{
			src=ImageIO.read(selectedFile);
			// This unscaled write is replaced by the scaled write to the same path below.
			ImageIO.write(src,"png",new File(Main.tempDirectory+"/"+"ClientInspectionSignature.png"));
			
			dest = scaleImage(src, scaledWidth, scaledHeight,RenderingHints.VALUE_INTERPOLATION_BILINEAR,true  );
			ImageIO.write(dest,"png",new File(Main.tempDirectory+"/"+"ClientInspectionSignature.png"));
		 }catch(IOException ioe){
			ioe.printStackTrace();
		 }finally{
			try{
				if(src!=null){
					src.flush();
				}	
				if(dest!=null){
					dest.flush();
				}
			}catch(Exception e){
				System.out.println("Error closing ClientSignature.png");
				e.printStackTrace();
			}
		 }
		 }
	}
	 /**
	  * With preserveAlpha, the image is halved step by step from its own size, with each step
	  * clamped at the target. For example, 1000x150 to 240x36 goes 500x75, then 250x37, then
	  * 240x36. Without preserveAlpha, a single pass draws straight at w by h.
	  */
	 public BufferedImage scaleImage(BufferedImage src, int w, int h, Object quality, boolean preserveAlpha) {
		// Opaque sources get an RGB buffer and all others get ARGB, so transparency survives the
		// redraw.
		int type = src.getTransparency() == Transparency.OPAQUE ? BufferedImage.TYPE_INT_RGB: BufferedImage.TYPE_INT_ARGB;
		BufferedImage dest = src;
		int _w, _h;
		if (preserveAlpha) {
		    _w = src.getWidth();
		    _h = src.getHeight();
		} else {
		    _w = w; _h = h;
		}
		// halve the size step by step until the target size is reached
		do {
		    if (preserveAlpha && _w  > w) {
		    _w /= 2;
		    if (_w < w) { _w = w; }
		}
		if (preserveAlpha && _h > h) {
		   _h /= 2;
		   if (_h < h) { _h = h; }
	    }
	    BufferedImage tmp = new BufferedImage(_w, _h, type);
	    Graphics2D g2 = tmp.createGraphics();
	    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,quality);
	    g2.drawImage(dest, 0, 0, _w, _h, null);
		  g2.dispose();
		  dest = tmp;
	  } while (_w != w || _h != h);
	  return dest;
	}


}
