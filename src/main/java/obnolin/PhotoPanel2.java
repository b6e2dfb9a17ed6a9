/*
 * Shows one photo slot of an inspection: the user picks an image or sketch, tags it with an area
 * and an item from combo boxes, types a caption, and sets three print options, all recorded in a
 * PhotoInfo. Every panel shares the static photoInfoList, and the static finders filter that list
 * by item id for report building. A new image takes the path chooseImageFile (sets imageFile),
 * then shrinkAndSaveImage (fits it to template-driven bounds and writes a numbered JPEG into the
 * temp directory), then showPhotoFile; restorePhoto rebuilds a slot from a saved PhotoInfo
 * instead. The combo boxes are driven mostly by the popup callbacks: opening reloads their lists,
 * closing commits the choice into photoInfo, and cancelling the caption list restores the caption
 * saved on opening. removePhoto undoes a slot by deleting its file, any matching .hlf file, and
 * its entries in the shared lists.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

//this class creates the whole photo panel
public class PhotoPanel2 extends JPanel implements ActionListener, PopupMenuListener
{
    /**
     * The scaled copy this panel owns in the temp directory; null means the slot is empty, and
     * removePhoto then does nothing.
     */
    File photoFile = null;

    /**
     * Flushed and cleared by removePhoto and replaceWithEditedCopy; when it is non-null at
     * removal, removePhoto also tears down photoView.
     */
    Image photoImage = null;
    /**
     * Viewer placed in the CENTER region; created by restorePhoto and showPhotoFile, removed and
     * nulled by removePhoto.
     */
    PhotoPanel photoView;
    /**
     * Static, so one window serves every panel; removePhoto hides it before deleting a photo.
     */
    static JWindow overlayWindow;
    boolean modified = false;

    // Buttons for adding, deleting and editing photos
    final JButton addPhotoButton = new JButton(Localizer.translate("Add_Photo", Localizer.STYLE_PLAIN));
    /**
     * Remove and Edit start disabled and are enabled once showPhotoFile or restorePhoto has put a
     * photo in the slot.
     */
    final JButton addSketchButton = new JButton(Localizer.translate("Add_Sketch", Localizer.STYLE_PLAIN));
    final JButton removeButton = new JButton(Localizer.translate("Remove", Localizer.STYLE_PLAIN));
    final JButton editButton = new JButton(Localizer.translate("Edit", Localizer.STYLE_PLAIN));

    //Array that holds all the photo panel info for an inspection
    public static ArrayList<PhotoInfo> photoInfoList = new ArrayList<PhotoInfo>();
    /**
     * The record for this slot: the checkbox listeners, saveCaption and the popup-close callback
     * write into it, restorePhoto replaces it, and removePhoto takes it out of photoInfoList.
     */
    PhotoInfo photoInfo = new PhotoInfo();

    /**
     * Source file picked by chooseImageFile; shrinkAndSaveImage reads it, so it must be set before
     * that call.
     */
    public File imageFile = null;
    /**
     * Shared by all panels so the file dialog reopens where the last image came from; it may hold
     * a directory or a file, and chooseImageFile handles both.
     */
    public static File lastDirectory = null;
    //guards against re-entrant opening of the combo box popups
    boolean popupBusy = false;

    // Create ComboBoxes for selecting which room and item are associated with the photo
    String[] blankEntries = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    /**
     * Starts with seventeen blank entries and gets the pane names on each open; index 0 counts as
     * "no area", and index k above 0 maps to pane k - 1.
     */
    WideComboBox areaBox = new WideComboBox(blankEntries);
    /**
     * Empty until an area is chosen; its entries are cast to DPSPInfo, whose id becomes the
     * photo's id.
     */
    WideComboBox itemBox = new WideComboBox();
    /**
     * Editable, so getSelectedItem returns whatever text is typed; its list is replaced with the
     * selected item's display names when it opens.
     */
    WideComboBox captionBox = new WideComboBox(blankEntries);

    // CheckBoxes for options
    JCheckBox useCaptionBox = new JCheckBox(Localizer.translate("Use_Caption", Localizer.STYLE_PLAIN), false);
    JCheckBox printAtEndBox = new JCheckBox(Localizer.translate("Print_End", Localizer.STYLE_PLAIN), false);
    JCheckBox summaryBox = new JCheckBox(Localizer.translate("Summary", Localizer.STYLE_PLAIN), false);

    boolean ready = true;

    // Dimensions to be used when saving the scaled photo
    int scaledHeight = 0;
    int scaledWidth = 0;

    //var that holds the file number of the saved photo
    int fileNumber = -1;
    /**
     * Index passed to the constructor.
     */
    int panelId = 0;

    //used to mark whether the image has been created from a photo or sketch panel
    // 0=photo, 1=sketch
    int sizeMode = 0;
    public static boolean printingMode = false;
    /**
     * Set by restorePhoto when a .hlf file with the photo's base name sits beside it; removePhoto
     * then deletes that file too.
     */
    boolean hlfExists = false;
    /**
     * Caption text captured when a popup opens; popupMenuCanceled puts it back into captionBox.
     */
    String savedCaption;

    /**
     * Created in the constructor with a back-reference to this panel.
     */
    MouseListener panelMouseListener;

    /**
     * A value of 1 makes shrinkAndSaveImage fit the image in 640 by 640; any other value uses the
     * template-driven bounds.
     */
    public void setSizeMode(int mode)
    {
        sizeMode = mode;
    }

    /**
     * Builds the controls in a vertical Box in the NORTH region, leaving CENTER for the photo
     * view, and wires every listener back to this panel; the row arrangement depends on screen
     * width.
     */
    public PhotoPanel2(int i)
    {
        panelMouseListener = new PhotoPreviewMouseListener(this);
        setLayout(new BorderLayout());
        panelId = i;
        //info panel
        areaBox.addPopupMenuListener(this);
        areaBox.setPreferredSize(new Dimension(150,18));
        areaBox.setMaximumSize(new Dimension(150,18));
        // actionPerformed reopens the popup after a selection, so a choice made here moves
        // straight on to the next pick.
        areaBox.addActionListener(this);
        areaBox.setMaximumRowCount(26);
        itemBox.addPopupMenuListener(this);
        itemBox.setPreferredSize(new Dimension(150,18));
        itemBox.addActionListener(this);
        itemBox.setMaximumRowCount(26);
        // The names set here are the strings the popup callbacks compare against to tell the boxes
        // apart, so renaming one breaks its handling.
        areaBox.setEditable(false);
        areaBox.setName("ItemArea");
        itemBox.setEditable(false);
        itemBox.setName("ItemName");
        // Nothing to edit or remove until a photo is shown.
        editButton.setEnabled(false);
        removeButton.setEnabled(false);

        Box b = new Box(BoxLayout.Y_AXIS);

        JPanel panel1 = new JPanel(new FlowLayout());
        JPanel infoPanel = new JPanel(new FlowLayout());
        JPanel optionsPanel = new JPanel(new FlowLayout());
        // The fixed 24-pixel height keeps the options row from stretching inside the vertical Box.
        optionsPanel.setPreferredSize(new Dimension(350, 24));
        optionsPanel.setMaximumSize(new Dimension(350, 24));
        optionsPanel.setMinimumSize(new Dimension(200, 24));


        // Caption row: a label and the editable caption box, held to 350 by 19 pixels.
        Box captionPanel = new Box(BoxLayout.X_AXIS);
        captionPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        captionPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        captionPanel.setPreferredSize(new Dimension(350, 19));
        captionPanel.setMaximumSize(new Dimension(350, 19));
        captionPanel.add(new JLabel(Localizer.translate("Caption", Localizer.STYLE_PLAIN) + ": "));
        captionBox.setEditable(true);
        captionBox.setPreferredSize(new Dimension(280,19));
        captionBox.setMaximumRowCount(26);
        // Matched by name in popupMenuWillBecomeVisible and popupMenuCanceled.
        captionBox.setName("CaptionsArea");
        captionBox.addPopupMenuListener(this);


        // save the caption when the editor loses focus
        captionBox.getEditor().getEditorComponent().addFocusListener(new PhotoFocusListener(this));
        // add spellchecker functionality
        SpellChecker.register((JTextComponent) captionBox.getEditor()
                .getEditorComponent());
        // add spellchecker popup menu
        ((JTextComponent) captionBox.getEditor().getEditorComponent())
                .addMouseListener(new PopupListener(SpellChecker
                        .createCheckerPopup()));
        // add cut, copy, and paste EditMenu Item
        ((JTextComponent) captionBox.getEditor().getEditorComponent())
                .addMouseListener(new TextPopupMenu());

        // Each checkbox listener calls back into the matching apply method, which copies the box
        // state into whatever photoInfo is current at that moment.
        useCaptionBox.addItemListener(new FirstOptionItemListener(this));

        printAtEndBox.addItemListener( new SecondOptionItemListener(this));

        summaryBox.addItemListener( new ThirdOptionItemListener(this));


        captionPanel.add(captionBox);
        useCaptionBox.setHorizontalAlignment(SwingConstants.LEFT);

        panel1.add(addPhotoButton);
        panel1.add(addSketchButton);
        panel1.add(removeButton);
        panel1.add(editButton);

        infoPanel.add(areaBox);
        infoPanel.add(itemBox);

        // On screens narrower than 810 pixels, the three checkboxes go into their own options row;
        // otherwise they share the button row and the combo box row.
        if(Toolkit.getDefaultToolkit().getScreenSize().getWidth() < 810)
        {
            optionsPanel.add(printAtEndBox);
            optionsPanel.add(summaryBox);
            optionsPanel.add(useCaptionBox);
            b.add(panel1);
            b.add(optionsPanel);
        }
        else
        {
            panel1.add(printAtEndBox);
            panel1.add(summaryBox);
            infoPanel.add(useCaptionBox);
            b.add(panel1);
        }
        b.add(infoPanel);
        b.add(captionPanel);
        add(b, BorderLayout.NORTH);

        // Each button delegates to a listener object that holds a reference to this panel.
        addPhotoButton.addActionListener(new SketchAddListener(this));

        addSketchButton.addActionListener(new SketchCreateListener(this));

        removeButton.addActionListener(new ClearAllListener(this));

        editButton.addActionListener(new EditPhotoListener(this));
        // The yellow border sets the panel frame apart from the blue border that showPhotoFile
        // puts on the view.
        setBorder(BorderFactory.createLineBorder(Color.yellow, 2));

        // The overlay window is shared by all panels and is created only once.
        if (overlayWindow == null)
        {
            // Only the first panel constructed gets here, so the press listener on the shared
            // window is bound to that panel; later panels reuse the same window and listener.
            overlayWindow = new JWindow(Main.frame);
            overlayWindow.addMouseListener(new PhotoSlotPressListener(this));
        }
    }


    /**
     * The event is ignored; the checkbox's current state is read and stored instead.
     */
    void applyUseAsCaption(ItemEvent e)
    {
        photoInfo.setUseAsCaption(useCaptionBox.isSelected());
    }

    void applyPrintAtEnd(ItemEvent e)
    {
        photoInfo.setPrintPhotoAtEndOfReport(printAtEndBox.isSelected());
    }

    void applyPrintInSummary(ItemEvent e)
    {
        photoInfo.setPrintInSummary(summaryBox.isSelected());
    }

    /**
    *when focus is lost from captionBox, save the comment.
    */
    void saveCaption(FocusEvent e)
    {
       // A null selection leaves the stored caption unchanged; otherwise the caption becomes the
       // selected item's text, which for this editable box is the typed text.
       if (captionBox.getSelectedItem() != null)
       {
           System.out.println("Saving comment: " + captionBox.getSelectedItem().toString());
           photoInfo.setCaption(captionBox.getSelectedItem().toString());

       }
    }


    /**
     * Linear scan that returns a new raw list of every record whose id equals the argument, in
     * list order and whatever its print flags; if nothing matches, the list is empty.
     */
    public static ArrayList findPhotosByPanelId(int id)
    {
        System.out.println("Looking for photos with id " + id + " and photoinfoarray size: " + photoInfoList.size());
        ArrayList photos = new ArrayList();
        for(int i=0; i<photoInfoList.size(); i++)
        {
            System.out.println("Photo id: " + ((PhotoInfo)photoInfoList.get(i)).id + " PanelID: " + id);
            if(((PhotoInfo)photoInfoList.get(i)).id == id)
            {
                photos.add(photoInfoList.get(i));
            }
        }
        return photos;
    }

    /**
     * Same scan as findPhotosByPanelId, but it also drops records flagged to print at the end of
     * the report.
     */
    public static ArrayList findPhotosNotAtEnd(int id)
    {
        System.out.println("Looking for photos with id " + id + " and photoinfoarray size: " + photoInfoList.size());
        ArrayList photos = new ArrayList();
        for(int i=0; i<photoInfoList.size(); i++)
        {
            System.out.println("Photo id: " + ((PhotoInfo)photoInfoList.get(i)).id + " PanelID: " + id);
            if(((PhotoInfo)photoInfoList.get(i)).id == id && !((PhotoInfo)photoInfoList.get(i)).getPrintPhotoAtEndOfReport())
            {
                photos.add(photoInfoList.get(i));
            }
        }
        return photos;
    }

    /**
     * Same scan, but it keeps only records flagged for the summary.
     */
    public static ArrayList findSummaryPhotos(int id)
    {
        System.out.println("Looking for photos with id " + id + " and photoinfoarray size: " + photoInfoList.size());
        ArrayList photos = new ArrayList();
        for(int i=0; i<photoInfoList.size(); i++)
        {
           System.out.println("Photo id: " + ((PhotoInfo)photoInfoList.get(i)).id + " PanelID: " + id);
           if(((PhotoInfo)photoInfoList.get(i)).id == id && ((PhotoInfo)photoInfoList.get(i)).getPrintInSummary())
           {
            photos.add(photoInfoList.get(i));
           }
        }
        return photos;
    }


    /**
     * When askForPermission is false, response stays 0, which equals YES_OPTION, so deletion goes
     * ahead without a dialog; with the dialog, Yes is options[0] and returns 0, while No returns 1
     * and closing it returns CLOSED_OPTION, and both of those skip deletion.
     */
    public void removePhoto(boolean askForPermission)
    {
        int response = 0;

        if (photoFile != null)
        {
            if (askForPermission) {
            Object [] options = {Localizer.translate("Yes", Localizer.STYLE_PLAIN),
                                 Localizer.translate("No", Localizer.STYLE_PLAIN)};
            response = JOptionPane.showOptionDialog(Main.frame,
                                                    Localizer.translate("Are_You_Sure_Delete_Photo", Localizer.STYLE_PLAIN) + "?",
                                                    Localizer.translate("Delete_Photo", Localizer.STYLE_PLAIN),
                                                    JOptionPane.DEFAULT_OPTION,
                                                    JOptionPane.PLAIN_MESSAGE,
                                                    null,
                                                    options,
                                                    options[0]); 
	        }

            if (response == JOptionPane.YES_OPTION) {
                if (overlayWindow.isVisible())
                {
                    overlayWindow.setVisible(false);
                }
                try
                {
                    //remove the matching hlf file as well.
                    if (hlfExists)
                    {
                            // The .hlf name is built by cutting four characters off the photo
                            // name, which assumes a dot and a three-letter extension: "12.jpg"
                            // becomes "12.hlf".
                            String fileNameString = photoFile.getName().substring(0, photoFile.getName().length() - 4) + ".hlf";
                            System.out.println("fileNameString: " + fileNameString);
                            File fileToDelete = new File(Main.tempDirectory + '/' + fileNameString);
                        if (fileToDelete.exists())
                        {
                            fileToDelete.delete();
                            // The .hlf file is also dropped from the review list so that list does
                            // not point at a deleted file.
                            PhotoPagePanel.reviewedPhotos.remove(fileToDelete);
                        }
                    }
                    //have to remove from ArrayList here
                    System.out.println("Before deleting, total is: " + PhotoPagePanel.loadedPhotos.size());
                    // Both shared lists are cleaned before the file is deleted; each remove
                    // matches by the element's equality and returns false when the element is
                    // absent.
                    boolean success = PhotoPagePanel.loadedPhotos.remove(photoFile);
                    boolean success2 = photoInfoList.remove(photoInfo);
                    System.out.println("Photo: " + photoFile + " was removed from the array: " + success
                            + ", " + success2);
                    System.out.println("After deleting, total now is: " + PhotoPagePanel.loadedPhotos.size());
                    // Clearing photoFile makes a second removePhoto call a no-op and lets
                    // chooseImageFile see the slot as empty.
                    photoFile.delete();
                    photoFile = null;
                    editButton.setEnabled(false);
                    removeButton.setEnabled(false);

                    if (photoView != null)
                    {
                        remove(photoView);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    // Runs even if the deletion steps threw; it dereferences photoView, so it
                    // relies on a view existing whenever photoImage is loaded.
                    if (photoImage != null)
                    {
                        System.out.println("Flushing photoimage");
                        photoImage.flush();
                        photoImage = null;
                        photoView.removeAll();
                        photoView.validate();
                        photoView = null;

                    }
                    else
                    {
                        System.out.println("photoImage was null");
                    }
                    // Re-lays out the panel so the gap left by the removed view is redrawn.
                    validate();
                    updateUI();
                }
            }
        }
    }

    // replaces the photofile with the beingedited.jpg file
    public void replaceWithEditedCopy()
    {

        // Flushes the cached image before deleting the file it came from, then copies
        // beingedited.jpg from the temp directory onto the same path; photoFile and photoView must
        // both be non-null.
        if(photoImage != null)
        {
            photoImage.flush();
            photoImage = null;
        }
            photoFile.delete();
            photoView.repaint();

        try
        {
            System.out.println("after repaint Image: " + photoFile.getCanonicalFile()
                   + ", locked status: " + photoFile.canWrite());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // The copy keeps the original path, so shared lists that hold photoFile still point at the
        // photo.
        copyFile(new File(Main.tempDirectory + "/beingedited.jpg"), photoFile);
    }

    /**
     * Streams inFile to outFile in 4096-byte chunks; any exception is printed and not rethrown, so
     * the caller cannot tell that a copy failed.
     */
    void copyFile(File inFile, File outFile)
    {
        try
        {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(inFile));
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outFile));
            int i;
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; a zero-length read just goes
            // round again.
            while ( (i = in.read(buffer)) >= 0)
            {
                out.write(buffer, 0, i);
            }
            in.close();
            out.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Registered only on areaBox and itemBox, hence the cast; both branches open a closed,
     * on-screen popup, so any index of 0 or more reopens it, and only -1 (no selection) does
     * nothing.
     */
    public void actionPerformed(ActionEvent e)
    {
        System.out.println("ActionPerformed fired!");

        WideComboBox combo = (WideComboBox) e.getSource();
        System.out.println("jcb visible: " + combo.isPopupVisible());
        if (combo.getSelectedIndex() == 0 && !combo.isPopupVisible() && combo.isShowing())
        {
            System.out.println("nothing is selected, and the jcb is closed, open it");
            //open the combo box when nothing is selected.
            combo.showPopup();

        }
        else if ( combo.getSelectedIndex() > 0 && !combo.isPopupVisible() && combo.isShowing() )
        {
            System.out.println("something is selected, but jcb is closed, open it");
            combo.showPopup();

        }
    }



    /**
     * Refreshes a list just before it shows: the area box gets the current pane names, and the
     * caption box gets the selected item's display names; the name checks decide which box raised
     * the event.
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
       if ((((WideComboBox) e.getSource()).getName()).equals("ItemArea"))
       {
           if (!popupBusy)
           {
               WideComboBox jcb = (WideComboBox)e.getSource();
               // The caption is kept before the area list is swapped, so popupMenuCanceled has
               // something to restore.
               if(captionBox.getSelectedItem() != null)
               {
                   System.out.println("Saving comment before opening popup box: " + captionBox.getSelectedItem().toString());
                   savedCaption = captionBox.getSelectedItem().toString();
               }
               System.out.println("JComboBox for ItemArea about to become visible");
               //set model of ItemArea's JComboBox to the room names in the tabbed pane.
               areaBox.setModel(new javax.swing.DefaultComboBoxModel(SectionTabs.getPaneNames()));

               // popupBusy is set around the explicit reopen so that, if reopening fires this
               // callback again, the nested call skips the reload; the finally block clears the
               // flag even when the reopen throws.
               popupBusy = true;
               try
               {
                   jcb.getUI().setPopupVisible(jcb, true);
               }
               finally
               {
                   popupBusy = false;
               }
           }
       }
       else if ((((WideComboBox) e.getSource()).getName()).equals("CaptionsArea"))
       {
           // Recorded before anything else so that a cancelled caption popup can restore this
           // text.
           if(captionBox.getSelectedItem() != null)
           {
               savedCaption = captionBox.getSelectedItem().toString();
               System.out.println("setting comment while closing popup box: " + savedCaption); 
           }
           // The caption list is reloaded only when a real item is chosen (index above 0);
           // otherwise the existing list opens as it is.
           if(itemBox.getSelectedIndex() > 0 && !popupBusy)
           {
               WideComboBox jcb = (WideComboBox)e.getSource();
               System.out.println("Parent size: " + this.getParent().getWidth() + " Combo current size: " + captionBox.getWidth()
                + " Preferred Size: " + captionBox.getPreferredSize().toString());
               System.out.println("After setting Parent size: " + this.getParent().getWidth() + "Combo current size: " + captionBox.getWidth()
                + " Preferred Size: " + captionBox.getPreferredSize().toString());
               System.out.println("JComboBox for CommentsArea about to become visible");
               // When findById returns null the previous caption list stays.
               if((DamagePanel.findById(((DPSPInfo)itemBox.getSelectedItem()).getId())) != null)
               {
                   ArrayList captions = DamagePanel.findById(((DPSPInfo)itemBox.getSelectedItem()).getId()).getDisplayNames();
                   // A new DefaultComboBoxModel selects its first entry, so the typed caption
                   // survives only in savedCaption.
                   captionBox.setModel(new DefaultComboBoxModel(captions.toArray()));
               }

               popupBusy = true;
               try
               {
                   jcb.getUI().setPopupVisible(jcb, true);
               }
               finally
               {
                   popupBusy = false;
               }
               System.out.println("After popped Parent size: " + this.getParent().getWidth() + "Combo current size: " + captionBox.getWidth()
                + " Preferred Size: " + captionBox.getPreferredSize().toString());
           }
       }

    }

    /**
     * Caption box only: puts savedCaption back when the popup is dismissed without a choice, and
     * only when the box currently has a non-null selection.
     */
    public void popupMenuCanceled(PopupMenuEvent e)
    {
        if (((WideComboBox) e.getSource()).getName().equals("CaptionsArea"))
        {
            System.out.println("Popup menu has been cancelled");
            if(captionBox.getSelectedItem() != null)
            {
                System.out.println("Restoring comment while closing popup box: " + savedCaption);
                captionBox.setSelectedItem(savedCaption);
            }
        }
    }

    /**
     * Commits the closing box's choice into photoInfo: an area choice also loads the item list for
     * that pane, and an item choice sets the name and id that the static finders match on.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        System.out.println("Popup becoming invisible");

        WideComboBox combo = (WideComboBox)e.getSource();
        System.out.println("jcb visible: " + combo.isPopupVisible());
        if(combo.getName().equals("ItemArea"))
        {
            if(areaBox.getSelectedItem()  != null)
            {
                System.out.println("Setting ItemArea to " + areaBox.getSelectedItem().toString());
                // The area name is stored first, then overwritten with "" below if index 0 was
                // chosen.
                photoInfo.setAreaName(areaBox.getSelectedItem().toString());

                System.out.println("MenuComboBox.getMode().getSize() actionperfomrmed: "
                + areaBox.getModel().getSize());
                //set the ItemName models alone if ItemArea hasn't been removed.
                if (areaBox.getSelectedIndex() > 0)
                {
                    System.out.println("menucombobox selectedIndex > 0");
                    // Index k maps to pane k - 1; choosing index 3 loads the items of pane 2.
                    itemBox.setModel(new javax.swing.DefaultComboBoxModel(SectionTabs.getPane(
                                            areaBox.getSelectedIndex() - 1).getPanelInfos()));
                    if (itemBox.isShowing())
                    {
                        System.out.println("panelsComboBox is showing");
                        // The item popup is opened through invokeLater, so it runs after the
                        // current event has finished and the area popup is closed.
                        SwingUtilities.invokeLater(new PhotoPopupRunnable(this));
                    }
                }
                else
                {
                    // Index 0 is the "no area" entry, so the name just stored is cleared.
                    photoInfo.setAreaName("");
                }
            }
        }
       else if(combo.getName().equals("ItemName"))
        {
            if(itemBox.getSelectedItem() != null)
            {
                // Index 0 clears the item name and sets id 0, which no item's findPhotos lookup
                // should select.
                if(itemBox.getSelectedIndex() >0)
                {
                    System.out.println("Setting ItemName to " + itemBox.getSelectedItem().toString());
                    photoInfo.setItemName(itemBox.getSelectedItem().toString());
                    photoInfo.setId(((DPSPInfo)itemBox.getSelectedItem()).getId());
                }
                else
                {
                    photoInfo.setItemName("");
                    photoInfo.setId(0);
                }
            }
        }

    }

    //restores the photo described by the given PhotoInfo
    public void restorePhoto(PhotoInfo pInfo)
    {
        // Adopts pInfo as this panel's record at once; the photo is looked up in the temp
        // directory by the bare file name of the stored path, and if it is missing the method
        // returns early with the buttons still disabled and no view added.
        photoInfo = pInfo;
        File tmp = new File(photoInfo.getFileName());

        System.out.println("Restoring: " + photoInfo.getFileName());
       photoFile = new File(Main.tempDirectory + "/" + tmp.getName());
       if (!photoFile.exists())
       {
            System.out.println("ERROR PHOTO: " + photoFile.getName()
                    + " DOES NOT EXIST IN THE ZIP FILE!");
            return;
       }
        editButton.setEnabled(true);
        removeButton.setEnabled(true);
        // find out if it has a corresponding HLF file
        String fileNameString = photoFile.getName().substring(0, photoFile.getName().length() - 4) + ".hlf";
        // When a .hlf file exists, the number is parsed from the text before the first dot:
        // "7.jpg" gives 7, and a non-numeric name gives 0.
        if ( (new File(Main.tempDirectory + "/" + fileNameString)).exists())
        {
            hlfExists = true;
            try
            {
                fileNumber = Integer.parseInt(photoFile.getName().substring(0, photoFile.getName().indexOf(".")));
                System.out.println("fileNum = " + fileNumber);
            }
            catch (NumberFormatException e)
            {
                System.out.println("Didn't parse a valid number in restorePhoto");
                fileNumber = 0;
            }
        }


        // The area list is rebuilt and selected by the stored name; if that name is not in the
        // list, the index stays at 0 or below and the item list is not reloaded.
        areaBox.setModel(new javax.swing.DefaultComboBoxModel(SectionTabs.getPaneNames()));
        areaBox.setSelectedItem(photoInfo.getAreaName());
        System.out.println("Restoring photo, selected menu item is: " + photoInfo.getAreaName()
           + " " + areaBox.getSelectedIndex());
        if(areaBox.getSelectedIndex() > 0)
        {
            itemBox.setModel(new javax.swing.DefaultComboBoxModel(SectionTabs.getPane(
                                            areaBox.getSelectedIndex() - 1).getPanelInfos()));
        }
        System.out.println("Panels combobox has " + itemBox.getItemCount());
        // A new DPSPInfo built from the stored name and id is passed to setSelectedItem; whether
        // it selects a list entry depends on DPSPInfo's equality.
        DPSPInfo newDPSPInfo = new DPSPInfo(photoInfo.getItemName(), photoInfo.getId());
        System.out.println("Done makeing newDPSPInfo");
        itemBox.setSelectedItem(newDPSPInfo);

        // Setting the checkboxes fires their item listeners when the state changes, which write
        // the same values back into photoInfo.
        useCaptionBox.setSelected(photoInfo.getUseAsCaption());
        printAtEndBox.setSelected(photoInfo.getPrintPhotoAtEndOfReport());
        summaryBox.setSelected(photoInfo.getPrintInSummary());
       // If no real item was matched, the item list is replaced with a single entry carrying the
       // stored name and id 0, so the name still displays.
       if(itemBox.getSelectedIndex() < 1)
        {
            DPSPInfo[] selection = {(new DPSPInfo(photoInfo.getItemName(), 0))};
            itemBox.setModel(new javax.swing.DefaultComboBoxModel(selection));
            itemBox.setSelectedIndex(0);
        }
        captionBox.setSelectedItem(photoInfo.getCaption());
        try
        {
            System.out.println("Filename: " + photoFile.getName());
            System.out.println("Restoring photo at:" + photoFile.getCanonicalPath());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("Error getting filename of photo");
        }

        // The restored copy lives only in the temp directory and is deleted when the JVM exits.
        photoFile.deleteOnExit();
        photoView = new PhotoPanel(this);
        add(photoView, BorderLayout.CENTER);

    }

    /**
     * Puts a new view in CENTER with a blue border and enables Edit and Remove; it sets imageFile
     * but not photoFile.
     */
    public void showPhotoFile(File aFile)
    {
        imageFile = aFile;
	    photoView = new PhotoPanel(this);
	    photoView.setBorder(BorderFactory.createLineBorder(Color.blue,2));
	    add(photoView, BorderLayout.CENTER);
        editButton.setEnabled(true);
        removeButton.setEnabled(true);
	    revalidate();
	    updateUI();
    }

    /**
     * Returns false on cancel without touching the current photo; on a choice it remembers the
     * parent folder and removes any existing photo without asking, so one slot never holds two
     * photos.
     */
    public boolean chooseImageFile()
    {
        String directoryName = "/";

        JFileDialog fileDialog = new JFileDialog();
        // One combined pattern for gif, png, jpg and jpeg under a single "Image Files" entry,
        // selected as index 0.
        fileDialog.setExtensionFilters(new String[] {"*.gif;*.png;*.jpg;*.jpeg"}, new String[] {"Image Files"}, 0);
        // With no remembered location the dialog opens at "/".
        if (lastDirectory != null)
        {
            System.out.println("directoryName != null");
            if (lastDirectory.isDirectory())
            {
                System.out.println("directory before setting: " + lastDirectory);
                directoryName = lastDirectory.getAbsolutePath();
                System.out.println("directory after setting filterPath: " + directoryName);
            }
            else //it must be a file
            {
                System.out.println("file before setting: " + lastDirectory);
                directoryName = lastDirectory.getParent();
                System.out.println("file after setting filterPath: " + directoryName);
            }
        }
        fileDialog.setParentDirectory(directoryName);
        System.out.println("fileDialog.getParentDirectory() " + fileDialog.getParentDirectory());
        fileDialog.show(this);
        System.out.println("fileDialog.getParentDirectory() after show(this) " + fileDialog.getParentDirectory());
        if (fileDialog.getSelectedFileName() != null)
        {
            // The full path is rebuilt from the dialog's final directory and the chosen name.
            imageFile = new File(fileDialog.getParentDirectory() + File.separator + fileDialog.getSelectedFileName());
            lastDirectory = imageFile.getParentFile();
        }
        else
        {
           return false;
        }

        if (photoFile != null)
        {
            System.out.println("A photo already is added to the panel, so remove it");
            removePhoto(false); //don't ask for permission
        }
        // A chosen entry with an empty name is rejected with an error dialog.
        if ( (imageFile != null) && !imageFile.getName().equals(""))
        {
            return true;

        }
        else
        {
            JOptionPane.showMessageDialog(this, Localizer.translate("Invalid_Image", Localizer.STYLE_PLAIN),
                    Localizer.translate("Invalid_Image_Title", Localizer.STYLE_PLAIN),  JOptionPane.ERROR_MESSAGE);
            photoFile = null;

            return false;
        }
    }

    /**
     * Width bound for the scaled photo, looked up from pictures across (2, or anything else
     * treated as 1) and quality, where 0 and 2 pick the smaller and larger sizes and any other
     * value gives the middle one; two across at quality 1 gives 350.
     */
    public static int getPanelWidthPixels()
    {
        if (MainFrame.templateInfo.getNumPicturesAcross() == 2)
        {
            if (MainFrame.templateInfo.getPhotoQuality() == 0)
                return 266;
        	else if (MainFrame.templateInfo.getPhotoQuality() == 2)
                return 532;
        	else // default to medium quality
                return 350;
        }
        else // assume user wants one picture across
        {
            if (MainFrame.templateInfo.getPhotoQuality() == 0)
                return 180;
        	else if (MainFrame.templateInfo.getPhotoQuality() == 2)
                return 360;
        	else // default to medium quality
                return 238;
        }
    }

    /**
     * Height bound matching getPanelWidthPixels; two across at quality 1 gives 400, so such a
     * photo fits in 350 by 400.
     */
    public static int getPanelHeightPixels()
    {
        if (MainFrame.templateInfo.getNumPicturesAcross() == 2)
        {
            if (MainFrame.templateInfo.getPhotoQuality() == 0)
                return 200;
        	else if (MainFrame.templateInfo.getPhotoQuality() == 2)
                return 534;
        	else // default to medium quality
                return 400;
        }
        else // assume user wants one picture across
        {
            if (MainFrame.templateInfo.getPhotoQuality() == 0)
                return 140;
        	else if (MainFrame.templateInfo.getPhotoQuality() == 2)
                return 280;
        	else // default to medium quality
                return 184;
        }
    }

    /**
     * Loads imageFile, fits it within the bounds keeping its aspect ratio, and writes it as a JPEG
     * at quality 0.8 to the first free number in the temp directory, setting photoFile and
     * fileNumber; it returns false on interruption, write failure or an unreadable image.
     */
    public boolean shrinkAndSaveImage(int counter)
    {
        int maxWidth = getPanelWidthPixels();
        int maxHeight = getPanelHeightPixels();
    	//create an image object from the filePath
        Image image = Toolkit.getDefaultToolkit().getImage(imageFile.getAbsolutePath());
        // MediaTracker blocks until the Toolkit image has loaded, so the width and height read
        // below are real; any Component can serve as its observer.
        MediaTracker mt = new MediaTracker(new Container());
        mt.addImage(image, 0);
        try
        {
            // An interrupted wait abandons the save and returns false.
            mt.waitForID(0);
        }
        catch (InterruptedException ie)
        {
            {
                ie.printStackTrace();
                return false;
            }
        }

        // A failed load reports negative sizes, which sends control to the error dialog at the
        // end.
        int width = image.getWidth(null);
        int height = image.getHeight(null);

        System.out.println("Directry: " + imageFile.getAbsolutePath());
        System.out.println("File: " + imageFile.toString());
        System.out.println("Original Size:" + width + "," + height);
        System.out.println("Panel Size:" + getWidth() + "," + getHeight());

        double imageRatio = 0;

        if (height > 0 && width > 0)
        {
            // sketches are saved at a fixed larger size
            if (sizeMode == 1)
            {
                maxHeight = 640;
                maxWidth = 640;
            }

            // Height is fitted first, then width if it still overflows; bounds 350 by 400 turn
            // 1000 by 800 into 500 by 400 (ratio 0.5) and then 350 by 280 (ratio 0.7).
            if (height > maxHeight)
            {
                imageRatio = (double) maxHeight / height;
                scaledWidth = (int) (imageRatio * width);
                scaledHeight = (int) (imageRatio * height);
                System.out.println("Image Ratio =" + maxHeight + " / " + height + "=" + imageRatio);
                System.out.println("New image size1:" + scaledWidth + "," + scaledHeight);
                if (scaledWidth > maxWidth)
                {
                    imageRatio = (double) maxWidth / scaledWidth;
                    System.out.println("Image Ratio =" + maxWidth + " / " + scaledWidth + "=" + imageRatio);
                    scaledWidth = (int) (imageRatio * scaledWidth);
                    scaledHeight = (int) (imageRatio * scaledHeight);

                    System.out.println("New image size2:" + scaledWidth + "," + scaledHeight);
                }
            }
            else if (width > maxWidth)
            {
                // The width-only case: with bounds 350 by 400, a 700 by 300 image becomes 350 by
                // 150.
                imageRatio = (double) maxWidth / width;
                scaledHeight = (int) (imageRatio * height);
                scaledWidth = (int) (imageRatio * width);
                System.out.println("New image size3:" + scaledWidth + "," + scaledHeight);
            }
            else
            {
                scaledWidth = width;
                scaledHeight = height;
            }

            // Drawing into an INT_RGB buffer gives scaleImage an opaque BufferedImage of the
            // original size; transparent areas end up black.
            BufferedImage buffImage = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
            // draw the original image into a buffered image
            Graphics2D g2 = buffImage.createGraphics();

            g2.drawImage(image, 0, 0, image.getWidth(null), image.getHeight(null), null);

            // The targets never exceed the original size, which scaleImage's halving loop needs to
            // finish.
            BufferedImage scaledImage = scaleImage(buffImage, scaledWidth, scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);


            // need to create a folder for holding the loaded images
            if(!(new File(Main.tempDirectory).exists()))
            {
                (new File(Main.tempDirectory)).mkdirs();
            }

            // find the first file number not used by a jpg or png
            fileNumber = 0;
            boolean jpgFileExists;
            boolean pngFileExists;
            // Tries numbers from 1 upward and skips any number taken by a .jpg or a .png; with
            // 1.jpg and 2.png present, the photo becomes 3.jpg, and photoFile is set in the same
            // pass that ends the loop.
            do
            {
                fileNumber ++;
            	jpgFileExists = (new File(Main.tempDirectory + "/" + fileNumber + ".jpg")).exists();
            	pngFileExists = (new File(Main.tempDirectory + "/" + fileNumber + ".png")).exists();
                if(!jpgFileExists && !pngFileExists)
                {
                    photoFile = new File(Main.tempDirectory + "/" + fileNumber + ".jpg");
                    photoFile.deleteOnExit();
                }
            } while (jpgFileExists || pngFileExists);

            try
            {
                // The first registered JPEG writer is used with explicit compression, so the 0.8
                // quality below applies.
                ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();

                ImageWriteParam param = writer.getDefaultWriteParam();

                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);

                param.setCompressionQuality(.8f);

                // The inner finally disposes the writer and closes the file even when the write
                // throws.
                FileImageOutputStream output = new FileImageOutputStream(photoFile);
                try
                {
                    writer.setOutput(output);

                    writer.write(null, new IIOImage(scaledImage, null, null), param);
                }
                finally
                {
                    writer.dispose();
                    output.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return false;
            }

            finally
            {
                // Releases the scaled image, the Toolkit image and the drawing context on both the
                // success and failure paths; errors here are only printed.
                try
                {

                    scaledImage.flush();
                    image.flush();
                    g2.dispose();
                }
                 catch(Exception e)
                {
                    System.out.println("Problem in ShrinkFile's finally block");
                    e.printStackTrace();
                }
             }

            // photoFile now names the saved file, and scaledWidth and scaledHeight hold its size.
            return true;

            }
            else
            {
                // Reached when the loaded width or height is not positive.
                JOptionPane.showMessageDialog(this, "Error opening image file: " + imageFile.getName() + " it is probably corrupt.",
                        "Invalid or Corrupt Image",  JOptionPane.ERROR_MESSAGE);
                return false;
            }

        }

    //Progressive scaling: halves the size in several passes until the target size is reached
    public BufferedImage scaleImage(BufferedImage bufferedImage, int maxWidth, int maxHeight, Object hint, boolean higherQuality)
    {
        // With higherQuality, each pass halves any dimension still above its target, clamping at
        // the target, until both match: 1600 by 1200 to 350 by 262 goes 800 by 600, then 400 by
        // 300, then 350 by 262. The targets must not exceed the source size in that mode, or the
        // loop never reaches them; without higherQuality one pass draws straight at the target
        // size.
        int type = (bufferedImage.getTransparency() == Transparency.OPAQUE) ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        BufferedImage scaledBufferedImage = bufferedImage;
        int w, h;
        if (higherQuality)
        {
            // Use multi-step technique: start with original size, then
            // scale down in multiple passes with drawImage()
            // until the target size is reached
            w = bufferedImage.getWidth();
            h = bufferedImage.getHeight();
        }
        else
        {
            // Use one-step technique: scale directly from
            // original size to target size with a single drawImage() call
            w = maxWidth;
            h = maxHeight;
        }

        // The exit test compares against the targets, so in one-step mode the first pass already
        // matches and the loop runs once.
        do
        {
            if (higherQuality && w > maxWidth)
            {
                w /= 2;
                if (w < maxWidth)
                {
                    w = maxWidth;
                }
            }

            if (higherQuality && h > maxHeight)
            {
                h /= 2;
                if (h < maxHeight)
                {
                    h = maxHeight;
                }
            }

            // Each pass draws the previous result into a fresh image of the new size using the
            // given interpolation hint; the earlier image is then dropped.
            BufferedImage tmp = new BufferedImage(w, h, type);
            Graphics2D g2 = tmp.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
            g2.drawImage(scaledBufferedImage, 0, 0, w, h, null);
            g2.dispose();

            scaledBufferedImage = tmp;
        }
        while (w != maxWidth || h != maxHeight);
        return scaledBufferedImage;
    }


}
