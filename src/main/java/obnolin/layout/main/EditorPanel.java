/*
 * Drawing surface that paints a Canvas of Shapes over a 10-pixel grid and turns mouse events into
 * drawing with the current tool or editing shapes. Drawing takes two clicks: the first creates the
 * shape and adds it to the canvas, mouse movement moves its end point, and the second ends it and
 * records history. In edit mode, movement hover-tests shapes topmost first, a click starts editing
 * the hovered shape, drags reshape it, release records history and another click ends editing. The
 * drawing, editMode, hovering and dragStarted flags carry this state, and static calls keep
 * MeasurementPanel, StylePanel and TransformPanel in step.
 */
package obnolin.layout.main;

import obnolin.layout.shapes.Canvas;
import obnolin.layout.shapes.Shapes;
import obnolin.layout.shapes.Text;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;

public class EditorPanel extends JPanel implements MouseListener, MouseMotionListener{

    EditorPanel(){
        super();
        canvas = new Canvas();
        setBackground(Color.WHITE);
        // A null layout lets the Text components added to this panel keep whatever bounds they are
        // given instead of being arranged by a layout manager.
        setLayout(null);
        addMouseListener(this);
        addMouseMotionListener(this);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Image editImg = toolkit.getImage("icons/EditCursor.gif");
        Image resizeImg = toolkit.getImage("icons/ResizeCursor.gif");

        // Both custom cursors use the image's top-left corner as the hotspot; the images are
        // loaded from a path relative to the working directory.
        Cursor editCursor = toolkit.createCustomCursor(editImg, new Point(0, 0), "img");
        Cursor resizeCursor = toolkit.createCustomCursor(resizeImg, new Point(0, 0), "img");
        // Sixteen slots, one per cursor constant 0 to 15 declared at the bottom of the class; each
        // constant's value is its array index.
        cursors = new Cursor[16];

        cursors[NULL_CURSOR] = new Cursor(Cursor.DEFAULT_CURSOR);
        cursors[CROSSHAIR_CURSOR] = new Cursor(Cursor.CROSSHAIR_CURSOR);
        cursors[HAND_CURSOR] = new Cursor(Cursor.HAND_CURSOR);
        cursors[TEXT_CURSOR]  = new Cursor(Cursor.TEXT_CURSOR);
        cursors[W_RESIZE_CURSOR] = new Cursor(Cursor.W_RESIZE_CURSOR);
        cursors[SW_RESIZE_CURSOR] = new Cursor(Cursor.SW_RESIZE_CURSOR);
        cursors[S_RESIZE_CURSOR] = new Cursor(Cursor.S_RESIZE_CURSOR);
        cursors[SE_RESIZE_CURSOR] = new Cursor(Cursor.SE_RESIZE_CURSOR);
        cursors[E_RESIZE_CURSOR] = new Cursor(Cursor.E_RESIZE_CURSOR);
        cursors[NE_RESIZE_CURSOR] = new Cursor(Cursor.NE_RESIZE_CURSOR);
        cursors[N_RESIZE_CURSOR] = new Cursor(Cursor.N_RESIZE_CURSOR);
        cursors[NW_RESIZE_CURSOR] = new Cursor(Cursor.NW_RESIZE_CURSOR);
        cursors[WAIT_CURSOR] = new Cursor(Cursor.WAIT_CURSOR);
        cursors[MOVE_CURSOR] = new Cursor(Cursor.MOVE_CURSOR);
        cursors[EDIT_CURSOR] = editCursor;
        cursors[RESIZE_CURSOR] = resizeCursor;
    }

    EditorPanel(int width, int height){
        this();
        setPreferredSize(new Dimension(width, height));
    }

    public Canvas getCanvas(){return canvas;}

