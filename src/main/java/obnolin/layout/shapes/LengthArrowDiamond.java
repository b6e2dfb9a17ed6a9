package obnolin.layout.shapes;

import java.awt.Graphics2D;
import java.awt.image.ImageObserver;

/**
 * A diamond arrow marking a length: the ArrowDiamond with the length written at its middle
 */
public class LengthArrowDiamond extends ArrowDiamond {

    @Override
    public void draw(Graphics2D g, ImageObserver view) {
        // Draws the arrow first, then writes the length from point 1 to point 3 on top of it.
        super.draw(g, view);
        drawLength(g, x1, y1, x3, y3);
    }

    @Override
    public LengthArrowDiamond createNew() {
        // A new one takes its colours and stroke from the style panel.
        return styled(new LengthArrowDiamond());
    }

    @Override
    public LengthArrowDiamond createCopy() {
        return copyTo(new LengthArrowDiamond());
    }
}
