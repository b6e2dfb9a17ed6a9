/*
 * Draws a straight line with a filled diamond at each end. In edit mode the highlight and
 * end-point boxes go first, then an overlay-coloured solid line, the styled line and the diamonds.
 * createNew builds a shape from the current StylePanel settings, while createCopy clones this
 * shape's styling and end points.
 */
package obnolin.layout.shapes;

import obnolin.layout.main.StylePanel;
import obnolin.layout.main.Theme;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.awt.image.ImageObserver;

/**
 * A line with a diamond at both ends
 * 
 */
public class BothDiamond extends Arrows {       

    @Override
    public void draw(Graphics2D g, ImageObserver view) {
        
        double angle;               // Slope of the arrow
        Polygon diamond1;
        Polygon diamond2;
        int diamondSize;            // Size of the diamonds
        
        // Geometry of the line
        Line2D.Double line = new Line2D.Double(x1, y1, x3, y3);
        
        // Draw highlight and end point marks if in edit mode
        if (editMode && !saveMode) {
            
            // Draw line using highlight stroke
            g.setStroke(style.highlightStroke());
            g.setColor(highlightColor);
            g.draw(line);
            
            // Draw end point marks using resize stroke
            g.setStroke(style.resizeCapStroke());
            // The cast binds before the division, so a line width of 3 gives 3 / 2 + 5 = 6 and a
            // 12-pixel box centred on each end point.
            int nub = (int) style.getLineWidth() / 2 + 5;
            g.drawRect((int) x1 - nub, (int) y1 - nub, 2 * nub, 2 * nub);
            g.drawRect((int) x3 - nub, (int) y3 - nub, 2 * nub, 2 * nub);
        }
        
        // Use BasicStroke to set overlay
        g.setColor(Theme.overlayColor);
        // A solid pass at the same width in the overlay colour goes first, so any gaps the style
        // stroke leaves show that colour.
        g.setStroke(new BasicStroke(style.getLineWidth()));
        g.draw(line);
        
        // Draw colored arrow
        g.setColor(color);
        g.setStroke(style);
        g.draw(line);
        
        // Slope of the shape
        angle = Math.atan2(x3 - x1, y3 - y1);
        
        // Draw arrow using polygons
        diamond1 = new Polygon();
        diamond2 = new Polygon();
        diamondSize = Theme.minimumSize;        

        // atan2 takes dx before dy, so sin(angle) and cos(angle) step from the first end toward
        // the second. For a line from (0, 0) to (100, 0) the far corner lands at 1.414 *
        // diamondSize along the line. A zero-length line gives angle 0, so the diamonds point down
        // the y axis. Both diamonds are filled in the line colour.
        diamond1.addPoint((int) (x1), (int) (y1));
        diamond1.addPoint((int) (x1 + diamondSize * Math.sin(angle + Theme.rotationStepRadians)), (int) (y1 + diamondSize * Math.cos(angle + Theme.rotationStepRadians)));
        diamond1.addPoint((int) (x1 + 1.414 * diamondSize * Math.sin(angle)), (int) (y1 + 1.414 * diamondSize * Math.cos(angle)));
        diamond1.addPoint((int) (x1 + diamondSize * Math.sin(angle - Theme.rotationStepRadians)), (int) (y1 + diamondSize * Math.cos(angle - Theme.rotationStepRadians)));
        diamond1.addPoint((int) x1, (int) y1);

        // Subtracting the offsets turns this diamond back toward the first end; in the example its
        // far corner is at 100 - 1.414 * diamondSize.
        diamond2.addPoint((int) (x3), (int) (y3));
        diamond2.addPoint((int) (x3 - diamondSize * Math.sin(angle + Theme.rotationStepRadians)), (int) (y3 - diamondSize * Math.cos(angle + Theme.rotationStepRadians)));
        diamond2.addPoint((int) (x3 - 1.414 * diamondSize * Math.sin(angle)), (int) (y3 - 1.414 * diamondSize * Math.cos(angle)));
        diamond2.addPoint((int) (x3 - diamondSize * Math.sin(angle - Theme.rotationStepRadians)), (int) (y3 - diamondSize * Math.cos(angle - Theme.rotationStepRadians)));
        diamond2.addPoint((int) x3, (int) y3);

        // Paint arrow
        g.fillPolygon(diamond1);
        g.fillPolygon(diamond2);
    }   

    /**
     * Takes colour, stroke and fill settings from the StylePanel getters at call time; end points
     * are not set here.
     */
    @Override
    public BothDiamond createNew() {
        
        BothDiamond a = new BothDiamond();
        a.setColor(StylePanel.getColor());
        a.setStyle(StylePanel.getStroke());
        a.setFillColor1(StylePanel.getFillColor1());
        a.setFillColor2(StylePanel.getFillColor2());
        a.setFillStyle(StylePanel.getFillStyle());
        
        return a;
    }

    @Override
    public BothDiamond createCopy() {
        
        BothDiamond a = new BothDiamond();

        // The stroke and colours are shared references; edit and save flags are not copied.
        a.color = this.color;
        a.fillColor1 = this.fillColor1;
        a.fillColor2 = this.fillColor2;
        a.fillStyle = this.fillStyle;
        a.highlightColor = this.highlightColor;
        a.style = this.style;
        a.x1 = this.x1;
        a.x3 = this.x3;
        a.y1 = this.y1;
        a.y3 = this.y3;
        
        return a;
    }    
}
