/*
 * Draws a straight line from point 1 (x1, y1) to point 3 (x3, y3) and writes its length above the
 * middle; corners 2 and 4 are only reported, as (x3, y1) and (x1, y3). In edit mode drawLine adds
 * a highlight band and square handles at both ends, and the same handle size decides in
 * detectEditHover whether a press grabs an end or the whole line. A drag needs setDragStartPoint
 * first, to snapshot the ends, and then doEdit on each move. scale and rotate take totals and
 * remember the last one, so each call applies only the change since the previous call. styled and
 * copyTo let subclasses build new or copied shapes of their own type.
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
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

/**
 * A straight line from point 1 to point 3 with its length marked at its middle.
 * The superclass of the arrows. Corners 2 and 4 are those of the line's box.
 */
public class Line implements Shapes {

    /**
     * Editing and display state: copyTo carries over only highlightColor, so a copy starts with no
     * drag, angle or scale history.
     */
    protected transient boolean dragEnabled;
    protected transient boolean editMode = false;
    protected transient boolean saveMode = false;
    protected transient int dragStartPointX, dragStartPointY;
    protected transient double x1Old, y1Old, x3Old, y3Old;
    protected transient double lastAngle, lastScaleFactor;
    protected transient int operation;
    protected transient Color highlightColor;

    /**
     * The saved appearance and end points; copyTo assigns them directly, without going through the
     * setters.
     */
    public Color color, fillColor1, fillColor2;
    public int fillStyle;
    public double x1, y1, x3, y3;
    public Stroke style;

    @Override
    public void draw(Graphics2D g, ImageObserver view) {
        drawLine(g);
        drawLength(g, x1, y1, x3, y3);
    }

    /** Draws the line, with its highlight and end point marks in edit mode. */
    protected void drawLine(Graphics2D g) {
        Line2D.Double line = new Line2D.Double(x1, y1, x3, y3);
        // Highlight and handles are drawn only in edit mode with save mode off, so
        // setSaveMode(true) hides them even while editing.
        if (editMode && !saveMode) {
            g.setStroke(style.highlightStroke());
            g.setColor(highlightColor);
            g.draw(line);
            g.setStroke(style.resizeCapStroke());
            // The cast applies before the division, so a 3.0-wide line gives 3 / 2 + 5 = 6 and a
            // 12-pixel square; detectEditHover uses the same size, so the drawn handles match the
            // grab areas.
            int nub = (int) style.getLineWidth() / 2 + 5;
            g.drawRect((int) x1 - nub, (int) y1 - nub, 2 * nub, 2 * nub);
            g.drawRect((int) x3 - nub, (int) y3 - nub, 2 * nub, 2 * nub);
        }
        // A solid line in the overlay colour goes under the styled one, so the gaps of a dashed
        // style show the overlay colour.
        g.setColor(Theme.overlayColor);
        g.setStroke(new BasicStroke(style.getLineWidth()));
        g.draw(line);
        g.setColor(color);
        g.setStroke(style);
        g.draw(line);
    }

    /** Writes the length of the side a-b in feet above its middle, turned along it. */
    static void drawLength(Graphics2D g, double xa, double ya, double xb, double yb) {
        Point2D.Double a = new Point2D.Double(xa, ya);
        Point2D.Double b = new Point2D.Double(xb, yb);
        // The label comes from the pixel distance between the two points; the LengthArrow shapes
        // call this method with their own end points.
        String label = MeasurementPanel.formatFeet(a.distance(b));
        double angle = GeometryUtil.angleDegrees(a, b);
        // Only the x order is tested: a side going right to left is turned half a turn, which
        // still lies along the same line.
        if (xb < xa) {
            angle += 180; // keep the text upright
        }
        // The rotation is built on a copy of the current transform, and the old one is restored at
        // the end so that later drawing is not rotated.
        AffineTransform old = g.getTransform();
        AffineTransform at = new AffineTransform(old);
        // Rotating about the midpoint keeps the text, which is placed at the midpoint, on the
        // line.
        at.rotate(Math.toRadians(angle), (xa + xb) / 2, (ya + yb) / 2);
        g.setTransform(at);
        Font f = GeometryUtil.fontForSize(a.distance(b));
        g.setFont(f);
        g.setColor(Theme.borderColor);
        int w = g.getFontMetrics(f).stringWidth(label);
        // Half the text width, in integer division (45 gives 22), is subtracted to centre the
        // label, and it sits 4 pixels above the line before rotation.
        g.drawString(label, (float) ((xa + xb) / 2 - w / 2), (float) ((ya + yb) / 2 - 4));
        g.setTransform(old);
    }

