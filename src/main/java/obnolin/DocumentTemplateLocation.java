package obnolin;

import java.io.File;

/**
 * Where an insertable document (./Data/Documents/&lt;fileName&gt;) is printed: the section pane it follows and
 * whether it goes on that section's page. A bean: saved with the template (XMLEncoder).
 */
public class DocumentTemplateLocation {

    String paneID;
    String fileName;
    /**
     * By default the document does not go on its section's page.
     */
    boolean printOnSamePage = false;

    public DocumentTemplateLocation() {
    }

    public DocumentTemplateLocation(String paneID, String fileName) {
        this.paneID = paneID;
        this.fileName = fileName;
    }

    public boolean documentFileExists() {
        // This path is relative to the working directory, and it is the same folder as
        // DocumentPanel.documentsDirectory.
        return new File("./Data/Documents/" + fileName).exists();
    }

    public String getPaneID() { return paneID; }
    public void setPaneID(String paneID) { this.paneID = paneID; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public boolean getPrintOnSamePage() { return printOnSamePage; }
    public void setPrintOnSamePage(boolean printOnSamePage) { this.printOnSamePage = printOnSamePage; }
}
