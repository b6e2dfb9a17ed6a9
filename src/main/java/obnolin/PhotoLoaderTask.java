/*
 * Background job that fills empty photo slots, tab by tab, with the files collected by
 * PhotoPagePanel.bulkImportPhotos. It reads and updates that class's static state: the file list,
 * the counters, the option checkboxes and the progress monitor. Before each slot it calls
 * continueLoading to check for cancellation. loadedCount serves both as the index of the next file
 * and as the count of files placed. The task must start only after bulkImportPhotos has set
 * photoFiles, totalPhotos, loadProgress and the pages.
 */
package obnolin;

import java.awt.Toolkit;
import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

final class PhotoLoaderTask implements Runnable {
    public void run() {
        // Cancelling before any work starts ends the whole program, not just this task.
        if (PhotoPagePanel.loadProgress.isCanceled()) {
            PhotoPagePanel.loadProgress.close();
            System.exit(1);
        }
        PhotoPagePanel.loadProgress.setNote("Counting photos in folder");
        PhotoPagePanel.loadProgress.setProgress(1);
        PhotoPagePanel.loadedCount=0;
        int totalPhotos = PhotoPagePanel.totalPhotos;

        Calendar begin = new GregorianCalendar();
        long beginMilis = begin.getTimeInMillis();

        System.out.println("Start Loading Photos: "+begin.get(Calendar.MINUTE)+":"+begin.get(Calendar.SECOND));

        // Walks the tabs until they run out or every file is placed. A slot that is already full
        // is skipped without using up a file.
        for (int x=0;x<MainFrame.photoTabbedPane.getTabCount() && PhotoPagePanel.loadedCount<totalPhotos;x++) {
            PhotoPagePanel p = PhotoPagePanel.getPhotoPagePanel(x);
            // Slot 1 of the first tab stays empty when skip cover is selected.
            if (!(x==0 && PhotoPagePanel.skipCoverCheckBox.isSelected()==true) && PhotoPagePanel.loadedCount<totalPhotos) {
                if (!PhotoPagePanel.continueLoading()) {
                    return;
                }
                if (p.photoSlot1.photoFile==null){
                    p.photoSlot1.showPhotoFile((File)PhotoPagePanel.photoFiles.get(PhotoPagePanel.loadedCount));
                    PhotoPagePanel.loadedCount++;
                } else {
                    System.out.println("Photo already exists on this tab");
                }
            }
            // Every other spot skips slots 2 and 4, so only slots 1 and 3 get files. For example,
            // 5 files with skip cover go to tab 1 slot 3, then to slots 1 and 3 of tabs 2 and 3.
            if (PhotoPagePanel.loadedCount<totalPhotos && !PhotoPagePanel.everyOtherCheckBox.isSelected()) {
                if (!PhotoPagePanel.continueLoading()) {
                    return;
                }
                if (p.photoSlot2.photoFile==null){
                    p.photoSlot2.showPhotoFile((File)PhotoPagePanel.photoFiles.get(PhotoPagePanel.loadedCount));
                    PhotoPagePanel.loadedCount++;
                }
            }
            if (PhotoPagePanel.loadedCount<totalPhotos) {
                if (!PhotoPagePanel.continueLoading()) {
                    return;
                }
                if (p.photoSlot3.photoFile==null){
                    p.photoSlot3.showPhotoFile((File)PhotoPagePanel.photoFiles.get(PhotoPagePanel.loadedCount));
                    PhotoPagePanel.loadedCount++;
                }
            }
            if (PhotoPagePanel.loadedCount<totalPhotos && !PhotoPagePanel.everyOtherCheckBox.isSelected()) {
                if (!PhotoPagePanel.continueLoading()) {
                    return;
                }
                if (p.photoSlot4.photoFile==null){
                    p.photoSlot4.showPhotoFile((File)PhotoPagePanel.photoFiles.get(PhotoPagePanel.loadedCount));
                    PhotoPagePanel.loadedCount++;
                }
            }
        }

        String message = "Done adding "+PhotoPagePanel.photoFiles.size()+" files";
        PhotoPagePanel.loadProgress.setNote(message);

        Toolkit.getDefaultToolkit().beep();
        // Setting progress to totalPhotos, the monitor's maximum, lets ProgressMonitor close
        // itself.
        PhotoPagePanel.loadProgress.setProgress(totalPhotos);


        Calendar end = new GregorianCalendar();
        long endMilis = end.getTimeInMillis();

        System.out.println("End Loading Photos: "+end.get(Calendar.MINUTE)+":"+end.get(Calendar.SECOND));
        // Elapsed time in milliseconds.
        System.out.println("Total Loading Time: "+(endMilis-beginMilis));
    }
}