    public void setCanvas(Canvas canvas){
        this.canvas = canvas;
        // Text shapes are Swing components, so after a canvas is swapped in each one is added to
        // this panel again, with its start reset from its stored x1 and y1. Matching is on exact
        // class, and activeText ends up as the last Text found.
        for(Object shape : canvas.getCanvas()){
            if(shape.getClass() == textPrototype.getClass()){
                activeText = (Text)shape;
                int x = (int) activeText.getX1();
                int y = (int) activeText.getY1();
                activeText.setStart(x, y);
                add(activeText);
            }
        }
    }

    public void toggleSnapToGrid(){
        snapToGrid = !snapToGrid;
        repaint();
    }

    /**
     * Entering edit mode drops the drawing tool and snapshots the canvas into hoverCandidates;
     * shapes added to the canvas later are not hover-tested until this runs again, as
     * deleteSelectedShape does. Leaving edit mode clears hover and selection state.
     */
    public void setEditMode2(boolean mode){
        editMode = mode;
        globalEditMode = mode;

        if(mode){
            showSnapPoint = false;
            currentShape = null;
            int size = canvas.getCanvas().size();
            hoverCandidates = new Shapes[size];

            int k = 0;
            for(Shapes shape: (Vector<Shapes>) canvas.getCanvas()){
                // Reversed because paintComponent draws in canvas order, so the last shape is on
                // top and must be hit-tested first: canvas [A, B, C] becomes [C, B, A].
                hoverCandidates[(size - k - 1)] = shape; // Stored in reverse order
                ++k;
            }
            repaint();
        }else{
            hoverCandidates =  null;
            hovering = false;
            drawing = false;

            if(selectedShape != null){
                selectedShape.setEditMode(false);
                selectedShape = null;
            }
            repaint();
        }
    }

    public void mouseClicked(MouseEvent e){
        // Any click first takes focus off the text being typed, whatever tool or mode is active.
        if(Text.currentFocus != null){
            Text.currentFocus.removeFocus();
        }

        // A drawing tool is selected
        if(currentShape != null){
            // Text tool: the first click places a new Text component at the snapped click point
            // and gives it keyboard focus; the next click finishes it, removing it from the panel
            // if nothing was typed, then records history.
            if(currentShape.getClass() == textPrototype.getClass()){
                if(!drawing){ // If the current shape has not already been set for editing
                    currentShape = currentShape.createNew();
                    canvas.add(currentShape);
                    setFocusable(true);
                    int x = e.getX();
                    int y = e.getY();

                    Point p = new Point(x, y);

                    if(snapToGrid){
                        p = snapToGridPoint(p);
                    }

                    activeText = (Text)currentShape;
                    activeText.setStart((int)p.getX(), (int)p.getY());
                    add(activeText);
                    activeText.requestFocusInWindow();
                    drawing = true;
                }else{
                    if(activeText.getText().length() == 0){
                        remove(activeText);
                    }else{
                     activeText.removeFocus();
                    }
                    drawing = false;
                    canvas.addToHistory();
                    MeasurementPanel.clearReadout();
                }
            }else if((currentShape.getClass() == textPrototype.getClass()) && drawing){
                setFocusable(false);
                activeText = (Text)currentShape;
                activeText.removeFocus();
                drawing = false;
            }else if(!drawing){ // If the current shape has not already been set for editing
                // Other tools: start and end are both set to the click point, so the shape has
                // zero size until mouseMoved moves the end.
                currentShape = currentShape.createNew();
                canvas.add(currentShape);
                int x = e.getX();
                int y = e.getY();

                Point p = new Point(x, y);

                if(snapToGrid){
                    p = snapToGridPoint(p);
                }

                currentShape.setStart((int)p.getX(), (int)p.getY());
                currentShape.setEnd((int)p.getX(), (int)p.getY());
                drawing = true;                
            }else{
                // Second click: the end stays where mouseMoved last put it and the finished shape
                // is recorded in history.
                drawing = false;
                canvas.addToHistory();
                MeasurementPanel.clearReadout();
            }
        }

        // If edit mode and a shape is hovered and not being edited, start editing the selected shape
        if(editMode && hovering && !drawing){
            // A click while hovering starts editing the shape mouseMoved last found under the
            // pointer, enables Apply in StylePanel and switches to the move cursor.
            if(selectedShape != null){
                selectedShape.setEditMode(true);
                drawing = true;
                setCursor(cursors[MOVE_CURSOR]);
                StylePanel.enableApply();
            }
        }else if(editMode && hovering && drawing){ // Else if edit mode is on and a shape is being edited, finish editing
            // Ending an edit clears selectedShape before TransformPanel.reset, so the change
            // events that reset fires find no selection.
            selectedShape.setEditMode(false);
            drawing = false;
            MeasurementPanel.clearReadout();
            setCursor(cursors[EDIT_CURSOR]);
            StylePanel.disableApply();
            selectedShape = null;
            TransformPanel.reset();
            showSnapPoint = false;
            repaint();
        }
    }