    /** Gives a new line the settings of the style panel. */
    protected <T extends Line> T styled(T l) {
        // The type parameter lets each subclass's createNew return its own type without a cast;
        // setColor also picks the highlight colour, and setStyle copies the stroke.
        l.setColor(StylePanel.getColor());
        l.setStyle(StylePanel.getStroke());
        l.setFillColor1(StylePanel.getFillColor1());
        l.setFillColor2(StylePanel.getFillColor2());
        l.setFillStyle(StylePanel.getFillStyle());
        return l;
    }

    /** Gives another line the colours, style and end points of this one. */
    protected <T extends Line> T copyTo(T l) {
        // The Stroke and Color objects are shared with the copy, not duplicated, and only points 1
        // and 3 are copied because 2 and 4 are derived from them.
        l.color = color;
        l.fillColor1 = fillColor1;
        l.fillColor2 = fillColor2;
        l.fillStyle = fillStyle;
        l.highlightColor = highlightColor;
        l.style = style;
        l.x1 = x1;
        l.y1 = y1;
        l.x3 = x3;
        l.y3 = y3;
        return l;
    }

    @Override
    public Line createNew() {
        return styled(new Line());
    }

    @Override
    public Line createCopy() {
        return copyTo(new Line());
    }

    @Override
    public void setStart(int x, int y) {
        x1 = x;
        y1 = y;
    }

    @Override
    public void setEnd(int x, int y) {
        x3 = x;
        y3 = y;
    }

    @Override
    public boolean detectHover(int x, int y) {
        // A hit is within half the line width plus 5 pixels of the segment, computed in float, so
        // a 3.0-wide line gives 6.5, half a pixel more than the handle size.
        return Line2D.ptSegDist(x1, y1, x3, y3, x, y) <= style.getLineWidth() / 2 + 5;
    }

    @Override
    public int detectEditHover(int x, int y) {
        int nub = (int) style.getLineWidth() / 2 + 5;
        // The start point is tested before the end and both before the body, so on a line shorter
        // than a handle the start point wins.
        dragEnabled = true;
        if (Point2D.distance(x1, y1, x, y) <= nub) {
            operation = 100; // move the start point
        } else if (Point2D.distance(x3, y3, x, y) <= nub) {
            operation = 300; // move the end point
        } else if (detectHover(x, y)) {
            operation = 1; // move the whole line
        } else {
            dragEnabled = false;
            // With dragEnabled false, doEdit ignores moves until a later press grabs something.
            operation = -1;
        }
        return operation;
    }

    @Override
    public void doEdit(int x, int y) {
        // Each end is its snapshot plus the total mouse offset, not a running sum, so it does not
        // drift: x1Old 50, drag start 10 and mouse 25 give x1 = 65. Operation 1 matches both
        // blocks and moves both ends.
        if (dragEnabled) {
            if (operation == 1 || operation == 100) {
                x1 = x1Old + x - dragStartPointX;
                y1 = y1Old + y - dragStartPointY;
            }
            if (operation == 1 || operation == 300) {
                x3 = x3Old + x - dragStartPointX;
                y3 = y3Old + y - dragStartPointY;
            }
        }
    }

    @Override
    public void setDragStartPoint(int x, int y) {
        // Must run when the drag begins, because doEdit measures from these values.
        dragStartPointX = x;
        dragStartPointY = y;
        x1Old = x1;
        y1Old = y1;
        x3Old = x3;
        y3Old = y3;
    }

