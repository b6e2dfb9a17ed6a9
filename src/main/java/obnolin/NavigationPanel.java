package obnolin;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A thumbnail of the image being edited with a box around the part shown in the
 * editor; clicking or dragging on it moves the editor's view there.
 */
class NavigationPanel extends JPanel implements MouseListener, MouseMotionListener
{
    final ImageCanvas canvas;
    final ImageEditDialog owner;

    NavigationPanel(ImageCanvas canvas, ImageEditDialog owner)
    {
        this.canvas = canvas;
        this.owner = owner;
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    /** The scale at which the whole image fits in the panel. */
    double scale()
    {
        // The smaller ratio keeps the aspect: a 2000x1000 image in a 200x200 panel gets 0.1 and
        // fills 200x100.
        return Math.min((double) getWidth() / canvas.currentIcon.getIconWidth(), (double) getHeight() / canvas.currentIcon.getIconHeight());
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        double s = scale();
        g.drawImage(canvas.currentIcon.getImage(), 0, 0, (int) (canvas.currentIcon.getIconWidth() * s), (int) (canvas.currentIcon.getIconHeight() * s), this);
        Rectangle view = canvas.getVisibleRect();
        g.setColor(Color.RED);
        // drawRect covers width + 1 pixels, so the minus 1 keeps the box to the scaled size of the
        // view.
        g.drawRect((int) (view.x * s), (int) (view.y * s), (int) (view.width * s) - 1, (int) (view.height * s) - 1);
    }

    /** Centres the editor's view on the point of the image under the mouse. */
    void scrollTo(MouseEvent e)
    {
        double s = scale();
        Rectangle view = canvas.getVisibleRect();
        // Panel point divided by the scale gives the image point; taking off half the view centres
        // the view there.
        view.x = (int) (e.getX() / s) - view.width / 2;
        view.y = (int) (e.getY() / s) - view.height / 2;
        canvas.scrollRectToVisible(view);
        // Repainted here as well so the box follows the drag at once.
        repaint();
    }

    public void mousePressed(MouseEvent e)
    {
        scrollTo(e);
    }

    public void mouseDragged(MouseEvent e)
    {
        scrollTo(e);
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mouseMoved(MouseEvent e) {}
}
