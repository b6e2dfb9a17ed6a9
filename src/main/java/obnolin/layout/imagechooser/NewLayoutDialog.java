/*
 * Dialog that collects a page size and a real-world height and width in feet and inches, then
 * configures the Canvas it was given. OK validates the four fields, sets the canvas pixel size
 * from the selected radio button, stores the real dimensions in feet and picks a rounded
 * feet-per-pixel scale through niceScale. It then reports the grid scale and calls
 * canvas.removeAll. A failed check shows an error and leaves the dialog open; Cancel or closing
 * the window disposes it.
 */
package obnolin.layout.imagechooser;

import obnolin.layout.shapes.Canvas;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Dialog to choose the size of a new layout and its real dimensions.
 */
public class NewLayoutDialog extends JDialog implements ActionListener
{
  JRadioButton fullPageButton;
  JRadioButton halfPageButton;
  JRadioButton quarterPageButton;
  
  /**
   * One button starts selected (half page), so the group keeps exactly one size chosen.
   */
  ButtonGroup sizeGroup;
  
  /**
   * Feet fields accept any non-negative integer and inch fields accept 0 to 11; a blank field
   * counts as 0.
   */
  JTextField widthFeetField;
  JTextField widthInchesField;
  JTextField heightFeetField;
  JTextField heightInchesField;
  
  JButton okButton;
  JButton cancelButton;
  
  /**
   * Assigned only by the Canvas constructor; the OK handler writes the chosen size and scale into
   * it.
   */
  Canvas canvas;
  
  public NewLayoutDialog()
  {
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    addWindowListener(new DialogCloser(this));
    setTitle("New Layout");

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // On a 1920x1080 screen the dialog is 640x432, placed at (640, 324) so that it is centered.
    setSize(d.width / 3, (int) (d.height / 2.5));

    setResizable(true);

    setLocation( (d.width - getWidth()) / 2, (d.height - getHeight()) / 2);

    okButton = new JButton("OK");
    cancelButton = new JButton("Cancel");
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    add(buttonPanel, BorderLayout.SOUTH);
    
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    
    fullPageButton = new JRadioButton("Full Page (800x800 px)", false);
    halfPageButton = new JRadioButton("Half Page (800x400 px)", true);
    quarterPageButton = new JRadioButton("Quarter Page (400x400 px)", false);
    
    sizeGroup = new ButtonGroup();
    sizeGroup.add(fullPageButton);
    sizeGroup.add(halfPageButton);
    sizeGroup.add(quarterPageButton);
    
    JPanel figurePlacementPanel = new JPanel();
    figurePlacementPanel.setLayout(new GridLayout(0, 1));
    
    JPanel layoutSizePanel = new JPanel();
    layoutSizePanel.setLayout(new GridLayout(0, 1));
    
    Border etched = BorderFactory.createEtchedBorder();
    layoutSizePanel.setBorder(BorderFactory.createTitledBorder(etched,
                              "Layout Size"));
    
    layoutSizePanel.add(fullPageButton);
    layoutSizePanel.add(halfPageButton);
    layoutSizePanel.add(quarterPageButton);
    
    figurePlacementPanel.add(layoutSizePanel);
    
    
    JPanel originalDimPanel = new JPanel();
    // The 25 cells fill row by row: five blank spacers, the height row, five spacers, the width
    // row, then five more spacers.
    originalDimPanel.setLayout(new GridLayout(5, 5));
    for (int i=0; i<5; i++)
    	originalDimPanel.add(new JPanel());
    originalDimPanel.setBorder(BorderFactory.createTitledBorder(etched,
            "Original Dimension"));
    
    originalDimPanel.add(new JLabel("Height: "));
    heightFeetField = new JTextField(5);
    originalDimPanel.add(heightFeetField);
    originalDimPanel.add(new JLabel("  Feet "));
    heightInchesField = new JTextField(5);
    originalDimPanel.add(heightInchesField);
    originalDimPanel.add(new JLabel("  Inches "));
    
    for (int i=0; i<5; i++)
    	originalDimPanel.add(new JPanel());
    
    originalDimPanel.add(new JLabel("Width : "));
    widthFeetField = new JTextField(5);
    originalDimPanel.add(widthFeetField);
    originalDimPanel.add(new JLabel("  Feet "));
    widthInchesField = new JTextField(5);
    originalDimPanel.add(widthInchesField);
    originalDimPanel.add(new JLabel("  Inches "));
    
    for (int i=0; i<5; i++)
    	originalDimPanel.add(new JPanel());
    
    figurePlacementPanel.add(originalDimPanel);
    
    add(figurePlacementPanel, BorderLayout.CENTER);
    
  }
  
