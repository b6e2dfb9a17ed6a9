package obnolin.layout.shapes;

import obnolin.layout.geometry.GeometryUtil;
import obnolin.layout.main.MeasurementPanel;
import obnolin.layout.main.Stroke;
import obnolin.layout.main.StylePanel;
import obnolin.layout.main.Theme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

public class HalfOval implements Shapes{

    public double x1, y1, x2, y2, x3, y3, x4, y4;
    public Stroke style;
    public Color color, fillColor1, fillColor2;
    public int fillStyle;
    //transient editing state
    protected transient Color highlightColor;
    protected transient int dragStartPointX, dragStartPointY;
    protected transient boolean dragEnabled;
    protected transient boolean editMode = false, saveMode = false;
    protected transient double x1Old, x2Old, x3Old, x4Old;
    protected transient double y1Old, y2Old, y3Old, y4Old;
    protected transient double lastAngle, lastScaleFactor;
    protected transient int operation;

    //empty constructor
    public HalfOval() {
        //initialize coordinates to zero
        y4 = x4 = y3 = x3 = y2 = x2 = y1 = x1 = 0;
        lastAngle = lastScaleFactor = 0;
    }

    @Override
    public void setStart(int x, int y) {
        // Point 1 is the start corner and point 3 the end corner. Points 2 and 4 complete an
        // axis-aligned box in order 1-2-3-4. Example: setStart(10,20), setEnd(50,80) gives
        // (10,20), (50,20), (50,80), (10,80).
        x1 = x;
        y1 = y;

        x4 = x;
        y2 = y;
    }

    @Override
    public void setEnd(int x, int y) {
        x3 = x;
        y3 = y;

        x2 = x;
        y4 = y;
    }

    @Override
    public void setColor(Color c) {
        color = c;

        // c must not be null. A colour with blue above 120 gets the secondary accent for its edit
        // highlight.
        if (c.getBlue() > 120) {
            highlightColor = Theme.secondaryAccentColor;
        } else {
            highlightColor = Theme.accentColor;
        }
    }

