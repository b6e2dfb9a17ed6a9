/*
 * Preview accessory for a JFileChooser that listens to the chooser's property changes, tracks the
 * selected file and paints that file's image at most 90 pixels wide. A directory change or a new
 * selection clears the cached icon. The icon is reloaded at once if the component is showing, and
 * otherwise on the next paint.
 */
package obnolin.layout.imagechooser;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class ImagePreview extends JComponent implements PropertyChangeListener
{
	ImageIcon icon = null;
	File file = null;
    
    public ImagePreview(JFileChooser fc)
    {
    	setPreferredSize(new Dimension(100, 50));
    	fc.addPropertyChangeListener(this);
    }
 
    public void loadPreviewIcon()
    {
    	if (file == null)
    	{
    		icon = null;
    		return;
    	}
    	
    	ImageIcon temp = new ImageIcon(file.getPath());
    	
    	if (temp != null)
    	{
    		// Wider images are scaled to width 90 with height -1, which keeps the aspect ratio.
    		if (temp.getIconWidth() > 90)
    			icon = new ImageIcon(temp.getImage().getScaledInstance(90, -1, Image.SCALE_DEFAULT));
    		else
    			icon = temp;
    	}
    }
 
    public void propertyChange(PropertyChangeEvent e)
    {
    	boolean update = false;
    	String prop = e.getPropertyName();
		
		if("directoryChanged".equals(prop))
		{
			file = null;
			update = true;
		}
		else if("SelectedFileChangedProperty".equals(prop))
		{
			file = (File) e.getNewValue();
			update = true;
		}

		if (update)
		{
			icon = null;
			if (isShowing())
			{
				loadPreviewIcon();
				repaint();
			}
		}
    }
    
    protected void paintComponent(Graphics g)
    {
    	if (icon == null)
    	{
    		loadPreviewIcon();
    	}
    	
    	if (icon != null)
    	{
    		int x = getWidth()/2 - icon.getIconWidth()/2;
    		int y = getHeight()/2 - icon.getIconHeight()/2;
    		
    		if (y < 0)
    			y = 0;
    		
    		// The icon stays at least 5 pixels from the left edge and never starts above the top;
    		// in the default 100-wide area, a 90-wide icon sits at x 5.
    		if (x < 5)
    			x = 5;
    		
    		icon.paintIcon(this, g, x, y);
    	}
    }
}
