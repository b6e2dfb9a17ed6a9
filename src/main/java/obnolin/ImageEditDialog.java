package obnolin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

class ImageEditDialog extends JDialog implements ActionListener
{
    public PhotoPanel2 owner; //the object from which this was launched

    //the workFile variable contains the path of the file that is currently being edited.
    //The edited image is written to this file when it is saved.
    //This file is deleted when the program exits, so any copy of the image
    //created while editing will also disappear.  The user will have to rely
    //on the "undo" feature to get back erased information.
    public File workFile = new File( Main.tempDirectory + "/beingedited.jpg" );
    File sourceFile;//the original file that the user chose to edit.
    //this file is only read, and every change is saved to workFile.
    
    //buttons
    JButton cropButton = new JButton(Localizer.translate("Crop_Image",Localizer.STYLE_PLAIN));
    JButton brightnessButton = new JButton(Localizer.translate("Adjust_Brightness",Localizer.STYLE_PLAIN));
    JButton contrastButton = new JButton(Localizer.translate("Adjust_Contrast",Localizer.STYLE_PLAIN));
    JButton addTextButton = new JButton(Localizer.translate("Add_Text",Localizer.STYLE_PLAIN));
    JButton drawLineButton = new JButton(Localizer.translate("Draw_Line",Localizer.STYLE_PLAIN));
    JButton drawRectangleButton = new JButton(Localizer.translate("Draw_Rectangle",Localizer.STYLE_PLAIN));
    JButton drawCircleButton = new JButton(Localizer.translate("Draw_Circle",Localizer.STYLE_PLAIN));
    JButton drawOvalButton = new JButton(Localizer.translate("Draw_Oval",Localizer.STYLE_PLAIN));
    JButton drawArrowButton = new JButton(Localizer.translate("Draw_Arrow",Localizer.STYLE_PLAIN));
    JButton undoButton = new JButton(Localizer.translate("Undo",Localizer.STYLE_PLAIN));
    JButton redoButton = new JButton(Localizer.translate("Redo",Localizer.STYLE_PLAIN));
    JLabel colorLabel = new JLabel(Localizer.translate("Current_Color",Localizer.STYLE_PLAIN));
    JLabel rotateLabel = new JLabel("Rotate by 90 deg");
    JButton rotateCounterclockwiseButton = new JButton("Rotate Counterclockwise");
    JButton rotateClockwiseButton = new JButton(Localizer.translate("Rotate_Clockwise",Localizer.STYLE_PLAIN));
    JButton overlayButton = new JButton(Localizer.translate("Overlay_Image",Localizer.STYLE_PLAIN));
    JButton saveButton = new JButton(Localizer.translate("Save_Image",Localizer.STYLE_PLAIN));
    JButton saveExitButton = new JButton(Localizer.translate("Save_Image_Exit",Localizer.STYLE_PLAIN));
    JButton exitButton = new JButton(Localizer.translate("Exit",Localizer.STYLE_PLAIN));
    JButton okButton = new JButton(Localizer.translate("Ok",Localizer.STYLE_PLAIN));
    JButton cancelButton = new JButton(Localizer.translate("Cancel",Localizer.STYLE_PLAIN));
    
    //useful objects
    JScrollPane scrollPane;//a scrollPane needed for navigating around large images
    JLabel descriptionLabel;
    ImageCanvas imageCanvas;//displays the image
    JPanel topPanel;//contains the description label
    JPanel eastPanel;//contains sliders
    NavigationPanel navigator;
    JSlider slider;
    
    //variable used to contain the image to be manipulated
    Image image;
    //variable that assists in loading and displaying the image
    ImageIcon icon;
    int width, height;           //the image dimensions in pixels
    /**
     * Packed 0xAARRGGBB values, row by row, width*height entries. pixels holds the working or
     * previewed image, and pixelsBackup holds the snapshot that slider previews start from.
     */
    int[] pixels, pixelsBackup;  //the RGB value of each pixel, and a backup copy to allow restoration
    boolean sliderActive = false;
    /**
     * Invariant: undoStack[undoIndex] is the state currently shown, and index 0 is the base state,
     * meaning the opened or last saved image. redoStack[redoIndex] is the next state to redo, and
     * an index of -1 means that stack is empty. Every new edit clears redoStack.
     */
    Vector undoStack = new Vector(), redoStack = new Vector();
    int undoIndex = -1, redoIndex = -1;
    
    //The contrast levels are not linear, so the slider position is used
    //as an index into this array of multiplication factors.
    float contrastLevels[] = {0,0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1, 1.2f, 1.4f, 1.6f, 1.8f, 2,
        2.5f, 3.0f, 3.5f, 4.0f, 4.5f, 5.0f, 6.0f, 7.0f, 8.0f, 9.0f, 10.0f};

