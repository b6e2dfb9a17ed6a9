/*
 * File chooser filter that lists every directory so the user can navigate, plus files whose
 * lowercased extension is tiff, tif, gif, jpeg, jpg or png.
 */
package obnolin.layout.imagechooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter extends FileFilter
{
	public boolean accept(File f)
	{
		if (f.isDirectory())
		{
			return true;
		}
 
		String extension = getExtension(f);
		if (extension != null)
		{
			if (extension.equals("tiff") || extension.equals("tif") || extension.equals("gif") || extension.equals("jpeg") || extension.equals("jpg") || extension.equals("png"))
				return true;
			else
				return false;
		}
		return false;
	}
 
	public String getDescription()
	{
		return "Images";
	}
 
	public static String getExtension(File f)
	{
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');
 
		// A dot at index 0 or at the very end yields null, so ".png" and "photo." have no
		// extension, while "a.JPG" gives "jpg".
		if (i > 0 &&  i < s.length() - 1)
			ext = s.substring(i+1).toLowerCase();
 
		return ext;
	}
}
