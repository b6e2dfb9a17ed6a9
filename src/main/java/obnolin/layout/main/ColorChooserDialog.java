/*
 * Dialog wrapping a JColorChooser with OK and Cancel buttons; the caller shows it modally, waits
 * for it to close, then reads getSelectedColor, where null means no color was confirmed.
 */
package obnolin.layout.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

class ColorChooserDialog extends JDialog implements ActionListener{

    Color selectedColor = null;
    JButton okButton, cancelButton;
    JColorChooser colorChooser;

    ColorChooserDialog(){
        setTitle("Choose Color");
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Sized to a fraction of the screen and centered on it, e.g. a 1920x1080 screen gives
        // 800x360 placed at (560, 360).
        setSize((int)(d.width/2.4), (int)(d.height/3.0));
        setResizable(false);
        setLocation((d.width-getWidth())/2, (d.height-getHeight())/2);

        colorChooser = new JColorChooser();
        // An empty panel in place of the preview leaves no preview shown below the swatches.
        colorChooser.setPreviewPanel(new JPanel());
        add(colorChooser, BorderLayout.CENTER);

        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        JPanel panel = new JPanel();
        panel.add(okButton);
        panel.add(cancelButton);

        add(panel, BorderLayout.SOUTH);
    }

    /**
     * Only OK copies the chooser's color; the other button clears it, so a choice is never
     * returned after Cancel.
     */
    public void actionPerformed(ActionEvent e){
        if(e.getSource()==okButton) selectedColor=colorChooser.getColor();
        else selectedColor=null;
        dispose();
    }

    public Color getSelectedColor(){ return selectedColor;}
}