    //Drawing the half oval:
    /* 
     * Step 1: Calculate the center of quad
     * Step 2: Calculate angle (in radians) between point 1 and point 2, the arc is rotated by this angle
	 * Step 3: Check if point 1 and point 3 are positioned diagonally ((x1>x3 && y1>y3) or (x1<x3 && y1<y3))
     *			after rotating them back by the angle of step 2
     *			This is used to choose the start and extent parameters
     *			Note: start and extent are in degrees
	 *			If the points are positioned diagonally, draw starting with point1:
	 *				=> start=0; extent=180
	 *			If the points are NOT positioned diagonally, draw starting with point4:
     *				=> start=180; extent=180
     * Step 4: Calculate the bounding box:
     *			boundingBoxStart=(x, y) of the chosen point, size=(distance(point1, point2), distance(point1, point4))
     *			Note: distance formula is square_root((x1-x2)^2+(y1-y2)^2)
     *			Note: the distance(point1, point2) corresponds to the bounding box WIDTH
     *			Note: the distance(point1, point4) corresponds to the bounding box HEIGHT
     * Step 5: Create a chord arc shape
	 *				new Arc2D.Double(x, y, BB.width, BB.height, start, extent, Arc2D.CHORD); (where BB is the bounding box calculated in step 4)
     * Step 6: Draw in the graphics. Remember to cache and restore the transformation.
     *          - cache the original transform
     *          - create a new transform to perform the rotation of step 2
     *          - Set graphics transform
     *          - Draw the arc shape created in step 5
     *          - Set graphics transform back to cached value
     * Step 7: in edit mode draw rectangles (width=(style.getLineWidth()/2+5)*2, height=(style.getLineWidth()/2+5)*2) on the mid points of line 1 (x1, y1 to x2, y2),
     *          line 2 (x2, y2 to x3, y3) and line 4 (x4, y4 to x1, y1)
     * Step 8: draw length labels (adjusting for rotation)
     */
    @Override
    public void draw(Graphics2D g, ImageObserver obs) {

        // Step 1: Calculate the center of HalfOval
        Polygon p = new Polygon();
        p.addPoint((int) this.x1, (int) this.y1);
        p.addPoint((int) this.x2, (int) this.y2);
        p.addPoint((int) this.x3, (int) this.y3);
        p.addPoint((int) this.x4, (int) this.y4);
        // The Polygon works on int-truncated coordinates, so this centre can be off from the exact
        // one by up to a pixel.
        Rectangle BB = p.getBounds();
        double centerX = BB.getX() + BB.getWidth() / 2;
        double centerY = BB.getY() + BB.getHeight() / 2;

        //Step 2 
        double angle = 0;
        double cx = 0;
        double cy = 0;

        //calculate the angle for the rotation, clockwise if the angle is positive (anti-clockwise if negative)
        angle = GeometryUtil.angleRadians(x1, y1, x2, y2);
        //calculate the center of the rotation
        cx = centerX; //rotate along the center of the shape
        cy = centerY; //rotate along the center of the shape

        //Step 3     
        double start = 0;
        double extent = 180;
        double localx1, localy1, localx3, localy3;

        //calculate the end points of the drawing line after the rotation is performed. 
        //The rotation needs to be clockwise, so a negative value for the angle is passed.
        localx1 = cx + (this.x1 - cx) * Math.cos(-angle) - (this.y1 - cy) * Math.sin(-angle);
        localy1 = cy + (this.x1 - cx) * Math.sin(-angle) + (this.y1 - cy) * Math.cos(-angle);

        localx3 = cx + (x3 - cx) * Math.cos(-angle) - (y3 - cy) * Math.sin(-angle);
        localy3 = cy + (x3 - cx) * Math.sin(-angle) + (y3 - cy) * Math.cos(-angle);

        double localx, localy;

        //check if point 1 and point 3 are positioned diagonally
        if ((localx1 <= localx3 && localy1 <= localy3) || (localx1 >= localx3 && localy1 >= localy3)) {
            //If the points are positioned diagonally, draw starting with point1:
            localx = x1;
            localy = y1;
            start = 0;
            extent = 180;
        } else {
            //If the points are NOT positioned diagonally, draw starting with point4:
            localx = x4;
            localy = y4;
            start = 180;
            extent = 180;
        }
        
        
        double BBwidth = Math.sqrt(Math.pow((x1 - x4), 2) + Math.pow(((y1 - y4)),2));
        double BBheight = Math.sqrt((Math.pow(x1 - x2, 2)) + Math.pow((y1 - y2), 2));
        

        //Step 5
        Arc2D shape = arc(localx, localy, BBheight, BBwidth, start);

        //Step 6
        AffineTransform old = g.getTransform();
        AffineTransform at = new AffineTransform(old);         
        // The pivot is the arc's box corner, not the shape centre, so the unrotated box anchored
        // at that point is turned onto side 1-2.
        at.rotate(angle, localx, localy);

        //create a highlight around the oval in edit mode
        if (editMode && !saveMode) {
            g.setStroke(style.highlightStroke());
            g.setColor(highlightColor);
            g.setTransform(at);
            g.draw(shape);
            g.setTransform(old);
            g.setStroke(style.resizeCapStroke());
            // The int cast happens before the division, so this is integer division. Example: line
            // width 3 gives 1 + 5 = 6, drawing a 12 by 12 square centred on each grip point.
            int gripSize = (int) (style.getLineWidth()) / 2 + 5;
            g.drawRect((int) (x1 + x2) / 2 - gripSize, (int) (y1 + y2) / 2 - gripSize, gripSize * 2, gripSize * 2);
            g.drawRect((int) (x2 + x3) / 2 - gripSize, (int) (y2 + y3) / 2 - gripSize, gripSize * 2, gripSize * 2);
            g.drawRect((int) (x4 + x1) / 2 - gripSize, (int) (y4 + y1) / 2 - gripSize, gripSize * 2, gripSize * 2);
        }

        // 3 runs the gradient top to bottom and 2 left to right. Any other non-zero value fills
        // with fillColor1 alone.
        if (fillStyle != 0) {
            GradientPaint gradient = null;
            Rectangle rect = shape.getBounds();
            int x = (int) rect.getX(); //x position
            int y = (int) rect.getY(); //y position
            // These are the right and bottom edges, not sizes. They come from the unrotated arc,
            // and the fill is painted under the rotated transform, so the gradient turns with the
            // shape.
            int w = (int) (x + rect.getWidth());//right edge
            int h = (int) (y + rect.getHeight());//bottom edge

            if (fillStyle == 3) {
                gradient = new GradientPaint(x, y, fillColor1, x, h, fillColor2);
            } else if (fillStyle == 2) {
                gradient = new GradientPaint(x, y, fillColor1, w, y, fillColor2);
            } else {
                gradient = new GradientPaint(x, y, fillColor1, w, y, fillColor1);
            }

            //fill background with gradient
            g.setPaint(gradient);
            g.setTransform(at);
            g.fill(shape);

            g.setTransform(old);
        }

        // This first pass is a plain stroke of the same width in the overlay colour. Gaps in a
        // dashed style then show that colour instead of what lies underneath.
        g.setTransform(at);
        g.setColor(Theme.overlayColor);
        g.setStroke(new BasicStroke(style.getLineWidth()));
        g.draw(shape);

        //draw the shape
        g.setColor(color);
        g.setStroke(style);
        g.draw(shape);

        //Step 6        
        g.setTransform(old);

        //Step 8
        AffineTransform at1 = new AffineTransform(); //create the transform
        at1.rotate(angle, localx, localy); //create a rotation for the transform 
        // A rotated ellipse is symmetric about its centre, so the centre of its bounding rectangle
        // is the ellipse centre.
        Rectangle rect = (at1.createTransformedShape(new Ellipse2D.Double(localx, localy, BBheight, BBwidth))).getBounds(); //use the transfrom to create a rectangle reference to the transformed ellipse which will be used to find the center of the ellipse
        double ellipseCenterX = rect.getX() + rect.getWidth() / 2; //x position of the center after rotation (from method createTransformedShape)
        double ellipseCenterY = rect.getY() + rect.getHeight() / 2; //y position of the center after rotation (from method createTransformedShape)

        Point2D.Double ellipseCenter = new Point2D.Double(ellipseCenterX, ellipseCenterY); //use coordinates of the center to create a point object (used for length calculation)

        Point2D.Double pLabel1 = new Point2D.Double((x1 + x2) / 2, (y1 + y2) / 2); //get label for first reference point
        Point2D.Double pLabel2 = new Point2D.Double((x2 + x3) / 2, (y2 + y3) / 2); //get label for second reference point

        //Connect the length label and the center of the ellipse
        Line2D.Double line1 = new Line2D.Double((x1 + x2) / 2, (y1 + y2) / 2, ellipseCenterX, ellipseCenterY);//Point1, center of ellipse
        g.setColor(Theme.borderColor);
        g.setStroke(Theme.thinDashedStroke);
        g.draw(line1);

        // Calculating the label length after the translation
        String label1 = MeasurementPanel.formatFeet(pLabel1.distance(ellipseCenter));
        String label2 = MeasurementPanel.formatFeet(pLabel2.distance(ellipseCenter));
        g.setColor(Theme.borderColor);
        AffineTransform old1 = g.getTransform(); //original transform
        Shape clip2 = null;
        FontRenderContext frc = g.getFontRenderContext();
        TextLayout tl = null;
        AffineTransform atFont = new AffineTransform(old1);

        // When point 1 lies right of point 2, the text is turned an extra half turn.
        if (x1 <= x2) {
            double l1Theta = GeometryUtil.angleDegrees(pLabel1, ellipseCenter);//get theta angle for applying rotation on point1
            atFont.rotate(Math.toRadians(l1Theta), (x1 + x2) / 2, (y1 + y2) / 2);//a rotation for point1
            g.setTransform(atFont);//apply rotation on the label
        } else {
            double l1Theta = 180 + GeometryUtil.angleDegrees(pLabel1, ellipseCenter);//get theta angle for applying rotation on point1
            atFont.rotate(Math.toRadians(l1Theta), (x1 + x2) / 2, (y1 + y2) / 2);//a rotation for point1
            g.setTransform(atFont);//apply rotation on the label

        }

        Font fontAfterRotation = GeometryUtil.fontForSize(pLabel1.distance(ellipseCenter));
        g.setFont(fontAfterRotation);
        tl = new TextLayout(label1, fontAfterRotation, frc);

        Rectangle2D bounds1 = tl.getBounds();

        float labelHeight1 = (float) bounds1.getHeight();

        float labelWidth1 = (float) bounds1.getWidth();

        // The text is centred across the side's midpoint, with its baseline half the text height
        // above it in the rotated frame.
        g.drawString(label1, (int) (x1 + x2) / 2 - labelWidth1 / 2, (int) (y1 + y2) / 2 - labelHeight1 / 2);
        g.setTransform(old1);

        AffineTransform atFont2 = new AffineTransform(old1);
        // a rotation for point 2 depending on whether the y label should be positive or negative
        if (y2 < y3) {
            double l2Theta = GeometryUtil.angleDegrees(pLabel2, ellipseCenter);//get theta angle for applying rotation on point2
            atFont2.rotate(Math.toRadians(l2Theta), (x2 + x3) / 2, (y2 + y3) / 2);//the rotation for point2
            g.setTransform(atFont2);//apply rotation on the label
        } else {
            double l2Theta = 180 + GeometryUtil.angleDegrees(pLabel2, ellipseCenter);//get theta angle for applying rotation on point2
            atFont2.rotate(Math.toRadians(l2Theta), (x2 + x3) / 2, (y2 + y3) / 2);//the rotation for point2
            g.setTransform(atFont2);//apply rotation on the label
        }

        Font fontAfterRotation2 = GeometryUtil.fontForSize(pLabel2.distance(ellipseCenter));
        g.setFont(fontAfterRotation2);
        tl = new TextLayout(label2, fontAfterRotation2, frc);

        Rectangle2D bounds2 = tl.getBounds();

        float labelHeight2 = (float) bounds2.getHeight();

        float labelWidth2 = (float) bounds2.getWidth();

        g.drawString(label2, (int) (x2 + x3) / 2 - labelWidth2 / 2, (int) (y2 + y3) / 2 - labelHeight2 / 2);
        g.setTransform(old1);
        bounds2 = null;
        frc = null;//the font render context for measuring the label size
        tl = null;//layout object for the label
        old1 = null;//affine transform object contains the transform before the rotation applied on the point1
        atFont = null;//affine transform applied on point 1
        atFont2 = null;//affine transform applied on point 2
        line1 = null;//line between the point 1 and the center of the ellipse
    }

