package obnolin;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.logging.Logger;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class MainFrame extends JFrame {

    public static Logger logger;
    static double versionNumber = 3.27;
    public static CompanyInfo companyInfo = new CompanyInfo();
    static int counter = 0;
    JProgressBar progressBar = new JProgressBar(0, 100);
    public static TemplateInfo templateInfo;
    public static boolean changed = false;
    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
    static File clientFile;
    static File selectedFile = null;
    static boolean active = false;
    static CompanyLicenseInfo companyLicenseInfo = new CompanyLicenseInfo();

    public static int defaultWidth = 2000;
    public static int defaultHeight = 3000;

    public static int defaultWidth2 = 1000;
    public static int defaultHeight2 = 1000;

    public static int counter2;
    // number of summary pages
    public static int itemCount = 0;

    public static int docPageCount = 0;
    public static int displayMode = 1;

    public static boolean printing = false;

    static String[] documentNames;

    PdfPTable summaryTable;

    static ArrayList entries = new ArrayList();

    static JPanel cardPanel = new JPanel(cardLayout);
    
    ObjectOutputStream outputStream;

    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    public static AddressBookPanel addressBookPanel;
    public static ClientInfoPanel clientInfoPanel;
    EarthquakePanel earthquakePanel = new EarthquakePanel();
    public static FooterFactory footerFactory = new FooterFactory();
    static Boolean coverOpen = Boolean.FALSE;
    float[] columnWidths;
    PdfPTable ratingHeaderTable;
    public static JMenuBar menuBar;

    private void writeReport(String pathName, int bookMarkCounter) {

        changed = false;
        int i, j;
        int pageNum = 1;
        counter2 = bookMarkCounter;
        Document document = new Document(PageSize.LETTER);
        if (!templateInfo.getCoverStationeryPath().equals("")) {
            if (!new File(templateInfo.getCoverStationeryPath()).exists()) {
                JOptionPane.showMessageDialog(this,
                        "The PDF you selected for your cover page stationery has been moved or deleted. Please go to Report Settings->Stationery and remove the stationery or reselect the PDF you'd like to use.",
                        "Cover Page Stationery Missing.",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        if (!templateInfo.getOtherStationeryPath().equals("")) {
            if (!new File(templateInfo.getOtherStationeryPath()).exists()) {
                JOptionPane.showMessageDialog(this,
                        "The PDF you selected for your your other (non cover) page stationery has been moved or deleted. Please go to Report Settings->Stationery and remove the stationery or reselect the PDF you'd like to use.",
                        "Cover Page Stationery Missing.",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        try {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pathName));
            if (templateInfo.getPdfEncryption()) 
            writer.setEncryption(null, "abracadabra!@#$".getBytes(), 2068, PdfWriter.STANDARD_ENCRYPTION_128);
            writer.setLinearPageMode();
            writer.setViewerPreferences(PdfWriter.PageModeUseOutlines);
            writer.setStrictImageSequence(true);

            PageDecorator header = new PageDecorator();
            writer.setPageEvent(header);

            if (templateInfo.reportHeaderLayout == 0) {
                System.out.println("Margins 1: 36,36,60,36");
                document.setMargins(36, 36, 60, 36);
            } else {
                System.out.println("Margins 2: 36,36,48,36");
                document.setMargins(36, 36, 48, 36);
            }

            document.open();
            header.useStationery(writer, templateInfo.getCoverStationeryPath());

            float width[] = {0.18f, 0.20f, 0.62f};
            summaryTable = new PdfPTable(width);

            PdfPTable coverTable = new PdfPTable(1);
            coverTable.setWidthPercentage(100f);
            coverTable.getDefaultCell().setBorderWidth(0);

            FontFactory.getFont(FontFactory.TIMES_ROMAN, 1f, Font.NORMAL, Color.WHITE);

            Chunk chunk2 = new Chunk("Cover Page");
            chunk2.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0.0f, new Color(0, 255, 0));

            Chapter chapterCover = new Chapter(new Paragraph(chunk2), 0);
            chapterCover.setTriggerNewPage(false);
            chapterCover.setNumberDepth(0);
            document.add(chapterCover);

            coverTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            String fileName;
            File file = new File("./Data/CompanyLogo.png");
            if (file.exists()) {
                fileName = "./Data/CompanyLogo.png";
                
            } else {
                fileName = "./Data/CompanyLogo.jpg";
            
            }
            file = new File(fileName);
            PdfPCell logoCell = new PdfPCell();
            if (file.exists()) {
                Image logoImage = Image.getInstance((String) file.getAbsolutePath());
                logoImage.setAlignment(templateInfo.getLogoAlignment());
                float fit = (float) .6545454;
                logoImage.scaleAbsolute(logoImage.getWidth() * fit, logoImage.getHeight() * fit);
                logoCell = new PdfPCell(logoImage);
                logoCell.setBorder(Rectangle.NO_BORDER);
                logoCell.setHorizontalAlignment(templateInfo.getLogoAlignment());
               
                logoCell.setVerticalAlignment(Element.ALIGN_BOTTOM);

               
                if (templateInfo.printLogoAtBottom == false) {
                    int topSpace = 0;
                    if (templateInfo.getPrintCompanyNameOnCover()) {
                        topSpace = 15;
                    }
                    if (!templateInfo.coverTitle.equals("")) {
                        topSpace += 5;
                    }
                    
                    logoCell.setPaddingTop(topSpace);
                    coverTable.addCell(logoCell);
                    coverTable.addCell("\n");
                }

            } else {
                coverTable.addCell("\n\n\n\n\n");
            }
            if (PhotoPagePanel.getPhotoPagePanel(0).photo.file != null) {
                Image img = Image.getInstance((String) PhotoPagePanel.getPhotoPagePanel(0).photo.file.getAbsolutePath());
               
                img.setAlignment(Image.ALIGN_CENTER);
                img.scaleToFit(350f, 350f);
                img.setBorder(Image.BOX);
                  img.setBorderWidth(templateInfo.getPhotoCoverBorderSize());
                img.setBorderColor(templateInfo.getPhotoCoverBorderColor());
                System.out.println("Scaled Height "+img.getScaledHeight());
                PdfPCell imageCell = new PdfPCell(img);
                if (img.getScaledHeight() < 300) {
                    imageCell.setFixedHeight(300f);
                } else {
                    if (templateInfo.printLogoAtBottom == true) {
                        //what adds space
                        coverTable.addCell(new Paragraph("\n\n"));
                    }
                    imageCell.setFixedHeight(350f);
                    
                }
                imageCell.setBorderWidth(0);
                imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);

                imageCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
               
                coverTable.addCell(imageCell);
            }
            Font font = templateInfo.getCoverFont().getITextFont();
            Paragraph coverParagraph = new Paragraph("", font);
            if (companyInfo.getCountry().equals("New Zealand")) {
                coverParagraph.add(
                        //adding a new line to display client info different from the prepared by info.
                        (ClientInfoPanel.addressField.getText() + (ClientInfoPanel.address2Field.getText().length() > 0 ? ", " + ClientInfoPanel.address2Field.getText() : "")
                        + (ClientInfoPanel.regionField.getText().length() > 0 ? ", " + ClientInfoPanel.regionField.getText() : "")
                        + (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() : "")
                        + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? ", " + ClientInfoPanel.postalCodeField.getText() : "") + "\n\n"));
            } else if (companyInfo.getCountry().equals("United States")) {
                coverParagraph.add(
                        //adding a new line to display client info different from the prepared by info.
                        (ClientInfoPanel.addressField.getText()
                        + (ClientInfoPanel.address2Field.getText().length() > 0 ? ", " + ClientInfoPanel.address2Field.getText() : "")
                        + (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() + "" : "")
                        + (((String) ClientInfoPanel.stateComboBox.getSelectedItem()).length() > 0 ? ", " + ((String) ClientInfoPanel.stateComboBox.getSelectedItem()) : "")
                        + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? " " + ClientInfoPanel.postalCodeField.getText() + "\n" : "\n")));
            } else {
                coverParagraph.add(
                        //adding a new line to display client info different from the prepared by info.
                        (ClientInfoPanel.addressField.getText() + (ClientInfoPanel.address2Field.getText().length() > 0 ? ", " + ClientInfoPanel.address2Field.getText() : "")
                        + (ClientInfoPanel.cityField.getText().length() > 0 ? ", " + ClientInfoPanel.cityField.getText() : "")
                        + (ClientInfoPanel.regionField.getText().length() > 0 ? ", " + ClientInfoPanel.regionField.getText() : "")
                        + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? ", " + ClientInfoPanel.postalCodeField.getText() : "") + "\n\n"));
                
            }

            

            coverParagraph.add(Localizer.translate("Inspection_Prepared", Localizer.STYLE_PLAIN) + ": "
                    + ClientInfoPanel.clientFirstNameField.getText() + " "
                    + ClientInfoPanel.clientLastNameField.getText());

            //If name of the second client is filled in, display it after the first one.
            coverParagraph.add(ClientInfoPanel.client2FirstNameField.getText().length() > 0 ? " & " + ClientInfoPanel.client2FirstNameField.getText() + " " + ClientInfoPanel.client2LastNameField.getText() : "");

            
            if(templateInfo.printAgentInfo==true)
            coverParagraph.add(ClientInfoPanel.agentComboBox.getSelectedIndex() > -1 ? "\n" + Localizer.translate("Agent", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.agentComboBox.getSelectedItem().toString() + "\n" : "");

            coverParagraph.add(ClientInfoPanel.inspectionDatePicker.getSelectedDate().length() > 0 ? "\n " + Localizer.translate("Inspection_Date", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.inspectionDatePicker.getSelectedDate() : "");
            coverParagraph.add(ClientInfoPanel.inspectionTimeField.getText().length() > 0 ? " " + Localizer.translate("Time", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.inspectionTimeField.getText() : "");

           
            //If age or size are filled in, then will show up on the print out.
            coverParagraph.add(ClientInfoPanel.ageField.getText().length() > 0 ? "\n " + Localizer.translate("Age", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.ageField.getText() : "");

            coverParagraph.add(ClientInfoPanel.sizeField.getText().length() > 0 ? " " + Localizer.translate("Size", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.sizeField.getText() : "");

          
            coverParagraph.add(ClientInfoPanel.weatherField.getText().length() > 0 ? "\n " + Localizer.translate("Weather", Localizer.STYLE_PLAIN) + ": " + ClientInfoPanel.weatherField.getText() : "");

           
            coverParagraph.add(ClientInfoPanel.notesField.getText().length() > 0 ? "\n" + ClientInfoPanel.notesField.getText() + "\n" : "");

            
            coverParagraph.add("\n\n" + Localizer.translate("Inspector", Localizer.STYLE_PLAIN) + ": " + AddressBookPanel.inspectorNameField.getText() + "\n");
            
            coverParagraph.add(AddressBookPanel.licenseNumberField.getText().length() > 0 ? AddressBookPanel.licenseNumberField.getText() + "\n" : "");

                        
            if (addressBookPanel.cityField.getText().length() > 0) {
            if (companyInfo.getCountry().equals("United States")) {
                    coverParagraph.add(((addressBookPanel.addressField.getText().length() > 0 ? addressBookPanel.addressField.getText() + ", " : "") 
                        + (addressBookPanel.address2Field.getText().length() > 0 ? addressBookPanel.address2Field.getText() + ", " : "")
                        + (addressBookPanel.cityField.getText().length() > 0 ? addressBookPanel.cityField.getText() + ", " : "") 
                        + (addressBookPanel.stateComboBox.getSelectedItem()==null?"":(String)addressBookPanel.stateComboBox.getSelectedItem() + " ")
                        + (addressBookPanel.postalCodeField.getText()) + "\n"));
            } else {
                   coverParagraph.add(((addressBookPanel.addressField.getText().length() > 0 ? addressBookPanel.addressField.getText() + ", " : "") 
                        + (addressBookPanel.address2Field.getText().length() > 0 ? addressBookPanel.address2Field.getText() + ", " : "")
                        + (addressBookPanel.cityField.getText().length() > 0 ? addressBookPanel.cityField.getText() + ", " : "") 
                        + (addressBookPanel.provinceField.getText() + " ")
                        + (addressBookPanel.postalCodeField.getText()) + "\n"));
               
            }
            }

            coverParagraph.add(addressBookPanel.phoneField.getText().length() > 0 ? "Phone: " + addressBookPanel.phoneField.getText() + "  " : "");
            coverParagraph.add(addressBookPanel.faxField.getText().length() > 0 ? "Fax: " + addressBookPanel.faxField.getText() + "\n" : "");
            
            coverParagraph.add(addressBookPanel.emailField.getText().length() > 0 ? "\nEmail: " + addressBookPanel.emailField.getText() + "\n" : "");
            coverParagraph.add(addressBookPanel.websiteField.getText().length() > 0 ? addressBookPanel.websiteField.getText() + "\n" : "");

            coverParagraph.setAlignment(Element.ALIGN_CENTER);
            coverTable.addCell(coverParagraph);

            if (file.exists()) {
                if(templateInfo.printLogoAtBottom == true)
                coverTable.addCell(logoCell);
            }
            document.add(coverTable);
            PdfPTable footer = footerFactory.getFooterTable();
            
            PdfContentByte content = writer.getDirectContentUnder();
            // write the table to the pdf
            content.saveState();
            footer.setWidthPercentage(100f);
            footer.getDefaultCell().setBorderWidth(10f);
            footer.setTotalWidth(document.right() - document.left() + 34);
            
            footer.writeSelectedRows(0, -1, document.left() - 16, footer.getRowHeight(0) + 30, content);
            System.out.println("Footer table height: "+(int)footer.getTotalHeight()+" "+(int)footer.getRowHeight(0)+" "+(int)footer.getHeaderHeight());
            // clean up the stuff we used
            content.restoreState();
            
            document.newPage();
            
            header.useStationery(writer, templateInfo.getOtherStationeryPath());
            changed = true;

            if (templateInfo.texasCoverPage == true) {

                PdfPTable texasTable = new PdfPTable(1);
                texasTable.setWidthPercentage(100f);
                texasTable.getDefaultCell().setBorderWidth(0);
                texasTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                texasTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_JUSTIFIED);

                Font font6 = new Font();
                font6.setSize(8);
                Font normal2 = FontFactory.getFont(FontFactory.TIMES_ROMAN, 10, Font.NORMAL, Color.BLACK);
                Font font5 = new Font();
                font5.setSize(18);
                font5.setStyle(Font.BOLD);
                Paragraph title = new Paragraph("PROPERTY INSPECTION REPORT", font5);
                title.setAlignment(Element.ALIGN_CENTER);

                PdfPCell titleCell = new PdfPCell(title);
                titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                titleCell.setBorderWidth(0);
                titleCell.setBorderWidthBottom(1);

                PdfPTable irp1Table = new PdfPTable(new float[]{.20f, .80f});
                irp1Table.getDefaultCell().setBorderWidth(0);

                PdfPCell preparedForCellLabel = new PdfPCell(new Paragraph("Prepared For:"));
                preparedForCellLabel.setBorderWidth(0);

                PdfPCell preparedForCellValue = new PdfPCell(new Paragraph(ClientInfoPanel.clientFirstNameField.getText() + " " + ClientInfoPanel.clientLastNameField.getText()));
                preparedForCellValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                preparedForCellValue.setBorderWidth(0);
                preparedForCellValue.setBorderWidthBottom(1);

                PdfPCell cellEmpty1 = new PdfPCell();
                cellEmpty1.setFixedHeight(12f);
                cellEmpty1.setBorderWidth(0);

                PdfPCell clientConcerningLabelCell = new PdfPCell(new Paragraph("(Name of Client)", font6));
                clientConcerningLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                clientConcerningLabelCell.setBorderWidth(0);
                clientConcerningLabelCell.setFixedHeight(12f);

                PdfPCell clientConcerningCellLabel = new PdfPCell(new Paragraph("Concerning:"));
                clientConcerningCellLabel.setBorderWidth(0);

                PdfPCell clientConcerningCellValue = new PdfPCell(new Paragraph((ClientInfoPanel.addressField.getText().length() > 0 ? ClientInfoPanel.addressField.getText() + ", " : "")
                        + (ClientInfoPanel.address2Field.getText().length() > 0 ? ClientInfoPanel.address2Field.getText() + "\n" : "")
                         + (ClientInfoPanel.cityField.getText().length() > 0 ? (ClientInfoPanel.cityField.getText() + " "): "")
                 + (((String) ClientInfoPanel.stateComboBox.getSelectedItem()).length() > 0 ? ((String) ClientInfoPanel.stateComboBox.getSelectedItem()) : "") 
                         + (ClientInfoPanel.postalCodeField.getText().length() > 0 ? ", " + ClientInfoPanel.postalCodeField.getText() : "")));

                clientConcerningCellValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                clientConcerningCellValue.setBorderWidth(0);
                clientConcerningCellValue.setBorderWidthBottom(1);

                PdfPCell clientConcerningLabelCell2 = new PdfPCell(new Paragraph("(Address or Other Identification of Inspected Property)", font6));
                clientConcerningLabelCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                clientConcerningLabelCell2.setFixedHeight(12f);
                clientConcerningLabelCell2.setBorderWidth(0);

                PdfPCell clientConcerningCellLabel2 = new PdfPCell(new Paragraph("By:"));
                clientConcerningCellLabel2.setBorderWidth(0);

                PdfPTable irp1LicenseTable = new PdfPTable(new float[]{.70f, .30f});
                irp1LicenseTable.getDefaultCell().setBorderWidth(0);
                PdfPCell licenseCellValue = new PdfPCell(new Paragraph(AddressBookPanel.inspectorNameField.getText() + ", " + AddressBookPanel.licenseNumberField.getText()));
                licenseCellValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                licenseCellValue.setBorderWidth(0);
                licenseCellValue.setBorderWidthBottom(1);
                PdfPCell datePerformed = new PdfPCell(new Paragraph(ClientInfoPanel.inspectionDatePicker.getSelectedDate()));
                datePerformed.setHorizontalAlignment(Element.ALIGN_CENTER);
                datePerformed.setBorderWidth(0);
                datePerformed.setBorderWidthBottom(1);

                irp1LicenseTable.addCell(licenseCellValue);
                irp1LicenseTable.addCell(datePerformed);

                PdfPTable labelTable = new PdfPTable(new float[]{.70f, .30f});
                labelTable.getDefaultCell().setBorderWidth(0);
                PdfPCell nameCell = new PdfPCell(new Paragraph("(Name and License Number of Inspector)", font6));
                nameCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                nameCell.setBorderWidth(0);
                PdfPCell dateCell = new PdfPCell(new Paragraph("(Date)", font6));
                dateCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                dateCell.setBorderWidth(0);
                labelTable.addCell(nameCell);
                labelTable.addCell(dateCell);

                //add cells to the irp1 table.
                irp1Table.addCell(preparedForCellLabel);
                irp1Table.addCell(preparedForCellValue);
                irp1Table.addCell(cellEmpty1);
                irp1Table.addCell(clientConcerningLabelCell);
                irp1Table.addCell(clientConcerningCellLabel);
                irp1Table.addCell(clientConcerningCellValue);
                irp1Table.addCell(cellEmpty1);
                irp1Table.addCell(clientConcerningLabelCell2);
                irp1Table.addCell(clientConcerningCellLabel2);
                irp1Table.addCell(irp1LicenseTable);
                irp1Table.addCell(cellEmpty1);
                irp1Table.addCell(labelTable);

                //create information text paragraphs
                Paragraph purposeTitle = new Paragraph("PURPOSE, LIMITATIONS AND INSPECTOR / CLIENT RESPONSIBILITIES\n", normal2);
                purposeTitle.setAlignment(Element.ALIGN_CENTER);

                Paragraph purposeParagraph;
                Paragraph evaluationsParagraph;
                Paragraph promulgatedCellConcerningCellValue;
                Paragraph hazardsListings;
                Paragraph hazardsNotes;
                if (Integer.parseInt(ClientInfoPanel.inspectionDatePicker.getSelectedYear()) > 2013) {
                    purposeParagraph = new Paragraph("This property inspection report may include an inspection agreement (contract), addenda, "
                            + "and other information related to property conditions. " +
                            "If any item or comment is unclear, you should ask the inspector to clarify the findings. " +
                            "It is important that you carefully read ALL of this information.\n\n" +
                            "This inspection is subject to the rules (\"Rules\") of the Texas Real Estate Commission (\"TREC\"), " +
                            "which can be found at www.trec.texas.gov.\n\n" +
                            "The TREC Standards of Practice (Sections 535.227-535.233 of the Rules) are the minimum standards for " +
                            "inspections by TREC licensed inspectors. An inspection addresses only those components and conditions that " +
                            "are present, visible, and accessible at the time of the inspection. While there may be other parts, " +
                            "components or systems present, only those items specifically noted as being inspected were inspected." +
                            " The inspector is NOT required to turn on decommissioned equipment, systems, utility services " +
                            "or apply an open flame or light a pilot to operate any appliance. The inspector is NOT required to " +
                            "climb over obstacles, move furnishings or stored items. The inspection report may address issues that " +
                            "are code-based or may refer to a particular code; however, this is NOT a code compliance inspection " +
                            "and does NOT verify compliance with manufacturer\u2019s installation instructions. The inspection does NOT imply " +
                            "insurability or warrantability of the structure or its components. Although some safety issues " +
                            "may be addressed in this report, this inspection is NOT a safety/code inspection, " +
                            "and the inspector is NOT required to identify all potential hazards.\n\n" +
                            "In this report, the inspector shall indicate, by checking the appropriate boxes on the form, " +
                            "whether each item was inspected, not inspected, not present or deficient and " +
                            "explain the findings in the corresponding section in the body of the report form. " +
                            "The inspector must check the Deficient (D) box if a condition exists " +
                            "that adversely and materially affects the performance of a system or component " +
                            "or constitutes a hazard to life, limb or property as specified by the TREC Standards of Practice. " +
                            "General deficiencies include inoperability, material distress, water penetration, damage, " +
                            "deterioration, missing components, and unsuitable installation. Comments may be provided by the " +
                            "inspector whether or not an item is deemed deficient. The inspector is not required to prioritize " +
                            "or emphasize the importance of one deficiency over another.\n\n" +
                            "Some items reported may be considered life-safety upgrades to the property. For more information, " +
                            "refer to Texas Real Estate Consumer Notice Concerning Recognized Hazards or Deficiencies below.\n\n" +
                            "THIS PROPERTY INSPECTION IS NOT A TECHNICALLY EXHAUSTIVE INSPECTION OF THE STRUCTURE, " +
                            "SYSTEMS OR COMPONENTS. The inspection may not reveal all deficiencies. A real estate inspection " +
                            "helps to reduce some of the risk involved in purchasing a home, but it cannot eliminate these risks, " +
                            "nor can the inspection anticipate future events or changes in performance due to changes in use or " +
                            "occupancy. It is recommended that you obtain as much information as is available about this property, " +
                            "including any seller\u2019s disclosures, previous inspection reports, engineering reports, building/remodeling permits, " +
                            "and reports performed for or by relocation companies, municipal inspection departments, lenders, " +
                            "insurers, and appraisers. You should also attempt to determine whether repairs, renovation, " +
                            "remodeling, additions, or other such activities have taken place at this property. " +
                            "It is not the inspector\u2019s responsibility to confirm that information obtained from these sources is complete " +
                            "or accurate or that this inspection is consistent with the opinions expressed in previous or future reports.\n\n" +
                            "ITEMS IDENTIFIED IN THE REPORT DO NOT OBLIGATE ANY PARTY TO MAKE REPAIRS OR TAKE OTHER ACTIONS, " +
                            "NOR IS THE PURCHASER REQUIRED TO REQUEST THAT THE SELLER TAKE ANY ACTION. When a deficiency is " +
                            "reported, it is the client\u2019s responsibility to obtain further evaluations and/or cost estimates from " +
                            "qualified service professionals. Any such follow-up should take place prior to the expiration of any " +
                            "time limitations such as option periods.\n\n",
                            normal2);

                    evaluationsParagraph = new Paragraph("Evaluations by qualified tradesmen may lead to the discovery of additional deficiencies which " +
                            "may involve additional repair costs. Failure to address deficiencies or comments noted in this report may " +
                            "lead to further damage of the structure or systems and add to the original repair costs. The " +
                            "inspector is not required to provide follow-up services to verify that proper repairs have been made.\n\n" +
                            "Property conditions change with time and use. For example, mechanical devices can fail at any time, plumbing " +
                            "gaskets and seals may crack if the appliance or plumbing fixture is not used often, roof leaks can occur " +
                            "at any time regardless of the apparent condition of the roof, and the performance of the structure and " +
                            "the systems may change due to changes in use or occupancy, effects of weather, etc. These changes or " +
                            "repairs made to the structure after the inspection may render information contained herein obsolete or invalid. " +
                            "This report is provided for the specific benefit of the client named above and " +
                            "is based on observations at the time of the inspection. If you did not hire the inspector " +
                            "yourself, reliance on this report may provide incomplete or outdated information. " +
                            "Repairs, professional opinions or additional inspection reports may affect the meaning " +
                            "of the information in this report. It is recommended that you hire a licensed inspector to " +
                            "perform an inspection to meet your specific needs and to provide you with current information " +
                            "concerning this property.\n\n" +
                            "TEXAS REAL ESTATE CONSUMER NOTICE CONCERNING HAZARDS OR DEFICIENCIES\n\n" +
                            "Each year, Texans sustain property damage and are injured by accidents in the home. " +
                            "While some accidents may not be avoidable, many other accidents, injuries, and deaths " +
                            "may be avoided through the identification and repair of certain hazardous conditions. " +
                            "Examples of such hazards include:\n",
                            normal2);
                    promulgatedCellConcerningCellValue = new Paragraph("Promulgated by the Texas Real Estate Commission (TREC)  P.O. Box 12188, Austin, TX 78711-2188          (512) 936-3000 (http://www.trec.texas.gov).",
                            normal2);

                    hazardsListings = new Paragraph("\u2022 malfunctioning, improperly installed, or missing ground fault circuit protection (GFCI) devices for electrical receptacles " +
                            "in garages, bathrooms, kitchens, and exterior areas;\n" +
                            "\u2022 malfunctioning arc fault protection (AFCI) devices;\n" +
                            "\u2022 ordinary glass in locations where modern construction techniques call for safety glass;\n" +
                            "\u2022 malfunctioning or lack of fire safety features such as smoke alarms, fire-rated doors in certain locations," +
                            " and functional emergency escape and rescue openings in bedrooms;\n" +
                            "\u2022 malfunctioning carbon monoxide alarms;\n" +
                            "\u2022 excessive spacing between balusters on stairways and porches;\n" +
                            "\u2022 improperly installed appliances;\n" +
                            "\u2022 improperly installed or defective safety devices; and\n" +
                            "\u2022 lack of electrical bonding and grounding.\n\n",
                            normal2);

                    hazardsNotes = new Paragraph("To ensure that consumers are informed of hazards such as these, the Texas Real Estate Commission (TREC) has" +
                            " adopted Standards of Practice requiring licensed inspectors to report these conditions as \u201cDeficient\u201d" +
                            " when performing an inspection for a buyer or seller, if they can be reasonably determined.\n\n" +
                            "These conditions may not have violated building codes or common practices at the time of the " +
                            "construction of the home, or they may have been \u201cgrandfathered\u201d because they were present prior to the " +
                            "adoption of codes prohibiting such conditions. While the TREC Standards of Practice do not require " +
                            "inspectors to perform a code compliance inspection, TREC considers the potential for injury or property " +
                            "loss from the hazards addressed in the Standards of Practice to be significant enough to warrant " +
                            "this notice.\n\n" +
                            "Contract forms developed by TREC for use by its real estate licensees also inform the buyer of the right " +
                            "to have the home inspected and can provide an option clause permitting the buyer to terminate the " +
                            "contract within a specified time. Neither the Standards of Practice nor the TREC contract forms require " +
                            "a seller to remedy conditions revealed by an inspection. The decision to correct a hazard or any " +
                            "deficiency identified in an inspection report is left to the parties to the contract for the sale or " +
                            "purchase of the home.\n\n",
                            normal2);
                    hazardsListings.setIndentationLeft(50f);
                    hazardsListings.setLeading(12);
                    purposeParagraph.setLeading(12);
                    evaluationsParagraph.setLeading(12);
                    hazardsNotes.setLeading(12);
                } else {
                    purposeParagraph = new Paragraph("\nThis property inspection report may include an inspection agreement (contract), addenda, "
                            + "and other information related to property conditions. " +
                            "If any item or comment is unclear, you should ask the inspector to clarify the findings. " +
                            "It is important that you carefully read ALL of this information.\n\n" +
                            "This inspection is subject to the rules (\u201cRules\u201d) of the Texas Real Estate Commission (\u201cTREC\u201d), " +
                            "which can be found at www.trec.state.tx.us.\n\n" +
                            "The TREC Standards of Practice (Sections 535.227-535.233 of the Rules) are the minimum standards for " +
                            "inspections by TREC-licensed inspectors. An inspection addresses only those components and conditions " +
                            "that are present, visible, and accessible at the time of the inspection. While there may be other parts, " +
                            "components or systems present, only those items specifically noted as being inspected were inspected. " +
                            "The inspector is not required to move furnishings or stored items. The inspection report may address issues " +
                            "that are code-based or may refer to a particular code; however, this is NOT a code compliance inspection " +
                            "and does NOT verify compliance with manufacturer\u2019s installation instructions. The inspection does NOT imply " +
                            "insurability or warrantability of the structure or its components. Although some safety issues " +
                            "may be addressed in this report, this inspection is NOT a safety/code inspection, and the inspector is " +
                            "NOT required to identify all potential hazards.\n\n" +
                            "In this report, the inspector will note which systems and components were Inspected (I), " +
                            "Not Inspected (NI), Not Present (NP), and/or Deficient (D). General deficiencies include inoperability, " +
                            "material distress, water penetration, damage, deterioration, missing parts, and unsuitable installation. " +
                            "Comments may be provided by the inspector whether or not an item is deemed deficient. The inspector is not " +
                            "required to prioritize or emphasize the importance of one deficiency over another.\n\n" +
                            "Some items reported as Deficient may be considered life-safety upgrades to the property. " +
                            "For more information, refer to Texas Real Estate Consumer Notice Concerning Recognized Hazards, form OP-I.\n\n" +
                            "This property inspection is not an exhaustive inspection of the structure, systems, or components. The " +
                            "inspection may not reveal all deficiencies. A real estate inspection helps to reduce some of the risk " +
                            "involved in purchasing a home, but it cannot eliminate these risks, nor can the inspection anticipate " +
                            "future events or changes in performance due to changes in use or occupancy. It is recommended that you " +
                            "obtain as much information as is available about this property, including any seller\u2019s disclosures, " +
                            "previous inspection reports, engineering reports, building/remodeling permits, and reports performed " +
                            "for or by relocation companies, municipal inspection departments, lenders, insurers, and appraisers. " +
                            "You should also attempt to determine whether repairs, renovation, remodeling, additions, or other such " +
                            "activities have taken place at this property. It is not the inspector\u2019s responsibility to confirm that " +
                            "information obtained from these sources is complete or accurate or that this inspection is consistent " +
                            "with the opinions expressed in previous or future reports.\n\n");
                    promulgatedCellConcerningCellValue = new Paragraph("Promulgated by the Texas Real Estate Commission (TREC) P.O. Box 12188, Austin, TX 78711-2188, 1-800-250-8732 or (512) 459-6544 (http://www.trec.state.tx.us).");
                    evaluationsParagraph = new Paragraph("ITEMS IDENTIFIED IN THE REPORT DO NOT OBLIGATE ANY PARTY TO MAKE REPAIRS OR TAKE " +
                            "OTHER ACTIONS, NOR IS THE PURCHASER REQUIRED TO REQUEST THAT THE SELLER TAKE ANY ACTION. When a deficiency " +
                            "is reported, it is the client\u2019s responsibility to obtain further evaluations and/or cost estimates from qualified " +
                            "service professionals. Any such follow-up should take place prior to the expiration of any time limitations such as " +
                            "option periods. Evaluations by qualified tradesmen may lead to the discovery of additional deficiencies which may " +
                            "involve additional repair costs. Failure to address deficiencies or comments noted in this report may lead to " +
                            "further damage of the structure or systems and add to the original repair costs. The inspector is not required " +
                            "to provide follow-up services to verify that proper repairs have been made.\n\n" +
                            "Property conditions change with time and use. For example, mechanical devices can fail at any time, plumbing " +
                            "gaskets and seals may crack if the appliance or plumbing fixture is not used often, roof leaks can occur at " +
                            "any time regardless of the apparent condition of the roof, and the performance of the structure and the systems " +
                            "may change due to changes in use or occupancy, effects of weather, etc. These changes or repairs made to the " +
                            "structure after the inspection may render information contained herein obsolete or invalid. " +
                            "This report is provided for the specific benefit of the client named above and is based on observations at " +
                            "the time of the inspection. If you did not hire the inspector yourself, reliance on this report may provide " +
                            "incomplete or outdated information. Repairs, professional opinions or additional inspection reports may " +
                            "affect the meaning of the information in this report. It is recommended that you hire a licensed inspector to " +
                            "perform an inspection to meet your specific needs and to provide you with current information concerning " +
                            "this property.\n\n");
                    hazardsListings = new Paragraph();
                    hazardsNotes = new Paragraph();
                }
                hazardsListings.setLeading(12);

                purposeParagraph.setLeading(12);
                evaluationsParagraph.setLeading(12);
                hazardsNotes.setLeading(12);
                //cell for first paragraph
                PdfPCell information1 = new PdfPCell();
                information1.addElement(purposeTitle);
                information1.addElement(purposeParagraph);
                information1.setBorderWidth(0);
                information1.setBorderWidthTop(1);

                //cell for second paragraph
                PdfPCell information2 = new PdfPCell(promulgatedCellConcerningCellValue);
                information2.setBorderWidth(0);
                information2.setBorderWidthTop(1);

                //cell for third paragraph
                PdfPCell information3 = new PdfPCell();
                information3.addElement(evaluationsParagraph);
                information3.addElement(hazardsListings);
                information3.addElement(hazardsNotes);
                information3.setBorderWidth(0);
                information3.setBorderWidthBottom(1);

                //add cells to the main table.
                texasTable.addCell(titleCell);
                texasTable.addCell(irp1Table);
                texasTable.addCell(information1);
                texasTable.addCell(information2);
                texasTable.addCell(information3);

                document.add(texasTable);

                //Begin "Additional Information Provided by Inspector" table.
                PdfPTable additionalInfoTable = new PdfPTable(1);
                additionalInfoTable.setWidthPercentage(100f);
                additionalInfoTable.getDefaultCell().setBorderWidth(0);
                additionalInfoTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                Paragraph infoParagraph = new Paragraph("ADDITIONAL INFORMATION PROVIDED BY INSPECTOR");
                infoParagraph.setAlignment(Element.ALIGN_CENTER);

                additionalInfoTable.addCell(infoParagraph);

                document.add(additionalInfoTable);

        //Begin pages after cover page and before summary page.
        System.out.println("Number of Document Locations: " + templateInfo.getDocumentLocations().size());

        ArrayList<String> al = templateInfo.getDocumentFileNamesBeforePaneID("In Texas Intro");

        System.out.println("Looking for documents to print In Texas Intro, there were : " + al.size());
        printing = false;

        if (al.size() > 0) {
            header.numberFromSecondPage = true;
            for (int n = 0; n < al.size(); n++) {
                File dataFile = new File("./Data/Documents/" + al.get(n));
                if (dataFile.exists()) {
                    printing = true;
                    System.out.println("Opening: " + dataFile);
                    DocumentData documentData = new DocumentData();
                    try {

                        XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                        documentData = (DocumentData) decoder.readObject();

                        DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                        System.out.println("Document Name is: " + documentData.getDocumentName());
                        PdfPTable img = tempPanel.getPdfTable();
                        img.setSplitLate(false);
                        img.setWidthPercentage(100);

                       
                        document.add(img);
                        decoder.close();

                    } catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                        System.out.println(dataFile + " not found");


                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("An unexpected error occured");
                    }


                }

            }
                header.numberFromSecondPage = false;


        }

                if (templateInfo.reportHeaderLayout == 0) {
                    System.out.println("Margins A: 36,36,120,36");
                    document.setMargins(36, 36, 120, 36);
                } else {
                    System.out.println("Margins AA: 36,36,120,40");
                    document.setMargins(36, 36, 120, 40);
                }
                
                document.newPage();
                coverOpen = true;
    }

    //Summary Form - Pane0
    
     //Begin pages after cover page and before summary page.
            System.out.println("Number of Document Locations: " + templateInfo.getDocumentLocations().size());

            ArrayList<String> al = templateInfo.getDocumentFileNamesBeforePaneID("Summary");

            System.out.println("Looking for documents before Summary, there were : " + al.size());
            printing = false;

            int sumDocStartsAt = writer.getPageNumber();
            int sumDocEndsAt = writer.getPageNumber();

            if (al.size() > 0) {
                header.numberFromSecondPage = true;
                for (int n = 0; n < al.size(); n++) {
                    File dataFile = new File("./Data/Documents/" + al.get(n));
                    if (dataFile.exists()) {
                        printing = true;
                        System.out.println("Opening: " + dataFile);
                        DocumentData documentData = new DocumentData();
                        try {

                            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                            documentData = (DocumentData) decoder.readObject();

                            DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                            System.out.println("Document Name is: " + documentData.getDocumentName());
                            PdfPTable img = tempPanel.getPdfTable();
                            img.setSplitLate(false);
                            img.setWidthPercentage(100);
                            
                            document.add(img);
                            document.newPage();
                            decoder.close();

                        } catch (FileNotFoundException ex) {
                            ex.printStackTrace();
                            System.out.println(dataFile + " not found");


                        } catch (Exception ex) {
                            ex.printStackTrace();
                            System.out.println("An unexpected error occured");
                        }


                    }

                }
                header.numberFromSecondPage = false;
            }

            if (printing) {

                sumDocEndsAt = writer.getPageNumber() - 1;
                docPageCount = (sumDocEndsAt - sumDocStartsAt) + 1;
            } else {
                docPageCount = 0;
                sumDocEndsAt = 1;
            }


            System.out.println("Docs after Cover: "+sumDocStartsAt+"-"+sumDocEndsAt+", total: "+ docPageCount + " pages after Cover Page");

          //end Summary Form - Pane0
          
        //Begin the sections.
            this.updateRatingWidths();
            this.buildRatingHeader();
            
            int userSections = 0;
            Paragraph paragraph;

            for (int x = 0; x < SectionTabs.allPanes.size(); x++) {
                    //the parameter below is whether or not that section will print.
                    if (SectionTabs.getPane(x).getPrintChoice()) {

                        //increment the user added sections so that they'll display in the correct order
                        //printing sections that weren't selected for printing will cause the page order to change.
                        userSections++;

                        paragraph = new Paragraph();

                        header.borderColor = SectionTabs.getPane(x).getBorderColor();
                        header.headerBackground = SectionTabs.getPane(x).getHeaderBackgroundColor();
                        header.headerFont = SectionTabs.getPane(x).getHeaderFont();
                        
                        if (!templateInfo.getTexasCoverPage()) {

                            //Begin pages before Section Pages.
                            ArrayList<String> al2 = templateInfo.getDocumentFileNamesBeforePaneID(SectionTabs.getPane(x).getPaneID());

                            System.out.println("Looking for document before" + SectionTabs.getPane(x).getTabName() + " section, document file name is: " + al2.toArray().toString());

                            if (al2.size() > 0) {
                                for (int n = 0; n < al2.size(); n++) {
                                    File dataFile = new File("./Data/Documents/" + al2.get(n));
                                    if (dataFile.exists()) {
                                        
                                            if (templateInfo.printReportPagesContinuously == false) {
                                                document.newPage();
                                            }
                                        
                                        System.out.println("Opening: " + dataFile);
                                        DocumentData documentData = new DocumentData();
                                        try {

                                            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                                            documentData = (DocumentData) decoder.readObject();

                                            DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                                            paragraph = new Paragraph();
                                            PdfPTable img = tempPanel.getPdfTable();
                                            img.setSplitLate(false);
                                            img.setWidthPercentage(100);
                                            document.add(img);
                                            if (templateInfo.getPrintReportPagesContinuously() == false) {
                                                document.newPage();
                                            }
                                            decoder.close();

                                        } catch (FileNotFoundException ex) {
                                            ex.printStackTrace();
                                            System.out.println(dataFile + " not found");


                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            System.out.println("An unexpected error occured");
                                        }
                                    }
                                }

                            }
                        }
                        if (templateInfo.getPrintReportPagesContinuously() == false) {
                            System.out.println("Continuous is false");
                            document.newPage();
                        }

                    
                        Paragraph title = new Paragraph();
                        if (!templateInfo.getTexasCoverPage()) {
                            title.setAlignment(Element.ALIGN_CENTER);
                        } else {
                            title.setAlignment(Element.ALIGN_LEFT);
                            title.setIndentationLeft(95);
                        }
                        title.setSpacingAfter(3f);

                        
                        if (templateInfo.getUseRomanNumerals()) {
                            title.add(new Chunk(RomanNumerals.toRoman(userSections) + ". "+SectionTabs.getPane(x).getTabName(), SectionTabs.getPane(x).getTitleTextFont()));
                        } else {
                            title.add(new Chunk(SectionTabs.getPane(x).getTabName(), SectionTabs.getPane(x).getTitleTextFont()));
                        }


                        ArrayList<String> al3 = templateInfo.getDocumentFileNamesOnPaneID(SectionTabs.getPane(x).getPaneID());
                        System.out.println("Looking for document before" + SectionTabs.getPane(x).getTabName() + " section, document file name is: " + al3.toArray().toString());

                        //Begin pages on the item pages.
                        if (al3.size() > 0) {
                            for (int n = 0; n < al3.size(); n++) {
                                File dataFile = new File("./Data/Documents/" + al3.get(n));
                                if (dataFile.exists()) {
                                    
                                                
                                                if (templateInfo.printReportPagesContinuously == false) {
                                                    System.out.println("Creating new page 0");
                                                    document.newPage();
                                                }
                                            
                                        
                                    if(n==0){
                                        if (templateInfo.getPrintReportPagesContinuously()) {
                                        document.add(new Paragraph("\n"));
                                    }
                                        
                                    Chapter chapter = new Chapter(title, x + 1);
                                    chapter.setNumberDepth(0);
                                        chapter.setTriggerNewPage(false);
                                    
                                    document.add(chapter);
                                    }
                                    //start item(s) Pane0
                                    if (!templateInfo.getTexasCoverPage()) {
                                        System.out.println("Opening: " + dataFile);
                                        DocumentData documentData = new DocumentData();
                                        try {

                                            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                                            documentData = (DocumentData) decoder.readObject();

                                            DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                                            System.out.println("Document Name is: " + documentData.getDocumentName());
                                            PdfPTable img = tempPanel.getPdfTable();
                                            img.setSplitLate(false);
                                            img.setWidthPercentage(100);
                                            
                                            document.add(img);
                                            decoder.close();

                                        } catch (FileNotFoundException ex) {
                                            ex.printStackTrace();
                                            System.out.println(dataFile + " not found");


                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            System.out.println("An unexpected error occured");
                                        }


                                    }  //end item(s), Pane0


                                }

                            }
                        }
                        if (al3.isEmpty()) {
                            if (templateInfo.getPrintReportPagesContinuously()) {
                                document.add(new Paragraph("\n"));
                            }
                            Chapter chapter = new Chapter(title, x + 1);
                            chapter.setNumberDepth(0);
                            chapter.setTriggerNewPage(false);
                            document.add(chapter);

                        }
                        

                        if (templateInfo.getIndentItemDescription() && templateInfo.getShowRatings()) {
                            PdfPTable subTable = new PdfPTable(columnWidths);
                            subTable.getDefaultCell().setBorderWidth(0);
                            subTable.addCell(ratingHeaderTable);
                            subTable.addCell(paragraph);
                            subTable.setWidthPercentage(100);

                            document.add(subTable);
                        } else {
                            paragraph.setAlignment(Element.ALIGN_CENTER);
                            document.add(paragraph);
                        }


                        //add items and comments.
                        //begin item(s)/comment(s),pane0
                        addItemsToDocument(SectionTabs.getPane(x), document, writer);
                        //end item(s)/comment(s), pane0

                        
                        
                        //start a new page after each section unless pages are printed continuously.
                        if (templateInfo.getPrintReportPagesContinuously() == false) {
                            System.out.println("Continuous is false");
                                    
                            if (SectionTabs.allPanes.size() - 1 == x && templateInfo.getTexasCoverPage()) {
                                System.out.println("Margins 0A: 36,36,48,36");
                                document.setMargins(36, 36, 48, 36);
                            }
                                    document.newPage();
                        } else if (SectionTabs.allPanes.size() - 1 != x) {

                        }
                        //end newpage code
                    }
                }

                //Begin pages after Section Pages and before Photo Pages.
            header.borderColor = templateInfo.getBorderColor();
            header.headerBackground = templateInfo.getHeaderBackgroundColor();
            header.headerFont = templateInfo.getHeaderFont();

                int photocount = 0;

                boolean printnow = false;

                for (int z=0; z<PhotoPanel2.photoInfoList.size();z++){
                    if (PhotoPanel2.photoInfoList.get(z).getPrintPhotoAtEndOfReport()){
                        printnow = true;
                        photocount++;

                    }
                }

                if (printnow) {

                    coverOpen = false;


                    if (templateInfo.reportHeaderLayout == 0) {
                        System.out.println("Margins B: 36,36,60,36");
                        document.setMargins(36, 36, 60, 36);
                    } else {
                        System.out.println("Margins C: 36,36,60,40");
                        document.setMargins(36, 36, 60, 40);

                    }
                    document.newPage();

                    PdfPTable photoTable = new PdfPTable(new float[]{.5f, .5f});
                    photoTable.setWidthPercentage(100);
                    photoTable.getDefaultCell().setBorderWidth(0);
                    photoTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                    //headings for PDF
                    PdfPCell headHeadingPhotos = new PdfPCell(new Paragraph(Localizer.translate("Photos", Localizer.STYLE_PLAIN)));
                    headHeadingPhotos.setColspan(2);
                    headHeadingPhotos.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                    //get item name font background color.
                    if (!templateInfo.isItemDescriptionTransparent()) {
                        headHeadingPhotos.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                    }
                    photoTable.addCell(headHeadingPhotos);

                    //cell to add space.
                    photoTable.addCell("  ");
                    photoTable.addCell("  ");

                    int counter = 0;

                    for (i = 0; i < PhotoPanel2.photoInfoList.size(); i++) {
                        logger.info("i:" + i);

                        PhotoInfo info = PhotoPanel2.photoInfoList.get(i);
                        if (info.getFileName() == null || !info.getPrintPhotoAtEndOfReport()) {
                            continue;
                        }
                        counter++;

                        PdfPTable photoImageTable = new PdfPTable(1);
                        photoImageTable.getDefaultCell().setBorderWidth(0);
                        photoImageTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                        file = new File(info.getFileName());
                        Image req;

                        req = Image.getInstance(Main.tempDirectory + "/" + file.getName());
                        req.setAlignment(Element.ALIGN_CENTER);
                        req.setBorderColor(templateInfo.getPhotoBorderColor());

                        req.setBorder(Image.BOX);
                        req.setBorderWidth(templateInfo.getPhotoBorderSize());
                        PdfPCell imageCell = new PdfPCell(req, true);
                        imageCell.setBorderWidth(0);
                        imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);

                        imageCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                        imageCell.setFixedHeight(200f);

                        photoImageTable.addCell(imageCell);

                        if (info.getPhotoDescription().length() > 0) {
                            PdfPCell image = new PdfPCell(new Paragraph(new Chunk(info.getPhotoDescription(), templateInfo.getPhotoCaptionFont().getITextFont())));
                            image.setBorder(Rectangle.NO_BORDER);
                            image.setHorizontalAlignment(Element.ALIGN_CENTER);
                            image.setUseDescender(true);
                            image.setPadding(1f);
                            photoImageTable.addCell(image);
                        } else {
                            photoImageTable.addCell("");
                        }


                        PdfPCell imageCellLast = new PdfPCell(photoImageTable);
                        imageCellLast.setBorderWidth(0);
                        if (counter == photocount && photocount % 2 > 0) {
                            imageCellLast.setColspan(2);
                        }

                        photoTable.addCell(imageCellLast);

                    }
                    document.add(photoTable);
                    document.newPage();
                }

                //end photo pages.
                //earthquake code



                int earthquakeFlag = 0;
                for (i = 0; i < menuBar.getMenuCount(); i++) {
                    for (j = 0; j < menuBar.getMenu(i).getItemCount(); j++) {
                        if (menuBar.getMenu(i).getItem(j) != null) {
                            if (menuBar.getMenu(i).getItem(j).getText().equals("Earthquake Report")) {
                                System.out.println("    Found Earthquake Report!!");
                                earthquakeFlag = 1;
                                break;
                            }

                        }

                    }

                }

                if (earthquakeFlag == 1) {
                    document.add(earthquakePanel.getReportTable());

                }
                //end Code for earthquake report.

                //Begin pages after Section Pages and before Summary Page.
                if (templateInfo.reportHeaderLayout == 0) {
                    System.out.println("Margins D: 36,36,60,36");
                    document.setMargins(36, 36, 60, 36);
                } else {
                    System.out.println("Margins E: 36,36,60,40");
                    document.setMargins(36, 36, 60, 40);
                }

            header.borderColor = templateInfo.getSummaryBorderColor();
            header.headerBackground = templateInfo.getSummaryBackgroundColor();
            header.headerFont = templateInfo.getSummaryHeaderFont();

            document.newPage();
            coverOpen = false;
            defaultWidth2 = writer.getPageNumber();

                //begin summary page
                if (templateInfo.getPrintSummary()) {
                    Paragraph p = new Paragraph();
                    p.add(new Chunk(templateInfo.getSummaryTitle(), templateInfo.getSummaryFont().getITextFont()));

                    Chunk chunk = new Chunk(templateInfo.getSummaryTitle());
                    chunk.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0.0f, new Color(0, 255, 0));
                    Chapter chapter = new Chapter(new Paragraph(chunk), 0);
                    chapter.setNumberDepth(0);
                    chapter.setTriggerNewPage(false);
                    p.setAlignment(Element.ALIGN_CENTER);
                    summaryTable.setWidthPercentage(100f);

                    document.add(chapter);
                    document.add(p);
                    //Begin pages on the Summary page.

                    ArrayList<String> al4 = templateInfo.getDocumentFileNamesOnPaneID("Summary");

                    System.out.println("Looking for document before summary document file name is: " + al4.toArray().toString());

                    if (al4.size() > 0) {


                        for (int n = 0; n < al4.size(); n++) {
                            File dataFile = new File("./Data/Documents/" + al4.get(n));
                            if (dataFile.exists()) {
                                System.out.println("Opening: " + dataFile);
                                DocumentData documentData = new DocumentData();
                                try {

                                    XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(dataFile)));
                                    documentData = (DocumentData) decoder.readObject();

                                    DocumentPanel2 tempPanel = new DocumentPanel2(documentData);
                                    System.out.println("Document Name is: " + documentData.getDocumentName());
                                    PdfPTable img = tempPanel.getPdfTable();
                                    img.setSplitLate(false);
                                    img.setWidthPercentage(100);
                                    
                                    document.add(img);
                                    decoder.close();

                                } catch (FileNotFoundException ex) {
                                    ex.printStackTrace();
                                    System.out.println(dataFile + " not found");


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    System.out.println("An unexpected error occured");
                                }


                            }
                        }
                    }


                    document.add(summaryTable);

                    System.out.println("Page Number before tocEndPage newpage = " + writer.getPageNumber());
                    document.newPage();
                    System.out.println("Page Number after tocEndPage newPage = " + writer.getPageNumber());

                }

            //math to rearrange summary page.
            defaultHeight2 = writer.reorderPages(null);
            itemCount = (defaultHeight2 - defaultWidth2) + 1;
            logger.info("Number of summary pages: " + itemCount);

            int totalPageNum = defaultHeight2;

            int[] arraySize = new int[totalPageNum];
            for (i = 0; i < sumDocEndsAt; i++) {
                arraySize[i] = i + 1;
                System.out.println("PageNum:" + i + "Assigned to:" + (i + 1));
            }
            j = sumDocEndsAt;
            if (!templateInfo.getSummaryAtEnd()) {
                System.out.println("Summary Start Page: " + defaultWidth2);
                System.out.println("Summary End Page:" + defaultHeight2);
                System.out.println("TotalPages:" + totalPageNum);

                for (i = defaultWidth2; i <= defaultHeight2; i++) {

                    System.out.println("PageNum: " + j + " assigned to Summary Page " + i);
                    arraySize[j] = i;
                    j++;
                }
                for (i = sumDocEndsAt + 1; i <= totalPageNum - itemCount; i++) {
                    System.out.println("Printing rest of the pages..");
                    System.out.println("PageNum:" + j + "Assigned to:" + i);

                    arraySize[j] = i;
                    j++;
                }
            } else {
                for (i = sumDocEndsAt + 1; i <= totalPageNum; i++) {
                    arraySize[j] = i;
                    j++;
                }
            }

            for (i = 0; i < totalPageNum; i++) {
                System.out.println(arraySize[i] + " ");
            }
            System.out.println("Number of pages:" + totalPageNum);
            System.out.println("arary size:" + arraySize.length);
            System.out.println("Reoarder Pages: " + writer.reorderPages(null));
            System.out.println("Pages: " + writer.getPageNumber());
            writer.reorderPages(arraySize);
            
            document.close();

        } catch (DocumentException ex) {

            logger.info(ex.getMessage());

            JOptionPane.showMessageDialog(this,
                    "There was an error, please make sure that a previous report is not already open",
                    "Error Printing Report",
                    JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();

        } catch (IOException ex) {
            logger.info(ex.getMessage());

            JOptionPane.showMessageDialog(this,
                    "There was an error, please make sure that a previous report is not already open",
                    "Error Printing Report",
                    JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