    File overlayTempFile;//the temporary file used in overlaying
    /**
     * In mode 1, overlays are limited to 500 pixels in height.
     */
    int mode = 0;
    ImageEditDialog (File sourceFile, PhotoPanel2 owner, int mode)
    {
        super(Main.frame);
        
        this.mode = mode;
        
        //debug
        try
        {
            System.out.println("Beginning of EditDialog Image: " + workFile.getCanonicalFile() + ", locked status: " + workFile.canWrite() );
        }
        catch (Exception e)
        { e.printStackTrace(); }
        ////////////////////////////////////////////

        workFile.deleteOnExit();
        
        //store the owner of this dialog
        this.owner = owner;
        
        //store the original source file
        this.sourceFile = sourceFile;

        //copy the source file to the work file
        copyFile(this.sourceFile, workFile);

        try
        {//attempt to load the image
            image =  ImageIO.read(workFile);
            // ImageIO.read returns null rather than throwing when it has no reader for the format.
            // Throwing here routes both cases to the same message.
            if (image == null) throw new IOException("Unsupported image format");
        }
        catch (Exception e)
        {//if there was a problem, generate the error
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"Sorry! An unknown arror occurred. Could not open image for editing","Unknown Error",JOptionPane.ERROR_MESSAGE);
        }
        // On failure the constructor returns early with no components added. printingMode is
        // reset, as on the save and exit paths.
        if (image == null) {
            PhotoPanel2.printingMode = false;
            return;
        }
        //store the image as an icon class
        icon = new ImageIcon(image);
        width = icon.getIconWidth(); //store the image's width and height, they are needed everywhere from this point on
        height = icon.getIconHeight();
        pixels = new int[height * width]; //prepare an array of integer (four-byte) pixels
        pixelsBackup = new int[height * width];
        PixelGrabber p = new PixelGrabber(image, 0,0, width, height, pixels, 0, width);//prepare a pixel grabber object
        try
        {//attempt to extract the pixel values
            // If grabbing fails, a message is shown and construction continues.
            p.grabPixels();
        }
        catch (Exception e)
        {//if there was a problem, generate the error
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"Sorry! An unknown arror occurred. Could not open image for editing","Unknown Error",JOptionPane.ERROR_MESSAGE);
        }

        //Before doing anything else, push this icon to the undo stack, as this is the beginning
        //state
        undoIndex++;
        // Index 0 holds the opened image, the base state that undo never removes.
        undoStack.insertElementAt(icon, undoIndex);

        //set the dialog properties
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle(Localizer.translate("Edit_Image",Localizer.STYLE_PLAIN));
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(750, 550);
        setResizable(false);
        // Centres the dialog; on a 1920 by 1080 screen it lands at (585, 265).
        setLocation((dim.width - getWidth())/2, (dim.height-getHeight())/2);
        //create the image canvas that shows the image
        final File workFileFinal = workFile;
        imageCanvas = new ImageCanvas(icon, this);
        //set behavior for closing the window
        addWindowListener
        (
            new ReportCloseListener(this, workFileFinal)
        );
        //create navigation panel
        navigator = new NavigationPanel(imageCanvas,this);
        //create the west panel and add the various buttons
        colorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(0,1));
        panel.add(cropButton);
        panel.add(brightnessButton);
        panel.add(contrastButton);
        panel.add(rotateClockwiseButton);
        panel.add(drawLineButton);
        panel.add(drawArrowButton);
        panel.add(drawRectangleButton);
        panel.add(drawCircleButton);
        panel.add(drawOvalButton);
        panel.add(addTextButton);
        panel.add(overlayButton);
        Box box = new Box(BoxLayout.X_AXIS);
        box.add(undoButton);
        box.add(redoButton);
        panel.add(box);
        panel.add(colorLabel);
        //add the navigation panel
        JPanel nPanel = new JPanel();
        // The empty panels on either side keep the navigator in the middle third of the row.
        nPanel.setLayout(new GridLayout(1, 3));
        nPanel.add(new JPanel());
        nPanel.add(navigator);
        nPanel.add(new JPanel());
        panel.add( nPanel );
        //add the whole thing to the content pane
        add(panel, BorderLayout.WEST);
        //create the south controller panel containing the exit buttons
        JPanel southPanel = new JPanel();
        southPanel.add(saveExitButton);
        southPanel.add(exitButton);
        add(southPanel, BorderLayout.SOUTH);
        //set up event communication
        cropButton.addActionListener(this);
        brightnessButton.addActionListener(this);
        contrastButton.addActionListener(this);
        rotateCounterclockwiseButton.addActionListener(this);
        rotateClockwiseButton.addActionListener(this);
        addTextButton.addActionListener(this);
        overlayButton.addActionListener(this);
        drawLineButton.addActionListener(this);
        drawRectangleButton.addActionListener(this);
        drawCircleButton.addActionListener(this);
        drawOvalButton.addActionListener(this);
        drawArrowButton.addActionListener(this);
        undoButton.addActionListener(this);
        redoButton.addActionListener(this);
        saveButton.addActionListener(this);
        saveExitButton.addActionListener(this);
        exitButton.addActionListener(this);
        //add the canvas to the scroller
        scrollPane = new JScrollPane (imageCanvas, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        //add the scroller to the dialog
        add(scrollPane, BorderLayout.CENTER);
        //prepare the east panel
        eastPanel = new JPanel();
        add(eastPanel, BorderLayout.EAST);
        //create the topPanel
        topPanel = new JPanel();
        descriptionLabel = new JLabel (Localizer.translate("Click_Perform",Localizer.STYLE_PLAIN));
        topPanel.add(descriptionLabel, BorderLayout.CENTER);
        add(topPanel, BorderLayout.NORTH);
        //disable undo and redo, they are only enabled when needed
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        // set the drawing mode to arrow at the very beginning
        System.out.println("Clicking on the Arrow");
        drawArrowButton.setSelected(true);
        // Simulates a click so that actionPerformed puts the canvas into arrow mode. This must run
        // after the listeners are registered above, or the click would do nothing.
        drawArrowButton.doClick();
     }

    public void actionPerformed(ActionEvent e)
    {//handle the various button clicking events
        if(e.getSource() == brightnessButton)
        {//active brightness adjustment mode
            //disable all buttons except the OK and CANCEL buttons that will be added on the right panel
            cropButton.setEnabled(false);
            brightnessButton.setEnabled(false);
            contrastButton.setEnabled(false);
            drawLineButton.setEnabled(false);
            drawArrowButton.setEnabled(false);
            drawRectangleButton.setEnabled(false);
            drawCircleButton.setEnabled(false);
            drawOvalButton.setEnabled(false);
            addTextButton.setEnabled(false);
            rotateCounterclockwiseButton.setEnabled(false);
            rotateClockwiseButton.setEnabled(false);
            overlayButton.setEnabled(false);
            undoButton.setEnabled(false);
            redoButton.setEnabled(false);
            imageCanvas.drawMode = 0; //no drawing while the slider is active
            descriptionLabel.setText(Localizer.translate("Adjust_Brightness_Description",Localizer.STYLE_PLAIN));
            // adjustBrightness and adjustContrast read pixelsBackup and write pixels, so each call
            // starts from this snapshot rather than from the previous preview. Calling with +20
            // and then +30 gives +30 overall, not +50.
            System.arraycopy(pixels, 0, pixelsBackup, 0, pixels.length); //the slider adjusts the image as it is now
            //create the slider object
            slider = new JSlider(SwingConstants.VERTICAL, -100, 100, 0);
            slider.setMajorTickSpacing(50);
            slider.setMinorTickSpacing(5);
            slider.setPaintTicks(true);
            slider.setPaintLabels(true);
            slider.setSnapToTicks(true);
            slider.setPaintTrack(false);
            //add the slider to the east panel
            eastPanel.setLayout(new BorderLayout());
            eastPanel.add(slider, BorderLayout.CENTER);
            //add the events to modify the image shape
            slider.addChangeListener
            (
                new BrightnessSliderListener( this )
            );
            //add the OK and CANCEL buttons
            JPanel panel = new JPanel();
            panel.setLayout(new GridLayout(0, 1));
            JPanel p1 = new JPanel();
            p1.add(okButton);
            panel.add(p1);
            JPanel p2 = new JPanel();
            p2.add(cancelButton);
            panel.add(p2);
            eastPanel.add(panel, BorderLayout.SOUTH);
            //activate slider mode
            sliderActive = true;
            // The same okButton and cancelButton serve every slider mode, and each activation adds
            // a further listener pair to them.
            okButton.addActionListener
            (
                new CancelModeListener( this, panel)
            );
            cancelButton.addActionListener
            (
                new CancelModeWithSketchListener( this, panel)
            );
        }
        else if(e.getSource() == contrastButton)
        {//active contrast adjustment mode
            //disable all buttons except the OK and CANCEL buttons that will be added on the right panel
            cropButton.setEnabled(false);
            brightnessButton.setEnabled(false);
            contrastButton.setEnabled(false);
            drawLineButton.setEnabled(false);
            drawArrowButton.setEnabled(false);
            drawRectangleButton.setEnabled(false);
            drawCircleButton.setEnabled(false);
            drawOvalButton.setEnabled(false);
            addTextButton.setEnabled(false);
            rotateCounterclockwiseButton.setEnabled(false);
            rotateClockwiseButton.setEnabled(false);
            overlayButton.setEnabled(false);
            undoButton.setEnabled(false);
            redoButton.setEnabled(false);
            imageCanvas.drawMode = 0; //no drawing while the slider is active
            descriptionLabel.setText(Localizer.translate("Adjust_Contrast_Description",Localizer.STYLE_PLAIN));
            System.arraycopy(pixels, 0, pixelsBackup, 0, pixels.length); //the slider adjusts the image as it is now
            //create the slider object
            slider = new JSlider(SwingConstants.VERTICAL, 0, contrastLevels.length-1, 10);
            slider.setMajorTickSpacing(5);
            slider.setMinorTickSpacing(1);
            slider.setPaintTicks(true);
            slider.setSnapToTicks(true);
            slider.setPaintTrack(false);
            //add the slider to the east panel
            eastPanel.setLayout(new BorderLayout());
            eastPanel.add(slider, BorderLayout.CENTER);
            //add the events to modify the image shape
            sliderActive = true;
            slider.addChangeListener
            (
                new ContrastSliderListener( this )
            );
            //add the OK and CANCEL buttons
            JPanel panel = new JPanel();
            panel.setLayout(new GridLayout(0, 1));
            JPanel p1 = new JPanel();
            p1.add(okButton);
            panel.add(p1);
            JPanel p2 = new JPanel();
            p2.add(cancelButton);
            panel.add(p2);
            eastPanel.add(panel, BorderLayout.SOUTH);
            //add the OK and CANCEL button events
            okButton.addActionListener
            (
                new CancelModeWithSketchAltListener( this, panel )
            );
            cancelButton.addActionListener
            (
                new PerformEndListener( this, panel )
            );
        }
        else if(e.getSource() == saveButton)
        {//save the current work
            // workFile is written before the owner is told to take the edited copy.
            imageCanvas.saveImage(workFile);
            //reset the undo/redo stacks to point to the saved work
            undoIndex = 0;
            redoIndex = -1;
            undoStack = new Vector();
            redoStack = new Vector();
            //push the current state to the undo stack
            undoStack.insertElementAt(imageCanvas.currentIcon, undoIndex);
            undoButton.setEnabled(false);
            redoButton.setEnabled(false);
            PhotoPanel2.printingMode = false;
            owner.replaceWithEditedCopy();
            imageCanvas.cleanUp();
        }
        else if(e.getSource() == saveExitButton)
        {//save the current work
            imageCanvas.saveImage(workFile);
            //clear the undo/redo stacks
            undoIndex = -1;
            redoIndex = -1;
            undoStack = new Vector();
            redoStack = new Vector();
            owner.replaceWithEditedCopy();
            PhotoPanel2.printingMode = false;
            imageCanvas.cleanUp();
            dispose();//then exit
        }
        else if(e.getSource() == exitButton)
        {//exit the editor without saving the edited image, after confirmation
            int n = JOptionPane.showConfirmDialog(
                null,
                Localizer.translate("Exit_Without_Saving_Dialog",Localizer.STYLE_PLAIN));
            // 0 is JOptionPane.YES_OPTION. No, Cancel and closing the prompt all leave the editor
            // open.
            if(n==0)
            {
                //clear the undo/redo stacks
                undoIndex = -1;
                redoIndex = -1;
                undoStack = new Vector();
                redoStack = new Vector();
                imageCanvas.cleanUp();
                PhotoPanel2.printingMode = false;
                dispose();
            }
        }
        else if(e.getSource() == undoButton)
        {//perform an undo event
            undo();
        }
        else if(e.getSource() == redoButton)
        {//perform a redo event
            redo();
        }
        else if(e.getSource() == rotateCounterclockwiseButton)
        {//perform a rotate event
            imageCanvas.rotate(-90d);//rotate 90 degrees to the left
        }
        else if(e.getSource() == rotateClockwiseButton)
        {//perform a rotate event
            imageCanvas.rotate(90d);//rotate 90 degrees to the right
        }
        else if(e.getSource() == drawLineButton)
        {//activate the draw line event
            descriptionLabel.setText(Localizer.translate("Draw_Line_Description",Localizer.STYLE_PLAIN));
            // Draw mode codes set in this method are 0 none, 1 line, 2 arrow, 3 rectangle, 4
            // circle, 5 crop, 7 move overlay and 8 oval. Each drawing mode also switches off
            // overlayActive.
            imageCanvas.drawMode = 1;
            imageCanvas.overlayActive = false;
        }
        else if(e.getSource() == drawArrowButton)
        {//activate the draw arrow event
            descriptionLabel.setText(Localizer.translate("Draw_Arrow_Description",Localizer.STYLE_PLAIN));
            imageCanvas.drawMode = 2;
            imageCanvas.overlayActive = false;
        }
        else if(e.getSource() == drawRectangleButton)
        {//activate the draw rectangle event
            descriptionLabel.setText(Localizer.translate("Draw_Rectangle_Description",Localizer.STYLE_PLAIN));
            imageCanvas.drawMode = 3;
            imageCanvas.overlayActive = false;
        }
        else if(e.getSource() == drawCircleButton)
        {//activate the draw circle event
            descriptionLabel.setText(Localizer.translate("Draw_Circle_Description",Localizer.STYLE_PLAIN));
            imageCanvas.drawMode = 4;
            imageCanvas.overlayActive = false;
        }
        else if(e.getSource() == drawOvalButton)
        {//activate the draw oval event
            descriptionLabel.setText(Localizer.translate("Draw_Oval_Description",Localizer.STYLE_PLAIN));
            imageCanvas.drawMode = 8;
            imageCanvas.overlayActive = false;
        }
        else if(e.getSource() == cropButton)
        {//activate crop rectangle event
            descriptionLabel.setText(Localizer.translate("Crop_Description",Localizer.STYLE_PLAIN));
            imageCanvas.drawMode = 5;
            imageCanvas.overlayActive = false;
        }
        else if(e.getSource() == addTextButton)
        {
            descriptionLabel.setText(Localizer.translate("Add_Text_Description",Localizer.STYLE_PLAIN));
            AddTextDialog di = new AddTextDialog(imageCanvas);
            // The dialog is modal, so this call blocks until the text dialog closes.
            di.setModal(true);
            di.setVisible(true);
        }
        else if ( e.getSource() == overlayButton )
        {
            JFileChooser fc = new JFileChooser();
		    fc.addChoosableFileFilter(new ExtensionFileFilter(new String[] { "gif", "jpg","png" }, "GIF, JPEG and PNG Image Files"));
		    ImagePreview preview = new ImagePreview(fc);
		    fc.getAccessory();
		    fc.setAccessory(preview);
		    fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		    int returnVal = fc.showOpenDialog(null);
		    String path = null;
		    if (returnVal == JFileChooser.APPROVE_OPTION) 
		    {
                descriptionLabel.setText(Localizer.translate("Overlay_Image_Description",Localizer.STYLE_PLAIN));
                path = fc.getSelectedFile().toString();
                //call shrinkOverlayImage to ensure that image is not larger than the panel
                boolean sflag = shrinkOverlayImage(path);
                // On false the original file is used unscaled.
                if (sflag)
                {
                    //use the resized copy instead
                    path = overlayTempFile.toString();
                }    
                BufferedImage overlayImage = null;
                Image backgroundImage = null;
                int overlayIconWidth = 0;
                int overlayIconHeight = 0;
                try
                {
                    overlayImage =  ImageIO.read(new File(path));
                    new ImageIcon(image);
                    int bwidth = icon.getIconWidth();
                    int height = icon.getIconHeight();
                }
                catch (Exception x)
                {//if there was a problem, print it
                    x.printStackTrace();
                }
                CropDialog cDialog = new CropDialog(overlayImage);//forms cropdialog
                cDialog.setModal(true);
                // The dialog is modal, so setVisible blocks and isConfirmed is read only after it
                // closes.
                cDialog.setVisible(true);
                if (cDialog.isConfirmed() )
                { 
                    descriptionLabel.setText("Drag mouse to position image in the desired area. Drag the slider on the right to adjust scale (Release mouse button to see preview)");
                    cropButton.setEnabled(false);
                    brightnessButton.setEnabled(false);
                    contrastButton.setEnabled(false);
                    drawLineButton.setEnabled(false);
                    drawArrowButton.setEnabled(false);
                    drawRectangleButton.setEnabled(false);
                    drawCircleButton.setEnabled(false);
                    drawOvalButton.setEnabled(false);
                    addTextButton.setEnabled(false);
                    rotateCounterclockwiseButton.setEnabled(false);
                    rotateClockwiseButton.setEnabled(false);
                    overlayButton.setEnabled(false);
                    undoButton.setEnabled(false);
                    redoButton.setEnabled(false);
                    // Unlike brightness and contrast mode, overlay mode also disables saving and
                    // exiting while the overlay is being placed.
                    saveButton.setEnabled(false);
                    saveExitButton.setEnabled(false);
                    exitButton.setEnabled(false);
                    //allow scaling from 50 to 150 percent
                    int max = 150;
                    int min = 50;
                    int barMax = 100;
                    int barMin = 1;
                    int sstart = 100;
                    int majorInc = 10;
                    // Scale is in percent from 50 to 150, starting at 100. Labels are placed every
                    // 10, giving 11 labels from 50% to 150%.
                    slider = new JSlider(SwingConstants.VERTICAL, min, max, sstart);
                    slider.setMajorTickSpacing(majorInc);
                
                    slider.setMinorTickSpacing(1);
                    Hashtable labels = new Hashtable();
                    for (int s = min; s <= max; s = s+majorInc )
                    {
                            JLabel label = new JLabel(s+"%");
                            labels.put(new Integer(s), label );
                    }
                    slider.setLabelTable(labels);
                    slider.setPaintLabels(true);
                    slider.setPaintTicks(true);
                    slider.setSnapToTicks(true);
                    slider.setPaintTrack(false);
                    //add the slider to the east panel
                    eastPanel.setLayout(new BorderLayout());
                    eastPanel.add(slider, BorderLayout.CENTER);
                    //add the events to modify the image shape
                    sliderActive = true;
                    slider.addChangeListener
                    (
                        new SliderChangeListener( this )
                    );
                    //add the OK and CANCEL buttons
                    JPanel panel = new JPanel();
                    panel.setLayout(new GridLayout(0, 1));
                    JPanel p1 = new JPanel();
                    p1.add(okButton);
                    panel.add(p1);
                    JPanel p2 = new JPanel();
                    p2.add(cancelButton);
                    panel.add(p2);
                    eastPanel.add(panel, BorderLayout.SOUTH);
                    //add the OK and CANCEL button events
                    okButton.addActionListener
                    (
                        new PerformCancelListener ( this, panel )
                    );
                    cancelButton.addActionListener
                    (
                        new ResetPanelListener( this, panel )
                    );
                    // The overlay handed to the canvas comes from the crop dialog, not from
                    // overlayImage read above.
                    backgroundImage = cDialog.getImage();
                    ImageIcon backgroundIcon = cDialog.getIcon();
                    imageCanvas.drawMode = 7; //move the overlay image
                    imageCanvas.setOverlayImage(backgroundImage,backgroundIcon.getIconWidth(),backgroundIcon.getIconHeight());
                    imageCanvas.overlayActive = true;
                }//pressed ok  
                else
                {
                    descriptionLabel.setText(Localizer.translate("Click_Perform",Localizer.STYLE_PLAIN));
                }//pressed cancel 
            }
        }
        else
        {//unexpected event source, report an error
            JOptionPane.showMessageDialog(null, "Sorry! An unknown arror occurred...Could not process request","Unknown Error",JOptionPane.ERROR_MESSAGE);
        }
    }


