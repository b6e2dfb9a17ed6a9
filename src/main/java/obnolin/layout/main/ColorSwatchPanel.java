/*
 * Clickable color swatch: pressing shows a lowered bevel, a click opens a modal
 * ColorChooserDialog, and a confirmed color is stored, painted and reported to the owning
 * TextStylePanel through refresh.
 */
package obnolin.layout.main;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ColorSwatchPanel extends JPanel implements MouseListener, MouseMotionListener{
    ColorSwatchPanel(){
        super();
        color = Color.BLACK;
        addMouseListener(this);
        addMouseMotionListener(this);
        setBorder(BorderFactory.createRaisedBevelBorder());
    }

    ColorSwatchPanel(TextStylePanel owner){
        this();
        this.owner=owner;
    }

    public void paintComponent(Graphics g){
        g.setColor(color);
        // The fixed 500x500 rectangle is clipped to the component, so it covers the whole swatch
        // at any size up to that.
        g.fillRect(0, 0, 500, 500);
    }

    public void mousePressed(MouseEvent me){
        setBorder(BorderFactory.createLoweredBevelBorder());
    }

    public void mouseReleased(MouseEvent me){
        setBorder(BorderFactory.createRaisedBevelBorder());
    }

    public void mouseExited(MouseEvent me){
        setCursor(defaultCursor);
    }

    public void mouseEntered(MouseEvent me){
        setCursor(handCursor);
    }

    public void mouseDragged(MouseEvent me){}

    public void mouseMoved(MouseEvent me){}

    /**
     * setVisible on a modal dialog blocks until the dialog is disposed, so the result is read
     * afterwards; a null result from Cancel leaves the color unchanged and the owner is not
     * refreshed.
     */
    public void mouseClicked(MouseEvent me){
        ColorChooserDialog cd = new ColorChooserDialog();
        cd.setModal(true);
        cd.setVisible(true);

        Color c = cd.getSelectedColor();
        if(c != null){
            color=c;
            if(owner != null) owner.refresh();
        }
        repaint();
    }

    public Color getColor(){return color;}

    /**
     * Unlike a click, setting the color in code does not call owner.refresh.
     */
    public void setColor(Color c){
        color = c;
        repaint();
    }

    Color color;
    Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
    TextStylePanel owner;
}
