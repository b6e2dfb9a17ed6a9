/*
 * Builds and runs the sketch editor window. A drawing canvas sits in the centre inside an
 * EditorPanel, with a file and history toolbar above, a two-column tool palette on the left,
 * transform controls below, and measurement, style and undo/redo controls on the right. One
 * listener, actionPerformed, receives every button click and picks its branch by comparing the
 * event source with the stored buttons. For a new sketch, an opened or imported file, an undo and
 * a redo, the EditorPanel and its scroll pane are torn down and rebuilt around the canvas, and the
 * style and transform panels are pointed at the new EditorPanel. Undo and redo step a history
 * position held in static fields of Canvas and reload snapshots named "~" plus that index from the
 * working folder in tempDir, while saving writes a PNG and a layout file named after sketchName
 * into that folder, sets saved and disposes the dialog.
 */
package obnolin.layout.main;

import obnolin.Main;
import obnolin.layout.imagechooser.ImageFileFilter;
import obnolin.layout.imagechooser.ImageFileView;
import obnolin.layout.imagechooser.ImagePreview;
import obnolin.layout.imagechooser.NewLayoutDialog;
import obnolin.layout.shapes.ArrowBoth;
import obnolin.layout.shapes.ArrowDiamond;
import obnolin.layout.shapes.ArrowSingle;
import obnolin.layout.shapes.BothDiamond;
import obnolin.layout.shapes.Canvas;
import obnolin.layout.shapes.Circle;
import obnolin.layout.shapes.HalfCircle;
import obnolin.layout.shapes.HalfOval;
import obnolin.layout.shapes.LengthArrowBoth;
import obnolin.layout.shapes.LengthArrowDiamond;
import obnolin.layout.shapes.LengthArrowSingle;
import obnolin.layout.shapes.LengthBothDiamond;
import obnolin.layout.shapes.Line;
import obnolin.layout.shapes.LineWOMarker;
import obnolin.layout.shapes.Oval;
import obnolin.layout.shapes.QtrCircle;
import obnolin.layout.shapes.QtrOval;
import obnolin.layout.shapes.Rectangle;
import obnolin.layout.shapes.ScalarImage;
import obnolin.layout.shapes.Square;
import obnolin.layout.shapes.Text;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Owned by Main.frame and titled SketchPad; the dialog is its own ActionListener, so every button
 * wired in the constructor reports here and the branch is chosen by object identity of the source,
 * not by action command.
 */
public class SketchPadDialog extends JDialog implements ActionListener
{
    // Components on the main dialog

        JScrollPane    canvasScrollPane;
            // The JScrollPane in the center of the dialog which contains the
            // canvas.

        EditorPanel           canvasView;
            // The EditorPanel which the user will draw the sketch on

        JPanel         canvasHolder;
            // The JPanel holding the EditorPanel inside the canvasScrollPane.

        TransformPanel editPanel;
            // The EdittingPanel on the buttom of the dialog. Lets the user
            // transform the sketch on the editorPanel.

        JScrollPane     editScrollPane;
            // The scroller for the editPanel

        MeasurementPanel infoPanel;
            // Gives information about what is currenly on the canvas.

        StylePanel    drawingPanel;
            // The JPanel on the right side of the dialog. Allows the user to
            // edit the styles of the brush.

        TextStylePanel textPanel;
            // Another JPanel on the right side. Sits in another tab and allows
            // the user to edit the style of the text.

        JTabbedPane     optionsTabs;
            // The object which manages the different styles.

        JScrollPane     sidePanelScrollPane;
            // The scroller for the side panel.

    // The actionToolBar and its buttons

        JToolBar        actionToolBar;

        /**
         * Scroller around the panel that holds shapeToolBar, placed in the WEST region; it shows
         * bars as needed when the palette is taller or wider than the space left for it.
         */
        JScrollPane     toolScrollPane;

        /**
         * Plain buttons; new, save, import, export and exit sit on actionToolBar, while undo and
         * redo sit on the side panel and are also handed to each Canvas shown, so both this class
         * and the canvas change their enabled state.
         */
        JButton         newButton,
                        importButton,
                        saveButton,
                        exportButton,
                        undoButton,
                        redoButton,
                        exitButton;

        /**
         * Starts selected, and each click also calls toggleSnapToGrid on the EditorPanel. It is
         * not in toggleButtons, so choosing a drawing tool leaves its state as it is.
         */
        JToggleButton  snapToGridButton;

    // The ToggleButtons on the left of the dialog and the ToolBar for them

        JToggleButton   lineButton;

        /**
         * Vertical palette laid out as a two-column grid; separators are added in pairs so each
         * tool group starts on a new row.
         */
        JToolBar        shapeToolBar;

        /**
         * One toggle per drawing tool plus the select, image and text tools. Together with
         * lineButton these are exactly the 21 entries of toggleButtons, so a new tool button must
         * be added there, to shapeToolBar, given this listener and given its own branch in
         * actionPerformed.
         */
        JToggleButton   lineMarkerButton,
                        bothArrowButton,
                        arrowSingleButton,
                        arrowDiamondButton,
                        bothDiamondButton,
                        lengthBothArrowButton,
                        lengthSingleArrowButton,
                        lengthDiamondButton,
                        lengthBothDiamondButton,
                        rectangleButton,
                        squareButton,
                        ovalButton,
                        halfOvalButton,
                        qtrOvalButton,
                        circleButton,
                        halfCircleButton,
                        qtrCircleButton,
                        selectButton,
                        imageButton,
                        textButton;

        /**
         * Raw Vector filled only with JToggleButton; actionPerformed casts each element back to
         * JToggleButton, so nothing else may be stored in it.
         */
        Vector          toggleButtons;
            // Vector holding the list of toggleButtons. Used to turn off
            // the toggle when it is not selected.

    // Others

        public boolean  saved = false;
            // Indicates if the sketch was 'saved' in its entirety to the report

        String          sketchName = "Layout";
            // The name that this sketch was saved as to the report. This is used
            // to identify the sketch in the temp process and as the file name.

        String          tempDir = null;
            // The directory where files relating to this sketch are stored

//----------- Public Methods -------------------------------------------------

    /**
    Creates the sketchpad for the named sketch. Uses dir as the working folder,
    or creates a new one if dir is null.
    */