    /** The part of the oval framed by the four points: the half on the side of points 1 and 2. */
    protected Arc2D.Double arc(double x, double y, double w, double h, double start) {
        return new Arc2D.Double(x, y, w, h, start, 180, Arc2D.CHORD);
    }

    @Override
    public HalfOval createNew() {
        HalfOval halfOval = new HalfOval();
        halfOval.setColor(StylePanel.getColor());
        halfOval.setStyle(StylePanel.getStroke());
        halfOval.setFillColor1(StylePanel.getFillColor1());
        halfOval.setFillColor2(StylePanel.getFillColor2());
        halfOval.setFillStyle(StylePanel.getFillStyle());

        return halfOval;
    }

    @Override
    public HalfOval createCopy() {
        HalfOval halfOval = new HalfOval();
        // Colours and the stroke are shared by reference here, whereas setStyle builds a new
        // Stroke. Editing state, lastAngle and lastScaleFactor are not copied, so the copy's
        // rotate and scale baselines start at zero.
        halfOval.color = color;
        halfOval.fillColor1 = fillColor1;
        halfOval.fillColor2 = fillColor2;
        halfOval.fillStyle = fillStyle;
        halfOval.highlightColor = highlightColor;
        halfOval.style = style;
        halfOval.x1 = x1;
        halfOval.x2 = x2;
        halfOval.x3 = x3;
        halfOval.x4 = x4;
        halfOval.y1 = y1;
        halfOval.y2 = y2;
        halfOval.y3 = y3;
        halfOval.y4 = y4;
        return halfOval;
    }

