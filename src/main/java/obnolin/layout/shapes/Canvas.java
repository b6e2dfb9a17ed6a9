package obnolin.layout.shapes;

import obnolin.layout.main.LayoutFileIO;

import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;

/**
 * The sketch document: its shapes and its size. Saved in .hlf files with XMLEncoder,
 * so the drawing, the sizes and the scale are bean properties. The undo history is
 * kept as numbered layouts ("~0", "~1", ...) in the sketch's temp folder.
 */
public class Canvas {

    /**
     * Static, so all canvases share one history. The position is the index of the current layout,
     * and the size is the highest index that can still be redone.
     */
    public static int historyPosition, historySize;

    private Vector drawing = new Vector();
    private int width, height;
    private double realWidth, realHeight, scaleFactor;

    /**
     * These have no getters, so XMLEncoder writes none of them into the .hlf file.
     */
    private transient String tempDir;
    private transient JButton undoButton, redoButton;
    private transient boolean saved;

    public Canvas() {
    }

    public Vector getDrawing() {
        return drawing;
    }

    public void setDrawing(Vector drawing) {
        this.drawing = drawing;
    }

    /**
     * The same vector as getDrawing, not a copy.
     */
    public Vector getCanvas() {
        return drawing;
    }

    public void add(Shapes shape) {
        drawing.add(shape);
        saved = false;
    }

    public void remove(Shapes shape) {
        drawing.remove(shape);
        saved = false;
    }

    public void removeAll() {
        drawing.clear();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getRealWidth() {
        return realWidth;
    }

    public void setRealWidth(double realWidth) {
        this.realWidth = realWidth;
    }

    public double getRealHeight() {
        return realHeight;
    }

    public void setRealHeight(double realHeight) {
        this.realHeight = realHeight;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setTempDir(String tempDir) {
        this.tempDir = tempDir;
    }

    public void setUndoButton(JButton undoButton) {
        this.undoButton = undoButton;
    }

    public void setRedoButton(JButton redoButton) {
        this.redoButton = redoButton;
    }

    /**
     * The undo and redo buttons must be set before this call or addToHistory.
     */
    public void disableUndoRedoButtons() {
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void save() {
        saved = true;
    }

    /** Starts a new history with this canvas as its first state. */
    public void initializeHistory() {
        historyPosition = 0;
        historySize = 0;
        writeHistory();
    }

    /** Records the current state after the last undone one; the redo states are dropped. */
    public void addToHistory() {
        // An edit after undoing from 5 back to 3 becomes state 4 and the size becomes 4, so the
        // old state 5 can no longer be redone.
        historyPosition++;
        historySize = historyPosition;
        writeHistory();
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    private void writeHistory() {
        if (tempDir == null) {
            return; // no working folder yet: the history starts once the dialog has one
        }
        try {
            // Each state goes into its own layout named by its index, "~0" for the first.
            new LayoutFileIO("~" + historyPosition, tempDir).saveLayout(this);
        } catch (IOException e) {
            // A failed write is only printed, and the history counters keep their new values.
            e.printStackTrace();
        }
    }
}
