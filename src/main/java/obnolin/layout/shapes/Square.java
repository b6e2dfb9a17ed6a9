package obnolin.layout.shapes;

import obnolin.layout.main.StylePanel;

public class Square extends Rectangle {

    /**
     * Set the mouse location of the corner of the square
     * The other corners are calculated such that the maximum
     * possible square is drawn
     */
    @Override
    public void setEnd(int x, int y) {
        // The side is the larger of the two drag distances, so dragging from (10,10) to (40,25)
        // gives d = 30, with x2 = 40 and y4 = 40.
        double d;
        // set the diagonal corner so that it looks like a square

        d = Math.max(Math.abs(x - x1), Math.abs(y - y1));
        // x corners set to maintain the square
        if (x < x1) {
            // x3 is offset from x4 and y3 from y2, which this method leaves as they are. The sign
            // follows the drag direction.
            x3 = x4 - d;
            x2 = x1 - d;
        } else {
            x3 = x4 + d;
            x2 = x1 + d;
        }
        // y corners set to maintain the square
        if (y < y1) {
            y3 = y2 - d;
            y4 = y1 - d;
        } else {
            y3 = y2 + d;
            y4 = y1 + d;
        }
    }

    @Override
    public Square createNew() {
        Square ns;
        // The new square takes the current style settings
        ns = new Square();
        ns.setColor(StylePanel.getColor());
        ns.setStyle(StylePanel.getStroke());
        ns.setFillColor1(StylePanel.getFillColor1());
        ns.setFillColor2(StylePanel.getFillColor2());
        ns.setFillStyle(StylePanel.getFillStyle());
        return ns;
    }

    /**
     * Creates a square with the same colours, style and corners as this one
     */
    @Override
    public Square createCopy() {
        // Every field is copied by hand, so a field added to the shape must be added here too.
        Square sq = new Square();
        sq.color = this.color;
        sq.fillColor1 = this.fillColor1;
        sq.fillColor2 = this.fillColor2;
        sq.fillStyle = this.fillStyle;
        sq.highlightColor = this.highlightColor;
        sq.style = this.style;
        sq.x1 = this.x1;
        sq.x2 = this.x2;
        sq.x3 = this.x3;
        sq.x4 = this.x4;
        sq.y1 = this.y1;
        sq.y2 = this.y2;
        sq.y3 = this.y3;
        sq.y4 = this.y4;
        return (sq);
    }
}