    @Override
    public boolean detectHover(int x, int y) {
        Polygon p = new Polygon();
        p.addPoint((int) this.x1, (int) this.y1);
        p.addPoint((int) this.x2, (int) this.y2);
        p.addPoint((int) this.x3, (int) this.y3);
        p.addPoint((int) this.x4, (int) this.y4);
        Rectangle BB = p.getBounds();
        double centerX = BB.getX() + BB.getWidth() / 2;
        double centerY = BB.getY() + BB.getHeight() / 2;

        double angle = 0;
        double cx = 0;
        double cy = 0;

        angle = GeometryUtil.angleRadians(x1, y1, x2, y2);
        //calculate the center of the rotation
        cx = centerX; //rotate along the center of the shape
        cy = centerY; //rotate along the center of the shape

        double localx1, localy1, localx3, localy3;

        //calculate the end points of the drawing line after the rotation is performed. 
        //The rotation needs to be clockwise, so a negative value for the angle is passed.
        localx1 = cx + (this.x1 - cx) * Math.cos(-angle) - (this.y1 - cy) * Math.sin(-angle);
        localy1 = cy + (this.x1 - cx) * Math.sin(-angle) + (this.y1 - cy) * Math.cos(-angle);

        localx3 = cx + (x3 - cx) * Math.cos(-angle) - (y3 - cy) * Math.sin(-angle);
        localy3 = cy + (x3 - cx) * Math.sin(-angle) + (y3 - cy) * Math.cos(-angle);

        double width;
        double height;
        double localx, localy;
        double extent = 180;
        double start = 0;
        //check if point 1 and point 3 are positioned diagonally
        if ((localx1 <= localx3 && localy1 <= localy3) || (localx1 >= localx3 && localy1 >= localy3)) {
            //If the points are positioned diagonally, draw starting with point1:
            localx = x1;
            localy = y1;
            start = 0;
            extent = 180;
        } else {
            //If the points are NOT positioned diagonally, draw starting with point4:
            localx = x4;
            localy = y4;
            start = 180;
            extent = 180;
        }

        height = Math.sqrt(Math.pow((x1 - x4), 2) + Math.pow(((y1 - y4)),2));
        width = Math.sqrt((Math.pow(x1 - x2, 2)) + Math.pow((y1 - y2), 2));

        Arc2D.Double shape = arc(localx, localy, width, height, start);
        AffineTransform at1 = new AffineTransform(); //create the transform
        at1.rotate(angle, localx, localy); //create a rotation for the transform 

        // The hit area is the filled chord region of the arc, including the straight edge. It is
        // not the outline alone.
        return (at1.createTransformedShape(shape)).contains(x, y);
    }

