/*
 * Narrows the inherited half-oval to a quarter pie slice by overriding the arc builder it inherits
 * from HalfOval. New shapes take the StylePanel's current colour, stroke and fill settings, while
 * copies duplicate every style field and all four corner points.
 */
package obnolin.layout.shapes;

import obnolin.layout.main.StylePanel;

import java.awt.geom.Arc2D;

/**
 * A quarter of an oval, a pie slice in the corner of the frame at points 1, 2 and 3
 */
public class QtrOval extends HalfOval {

    @Override
    protected Arc2D.Double arc(double x, double y, double w, double h, double start) {
        // A start of 0 keeps the 0 to 90 degree quadrant and any other start gives 270 to 360, so
        // one value chooses between two corners.
        return new Arc2D.Double(x, y, w, h, (start == 0) ? 0 : 270, 90, Arc2D.PIE);
    }

    @Override
    public QtrOval createNew() {
        QtrOval q = new QtrOval();
        q.setColor(StylePanel.getColor());
        q.setStyle(StylePanel.getStroke());
        q.setFillColor1(StylePanel.getFillColor1());
        q.setFillColor2(StylePanel.getFillColor2());
        q.setFillStyle(StylePanel.getFillStyle());
        return q;
    }

    @Override
    public QtrOval createCopy() {
        QtrOval q = new QtrOval();
        q.color = color;
        q.fillColor1 = fillColor1;
        q.fillColor2 = fillColor2;
        q.fillStyle = fillStyle;
        q.highlightColor = highlightColor;
        q.style = style;
        q.x1 = x1;
        q.x2 = x2;
        q.x3 = x3;
        q.x4 = x4;
        q.y1 = y1;
        q.y2 = y2;
        q.y3 = y3;
        q.y4 = y4;
        return q;
    }
}