  public NewLayoutDialog(Canvas c)
  {
	  this();
	  canvas = c;
  }
  
	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		
		if (source == cancelButton)
		{
			this.dispose();
		}
		else if (source == okButton)
		{
			String heightFeetText = heightFeetField.getText();
			String heightInchesText = heightInchesField.getText();
			String widthFeetText = widthFeetField.getText();
			String widthInchesText = widthInchesField.getText();
			
			int heightFeet = 0;
			int heightInches = 0;
			int widthFeet = 0;
			int widthInches = 0;
			
			// Each dimension needs at least one of its two fields filled; otherwise a message
			// appears and the dialog stays open.
			if (heightFeetText.length() == 0 && heightInchesText.length()==0)
			{
				JOptionPane.showMessageDialog(null, "Please enter height", "Error!", JOptionPane.ERROR_MESSAGE);
			}
			else if (widthFeetText.length()==0 && widthInchesText.length()==0)
			{
				JOptionPane.showMessageDialog(null, "Please enter width", "Error!", JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				// Each inner catch shows a message for its field, then throws a bare Exception
				// that the empty outer catch absorbs. That skips every canvas change and leaves
				// the dialog open; non-numeric input such as "abc" fails in parseInt and takes the
				// same path.
				try
				{
					if (heightFeetText.length()>0)
					{
						try
						{
							heightFeet = Integer.parseInt(heightFeetText);
							if (heightFeet < 0)
								throw new Exception();
						}
						catch (Exception ex)
						{
							JOptionPane.showMessageDialog(null, "Invalid value for height (Feet)", "Error!", JOptionPane.ERROR_MESSAGE);
							throw new Exception();
						}
					}
					
					if (heightInchesText.length()>0)
					{
						try
						{
							heightInches = Integer.parseInt(heightInchesText);
							if ((heightInches < 0) || (heightInches >= 12))
								throw new Exception();
						}
						catch (Exception ex)
						{
							JOptionPane.showMessageDialog(null, "Invalid value for height (Inches)", "Error!", JOptionPane.ERROR_MESSAGE);
							throw new Exception();
						}
					}

					if (widthFeetText.length()>0)
					{
						try
						{
							widthFeet = Integer.parseInt(widthFeetText);
							if (widthFeet < 0)
								throw new Exception();
						}
						catch (Exception ex)
						{
							JOptionPane.showMessageDialog(null, "Invalid value for width (Feet)", "Error!", JOptionPane.ERROR_MESSAGE);
							throw new Exception();
						}
					}

					if (widthInchesText.length()>0)
					{
						try
						{
							widthInches = Integer.parseInt(widthInchesText);
							if ((widthInches < 0) || (widthInches >= 12))
								throw new Exception();
						}
						catch (Exception ex)
						{
							JOptionPane.showMessageDialog(null, "Invalid value for width (Inches)", "Error!", JOptionPane.ERROR_MESSAGE);
							throw new Exception();
						}
					}
					   
					// Fields can all be valid yet total zero, for example 0 feet and 0 inches, so
					// that case is rejected here.
					if (heightFeet == 0 && heightInches == 0)
					{
						JOptionPane.showMessageDialog(null, "Invalid value for height", "Error!", JOptionPane.ERROR_MESSAGE);
						throw new Exception();
					}

					if (widthFeet == 0 && widthInches == 0)
					{
						JOptionPane.showMessageDialog(null, "Invalid value for width", "Error!", JOptionPane.ERROR_MESSAGE);
						throw new Exception();
					}
					
					// Canvas pixel sizes match the radio labels: full 800x800, half 800x400,
					// quarter 400x400.
					if (fullPageButton.isSelected())
					{
						canvas.setWidth(800);
						canvas.setHeight(800);
					}
					else if (halfPageButton.isSelected())
					{
						canvas.setWidth(800);
						canvas.setHeight(400);
					}
					else if (quarterPageButton.isSelected())
					{
						canvas.setWidth(400);
						canvas.setHeight(400);
					}
					
					// Real sizes are kept in feet; 10 feet 6 inches becomes 10.5.
					double newHeight = heightFeet + heightInches/12.0;
					double newWidth = widthFeet + widthInches/12.0;
					
					canvas.setRealHeight(newHeight);
					canvas.setRealWidth(newWidth);
					
					// decide the optimal scaling factor
					double factorx = niceScale(newWidth/canvas.getWidth());
					double factory = niceScale(newHeight/canvas.getHeight());
					
					// Keeping the larger factor lets both dimensions fit. For a half page 20 feet
					// wide and 10.5 feet high, 20/800 rounds to 0.025 and 10.5/400 rounds up to
					// 0.05, so 0.05 is used.
					if (factorx >= factory)
						canvas.setScaleFactor(factorx);
					else
						canvas.setScaleFactor(factory);
					
					this.dispose();
					
					// The text treats one grid as 10 canvas units, so at scale 0.05 one grid is
					// about 0.5 feet and the 800x400 canvas covers about 40 by 20 feet.
					String message = "1 grid = " + canvas.getScaleFactor()*10 + " feet" +
					"\n1 feet = " + 0.1/canvas.getScaleFactor() + " grids";
					
					JOptionPane.showMessageDialog(null, message+"\n\n" +
							"Canvas size:\n" +
							"Width : " + canvas.getScaleFactor()*canvas.getWidth() + " feet\n" +
							"Height : " + canvas.getScaleFactor()*canvas.getHeight() + " feet",
							"Scaling information", JOptionPane.INFORMATION_MESSAGE);
					
					// The information dialog is modal, so this runs only after the user dismisses
					// it.
					canvas.removeAll();
				}
				catch (Exception ex)
				{}
			}
		}
	}

