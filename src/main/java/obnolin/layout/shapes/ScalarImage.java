/*
 * Implements the Shapes contract for a picture set inside a four-corner outline. The outline
 * starts as an axis-aligned rectangle and can then be moved, resized along its sides, rotated,
 * scaled and mirrored. Corners 1 to 4 run around the outline, and the edge from corner 1 to corner
 * 2 sets the angle at which the image and its four edge-length labels are drawn. Editing keeps
 * state between calls: setDragStartPoint snapshots the corners and the mouse position,
 * detectEditHover stores an operation code for what lies under the cursor, and each doEdit call
 * rebuilds the corners from that snapshot plus the current mouse offset. Mirroring lives only in
 * the two-digit fillStyle code, which draw reads to swap destination coordinates.
 */
package obnolin.layout.shapes;

import obnolin.layout.geometry.GeometryUtil;
import obnolin.layout.main.MeasurementPanel;
import obnolin.layout.main.Stroke;
import obnolin.layout.main.StylePanel;
import obnolin.layout.main.Theme;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

public class ScalarImage implements Shapes {

    /**
     * Corner coordinates in order around the outline. Drawing and hit testing truncate them to int
     * pixels, while doEdit, rotate and scale keep computing with the fractional values.
     */
    public double x1;
    public double y1;
    public double x2;
    public double y2;
    public double x3;
    public double y3;
    public double x4;
    public double y4;
    /**
     * Filled only by setStyle; draw outlines the shape with Theme.dashedStroke instead.
     */
    public Stroke style;
    public Color color;
    public ImageIcon image;
    /**
     * Mirroring code: the tens digit 1 or 2 means normal or mirrored left-right, and the units
     * digit 1 or 2 means normal or mirrored top-bottom. 11 is the unmirrored default.
     */
    public int fillStyle;

    /**
     * Holds the Graphics2D most recently passed to draw; transient, like the other editing state
     * below.
     */
    protected transient Graphics2D g;
    protected transient Color highlightColor;

    /**
     * Mouse position recorded by setDragStartPoint; doEdit measures every later mouse position
     * against it.
     */
    protected transient int dragStartPointX;
    protected transient int dragStartPointY;

    /**
     * Set by detectEditHover: true when the cursor hit a corner, side or the interior, false on a
     * miss. doEdit changes nothing while it is false.
     */
    protected transient boolean dragEnabled;
    /**
     * draw shows the dashed outline only when editMode is true and saveMode is false.
     */
    protected transient boolean editMode = false;
    protected transient boolean saveMode = false;

    /**
     * Corner snapshot taken by setDragStartPoint, so each doEdit computes from the drag's start
     * instead of adding to the previous step.
     */
    protected transient double x1Old;
    protected transient double x2Old;
    protected transient double x3Old;
    protected transient double x4Old;
    protected transient double y1Old;
    protected transient double y2Old;
    protected transient double y3Old;
    protected transient double y4Old;
    /**
     * Absolute angle last passed to rotate, so the next call turns only by the difference.
     */
    protected transient double lastAngle;
    /**
     * Holds 1 minus the last factor passed to scale; the initial 0 stands for a factor of 1.
     */
    protected transient double lastScaleFactor;
    /**
     * Code chosen by detectEditHover and acted on by doEdit: 1 moves the whole shape, 100 to 400
     * are corners, 120, 230, 340 and 410 are sides, and -1 is nothing.
     */
    protected transient int operation;

    public ScalarImage() {
        this.x1 = this.y1 = this.x2 = this.y2 = this.x3 = this.y3 = this.x4 = this.y4 = 0.0;
        this.lastAngle = 0.0;
        this.lastScaleFactor = 0.0;
        this.fillStyle = 11;
    }

    public ScalarImage(ImageIcon image) {
        this();
        this.image = image;
    }

    /**
     * Puts corner 1 at the press point and shares its x with corner 4 and its y with corner 2.
     * Together with setEnd this forms an axis-aligned rectangle: start (10,20) and end (50,80)
     * give corners (10,20), (50,20), (50,80), (10,80).
     */
    public void setStart(int sx, int sy) {
        this.x1 = sx;
        this.y1 = sy;
        this.x4 = sx;
        this.y2 = sy;
    }

