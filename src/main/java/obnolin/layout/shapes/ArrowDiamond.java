package obnolin.layout.shapes;

import obnolin.layout.main.StylePanel;
import obnolin.layout.main.Theme;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.awt.image.ImageObserver;

/**
 * A One-Directional arrow with a diamond and an arrow head
 * 
 */
public class ArrowDiamond extends Arrows {       

    /**
     * Drawing order is the edit highlight, then a plain overlay line, then the styled line, then
     * the head and the diamond on top.
     */
    @Override
    public void draw(Graphics2D g, ImageObserver view) {
        
        double angle;               // Slope of the arrow
        Polygon arrowHead;          
        Polygon diamond;
        int offset;                 // Length of the barbs
        int height;                 // Distance from the tip to the notch along the line
        int diamondSize;            // Size of the diamond at the end
        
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
            // The cast binds before the division. A width of 5.0 gives a nub of 7, which is a 14
            // px square around each end.
            int nub = (int) style.getLineWidth() / 2 + 5;
            g.drawRect((int) x1 - nub, (int) y1 - nub, 2 * nub, 2 * nub);
            g.drawRect((int) x3 - nub, (int) y3 - nub, 2 * nub, 2 * nub);
        }
        
        // Use BasicStroke to set overlay
        g.setColor(Theme.overlayColor);
        // Uses the same width as the style but a plain BasicStroke, so the overlay colour shows
        // wherever the styled stroke leaves gaps.
        g.setStroke(new BasicStroke(style.getLineWidth()));
        g.draw(line);
        
        // Draw colored arrow
        g.setColor(color);
        g.setStroke(style);
        g.draw(line);
        
        // Slope of the shape
        angle = Math.atan2(x3 - x1, y3 - y1);
        
        // Draw arrow using polygons
        arrowHead = new Polygon();
        diamond = new Polygon();
        offset = Theme.shapeMargin;
        height = Theme.snapSize;
        diamondSize = Theme.minimumSize;        

        // atan2(dx, dy) makes sin the x step and cos the y step toward the end. The head's tip is
        // at the start, and its notch lies height along the line.
        arrowHead.addPoint((int) x1, (int) y1);
        arrowHead.addPoint((int) (x1 + offset * Math.sin(angle + Theme.tintFactor)), (int) (y1 + offset * Math.cos(angle + Theme.tintFactor)));
        arrowHead.addPoint((int) (x1 + height * Math.sin(angle)), (int) (y1 + height * Math.cos(angle)));
        arrowHead.addPoint((int) (x1 + offset * Math.sin(angle - Theme.tintFactor)), (int) (y1 + offset * Math.cos(angle - Theme.tintFactor)));
        arrowHead.addPoint((int) x1, (int) y1);

        // Reversed operands give the direction from the end back toward the start, so the diamond
        // extends inward from the end point.
        angle = Math.atan2(x1 - x3, y1 - y3);
        diamond.addPoint((int) (x3), (int) (y3));
        diamond.addPoint((int) (x3 + diamondSize * Math.sin(angle + Theme.rotationStepRadians)), (int) (y3 + diamondSize * Math.cos(angle + Theme.rotationStepRadians)));
        // The far corner lies 1.414 times diamondSize along the line; for example, a size of 10
        // gives 14 px after the int cast. The side corners lie diamondSize away at plus and minus
        // rotationStepRadians.
        diamond.addPoint((int) (x3 + 1.414 * diamondSize * Math.sin(angle)), (int) (y3 + 1.414 * diamondSize * Math.cos(angle)));
        diamond.addPoint((int) (x3 + diamondSize * Math.sin(angle - Theme.rotationStepRadians)), (int) (y3 + diamondSize * Math.cos(angle - Theme.rotationStepRadians)));
        diamond.addPoint((int) x3, (int) y3);

        // Paint arrow
        g.fillPolygon(arrowHead);
        g.fillPolygon(diamond);
    }   

    @Override
    public ArrowDiamond createNew() {
        
        ArrowDiamond a = new ArrowDiamond();
        a.setColor(StylePanel.getColor());
        a.setStyle(StylePanel.getStroke());
        a.setFillColor1(StylePanel.getFillColor1());
        a.setFillColor2(StylePanel.getFillColor2());
        a.setFillStyle(StylePanel.getFillStyle());
        
        return a;
    }

    @Override
    public ArrowDiamond createCopy() {
        
        ArrowDiamond a = new ArrowDiamond();

        // The copy shares the same style and colour objects. Fields not listed keep their
        // defaults.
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
