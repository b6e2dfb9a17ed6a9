/*
 * Supplies file chooser type descriptions and icons for image files, keyed by the extension that
 * ImageFileFilter.getExtension derives. The four icons are loaded once per view, from paths
 * relative to the working directory. Methods that return null let the chooser's look and feel
 * supply its own value.
 */
package obnolin.layout.imagechooser;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

public class ImageFileView extends FileView 
{
	ImageIcon jpgIcon = new ImageIcon("icons/imagechooser/jpgIcon.gif");
	ImageIcon gifIcon = new ImageIcon("icons/imagechooser/gifIcon.gif");
	ImageIcon tiffIcon = new ImageIcon("icons/imagechooser/tiffIcon.gif");
	ImageIcon pngIcon = new ImageIcon("icons/imagechooser/pngIcon.png");
	
	@Override
	public String getName(File f)
	{
		return null;
	}
	
	@Override
	public String getDescription(File f)
	{
		return null;
    }
	
	public Boolean isTraversable(File f)
	{
		return null;
	}
 
	/**
	 * jpeg/jpg, gif, tiff/tif and png each map to a type; any other or missing extension returns
	 * null, and getIcon below uses the same mapping, so those files get the default description
	 * and icon.
	 */
	public String getTypeDescription(File f)
	{
		String extension = ImageFileFilter.getExtension(f);
		String type = null;
 
		if (extension != null)
		{
			if (extension.equals("jpeg") || extension.equals("jpg"))
				type = "JPEG Image";
			else if (extension.equals("gif"))
				type = "GIF Image";
			else if (extension.equals("tiff") || extension.equals("tif"))
				type = "TIFF Image";
			else if (extension.equals("png"))
				type = "PNG Image";
		}
		return type;
	}
 
	public Icon getIcon(File f) 
	{
		String extension = ImageFileFilter.getExtension(f);
		ImageIcon icon = null;
 
		if (extension != null)
		{
			if (extension.equals("jpeg") || extension.equals("jpg"))
				icon = jpgIcon;
			else if (extension.equals("gif"))
				icon = gifIcon;
			else if (extension.equals("tiff") || extension.equals("tif"))
				icon = tiffIcon;
			else if (extension.equals("png"))
				icon = pngIcon;
		}
		return icon;
	}
}
