package obnolin;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

public class MainFrame extends JFrame {

    public static Logger logger;
    static double defaultScale = 3.27;
    public static CompanyInfo companyInfo = new CompanyInfo();
    static int counter = 0;
    JProgressBar progressBar = new JProgressBar(0, 100);
    public static TemplateInfo templateInfo;
    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
    static File selectedFile = null;
    static boolean active = false;
    static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();
    public static int defaultWidth = 2000;
    public static int defaultWidth2 = 1000;
    public static int itemCount = 0;
    public static int docPageCount = 0;
    public static int displayMode = 1;
    PdfPTable summaryTable;
    static Boolean coverOpen = Boolean.FALSE;
    float[] columnWidths;
    String itemNumberText = new String();

    public void addItemsToDocument(SectionTabs tabbedPanes, Document doc, PdfWriter writer) {
        float[] myTextCol = new float[1];
        myTextCol[0] = 1.0F;
        PdfPTable singleCol = new PdfPTable(myTextCol);
        singleCol.getDefaultCell().setBorderWidth(0);

        Font seriousFont = templateInfo.getDamageSeriousFont().getITextFont();
        Font tabbedFont = templateInfo
                .getSummaryPageSectionTitlesFont().getITextFont();
        System.out.println("Serious Font Type: "+seriousFont.getFamilyname());

        int sectionHeaderAdded = 0;
        int currentItemIndex = 1;
        displayMode = 1;
        for (int i = 0; i < tabbedPanes.getPanelCount(); ++i) {

            // Each section is visited at least once, even when it has no damage panels.
            int j = 0;
            do {
                Paragraph content = null;
                if (j == 0) {
                    content = buildSelectionParagraph(tabbedPanes.getPanel(i));
                } else {
                    content = new Paragraph();
                }
                boolean damageNotes = false;
                boolean justSelections = false;
                boolean justTabChecks = false;
                ArrayList damagePhotos = new ArrayList();
                ArrayList damagePhotosSummary = new ArrayList();

                ArrayList damageSketches = new ArrayList();

                // Systematically Check what's here.
                if (tabbedPanes.getPanel(i).getDamageCount() > j && (tabbedPanes.getPanel(i).getDamagePanel(j).comments.size() > 0
                        || tabbedPanes.getPanel(i).getDamagePanel(j).summaryComments.size() > 0)) {
                    damageNotes = true;

                } else {
                    if (content.toString().length() > 2) {
                        justSelections = true;
                        System.out.println("Selection Length:" + content.toString().length() + ": " + content.toString());
                    } else if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                        if (tabbedPanes.getPanel(i).getDamagePanel(j).isChecked()) {
                            justTabChecks = true;
                        }
                    }
                }
                // Get the current Damage Photos.
                if (tabbedPanes.getPanel(i).getDamageCount() > 0) {
                    damagePhotos = PhotoDao.getPhotos(tabbedPanes
                            .getPanel(i).getDamagePanel(j).photoKey);
                    damagePhotosSummary = PhotoDao.getSummaryPhotos(tabbedPanes
                            .getPanel(i).getDamagePanel(j).photoKey);

                }
                // If there are no comments, such as in factors and you don't
                // want to print empty items, you do nothing. Otherwise we print
                // the item (without any content).
                if (templateInfo.getPrintItemsWithNoComments()
                        || damageNotes || justSelections || damagePhotos.size() > 0 || justTabChecks) {
                    float[] myTextCol2 = {1.0F};
                    final PdfPTable singleStack = new PdfPTable(myTextCol2);
                    singleStack.setWidthPercentage(100.0F);
                    singleStack.getDefaultCell().setBorderWidth(0);
                    if (templateInfo.isSplitItemAcrossPage()) {
                        System.out.println("Split Late True");
                        singleStack.setSplitLate(false);
                    } else {
                        System.out.println("Split Late False");
                        
                        singleStack.setSplitLate(true);
                    }
                    
                    if (templateInfo.isShowItemBarSeparator()) {
                        singleStack.getDefaultCell().setBorderColorTop(Color.black);
                        singleStack.getDefaultCell().setBorderWidthTop(2.0f);
                    }
                    String tempStringTest;
                    if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                        tempStringTest = tabbedPanes.getPanel(i).getDamagePanel(j).getItemName();
                    } else {
                        tempStringTest = tabbedPanes.getPanel(i).getSelectionPanel(j).getItemName();
                    }

                    PdfPTable table = new PdfPTable(columnWidths);
                    table.setSplitLate(false);
                    table.getDefaultCell().setBorderWidth(0);
                    String ItemNo = "";
                    
                    if (templateInfo.getPrintItemNumbers()) {
                        ItemNo = templateInfo.useAlphabetForItems ? 
                                ItemLabels.toLabel(currentItemIndex) + 
                                        ". " + tempStringTest : 
                                        currentItemIndex + ". " + tempStringTest;
                        
                        //Save number prefix to be used to number field item items.
                        itemNumberText =  templateInfo.useAlphabetForItems ? 
                                ItemLabels.toLabel(currentItemIndex).toString() : 
                                    Integer.toString(currentItemIndex);
                        
                    } else {
                        ItemNo = tempStringTest;
                        itemNumberText = new String();
                    }

                    PdfPCell c1 = new PdfPCell(new Paragraph(new Chunk(ItemNo,
                            templateInfo.getItemNameFont().getITextFont())));
                    PdfPCell c2 = new PdfPCell();
                    Paragraph myDamage = new Paragraph();
                    if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                       if (templateInfo.showRatings) {
                           PdfPTable buildRatingRow = buildRatingRow(tabbedPanes.getPanel(i).getDamagePanel(j));
                           buildRatingRow.setSplitLate(true);
                           c2 = new PdfPCell(buildRatingRow);
                       } else if ((tabbedPanes.getPanel(i).getDamagePanel(j).comments.isEmpty()) && 
                               (tabbedPanes.getPanel(i).getDamagePanel(j).summaryComments.isEmpty()) && 
                               (content.toString().length() == 2)) {
                           c2 = new PdfPCell(new Phrase("     "));
                       }
                       
                       //Add First Damage Comments:
                       content = addDamageToParagraph(tabbedPanes.getPanel(i).getDamagePanel(j), content, itemNumberText);
                       System.out.println("Damage Content: " + myDamage.toString());
                    } else {
                        if (content.toString().length() == 2) {
                            c2 = new PdfPCell(new Phrase("     "));
                        } else {
                            c2 = new PdfPCell(new Phrase("     "));
                        }
                    }

                    c2.setBorderWidth(0);
                    c1.setHorizontalAlignment(Element.ALIGN_LEFT);
                    if (!templateInfo.isItemDescriptionTransparent()) {
                        c1.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                    }
                    c1.setBorderWidth(0);

                    PdfPCell stackCell = new PdfPCell(content);
                    stackCell.setBorderWidth(0);
                    final PdfPTable stackTable = new PdfPTable(1);
                    stackTable.setSplitLate(false);
                    stackTable.getDefaultCell().setBorderWidth(0);
                    stackTable.addCell(stackCell);
                    if (templateInfo.showRatings) {
                        if (templateInfo.getIndentItemDescription()) {
                            c1.setColspan(1);
                            table.addCell(c2);
                            table.addCell(c1);
                            PdfPCell c3 = new PdfPCell();
                            c3.setBorderWidth(0);
                            table.addCell(c3);
                            table.addCell(stackTable);
                        } else {
                            c1.setColspan(2);
                            table.addCell(c1);
                            table.addCell(c2);
                            table.addCell(stackTable);
                        }
                    } else {
                        c1.setColspan(1);
                        table.addCell(c1);
                        table.addCell(stackTable);
                    }
                    if (templateInfo.getIndentItemDescription()) {
                        PdfPCell c3 = new PdfPCell();
                        c3.setColspan(2);
                        c3.setBorderWidth(0);
                        table.addCell(c3);
                    }

                    System.out.println("Content: " + content);

                    singleStack.addCell(table);
                    
                    try {
                        doc.add(singleStack);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        logger.info(e.getMessage());
                    }

                    int startPage = writer.getPageNumber();

                    float width;
                    //Build the Photo Table.
                    final PdfPTable temp;
                    
                    if (templateInfo.getNumPicturesAcross() == 2) {
                        temp = new PdfPTable(new float[]{0.5f, 0.5f});
                        width = 200.0f;
                    } else {
                        temp = new PdfPTable(new float[]{0.33f, 0.33f, 0.33f});
                        width = 132.0f;
                    }
                    
                    temp.getDefaultCell().setBorderWidth(0);
                    temp.getDefaultCell().setPadding(5);
                    temp.setWidthPercentage(100);
                    
                    // Add a second table for this purpose
                    final PdfPTable temp2 = new PdfPTable(new float[]{0.5f, 0.5f});
                    temp2.getDefaultCell().setBorderWidth(0);
                    temp2.setWidthPercentage(100);

                    /** Temp2 is used to contain the last dangling picture.*/
                    PdfPCell temp2Cell = new PdfPCell(temp2);
                    temp2Cell.setColspan(3);
                    temp2Cell.setBorderWidth(0);
                    
                    ArrayList imageList = new ArrayList();
                    ArrayList hlfList = new ArrayList();                    
                    
                    for (int photoCount = 0; photoCount < damagePhotos.size(); ++photoCount) {
                        PhotoInfo localphoto = (PhotoInfo) damagePhotos.get(photoCount);
                        
                        if (localphoto.getFileName().endsWith(".png")) {
                            try {
                                Image itestImage
                                        = Image.getInstance(Main.tempDirectory + "/" + localphoto.getFileName());
                                
                                int w = (int) itestImage.getWidth();
                                if (w >= 800) {
                                    System.out.println("HLF Sketch definitely found");
                                    hlfList.add(localphoto);
                                } else {                                    
                                    imageList.add(localphoto);
                                }
                            } catch (Exception e) {
                                System.out.println("Problem accessing photo file");
                                e.printStackTrace();
                            }

                        } else {
                            imageList.add(localphoto);
                        }
                    }

                    for (int photoCount = 0; photoCount < imageList.size(); ++photoCount) {
                        
                        System.out.println("We have photos for this section");
                        
                        // Draw Image:
                        PhotoInfo myPhotoInfo = (PhotoInfo) imageList.get(photoCount);

                        if ((myPhotoInfo.getFileName()!= null) && (!myPhotoInfo.getPrintPhotoAtEndOfReport())) {

                            try {
                                float propWidth = width;

                                PdfPTable imageTable = new PdfPTable(1);
                                imageTable.getDefaultCell().setBorderWidth(0);
                                imageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                                System.out.println("Add photo: "+myPhotoInfo.getFileName());
                                File f = new File(myPhotoInfo.getFileName());
                                Image itest = Image.getInstance(Main.tempDirectory + "/" + f.getName());
                                itest.setAlignment(Element.ALIGN_CENTER);
                                itest.setBorderColor(templateInfo.getPhotoBorderColor());
                                itest.setBorder(Image.BOX);
                                itest.setBorderWidth(templateInfo.getPhotoBorderSize());
                                PdfPCell aCell = new PdfPCell(itest, true);
                                aCell.setBorderWidth(0);
                                aCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                aCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                aCell.setFixedHeight(propWidth);
                                imageTable.addCell(aCell);

                                if (myPhotoInfo.getPhotoDescription().length() > 0) {
                                    PdfPCell bCell = new PdfPCell(new Paragraph(new Chunk(myPhotoInfo.getPhotoDescription(),
                                            this.templateInfo.getPhotoCaptionFont().getITextFont())));
                                    bCell.setBorder(PdfPCell.NO_BORDER);
                                    bCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    bCell.setUseDescender(true);
                                    bCell.setPadding(1);
                                    imageTable.addCell(bCell);
                                } else {
                                    imageTable.addCell("");
                                }
                                if (templateInfo.numPicturesAcross == 2) {
                                    PdfPCell dCell = new PdfPCell(imageTable);
                                    dCell.setBorderWidth(0);
                                    if ((photoCount == (imageList.size() - 1)) && (((imageList.size() % 2) > 0))) {
                                        dCell.setColspan(2);
                                    }
                                    temp.addCell(dCell);
                                } else {

                                    PdfPCell dCell = new PdfPCell(imageTable);
                                    dCell.setBorderWidth(0);

                                    if (((imageList.size() % 3) == 1) && ((photoCount == (imageList.size() - 1)))) {
                                        dCell.setColspan(3);
                                        temp.addCell(dCell);
                                    } else if (((imageList.size() % 3) == 2) && (photoCount == (imageList.size() - 2))) {
                                        temp2.addCell(dCell);
                                    } else if (((imageList.size() % 3) == 2) && (photoCount == (imageList.size() - 1))) {
                                        temp2.addCell(dCell);
                                        temp.addCell(temp2Cell);
                                    } else {
                                        temp.addCell(dCell);
                                    }
                                }
                            } catch (IOException f) {
                                System.out.println("Problem Creating Photo");
                                f.printStackTrace();
                            }
                        }
                    }
                    
                    //Let's add HLF sketches now     
                    for (int sketchCount = 0; sketchCount < hlfList.size(); ++sketchCount) {
                        
                        System.out.println("We have sketches for this section");
                        
                        // Draw Image:
                        PhotoInfo sketchInfo = (PhotoInfo) hlfList.get(sketchCount);

                        if ((sketchInfo.getFileName()!= null) && (!sketchInfo.getPrintPhotoAtEndOfReport())) {
                            try {
                                PdfPTable imageTable = new PdfPTable(1);
                                imageTable.getDefaultCell().setBorderWidth(0);
                                imageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                                System.out.println("Add sketch: "+sketchInfo.getFileName());                                
                                File f = new File(sketchInfo.getFileName());
                                Image itest = Image.getInstance(Main.tempDirectory + "/" + f.getName());
                                itest.setAlignment(Element.ALIGN_CENTER);
                                itest.setBorderColor(templateInfo.getPhotoBorderColor());
                                itest.setBorder(Image.BOX);
                                itest.setBorderWidth(templateInfo.getPhotoBorderSize());
                                
                                PdfPCell aCell = new PdfPCell(itest, true);
                                aCell.setBorderWidth(0);
                                aCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                aCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                
                                System.out.println("Setting height to: "+itest.getHeight());
                                imageTable.addCell(aCell);

                                if (sketchInfo.getPhotoDescription().length() > 0) {
                                    PdfPCell bCell = new PdfPCell(new Paragraph(new Chunk(sketchInfo.getPhotoDescription(),
                                            this.templateInfo.getPhotoCaptionFont().getITextFont())));
                                    bCell.setBorder(PdfPCell.NO_BORDER);
                                    bCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    bCell.setUseDescender(true);
                                    bCell.setPadding(1);
                                    imageTable.addCell(bCell);
                                } else {
                                    imageTable.addCell("");
                                }                       

                                    PdfPCell dCell = new PdfPCell(imageTable);
                                    dCell.setBorderWidth(0);

                                if (templateInfo.numPicturesAcross == 2) {
                                    dCell.setColspan(2);
                                } else {
                                    dCell.setColspan(3);
                                }
                                
                                temp.addCell(dCell);                                    

                            } catch (IOException f) {
                                System.out.println("Problem Creating Photo");
                                f.printStackTrace();
                            }
                        }
                    }

                    PdfPTable tempTable;
                    float temp_width;
                    
                    if (templateInfo.getNumPicturesAcross() == 2) {
                        tempTable = new PdfPTable(new float[]{0.5f, 0.5f});
                        temp_width = 200.0f;
                    } else {
                        tempTable = new PdfPTable(new float[]{0.33f, 0.33f, 0.33f});
                        temp_width = 132.0f;
                    }
                    
                    if (damagePhotosSummary.size()>0) {
                        tempTable.setTotalWidth(1.0f);
                        tempTable.getDefaultCell().setBorderWidth(0);
                        tempTable.getDefaultCell().setBorderColor(Color.WHITE);
                        
                        final PdfPTable temp3 = new PdfPTable(new float[] { 0.5f, 0.5f });
                        temp3.getDefaultCell().setBorderWidth(5.0f);
                        temp3.setWidthPercentage(100);
                        
                        /** The Temp3Cell is used to contain the last dangling summary picture.*/
                        final PdfPCell temp3Cell = new PdfPCell(temp3);
                        temp3Cell.setColspan(3); 
                        temp3Cell.setBorderWidth(0);
                        
                        ArrayList damagePhotosSummaryRegular = new ArrayList();
                        ArrayList damagePhotosSummaryHlf = new ArrayList();
                        
                        for (int photoCount = 0; photoCount <damagePhotosSummary.size(); ++photoCount) {
                            PhotoInfo localphoto = (PhotoInfo) damagePhotosSummary.get(photoCount);
                            if (localphoto.getFileName().endsWith(".png")) {
                                try {
                                    Image itestImage 
                                            = Image.getInstance(Main.tempDirectory + "/" + localphoto.getFileName());   
                                    int w = (int) itestImage.getWidth();
                                    if (w >= 800) {
                                        System.out.println("HLF Sketch definitely found");
                                        damagePhotosSummaryHlf.add(localphoto); 
                                    } else {
                                        damagePhotosSummaryRegular.add(localphoto); 
                                    }                               
                                } catch (Exception f) {
                                    System.out.println("Problem accessing photo file");
                                    f.printStackTrace();
                                }
                            } else {
                                damagePhotosSummaryRegular.add(localphoto);
                            }            
                        }
                        for (int photoCount =0;photoCount < damagePhotosSummaryRegular.size();++photoCount) {
                            System.out.println("We have summary photos for this section");
                            PhotoInfo mySumPhoto1 = (PhotoInfo)damagePhotosSummaryRegular.get(photoCount);
                            if ((mySumPhoto1.getFileName() != null)&&(mySumPhoto1.getPrintPhotoAtEndOfReport() == false)) {
                                try {

                                    float propWidth = temp_width;
                                    
                                    final PdfPTable imageTable = new PdfPTable(1);
                                    imageTable.getDefaultCell().setBorderWidth(0);
                                    imageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                                    System.out.println("Add photo: "+mySumPhoto1.getFileName());
                                    
                                    final File f1 = new File(mySumPhoto1.getFileName());
                                    final Image itest1 = Image.getInstance(Main.tempDirectory + "/" + f1.getName()); 
                                    itest1.setAlignment(Image.ALIGN_CENTER);
                                    itest1.setBorderColor(templateInfo.getPhotoBorderColor());
                                    itest1.setBorder(Image.BOX);
                                    itest1.setBorderWidth(templateInfo.getPhotoBorderSize());
                                    final PdfPCell aCell1 = new PdfPCell(itest1, true);
                                    aCell1.setBorderWidth(0);
                                    aCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    aCell1.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                    aCell1.setFixedHeight(propWidth);
                                    imageTable.addCell(aCell1);
                                    
                                    if (mySumPhoto1.getPhotoDescription().length()>0) {
                                        PdfPCell bCell1 = new PdfPCell(new Paragraph(new Chunk(mySumPhoto1.getPhotoDescription(),
                                                this.templateInfo.getPhotoCaptionFont().getITextFont())));
                                        bCell1.setBorder(PdfPCell.NO_BORDER);
                                        bCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                                        bCell1.setUseDescender(true);
                                        bCell1.setPadding(1);
                                        imageTable.addCell(bCell1);
                                        
                                    } else {
                                        imageTable.addCell("");
                                    }
                                    if (templateInfo.numPicturesAcross == 2) {
                                        final PdfPCell dCell1 = new PdfPCell(imageTable);
                                        dCell1.setBorderWidth(0);
                                        if (((photoCount == (damagePhotosSummaryRegular.size() - 1)))
                                                && ((((damagePhotosSummaryRegular.size() % 2) > 0)))) {
                                            dCell1.setColspan(2);
                                        }
                                        tempTable.addCell(dCell1);
                                    } else {

                                        final PdfPCell dCell1 = new PdfPCell(imageTable);
                                        dCell1.setBorderWidth(0);

                                        if (((damagePhotosSummaryRegular.size() % 3) == 1)
                                                && ((photoCount == (damagePhotosSummaryRegular.size() - 1)))) {
                                            dCell1.setColspan(3);
                                            tempTable.addCell(dCell1);
                                        } else if (((damagePhotosSummaryRegular.size() % 3) == 2)
                                                && (photoCount == (damagePhotosSummaryRegular.size() - 2))) {
                                            temp3.addCell(dCell1);
                                        } else if (((damagePhotosSummaryRegular.size() % 3) == 2)
                                                && (photoCount == (damagePhotosSummaryRegular.size() - 1))) {
                                            temp3.addCell(dCell1);
                                            tempTable.addCell(temp3Cell);
                                        } else {
                                            tempTable.addCell(dCell1);
                                        }
                                    }
                                } catch (IOException f) {
                                    System.out.println("Problem Creating Photo");
                                    f.printStackTrace();
                                }
                            }
                        }
                    }

                    if ((templateInfo.showRatings == false)
                            && (damageNotes == false)
                            && (justSelections == false) && (damagePhotos.size() <=0)) {
                        temp.addCell("     ");
                        temp.addCell("     ");
                    }
                    try {
                        doc.add(temp);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        logger.info(e.getMessage());
                    }

                    if (tabbedPanes.getPanel(i).getDamageCount() > j) {
                        if (tabbedPanes.getPanel(i).getDamagePanel(j).summaryComments.size() > 0) {
                            if (sectionHeaderAdded == 0) {
                                PdfPCell sectionCell = new PdfPCell(
                                        new Paragraph(tabbedPanes.getTabName(), templateInfo
                                        .getItemNameFont().getITextFont()));
                                sectionCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                                if (!templateInfo.isItemDescriptionTransparent()) {
                                    sectionCell.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                                }
                                sectionCell.setColspan(3);
                                summaryTable.addCell(sectionCell);
                                sectionHeaderAdded = 1;
                            }
                            if (templateInfo.getPrintSummary()) {
                                if (templateInfo.getSummaryAtEnd() == false) {
                                    System.out.println(
                                            "Writer.PageNumber: " + writer.getPageNumber() + " and numpagesaftercover: "
                                            + docPageCount);
                                    if (templateInfo.printItemNumbers) {
                                        summaryTable.addCell(new Paragraph(new Chunk("" + Messages.get("Page", Messages.language) + " "
                                                + (startPage + itemCount - 1) + " " + Messages.get("Item", Messages.language) + ": "
                                                + ((templateInfo.useAlphabetForItems) ? ItemLabels.toLabel(currentItemIndex)
                                                : (currentItemIndex + "")),
                                                tabbedFont)));
                                    } else {
                                        summaryTable.addCell(new Paragraph(
                                                new Chunk("" + Messages.get("Page", Messages.language) + " " + (startPage + itemCount - 1),
                                                tabbedFont)));
                                    }
                                } else {
                                    //// Adding the Summary with Items at end.

                                    if (templateInfo.printItemNumbers) {
                                        summaryTable.addCell(new Paragraph(new Chunk("" + Messages.get("Page", Messages.language) + " "
                                                + (startPage - 1) + " " + Messages.get("Item", Messages.language) + ": "
                                                + ((templateInfo.useAlphabetForItems) ? ItemLabels.toLabel(currentItemIndex)
                                                : (currentItemIndex + "")),
                                                tabbedFont)));
                                    } else {
                                        summaryTable.addCell(
                                                new Paragraph(
                                                        new Chunk("" + Messages.get("Page", Messages.language) + " " + (startPage - 1),
                                                                tabbedFont)));
                                    }
                                }

                                summaryTable.addCell(new Paragraph(
                                        new Chunk(tabbedPanes.getPanel(i).getDamagePanel(j).getItemName(), tabbedFont)));

                                summaryTable.addCell(tabbedPanes.getPanel(i).getDamagePanel(j).getSummaryText());

                                if (damagePhotosSummary.size()>0) {
                                    PdfPCell tempTableCell = new PdfPCell(tempTable);
                                    tempTableCell.setColspan(3);
                                    tempTableCell.setPadding(3F);
                                    summaryTable.addCell(tempTableCell);
                                }
                               
                            } 
                        }

                    }
                    currentItemIndex++;
                }

                j++;
            } while (j < tabbedPanes.getPanel(i).getDamageCount());
        }
    }     
}
