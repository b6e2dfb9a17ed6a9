package obnolin.layout.shapes;

import java.awt.Graphics2D;
import java.awt.image.ImageObserver;

/**
 * A both-diamond line marking a length: the BothDiamond with the length written at its middle
 */
public class LengthBothDiamond extends BothDiamond {

    @Override
    public void draw(Graphics2D g, ImageObserver view) {
        // Draws the line first, then writes the length from point 1 to point 3 on top of it.
        super.draw(g, view);
        drawLength(g, x1, y1, x3, y3);
    }

    @Override
    public LengthBothDiamond createNew() {
        // A new one takes its colours and stroke from the style panel.
        return styled(new LengthBothDiamond());
    }

    @Override
    public LengthBothDiamond createCopy() {
        return copyTo(new LengthBothDiamond());
    }
}
