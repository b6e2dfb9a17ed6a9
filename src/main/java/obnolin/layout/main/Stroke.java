package obnolin.layout.main;

import java.awt.BasicStroke;
import java.beans.ConstructorProperties;

/**
 * The line style of a shape: a BasicStroke that also gives the strokes used to
 * highlight the shape and to draw its resize handles in edit mode.
 */
public class Stroke extends BasicStroke {

    /**
     * The names match the getters XMLEncoder reads to rebuild the stroke through this constructor,
     * so they must stay in this order.
     */
    @ConstructorProperties({"lineWidth", "endCap", "lineJoin", "miterLimit", "dashArray", "dashPhase"})
    public Stroke(float lineWidth, int cap, int join, float miterLimit, float[] dash, float dashPhase) {
        super(lineWidth, cap, join, miterLimit, dash, dashPhase);
    }

    /** A solid band wider than the line, drawn under it in the highlight colour. */
    public java.awt.Stroke highlightStroke() {
        // 6 wider than the line, 3 on each side; a line of width 2 gives a band of 8.
        return new BasicStroke(getLineWidth() + 6, CAP_ROUND, JOIN_ROUND);
    }

    /** A thin solid line for the resize handles. */
    public java.awt.Stroke resizeCapStroke() {
        return new BasicStroke(2.0f, CAP_SQUARE, JOIN_MITER);
    }
}