/**
@return true if a resized copy of the image was written to overlayTempFile
 */
    public boolean shrinkOverlayImage(String imageFilePath)
    {
        int panelWidth = PhotoPanel2.getPanelWidthPixels();
        int panelHeight = PhotoPanel2.getPanelHeightPixels();
        File fileOriginalImage = new File(imageFilePath);
        Image p = Toolkit.getDefaultToolkit().getImage(fileOriginalImage.toString());
        MediaTracker mt = new MediaTracker( new Container() );
        mt.addImage(p, 0);
        try
        {
            // Toolkit images load asynchronously. Waiting here lets getWidth and getHeight report
            // real sizes instead of -1.
            mt.waitForID(0);
        }
        catch(InterruptedException ie)
        {
            ie.printStackTrace();
            return( false );
        }
        // Both calls return -1 when the image failed to load, which sends control to the error
        // branch below.
        int width = p.getWidth( null );
        int height = p.getHeight( null );
        System.out.println("File: " + fileOriginalImage.toString());
        System.out.println("Original Size:" + width + "," + height);
        System.out.println("Panel Size:" + getWidth() + "," + getHeight());
        double ratio = 0;
        if (( height > 0) && (width > 0))
        {
            // In mode 1 the height limit is fixed at 500 instead of the panel height.
            if (mode == 1)
            	panelHeight = 500; //maximum height in mode 1
            int newwidth;
            int newheight;
            // Height is fitted first, then width is checked again. With a height limit of 500 and
            // a width limit of 300, a 1200 by 1000 image first becomes 600 by 500 (ratio 0.5) and
            // then 300 by 250 (ratio 0.5 again).
            if (height > panelHeight )
            {
                //find ratio of panelheight to height natural
                ratio = ((double)(panelHeight)) / (double)(height);
                newwidth = (int)(width * ratio);
                newheight = (int)(height * ratio);
                System.out.println("Image Ratio =" + panelHeight + " / " + height + "=" + ratio);
                //reset width and height
                System.out.println("New image size1:" + newwidth + "," + newheight);
                //check width now
                if (newwidth > panelWidth )
                {
                    ratio = ((double)(panelWidth))/((double)(newwidth));
                    System.out.println("Image Ratio =" + panelWidth + " / " + newwidth + "=" + ratio);
                    newwidth = (int)(newwidth * ratio);
                    newheight = (int)(newheight * ratio);
                    System.out.println("New image size2:" + newwidth + "," + newheight);
                }
            }
            //now check to see if image still needs shrinking
            else if (width > panelWidth )
            {
                ratio = ((double)(panelWidth))/((double)(width));
                newheight = (int)(height * ratio);
                newwidth = (int)(width * ratio);
                System.out.println("New image size3:" + newwidth + "," + newheight);
            }
            else //neither width nor height need shrinking
            {  
                newheight = height;
                newwidth = width;
            }
            // The buffer starts black and has no alpha, so transparent parts of a GIF or PNG
            // overlay come out black in the copy.
            BufferedImage buffImage = new BufferedImage( newwidth, newheight, BufferedImage.TYPE_INT_RGB );
            Graphics2D g = buffImage.createGraphics();
            // use rendering hints to maximize the clarity and detail of the image
            g.setRenderingHint
            (
                RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR
            );
            g.drawImage( p, 0, 0, newwidth, newheight, null );
            boolean fileExists;
            // The temp directory is created here if it is missing, so the writer below has a place
            // to put the file.
            if ( !(new File( Main.tempDirectory )).exists() ) (new File( Main.tempDirectory )).mkdirs();
            int fileNumber = 0;
            // Picks the first unused number; for example, 3.jpg is chosen when 1.jpg and 2.jpg
            // exist. The name is only checked for existence and is not created until the writer
            // writes to it.
            do
            {
                fileNumber++;
                fileExists = ( (new File(Main.tempDirectory + "/" + fileNumber + ".jpg")) ).exists();
                if (!fileExists) //make up a new filename
                {
                    overlayTempFile = new File(Main.tempDirectory + "/" + fileNumber + ".jpg");
                    overlayTempFile.deleteOnExit();
                }
            }
            while (fileExists);
            try
            {
                //first obtain the java ImageWriter
                Iterator itr = ImageIO.getImageWritersByFormatName("jpeg");
                ImageWriter iwriter = (ImageWriter)itr.next();
                //the ImageWriteParam holds the compression parameters
                ImageWriteParam iwparam = iwriter.getDefaultWriteParam();
                //next we set the operation mode so we can set the compressionQuality
                iwparam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                //higher qualities have better looking image quality but the file will be less compressed and will have a larger size
                //lower qualities have poorer quality images because the image has more blocking artifacts.
                //The smaller the quality value, the smaller the file will be
                iwparam.setCompressionQuality(.8f);
                //overlayTempFile will be used as an output file
                iwriter.setOutput(new FileImageOutputStream(overlayTempFile));
                iwriter.write(null, new IIOImage(buffImage, null, null),iwparam);
                iwriter.dispose();
            }

            catch(IOException ie)
            { 
                ie.printStackTrace();
                return( false ); 
            }
            finally //getting rid of extra resources
            {
                try
                {
                    buffImage.flush();
                    p.flush();
                    g.dispose();
                }
                catch (Exception e)
                {
                    System.out.println("Problem in ShrinkFile's finally block");
                    e.printStackTrace();
                }
            }//finally

            return( true );
        }
        else // the image has no valid size
        {
            JOptionPane.showMessageDialog(this,"Error opening image file: " + fileOriginalImage.getName() + " it is probably corrupt.", "Invalid or Corrupt Image", JOptionPane.ERROR_MESSAGE);
            return( false );
        }
    }

    /**
     * Adds brightnessLevel to each channel of the snapshot and clips it, writing the preview into
     * pixels. pixelsBackup stays untouched until commitPixels, and nothing is pushed to the undo
     * stack here.
     */
    void adjustBrightness(int brightnessLevel)
    {//modifies the image brightness
        // The loop bound width*height has to match both array lengths; crop, undo and redo keep
        // them in step by reallocating.
        for(int i=0; i<width*height; i++)
        {
            int pixel = pixelsBackup[i];   //get the pixel
            //retrieve the red, green and blue values of the pixel
            int redValue = (pixel >> 16) & 0xFF;
            int greenValue = (pixel >> 8) & 0xFF;
            int blueValue = (pixel) & 0xFF;
            //shift the red, green and blue values by the level
            //we need to do clipping to ensure colors remain in the range (0 to 255)
            redValue = clampColor(redValue + (brightnessLevel));
            greenValue = clampColor( greenValue + ( brightnessLevel) );
            blueValue = clampColor( blueValue + ( brightnessLevel) );
            //modify the pixel
            int newPixel = (255<<24) | (redValue<<16) | (greenValue<<8) | blueValue;
            pixels[i] = newPixel;            //put the new pixel into the working array
        }
        Image newImage = createImage(new MemoryImageSource(width, height, pixels, 0, width));
        ImageIcon iconTemp = new ImageIcon(newImage);
        imageCanvas.currentIcon = iconTemp;        
    }

    /**
     * Scales each channel of the snapshot by contrastLevel and clips the result; for example,
     * factor 1.4 turns a channel of 100 into 140 and one of 200 into 255. The int cast truncates
     * any fraction.
     */
    void adjustContrast(double contrastLevel)
    {//modifies the image contrast

        for(int i=0; i<width*height; i++)
        {   int pixel = pixelsBackup[i];   //get the pixel
            //retrieve the red, green and blue values of the pixel.
            int redValue = (pixel >> 16) & 0xFF;
            int greenValue = (pixel >> 8) & 0xFF;
            int blueValue = (pixel) & 0xFF;
            //adjust the red, green and blue values by a multiple of the contrast level
            redValue = clampColor( (int) (redValue * contrastLevel) );
            greenValue = clampColor( (int) (greenValue * contrastLevel) );
            blueValue = clampColor( (int) (blueValue * contrastLevel) );
            //modify the pixel
            int newPixel = (255<<24) | (redValue<<16) | (greenValue<<8) | blueValue;
            pixels[i] = newPixel;            //put the new pixel into the working array
        }
        //create a new image (for display) from the pixels
        Image newImage = createImage(new MemoryImageSource(width, height, pixels, 0, width));
        ImageIcon iconTemp = new ImageIcon(newImage);
        imageCanvas.currentIcon = iconTemp;        
    }

    int clampColor(int pixelValue)
    {//ensures that the pixel color value is in the range (0-255), by clipping
        if (pixelValue < 0) return 0;
        if (pixelValue > 255) return 255;
        return pixelValue;
    }

    /**
     * Copies the previewed pixels into pixelsBackup so the next slider session starts from the
     * committed result. Redrawing into a new BufferedImage gives the undo entry its own pixel
     * storage, so later writes to pixels or pixelsBackup cannot change states already on the
     * stack.
     */
    void commitPixels()
    {//commits changes to the pixels of an image
        for(int i=0; i<width*height; i++)
            pixelsBackup[i] = pixels[i];
        //create a new image (for display) from the pixels
        Image newImage = createImage(new MemoryImageSource(width, height, pixelsBackup, 0, width));
        //draw the image into a BufferedImage
        BufferedImage newbf = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = newbf.createGraphics();
        g2.drawImage (newImage, 0, 0, null);// draw image onto buffered image object
        g2.dispose();
        Image newImage2 = Toolkit.getDefaultToolkit().createImage(newbf.getSource());
        //create a new image icon to hold it
        ImageIcon iconTemp = new ImageIcon( newImage2 );
        imageCanvas.currentIcon = iconTemp;//and make the new icon the in-use image
        //push this icon to the undo stack
        undoIndex++;
        // Undo removes the top entry before lowering undoIndex, so undoIndex+1 is always the end
        // of the stack and this insert appends.
        undoStack.insertElementAt(iconTemp, undoIndex);
        //clear out the redo stack
        redoIndex = -1;
        redoStack = new Vector();
        //enable the undo button and disable the redo button, as we have pushed to the undo stack
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    /**
     * Precondition: icon is exactly width by height pixels and pixels already has width*height
     * entries, since no array is reallocated here. imageCanvas.currentIcon and pixelsBackup are
     * left unchanged; only the pixel data and the undo stack are updated.
     */
    void applyIcon(ImageIcon icon)
    {//loads the pixels of image icon parameter into 'raw' mode for pixel manipulation
        Image image = icon.getImage();
        PixelGrabber p = new PixelGrabber(image, 0,0, width, height, pixels, 0, width);
        try
        {//attempt to extract the pixel values
            p.grabPixels();
        }
        catch (Exception e)
        {//if there was a problem, generate the error
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"Sorry! An unknown arror occurred. Could not open image for editing","Unknown Error",JOptionPane.ERROR_MESSAGE);
        }
        //push this icon to the undo stack
        undoIndex++;
        undoStack.insertElementAt(icon, undoIndex);
        //clear out the redo stack
        redoIndex = -1;
        redoStack = new Vector();
        //enable the undo button and disable the redo button, as we have pushed to the undo stack
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    void applyRotatedIcon(ImageIcon icon)
    {//swaps the dimensions for a rotated image, then loads its pixels
        // Swaps width and height in place with three XORs; for example 640 and 480 become 480 and
        // 640. This must happen before applyIcon, which grabs pixels using the current width and
        // height. The pixels array keeps its length because the product is unchanged.
        width ^= height;
        height ^= width;
        width ^= height;
        applyIcon(icon);
    }

    /**
     * The rectangle may be given from any corner. Width and height are the absolute differences,
     * and the grab starts at the smaller x and smaller y; for example (50,80) to (10,20) grabs 40
     * by 60 pixels starting at (10,20). Equal x or equal y values give a zero dimension, for which
     * the BufferedImage constructor throws IllegalArgumentException.
     */
    void cropImage(ImageIcon icon, int x1, int y1, int x2, int y2)
    {//crops an image to the coordinates defined by (x1, y1) and (x2, y2)
        Image image = icon.getImage();
        width = Math.abs(x1-x2);
        height = Math.abs(y1-y2);
        pixels = new int[width * height];
        pixelsBackup = new int[width * height];
        PixelGrabber p;
        if ((x1 < x2) && (y1 < y2))        p = new PixelGrabber(image, x1, y1, width, height, pixels, 0, width);
        else if((x1>x2) && (y1<y2))        p = new PixelGrabber(image, x2, y1, width, height, pixels, 0, width);
        else if((x1<x2) && (y1>y2))        p = new PixelGrabber(image, x1, y2, width, height, pixels, 0, width);
        else                               p = new PixelGrabber(image, x2, y2, width, height, pixels, 0, width);
        try
        {//attempt to extract the pixel values
            p.grabPixels();
        }
        catch (Exception e)
        {//if there was a problem, generate the error
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"Sorry! An unknown arror occurred. Could not open image for editing","Unknown Error",JOptionPane.ERROR_MESSAGE);
        }
        //create a new image (for display) from the pixels
        Image newImage = createImage(new MemoryImageSource(width, height, pixels, 0, width));
        //draw the image into a BufferedImage
        BufferedImage newbf = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = newbf.createGraphics();
        g2.drawImage (newImage, 0, 0, null);// draw image onto buffered image object
        g2.dispose();
        Image newImage2 = Toolkit.getDefaultToolkit().createImage(newbf.getSource());
        //create a new image icon to hold it
        ImageIcon iconTemp = new ImageIcon( newImage2 );
        imageCanvas.currentIcon = iconTemp;//and make the new icon the in-use image
        //push this icon to the undo stack
        undoIndex++;
        undoStack.insertElementAt(iconTemp, undoIndex);
        //clear out the redo stack
        redoIndex = -1;
        redoStack = new Vector();
        //enable the undo button and disable the redo button, as we have pushed to the undo stack
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    void refreshImage()
    {//rebuilds the displayed image from the raw pixel information
        Image newImage = createImage(new MemoryImageSource(width, height, pixels, 0, width));
        //draw the image into a BufferedImage
        BufferedImage newbf = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = newbf.createGraphics();
        g2.drawImage (newImage, 0, 0, null);// draw image onto buffered image object
        g2.dispose();
        Image newImage2 = Toolkit.getDefaultToolkit().createImage(newbf.getSource());
        //create a new image icon to hold it
        ImageIcon iconTemp = new ImageIcon( newImage2 );
        // Unlike commitPixels, this does not push an undo state.
        imageCanvas.currentIcon = iconTemp;//and make the new icon the in-use image
        //enable the Undo/Redo buttons if there are actions available
        if(undoIndex > 0)
            undoButton.setEnabled(true);
        if(redoIndex >= 0)
            redoButton.setEnabled(true);
    }

    /**
     * Precondition: undoIndex is at least 1. At 0 the lookup after the decrement is elementAt(-1),
     * which throws ArrayIndexOutOfBoundsException, and the undo button is disabled at 0 to keep
     * this from being reached.
     */
    void undo()
    {//performs an undo operation; the previous states of the image are stored on a stack
        //get reference to previous state
        ImageIcon previous = (ImageIcon)undoStack.elementAt(undoIndex);
        //remove this state from the stack
        undoStack.removeElementAt(undoIndex);
        //push this state to the redo stack
        redoIndex++;
        redoStack.insertElementAt(previous, redoIndex);
        //change the current index to the next state
        undoIndex--;
        //disable the undo button if this is the last state in the stack (the first image state)
        if(undoIndex == 0)
            undoButton.setEnabled(false);
        //set the icon
        ImageIcon current = (ImageIcon)undoStack.elementAt(undoIndex);
        Image image = current.getImage();
        imageCanvas.currentIcon = current;
        //ensure that the pixel arrays are of the same size as current image
        width = current.getIconWidth();
        height = current.getIconHeight();
        pixels = new int[height * width];
        pixelsBackup = new int[height * width];
        PixelGrabber p = new PixelGrabber(image, 0,0, width, height, pixels, 0, width);
        try
        {//attempt to extract the pixel values
            p.grabPixels();
        }
        catch (Exception e)
        {//if there was a problem, generate the error
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"Sorry! An unknown arror occurred...","Unknown Error",JOptionPane.ERROR_MESSAGE);
        }
        //enable the redo button (we know we can perform a redo now)
        redoButton.setEnabled(true);
        imageCanvas.repaint();
    }

    /**
     * Precondition: redoIndex is at least 0, which the redo button's enabled state tracks.
     * Otherwise elementAt(-1) throws.
     */
    void redo()
    {//performs a redo operation; the undone states of the image are stored on a stack
        //get reference to the last state
        ImageIcon next = (ImageIcon)redoStack.elementAt(redoIndex);
        //remove this state from the stack
        redoStack.removeElementAt(redoIndex);
        //push this state to the undo stack
        undoIndex++;
        undoStack.insertElementAt(next, undoIndex);
        //change the current index to the next state
        redoIndex--;
        //disable the redo button if this is the last state in the stack
        if(redoIndex < 0)
            redoButton.setEnabled(false);
        //set the icon
        Image image = next.getImage();
        imageCanvas.currentIcon = next;
        //ensure that the pixel arrays are of the same size as current image
        width = next.getIconWidth();
        height = next.getIconHeight();
        pixels = new int[height * width];
        pixelsBackup = new int[height * width];
        PixelGrabber p = new PixelGrabber(image, 0,0, width, height, pixels, 0, width);
        try
        {//attempt to extract the pixel values
            p.grabPixels();
        }
        catch (Exception e)
        {//if there was a problem, generate the error
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"Sorry! An unknown arror occurred...","Unknown Error",JOptionPane.ERROR_MESSAGE);
        }
        //enable the undo button (we know we can perform an undo now)
        undoButton.setEnabled(true);
        imageCanvas.repaint();
    }

    /**
     * Any failure is only printed, and the constructor then reads whatever workFile holds. read
     * returns -1 at end of file, which ends the loop after copying up to 4096 bytes per pass.
     */
    void copyFile(File sourceFile, File destFile)
    {
    	try
    	{
    		//Create the input stream
            BufferedInputStream bufferedInput = new BufferedInputStream(new FileInputStream(sourceFile));
            BufferedOutputStream bufOut = new BufferedOutputStream( new FileOutputStream(destFile) );
            final int BLOCK_SIZE = 4096;
            byte[] buffer = new byte[ BLOCK_SIZE ];//create a buffer to hold the data read and written to the output file
            int bytesRead;//hold the value returned by the read method called on the input stream
            //read and write all data from input to output
            for(bytesRead = bufferedInput.read(buffer); bytesRead>=0; bytesRead = bufferedInput.read(buffer))
                bufOut.write(buffer, 0, bytesRead);
            //close the input and output file streams
            bufferedInput.close();
            bufOut.close();
    	}
        catch(Exception ex){ ex.printStackTrace(); }// Catch generic exception
    }
    
    
    }
