/*
 * A small dial where the user picks an angle by clicking one of four stops on a ring, clicking
 * inside the ring or dragging inside it. Each pick becomes an angle measured clockwise from the
 * top, goes to the TransformPanel listener through setAngle, and triggers a repaint that draws the
 * ring, the stops and a bar at that angle. Moving the mouse lights the stop under the pointer.
 */
package obnolin.layout.main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

class AngleDialPanel extends JPanel implements MouseListener, MouseMotionListener {
    
    /**
     * Ring radius. The ring centre is 5 + radius, which matches the literal 25 used for drawing
     * and hit tests only while radius is 20.
     */
    private int radius = 20;
    /**
     * Degrees clockwise from straight up; mouse input keeps it within 0 to 359.
     */
    private int angle = 0;
    private Color topColor;
    private Color rightColor;
    private Color bottomColor;
    private Color leftColor;
    
    TransformPanel listener = null;

    AngleDialPanel() {
        addMouseListener(this);
        addMouseMotionListener(this);
        setPreferredSize(new Dimension(50, 50));
        leftColor = bottomColor = rightColor = topColor = Color.DARK_GRAY;
    }    
    
    AngleDialPanel(TransformPanel listener) {
        this();
        this.listener = listener;
    }
    
    @Override
    public void update(Graphics g) {
        paint(g);
    }    
    
    @Override
    public void paintComponent(Graphics g) {
        
        super.paintComponent(g);        
        Graphics2D g2 = (Graphics2D) g;
                        
        // Draw dial ring
        g2.setColor(Color.BLACK);
        g2.drawOval(5, 5, radius * 2, radius * 2);
        g2.drawOval(22, 22, 6, 6);
        g2.setColor(topColor);
        g2.fillOval(20, 0, 10, 10);
        g2.setColor(rightColor);
        g2.fillOval(40, 20, 10, 10);
        g2.setColor(bottomColor);
        g2.fillOval(20, 40, 10, 10);
        g2.setColor(leftColor);
        g2.fillOval(0, 20, 10, 10); 
        
        // Draw dial bar
        g2.setColor(Color.BLACK);
        // Subtracting 90 maps clockwise-from-top onto screen cos/sin with y pointing down, so
        // angle 0 ends the bar at (25, 5) and 90 ends it at (45, 25).
        g2.drawLine(25, 25, (int) (radius * Math.cos(Math.toRadians(angle - 90))) + 25, 
                (int) (radius * Math.sin(Math.toRadians(angle - 90))) + 25);
        
        // Release graphics contexts
        g2.dispose();
        g.dispose();
    }


    // Modify angle on click of a stop on the ring
    // Or use the angle of the current point with respect to 0 deg in all four quadrants
    @Override
    public void mouseClicked(MouseEvent e) {
        
        int x = e.getX();
        int y = e.getY();        
        Point p = new Point(x, y);        
        
        // Each stop is a 5-pixel circle around its dot and is tested before the ring it sits on,
        // so a hit there snaps to a multiple of 90. A click outside everything keeps the angle but
        // still notifies the listener.
        if (p.distance(25, 5) <= 5) {
            this.angle = 0;
        }
        else if (p.distance(45, 25) <= 5) {
            this.angle = 90;
        }
        else if (p.distance(25, 45) <= 5) {
            this.angle = 180;
        }
        else if (p.distance(5, 25) <= 5) {
            this.angle = 270;
        }
        else if (p.distance(25, 25) <= 20) {
            // m is the slope with y flipped upward: a click at (35, 15) gives m = 1, atan 45 and
            // angle 45. At x = 25 the division by 0.0 gives an infinite slope, so the angle is 0
            // above the centre and 180 below. The exact centre gives NaN, which the int cast turns
            // into 0.
            double m = (double) (5 + radius - y) / (double) (x - (5 + radius));
            if ((x - (5 + radius)) >= 0) {
                this.angle = (int) (90 - Math.toDegrees(Math.atan(m)));    
            }
            else {
                // Left half: a click at (15, 15) gives m = -1 and angle 270 + 45 = 315.
                this.angle = (int) (270 - Math.toDegrees(Math.atan(m)));    
            }
        }
        
        // Update panel with angle
        listener.setAngle(angle); // Update angle
        this.repaint();
    }

    @Override
    public void mouseEntered(MouseEvent e) { }

    @Override
    public void mouseExited(MouseEvent e) {
        topColor = rightColor = bottomColor = leftColor = Color.DARK_GRAY;
        this.repaint();
    }

    @Override
    public void mousePressed(MouseEvent e) { }

    @Override
    public void mouseReleased(MouseEvent e) { }

    
    // Modify angle as the bar is dragged
    // Angle is between 0 and 360
    // Use the angle with respect to 0 deg in all four quadrants
    @Override
    public void mouseDragged(MouseEvent e) {
        
        int x = e.getX();
        int y = e.getY();
        Point p = new Point(x, y);  
        
        // Dragging turns the bar only inside the ring; elsewhere the last angle is sent again.
        if (p.distance(25, 25) <= 20) {
            double m = (double) (5 + radius - y) / (double) (x - (5 + radius));
            if ((x - (5 + radius)) >= 0) {
                this.angle = (int) (90 - Math.toDegrees(Math.atan(m)));
            }
            else {
                this.angle = (int) (270 - Math.toDegrees(Math.atan(m)));
            }
        } 
        
        listener.setAngle(angle);
        this.repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        
        int x = e.getX();
        int y = e.getY();
        Point p = new Point(x, y);  
        
        // The four stop zones do not overlap, so at most one stop is blue at a time.
        if (p.distance(25, 5) <= 5) {
            this.topColor = Color.BLUE;
        }
        else {
            this.topColor = Color.DARK_GRAY;
        }
        
        if (p.distance(45, 25) <= 5) {
            this.rightColor = Color.BLUE;
        }
        else {
            this.rightColor = Color.DARK_GRAY;
        }
        
        if (p.distance(25, 45) <= 5) {
            this.bottomColor = Color.BLUE;
        }
        else {
            this.bottomColor = Color.DARK_GRAY;
        }
        
        if (p.distance(5, 25) <= 5) {
            this.leftColor = Color.BLUE;
        }
        else {
            this.leftColor = Color.DARK_GRAY;
        }             
        
        this.repaint();
    }
    
    /**
     * Sets the shown angle without calling the listener and without a range check.
     */
    public void setAngle(int angle) {
        this.angle = angle;
        this.repaint();
    }    
}
