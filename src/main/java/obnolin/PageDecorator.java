/*
 * Draws the page decoration for an iText PDF as each page ends: an optional stationery background,
 * a draft watermark, a cover title on page 1, header and footer tables on later pages, a "Page X
 * Of Y" label and a border rectangle. It is an iText page event: the writer calls onOpenDocument
 * once to build fonts and a template, then onEndPage for each page, then onCloseDocument, which
 * stores the page total in the static totalPages. Nearly all content comes from static state in
 * MainFrame, AddressBookPanel and ClientInfoPanel. All drawing goes to the direct content under
 * the page, so it sits behind the body text.
 */
package obnolin;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.GrayColor;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.IOException;

public class PageDecorator extends PdfPageEventHelper {

    public PdfPTable headerTable;
    public PdfGState transparentState;
    public PdfTemplate watermarkTemplate;
    public BaseFont pageNumberFont;
    public BaseFont genericTagFont;
    public BaseFont boldFont;
    public PdfPTable coverTable;
    /**
     * Read once when the class loads; in contract mode onEndPage reloads this and headerFont and
     * borderColor from MainFrame.templateInfo before use.
     */
    public static Color headerBackground = MainFrame.templateInfo.getHeaderBackgroundColor();
    public static Color borderColor = MainFrame.templateInfo.getBorderColor();
    public static FontInfo headerFont = MainFrame.templateInfo.getHeaderFont();
    /**
     * Static and read by onEndPage for every label, but only written in onCloseDocument, after the
     * last page has ended, so labels use whatever value was stored before the current document's
     * pages end.
     */
    public static int totalPages;
    /**
     * In contract mode the cover always carries the company name and a fixed title, page 1 also
     * gets a number, the total is pages minus one, and the margins change after each page.
     */
    public boolean contractMode = false;
    /**
     * When set, every page past page 1 is numbered as its page number minus one, so the cover is
     * not counted.
     */
    public static boolean numberFromSecondPage = false;
    /**
     * Running count of pages seen at or after MainFrame.tocStartPage; lastSummaryPage keeps a
     * second onEndPage call for the same page from counting it twice.
     */
    int nextSummaryPage = 0;
    int lastSummaryPage = 0;

    /**
     * Built once per instance, so a language change shows only in a new decorator.
     */
    String pageLabel = Localizer.translate("Page", Localizer.STYLE_PLAIN) + " ";
    String ofLabel = " " + Localizer.translate("Of", Localizer.STYLE_PLAIN) + " ";

    Font watermarkFont = new Font(Font.BOLD, 52, Font.BOLD, new GrayColor(0.75f));

    /**
     * First page of the stationery PDF, stamped under every page; null means no background.
     */
    protected PdfImportedPage stationeryPage;

    public PageDecorator() {
        
    }

    /**
     * With a non-empty path this registers itself as the writer's page event and imports page 1 of
     * that file; with an empty path it only clears the stationery and does not register itself.
     */
    public void useStationery(PdfWriter w, String filePath) throws IOException {
        System.out.println("start usestationery");
        //w is the PDFWriter instance
        if (!filePath.isEmpty()) {
            w.setPageEvent(this);
            PdfReader reader = new PdfReader(filePath);
            System.out.println("READER FILE:" + reader.getFileLength());
            stationeryPage = w.getImportedPage(reader, 1); //copy first page of stationery document
        } else {
            stationeryPage = null;
        }

        System.out.println("end usestationery");
    }

   /**
    * Writes the writer's current page number at the lower-left corner of the tagged chunk's
    * rectangle, in 11 pt Helvetica under the page content; pageSuffix only reaches the console.
    */
   public void onGenericTag(PdfWriter writer, Document document, Rectangle rect, String pageSuffix) {
        // Page number at the position of the tagged chunk
        try {
            String FONT = "Helvetica";
            genericTagFont = BaseFont.createFont(FONT, "winansi", false);

            PdfContentByte cb = writer.getDirectContentUnder();
            cb.beginText();
            cb.setFontAndSize(genericTagFont, 11);
            cb.showTextAligned(Element.ALIGN_LEFT, String.valueOf(writer.getPageNumber()), rect.getLeft(), rect.getBottom(), 0);
            System.out.println("Page# " + String.valueOf(writer.getPageNumber()) + pageSuffix);
            cb.endText();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionConverter(e);
        }
    }

