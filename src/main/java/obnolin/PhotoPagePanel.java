/*
 * One tab's page: four photo slots in a 2x2 grid. The class also holds static state and helpers
 * shared by all pages. Each new page appends itself to photoPagePanels, and its position in that
 * list fixes its page index and the size modes of its slots. bulkImportPhotos gathers options and
 * a folder, adds enough tabs, then starts a PhotoLoaderTask on another thread; that task fills
 * slots using the static file list, counters, checkboxes and monitor kept here, and
 * continueLoading reports its progress and cancellation. clearPhotos deletes the photo files and
 * resets the shared lists.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JDirectoryDialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;

public class PhotoPagePanel extends JPanel{

    //create new photo panels
    PhotoPanel2 photoSlot1 = new PhotoPanel2(1);
    PhotoPanel2 photoSlot2 = new PhotoPanel2(2);
    PhotoPanel2 photoSlot3 = new PhotoPanel2(3);
    PhotoPanel2 photoSlot4 = new PhotoPanel2(4);
    /**
     * Every constructed page in creation order; PhotoLoaderTask looks pages up here by tab index,
     * so list order has to match tab order.
     */
    static ArrayList photoPagePanels= new ArrayList();
    /**
     * Stays -1 until the constructor records the page's position in photoPagePanels.
     */
    int pageIndex = -1;

    /**
     * A new monitor is created for each bulk import; continueLoading and PhotoLoaderTask both use
     * it, so neither can run before an import has set it.
     */
    static ProgressMonitor loadProgress;

    /**
     * Its size at import time is taken as the number of photos already placed.
     */
    static ArrayList loadedPhotos = new ArrayList();
    static ArrayList skippedPhotos = new ArrayList();
    static ArrayList reviewedPhotos = new ArrayList();
    static ArrayList photoQueue = new ArrayList();
    /**
     * Image files from the chosen folder, in listFiles order; loadedCount indexes the next one to
     * place.
     */
    static ArrayList photoFiles;
    /**
     * Size of photoFiles for the current import; the loader stops once loadedCount reaches it.
     */
    static int totalPhotos;
    /**
     * Files placed so far in the current import; PhotoLoaderTask resets it to 0 and advances it.
     */
    static int loadedCount;
    static int pageCount;
    /**
     * Added into the page-count formula so that tabs already in use are counted.
     */
    static int existingCount = 0;
    /**
     * Both checkboxes are null until createOptionsPanel runs; bulkImportPhotos and PhotoLoaderTask
     * read them.
     */
    static JCheckBox skipCoverCheckBox;
    static JCheckBox everyOtherCheckBox;


    public PhotoPagePanel() {
        super();
        this.setLayout(new BorderLayout());

        // The first page gets a different heading from all later pages.
        if (photoPagePanels.size()==0) {
            JLabel topLabel = new JLabel(Localizer.translate("Photos_Tab1_Title", Localizer.STYLE_CENTERED));
            topLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.add(topLabel,BorderLayout.NORTH);
        } else {
            JLabel topLabel = new JLabel(Localizer.translate("Photos_Other_Tab_Title", Localizer.STYLE_CENTERED));
            topLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.add(topLabel,BorderLayout.NORTH);
        }

        // Registering before reading the size makes pageIndex zero-based, so the first page gets
        // 0.
        photoPagePanels.add(this);
        pageIndex = photoPagePanels.size() -1;
        System.out.println("Creating photo page panel: "+pageIndex);

        //adjust the photos to what page this is
        photoSlot1.setSizeMode(pageIndex*4+1);
        // Together with the lines around it, numbers slots consecutively across pages: the page
        // with index 2 gives 9, 10, 11 and 12.
        photoSlot2.setSizeMode(pageIndex*4+2);
        photoSlot3.setSizeMode(pageIndex*4+3);
        photoSlot4.setSizeMode(pageIndex*4+4);

        //set a grid layout in here
        JPanel photoGrid = new JPanel(new GridLayout(2, 2, 5, 5));
        photoGrid.add(photoSlot1);
        photoGrid.add(photoSlot2);
        photoGrid.add(photoSlot3);
        photoGrid.add(photoSlot4);
        this.add(photoGrid,BorderLayout.CENTER);
        this.setVisible(true);
    }


    /**
     * Creates new checkboxes on each call and replaces the static ones, so the loader reads
     * whatever this latest dialog set; skip cover starts checked.
     */
    public static JPanel createOptionsPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
        skipCoverCheckBox = new JCheckBox(Localizer.translate("Skip_Cover_Photo", Localizer.STYLE_HTML),true);
        skipCoverCheckBox.setHorizontalTextPosition(JCheckBox.LEADING);
        panel.add(skipCoverCheckBox);
        everyOtherCheckBox = new JCheckBox(Localizer.translate("Every_Other_Spot",Localizer.STYLE_HTML));
        everyOtherCheckBox.setHorizontalTextPosition(JCheckBox.LEADING);
        panel.add(everyOtherCheckBox);
        return panel;
    }

    public static void bulkImportPhotos() {
        Object[] options = {"OK"};

        JPanel optionsPanel = createOptionsPanel();

        // There is a single OK button and the result is ignored; the dialog only gives the user a
        // chance to set the two checkboxes.
        JOptionPane.showOptionDialog(Main.frame,
                                     optionsPanel,
                                     Localizer.translate("Bulk_Import_Options", Localizer.STYLE_PLAIN),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.PLAIN_MESSAGE,
                                     null,
                                     options,
                                     options[0]);


        JDirectoryDialog chooser = new JDirectoryDialog();
        chooser.setMessage(Localizer.translate("Select_Folder_Message", Localizer.STYLE_PLAIN));
        chooser.setTitle(Localizer.translate("Choose_Folder", Localizer.STYLE_PLAIN));
        chooser.show(Main.frame);

        // With no directory selected, the method ends without changing anything.
        if (chooser.getSelectedDirectory()!=null) {
            File chosenDirectory = new File(chooser.getSelectedDirectory());

            if (chosenDirectory.exists()) {
                PhotoFileFilter photoFilter = new PhotoFileFilter();
                // Taken before the new files are counted, so it covers only earlier imports.
                existingCount = loadedPhotos.size();
                File[] files = chosenDirectory.listFiles(photoFilter); //get all of the image files in the folder
                photoFiles = new ArrayList();
                for(int x=0; x<files.length; x++) {
                    photoFiles.add(files[x]);
                }
                // The monitor's range runs from 1 to the file count.
                loadProgress = new ProgressMonitor(Main.frame, "Loading Photos", "", 1, photoFiles.size());
                totalPhotos = photoFiles.size();
                //remove the last plus sign tab
                MainFrame.photoTabbedPane.remove(MainFrame.photoTabbedPane.getTabCount()-1);

                //see how many pages are needed
                pageCount = 0;
                // Page count is (files + existing + skip + everyOther) / 4 + 1, and every other
                // counts each file a second time. Example: 10 files, none existing, both options
                // on gives (10+0+1+10)/4+1 = 6 pages.
                int skipCount=(skipCoverCheckBox.isSelected()==true?1:0);
                int everyOtherCount=(everyOtherCheckBox.isSelected()==true?photoFiles.size():0);
                pageCount = ((photoFiles.size()+existingCount+skipCount+everyOtherCount)/4)+1;

                //now add some needed pages
                int tabsToAdd = pageCount - MainFrame.photoTabbedPane.getTabCount();
                // Adds tabs only while the count, taken after the plus tab was removed, is below
                // pageCount; a zero or negative difference adds none. Each new PhotoPagePanel
                // appends itself to photoPagePanels.
                for(int x=0; x<tabsToAdd; x++) {
                    MainFrame.photoTabbedPane.addTab(Localizer.translate("Photos", Localizer.STYLE_PLAIN)+" "+(MainFrame.photoTabbedPane.getTabCount()+1), null, new PhotoPagePanel(), "Photos "+(MainFrame.photoTabbedPane.getTabCount()+1));
                }

                PhotoLoaderTask task = new PhotoLoaderTask();
                // Loading runs on its own thread, so this method goes on at once, before any slot
                // is filled.
                new Thread(task).start();

                // Puts back the plus tab removed above, with no component, as the last tab.
                MainFrame.photoTabbedPane.addTab(Localizer.translate("Add_Page", Localizer.STYLE_PLAIN), null, null, Localizer.translate("Add_Page", Localizer.STYLE_PLAIN));

                MainFrame.cardLayout.show(MainFrame.cardPanel,"Add/Review Photos");
            } else {
                JOptionPane.showMessageDialog(Main.frame,"Invalid Directory Chosen. Please Try Again");
            }
        }
    }

    /**
     * Called by PhotoLoaderTask before each slot. It shows the next 1-based photo number, for
     * example Adding photo 4 of 10 after 3 are placed. It returns false once the user has
     * cancelled, which stops the task.
     */
    public static boolean continueLoading() {
        //this updates the indicator progress bar
        if (!loadProgress.isCanceled()) {
            String message = "Adding photo " + (loadedCount+1) + " of " + (photoFiles.size());
            loadProgress.setNote(message);
            loadProgress.setProgress(loadedCount);
            return true;
        } else {
            loadProgress.setProgress(100);
            return false;
        }
    }

    /**
     * When showMessage is true the user must confirm: declining returns before anything is
     * deleted, while confirming empties the tabs and later rebuilds ten blank pages plus the plus
     * tab. When it is false, files and lists are cleared but the tabs stay as they are.
     */
    public static void clearPhotos(boolean showMessage) {
        if (showMessage) {
            //ask the user if they are sure they want to clear all the photos
            int result = JOptionPane.showConfirmDialog(Main.frame,"This will remove all the photos in this report, are you sure you want to do this?","Clear All Photos?",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
            System.out.println("CLEAR ALL PHOTOS RESULT: "+result);
            // 0 is JOptionPane.YES_OPTION.
            if (result==0) {
                //remove them all from ui
                MainFrame.photoTabbedPane.removeAll();
            } else {
                return;
            }
        }

        //remove them all from memory
        for (int x=0;x<PhotoPanel2.photoInfoList.size();x++) {
            // Deletes every file recorded in photoInfoList from disk before that list is cleared.
            File photoFile = new File(((PhotoInfo)PhotoPanel2.photoInfoList.get(x)).fileName);
            System.out.println("Filename: "+photoFile.getAbsolutePath());
            photoFile.delete();
        }

        // Emptying the page list restarts page numbering at 0 for the pages built next.
        photoPagePanels.clear();

        PhotoPanel2.photoInfoList.clear();
        //clean out the loaded photos list
        loadedPhotos.clear();

        loadedPhotos.clear();

        if (showMessage) {
            // Builds ten new pages, which register themselves in order, so the page list again
            // lines up with the new tabs.
            for(int x=0;x<10;x++) {
                MainFrame.photoTabbedPane.addTab(Localizer.translate("Photos", Localizer.STYLE_PLAIN)+" "+(x+1), null, new PhotoPagePanel(), Localizer.translate("Photos", Localizer.STYLE_PLAIN)+" "+(x+1));
            }
            MainFrame.photoTabbedPane.addTab(Localizer.translate("Add_Page", Localizer.STYLE_PLAIN), null, null, Localizer.translate("Add_Page", Localizer.STYLE_PLAIN));
        }
    }

    /**
     * Looks a page up by creation order; an index with no registered page throws
     * IndexOutOfBoundsException.
     */
    public static PhotoPagePanel getPhotoPagePanel(int index) {
        System.out.println("Getting photoPagePanel: "+index+", there are: "+photoPagePanels.size());
        return (PhotoPagePanel)photoPagePanels.get(index);
    }

}