    public void setEnd(int ex, int ey) {
        this.x3 = ex;
        this.y3 = ey;
        this.x2 = ex;
        this.y4 = ey;
    }

    public void setColor(Color color) {
        this.color = color;
        // The highlight color is read from Theme here, once, not on every draw.
        this.highlightColor = Theme.highlightColor;
    }

    public void draw(Graphics2D g, ImageObserver obs) {
        this.g = g;
        Polygon poly = new Polygon();
        poly.addPoint((int) (x1), (int) (y1));
        poly.addPoint((int) (x2), (int) (y2));
        poly.addPoint((int) (x3), (int) (y3));
        poly.addPoint((int) (x4), (int) (y4));

        if(editMode && !saveMode) {
            g.setStroke(Theme.dashedStroke);
            g.setColor(this.highlightColor);
            g.draw(poly);            
        } 

        // Angle of edge 1-2. The image is drawn unrotated inside a frame turned by this angle
        // about corner 1, so it follows the shape's orientation.
        double angle = GeometryUtil.angleRadians(x1, y1, x2, y2);
        Point P1 = new Point((int) (x1), (int) (y1));
        Point P2 = new Point((int) (x2), (int) (y2));
        Point P3 = new Point((int) (x3), (int) (y3));
        Point P4 = new Point((int) (x4), (int) (y4));

        // Image width and height, taken from the int-truncated lengths of edges 1-2 and 2-3.
        double L1 = P1.distance(P2);
        double L2 = P2.distance(P3);

        AffineTransform prevTransform = g.getTransform();
        // The rotation goes onto a copy of the caller's transform, which is put back right after
        // drawImage so the labels start from the caller's frame.
        AffineTransform at = new AffineTransform(prevTransform);
        at.rotate(angle, x1, y1);
        g.setTransform(at);

        Image img = this.image.getImage();

        int picH = this.image.getIconHeight();
        int picW = this.image.getIconWidth();

        // Default destination rectangle from corner 1 to (x1+L1, y1+L2), which draws the image
        // unmirrored.
        int x0 = (int)(x1);
        int y0 = (int)(y1);
        int x00 = (int)(x1 + L1);
        int y00 = (int)(y1 + L2);

        // Swapping a destination pair makes drawImage reverse the source along that axis: 22
        // mirrors both ways, 21 left-right and 12 top-bottom, and any other value keeps the
        // default. With L1 = 100 and style 21, the image spans from x1+100 back to x1, so its left
        // column lands on the right.
        if(this.fillStyle == 22) {
            x00 = (int)(x1);
            y00 = (int)(y1);
            x0 = (int)(x1 + L1);
            y0 = (int)(y1 + L2);
        } else if(this.fillStyle == 21) {
            x00 = (int)(x1);
            y0 = (int)(y1);
            x0 = (int)(x1 + L1);
            y00 = (int)(y1 + L2);
        } else if(this.fillStyle == 12) {
            x0 = (int)(x1);
            y00 = (int)(y1);
            x00 = (int)(x1 + L1);
            y0 = (int)(y1 + L2);
        }

        // The whole icon, from (0,0) to its own width and height, is stretched over the
        // destination rectangle.
        g.drawImage(img, x0, y0, x00, y00, 0, 0, picW, picH, obs);
        g.setTransform(prevTransform);

        // One length label per edge, formatted by MeasurementPanel from the int-corner distances.
        String s12= MeasurementPanel.formatFeet(P1.distance(P2));
        String s23= MeasurementPanel.formatFeet(P2.distance(P3));
        String s34= MeasurementPanel.formatFeet(P3.distance(P4));
        String s41= MeasurementPanel.formatFeet(P4.distance(P1));
        
        float textH;
        float textW;
        TextLayout layoutS = null;

        g.setColor(Theme.borderColor);
        // Compute rotation required
        AffineTransform origXform =  g.getTransform();
        AffineTransform newXform = (AffineTransform)(origXform.clone());
        FontRenderContext frc=null;

        // This render context is taken once, with the caller's transform, and is used to measure
        // every label below.
        frc = g.getFontRenderContext();
        //center of line x1
        newXform = (AffineTransform)(origXform.clone());
        //center point of line (taking into account direction of line and flip of axis)
        if(this.x1 <= this.x2) {
            // When corner 1 lies right of corner 2, the angle is measured with the points in the
            // other order plus 180 degrees. Each rotation turns about the edge midpoint.
            newXform.rotate(Math.toRadians(GeometryUtil.angleDegrees(P1,P2)), (this.x1+this.x2)/2, (this.y1+this.y2)/2);
        } else {
            newXform.rotate(Math.toRadians(180+GeometryUtil.angleDegrees(P2,P1)), (this.x1+this.x2)/2, (this.y1+this.y2)/2);
        }
        g.setTransform(newXform);

        // Font size comes from GeometryUtil and depends on this edge's length.
        Font font = GeometryUtil.fontForSize(P1.distance(P2));
        g.setFont(font);
        layoutS = new TextLayout(s12, font, frc);
        textH = (float) layoutS.getBounds().getHeight();
        textW = (float) layoutS.getBounds().getWidth();
        // The label is centered horizontally on the midpoint, with its baseline half the text
        // height above it. The cast applies before halving, so x1+x2 = 101 gives 50.
        g.drawString(s12, (int)(this.x1+this.x2)/2 - textW/2, (int)(this.y1+this.y2)/2 - textH/2);
        // Restored before the next edge so each label's rotation starts again from origXform.
        g.setTransform(origXform);

        //center of line x2
        newXform = (AffineTransform)(origXform.clone());
        //center point of line (taking into account direction of line and flip of axis)
        if(this.y2 < this.y3) {
            newXform.rotate(Math.toRadians(GeometryUtil.angleDegrees(P2,P3)), (this.x2+this.x3)/2, (this.y2+this.y3)/2);
        } else {
            newXform.rotate(Math.toRadians(180+GeometryUtil.angleDegrees(P3,P2)), (this.x2+this.x3)/2, (this.y2+this.y3)/2);
        }
        g.setTransform(newXform);

        font = GeometryUtil.fontForSize(P2.distance(P3));
        g.setFont(font);
        layoutS = new TextLayout(s23, font, frc);
        textH = (float) layoutS.getBounds().getHeight();
        textW = (float) layoutS.getBounds().getWidth();
        g.drawString(s23, (int)(this.x2+this.x3)/2 - textW/2, (int)(this.y2+this.y3)/2 - textH/2);
        g.setTransform(origXform);

        //center of line x3
        newXform = (AffineTransform)(origXform.clone());
        //center point of line (taking into account direction of line and flip of axis)
        if(this.x4 < this.x3) {
            // This edge runs from corner 3 back toward corner 4, so the test is x4 < x3.
            newXform.rotate(Math.toRadians(GeometryUtil.angleDegrees(P3,P4)), (this.x3+this.x4)/2, (this.y3+this.y4)/2);
        } else {
            newXform.rotate(Math.toRadians(180+GeometryUtil.angleDegrees(P4,P3)), (this.x3+this.x4)/2, (this.y3+this.y4)/2);
        }
        g.setTransform(newXform);

        font = GeometryUtil.fontForSize(P3.distance(P4));
        g.setFont(font);
        layoutS = new TextLayout(s34, font, frc);
        textH = (float) layoutS.getBounds().getHeight();
        textW = (float) layoutS.getBounds().getWidth();
        g.drawString(s34, (int)(this.x3+this.x4)/2 - textW/2, (int)(this.y3+this.y4)/2 - textH/2);
        g.setTransform(origXform);

        //center of line x4
        newXform = (AffineTransform)(origXform.clone());
        //center point of line (taking into account direction of line and flip of axis)
        if(this.y1 < this.y4) {
            // Edge 4-1 uses the y order of corners 1 and 4 for the same choice.
            newXform.rotate(Math.toRadians(GeometryUtil.angleDegrees(P4,P1)), (this.x4+this.x1)/2, (this.y4+this.y1)/2);
        } else {
            newXform.rotate(Math.toRadians(180+GeometryUtil.angleDegrees(P1,P4)), (this.x4+this.x1)/2, (this.y4+this.y1)/2);
        }
        g.setTransform(newXform);
        font = GeometryUtil.fontForSize(P1.distance(P4));
        g.setFont(font);
        layoutS = new TextLayout(s41, font, frc);
        textH = (float) layoutS.getBounds().getHeight();
        textW = (float) layoutS.getBounds().getWidth();
        g.drawString(s41, (int)(this.x4+this.x1)/2 - textW/2, (int)(this.y4+this.y1)/2 - textH/2);
        g.setTransform(origXform);

        poly = null;
        P1 = null;
        P2 = null;
        P3 = null;
        P4 = null;
        newXform = null;
        origXform = null;
        layoutS = null;
    }