    /**
     * Setting MainFrame.changed in contract mode makes the page-number text in onEndPage non-empty
     * from page 1 on.
     */
    public void onOpenDocument(PdfWriter writer, Document document) {
        try {
            if (contractMode) {
                MainFrame.changed = true;
            }

            transparentState = new PdfGState();
            transparentState.setFillOpacity(.3f);
            transparentState.setStrokeOpacity(.3f);

            // Page Numbering
            watermarkTemplate = writer.getDirectContentUnder().createTemplate(100, 100);
            // A negative origin in the bounding box lets anything drawn in the template run up to
            // 15 points left of and below the point where onEndPage places it.
            watermarkTemplate.setBoundingBox(new Rectangle(-15, -15, 100, 100));
            pageNumberFont = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
            boldFont = BaseFont.createFont(BaseFont.TIMES_BOLD, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);

        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionConverter(e);
        }
    }



    /**
     * Steps run in a fixed order, and each later layer is drawn over the earlier ones: stationery,
     * watermark, cover or header tables, page label, then border.
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        System.out.println("In onEndPage");
        
        if (stationeryPage != null) {
            //method to use stationery pdf as background on current page
            //stamp a template to the current page
            writer.getDirectContentUnder().addTemplate(stationeryPage, 0, 0);

        }
       // Watermark message used on all pages if the company info draft flag is set
       if (MainFrame.companyInfo.isGenerateDraftOnly() && !MainFrame.locked) {
            //diagonal text
            ColumnText.showTextAligned(writer.getDirectContentUnder(),
                    Element.ALIGN_CENTER,
                    new Phrase("DRAFT ONLY", watermarkFont),
                    595f / 2,   //x
                    842 / 2,   //y
                    writer.getPageNumber() % 2 == 1 ? 45 : -45);  //alternating page rotation for watermark text

        }
        // Three saveState calls (here, next and after the page label) match the three restoreState
        // calls at the end; removing one of either leaves the graphics state unbalanced.
        PdfContentByte cb = writer.getDirectContentUnder();
        cb.saveState();
        PdfContentByte cb3 = writer.getDirectContentUnder();
        cb3.saveState();

        // The cover band is two single-column rows (company name, possibly empty, then title)
        // anchored 20 points below the top edge.
        if (writer.getPageNumber() == 1) { // cover title on a PdfPTable
            coverTable = new PdfPTable(1);
            if (!MainFrame.templateInfo.headerBackgroundColor.equals(Color.WHITE)) {
                coverTable.getDefaultCell().setBackgroundColor(MainFrame.templateInfo.headerBackgroundColor);
            }
            coverTable.getDefaultCell().setBorderWidth(0);
            coverTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            Paragraph p1 = new Paragraph();

            // p1 stays an empty paragraph when the company name is not wanted, so the first row is
            // still added and the title is always the second row.
            if ((MainFrame.templateInfo.getPrintCompanyNameOnCover()) || contractMode){ // Add company name to cover
                System.out.println("Adding Company Name to top of Report in on End Page");
                p1 = new Paragraph(new Chunk(AddressBookPanel.companyNameField.getText(), MainFrame.templateInfo.getCoverCompanyFont().getITextFont()));
            }

            coverTable.addCell(p1);

            Paragraph p;
            if (contractMode) { // hardcode contract title
                System.out.println("Inspection Contract font: " + MainFrame.templateInfo.getReportTitleFont().getFontFamilyName());
                p = new Paragraph(new Chunk("Inspection Contract", MainFrame.templateInfo.getReportTitleFont().getITextFont()));
            } else {
                p = new Paragraph(new Chunk(MainFrame.templateInfo.getCoverTitle(), MainFrame.templateInfo.getReportTitleFont().getITextFont()));
            }

            coverTable.getDefaultCell().setUseDescender(true);

            coverTable.addCell(p);
            // Width is the text width plus 34 and x is left margin minus 16, so the band sticks
            // out 16 points to the left and 18 to the right of the margins.
            coverTable.setTotalWidth(document.right() - document.left() + 34);
            coverTable.writeSelectedRows(0, -1, document.left() - 16, (document.getPageSize().getHeight() - 20), cb);
        }
        // Header Code
        if (writer.getPageNumber() > 1 || ((MainFrame.templateInfo.getReportHeaderLayout() == 1) && contractMode)) {

            // Built on every page after the first, and on page 1 only for header layout 1 in
            // contract mode, where it is filled but not written (see the page check below).
            headerTable = new PdfPTable(2);
            Phrase fl = new Phrase();
            Phrase fm = new Phrase();
            Phrase fr = new Phrase();
			 Chunk fLeft = new Chunk("");
            if (contractMode) {
                headerFont = MainFrame.templateInfo.getHeaderFont();
            }

            // Layout 0 or the Texas cover puts the company name on the left; any other layout puts
            // the client's name there and draws a separate footer band.
            if ((MainFrame.templateInfo.getReportHeaderLayout() == 0) || MainFrame.templateInfo.getTexasCoverPage()) {
                fLeft = new Chunk("  " + AddressBookPanel.companyNameField.getText(), headerFont.getITextFont());
            } else {
                System.out.println("Adding Company Name to Page Greater than 1 & header format 1& headerFontCOlor: " + headerFont.getITextFont().getColor());
				fLeft = new Chunk("  " + ClientInfoPanel.clientFirstNameField.getText() + " " + ClientInfoPanel.clientLastNameField.getText(), headerFont.getITextFont());
                // Bottom table with the company address on the left and the company name on the right
                PdfPTable tempTable = new PdfPTable(3);
                try {

                    // Relative widths 2:1:2 give the outer address and name columns 40% each
                    // around an empty 20% middle column.
                    float[] tmptableWidths = {2.0f, 1.0f, 2.0f};
                    tempTable.setWidths(tmptableWidths);
                } catch (Exception tmp) {
                    System.out.println("Problem creating PDF bottom table");
                }


                fm.add(new Chunk(AddressBookPanel.addressField.getText(), headerFont.getITextFont()));
                fr.add(new Chunk(AddressBookPanel.companyNameField.getText(), headerFont.getITextFont()));

                if (contractMode) {
                    headerBackground = MainFrame.templateInfo.getHeaderBackgroundColor();
                }
                if (!headerBackground.equals(Color.WHITE)) {
                    tempTable.getDefaultCell().setBackgroundColor(headerBackground);
                }
                tempTable.getDefaultCell().setBorderWidth(0);
                tempTable.getDefaultCell().setUseDescender(true);
                tempTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);

                tempTable.addCell(fm);
                tempTable.addCell(""); // Skip second col - blank  

                tempTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                tempTable.addCell(fr);

                tempTable.setTotalWidth(document.right() - document.left() + 34);
                // The footer band is written at a fixed 38 points above the page bottom, on every
                // page where this branch runs, including page 1 in contract mode.
                tempTable.writeSelectedRows(0, -1, document.left() - 16, 38, cb);
            }
            fl.add(fLeft);
            fl.add(new Chunk("", new Font(Font.BOLD, 12, Font.NORMAL, Color.darkGray)));
            System.out.println("Headerbackground color > 1 after else: " + headerBackground.toString());
            if (contractMode) {
                headerBackground = MainFrame.templateInfo.getHeaderBackgroundColor();
            }
            if (!headerBackground.equals(Color.WHITE)) {
                headerTable.getDefaultCell().setBackgroundColor(headerBackground);

            }

            headerTable.getDefaultCell().setBorderWidth(0);
            headerTable.getDefaultCell().setUseDescender(true);

            headerTable.addCell(fl);
            headerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
			   // The right header cell is the client address, with parts chosen by country: United
			   // States adds city and state, New Zealand adds suburb then city, any other country
			   // adds city then suburb; an empty part is left out with its comma.
			   if (MainFrame.addressBookPanel.country.equals("United States")){
					headerTable.addCell(new Phrase(new Chunk(ClientInfoPanel.addressField.getText()
							+ (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() : "")
							+ (((String) ClientInfoPanel.stateComboBox.getSelectedItem()).length() > 0 ? ", " + (String) ClientInfoPanel.stateComboBox.getSelectedItem() : ""), headerFont.getITextFont())));
			   } else if (MainFrame.addressBookPanel.country.equals("New Zealand")) {
					headerTable.addCell(new Phrase(new Chunk(ClientInfoPanel.addressField.getText()
							+ (ClientInfoPanel.suburbField.getText().length() > 0 ? ", " + ClientInfoPanel.suburbField.getText() : "")
							+ (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() : ""), headerFont.getITextFont())));
			   } else {
					headerTable.addCell(new Phrase(new Chunk(ClientInfoPanel.addressField.getText()
							+ (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() : "")
							+ (ClientInfoPanel.suburbField.getText().length() > 0 ? ", " + ClientInfoPanel.suburbField.getText() : ""), headerFont.getITextFont())));   
			   }

            System.out.println("Headerbackground color A: " + headerBackground.toString());

            // legend for the Texas format
            if (MainFrame.templateInfo.getTexasCoverPage() && MainFrame.coverOpen) {
                // The Texas legend is one cell spanning both columns, so it becomes a second
                // header row below the name and address.
                PdfPCell cell = new PdfPCell();
                cell.setColspan(2);
                cell.setBorderWidth(0);
                cell.addElement(new Paragraph("\n      I=Inspected           NI=Not Inspected           NP=Not Present           D=Deficient"));
                cell.setBackgroundColor(Color.WHITE);

                PdfPTable table_2 = new PdfPTable(1);
                table_2.setWidthPercentage(95);
                PdfPCell cell1 = new PdfPCell(new Paragraph("extra")); //to set height of legend box
                cell1.setBorderWidth(0);
                cell1.setFixedHeight(8);
                table_2.addCell(cell1);


                PdfPTable table = new PdfPTable(1);
                table.setWidthPercentage(95);
                PdfPCell textCell = new PdfPCell(new Paragraph("   I     NI   NP   D"));
                textCell.setBorderColor(Color.BLACK);
                textCell.setBorderWidth(2);
                table.addCell(textCell);
                cell.addElement(table_2);
                cell.addElement(table);
                headerTable.addCell(cell);
            }

           
            headerTable.setTotalWidth(document.right() - document.left() + 34);

            // Page 1 shows the cover band, so the header is written only from page 2 on.
            if (writer.getPageNumber() > 1) { // skip the header on page 1
                headerTable.writeSelectedRows(0, -1, document.left() - 16, (document.getPageSize().getHeight() - 20), cb);
            }

        }

        String formName = "";
        // The form label depends only on whether the inspection year is after 2013; it stays empty
        // on page 1.
        if (writer.getPageNumber() > 1) {
            if ((Integer.parseInt(ClientInfoPanel.inspectionDateChooser.getSelectedYear())) > 2013) {
                formName = "REI 7-3 (Revised 05/2013)";
            } else {
                formName = "REI 7-2 (8/09)";
            }
        }

        String text = "";

        // Label rules in priority order: no text on page 1 outside contract mode or while
        // MainFrame.changed is false; contract mode counts from page 1; numberFromSecondPage
        // subtracts 1; then the summary and non-summary offsets below.
        if ((writer.getPageNumber() == 1 && !contractMode) || (!MainFrame.changed)) {
            text = "";
        } else if (contractMode) {
            text = pageLabel + (writer.getPageNumber()) + ofLabel + totalPages;
        } else if (numberFromSecondPage) {
            text = pageLabel + (writer.getPageNumber() - 1) + ofLabel + totalPages;
        }
        else if(writer.getPageNumber() >= MainFrame.tocStartPage) {
            System.out.println("getPageNumber: "+writer.getPageNumber()+", Next Summary Page: "+nextSummaryPage +", tocStartPage: "+MainFrame.tocStartPage);
            // With the summary not at the end, pages from tocStartPage on are numbered after the
            // document pages: with docPageCount 10, the first such page reads "Page 11", the next
            // "Page 12", whatever their writer page numbers.
            if(!MainFrame.templateInfo.getSummaryAtEnd()){
                if(lastSummaryPage!=writer.getPageNumber()){
                    nextSummaryPage++;
                    text = pageLabel + (nextSummaryPage + MainFrame.docPageCount) + ofLabel + totalPages;
                }else
                    text = pageLabel + (nextSummaryPage + MainFrame.docPageCount) + ofLabel + totalPages;
                lastSummaryPage=writer.getPageNumber();
            }else
                text = pageLabel + (writer.getPageNumber() -1) + ofLabel + totalPages;
        }
        else if (!(MainFrame.templateInfo.getSummaryAtEnd())) {
            // Pages before tocStartPage, with the summary not at the end, are shifted past the
            // summary pages: page 2 with summaryPageCount 3 reads "Page 4".
            text = pageLabel + (writer.getPageNumber()+MainFrame.summaryPageCount-1) + ofLabel + totalPages;
        } else {
            text = pageLabel + (writer.getPageNumber() -1 ) + ofLabel + totalPages;
        }

        // Header layouts other than 0 (without the Texas cover) center the label 11 points below
        // the bottom margin; otherwise it is right-aligned in 12 pt Helvetica 10 points below the
        // margin.
        if ((MainFrame.templateInfo.getReportHeaderLayout() != 0) && !MainFrame.templateInfo.getTexasCoverPage())
        {
            Phrase p1Header = new Phrase();

            p1Header.add(new Chunk(text + " ", headerFont.getITextFont()));
          System.out.println("Page Number Text: "+p1Header);
			 if (contractMode || ((writer.getPageNumber() != 1) && MainFrame.changed)) {
                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, p1Header, (document.right() + document.left()) / 2, document.bottom() - 11, 0);
        }
        } else {
            float pageWidth = pageNumberFont.getWidthPoint(text, 12);
            float y = document.bottom() - 10;
            cb.beginText();
            cb.setFontAndSize(pageNumberFont, 12);
            // The label ends one digit-width ("0" at 12 pt) left of the right margin, leaving room
            // for the template placed there next.
            float xx = document.right() - pageWidth - pageNumberFont.getWidthPoint("0", 12);

            cb.setTextMatrix(xx, y);

            cb.showText(text);

            cb.endText();

            if (((writer.getPageNumber() != 1) && MainFrame.changed) || contractMode) {
                cb.addTemplate(watermarkTemplate, document.right() - pageNumberFont.getWidthPoint("0", 12), y);
                }

            // The Texas cover adds the form label at the left margin on the same baseline as the
            // page number.
            if (MainFrame.templateInfo.getTexasCoverPage())  {
                cb3.beginText();
                cb3.setFontAndSize(pageNumberFont, 12);
                cb3.setTextMatrix(document.left() + pageNumberFont.getWidthPoint("0", 12), y);
                cb3.showText(formName);
                cb3.endText();
			}	   
        }
        // Border width and color changes stay inside this extra save so they do not reach later
        // drawing on this content.
        cb.saveState();

        if (writer.getPageNumber() == 1) {
            cb.setColorStroke(MainFrame.templateInfo.getBorderColor());
        } else {
            if (contractMode) {
                borderColor = MainFrame.templateInfo.getBorderColor();
            }
            cb.setColorStroke(borderColor);
        }
        // Offsetting by half the line width keeps the border's inner edge 20 points from each page
        // edge; for width 4 the rectangle starts at 18; odd widths lose the half point through
        // integer division.
        int lineWidth = MainFrame.templateInfo.getBorderThickness();
        if (lineWidth > 0)
        {
            cb.setLineWidth(lineWidth);
            cb.rectangle(20 - (lineWidth / 2), 20 - (lineWidth / 2), (document.getPageSize().getWidth() - 40 + lineWidth), (document.getPageSize().getHeight() - 40 + lineWidth));
            cb.stroke();
        }
        cb.restoreState();
        cb3.restoreState();
        cb.restoreState();
        if (contractMode) {
            // These margins apply to pages opened after this one: 36 left, right and bottom, 48
            // top.
            document.setMargins(36f, 36f, 48f, 36f);
        }
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        // Outside contract mode the total leaves out two pages; in contract mode it leaves out
        // one.
        if (!contractMode) {
            totalPages = writer.getPageNumber() - 2;
        } else {
            totalPages = writer.getPageNumber() - 1;
        }
    }

}