    @Override
    public void scale(double sf) {
        // sf is the wanted size as a fraction of the size at the first call, and lastScaleFactor
        // holds 1 minus the previous sf. Example: sf 0.5 first gives scaleTo 0.5 and halves the
        // line; sf 1 next gives 1 - 1 / 0.5 = -1, doubling it back to full size.
        double scaleTo = 1 - sf / (1 - lastScaleFactor);
        lastScaleFactor = 1 - sf;
        // Both ends move toward or away from the midpoint, so the midpoint stays fixed.
        double cx = (x1 + x3) / 2, cy = (y1 + y3) / 2;
        x1 = x1 + (cx - x1) * scaleTo;
        y1 = y1 + (cy - y1) * scaleTo;
        x3 = x3 + (cx - x3) * scaleTo;
        y3 = y3 + (cy - y3) * scaleTo;
    }

    @Override
    public void rotate(double angle) {
        // angle is a total, and only the change since the last call is applied: 30 then 45 turns
        // the line by 30 and then by 15, about its midpoint.
        double r = Math.toRadians(angle - lastAngle);
        lastAngle = angle;
        double cx = (x1 + x3) / 2, cy = (y1 + y3) / 2;
        // x keeps the old x1, because x1 is overwritten before the new y1 is computed from it.
        double x = x1;
        x1 = cx + (x - cx) * Math.cos(r) - (y1 - cy) * Math.sin(r);
        y1 = cy + (x - cx) * Math.sin(r) + (y1 - cy) * Math.cos(r);
        x = x3;
        x3 = cx + (x - cx) * Math.cos(r) - (y3 - cy) * Math.sin(r);
        y3 = cy + (x - cx) * Math.sin(r) + (y3 - cy) * Math.cos(r);
    }

    @Override
    public void flip(int orientation) {
        // Swapping the x values mirrors both ends about the middle x, since 2·cx − x1 = x3; any
        // other orientation value leaves the line unchanged.
        double x = x1, y = y1;
        if (orientation == 150) { // mirror left to right about the middle
            x1 = x3;
            x3 = x;
        } else if (orientation == 250) { // mirror top to bottom
            y1 = y3;
            y3 = y;
        }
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

    /**
     * Corner 2 is (x3, y1) and corner 4 is (x1, y3), taken from points 1 and 3, so their setters
     * ignore the value they are given.
     */
    @Override
    public double getX2() {
        return x3;
    }

    @Override
    public void setX2(double x2) {
    }

    @Override
    public double getY2() {
        return y1;
    }

    @Override
    public void setY2(double y2) {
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
        return x1;
    }

    @Override
    public void setX4(double x4) {
    }

    @Override
    public double getY4() {
        return y3;
    }

    @Override
    public void setY4(double y4) {
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public boolean getEditMode() {
        return false;
    }

    @Override
    public void setSaveMode(boolean saveMode) {
        this.saveMode = saveMode;
    }

    @Override
    public void setStyle(Stroke s) {
        // A fresh Stroke with the same settings is built from the one passed in, so the line does
        // not keep the caller's instance.
        style = new Stroke(s.getLineWidth(), s.getEndCap(), s.getLineJoin(), s.getMiterLimit(), s.getDashArray(), s.getDashPhase());
    }

    @Override
    public Stroke getStyle() {
        return style;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
        // The highlight colour depends only on the blue component: above 120, as in pure blue at
        // 255, gives the secondary accent, otherwise the main accent. color must not be null,
        // since getBlue is called on it.
        if (color.getBlue() > 120) {
            highlightColor = Theme.secondaryAccentColor;
        } else {
            highlightColor = Theme.accentColor;
        }
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setFillColor1(Color fillColor1) {
        this.fillColor1 = fillColor1;
    }

    @Override
    public Color getFillColor1() {
        return fillColor1;
    }

    @Override
    public void setFillColor2(Color fillColor2) {
        this.fillColor2 = fillColor2;
    }

    @Override
    public Color getFillColor2() {
        return fillColor2;
    }

    @Override
    public void setFillStyle(int fillStyle) {
        this.fillStyle = fillStyle;
    }

    @Override
    public int getFillStyle() {
        return fillStyle;
    }

    @Override
    public ImageIcon getImage() {
        // A line has no image or font, so these getters return null and the setters ignore the
        // value.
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