    public void mouseEntered(MouseEvent e){
        if(editMode){
            setCursor(cursors[EDIT_CURSOR]);
        }else if(currentShape != null)
            setCursor(cursors[CROSSHAIR_CURSOR]);
    }

    public void mouseExited(MouseEvent e){
        if(editMode || (currentShape != null)){
            setCursor(cursors[NULL_CURSOR]);
        }
    }

    public void mousePressed(MouseEvent e){}

    public void mouseReleased(MouseEvent e){
        // Each release during an edit stores a history entry and clears dragStarted, so the next
        // drag records a fresh start point.
        if(editMode && hovering && drawing){
            setCursor(cursors[EDIT_CURSOR]);
            dragStarted = false;
            
            System.out.println("Mouse release add to history");
            
            canvas.addToHistory();
        }
    }

    public void mouseDragged(MouseEvent e){
        if(editMode && hovering && drawing){
            canvas.setSaved(false);
            Point p = e.getPoint();
            // With snapping on, the readout and the red marker show the snapped point instead of
            // the raw pointer.
            if(snapToGrid){
                if(snapToGrid) snapPoint = snapToGridPoint(p);
                MeasurementPanel.updateReadout(snapPoint);
                showSnapPoint = true;
                repaint();
            }else{
                MeasurementPanel.updateReadout(p);
            }

            // Only the first drag event of a gesture sets the drag start point; later events pass
            // each snapped position to doEdit until mouseReleased clears dragStarted.
            if(!dragStarted){
                dragStarted = true;

                if(snapToGrid) p = snapToGridPoint(p);

                selectedShape.setDragStartPoint((int)p.getX(), (int)p.getY());
            }

            if(snapToGrid) p = snapToGridPoint(p);

            selectedShape.doEdit((int)p.getX(), (int)p.getY());
            repaint();
        }
    }

    public void mouseMoved(MouseEvent e){
        int x = e.getX();
        int y = e.getY();
        Point p = e.getPoint();

        // With a tool selected, the readout follows the pointer, snapped when snapping is on.
        if(currentShape != null){ // A drawing tool is selected
            if(snapToGrid){
                if(snapToGrid) snapPoint = snapToGridPoint(p);
                MeasurementPanel.updateReadout(snapPoint);
                showSnapPoint = true;
                repaint();
            }else{
                MeasurementPanel.updateReadout(p);
            }
        }

        // Move the end point of the shape being drawn to the current point
        if(currentShape != null && drawing){
            // While a shape is being drawn its end point follows the snapped pointer, which gives
            // it size between the two clicks.
            if(snapToGrid) p = snapToGridPoint(p);
            
            currentShape.setEnd((int)p.getX(), (int)p.getY());
            repaint();
        }

         /* Case for detecting hovering during edit mode
         * when no shape is being edited: test the contact points of each shape in
         * canvas
         */
        if(editMode && !drawing){
            MeasurementPanel.updateReadout(p);

            // Reset edit mode on all shapes
            for(int i = 0; i < hoverCandidates.length; i++){
                // Clearing every candidate first means at most one shape is highlighted after the
                // loop.
                hoverCandidates[i].setEditMode(false);
            }

            // The first hit in topmost-first order wins and stops the loop; each miss before it
            // clears selection and readout, so if nothing is hit hovering ends false and
            // selectedShape null. Example: with candidates [C, B, A] and the pointer over both B
            // and C, C is selected.
            for(int i = 0; i < hoverCandidates.length; i++){
                selectedShape = hoverCandidates[i];
                if(selectedShape.detectHover(x, y)){
                    selectedShape.setEditMode(true);
                    hovering = true;
                    break;
                }else{
                    MeasurementPanel.clearReadout();
                    hovering = false;
                    selectedShape = null;
                }
            }
            repaint();
            return;
        }

        /*
         * Case for displaying the appropriate cursor for dragging
         * based on location within a shape.
         */
       if(editMode && drawing ){
            MeasurementPanel.updateReadout(p);
            // The code from detectEditHover picks the cursor: -1 gives the edit cursor, 1 the move
            // cursor and any other value the resize cursor.
            int detectionCode = selectedShape.detectEditHover(x, y);
            if(detectionCode == -1)
                setCursor(cursors[EDIT_CURSOR]);
            else if(detectionCode == 1)
                setCursor(cursors[MOVE_CURSOR]);
            else setCursor(cursors[RESIZE_CURSOR]);
        }
    }

