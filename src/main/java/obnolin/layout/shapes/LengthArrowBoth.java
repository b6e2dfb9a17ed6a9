package obnolin.layout.shapes;

import java.awt.Graphics2D;
import java.awt.image.ImageObserver;

/**
 * A bi-directional arrow marking a length: the ArrowBoth with the length written at its middle
 */
public class LengthArrowBoth extends ArrowBoth {

    @Override
    public void draw(Graphics2D g, ImageObserver view) {
        // Draws the arrow first, then writes the length from point 1 to point 3 on top of it.
        super.draw(g, view);
        drawLength(g, x1, y1, x3, y3);
    }

    @Override
    public LengthArrowBoth createNew() {
        // A new one takes its colours and stroke from the style panel.
        return styled(new LengthArrowBoth());
    }

    @Override
    public LengthArrowBoth createCopy() {
        return copyTo(new LengthArrowBoth());
    }
}
