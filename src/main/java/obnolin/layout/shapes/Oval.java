/*
 * Models an oval stored as the four corners of a possibly rotated box, and draws, hit-tests,
 * edits, flips, rotates and scales it. The draw, detectHover and detectEditHover methods each
 * rebuild the same shape: an unrotated ellipse whose width is edge p1-p2 and height is edge p1-p4,
 * anchored at p1 or p4, then rotated by the angle of edge p1-p2 about that anchor. detectEditHover
 * stores which edge handle or body part is under the mouse in shared fields, setDragStartPoint
 * snapshots the corners and mouse position, and doEdit then moves corners relative to that
 * snapshot. rotate and scale take absolute values and remember the last one, so each call applies
 * only the difference.
 */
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

// Oval.java -- draws and handles all operations for the Oval objects.

public class Oval implements Shapes {

    /**
     * Set by detectEditHover when the press lands on a handle or the body; doEdit does nothing
     * while it is false.
     */
    protected transient boolean dragEnabled;
    protected transient boolean editMode = false;
    protected transient boolean saveMode = false;

    /**
     * Mouse position captured by setDragStartPoint; doEdit measures move offsets from it.
     */
    protected transient int dragStartPointX;
    protected transient int dragStartPointY;

    /**
     * Last absolute angle in degrees passed to rotate, so the next call rotates only by the
     * difference.
     */
    protected transient double lastAngle;
    /**
     * Holds 1 minus the last factor passed to scale; scale divides by 1 minus this value to turn a
     * new absolute factor into a relative step.
     */
    protected transient double lastScaleFactor;
    /**
     * Corner positions snapshotted by setDragStartPoint; doEdit always computes new corners from
     * these, not from the current ones, so repeated drag events do not accumulate.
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
     * Edit code from detectEditHover: 1 moves the whole oval; 100, 200, 300 and 400 move the top,
     * right, bottom and left edge; -1 means nothing was hit.
     */
    protected transient int operation;

    /**
     * Color for highlighting when hovering/selecting.
     */
    protected transient Color highlightColor;

    public Color color;
    public Color fillColor1;
    public Color fillColor2;
    /**
     * 0 means no fill, 3 a vertical fillColor1-to-fillColor2 gradient, 2 a horizontal one, and any
     * other value a solid fillColor1.
     */
    public int fillStyle;

    /**
     * Corners in order p1, p2, p3, p4 around the box; setStart and setEnd place them so that edge
     * p1-p2 is the top, p2-p3 the right, p3-p4 the bottom and p4-p1 the left.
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
     * Outline stroke; it is null until setStyle runs, and draw and detectEditHover read its line
     * width.
     */
    public Stroke style;

    /**
     * Colors and style are left null here; createNew fills them from StylePanel.
     */
    public Oval() {
        y1 = 0;
        x1 = 0;
        y2 = 0;
        x2 = 0;
        y3 = 0;
        x3 = 0;
        y4 = 0;
        x4 = 0;
        lastAngle = 0;
        lastScaleFactor = 0;
    }

    @Override
    public Oval createNew() {
        // Takes the current color, stroke and fill settings from StylePanel; setColor also picks
        // the highlight color.
        Oval oval = new Oval();

        oval.setColor(StylePanel.getColor());
        oval.setStyle(StylePanel.getStroke());
        oval.setFillColor1(StylePanel.getFillColor1());
        oval.setFillColor2(StylePanel.getFillColor2());
        oval.setFillStyle(StylePanel.getFillStyle());

        return oval;
    }

    @Override
    public Oval createCopy() {
        // Copies colors, style and corners. The copy shares the same Stroke object, while the
        // transient edit, rotate and scale state starts from the constructor's values.
        Oval oval = new Oval();

        oval.color = color;
        oval.fillColor1 = fillColor1;
        oval.fillColor2 = fillColor2;
        oval.fillStyle = fillStyle;
        oval.highlightColor = highlightColor;
        oval.style = style;
        oval.x1 = x1;
        oval.x2 = x2;
        oval.x3 = x3;
        oval.x4 = x4;
        oval.y1 = y1;
        oval.y2 = y2;
        oval.y3 = y3;
        oval.y4 = y4;

        return oval;
    }