	/**
	 * Rounds a positive ratio up to 1, 1.25, 2.5, 5 or 10 times a power of ten. It shifts d into
	 * the range 1 to 10 by repeated division or multiplication by 10, counting the steps. It then
	 * snaps d to the smallest of those five values not below it and undoes the shift. For 0.02625,
	 * two multiplications give 2.625, which snaps to 5, and two divisions return 0.05. Because it
	 * always rounds up, the scale is never smaller than the raw ratio.
	 */
	private double niceScale(double d)
	{
		// small defines whether d < 1 or not
		boolean small = false;
		int count = 0;
		
		if (d > 10)
		{
			small = false;
			while (d>10)
			{
				d = d/10;
				count++;
			}
		}
		else if (d < 1)
		{
			small = true;
			while (d<1)
			{
				d = d*10;
				count++;
			}
		}
		if (d <= 10 && d > 5)
			d = 10;
		else if (d <= 5 && d > 2.5)
			d = 5;
		else if (d <= 2.5 && d > 1.25)
			d = 2.5;
		else if (d <= 1.25 && d > 1)
			d = 1.25;
		else
			d = 1;
		
		if (small)
		{
			for (int i=0; i<count; i++)
				d = d/10.0;
		}
		else
		{
			for (int i=0; i<count; i++)
				d = d*10.0;
		}
		
		return d;
	}
}
