/*
 * Tests of sketch shapes that work on Canvas and shape objects directly, without the main window.
 * They cover a canvas saved to an .hlf file through LayoutFileIO and loaded back, the circle's
 * equal-sides rule, scaling relative to the drawn size, dragging a line's end or middle, flips,
 * and an undo history kept as numbered layout files in the canvas's temp folder. The shape helper
 * gives every shape the same red dashed stroke and its corner points.
 */
package obnolin.layout.shapes;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;

import obnolin.layout.main.LayoutFileIO;
import obnolin.layout.main.Stroke;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 15: the sketch's shapes, their drag, flip and resize rules, the .hlf file and the undo history. */
class SketchShapesTest {

    /**
     * Width 3, square caps, miter joins, miter limit 1, and a dash of 6 on and 4 off from phase 0;
     * the dash array must survive the file round trip.
     */
    static final Stroke DASHED = new Stroke(3f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 1f, new float[] {6, 4}, 0f);

    /**
     * Generic so each test gets the concrete shape type back; the start is set before the end
     * because a shape may adjust its end relative to its start, as the circle does.
     */
    static <T extends Shapes> T shape(T s, int x1, int y1, int x2, int y2) {
        s.setColor(Color.RED);
        s.setStyle(DASHED);
        s.setStart(x1, y1);
        s.setEnd(x2, y2);
        return s;
    }

    @Test
    void sketchSavedAsHlfReadsBackWithTheSameShapesSizeAndStyle(@TempDir File d) throws Exception {
        Canvas canvas = new Canvas();
        canvas.setWidth(800);
        canvas.add(shape(new Rectangle(), 20, 20, 180, 120));
        canvas.add(shape(new Circle(), 300, 100, 340, 180));
        canvas.add(shape(new LengthArrowBoth(), 40, 300, 400, 300));
        canvas.add(shape(new HalfCircle(), 500, 200, 560, 260));
        new LayoutFileIO("kitchen.hlf", d + "/").saveLayout(canvas);

        Canvas back = new LayoutFileIO("kitchen.hlf", d + "/").loadLayout();
        List<String> kinds = ((List<?>) back.getDrawing()).stream().map(s -> s.getClass().getSimpleName()).collect(Collectors.toList());
        assertEquals(List.of("Rectangle", "Circle", "LengthArrowBoth", "HalfCircle"), kinds);
        assertEquals(800, back.getWidth());
        // The circle's end 340,180 is squared to the larger side: 40 by 80 becomes 80 by 80, so X3
        // = 300 + 80 = 380.
        assertEquals(380, ((Shapes) back.getDrawing().get(1)).getX3());
        Shapes arrow = (Shapes) back.getDrawing().get(2);
        assertEquals(Color.RED, arrow.getColor());
        assertArrayEquals(new float[] {6, 4}, arrow.getStyle().getDashArray());
    }

    @Test
    void circlesKeepEqualSidesWhicheverWayTheyAreDragged() {
        // The larger side wins: 30 by 70 becomes 70 by 70, ending at 170,170.
        Circle c = shape(new Circle(), 100, 100, 130, 170);
        assertEquals(170, c.getX3());
        assertEquals(170, c.getY3());
        // Dragged up and to the left, -10 by -40 becomes -40 by -40, ending at 60,60.
        c.setEnd(90, 60);
        assertEquals(60, c.getX3());
        assertEquals(60, c.getY3());
    }

    @Test
    void scaleIsToTheDrawnSizeSoFullSizeRestoresTheShape() {
        Oval oval = shape(new Oval(), 100, 100, 200, 160);
        Line line = shape(new LineWOMarker(), 0, 0, 100, 0);
        for (Shapes s : List.of(oval, line)) {
            // Each factor applies to the drawn size, not the current one, so 0.5 followed by 1.0
            // returns to the original points rather than staying halved.
            s.scale(0.5);
            s.scale(1.0);
        }
        assertEquals(200, oval.getX3(), 0.001);
        assertEquals(160, oval.getY3(), 0.001);
        assertEquals(100, line.getX3(), 0.001);
    }

    @Test
    void lineEndPointDragResizesAndMiddleDragMovesTheWholeLine() {
        Line line = shape(new LineWOMarker(), 0, 0, 100, 0);
        // detectEditHover gives 300 at the end point and 1 on the middle of the line; dragging the
        // end from 100,0 to 100,50 moves only point 3.
        assertEquals(300, line.detectEditHover(100, 0));
        line.setDragStartPoint(100, 0);
        line.doEdit(100, 50);
        assertEquals(0, line.getX1());
        assertEquals(50, line.getY3());

        assertEquals(1, line.detectEditHover(50, 25));
        // A middle drag of +10,+10 shifts both ends by the same amount.
        line.setDragStartPoint(50, 25);
        line.doEdit(60, 35);
        assertEquals(10, line.getX1());
        assertEquals(10, line.getY1());
        assertEquals(110, line.getX3());
        assertEquals(60, line.getY3());
    }

    @Test
    void flipsMirrorTheShapeInItsOwnBox() {
        Line arrow = shape(new ArrowSingle(), 0, 0, 100, 40);
        // The call with 150 swaps X1 and X3 within the box 0 to 100; the call with 250 swaps the y
        // values 0 and 40.
        arrow.flip(150);
        assertEquals(100, arrow.getX1());
        assertEquals(0, arrow.getX3());
        arrow.flip(250);
        assertEquals(40, arrow.getY1());
        assertEquals(0, arrow.getY3());

        HalfCircle half = shape(new HalfCircle(), 0, 0, 40, 40); // the arc on the side of points 1 and 2, at the top
        half.flip(250);
        assertEquals(40, half.getY1());
        assertEquals(0, half.getY3());
    }

    @Test
    void undoHistoryKeepsEachStateAsNumberedLayouts(@TempDir File d) throws Exception {
        Canvas canvas = new Canvas();
        canvas.setTempDir(d + "/");
        canvas.setUndoButton(new JButton());
        canvas.setRedoButton(new JButton());
        // initializeHistory saves the empty canvas as layout ~0, and each addToHistory writes the
        // next number, so after two changes ~0, ~1 and ~2 hold 0, 1 and 2 shapes.
        canvas.initializeHistory();
        canvas.add(shape(new Square(), 10, 10, 50, 50));
        canvas.addToHistory();
        canvas.add(shape(new Oval(), 60, 10, 90, 30));
        canvas.addToHistory();

        assertEquals(2, Canvas.historyPosition);
        assertEquals(0, new LayoutFileIO("~0", d + "/").loadLayout().getDrawing().size());
        assertEquals(1, new LayoutFileIO("~1", d + "/").loadLayout().getDrawing().size());
        assertEquals(2, new LayoutFileIO("~2", d + "/").loadLayout().getDrawing().size());

        Canvas.historyPosition = 0; // two steps undone: a new change drops both redo states
        canvas.addToHistory();
        assertEquals(1, Canvas.historySize);
    }
}
