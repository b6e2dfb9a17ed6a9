/*
 * Records mouse strokes into an off-screen image and paints that image, so the drawing survives
 * repaints. A press remembers its point and draws through the drag code, each drag draws a line
 * from the last point to the new one, stopRunning turns further drawing off, and getImage2 hands
 * out that same image object.
 */
package obnolin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The pad a signature is drawn on with the mouse, in black on white, the size
 * of the signature image. Drawing stops with stopRunning().
 */
class SignatureCanvas extends JPanel implements MouseListener, MouseMotionListener
{
    final BufferedImage signature;
    final int penSize;
    boolean running = true;
    int lastX, lastY;

    SignatureCanvas(int width, int height, int penSize)
    {
        this.penSize = penSize;
        // TYPE_INT_RGB starts all black and has no alpha, hence the white fill below.
        signature = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = signature.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.dispose();
        // The preferred size equals the image, so mouse coordinates map one to one onto image
        // pixels.
        setPreferredSize(new Dimension(width, height));
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    /** The signature drawn so far. */
    Image getImage2()
    {
        return signature;
    }

    void stopRunning()
    {
        running = false;
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        g.drawImage(signature, 0, 0, this);
    }

    public void mousePressed(MouseEvent e)
    {
        lastX = e.getX();
        lastY = e.getY();
        // With the last point set to the pressed one, the drag code draws a zero-length line,
        // which the round cap turns into a dot penSize wide.
        mouseDragged(e);
    }

    public void mouseDragged(MouseEvent e)
    {
        if (running)
        {
            Graphics2D g = signature.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.BLACK);
            g.setStroke(new BasicStroke(penSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.drawLine(lastX, lastY, e.getX(), e.getY());
            g.dispose();
            repaint();
        }
        // Updated even when not running, so the tracked point stays current.
        lastX = e.getX();
        lastY = e.getY();
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mouseMoved(MouseEvent e) {}
}