    @Override
    public int detectEditHover(int x, int y) {

        Polygon p = new Polygon();
        p.addPoint((int) this.x1, (int) this.y1);
        p.addPoint((int) this.x2, (int) this.y2);
        p.addPoint((int) this.x3, (int) this.y3);
        p.addPoint((int) this.x4, (int) this.y4);
        Rectangle BB = p.getBounds();
        double centerX = BB.getX() + BB.getWidth() / 2;
        double centerY = BB.getY() + BB.getHeight() / 2;

        double angle = 0;
        double cx = 0;
        double cy = 0;

        //calculate the angle for the rotation, clockwise if the angle is positive (anti-clockwise if negative)
        angle = GeometryUtil.angleRadians(x1, y1, x2, y2);
        //calculate the center of the rotation
        cx = centerX; //rotate along the center of the shape
        cy = centerY; //rotate along the center of the shape

        //Step 3     
        double start = 0;
        double extent = 180;
        double localx1, localy1, localx3, localy3;

        //calculate the end points of the drawing line after the rotation is performed. 
        //The rotation needs to be clockwise, so a negative value for the angle is passed.
        localx1 = cx + (this.x1 - cx) * Math.cos(-angle) - (this.y1 - cy) * Math.sin(-angle);
        localy1 = cy + (this.x1 - cx) * Math.sin(-angle) + (this.y1 - cy) * Math.cos(-angle);

        localx3 = cx + (x3 - cx) * Math.cos(-angle) - (y3 - cy) * Math.sin(-angle);
        localy3 = cy + (x3 - cx) * Math.sin(-angle) + (y3 - cy) * Math.cos(-angle);

        double width;
        double height;
        double localx, localy;

        //check if point 1 and point 3 are positioned diagonally
        if ((localx1 <= localx3 && localy1 <= localy3) || (localx1 >= localx3 && localy1 >= localy3)) {
            //If the points are positioned diagonally, draw starting with point1:
            localx = x1;
            localy = y1;
            start = 0;
            extent = 180;
        } else {
            //If the points are NOT positioned diagonally, draw starting with point4:
            localx = x4;
            localy = y4;
            start = 180;
            extent = 180;
        }
        height = Math.sqrt(Math.pow((x1 - x4), 2) + Math.pow(((y1 - y4)),2));
        width = Math.sqrt((Math.pow(x1 - x2, 2)) + Math.pow((y1 - y2), 2));

        Arc2D.Double shape = arc(localx, localy, width, height, start);

        AffineTransform at1 = new AffineTransform(); //create the transform
        at1.rotate(angle, localx, localy); //create a rotation for the transform

        Shape rotated = (at1.createTransformedShape(shape));
        
        
        // operation and dragEnabled are set here for doEdit to read on the following drag calls.
        dragEnabled = true;
        //drag is enabled here and disabled at the end if nothing was hit.

        int dragOffset = (int) (style.getLineWidth()) / 2 + 5;
        Point2D.Double half_x_1 = new Point2D.Double((x1 + x2) / 2, (y1 + y2) / 2);
        Point2D.Double half_x_2 = new Point2D.Double((x2 + x3) / 2, (y2 + y3) / 2);
        Point2D.Double half_x_3 = new Point2D.Double((x4 + x1) / 2, (y4 + y1) / 2);
        Point2D m = new Point2D.Double(x, y);

        // Grips are tested before the body, so a grip lying inside the shape takes priority over a
        // whole-shape move.
        if (m.distance(half_x_1) <= (dragOffset)) {
            operation = 100;
            return 100; //1st side resize
        } else if (m.distance(half_x_2) <= (dragOffset)) {
            operation = 200;
            return 200; //2nd side resize
        } else if (m.distance(half_x_3) <= (dragOffset)) {
            operation = 400;
            return 400; //4th side resize
        } else if (rotated.contains(x, y)) {
            operation = 1;
            return 1; //Whole object modification
        } else {
            dragEnabled = false;
            operation = -1;
            return -1; //invalid edit hover, do nothing
        }
    }

