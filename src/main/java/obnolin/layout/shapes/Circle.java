package obnolin.layout.shapes;

import obnolin.layout.main.StylePanel;

/**
 * An oval with equal sides
 */
public class Circle extends Oval {

    /**
     * Sets the corner diagonal to the start point so that both sides
     * are as long as the larger drag distance
     */
    @Override
    public void setEnd(int x, int y) {
        // Dragging from (10,10) to (4,30) gives d = 20, a 20 by 20 square from -10 to 10 across
        // and 10 to 30 down.
        double d = Math.max(Math.abs(x - x1), Math.abs(y - y1));
        // The side goes in the direction of the drag, so the start point stays a corner.
        x2 = x3 = (x < x1) ? x1 - d : x1 + d;
        y3 = y4 = (y < y1) ? y1 - d : y1 + d;
    }

    @Override
    public Circle createNew() {
        Circle c = new Circle();
        c.setColor(StylePanel.getColor());
        c.setStyle(StylePanel.getStroke());
        c.setFillColor1(StylePanel.getFillColor1());
        c.setFillColor2(StylePanel.getFillColor2());
        c.setFillStyle(StylePanel.getFillStyle());
        return c;
    }

    @Override
    public Circle createCopy() {
        Circle c = new Circle();
        c.color = color;
        c.fillColor1 = fillColor1;
        c.fillColor2 = fillColor2;
        c.fillStyle = fillStyle;
        c.highlightColor = highlightColor;
        c.style = style;
        c.x1 = x1;
        c.x2 = x2;
        c.x3 = x3;
        c.x4 = x4;
        c.y1 = y1;
        c.y2 = y2;
        c.y3 = y3;
        c.y4 = y4;
        return c;
    }
}