    /**
     * Blank shape for the next placement. It shares this icon, takes the current StylePanel color,
     * and has zero corners and style 11 until setStart and setEnd are called.
     */
    public ScalarImage createNew() {
        ScalarImage s = new ScalarImage(this.image);
        s.setColor(StylePanel.getColor());
        return s;
    }

    /**
     * Copies the corners, both colors and the mirroring. The stroke, the edit and save flags, and
     * the rotate and scale history start fresh, and the ImageIcon reference is shared with this
     * shape.
     */
    public ScalarImage createCopy() {
        ScalarImage newShape = new ScalarImage(this.image);
        newShape.color = color;
        newShape.highlightColor = highlightColor;
        newShape.setFillStyle(this.fillStyle);
        newShape.x1 = this.x1;
        newShape.x2 = this.x2;
        newShape.x3 = this.x3;
        newShape.x4 = this.x4;
        newShape.y1 = this.y1;
        newShape.y2 = this.y2;
        newShape.y3 = this.y3;
        newShape.y4 = this.y4;
        return newShape;
    }

    /**
     * Interior test on the int-truncated outline; it follows the real corners, so it holds at any
     * rotation.
     */
    public boolean detectHover(int mousePointX, int mousePointY) {
        Polygon poly = new Polygon();
        poly.addPoint((int) (x1), (int) (y1));
        poly.addPoint((int) (x2), (int) (y2));
        poly.addPoint((int) (x3), (int) (y3));
        poly.addPoint((int) (x4), (int) (y4));

        return poly.contains(mousePointX, mousePointY);
    }