    @Override
    public void doEdit(int x, int y) {
        // New positions are computed from the snapshot taken in setDragStartPoint, not from the
        // current values. Repeated calls during one drag therefore do not accumulate, but
        // setDragStartPoint must run first.
        if (dragEnabled) {
            double theta;
            if (operation == 1) { //move the whole shape
                x1 = x1Old + x - dragStartPointX;
                x2 = x2Old + x - dragStartPointX;

                x3 = x3Old + x - dragStartPointX;
                x4 = x4Old + x - dragStartPointX;

                y1 = y1Old + y - dragStartPointY;
                y2 = y2Old + y - dragStartPointY;

                y3 = y3Old + y - dragStartPointY;
                y4 = y4Old + y - dragStartPointY;
            } else if (operation == 100) { //move the first side and the opposite side in opposite directions
                // With a the side's angle, the offset applied below is (sin a, -cos a). That is at
                // right angles to a side whose direction is (cos a, sin a).
                theta = (Math.PI / 2) - GeometryUtil.angleRadians(x1, y1, x2, y2);

                // relativeCCW returns -1, 0 or 1, so the distance is signed by which side of the
                // segment the pointer is on. A pointer exactly on the segment gives no movement.
                double resizeMagnitude1 = Line2D.ptSegDist(x1Old, y1Old, x2Old, y2Old, x, y) * Line2D.relativeCCW(x1Old, y1Old, x2Old, y2Old, x, y); //getting the dist of the point from the side
                double resizeMagnitudeX1 = (resizeMagnitude1) * Math.cos(theta); //getting the x component of the distance
                double resizeMagnitudeY1 = (resizeMagnitude1) * Math.sin(theta); //getting the y component of the distance

                // Side 1-2 and side 3-4 move by the same amount in opposite directions, so the
                // size changes by twice the pointer distance around a fixed middle.
                x1 = x1Old + resizeMagnitudeX1;
                x2 = x2Old + resizeMagnitudeX1;
                y1 = y1Old - resizeMagnitudeY1;
                y2 = y2Old - resizeMagnitudeY1;
                x3 = x3Old - resizeMagnitudeX1;
                x4 = x4Old - resizeMagnitudeX1;
                y3 = y3Old + resizeMagnitudeY1;
                y4 = y4Old + resizeMagnitudeY1;
            } else if (operation == 200) { //move the second side
                theta = (Math.PI / 2) - GeometryUtil.angleRadians(x2, y2, x3, y3);

                double resizeMagnitude2 = Line2D.ptSegDist(x2Old, y2Old, x3Old, y3Old, x, y) * Line2D.relativeCCW(x2Old, y2Old, x3Old, y3Old, x, y); //getting the dist of the point from the side
                double resizeMagnitudeX2 = (resizeMagnitude2) * Math.cos(theta); //getting the x component of the distance
                double resizeMagnitudeY2 = (resizeMagnitude2) * Math.sin(theta); //getting the y component of the distance

                // Only side 2-3 moves; side 4-1 stays in place.
                x2 = x2Old + resizeMagnitudeX2;
                x3 = x3Old + resizeMagnitudeX2;
                y2 = y2Old - resizeMagnitudeY2;
                y3 = y3Old - resizeMagnitudeY2;
            } else if (operation == 400) { //move the fourth side
                theta = (Math.PI / 2) - GeometryUtil.angleRadians(x4, y4, x1, y1);

                double resizeMagnitude2 = Line2D.ptSegDist(x4Old, y4Old, x1Old, y1Old, x, y) * Line2D.relativeCCW(x4Old, y4Old, x1Old, y1Old, x, y); //getting the dist of the point from the side
                double resizeMagnitudeX2 = (resizeMagnitude2) * Math.cos(theta); //getting the x component of the distance
                double resizeMagnitudeY2 = (resizeMagnitude2) * Math.sin(theta); //getting the y component of the distance

                // Only side 4-1 moves; side 2-3 stays in place.
                x1 = x1Old + resizeMagnitudeX2;
                x4 = x4Old + resizeMagnitudeX2;
                y1 = y1Old - resizeMagnitudeY2;
                y4 = y4Old - resizeMagnitudeY2;
            }
        }
    }

