package obnolin.layout.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;

class FillDialog extends JDialog implements ActionListener {
    
    Color color1 = null;
    Color color2 = null;
    
    int selectedStyle;
    
    JButton okButton;
    JButton cancelButton;
    
    JComboBox colorCombo1, colorCombo2;
    JComboBox styleCombo;
    
    JSpinner transparency1Spinner, transparency2Spinner;
    
    SpinnerNumberModel transparency1Model ,transparency2Model ;
    
    ImageIcon[] colorIcons;
    ImageIcon[] styleIcons;
    
    FillDialog() {
        
        setTitle("Choose Fill Color/Texture/Gradient");
        
        Dimension screenSize = (Dimension) Toolkit.getDefaultToolkit().getScreenSize();
        
        setSize((int)(screenSize.width / 2.40), (int)(screenSize.height / 2.50));
        
        setResizable(false);
        
        setLocation((screenSize.width - this.getWidth())/2,(screenSize.height - this.getHeight())/2);

        colorIcons = new ImageIcon[8];
        
        colorIcons[0] = new ImageIcon("icons/fill/none.png");
        colorIcons[1] = new ImageIcon("icons/fill/white.png");
        colorIcons[2] = new ImageIcon("icons/fill/black.png");
        colorIcons[3] = new ImageIcon("icons/fill/gray1.png");
        colorIcons[4] = new ImageIcon("icons/fill/gray2.png");
        colorIcons[5] = new ImageIcon("icons/fill/red.png");
        colorIcons[7] = new ImageIcon("icons/fill/blue.png");
        colorIcons[6] = new ImageIcon("icons/fill/green.png");

        styleIcons = new ImageIcon[4];
        
        styleIcons[0] = new ImageIcon("icons/fill/nofill.png");
        styleIcons[1] = new ImageIcon("icons/fill/solid.png");
        styleIcons[2] = new ImageIcon("icons/fill/horizontal.png");
        styleIcons[3] = new ImageIcon("icons/fill/vertical.png");        
        
        colorCombo1 = new JComboBox(colorIcons);
        colorCombo2 = new JComboBox(colorIcons);
        
        colorCombo1.setEnabled(false);
        colorCombo2.setEnabled(false);
        
        transparency1Model = new SpinnerNumberModel(255, 0, 255, 1);
        transparency2Model = new SpinnerNumberModel(255, 0, 255, 1);
        
        transparency1Spinner = new JSpinner(transparency1Model);
        transparency2Spinner = new JSpinner(transparency2Model);
                 
        transparency1Spinner.setEnabled(false);
        transparency2Spinner.setEnabled(false);
        
        styleCombo = new JComboBox(styleIcons);
      
        styleCombo.addActionListener(this);
        
        JPanel p = new JPanel();
        
        Border etchedBorder = BorderFactory.createEtchedBorder();
        
        p.setBorder(BorderFactory.createTitledBorder(etchedBorder, "Fill Color"));
       
        JPanel p1 = new JPanel();
        
        p1.add(new JLabel("Color 1"));
        p1.add(colorCombo1);
        p1.add(new JPanel());
        p1.add(new JLabel("Transparency"));
        p1.add(transparency1Spinner);
        
        JPanel p2 = new JPanel();
        
        p2.add(new JLabel("Color 2"));
        p2.add(colorCombo2);
        p2.add(new JPanel());
        p2.add(new JLabel("Transparency"));
        p2.add(transparency2Spinner);
        
        p.add(p1);
        
        p.add(p2);
        
        JPanel p3 = new JPanel();
        
        p3.setBorder(BorderFactory.createTitledBorder(etchedBorder, "Fill Style"));
        
        p3.add(styleCombo);
        
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");
        
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        
        JPanel p4 = new JPanel();
        
        p4.add(okButton);
        
        p4.add(cancelButton);

        add(p, BorderLayout.CENTER);   
        
        add(p3, BorderLayout.NORTH);
        
        add(p4, BorderLayout.SOUTH);

    }
    