    /**
     * Returns and stores the operation code for what lies under the cursor, checked in priority
     * order: corners, then sides 1-2, 4-1, 2-3 and 3-4, then the interior.
     */
    public int detectEditHover(int mousePointX, int mousePointY) {
        Polygon poly = new Polygon();
        poly.addPoint((int) (x1), (int) (y1));
        poly.addPoint((int) (x2), (int) (y2));
        poly.addPoint((int) (x3), (int) (y3));
        poly.addPoint((int) (x4), (int) (y4));
        // Set true in advance; only the miss branch clears it.
        dragEnabled = true;
        Point rightPoint1 = new Point((int) (x1), (int) (y1));
        Point rightPoint2 = new Point((int) (x2), (int) (y2));
        Point rightPoint3 = new Point((int) (x3), (int) (y3));
        Point rightPoint4 = new Point((int) (x4), (int) (y4));
        Point cursor = new Point((int) (mousePointX), (int) (mousePointY));
        // Hit radius in pixels: the integer half of the dashed stroke width plus 5, so a width of
        // 3 gives 1 + 5 = 6.
        int rad = (int) ((int)Theme.dashedStroke.getLineWidth() / 2) + 5;

        // Corners are tested before sides, so a cursor near a corner gets the corner code even
        // though it is also within reach of two sides.
        if(cursor.distance(rightPoint1) <= rad) {
            operation = 100; // edit right point no. 1
            return operation;
        } else if(cursor.distance(rightPoint2) <= rad) {
            operation = 200; // edit right point no. 2
            return operation;
        } else if(cursor.distance(rightPoint3) <= rad) {
            operation = 300; // edit right point no. 3
            return operation;
        } else if(cursor.distance(rightPoint4) <= rad) {
            operation = 400; // edit right point no. 4
            return operation;
        } else if(Line2D.ptSegDist(x1, y1, x2, y2, mousePointX, mousePointY) <= rad) {
            operation = 120; // move right side l
            return operation;
        } else if(Line2D.ptSegDist(x4, y4, x1, y1, mousePointX, mousePointY) <= rad) {
            operation = 410; // move right side u
            return operation;
        } else if(Line2D.ptSegDist(x2, y2, x3, y3, mousePointX, mousePointY) <= rad) {
            operation = 230; // move right side d
            return operation;
        } else if(Line2D.ptSegDist(x3, y3, x4, y4, mousePointX, mousePointY) <= rad) {
            operation = 340; // move right side r
            return operation;
        } else if(poly.contains(mousePointX, mousePointY)) {
            operation = 1; // move whole shape
            return operation;
        } else {
            dragEnabled = false;
            operation = -1;
            return operation;
        }
    }