    @Override
    public void setStart(int x, int y) {
        // The start point becomes p1 and gives its x to p4 and its y to p2; setEnd supplies the
        // rest. Example: start (10,20) then end (50,80) gives p1 (10,20), p2 (50,20), p3 (50,80),
        // p4 (10,80).
        x1 = x;
        y1 = y;
        x4 = x;
        y2 = y;
    }

    @Override
    public void setEnd(int x, int y) {
        // The end point becomes p3, the corner opposite p1, and p2 and p4 each take one coordinate
        // from it.
        x3 = x;
        y3 = y;
        x2 = x;
        y4 = y;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;

        // color must be non-null. A color with a blue component above 120 gets the secondary
        // accent for highlighting and any other color gets the primary accent; for example, blue
        // 200 gives Theme.secondaryAccentColor.
        if (color.getBlue() > 120) {
            highlightColor = Theme.secondaryAccentColor;
        } else {
            highlightColor = Theme.accentColor;
        }
    }

    @Override
    public void draw(Graphics2D gfx, ImageObserver imgObs) {
        // The center of the integer bounding box of the four corners is the pivot used to undo the
        // rotation below.
        Polygon polygon = new Polygon();
        polygon.addPoint((int) x1, (int) y1);
        polygon.addPoint((int) x2, (int) y2);
        polygon.addPoint((int) x3, (int) y3);
        polygon.addPoint((int) x4, (int) y4);
        Rectangle boundsRect = polygon.getBounds();
        double centerX = boundsRect.getX() + (boundsRect.getWidth() / 2);
        double centerY = boundsRect.getY() + (boundsRect.getHeight() / 2);

        // Calculate rotated corner positions.
        double rotX1 = 0;
        double rotY1 = 0;
        double rotX3 = 0;
        double rotY3 = 0;
        double negAngle = 0;

        // Angle of the top edge; rotating p1 and p3 by its negative about the center lays the box
        // flat so their relative position can be checked.
        negAngle = GeometryUtil.angleRadians(x1, y1, x2, y2);

        rotX1 = centerX + (x1 - centerX) * Math.cos(-negAngle) - (y1 - centerY) * Math.sin(-negAngle);

        rotY1 = centerY + (x1 - centerX) * Math.sin(-negAngle) + (y1 - centerY) * Math.cos(-negAngle);

        rotX3 = centerX + (x3 - centerX) * Math.cos(-negAngle) - (y3 - centerY) * Math.sin(-negAngle);

        rotY3 = centerY + (x3 - centerX) * Math.sin(-negAngle) + (y3 - centerY) * Math.cos(-negAngle);

        // If the flattened p1 lies above-left or below-right of p3, the ellipse is anchored at p1,
        // otherwise at p4. For an unrotated box where the angle comes out 0, p1 (10,20) and p3
        // (50,80) pass the first test, so p1 is the anchor.
        double ovalAnchorX = 0;
        double ovalAnchorY = 0;

        // Set top-left corner of oval.
        if ((rotX1 <= rotX3) && (rotY1 <= rotY3) || (rotX1 >= rotX3) && (rotY1 >= rotY3)) {
            ovalAnchorX = x1;
            ovalAnchorY = y1;
        } else {
            ovalAnchorX = x4;
            ovalAnchorY = y4;
        }

        // Height is the length of edge p1-p4 and width the length of edge p1-p2; the example
        // corners give 60 and 40.
        double ovalHeight = Math.sqrt(Math.pow((x1 - x4), 2) + Math.pow((y1 - y4), 2));
        double ovalWidth = Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));

        // The ellipse is built unrotated at the anchor; each drawing step below applies the
        // rotation about the anchor instead of moving the points.
        Ellipse2D.Double oval = new Ellipse2D.Double(ovalAnchorX, ovalAnchorY, ovalWidth, ovalHeight);

        // Save the old transform, and clone it to create the "rotate it" transform.
        AffineTransform old = gfx.getTransform();
        // Copies the current transform and adds the rotation, so the oval turns within whatever
        // view transform is in effect; old is restored after each rotated draw.
        AffineTransform rotate = new AffineTransform(old);
        rotate.rotate(negAngle, ovalAnchorX, ovalAnchorY);

        // In edit mode, unless saveMode is set, the highlighted outline and four square handles
        // are drawn.
        if (editMode && !saveMode) {
            gfx.setStroke(style.highlightStroke());
            gfx.setColor(highlightColor);
            gfx.setTransform(rotate);
            gfx.draw(oval);
            gfx.setTransform(old);
            gfx.setStroke(style.resizeCapStroke());
            // Half-size of each handle is the integer half of the line width plus 5; width 5 gives
            // 2 + 5 = 7, a 14-pixel square centered on an edge midpoint. detectEditHover uses the
            // same value as its hit radius.
            int i = (int) style.getLineWidth() / 2 + 5;
            gfx.drawRect((int) (x1 + x2) / 2 - i, (int) (y1 + y2) / 2 - i, 2 * i, 2 * i);
            gfx.drawRect((int) (x2 + x3) / 2 - i, (int) (y2 + y3) / 2 - i, 2 * i, 2 * i);
            gfx.drawRect((int) (x3 + x4) / 2 - i, (int) (y3 + y4) / 2 - i, 2 * i, 2 * i);
            gfx.drawRect((int) (x4 + x1) / 2 - i, (int) (y4 + y1) / 2 - i, 2 * i, 2 * i);
        }

        // Fill the Oval
        GradientPaint oldGradientPaint = null;
        // The gradient endpoints come from the unrotated ellipse's bounds and the fill is drawn
        // under the rotated transform, so the gradient turns with the oval.
        if (fillStyle != 0) {
            Rectangle fillRect = oval.getBounds();
            int rectX = (int) fillRect.getX();
            int rectY = (int) fillRect.getY();
            int rectX2 = (int) (rectX + fillRect.getWidth());
            int rectY2 = (int) (rectY + fillRect.getHeight());
            GradientPaint gradientPaint;
            if (fillStyle == 3) {
                gradientPaint = new GradientPaint(rectX, rectY, fillColor1, rectX, rectY2, fillColor2);
            } else if (fillStyle == 2) {
                gradientPaint = new GradientPaint(rectX, rectY, fillColor1, rectX2, rectY, fillColor2);
            } else {
                // A gradient with fillColor1 at both ends paints a solid fill.
                gradientPaint = new GradientPaint(rectX, rectY, fillColor1, rectX2, rectY, fillColor1);
            }
            gfx.setPaint(gradientPaint);
            gfx.setTransform(rotate);
            gfx.fill(oval);
            gfx.setTransform(old);
        }

        gfx.setTransform(rotate);

        // The outline is drawn twice: first a solid stroke of the same width in the overlay color,
        // then the configured stroke on top, so the gaps in a dashed style show the overlay color.
        gfx.setColor(Theme.overlayColor);
        gfx.setStroke(new BasicStroke(style.getLineWidth()));
        gfx.draw(oval);

        gfx.setColor(color);
        gfx.setStroke(style);
        gfx.draw(oval);

        // Restore graphic's old transform.
        gfx.setTransform(old);

        // Dimensions
        AffineTransform rotateTransform = new AffineTransform();
        // Rotates the ellipse into place without the view transform, then takes the center from
        // the rotated shape's integer bounds.
        rotateTransform.rotate(negAngle, ovalAnchorX, ovalAnchorY);
        Shape ovalPlusRotation = rotateTransform.createTransformedShape(oval);
        Rectangle cRect = ovalPlusRotation.getBounds();
        double cent1X = cRect.getX() + (cRect.getWidth() / 2);
        double cent1Y = cRect.getY() + (cRect.getHeight() / 2);
        Point2D center = new Point2D.Double(cent1X, cent1Y);
        // Labels measure from the top and right edge midpoints to the center; for a rectangular
        // box that is half the height and half the width, so the example box gives 30 and 20.
        Point2D topMidPoint = new Point2D.Double((x1 + x2) / 2, (y1 + y2) / 2);
        Point2D rightMidPoint = new Point2D.Double((x2 + x3) / 2, (y2 + y3) / 2);
        Line2D.Double topDimLine = new Line2D.Double((x1 + x2) / 2, (y1 + y2) / 2, cent1X, cent1Y);
        Line2D.Double rightDimLine = new Line2D.Double((x2 + x3) / 2, (y2 + y3) / 2, cent1X, cent1Y);

        // Draw the dashed lines
        gfx.setColor(Theme.borderColor);
        gfx.setStroke(Theme.thinDashedStroke);
        gfx.draw(topDimLine);
        gfx.draw(rightDimLine);

        // Draw the text
        String topDimString = MeasurementPanel.formatFeet(topMidPoint.distance(center));
        String rightDimString = MeasurementPanel.formatFeet(rightMidPoint.distance(center));
        gfx.setColor(Theme.borderColor);

        // Set up the text and rotation
        AffineTransform or2 = gfx.getTransform();
        AffineTransform tx = null;

        FontRenderContext frc = gfx.getFontRenderContext();
        TextLayout tl = null;

            AffineTransform tx2 = new AffineTransform(or2);

            // The top label is rotated about the top midpoint by the midpoint-to-center angle,
            // plus 180 degrees when p1 lies right of p2.
            if (x1 <= x2) {
                tx2.rotate(Math.toRadians(GeometryUtil.angleDegrees(topMidPoint, center)), (x1 + x2) / 2, (y1 + y2) / 2);
            } else {
                tx2.rotate(Math.toRadians(180 + GeometryUtil.angleDegrees(topMidPoint, center)), (x1 + x2) / 2, (y1 + y2) / 2);
            }
            gfx.setTransform(tx2);
            // Font size follows the measured distance through GeometryUtil.fontForSize.
            Font f = GeometryUtil.fontForSize(topMidPoint.distance(center));
            gfx.setFont(f);
            tl = new TextLayout(topDimString, f, frc);
            float h = (float) tl.getBounds().getHeight();
            float w = (float) tl.getBounds().getWidth();
            // Centers the text horizontally on the midpoint and raises it by half the text height;
            // the (int) cast applies to the coordinate sum before the halving.
            gfx.drawString(topDimString, (int) (x1 + x2) / 2 - w / 2, (int) (y1 + y2) / 2 - h / 2);
            gfx.setTransform(or2);
            tx = null;
            tl = null;

            AffineTransform tx1 = new AffineTransform(or2);

            // The right label adds 180 degrees to the midpoint-to-center angle when p2 is above
            // p3; otherwise it uses the center-to-midpoint angle.
            if (y2 < y3) {
                tx1.rotate(Math.toRadians(180 + GeometryUtil.angleDegrees(rightMidPoint, center)), (x2 + x3) / 2, (y2 + y3) / 2);
            } else {
                tx1.rotate(Math.toRadians((GeometryUtil.angleDegrees(center, rightMidPoint))), (x2 + x3) / 2, (y2 + y3) / 2);
            }
            gfx.setTransform(tx1);
            f = GeometryUtil.fontForSize(rightMidPoint.distance(center));
            gfx.setFont(f);
            tl = new TextLayout(rightDimString, f, frc);
            h = (float) tl.getBounds().getHeight();
            w = (float) tl.getBounds().getWidth();
            gfx.drawString(rightDimString, (int) (x2 + x3) / 2 - w / 2, (int) (y2 + y3) / 2 - h / 2);
            gfx.setTransform(or2);
            or2 = null;
            tx1 = null;
            tx2 = null;
            f = null;
        }

    @Override
    public boolean detectHover(int mouseX, int mouseY) {
        // Rebuilds the rotated ellipse exactly as draw does and tests the point against its
        // interior, with no allowance for stroke width. Any change to the shape in draw must be
        // repeated here and in detectEditHover.
        Polygon polygon = new Polygon();
        polygon.addPoint((int) x1, (int) y1);
        polygon.addPoint((int) x2, (int) y2);
        polygon.addPoint((int) x3, (int) y3);
        polygon.addPoint((int) x4, (int) y4);
        Rectangle boundsRect = polygon.getBounds();
        double cent1X = boundsRect.getX() + (boundsRect.getWidth() / 2);
        double cent1Y = boundsRect.getY() + (boundsRect.getHeight() / 2);

        // Calculate rotated corner positions.
        double rotX1 = 0;
        double rotY1 = 0;
        double rotX3 = 0;
        double rotY3 = 0;
        double negAngle = 0;

        negAngle = GeometryUtil.angleRadians(x1, y1, x2, y2);

        rotX1 = cent1X + (x1 - cent1X) * Math.cos(-negAngle) - (y1 - cent1Y) * Math.sin(-negAngle);

        rotY1 = cent1Y + (x1 - cent1X) * Math.sin(-negAngle) + (y1 - cent1Y) * Math.cos(-negAngle);

        rotX3 = cent1X + (x3 - cent1X) * Math.cos(-negAngle) - (y3 - cent1Y) * Math.sin(-negAngle);

        rotY3 = cent1Y + (x3 - cent1X) * Math.sin(-negAngle) + (y3 - cent1Y) * Math.cos(-negAngle);

        double ovalAnchorX = 0;
        double ovalAnchorY = 0;

        // Set top-left corner of oval.
        if ((rotX1 <= rotX3) && (rotY1 <= rotY3) || (rotX1 >= rotX3) && (rotY1 >= rotY3)) {
            ovalAnchorX = x1;
            ovalAnchorY = y1;
        } else {
            ovalAnchorX = x4;
            ovalAnchorY = y4;
        }

        double ovalHeight = Math.sqrt(Math.pow((x1 - x4), 2) + Math.pow((y1 - y4), 2));
        double ovalWidth = Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
        Ellipse2D.Double oval = new Ellipse2D.Double(ovalAnchorX, ovalAnchorY, ovalWidth, ovalHeight);

        // Use AffineTransform to rotate the shape and then test mouse hover.
        AffineTransform rotateTransform = new AffineTransform();
        rotateTransform.rotate(negAngle, ovalAnchorX, ovalAnchorY);
        Shape ovalPlusRotation = rotateTransform.createTransformedShape(oval);

        return ovalPlusRotation.contains(mouseX, mouseY);
    }

    @Override
    public int detectEditHover(int mouseX, int mouseY) {
        // Same ellipse construction as draw; it is used for the body test at the end.
        Polygon polygon = new Polygon();
        polygon.addPoint((int) x1, (int) y1);
        polygon.addPoint((int) x2, (int) y2);
        polygon.addPoint((int) x3, (int) y3);
        polygon.addPoint((int) x4, (int) y4);
        Rectangle boundsRect = polygon.getBounds();
        double cent1X = boundsRect.getX() + (boundsRect.getWidth() / 2);
        double cent1Y = boundsRect.getY() + (boundsRect.getHeight() / 2);

        // Calculate rotated corner positions.
        double rotX1 = 0;
        double rotY1 = 0;
        double rotX3 = 0;
        double rotY3 = 0;
        double negAngle = 0;

        negAngle = GeometryUtil.angleRadians(x1, y1, x2, y2);

        rotX1 = cent1X + (x1 - cent1X) * Math.cos(-negAngle) - (y1 - cent1Y) * Math.sin(-negAngle);

        rotY1 = cent1Y + (x1 - cent1X) * Math.sin(-negAngle) + (y1 - cent1Y) * Math.cos(-negAngle);

        rotX3 = cent1X + (x3 - cent1X) * Math.cos(-negAngle) - (y3 - cent1Y) * Math.sin(-negAngle);

        rotY3 = cent1Y + (x3 - cent1X) * Math.sin(-negAngle) + (y3 - cent1Y) * Math.cos(-negAngle);

        double ovalAnchorX = 0;
        double ovalAnchorY = 0;

        // Set top-left corner of oval.
        if ((rotX1 <= rotX3) && (rotY1 <= rotY3) || (rotX1 >= rotX3) && (rotY1 >= rotY3)) {
            ovalAnchorX = x1;
            ovalAnchorY = y1;
        } else {
            ovalAnchorX = x4;
            ovalAnchorY = y4;
        }

        double ovalHeight = Math.sqrt(Math.pow((x1 - x4), 2) + Math.pow((y1 - y4), 2));
        double ovalWidth = Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
        Ellipse2D.Double oval = new Ellipse2D.Double(ovalAnchorX, ovalAnchorY, ovalWidth, ovalHeight);

        // Use AffineTransform to rotate the shape and then test mouse hover.
        AffineTransform rotateTransform = new AffineTransform();
        rotateTransform.rotate(negAngle, ovalAnchorX, ovalAnchorY);
        Shape ovalPlusRotation = rotateTransform.createTransformedShape(oval);

        // dragEnabled starts true and is cleared only when nothing is hit.
        dragEnabled = true;
        int i = (int) style.getLineWidth() / 2 + 5;
        Point2D.Double midTop = new Point2D.Double((x1 + x2) / 2, (y1 + y2) / 2);
        Point2D.Double midRight = new Point2D.Double((x2 + x3) / 2, (y2 + y3) / 2);
        Point2D.Double midBottom = new Point2D.Double((x3 + x4) / 2, (y3 + y4) / 2);
        Point2D.Double midLeft = new Point2D.Double((x4 + x1) / 2, (y4 + y1) / 2);
        Point2D p = new Point2D.Double(mouseX, mouseY);

        // Handles are tested in the order top, right, bottom, left, and then the body, so a point
        // near a handle counts as that handle even inside the oval. Each hit area is a circle of
        // radius i around a midpoint, slightly smaller than the drawn square.
        if (p.distance(midTop) <= i) {
            operation = 100;
        } else if (p.distance(midRight) <= i) {
            operation = 200;
        } else if (p.distance(midBottom) <= i) {
            operation = 300;
        } else if (p.distance(midLeft) <= i) {
            operation = 400;
        } else if (ovalPlusRotation.contains(mouseX, mouseY)) {
            operation = 1;
        } else {
            dragEnabled = false;
            operation = -1;
        }

        // Returns the code and also leaves it in operation for doEdit.
        return operation;
    }

    @Override
    public void doEdit(int mouseX, int mouseY) {
        // Relies on detectEditHover having set operation and dragEnabled, and on setDragStartPoint
        // having taken the snapshot. Any other operation value changes nothing.
        if (dragEnabled) {
            // For a move, each corner becomes its snapshot plus the mouse offset since the drag
            // start; start (100,100) with the mouse at (110,95) shifts every corner by +10, -5.
            if (operation == 1) {
                // Move the entire shape.
                x1 = x1Old + mouseX - dragStartPointX;
                x2 = x2Old + mouseX - dragStartPointX;
                x3 = x3Old + mouseX - dragStartPointX;
                x4 = x4Old + mouseX - dragStartPointX;
                y1 = y1Old + mouseY - dragStartPointY;
                y2 = y2Old + mouseY - dragStartPointY;
                y3 = y3Old + mouseY - dragStartPointY;
                y4 = y4Old + mouseY - dragStartPointY;
            } else if (operation == 100) {
                // Modify the top of the oval
                double lineAngle = GeometryUtil.angleRadians(x1, y1, x2, y2);
                // Subtracting the edge angle a from π/2 makes xMovement and yMovement distance
                // times sin a and cos a. Because y is subtracted below, the edge moves along (sin
                // a, -cos a), which is perpendicular to an edge running in direction (cos a, sin
                // a).
                lineAngle = ((Math.PI / 2) - lineAngle);
                // relativeCCW gives -1, 0 or 1 for the side of the snapshot edge the mouse is on,
                // and ptSegDist gives the distance to that segment (to its nearer end when past
                // the ends). Their product is a signed offset.
                double sign = Line2D.relativeCCW(x1Old, y1Old, x2Old, y2Old, mouseX, mouseY);
                double distance = Line2D.ptSegDist(x1Old, y1Old, x2Old, y2Old, mouseX, mouseY);
                distance = sign * distance;
                double xMovement = distance * Math.cos(lineAngle);
                double yMovement = distance * Math.sin(lineAngle);
                // Only this edge's two corners move, both by the same amount, so the edge stays
                // parallel and the opposite edge stays fixed.
                x1 = x1Old + xMovement;
                x2 = x2Old + xMovement;
                y1 = y1Old - yMovement;
                y2 = y2Old - yMovement;
            } else if (operation == 200) {
                // Modify the right of the oval
                double lineAngle = GeometryUtil.angleRadians(x2, y2, x3, y3);
                // Same steps for the right edge, p2 and p3.
                lineAngle = ((Math.PI / 2) - lineAngle);
                double sign = Line2D.relativeCCW(x2Old, y2Old, x3Old, y3Old, mouseX, mouseY);
                double distance = Line2D.ptSegDist(x2Old, y2Old, x3Old, y3Old, mouseX, mouseY);
                distance = sign * distance;
                double xMovement = distance * Math.cos(lineAngle);
                double yMovement = distance * Math.sin(lineAngle);
                x2 = x2Old + xMovement;
                x3 = x3Old + xMovement;
                y2 = y2Old - yMovement;
                y3 = y3Old - yMovement;
            } else if (operation == 300) {
                // Modify the bottom of the oval
                double lineAngle = GeometryUtil.angleRadians(x3, y3, x4, y4);
                lineAngle = ((Math.PI / 2) - lineAngle);
                double sign = Line2D.relativeCCW(x3Old, y3Old, x4Old, y4Old, mouseX, mouseY);
                double distance = Line2D.ptSegDist(x3Old, y3Old, x4Old, y4Old, mouseX, mouseY);
                distance = sign * distance;
                double xMovement = distance * Math.cos(lineAngle);
                double yMovement = distance * Math.sin(lineAngle);
                x3 = x3Old + xMovement;
                x4 = x4Old + xMovement;
                y3 = y3Old - yMovement;
                y4 = y4Old - yMovement;
            } else if (operation == 400) {
                // Modify the left of the oval
                double lineAngle = GeometryUtil.angleRadians(x4, y4, x1, y1);
                // The left edge runs from p4 to p1, matching the corner order around the box.
                lineAngle = ((Math.PI / 2) - lineAngle);
                double sign = Line2D.relativeCCW(x4Old, y4Old, x1Old, y1Old, mouseX, mouseY);
                double distance = Line2D.ptSegDist(x4Old, y4Old, x1Old, y1Old, mouseX, mouseY);
                distance = sign * distance;
                double xMovement = distance * Math.cos(lineAngle);
                double yMovement = distance * Math.sin(lineAngle);
                x1 = x1Old + xMovement;
                x4 = x4Old + xMovement;
                y1 = y1Old - yMovement;
                y4 = y4Old - yMovement;
            }
        }
    }

    @Override
    public void setDragStartPoint(int mouseX, int mouseY) {
        // Called at the start of a drag to record the mouse position and the corners that doEdit
        // offsets from.
        dragStartPointX = mouseX;
        dragStartPointY = mouseY;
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
        return style;
    }

    @Override
    public void setStyle(Stroke stroke) {
        // Builds a new Stroke from the given stroke's parameters, so the oval does not hold the
        // caller's object; stroke must be non-null.
        style = new Stroke(stroke.getLineWidth(), stroke.getEndCap(), stroke.getLineJoin(), stroke.getMiterLimit(), stroke.getDashArray(), stroke.getDashPhase());
    }

    @Override
    public Color getColor() {
        return color;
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
    public void setFillColor1(Color fillColor1) {
        this.fillColor1 = fillColor1;
    }

    @Override
    public void setFillColor2(Color fillColor2) {
        this.fillColor2 = fillColor2;
    }

    @Override
    public void setFillStyle(int fillStyle) {
        this.fillStyle = fillStyle;
    }

    @Override
    public void flip(int orientation) {
        // Find the bounding box
        Polygon polygon = new Polygon();
        polygon.addPoint((int) x1, (int) y1);
        polygon.addPoint((int) x2, (int) y2);
        polygon.addPoint((int) x3, (int) y3);
        polygon.addPoint((int) x4, (int) y4);
        Rectangle boundsRect = polygon.getBounds();
        // Mirrors about the center of the integer bounding box: x becomes 2*center - x, so a
        // center of 30 maps 10 to 50.
        double cent1X = boundsRect.getX() + (boundsRect.getWidth() / 2);
        double cent1Y = boundsRect.getY() + (boundsRect.getHeight() / 2);

        // 150 flips horizontally and 250 vertically; any other value leaves the oval unchanged.
        if (orientation == 150) {
            x1 += (cent1X - x1) * 2;
            x2 += (cent1X - x2) * 2;
            x3 += (cent1X - x3) * 2;
            x4 += (cent1X - x4) * 2;
            // Mirroring reverses the order in which the corners go round the box; swap reverses it
            // again, so p1 to p4 keep their original winding.
            swap();
        } else if (orientation == 250) {
            y1 += (cent1Y - y1) * 2;
            y2 += (cent1Y - y2) * 2;
            y3 += (cent1Y - y3) * 2;
            y4 += (cent1Y - y4) * 2;
            swap();
        }
    }

    /**
     * Exchanges p1 with p4 and p2 with p3.
     */
    private void swap() {
        double temp = 0;
        temp = x1;
        x1 = x4;
        x4 = temp;
        temp = y1;
        y1 = y4;
        y4 = temp;
        temp = x2;
        x2 = x3;
        x3 = temp;
        temp = y2;
        y2 = y3;
        y3 = temp;
        temp = 0;
    }

    @Override
    public void rotate(double angle) {
        // angle is an absolute angle in degrees, and only the change since the last call is
        // applied; a last angle of 30 and an angle of 45 rotate by 15 degrees.
        double rotateTo = angle - lastAngle;
        lastAngle = lastAngle + rotateTo;
        // Find the bounding box
        Polygon polygon = new Polygon();
        polygon.addPoint((int) x1, (int) y1);
        polygon.addPoint((int) x2, (int) y2);
        polygon.addPoint((int) x3, (int) y3);
        polygon.addPoint((int) x4, (int) y4);
        Rectangle boundsRect = polygon.getBounds();
        double cent1X = boundsRect.getX() + (boundsRect.getWidth() / 2);
        double cent1Y = boundsRect.getY() + (boundsRect.getHeight() / 2);

        // Each corner is rotated about the bounding-box center; tempX keeps the old x because the
        // y formula needs it after x is overwritten.
        double tempX = x1;
        x1 = cent1X + (x1 - cent1X) * Math.cos(Math.toRadians(rotateTo)) - (y1 - cent1Y) * Math.sin(Math.toRadians(rotateTo));
        y1 = cent1Y + (tempX - cent1X) * Math.sin(Math.toRadians(rotateTo)) + (y1 - cent1Y) * Math.cos(Math.toRadians(rotateTo));
        tempX = x2;
        x2 = cent1X + (x2 - cent1X) * Math.cos(Math.toRadians(rotateTo)) - (y2 - cent1Y) * Math.sin(Math.toRadians(rotateTo));
        y2 = cent1Y + (tempX - cent1X) * Math.sin(Math.toRadians(rotateTo)) + (y2 - cent1Y) * Math.cos(Math.toRadians(rotateTo));
        tempX = x3;
        x3 = cent1X + (x3 - cent1X) * Math.cos(Math.toRadians(rotateTo)) - (y3 - cent1Y) * Math.sin(Math.toRadians(rotateTo));
        y3 = cent1Y + (tempX - cent1X) * Math.sin(Math.toRadians(rotateTo)) + (y3 - cent1Y) * Math.cos(Math.toRadians(rotateTo));
        tempX = x4;
        x4 = cent1X + (x4 - cent1X) * Math.cos(Math.toRadians(rotateTo)) - (y4 - cent1Y) * Math.sin(Math.toRadians(rotateTo));
        y4 = cent1Y + (tempX - cent1X) * Math.sin(Math.toRadians(rotateTo)) + (y4 - cent1Y) * Math.cos(Math.toRadians(rotateTo));
        tempX = 0;
    }

    @Override
    public void scale(double sf) {
        double scaleTo;
        // sf is an absolute factor. A first call with lastScaleFactor 0 and sf 0.5 gives scaleTo
        // 0.5, moving each corner halfway to the center. A following sf of 0.25 gives 1 - 0.25/0.5
        // = 0.5 again, bringing the corners to a quarter of their original distance.
        scaleTo = 1 - sf / (1 - lastScaleFactor);
        lastScaleFactor = 1 - sf;
        // Scale
        // Find the bounding box
        Polygon polygon = new Polygon();
        polygon.addPoint((int) x1, (int) y1);
        polygon.addPoint((int) x2, (int) y2);
        polygon.addPoint((int) x3, (int) y3);
        polygon.addPoint((int) x4, (int) y4);
        Rectangle boundsRect = polygon.getBounds();
        double cent1X = boundsRect.getX() + (boundsRect.getWidth() / 2);
        double cent1Y = boundsRect.getY() + (boundsRect.getHeight() / 2);

        // Each coordinate moves toward the bounding-box center by the fraction scaleTo.
        x1 = x1 + (cent1X - x1) * scaleTo;
        x2 = x2 + (cent1X - x2) * scaleTo;
        x3 = x3 + (cent1X - x3) * scaleTo;
        x4 = x4 + (cent1X - x4) * scaleTo;
        y1 = y1 + (cent1Y - y1) * scaleTo;
        y2 = y2 + (cent1Y - y2) * scaleTo;
        y3 = y3 + (cent1Y - y3) * scaleTo;
        y4 = y4 + (cent1Y - y4) * scaleTo;
    }

    @Override
    public ImageIcon getImage() {
        // Ovals carry no image or font: these getters return null and the setters ignore their
        // argument.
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