    @Override
    public void setDragStartPoint(int x, int y) {
        dragStartPointX = x;
        dragStartPointY = y;
        // This snapshot is the baseline that doEdit adds the pointer offset to.
        x1Old = x1;
        y1Old = y1;

        x2Old = x2;
        y2Old = y2;

        x3Old = x3;
        y3Old = y3;

        x4Old = x4;
        y4Old = y4;
    }

    @Override
    public double getX1() {
        return x1;
    }

    @Override
    public void setX1(double x1) {
        this.x1 = x1;
    }

    @Override
    public double getY1() {
        return y1;
    }

    @Override
    public void setY1(double y1) {
        this.y1 = y1;
    }

    @Override
    public double getX2() {
        return x2;
    }

    @Override
    public void setX2(double x2) {
        this.x2 = x2;
    }

    @Override
    public double getY2() {
        return y2;
    }

    @Override
    public void setY2(double y2) {
        this.y2 = y2;
    }

    @Override
    public double getX3() {
        return x3;
    }

    @Override
    public void setX3(double x3) {
        this.x3 = x3;
    }

    @Override
    public double getY3() {
        return y3;
    }

    @Override
    public void setY3(double y3) {
        this.y3 = y3;
    }

    @Override
    public double getX4() {
        return x4;
    }

    @Override
    public void setX4(double x4) {
        this.x4 = x4;
    }

    @Override
    public double getY4() {
        return y4;
    }

    @Override
    public void setY4(double y4) {
        this.y4 = y4;
    }

    @Override
    public Stroke getStyle() {
        return this.style;
    }

    @Override
    public void setStyle(Stroke s) {
        // keep a separate copy of the stroke for this shape
        this.style = new Stroke(s.getLineWidth(), s.getEndCap(), s.getLineJoin(),
                s.getMiterLimit(), s.getDashArray(), s.getDashPhase());

    }

    @Override
    public Color getColor() {
        return this.color;
    }