    public void setCurrentShape(Shapes shape){
        currentShape = shape;
    }

    public void update(Graphics g){
        paint(g);
    }

    public void paintComponent(Graphics g){
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D)g;
        g2d.setColor(Color.LIGHT_GRAY);

        // Grid lines every 10 pixels starting at 10, bounded by the canvas's width and height
        // rather than the panel's, matching the 10-pixel cell of snapToGridPoint.
        for(int i = 10; i < canvas.getHeight(); i+=10){
            g2d.drawLine(0, i, canvas.getWidth(), i);
        }

        for(int i = 10; i < canvas.getWidth(); i+=10){
            g2d.drawLine(i, 0, i, canvas.getHeight());
        }

        // The snap marker is a red 10-pixel disc with a 4-pixel green centre, both centred on
        // snapPoint.
        if(snapToGrid && showSnapPoint){
            g2d.setColor(Color.RED);
            g2d.fillOval((int)snapPoint.getX()-5, (int)snapPoint.getY()-5, 10, 10);
            g2d.setColor(Color.GREEN);
            g2d.fillOval((int)snapPoint.getX()-2, (int)snapPoint.getY()-2, 4, 4);
        }

        // Shapes are drawn in canvas order, so later ones cover earlier ones.
        for(Shapes shape : (Vector<Shapes>) canvas.getCanvas()){
            shape.draw(g2d, this);
        }
    }

    public BufferedImage renderImage(boolean withGrid){
        
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        
        // TYPE_INT_RGB has no alpha, so the white fill is the background of the exported image.
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = bi.createGraphics();

        g2d.setColor(Color.WHITE);
        g2d.fillRect(0, 0, w, h);

        // Render grid out to buffer if save with grid is selected
        if(withGrid){
            g2d.setColor(Color.LIGHT_GRAY);

            for(int i = 10; i < canvas.getHeight(); i+=10){
                g2d.drawLine(0, i, canvas.getWidth(), i);
            }

            for(int i = 10; i < canvas.getWidth(); i+=10){
                g2d.drawLine(i, 0, i, canvas.getHeight());
            }
        }

        for(Shapes shape : (Vector<Shapes>) canvas.getCanvas()){
            // Save mode is on only around each shape's draw and is turned off again, so the next
            // on-screen paint draws with it off.
            shape.setSaveMode(true);
            shape.draw(g2d, this);
            shape.setSaveMode(false);
        }
        
        return bi;
    }

    /**
     * Integer division truncates, so for non-negative coordinates p0 is the grid corner at or
     * above-left of the point and p1 to p3 are the other corners of its 10x10 cell. Example: (23,
     * 37) gives distances 7.6, 9.9, 4.2 and 7.6, so p2 (20, 40) is returned.
     */
    private Point snapToGridPoint(Point point){
        int x = (int)point.getX();
        int y = (int)point.getY();

        // Four surrounding grid points
        Point p0 = new Point((x/10) * 10, (y/10) * 10);
        Point p1 = new Point(((x/10) * 10) + 10, (y/10) * 10);
        Point p2 = new Point((x/10) * 10, ((y/10) * 10) + 10);
        Point p3 = new Point(((x/10) * 10) + 10, ((y/10) * 10) + 10);

        double d0 = point.distance(p0);
        double d1 = point.distance(p1);
        double d2 = point.distance(p2);
        double d3 = point.distance(p3);

        // The grid point closest to the given point is returned
        if((d0 < d1) && (d0 < d2) && (d0 < d3)) return p0;
        if((d1 < d0) && (d1 < d2) && (d1 < d3)) return p1;
        if((d2 < d0) && (d2 < d1) && (d2 < d3)) return p2;

        // Each test needs a strict minimum, so ties fall through to p3: (25, 25) is equidistant
        // from all four corners and snaps to (30, 30).
        return p3;
    }

    public Shapes getSelectedShape(){return selectedShape;}

    /**
     * Removes the shape from the canvas and resets the same editing state that mouseClicked resets
     * when an edit ends; with no selection nothing happens.
     */
    public void deleteSelectedShape(){
        if(selectedShape != null){
            canvas.remove(selectedShape);
            selectedShape = null;
            hovering = false;
            if(hoverCandidates != null){
                setEditMode2(true); // the hover candidates again, without the deleted shape
            }
            drawing = false;
            MeasurementPanel.clearReadout();
            setCursor(cursors[EDIT_CURSOR]);
            StylePanel.disableApply();
            showSnapPoint = false;
            repaint();
        }
    }

    /**
     * A Text is held both in the canvas and as a child of this panel, so it is removed from both,
     * and the static focus is cleared so later clicks don't call removeFocus on it.
     */
    public void deleteFocusedText(){
        if(Text.currentFocus != null){
            canvas.remove(Text.currentFocus);
            remove(Text.currentFocus);
            Text.currentFocus = null;
        }
    }
    
    /**
     * Static copy of editMode written by setEditMode2, readable without a reference to the panel.
     */
    public static boolean globalEditMode = false;

    Canvas canvas;
    Shapes currentShape;
    /**
     * Snapshot of canvas shapes in reverse order, set while in edit mode and null otherwise.
     */
    Shapes[] hoverCandidates;
    /**
     * True between the two clicks of a drawing, and between the start and finish clicks of an
     * edit.
     */
    boolean drawing = false;
    boolean snapToGrid = true;
    boolean showSnapPoint = false;
    boolean editMode = false;
    boolean hovering = false;
    boolean dragStarted = false;
    Point snapPoint;
    final Cursor[] cursors;
    final static int NULL_CURSOR = 0;
    final static int MOVE_CURSOR = 1;
    final static int NW_RESIZE_CURSOR = 2;
    final static int N_RESIZE_CURSOR = 3;
    final static int NE_RESIZE_CURSOR = 4;
    final static int W_RESIZE_CURSOR = 5;
    final static int E_RESIZE_CURSOR = 6;
    final static int SW_RESIZE_CURSOR = 7;
    final static int S_RESIZE_CURSOR = 8;
    final static int SE_RESIZE_CURSOR = 9;
    final static int CROSSHAIR_CURSOR = 10;
    final static int HAND_CURSOR = 11;
    final static int TEXT_CURSOR = 12;
    final static int WAIT_CURSOR = 13;
    final static int EDIT_CURSOR = 14;
    final static int RESIZE_CURSOR = 15;
    /**
     * Flip direction codes handed to Shapes.flip by TransformPanel; they lie outside the cursor
     * index range.
     */
    final static int FLIP_HORIZONTAL = 150;
    final static int FLIP_VERTICAL = 250;
    Shapes selectedShape;
    /**
     * Used only for its class, to tell Text shapes apart from other Shapes.
     */
    Text textPrototype = new Text();
    Text activeText;
}
