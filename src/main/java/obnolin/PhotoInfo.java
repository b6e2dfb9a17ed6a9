/*
 * Holds one photo's file name, area, item, caption, three boolean options and a numeric id. The
 * constructor sets area, item and caption to empty strings, all flags to false and the id to 0,
 * but leaves fileName null. getPhotoDescription picks between the caption and the area and item
 * names.
 */
package obnolin;

public class PhotoInfo {
    
    /**
     * Stays null until setFileName is called.
     */
    String fileName;
    String areaName;
    String itemName;
    String caption;
    boolean useAsCaption;
    boolean printPhotoAtEndOfReport;
    boolean printInSummary;
    int id;
    
    public PhotoInfo()
    {
        areaName = "";
        itemName = "";
        caption = "";
        useAsCaption = false;
        printPhotoAtEndOfReport = false;
        printInSummary = false;
        id = 0;
    }

    public boolean getPrintInSummary() {
        return printInSummary;
    }

    public void setPrintInSummary(boolean printInSummary) {
        this.printInSummary = printInSummary;
    }

    public boolean getPrintPhotoAtEndOfReport() {
        return printPhotoAtEndOfReport;
    }

    public void setPrintPhotoAtEndOfReport(boolean printPhotoAtEndOfReport) {
        this.printPhotoAtEndOfReport = printPhotoAtEndOfReport;
    }

    public boolean getUseAsCaption() {
        return useAsCaption;
    }

    public void setUseAsCaption(boolean useAsCaption) {
        this.useAsCaption = useAsCaption;
    }
    
    public String getPhotoDescription()
    {
        // When useAsCaption is false, returns the caption with its bracket sections removed by
        // Localizer. When it is true, ignores the caption and joins area and item with one space,
        // so "Kitchen" and "Sink" give "Kitchen Sink".
        if( useAsCaption == false)
            return Localizer.removeBracketSections(caption);
        else
            return areaName + " " + itemName;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
    
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
    
    
    
}
