/*
 * Draws only the bare stroke of a Line, and builds new or copied instances of this same subclass
 * so edits keep the marker-free kind.
 */
package obnolin.layout.shapes;

import java.awt.Graphics2D;
import java.awt.image.ImageObserver;

/**
 * A straight line without the length marker
 */
public class LineWOMarker extends Line {

    @Override
    public void draw(Graphics2D g, ImageObserver view) {
        drawLine(g);
    }

    @Override
    public LineWOMarker createNew() {
        return styled(new LineWOMarker());
    }

    @Override
    public LineWOMarker createCopy() {
        return copyTo(new LineWOMarker());
    }
}