    /**
     * Applies the operation chosen by detectEditHover, using the mouse offset from the position
     * saved by setDragStartPoint. Corners are always rebuilt from the snapshot values.
     */
    public void doEdit(int mousePointX, int mousePointY) {
        double angle = GeometryUtil.angleRadians(x1, y1, x2, y2);
        double angle_d = Math.toDegrees(angle);
        double movementX=0;
        double movementY=0;
        // When edge 1-2 is within 45 degrees of horizontal, both mouse deltas are scaled by
        // cos(angle); otherwise they are scaled by sin(angle). Angles outside the tested bands,
        // including negative ones, take the sin branch. At angle 0, movementX = dx and movementY =
        // dy.
        if((angle_d >= 0 && angle_d <= 45) || (angle_d >= 135 && angle_d <= 225) || (angle_d >= 315 && angle_d <= 360)) {
            movementX = (mousePointX - dragStartPointX) * Math.cos(angle);
            movementY = (mousePointY - dragStartPointY) * Math.cos(angle);
        } else {
            movementX = (mousePointX - dragStartPointX) * Math.sin(angle);
            movementY = (mousePointY - dragStartPointY) * Math.sin(angle);
        }
        if(dragEnabled) {
            if(operation == 1) { 
                //move whole shape
                x1 = x1Old + (mousePointX-dragStartPointX); 
                x2 = x2Old + (mousePointX-dragStartPointX); 
                x3 = x3Old + (mousePointX-dragStartPointX); 
                x4 = x4Old + (mousePointX-dragStartPointX); 
                y1 = y1Old + (mousePointY-dragStartPointY); 
                y2 = y2Old + (mousePointY-dragStartPointY); 
                y3 = y3Old + (mousePointY-dragStartPointY); 
                y4 = y4Old + (mousePointY-dragStartPointY); 
            } else if(operation == 100 || operation == 200 || operation == 300 || operation == 400) {
                //move point
                //do nothing for right shapes
            } else if(operation == 120) {
                //move right side l
                if(Math.sqrt(Math.pow(x1-x4, 2) + Math.pow(y1-y4, 2)) > 10) {
                    // Corners 1 and 2 move along the edge normal (sin(-a), cos(-a)), so side 1-2
                    // slides parallel to itself; at angle 0, y1 and y2 gain dy. This only runs
                    // while side 1-4 is longer than 10, and the test reads the current corners, so
                    // once that side is 10 or shorter this operation leaves the shape unchanged.
                    if((angle_d >= 0 && angle_d <= 45) || (angle_d >= 135 && angle_d <= 225) || (angle_d >= 315 && angle_d <= 360)) {
                        x1 = x1Old + (movementY) * Math.sin(-angle);
                        x2 = x2Old + (movementY) * Math.sin(-angle);                    
                        y1 = y1Old + (movementY) * Math.cos(-angle);
                        y2 = y2Old + (movementY) * Math.cos(-angle);                    
                    } else {
                        // In the steep band the horizontal delta drives the normal move: at 90
                        // degrees, x1 and x2 gain dx.
                        x1 = x1Old - (movementX) * Math.sin(-angle);
                        x2 = x2Old - (movementX) * Math.sin(-angle);                    
                        y1 = y1Old - (movementX) * Math.cos(-angle);
                        y2 = y2Old - (movementX) * Math.cos(-angle);                    
                    }
                }
            } else if(operation == 410) {
                //move right side u
                if(Math.sqrt(Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2)) > 10) {
                    // Corners 1 and 4 move along edge 1-2's direction (cos a, sin a), which widens
                    // or narrows the shape from its corner-1 side; at angle 0, x1 and x4 gain dx.
                    // This needs side 1-2 longer than 10.
                    if((angle_d >= 0 && angle_d <= 45) || (angle_d >= 135 && angle_d <= 225) || (angle_d >= 315 && angle_d <= 360)) {
                        x1 = x1Old + (movementX) * Math.cos(angle);
                        x4 = x4Old + (movementX) * Math.cos(angle);                    
                        y1 = y1Old + (movementX) * Math.sin(angle);
                        y4 = y4Old + (movementX) * Math.sin(angle);                    
                    } else {
                        // Steep case: at 90 degrees, x stays put and y1 and y4 gain dy.
                        x1 = x1Old + (movementY) * Math.cos(angle);
                        x4 = x4Old + (movementY) * Math.cos(angle);                    
                        y1 = y1Old + (movementY) * Math.sin(angle);
                        y4 = y4Old + (movementY) * Math.sin(angle);                    
                    }                    
                }
            } else if(operation == 230) {
                //move right side d
                if(Math.sqrt(Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2)) > 10) {                    
                    // Same motion as side 4-1, applied to corners 2 and 3, so the opposite side
                    // moves along edge 1-2.
                    if((angle_d >= 0 && angle_d <= 45) || (angle_d >= 135 && angle_d <= 225) || (angle_d >= 315 && angle_d <= 360)) {
                        x2 = x2Old + (movementX) * Math.cos(angle);
                        x3 = x3Old + (movementX) * Math.cos(angle);                    
                        y2 = y2Old + (movementX) * Math.sin(angle);
                        y3 = y3Old + (movementX) * Math.sin(angle);
                    } else {
                        x2 = x2Old + (movementY) * Math.cos(angle);
                        x3 = x3Old + (movementY) * Math.cos(angle);                    
                        y2 = y2Old + (movementY) * Math.sin(angle);
                        y3 = y3Old + (movementY) * Math.sin(angle);
                    }
                }
            } else if(operation == 340) {
                //move right side r
                if(Math.sqrt(Math.pow(x1-x4, 2) + Math.pow(y1-y4, 2)) > 10) {                    
                    // Same normal motion as side 1-2, applied to corners 3 and 4, again limited by
                    // side 1-4 being longer than 10.
                    if((angle_d >= 0 && angle_d <= 45) || (angle_d >= 135 && angle_d <= 225) || (angle_d >= 315 && angle_d <= 360)) {
                        x3 = x3Old + (movementY) * Math.sin(-angle);
                        x4 = x4Old + (movementY) * Math.sin(-angle);                    
                        y3 = y3Old + (movementY) * Math.cos(-angle);
                        y4 = y4Old + (movementY) * Math.cos(-angle);
                    } else {
                        x3 = x3Old - (movementX) * Math.sin(-angle);
                        x4 = x4Old - (movementX) * Math.sin(-angle);                    
                        y3 = y3Old - (movementX) * Math.cos(-angle);
                        y4 = y4Old - (movementX) * Math.cos(-angle);                    
                    }
                }
            }

        }
    }

    /**
     * Must be called when the press begins, before the doEdit calls of a drag, because doEdit
     * measures everything from these values.
     */
    public void setDragStartPoint(int mousePointX, int mousePointY) {
        dragStartPointX = mousePointX;
        dragStartPointY = mousePointY;
        x1Old = x1;
        y1Old = y1;
        x2Old = x2;
        y2Old = y2;
        x3Old = x3;
        y3Old = y3;
        x4Old = x4;
        y4Old = y4;
    }

    public double getX1() {
        return x1;
    }

    public void setX1(double x1) {
        this.x1 = x1;
    }

    public double getY1() {
        return y1;
    }

    public void setY1(double y1) {
        this.y1 = y1;
    }

    public double getX2() {
        return x2;
    }

    public void setX2(double x2) {
        this.x2 = x2;
    }

    public double getY2() {
        return y2;
    }

    public void setY2(double y2) {
        this.y2 = y2;
    }

    public double getX3() {
        return x3;
    }

    public void setX3(double x3) {
        this.x3 = x3;
    }

    public double getY3() {
        return y3;
    }

    public void setY3(double y3) {
        this.y3 = y3;
    }

    public double getX4() {
        return x4;
    }

    public void setX4(double x4) {
        this.x4 = x4;
    }

    public double getY4() {
        return y4;
    }

    public void setY4(double y4) {
        this.y4 = y4;
    }

    public Stroke getStyle() {
        return style;
    }

    /**
     * Stores a new Stroke built from the argument's width, caps, join, miter limit and dash
     * settings, not the argument object itself.
     */
    public void setStyle(Stroke style) {
        this.style = new Stroke(
                style.getLineWidth(), 
                style.getEndCap(),
                style.getLineJoin(),
                style.getMiterLimit(),
                style.getDashArray(),
                style.getDashPhase()
        );
    }

    public Color getColor() {
        return color;
    }

    public boolean getEditMode() {
        return false;
    }

    /**
     * Read by draw to decide whether the dashed outline is shown.
     */
    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
    }

    public void setSaveMode(boolean isSaveMode) {
        saveMode = isSaveMode;
    }

    public int getFillStyle() {
        return this.fillStyle;
    }

    public void setFillStyle(int fillStyle) {
        // Prints the value to standard output on every call, including calls made from createCopy.
        System.out.println("Fill Style: " + fillStyle);
        this.fillStyle = fillStyle;
    }

    public Color getFillColor1() {
        // TODO images has no fill color
        return new Color(0, 0, 0);
    }

    public Color getFillColor2() {
        // TODO images has no fill color
        return new Color(0, 0, 0);
    }

    /**
     * Ignored, in line with the fixed black returned by getFillColor1.
     */
    public void setFillColor1(Color color) {

    }

    public void setFillColor2(Color color) {

    }

    /**
     * Toggles one digit of fillStyle. Type 150 switches the tens digit, which is left-right
     * mirroring, and 250 switches the units digit, which is top-bottom mirroring; other types
     * change nothing.
     */
    public void flip(int type) {
        if(type==150) {
            // Keeps the units digit: 11 becomes 21, and any tens digit other than 1, such as 2,
            // becomes 1, so 21 becomes 11.
            if(fillStyle / 10 == 1) {
                fillStyle = 20 + fillStyle % 10;
            } else {
                fillStyle = 10 + fillStyle % 10;
            }
        } else if(type==250) {
            // Keeps the tens digit: 21 becomes 22, and any units digit other than 1 becomes 1.
            if(fillStyle % 10 == 1) {
                fillStyle = 10 * (fillStyle / 10) + 2;
            } else {
                fillStyle = 10 * (fillStyle / 10) + 1;
            }
        } 
    }

    /**
     * Takes an absolute angle in degrees. Calling rotate(30) and then rotate(45) turns the shape
     * by 30 and then by 15, and repeating a value turns it by 0.
     */
    public void rotate(double degrees) {
        double rotatedAnlge = degrees - lastAngle;
        lastAngle += rotatedAnlge;
        //center of the bounding box of the four vertices
        Polygon poly = new Polygon();
        poly.addPoint((int) x1, (int) (y1));
        poly.addPoint((int) x2, (int) (y2));
        poly.addPoint((int) x3, (int) (y3));
        poly.addPoint((int) x4, (int) (y4));
        // The pivot is the center of the int bounding box around the four corners.
        java.awt.Rectangle rectangle = poly.getBounds();
        double centerGravityX = rectangle.getX() + (rectangle.getWidth() / 2);
        double centerGravityY = rectangle.getY() + (rectangle.getHeight() / 2);

        // Original values are kept so each new corner is computed from unrotated inputs, not from
        // corners already changed in this call.
        double x01 = x1, x02 = x2, x03 = x3, x04 = x4, y01 = y1, y02 = y2, y03 = y3, y04 = y4;
        // Standard rotation about the pivot. Screen y grows downward, so a positive angle turns
        // the shape clockwise on screen.
        x1 = centerGravityX + (x01 - centerGravityX) * Math.cos(Math.toRadians(rotatedAnlge)) - (y01 - centerGravityY) * Math.sin(Math.toRadians(rotatedAnlge));
        y1 = centerGravityY + (x01 - centerGravityX) * Math.sin(Math.toRadians(rotatedAnlge)) + (y01 - centerGravityY) * Math.cos(Math.toRadians(rotatedAnlge));
        x2 = centerGravityX + (x02 - centerGravityX) * Math.cos(Math.toRadians(rotatedAnlge)) - (y02 - centerGravityY) * Math.sin(Math.toRadians(rotatedAnlge));
        y2 = centerGravityY + (x02 - centerGravityX) * Math.sin(Math.toRadians(rotatedAnlge)) + (y02 - centerGravityY) * Math.cos(Math.toRadians(rotatedAnlge));
        x3 = centerGravityX + (x03 - centerGravityX) * Math.cos(Math.toRadians(rotatedAnlge)) - (y03 - centerGravityY) * Math.sin(Math.toRadians(rotatedAnlge));
        y3 = centerGravityY + (x03 - centerGravityX) * Math.sin(Math.toRadians(rotatedAnlge)) + (y03 - centerGravityY) * Math.cos(Math.toRadians(rotatedAnlge));
        x4 = centerGravityX + (x04 - centerGravityX) * Math.cos(Math.toRadians(rotatedAnlge)) - (y04 - centerGravityY) * Math.sin(Math.toRadians(rotatedAnlge));
        y4 = centerGravityY + (x04 - centerGravityX) * Math.sin(Math.toRadians(rotatedAnlge)) + (y04 - centerGravityY) * Math.cos(Math.toRadians(rotatedAnlge));
    }

    /**
     * Takes an absolute factor relative to the size at the first call. Each call rescales by
     * factor divided by the previous factor, about the bounding-box center.
     */
    public void scale(double factor) {
        double key = 1 - factor;
        // Equal to 1 - factor/previousFactor. A first scale(2) gives 1 - 2/1 = -1, doubling each
        // corner's distance from the center; a following scale(1) gives 1 - 1/2 = 0.5, halving it
        // back.
        double offsetStlye = 1 - factor / (1 - lastScaleFactor);
        lastScaleFactor = key;
        //center of the bounding box of the four vertices
        Polygon poly = new Polygon();
        poly.addPoint((int) x1, (int) (y1));
        poly.addPoint((int) x2, (int) (y2));
        poly.addPoint((int) x3, (int) (y3));
        poly.addPoint((int) x4, (int) (y4));

        java.awt.Rectangle rectangle = poly.getBounds();
        double centerGravityX = rectangle.getX() + (rectangle.getWidth() / 2);
        double centerGravityY = rectangle.getY() + (rectangle.getHeight() / 2);

        // Each corner moves toward the center by the fraction offsetStlye; a negative fraction
        // pushes it outward. A factor of 0 gives a fraction of 1, which collapses every corner
        // onto the center.
        x1 = x1 + (centerGravityX - x1) * offsetStlye;
        y1 = y1 + (centerGravityY - y1) * offsetStlye;
        x2 = x2 + (centerGravityX - x2) * offsetStlye;
        y2 = y2 + (centerGravityY - y2) * offsetStlye;
        x3 = x3 + (centerGravityX - x3) * offsetStlye;
        y3 = y3 + (centerGravityY - y3) * offsetStlye;
        x4 = x4 + (centerGravityX - x4) * offsetStlye;
        y4 = y4 + (centerGravityY - y4) * offsetStlye;        
    }

    public ImageIcon getImage() {
        return this.image;
    }

    /**
     * Replaces the picture only; the corners stay put, and draw stretches the new icon over the
     * same outline.
     */
    public void setImage(ImageIcon image) {
        this.image = image;
    }

    public Font getFont() {
        // TODO images has no font
        return null;
    }

    /**
     * Ignored, since image shapes draw no text of their own.
     */
    public void setFont(Font font) {

    }
}