    @Override
    public boolean getEditMode() {
        return false;
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void setSaveMode(boolean saveMode) {
        this.saveMode = saveMode;
    }

    @Override
    public Color getFillColor1() {
        return fillColor1;
    }

    @Override
    public Color getFillColor2() {
        return fillColor2;
    }

    @Override
    public int getFillStyle() {
        return fillStyle;
    }

    @Override
    public void setFillColor1(Color c1) {
        this.fillColor1 = c1;
    }

    @Override
    public void setFillColor2(Color c2) {
        this.fillColor2 = c2;
    }

    @Override
    public void setFillStyle(int fillStyle) {
        this.fillStyle = fillStyle;
    }

    @Override
    public void flip(int direction) {
        Polygon p = new Polygon();
        p.addPoint((int) x1, (int) y1);
        p.addPoint((int) x2, (int) y2);
        p.addPoint((int) x3, (int) y3);
        p.addPoint((int) x4, (int) y4);

        Rectangle r = p.getBounds();
        double x = r.getX() + r.getWidth() / 2;
        double y = r.getY() + r.getHeight() / 2;

        // 150 mirrors horizontally and 250 vertically about the bounding-box centre; other values
        // do nothing. x1 becomes 2x - x1. Example: centre 30 and x1 10 give 50.
        if (direction == 150) {
            x1 += (x - x1) * 2;
            x2 += (x - x2) * 2;
            x3 += (x - x3) * 2;
            x4 += (x - x4) * 2;
        } else if (direction == 250) {
            y1 += (y - y1) * 2;
            y2 += (y - y2) * 2;
            y3 += (y - y3) * 2;
            y4 += (y - y4) * 2;
        }
    }

    @Override
    public void rotate(double r) {
        // r is an absolute angle in degrees; only the difference from the last call is applied.
        // Example: rotate(30) then rotate(45) turns by 30 and then by 15.
        double angle = r - lastAngle;
        lastAngle = lastAngle + angle;
        Polygon p = new Polygon();
        p.addPoint((int) x1, (int) y1);
        p.addPoint((int) x2, (int) y2);
        p.addPoint((int) x3, (int) y3);
        p.addPoint((int) x4, (int) y4);
        Rectangle r1 = p.getBounds();
        double xOld;
        //the rotation happens around the center of the shape
        double cx = r1.getX() + r1.getWidth() / 2;
        double cy = r1.getY() + r1.getHeight() / 2;

        //general equations to be done on the marker points (rotating along the center of the shape)
        xOld = x1;
        x1 = cx + (x1 - cx) * Math.cos(Math.toRadians(angle)) - (y1 - cy) * Math.sin(Math.toRadians(angle));
        y1 = cy + (xOld - cx) * Math.sin(Math.toRadians(angle)) + (y1 - cy) * Math.cos(Math.toRadians(angle));

        xOld = x2;
        x2 = cx + (x2 - cx) * Math.cos(Math.toRadians(angle)) - (y2 - cy) * Math.sin(Math.toRadians(angle));
        y2 = cy + (xOld - cx) * Math.sin(Math.toRadians(angle)) + (y2 - cy) * Math.cos(Math.toRadians(angle));

        xOld = x3;
        x3 = cx + (x3 - cx) * Math.cos(Math.toRadians(angle)) - (y3 - cy) * Math.sin(Math.toRadians(angle));
        y3 = cy + (xOld - cx) * Math.sin(Math.toRadians(angle)) + (y3 - cy) * Math.cos(Math.toRadians(angle));

        xOld = x4;
        x4 = cx + (x4 - cx) * Math.cos(Math.toRadians(angle)) - (y4 - cy) * Math.sin(Math.toRadians(angle));
        y4 = cy + (xOld - cx) * Math.sin(Math.toRadians(angle)) + (y4 - cy) * Math.cos(Math.toRadians(angle));
    }

    //a function for scaling the shape
    @Override
    public void scale(double r) {
        // r is an absolute size, not a step: lastScaleFactor holds 1 minus the last r, and the
        // factor undoes that before applying the new one. Example: scale(0.2) gives factor 0.8, so
        // each point keeps 0.2 of its distance to the centre; a later scale(0.4) gives factor 1 -
        // 0.4/0.2 = -1, doubling that distance to 0.4 of the size before the first call.
        double factor = 1 - r / (1 - lastScaleFactor);
        lastScaleFactor = 1 - r;
        Polygon p = new Polygon();
        p.addPoint((int) x1, (int) y1);
        p.addPoint((int) x2, (int) y2);
        p.addPoint((int) x3, (int) y3);
        p.addPoint((int) x4, (int) y4);
        Rectangle r1 = p.getBounds();
        double cx = r1.getX() + r1.getWidth() / 2; //center of the shape
        double cy = r1.getY() + r1.getHeight() / 2; //center of the shape

        //scaling towards the center of the bounding box, the area changes along with the factor
        x1 = (x1 + (cx - x1) * (factor));
        x2 = (x2 + (cx - x2) * (factor));
        x3 = (x3 + (cx - x3) * (factor));
        x4 = (x4 + (cx - x4) * (factor));

        y1 = (y1 + (cy - y1) * (factor));
        y2 = (y2 + (cy - y2) * (factor));
        y3 = (y3 + (cy - y3) * (factor));
        y4 = (y4 + (cy - y4) * (factor));
    }

    @Override
    public ImageIcon getImage() {
        return null;
    }
    
    @Override
    public void setImage(ImageIcon image) {
    }

    @Override
    public Font getFont() {
        return null;
    }

    @Override
    public void setFont(Font font) {
    }

    
}
