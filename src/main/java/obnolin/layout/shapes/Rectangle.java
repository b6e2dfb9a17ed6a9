/*
 * Draws a closed outline through corners 1 to 4, with an optional solid or gradient fill and
 * length labels on the first two sides, and uses the same path for hit tests. In edit mode, and
 * only when not saving, a highlight outline and a square handle at each side's midpoint are drawn
 * before the fill. Edit hover builds on the inherited handle checks, so a press anywhere inside
 * the outline moves the shape. New shapes take the StylePanel's current settings, and copies
 * duplicate every style field and point.
 */
package obnolin.layout.shapes;

import obnolin.layout.main.StylePanel;
import obnolin.layout.main.Theme;

import java.awt.BasicStroke;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ImageObserver;

/**
 * A four-sided shape through the four corner points, with the lengths of
 * two sides marked. Moved, resized, turned and flipped as the oval.
 */
public class Rectangle extends Oval {

    /**
     * The path is rebuilt from the current corners on every call, so drawing and hover always
     * follow the latest points.
     */
    private Path2D.Double outline() {
        Path2D.Double p = new Path2D.Double();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
        p.lineTo(x3, y3);
        p.lineTo(x4, y4);
        p.closePath();
        return p;
    }

    @Override
    public void draw(Graphics2D g, ImageObserver obs) {
        Path2D.Double rect = outline();
        if (editMode && !saveMode) {
            g.setStroke(style.highlightStroke());
            g.setColor(highlightColor);
            g.draw(rect);
            g.setStroke(style.resizeCapStroke());
            // The handle half-size grows with the stroke: a 4-pixel line gives 4/2+5 = 7, so each
            // handle is a 14-pixel square centred on a side's midpoint.
            int i = (int) style.getLineWidth() / 2 + 5;
            g.drawRect((int) (x1 + x2) / 2 - i, (int) (y1 + y2) / 2 - i, 2 * i, 2 * i);
            g.drawRect((int) (x2 + x3) / 2 - i, (int) (y2 + y3) / 2 - i, 2 * i, 2 * i);
            g.drawRect((int) (x3 + x4) / 2 - i, (int) (y3 + y4) / 2 - i, 2 * i, 2 * i);
            g.drawRect((int) (x4 + x1) / 2 - i, (int) (y4 + y1) / 2 - i, 2 * i, 2 * i);
        }
        // Fill style 0 skips filling, 3 gives a top-to-bottom gradient and 2 a left-to-right one
        // over the bounding box, and any other value fills flat with colour 1.
        if (fillStyle != 0) {
            Rectangle2D b = rect.getBounds2D();
            float x = (float) b.getX(), y = (float) b.getY();
            float right = (float) b.getMaxX(), bottom = (float) b.getMaxY();
            if (fillStyle == 3) {
                g.setPaint(new GradientPaint(x, y, fillColor1, x, bottom, fillColor2));
            } else if (fillStyle == 2) {
                g.setPaint(new GradientPaint(x, y, fillColor1, right, y, fillColor2));
            } else {
                g.setPaint(new GradientPaint(x, y, fillColor1, right, y, fillColor1));
            }
            g.fill(rect);
        }
        // A solid stroke of the same width in the overlay colour goes under the styled stroke, so
        // the outline still shows through any gaps the style leaves.
        g.setColor(Theme.overlayColor);
        g.setStroke(new BasicStroke(style.getLineWidth()));
        g.draw(rect);
        g.setColor(color);
        g.setStroke(style);
        g.draw(rect);
        Line.drawLength(g, x1, y1, x2, y2);
        Line.drawLength(g, x2, y2, x3, y3);
    }

    @Override
    public boolean detectHover(int x, int y) {
        return outline().contains(x, y);
    }

    @Override
    public int detectEditHover(int x, int y) {
        // The shape switches to a move (operation 1) only when the inherited check finds no handle
        // (-1) and the point lies inside the outline.
        if (super.detectEditHover(x, y) == -1 && detectHover(x, y)) {
            dragEnabled = true; // the corners outside the inscribed oval move the rectangle too
            operation = 1;
        }
        return operation;
    }

    @Override
    public Rectangle createNew() {
        Rectangle r = new Rectangle();
        r.setColor(StylePanel.getColor());
        r.setStyle(StylePanel.getStroke());
        r.setFillColor1(StylePanel.getFillColor1());
        r.setFillColor2(StylePanel.getFillColor2());
        r.setFillStyle(StylePanel.getFillStyle());
        return r;
    }

    @Override
    public Rectangle createCopy() {
        Rectangle r = new Rectangle();
        r.color = color;
        r.fillColor1 = fillColor1;
        r.fillColor2 = fillColor2;
        r.fillStyle = fillStyle;
        r.highlightColor = highlightColor;
        r.style = style;
        r.x1 = x1;
        r.x2 = x2;
        r.x3 = x3;
        r.x4 = x4;
        r.y1 = y1;
        r.y2 = y2;
        r.y3 = y3;
        r.y4 = y4;
        return r;
    }
}