    FillDialog(int s, Color c1, Color c2) {
        
        this();
        
        selectedStyle = s;
        
        color1 = c1;
        
        color2 = c2;
        
        styleCombo.setSelectedIndex(selectedStyle);
        
        if (c1 != null) {
            
            Color c = new Color(c1.getRed(), c1.getGreen(), c1.getBlue());
            
            // A fully transparent black c1 means no color
            if (c.equals(Color.BLACK) && c1.getAlpha() == 0) {
                
                colorCombo1.setSelectedIndex(0);
                
            }
            
            else{
                
                transparency1Spinner.setValue(c1.getAlpha());
            
                for (int i=0; i<Theme.colorPalette.length; i++)
                    if (c.equals(Theme.colorPalette[i])) {
                        colorCombo1.setSelectedIndex(i);
                    }
            }
        }
        
        if (c2 != null) {
            
            Color c = new Color(c2.getRed(), c2.getGreen(), c2.getBlue());

            // A fully transparent black c2 means no color
            if (c.equals(Color.BLACK) && c2.getAlpha() == 0) {
                
                colorCombo2.setSelectedIndex(0);
                
            }
            
            else {
                
                transparency2Spinner.setValue(c2.getAlpha());
            
             
                for (int i=0; i<Theme.colorPalette.length; i++)
                    if (c.equals(Theme.colorPalette[i])) {
                         colorCombo2.setSelectedIndex(i);
                }
            }            
        }
    }
    
    public void actionPerformed(ActionEvent e) {
        
        Object source = e.getSource();
        
        int x,y;
        
        if (source == okButton) {
            
            selectedStyle = styleCombo.getSelectedIndex();

            x = colorCombo1.getSelectedIndex();
            y = colorCombo2.getSelectedIndex();
            
            // Check to see if user has selected the No Color option in the
            // color swatch.
                        
            if (x == 0) {
                
                color1 = new Color(0,0,0,0);
                
            }
            
            else {
                
                color1 = Theme.colorPalette[x];
                
                color1 = new Color (color1.getRed(), color1.getGreen(), color1.getBlue(), (Integer) transparency1Spinner.getValue());
                
            }
            
            if (y == 0) {
                
                color2 = new Color(0,0,0,0);
                
            }

            else {

                color2 = Theme.colorPalette[y];
                
                color2 = new Color (color2.getRed(), color2.getGreen(), color2.getBlue(), (Integer) transparency2Spinner.getValue());

            }
            
            dispose();            
        }
        
        else if (source == cancelButton) {

            color1 = null;
            color2 = null;
            
            selectedStyle = -1;  // i.e., no changes made by user
            
            dispose();            
        }
        
        else if (source == styleCombo) {
            
            int i = styleCombo.getSelectedIndex();
            
            // i == 0  : No Fill
            // i == 1  : Solid Color
            // i == 2  : Horizontal Gradient
            // i == 3  : Vertical Gradient
            
            if (i == 0) { 
                
                colorCombo1.setSelectedIndex(0);
                colorCombo2.setSelectedIndex(0);

                colorCombo1.setEnabled(false);
                colorCombo2.setEnabled(false);
                
                transparency1Spinner.setValue(255);
                transparency2Spinner.setValue(255);
                
                transparency1Spinner.setEnabled(false);
                transparency2Spinner.setEnabled(false);
            }
            
            else if (i == 1) {

                colorCombo1.setEnabled(true);
                colorCombo2.setSelectedIndex(0);
                colorCombo2.setEnabled(false);
                transparency1Spinner.setEnabled(true);
                transparency2Spinner.setValue(255);
                transparency2Spinner.setEnabled(false);
            }
            
            else if (i == 3 || i == 2) {

                colorCombo1.setEnabled(true);
                colorCombo2.setEnabled(true);
                transparency1Spinner.setEnabled(true);
                transparency2Spinner.setEnabled(true);                
            }
        }
    }
    
    public Color getColor1() {
        
        return color1;
    }
    
    public Color getColor2() {
        
        return color2;
    }
    
    public int getSelectedStyle() {
        
        return selectedStyle;
    }
}