        public SketchPadDialog(String name, String dir, boolean visible)
        {
            // Must come first; the private constructor builds every component and, when visible is
            // false, already runs the new-layout prompt before the name and folder below are set.
            this(visible);

            // Base name for the PNG and layout files written by saveAndClose, and the name shown
            // when a history snapshot cannot be found.
            sketchName = name;

            // A null dir asks for a fresh working folder; createTempFolder leaves tempDir holding
            // the path string even when the folder cannot be created, after showing an error.
            if ( dir == null )
                createTempFolder();
            else
                tempDir = dir;

            // The canvas is given the folder before its history starts, because undo and redo read
            // their "~" snapshots back from tempDir.
            canvasView.getCanvas().setTempDir(tempDir);
            // Restarts the history for this canvas now that it knows its folder; the history
            // counters are static fields of Canvas, so every sketch shares them.
            canvasView.getCanvas().initializeHistory();
        }

//----------- Private Methods ------------------------------------------------

    /**
    Constructor Initiates and organizes the dialog
    */

        private SketchPadDialog(boolean visible)
        {
            // Owned by the application's main frame.
            super(Main.frame, "SketchPad");

            // Sizes the dialog just under the screen: on a 1920x1080 screen the width is
            // (int)(1920/1.02)=1882 and the height (int)(1080/1.05)=1028, and x=(1920-1882)/2=19
            // centres it horizontally while y=0 pins it to the top edge.
            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
            this.setSize( (int)(d.width / 1.02), (int)(d.height / 1.05) );
            this.setLocation( (int)( ( d.width - this.getWidth() ) / 2), 0 );

            this.setLayout(new BorderLayout());

        //--- Initialize the canvas view on the center

            canvasView = new EditorPanel(800, 400);
                // The EditorPanel and its Canvas get the same 800 by 400 pixel size.
                canvasView.getCanvas().setWidth(800);
                canvasView.getCanvas().setHeight(400);

            // Set the real size and the scale factor to the default values

                canvasView.getCanvas().setRealWidth(20.0);
                canvasView.getCanvas().setRealHeight(10.0);
                // The scale factor matches the real size to the pixel size: 800 px x 0.025 = 20.0
                // and 400 px x 0.025 = 10.0, so one pixel stands for 0.025 real units.
                canvasView.getCanvas().setScaleFactor(0.025);


            // The holder's default FlowLayout lays the editor out at its preferred size instead of
            // stretching it to the scroll pane, so scrollbars appear when the canvas is larger
            // than the view.
            canvasHolder = new JPanel();
                canvasHolder.add(canvasView);
            canvasScrollPane = new JScrollPane(canvasHolder,
                                               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                               JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


        //--- Initialize the panel on the buttom

            editPanel = new TransformPanel(canvasView);

            // The one etched border instance is shared by every titled border created below.
            Border etched = BorderFactory.createEtchedBorder(); // Initialize a Border to use
            editPanel.setBorder(BorderFactory.createTitledBorder(etched, "Edit Options"));
                // Put an etched border w/ the title "Edit Options" around the editPanel

            editScrollPane = new JScrollPane(editPanel,
                                               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                               JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


        //--- Initialize the options on the side panel

            optionsTabs = new JTabbedPane();

            // Gives the EAST region a fixed 165 by 525 preferred size; in its default FlowLayout
            // the 160-wide panels each take a row of their own.
            JPanel sidePanel = new JPanel();
                sidePanel.setPreferredSize(new Dimension(165, 525) );


            infoPanel = new MeasurementPanel();
                infoPanel.setPreferredSize(new Dimension(160,130));
                infoPanel.setBorder(BorderFactory.createTitledBorder(etched, "Information"));
                // Must match the canvas scale factor set above; the new, open, undo and redo paths
                // later reset it from the canvas.
                infoPanel.setScale(0.025);
                    // Default scale is 0.025

            sidePanel.add(infoPanel);


            // Holds a reference to the current EditorPanel; each later rebuild of canvasView
            // passes the new one in through setEditor.
            drawingPanel = new StylePanel(canvasView);
                drawingPanel.setPreferredSize(new Dimension(160,300));
                drawingPanel.setBorder(BorderFactory.createTitledBorder(etched, "Drawing Options"));

            textPanel = new TextStylePanel(canvasView);
                textPanel.setPreferredSize(new Dimension(160,300));
                textPanel.setBorder(BorderFactory.createTitledBorder(etched, "Text Options"));

            // Drawing is added first, so it is the tab shown when the dialog opens.
            optionsTabs.add(drawingPanel, "Drawing");
            optionsTabs.add(textPanel, "Text");

            sidePanel.add(optionsTabs);

            // The HTML label centres the caption, and with the two position calls below the text
            // sits under the 24x24 icon; the icon path is relative to the working directory.
            undoButton = new JButton( "<html><center>"
                                     + "Undo"
                                     + "</center></html>",
                                      new ImageIcon("icons/24x24/undo.png") );

                undoButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                undoButton.setHorizontalTextPosition(SwingConstants.CENTER);

            redoButton = new JButton( "<html><center>"
                                     + "Redo"
                                     + "</center></html>",
                                      new ImageIcon("icons/24x24/redo.png") );

                redoButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                redoButton.setHorizontalTextPosition(SwingConstants.CENTER);

                sidePanel.add(undoButton);
                sidePanel.add(redoButton);

            sidePanelScrollPane = new JScrollPane(sidePanel,
                                                 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // canvas has to be set with the undo and redo buttons
            canvasView.getCanvas().setUndoButton(undoButton);
            canvasView.getCanvas().setRedoButton(redoButton);

            // since the default action is new, the undo and redo buttons will be disabled

            canvasView.getCanvas().disableUndoRedoButtons();


        //--- Initialize the actionToolBar on the top
            newButton = new JButton( "<html><center>"
                                     + "New"
                                     + "<br>"
                                     + "Sketch"
                                     + "</center></html>",
                                      new ImageIcon("icons/24x24/new.png") );

                newButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                newButton.setHorizontalTextPosition(SwingConstants.CENTER);

            importButton = new JButton( "<html><center>"
                                        + "Import"
                                        + "<br>"
                                        + "Sketch"
                                        + "</center></html>",
                                        new ImageIcon("icons/24x24/import.png") );

                importButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                importButton.setHorizontalTextPosition(SwingConstants.CENTER);

            // Its click runs saveAndClose, which writes into the working folder and closes the
            // dialog.
            saveButton = new JButton( "<html><center>"
                                      + "Insert Sketch"
                                      + "<br>"
                                      + "in Report"
                                      + "</center></html>",
                                       new ImageIcon("icons/24x24/save.png") );

                saveButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                saveButton.setHorizontalTextPosition(SwingConstants.CENTER);

            exportButton = new JButton( "<html><center>"
                                        + "Export"
                                        + "<br>"
                                        + "Sketch"
                                        + "</center></html>",
                                        new ImageIcon("icons/24x24/export.png"));

                exportButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                exportButton.setHorizontalTextPosition(SwingConstants.CENTER);

            snapToGridButton = new JToggleButton("<html><center>"
                                               + "Snap to"
                                               + "<br>"
                                               + "Grid"
                                               + "</center></html>",
                                               new ImageIcon("icons/24x24/grid.png"),
                                               true);

            // Exit first asks whether to save; only Yes and No act, so Cancel or closing the
            // prompt leaves the dialog open.
            exitButton = new JButton( "<html><center>"
                                     + "Exit"
                                     + "<br>"
                                     + "Without Save"
                                     + "</center></html>",
                                      new ImageIcon("icons/24x24/exit.png") );

                exitButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                exitButton.setHorizontalTextPosition(SwingConstants.CENTER);

            // This is the instance that is configured, placed on actionToolBar and given the
            // listener.
            snapToGridButton = new JToggleButton("<html><center>"
                                               + "Snap to"
                                               + "<br>"
                                               + "Grid"
                                               + "</center></html>",
                                               new ImageIcon("icons/24x24/grid.png"),
                                               true);
               snapToGridButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                snapToGridButton.setHorizontalTextPosition(SwingConstants.CENTER);
                snapToGridButton.setSelected(true);


            // Empty 230 by 41 fillers that open a gap on actionToolBar between the new/save group
            // and the snap/import/export/exit group.
            JPanel panel1 = new JPanel();
            JPanel panel2 = new JPanel();

            panel1.setPreferredSize(new Dimension(230,41));
            panel2.setPreferredSize(new Dimension(230,41));

            actionToolBar = new JToolBar();
                // Not floatable, so the toolbar cannot be dragged out of the NORTH region.
                actionToolBar.setFloatable(false);
                actionToolBar.add(newButton);
                actionToolBar.add(saveButton);
                actionToolBar.add(panel1);
                actionToolBar.add(panel2);
                actionToolBar.add(snapToGridButton);
                actionToolBar.add(importButton);
                actionToolBar.add(exportButton);
                actionToolBar.add(exitButton);


        //--- Initialize the shapeToolBar on the left

            selectButton = new JToggleButton( new ImageIcon ("icons/16x16/selectarrow.png"));
                // The tooltip is the only text on the icon-only palette buttons.
                selectButton.setToolTipText("Edit");

            imageButton = new JToggleButton(new ImageIcon ("icons/16x16/images.png"));
                imageButton.setToolTipText("Images");

            textButton = new JToggleButton(new ImageIcon ("icons/16x16/text.png"));
                textButton.setToolTipText("Text");

            lineMarkerButton = new JToggleButton( new ImageIcon ("icons/16x16/line_with_marker.gif"));
                lineMarkerButton.setToolTipText("Line with Length Marker");

            lineButton = new JToggleButton( new ImageIcon ("icons/16x16/line.gif"));
                lineButton.setToolTipText("Line without Length Marker");

            lengthSingleArrowButton = new JToggleButton( new ImageIcon ("icons/16x16/length_arrow_single.png"));
                lengthSingleArrowButton.setToolTipText("Length Marker");

            lengthBothArrowButton = new JToggleButton( new ImageIcon ("icons/16x16/length_arrow_both.png"));
                lengthBothArrowButton.setToolTipText("Bi-Directional Length Marker");

            lengthDiamondButton = new JToggleButton( new ImageIcon ("icons/16x16/length_arrow_diamond.png"));
                lengthDiamondButton.setToolTipText("Diamond Arrow Length Marker");

            lengthBothDiamondButton = new JToggleButton( new ImageIcon ("icons/16x16/length_both_diamond.png"));
                lengthBothDiamondButton.setToolTipText("Both Diamond Length Marker");

            arrowSingleButton = new JToggleButton( new ImageIcon ("icons/16x16/arrow_single.png"));
                arrowSingleButton.setToolTipText("Arrow");

            bothArrowButton = new JToggleButton( new ImageIcon ("icons/16x16/arrow_both.png"));
                bothArrowButton.setToolTipText("Bi-Directional Arrow");

            arrowDiamondButton = new JToggleButton( new ImageIcon ("icons/16x16/arrow_diamond.png"));
                arrowDiamondButton.setToolTipText("Diamond Arrow");

            bothDiamondButton = new JToggleButton( new ImageIcon ("icons/16x16/both_diamond.png"));
                bothDiamondButton.setToolTipText("Both Diamond");

            rectangleButton = new JToggleButton( new ImageIcon ("icons/16x16/rect.gif"));
                rectangleButton.setToolTipText("Rectangle");

            squareButton = new JToggleButton( new ImageIcon ("icons/16x16/sqr.gif"));
                squareButton.setToolTipText("Square");

            ovalButton = new JToggleButton( new ImageIcon ("icons/16x16/oval.png"));
                ovalButton.setToolTipText("Oval");

            halfOvalButton = new JToggleButton( new ImageIcon ("icons/16x16/half_oval.png"));
                halfOvalButton.setToolTipText("Half Oval");

            qtrOvalButton = new JToggleButton( new ImageIcon ("icons/16x16/qtr_oval.png"));
                qtrOvalButton.setToolTipText("Quarter Oval");

            circleButton = new JToggleButton( new ImageIcon ("icons/16x16/circle.png"));
                circleButton.setToolTipText("Circle");

            halfCircleButton = new JToggleButton( new ImageIcon ("icons/16x16/half_circle.png"));
                halfCircleButton.setToolTipText("Half Circle");

            qtrCircleButton = new JToggleButton( new ImageIcon ("icons/16x16/qtr_circle.png"));
                qtrCircleButton.setToolTipText("Quarter Circle");


            // Add all of the buttons to the vector

            toggleButtons= new Vector<JToggleButton>();
                // Order here does not matter; the vector is only iterated to clear selections.
                toggleButtons.add(selectButton);
                toggleButtons.add(imageButton);
                toggleButtons.add(textButton);
                toggleButtons.add(lengthSingleArrowButton);
                toggleButtons.add(lengthBothArrowButton);
                toggleButtons.add(lengthDiamondButton);
                toggleButtons.add(lengthBothDiamondButton);
                toggleButtons.add(arrowSingleButton);
                toggleButtons.add(bothArrowButton);
                toggleButtons.add(arrowDiamondButton);
                toggleButtons.add(bothDiamondButton);
                toggleButtons.add(lineMarkerButton);
                toggleButtons.add(lineButton);
                toggleButtons.add(rectangleButton);
                toggleButtons.add(squareButton);
                toggleButtons.add(ovalButton);
                toggleButtons.add(halfOvalButton);
                toggleButtons.add(qtrOvalButton);
                toggleButtons.add(circleButton);
                toggleButtons.add(halfCircleButton);
                toggleButtons.add(qtrCircleButton);

            // setLayout replaces the toolbar's own layout with a grid of two columns and zero
            // rows, so rows are added as components arrive.
            shapeToolBar = new JToolBar(SwingConstants.VERTICAL);
                shapeToolBar.setFloatable(false);
                shapeToolBar.setLayout(new GridLayout(0, 2));
                shapeToolBar.add(selectButton);
                // Each grid cell holds one component: this lone separator fills the cell beside
                // selectButton, and the separators after that come in pairs so each tool group
                // begins on a new row.
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(lineButton);
                shapeToolBar.add(lineMarkerButton);
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(arrowSingleButton);
                shapeToolBar.add(bothArrowButton);
                shapeToolBar.add(arrowDiamondButton);
                shapeToolBar.add(bothDiamondButton);
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(lengthSingleArrowButton);
                shapeToolBar.add(lengthBothArrowButton);
                shapeToolBar.add(lengthDiamondButton);
                shapeToolBar.add(lengthBothDiamondButton);
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(rectangleButton);
                shapeToolBar.add(squareButton);
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(ovalButton);
                shapeToolBar.add(circleButton);
                shapeToolBar.add(halfOvalButton);
                shapeToolBar.add(halfCircleButton);
                shapeToolBar.add(qtrOvalButton);
                shapeToolBar.add(qtrCircleButton);
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(new JToolBar.Separator());
                shapeToolBar.add(imageButton);
                shapeToolBar.add(textButton);


            // The FlowLayout panel keeps the palette at its preferred size at the top instead of
            // stretching it to the height of the WEST region.
            JPanel toolPanel = new JPanel();
                toolPanel.add(shapeToolBar);
            toolScrollPane = new JScrollPane(toolPanel,
                                             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


        //--- Add the Components to the dialog

            this.add(canvasScrollPane, BorderLayout.CENTER);
            // In BorderLayout the canvas scroll pane in CENTER takes whatever space the four edge
            // regions leave.
            this.add(actionToolBar, BorderLayout.NORTH);
            this.add(toolScrollPane, BorderLayout.WEST);
            this.add(editScrollPane, BorderLayout.SOUTH);
            this.add(sidePanelScrollPane, BorderLayout.EAST);


        //--- Associate Listeners with the buttons

            newButton.addActionListener(this);
            // One listener for every button; a button added without its own branch in
            // actionPerformed would fall into the tool branch, clear the palette and show the
            // warning.
            saveButton.addActionListener(this);
            undoButton.addActionListener(this);
            redoButton.addActionListener(this);
            snapToGridButton.addActionListener(this);
            importButton.addActionListener(this);
            exportButton.addActionListener(this);
            selectButton.addActionListener(this);
            imageButton.addActionListener(this);
            textButton.addActionListener(this);
            lineMarkerButton.addActionListener(this);
            lineButton.addActionListener(this);
            lengthBothArrowButton.addActionListener(this);
            lengthSingleArrowButton.addActionListener(this);
            lengthDiamondButton.addActionListener(this);
            lengthBothDiamondButton.addActionListener(this);
            bothArrowButton.addActionListener(this);
            arrowSingleButton.addActionListener(this);
            arrowDiamondButton.addActionListener(this);
            bothDiamondButton.addActionListener(this);
            rectangleButton.addActionListener(this);
            squareButton.addActionListener(this);
            ovalButton.addActionListener(this);
            halfOvalButton.addActionListener(this);
            qtrOvalButton.addActionListener(this);
            circleButton.addActionListener(this);
            halfCircleButton.addActionListener(this);
            qtrCircleButton.addActionListener(this);
            exitButton.addActionListener(this);

        // -----Create default Canvas only if not opening a sketch

            if( !visible )
            {
                // Create a new canvas to replace the default one

                    Canvas cv = canvasView.getCanvas();
                    // The canvas is emptied before the prompt so NewLayoutDialog works on a blank
                    // canvas.
                    cv.removeAll(); // empty the default canvas
                    NewLayoutDialog nld = new NewLayoutDialog(cv);

                    // Modal, so setVisible(true) blocks until the prompt closes and the width and
                    // height read below are those it left on the canvas.
                    nld.setModal(true);
                    nld.setVisible(true);

                    // The first editor was built at 800x400, so the view is rebuilt around a new
                    // EditorPanel sized from the canvas; the holder and view are detached first so
                    // they can be re-added under a new scroll pane.
                    remove(canvasScrollPane);
                    canvasScrollPane.remove(canvasHolder);
                    canvasHolder.remove(canvasView);

                    // cv keeps its shapes and settings; only the panel hosting it is new.
                    canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());

                    // The canvas is given the shared undo and redo buttons, and both are disabled
                    // because a fresh sketch has nothing to step back or forward to.
                    cv.setUndoButton(undoButton);
                    cv.setRedoButton(redoButton);

                    cv.disableUndoRedoButtons();

                    // initialize the history as if the canvas is new

                    cv.initializeHistory();

                    canvasHolder.add(canvasView);

                    canvasScrollPane = new JScrollPane(canvasHolder,
					                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					add(canvasScrollPane,BorderLayout.CENTER);

					// validate lays the dialog out again after its CENTER component was swapped;
					// without it the new scroll pane would not be sized until the next layout
					// pass.
					validate();

					// Attaches the existing canvas to the new panel; drawingPanel and editPanel
					// still held the discarded EditorPanel, so they are pointed at this one.
					canvasView.setCanvas(cv);
					drawingPanel.setEditor(canvasView);
					editPanel.setEditorPanel(canvasView);


                    // Select the new cavas which is drawn on the screen and
                    // set the scalefactor as the infoPanel

                    infoPanel.setScale(cv.getScaleFactor());
            }
        }

    /**
    Creates a temporary directory which contan the files for this sketch.
    */

        private void createTempFolder()
        {

            // Any exception, including the IOException raised for a failed mkdir, ends in the
            // single catch below.
            try
            {
                // Select a name for the temporary directory
                String msecs = String.valueOf(Calendar.getInstance().getTimeInMillis());
                // Keeps five digits of the millisecond clock, from the sixth-last up to but not
                // including the last: for a count of 987654321, length 9, substring(3, 8) gives
                // "65432" and tempDir becomes "Temp/Tmp65432/" under the working directory.
                tempDir      = "Temp/Tmp" + msecs.substring(msecs.length()-6, msecs.length()-1) + "/";

                System.out.println(tempDir);

                File tempFolder = new File(tempDir);

                tempFolder.deleteOnExit();  // will be deleted when the application quits

                // Create the directory

                boolean success = tempFolder.mkdir();

                // A false result is turned into an IOException so that one handler reports every
                // failure.
                if (!success)
                    throw new IOException();
            }
            catch( Exception e )
            {
                // The failure is only reported; tempDir still holds the path that could not be
                // created.
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Failed to create working folder.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }

    /**
    Called when the sketch is to be saved. Saves the layout and a .png
    file to the temp folder and tells the editor that sketch has been saved.
    */

        public void saveAndClose()
        {
            // Every step that can fail is inside this one try, so an error leaves saved false and
            // the dialog open for another attempt.
            try
            {

                // first create an image and store it to the data file

                    File imageFile = new File(tempDir + sketchName + ".png");

                    // The path is built by plain concatenation, so tempDir must end with a
                    // separator, as createTempFolder's does; with the default name and the folder
                    // above it would be "Temp/Tmp65432/Layout.png".
                    imageFile.deleteOnExit(); // will be deleted when the application quits

                    BufferedImage image;

                    // A null parent centres the prompt on screen; any answer but Yes, including
                    // closing it, renders without the grid.
                    int n = JOptionPane.showConfirmDialog(null,
                                                          "Do you want the grid in the image?",
                                                          "Grid On/Off",
                                                          JOptionPane.YES_NO_OPTION);

                    if( n == JOptionPane.YES_OPTION )
                    {
                        // render image of canvas and its contents
                        image = canvasView.renderImage(true);
                    }
                    else
                    {
                        // render image of canvas and its contents
                        image = canvasView.renderImage(false);
                    }

                    // Writes the rendered image as PNG; an IOException here skips the layout save,
                    // the save call on the canvas and the saved flag.
                    ImageIO.write(image, "PNG", imageFile);

                // then store the layout to the temp folder

                    LayoutFileIO file = new LayoutFileIO(sketchName + "." +
                                                         LayoutFileFilter.extension,
                                                         tempDir);
                    // The layout file goes beside the PNG as sketchName plus "." plus the layout
                    // extension, in the same folder.
                    file.saveLayout(canvasView.getCanvas());

                // Marks the canvas as saved, only after both files are written.
                canvasView.getCanvas().save();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "An unknown eror occurred while saving. Cannot be saved.", "Save Error", JOptionPane.ERROR_MESSAGE);
                // Returning here keeps saved false and the dialog visible.
                return;
            }

            // the dialog to be disposed and the saved flag to be set
            saved = true;
            // saved is set just before dispose; it is public, so other code can read it after the
            // dialog closes.
            this.dispose();
        }

    /**
    Accepts the name of a sketch and opens it in the sketchpad.
    */

        public void openSketch(String name)
        {
            // The current canvas is reused for a first rebuild, giving a fresh EditorPanel before
            // the file is read.
            Canvas cv = canvasView.getCanvas();

            remove(canvasScrollPane);
            canvasScrollPane.remove(canvasHolder);
            canvasHolder.remove(canvasView);
            canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());
            canvasHolder.add(canvasView);
            canvasScrollPane = new JScrollPane(canvasHolder,
			                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			add(canvasScrollPane,BorderLayout.CENTER);
			validate();
			canvasView.setCanvas(cv);

            // If loading fails, the first rebuild stays in place showing the previous canvas and
            // an error message is shown.
            try
            {
                // then load the layout from the file

                LayoutFileIO file = new LayoutFileIO(name, tempDir);
                // name is passed as given along with tempDir; the import path hands in the
                // absolute path chosen by the user.
                cv = file.loadLayout();
                // Empties the canvas being replaced, which is still the one held by canvasView
                // since cv now refers to the loaded canvas.
                canvasView.getCanvas().removeAll(); // empty the default canvas

                // The loaded canvas is wired to the shared undo and redo buttons, which start
                // disabled, and is given the working folder before its history starts.
                cv.setUndoButton(undoButton);
                cv.setRedoButton(redoButton);

                cv.disableUndoRedoButtons();

                cv.setTempDir(tempDir);
                cv.initializeHistory();	// add this canvas to the history

                // remove the old canvas from the dialog

                remove(canvasScrollPane);
                canvasScrollPane.remove(canvasHolder);
                canvasHolder.remove(canvasView);

                canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());
                canvasHolder.add(canvasView);

                canvasScrollPane = new JScrollPane(canvasHolder,
				              	             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				add(canvasScrollPane,BorderLayout.CENTER);
				validate();
				canvasView.setCanvas(cv);

				// call method under infoPanel to set the scale of shapes

                infoPanel.setScale(cv.getScaleFactor());

                // set the passed reference to the editorPanel to drawingPanel and to editPanel

                drawingPanel.setEditor(canvasView);
                // The transform panel must follow the new EditorPanel too, or its edits would go
                // to the discarded one.
                editPanel.setEditorPanel(canvasView);

            }
            catch(FileNotFoundException fnfe)
            {
                // The not-found case is caught before the general one; a missing file names the
                // path in the message, while any other failure is reported as a corrupt file.
                fnfe.printStackTrace();
                JOptionPane.showMessageDialog(null, "File " + name + " could not be found.", "File Not Found", JOptionPane.ERROR_MESSAGE);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "File seems to be corrupt. Cannot be opened.", "Corrupt File", JOptionPane.ERROR_MESSAGE);
            }
        }

    //-------- Event Handling ----------------------------------------------

    /**
    Handles user events
    */

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Buttons are matched by reference in a fixed if/else chain; the file and history
            // buttons are checked first and anything else falls into the tool branch at the end.
            Object source = e.getSource();

            if (source == newButton)
            {

                // old canvas
                    Canvas cv = canvasView.getCanvas();
                    // Same sequence as the constructor's new-layout path: clear, prompt modally,
                    // then rebuild the editor around the resized canvas and restart its history.
                    cv.removeAll(); // empty the canvas
                    NewLayoutDialog nld = new NewLayoutDialog(cv);

                    nld.setModal(true);
                    nld.setVisible(true);

                    remove(canvasScrollPane);
                    canvasScrollPane.remove(canvasHolder);
                    canvasHolder.remove(canvasView);

                    canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());

                    cv.setUndoButton(undoButton);
                    cv.setRedoButton(redoButton);

                    cv.disableUndoRedoButtons();

                    // initialize the history as if the canvas is new

                    cv.initializeHistory();

                    canvasHolder.add(canvasView);

                    canvasScrollPane = new JScrollPane(canvasHolder,
					                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					add(canvasScrollPane,BorderLayout.CENTER);

					// Relays out the dialog before the canvas is attached to the new panel.
					validate();
					canvasView.setCanvas(cv);
					drawingPanel.setEditor(canvasView);
					editPanel.setEditorPanel(canvasView);


                    // Select the new cavas which is drawn on the screen and
                    // set the scalefactor as the infoPanel

                    infoPanel.setScale(cv.getScaleFactor());
            }
            else if( source == saveButton )
                saveAndClose();    // save sketch to temp folder
            else if( source == exitButton )
            {
                // ask the user if he wants to save before exiting
                int value = JOptionPane.showConfirmDialog ( null, "Would you like to save changes before exiting?");

                // if the user chooses YES
                if ( value == JOptionPane.YES_OPTION )
                    saveAndClose();

                // if the user chooses NO
                else if ( value == JOptionPane.NO_OPTION)
                    dispose();
            }
            else if( source == snapToGridButton )
                canvasView.toggleSnapToGrid();
            else if( source == undoButton )
            {
                // This first rebuild runs before the position check, so it happens on every undo
                // click, even at the start of history.
                Canvas cv = canvasView.getCanvas();

                // remove the old canvas from the dialog

                remove(canvasScrollPane);
                canvasScrollPane.remove(canvasHolder);
                canvasHolder.remove(canvasView);

                // then create a new editor panel and add the canvas to it
                // re-add the Editor panel to the holder

                canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());
                canvasHolder.add(canvasView);

                canvasScrollPane = new JScrollPane(canvasHolder,
		                             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                add(canvasScrollPane,BorderLayout.CENTER);

                validate();

                canvasView.setCanvas(cv);

                // do undo
                redoButton.setEnabled(true);

				// historyPosition and historySize are static fields of Canvas shared by every
				// canvas; the position is the index of the snapshot now on screen, and undo loads
				// the one before it.
				int position = Canvas.historyPosition;

				// load the previous state from the history
				if( position>0 )
				{
					// Example: at position 3 the index drops to 2 and "~2" is read from tempDir;
					// the static position is updated before loading, so it moves even when the
					// load fails.
					position--;
				    Canvas.historyPosition = position;

					System.out.println("In Undo: " + Canvas.historyPosition + " " + Canvas.historySize);
                    System.out.println("Retrieving from history : ~" + position);

					LayoutFileIO file = new LayoutFileIO( "~" + position,
							                              tempDir );

					try {

						// The loaded snapshot replaces cv; its history is not started again, so
						// the shared position and size stay as set above.
						cv = file.loadLayout();

						cv.setUndoButton(undoButton);
						cv.setRedoButton(redoButton);

						// Snapshots need the working folder too, so later history steps from this
						// canvas are read from the same place.
						cv.setTempDir(tempDir);

		                // remove the old canvas from the dialog

		                remove(canvasScrollPane);
		                canvasScrollPane.remove(canvasHolder);
		                canvasHolder.remove(canvasView);

		                // then create a new editor panel and add the canvas to it
		                // re-add the Editor panel to the holder

		                canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());
		                canvasHolder.add(canvasView);

		                canvasScrollPane = new JScrollPane(canvasHolder,
				                           JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				                           JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
						add(canvasScrollPane,BorderLayout.CENTER);

						validate();

						canvasView.setCanvas(cv);

		               // call method under infoPanel to set the scale of shapes
		                infoPanel.setScale(cv.getScaleFactor());

		                // set the passed reference to the editorPanel to drawingPanel and to editPanel
		                drawingPanel.setEditor(canvasView);
		                // Both editing panels are pointed at the rebuilt EditorPanel so their
		                // changes reach the restored canvas.
		                editPanel.setEditorPanel(canvasView);

					}
					catch(FileNotFoundException fnfe)
					{
						fnfe.printStackTrace();
		                JOptionPane.showMessageDialog(null, "File " + sketchName + " could not be found.", "File Not Found", JOptionPane.ERROR_MESSAGE);
					}
					catch(Exception ee)
					{
						ee.printStackTrace();
		                JOptionPane.showMessageDialog(null, "File seems to be corrupt. Cannot be opened.", "Corrupt File", JOptionPane.ERROR_MESSAGE);
					}

                    // Index 0 has no earlier snapshot, so undo is disabled; this check runs
                    // whether or not the load succeeded.
                    if( position == 0)
                        undoButton.setEnabled(false);
                }
            }
            else if( source == redoButton )
            {
                // Mirrors undo: the view is rebuilt around the current canvas first, then the next
                // snapshot is loaded if there is one.
                Canvas cv = canvasView.getCanvas();

                // remove the old canvas from the dialog

                remove(canvasScrollPane);
                canvasScrollPane.remove(canvasHolder);
                canvasHolder.remove(canvasView);

                // then create a new editor panel and add the canvas to it
                // re-add the Editor panel to the holder

                canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());
                canvasHolder.add(canvasView);

                canvasScrollPane = new JScrollPane(canvasHolder,
		                             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                             JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                add(canvasScrollPane,BorderLayout.CENTER);

                validate();

                canvasView.setCanvas(cv);

                // do redo
                undoButton.setEnabled(true);

				// Redo moves forward while the position is below historySize, so valid snapshot
				// indices run from 0 up to historySize itself.
				int startPos = Canvas.historyPosition;
				int endPos = Canvas.historySize;

				System.out.println("In Redo: " + startPos + " " + endPos);

                if( startPos < endPos )
                {
                    // Example: position 2 with size 3 becomes 3, "~3" is loaded, and since 3 then
                    // equals the size redo is disabled.
                    startPos++;
                    Canvas.historyPosition = startPos;

                    System.out.println("Retrieving from history : ~" + startPos);

                    LayoutFileIO file = new LayoutFileIO( "~" + startPos,
                            tempDir );

                    try {
                        cv = file.loadLayout();

                        cv.setUndoButton(undoButton);
                        cv.setRedoButton(redoButton);

                        cv.setTempDir(tempDir);

                        // remove the old canvas from the dialog

                        remove(canvasScrollPane);
                        canvasScrollPane.remove(canvasHolder);
                        canvasHolder.remove(canvasView);

                        // then create a new editor panel and add the canvas to it
                        // re-add the Editor panel to the holder

                        canvasView = new EditorPanel(cv.getWidth(),cv.getHeight());
                        canvasHolder.add(canvasView);

                        canvasScrollPane = new JScrollPane(canvasHolder,
                                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                        add(canvasScrollPane,BorderLayout.CENTER);

                        validate();

                        canvasView.setCanvas(cv);

                        // call method under infoPanel to set the scale of shapes
                        infoPanel.setScale(cv.getScaleFactor());

                        // set the passed reference to the editorPanel to drawingPanel and to editPanel
                        drawingPanel.setEditor(canvasView);
                        // Both editing panels are pointed at the rebuilt EditorPanel so their
                        // changes reach the restored canvas.
                        editPanel.setEditorPanel(canvasView);

                    }
                    catch(FileNotFoundException fnfe)
                    {
                        fnfe.printStackTrace();
                        JOptionPane.showMessageDialog(null, "File " + sketchName + " could not be found.", "File Not Found", JOptionPane.ERROR_MESSAGE);
                    }
                    catch(Exception ee)
                    {
                        ee.printStackTrace();
                        JOptionPane.showMessageDialog(null, "File seems to be corrupt. Cannot be opened.", "Corrupt File", JOptionPane.ERROR_MESSAGE);
                    }

                    // Reaching the last stored index leaves nothing to redo, so the button is
                    // disabled regardless of the load result.
                    if( startPos == endPos)
                        redoButton.setEnabled(false);
                }
            }
            else if( source == exportButton )
            {
                // Only layout files are offered; with a null parent the save chooser is centred on
                // screen.
                JFileChooser fc = new JFileChooser();
                fc.setFileFilter(new LayoutFileFilter());
                fc.setAcceptAllFileFilterUsed(false);

                int v = fc.showSaveDialog(null);

                if( v == JFileChooser.APPROVE_OPTION )
                {
                    String name = fc.getSelectedFile().toString();

                    // Appends the extension when the path does not contain it, so a chosen "plan"
                    // becomes "plan." followed by the layout extension.
                    if( name.indexOf("." + LayoutFileFilter.extension) == -1)
                        name += "." + LayoutFileFilter.extension;

                    // v is reused as the go-ahead: it starts as No and becomes Yes only when the
                    // file is absent or the user agrees to overwrite it.
                    v = JOptionPane.NO_OPTION;

                    // test if the file with the selected name exists
                    // let the user overwrite the file

                    try
                    {
                        // Existence is tested by loading: a successful load means a readable
                        // layout already sits at that path.
                        LayoutFileIO file = new LayoutFileIO(name, tempDir);
                        file.loadLayout();

                        // if successful, then there is a file with this name
                        // ask if this file is to overwritten

                        int n = JOptionPane.showConfirmDialog(null,
                                                              "The file name you specified already exists in the current location.\n" +
                                                              "Are you sure you want to overwrite the existing file?",
                                                              "Overwrite",
                                                              JOptionPane.YES_NO_OPTION);

                        // Declining the overwrite leaves v as No, which reopens the save chooser
                        // through exportButton.doClick, a nested call back into this method.
                        if( n == JOptionPane.YES_OPTION )
                        v = JOptionPane.YES_OPTION;
                    }
                    catch( Exception ee )
                    {
                        // if an exception is thrown, then
                        // it means that the file with this name does not exist
                        v = JOptionPane.YES_OPTION;
                    }

                    // they will give the ABSOLUTE path for the file

                    if( v == JOptionPane.YES_OPTION )
                    {
                        try
                        {
                            // Writes the current canvas to the chosen path; the same LayoutFileIO
                            // type handles both working-folder files and paths picked by the user.
                            LayoutFileIO file = new LayoutFileIO(name, tempDir);
                            file.saveLayout(canvasView.getCanvas());
                        }
                        catch(Exception ee)
                        {
                            ee.printStackTrace();
                            // The export failure is only reported; the sketch and the dialog are
                            // unchanged.
                            JOptionPane.showMessageDialog(null, "An unknown eror occurred while exporting. Cannot be exported.", "Export Error", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                    else
                        exportButton.doClick();
                }
            }
            else if( source == importButton )
            {
                // Mirrors export, but the chosen path goes straight to openSketch, which reports
                // missing or unreadable files itself.
                JFileChooser fc = new JFileChooser();
                fc.setFileFilter(new LayoutFileFilter());
                fc.setAcceptAllFileFilterUsed(false);

                int v = fc.showOpenDialog(null);

                if( v == JFileChooser.APPROVE_OPTION )
                {
                        // they will give the ABSOLUTE path for the file
                        String name = fc.getSelectedFile().toString();

						openSketch(name);
                }
            }
//----- Do The Tools ---------------------------------------------------------------------

            else
            {
                // Sets all of the buttons to be off
                Iterator itr = toggleButtons.iterator();
                // Deselects every palette toggle except the one clicked, so at most one tool shows
                // as active; a click on the already active tool leaves it deselected by the
                // toggle's own behaviour.
                while( itr.hasNext() )
                {
                    // The cast holds because toggleButtons only ever receives JToggleButton
                    // instances.
                    JToggleButton button = (JToggleButton) itr.next();

                    if( button != source )
                        button.setSelected(false);
                }

//------- Clear any selections --------------------------------------------------------------

                canvasView.setEditMode2(false);

//------- Clear any readings -------------------------------------------------------------------

                MeasurementPanel.clearReadout();

//------- Add the appropriate Shapes -----------------------------------------------------------
                if( source == lineMarkerButton )
                {
                    // Each tool click makes a fresh shape instance, and the EditorPanel takes it
                    // as the shape to draw next.
                    Line line = new Line();
                    canvasView.setCurrentShape(line);
                }
                else if( source == lineButton )
                {
                   LineWOMarker line = new LineWOMarker();
                   canvasView.setCurrentShape(line);
                }
                else if( source == bothArrowButton )
                {                                               // Bi-Directional Arrow Drawer
                    ArrowBoth arrow = new ArrowBoth();
                    canvasView.setCurrentShape(arrow);
                }
                else if( source == arrowSingleButton )
                {                                               // Single Plain Arrow Drawer
                    ArrowSingle arrow = new ArrowSingle();
                    canvasView.setCurrentShape(arrow);
                }
                else if( source == arrowDiamondButton )
                {   // Drawer for a diamond arrow from one end
                    ArrowDiamond arrow = new ArrowDiamond();
                    canvasView.setCurrentShape(arrow);
                }
                else if( source == bothDiamondButton )
                {
                    BothDiamond arrow = new BothDiamond();
                    canvasView.setCurrentShape(arrow);
                }
                else if( source == lengthBothArrowButton )
                {                                               // Bi-Directional Length Marker Drawer
                    LengthArrowBoth marker = new LengthArrowBoth();
                    canvasView.setCurrentShape(marker);
                }
                else if( source == lengthSingleArrowButton )
                {                                               // Length Marker Drawer
                    LengthArrowSingle marker = new LengthArrowSingle();
                    canvasView.setCurrentShape(marker);
                }
                else if( source == lengthDiamondButton )
                {
                    LengthArrowDiamond marker = new LengthArrowDiamond();
                    canvasView.setCurrentShape(marker);
                }
                else if( source == lengthBothDiamondButton )
                {
                    LengthBothDiamond marker = new LengthBothDiamond();
                    canvasView.setCurrentShape(marker);
                }
                else if( source == rectangleButton )
                {                                               // Rectangle Drawer
                    Rectangle rectangle = new Rectangle();
                    canvasView.setCurrentShape(rectangle);
                }
                else if( source == squareButton )
                {                                               // Square Drawer
                    Square square = new Square();
                    canvasView.setCurrentShape(square);
                }
                else if( source == ovalButton )
                {                                               // Oval Drawer
                    Oval oval = new Oval();
                    canvasView.setCurrentShape(oval);
                }
                else if (source == circleButton)
                {                                               // Circle Drawer
                    Circle circle = new Circle();
                    canvasView.setCurrentShape(circle);
                }
                else if( source == selectButton )
                    canvasView.setEditMode2(true);
                else if( source == imageButton )
                {
                    // find out what image the user wants
                    JFileChooser fc = new JFileChooser("images");
                    // The image chooser starts in the images folder relative to the working
                    // directory, offers only what ImageFileFilter accepts, and shows a preview
                    // beside the list.
                    fc.addChoosableFileFilter(new ImageFileFilter());
                    fc.setAcceptAllFileFilterUsed(false);
                    fc.setFileView(new ImageFileView());
                    fc.setAccessory(new ImagePreview(fc));

                    // Shown with this dialog as parent; the branch below runs only when the user
                    // confirms a file.
                    int v = fc.showDialog(this,"Select Image");

                    if( v == JFileChooser.APPROVE_OPTION )
                    {
                        // open the selected image and make it a part of the JPanel

                        try
                        {
                            File file = fc.getSelectedFile();

                            // ImageIcon does not throw for a missing or unreadable file, so such a
                            // file reaches ScalarImage as an icon without an image.
                            ImageIcon icon = new ImageIcon(file.getAbsolutePath());

                            System.out.println(file.getAbsolutePath());

                            ScalarImage symb = new ScalarImage(icon);
                            // The chosen image becomes the shape to place next, like any other
                            // tool.
                            canvasView.setCurrentShape(symb);
                        }
                        catch(Exception ee)
                        {
                            ee.printStackTrace();
                            JOptionPane.showMessageDialog(null, "File not found or file is corrupt. Cannot be opened.", "Corrupt File", JOptionPane.ERROR_MESSAGE);
                        }
                    }

                    // Unlike the other tools, the image tool clears every toggle, its own
                    // included, once the chooser closes, whether or not an image was picked.
                    itr = toggleButtons.iterator();
                    while( itr.hasNext() )
                    {
                        JToggleButton button = (JToggleButton) itr.next();
                        button.setSelected(false);
                    }


                    // reset the file chooser
                    fc.setSelectedFile(null);
                }
                else if( source == halfCircleButton )
                {
                    HalfCircle circle = new HalfCircle();
                    canvasView.setCurrentShape(circle);
                }
                else if( source == halfOvalButton )
                {
                    HalfOval oval = new HalfOval();
                    canvasView.setCurrentShape(oval);
                }
                else if( source == qtrCircleButton )
                {
                    QtrCircle circle = new QtrCircle();
                    canvasView.setCurrentShape(circle);
                }
                else if( source == qtrOvalButton )
                {
                    QtrOval oval = new QtrOval();
                    canvasView.setCurrentShape(oval);
                }
                else if( source == textButton )
                {
                    // The text tool places a Text shape; its styling comes from the Text tab of
                    // the side panel.
                    Text tb = new Text();
                    canvasView.setCurrentShape(tb);
                }
                else
                    JOptionPane.showMessageDialog(null, "No Actions set yet", "Warning!", JOptionPane.WARNING_MESSAGE);
            }
        }
}
