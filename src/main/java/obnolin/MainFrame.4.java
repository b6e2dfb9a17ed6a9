package obnolin;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Main frame for the Home Inspector Pro application
 */

public class MainFrame extends javax.swing.JFrame {
    public static CompanyInfo companyInfo = new CompanyInfo();
    static File clientFile;

    //Use the Drag and Drop handler as Transfer settings
    TransferActionListener settings = new TransferActionListener();
    public ThreadedActionListener actionHandler = new ThreadedActionListener(this);

//     =========================================================================
//                  GUI component variables
//     =========================================================================

    private JCheckBoxMenuItem fontSize100Item;
    private JMenuItem isnLoginItem;
    private JCheckBoxMenuItem fontSize90Item;
    private JCheckBoxMenuItem fontSize150Item;
    private JCheckBoxMenuItem fontSize140Item;
    private JCheckBoxMenuItem fontSize110Item;
    private JCheckBoxMenuItem fontSize130Item;
    private JCheckBoxMenuItem fontSize120Item;
    private javax.swing.JButton clientInfoButton;
    private javax.swing.JMenuItem clientInfoItem;
    private javax.swing.JMenuItem clientSignatureItem;
    private javax.swing.JButton contractPageButton;
    private javax.swing.JMenuItem companyInformationItem;
    private javax.swing.JMenuItem contractItem;
    private javax.swing.JMenuItem importInspectVueItem;
    public javax.swing.JButton copyButton;
    public javax.swing.JButton cutButton;
    private javax.swing.JCheckBoxMenuItem czechItem;
    private javax.swing.JButton editDocumentsButton;
    private javax.swing.JMenuItem documentsItem;
    private javax.swing.JMenu editMenu;
    private javax.swing.JButton editTemplateButton;
    private javax.swing.JCheckBoxMenuItem englishItem;
    private javax.swing.JMenuItem exitItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenu programFontSizeMenu;
    private javax.swing.JMenuItem coverPageFooterItem;
    private javax.swing.JCheckBoxMenuItem frenchItem;
    private javax.swing.JButton animatedTutorialsButton;
    private javax.swing.JMenuItem honLoginItem;
    private javax.swing.JMenuItem submitToHonItem;
    private javax.swing.JMenuItem importDataFromIsnItem;
    private javax.swing.JMenuItem importInspectionItem;
    private javax.swing.JMenuItem inspectorSignatureItem;
    private javax.swing.JMenu internetMenu;
    private javax.swing.JMenuItem itemNameFormatItem;
    private javax.swing.JButton addressBookButton;
    public javax.swing.JToggleButton editCommentsButton;
    public static javax.swing.JMenuBar menuBar;
    private javax.swing.JSeparator fileSaveSeparator;
    private javax.swing.JSeparator documentsSeparator;
    private javax.swing.JSeparator contractSeparator;
    private javax.swing.JToolBar.Separator uploadSeparator;
    private javax.swing.JPopupMenu.Separator solbeRexSeparator;
    private javax.swing.JPopupMenu.Separator logoSeparator;
    private javax.swing.JPopupMenu.Separator signatureSeparator;
    private javax.swing.JPopupMenu.Separator hipSeparator;
    private javax.swing.JPopupMenu.Separator honSeparator;
    private javax.swing.JSeparator exitSeparator;
    private javax.swing.JSeparator clientInfoSeparator;
    private javax.swing.JSeparator openSeparator;
    private javax.swing.JSeparator fileMenuEndSeparator;
    private javax.swing.JSeparator pasteSeparator;
    private javax.swing.JSeparator inspectionSeparator;
    private javax.swing.JSeparator templateSeparator;
    private javax.swing.JToolBar.Separator reportSeparator;
    private javax.swing.JMenuItem loadLicenseItem;
    private javax.swing.JMenuItem hipLoginItem;
    private javax.swing.JMenuItem companyLogoItem;
    private javax.swing.JMenuItem editTemplateItem;
    private javax.swing.JButton mobileSyncButton;
    private javax.swing.JButton openInspectionButton;
    private javax.swing.JMenuItem openInspectionItem;
    private javax.swing.JButton openTemplateButton;
    private javax.swing.JMenuItem openTemplateItem;
    private javax.swing.JMenuItem optionsItem;
    public javax.swing.JButton pasteButton;
    private javax.swing.JButton generateReportButton;
    private javax.swing.JMenuItem sectionColorsItem;
    private javax.swing.JMenu programLanguageMenu;
    private javax.swing.JMenuItem ratingsItem;
    private javax.swing.JMenuItem addressBookItem;
    private javax.swing.JMenuItem solbeRexSubmitItem;
    private javax.swing.JMenuItem solbeRexLoginItem;
    private javax.swing.JMenu reportSettingsMenu;
    private javax.swing.JMenuItem formattingItem;
    private javax.swing.JMenuItem saveInspectionItem;
    private javax.swing.JButton saveInspectionButton;
    private javax.swing.JMenuItem saveTemplateItem;
    private javax.swing.JButton saveTemplateButton;
    private javax.swing.JCheckBoxMenuItem spanishItem;
    private javax.swing.JMenuItem stationeryItem;
    private static javax.swing.JToolBar toolBar;
    private javax.swing.JMenuItem uploadReportItem;
    private javax.swing.JButton uploadReportButton;

    private void buildComponents(){
        toolBar = new javax.swing.JToolBar();
        openInspectionButton = new javax.swing.JButton();
        saveInspectionButton = new javax.swing.JButton();
        inspectionSeparator = new javax.swing.JSeparator();
        openTemplateButton = new javax.swing.JButton();
        saveTemplateButton = new javax.swing.JButton();
        templateSeparator = new javax.swing.JSeparator();
        editCommentsButton = new javax.swing.JToggleButton();
        editCommentsButton.setIcon(new javax.swing.ImageIcon("Images"+File.separator+"24x24"+File.separator+"form_blue_edit.png"));
        editTemplateButton = new javax.swing.JButton();
        editDocumentsButton = new javax.swing.JButton();
        documentsSeparator = new javax.swing.JSeparator();
        clientInfoButton = new javax.swing.JButton();
        addressBookButton = new javax.swing.JButton();
        contractPageButton = new javax.swing.JButton();
        contractSeparator = new javax.swing.JSeparator();
        cutButton = new javax.swing.JButton();
        copyButton = new javax.swing.JButton();
        pasteButton = new javax.swing.JButton();
        pasteSeparator = new javax.swing.JSeparator();
        generateReportButton = new javax.swing.JButton();
        reportSeparator = new javax.swing.JToolBar.Separator();
        mobileSyncButton = new javax.swing.JButton();
        uploadReportButton = new javax.swing.JButton();
        uploadSeparator = new javax.swing.JToolBar.Separator();
        animatedTutorialsButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        openInspectionItem = new javax.swing.JMenuItem();
        openTemplateItem = new javax.swing.JMenuItem();
        openSeparator = new javax.swing.JSeparator();
        importInspectionItem = new javax.swing.JMenuItem();
        importInspectVueItem = new javax.swing.JMenuItem();
        fileSaveSeparator = new javax.swing.JSeparator();
        saveInspectionItem = new javax.swing.JMenuItem();
        saveTemplateItem = new javax.swing.JMenuItem();
        exitSeparator = new javax.swing.JSeparator();
        exitItem = new javax.swing.JMenuItem();
        fileMenuEndSeparator = new javax.swing.JSeparator();
        editMenu = new javax.swing.JMenu();
        clientInfoItem = new javax.swing.JMenuItem();
        clientInfoItem.addActionListener(actionHandler);
        clientInfoSeparator = new javax.swing.JSeparator();
        addressBookItem = new javax.swing.JMenuItem();
        addressBookItem.addActionListener(actionHandler);
        companyInformationItem = new javax.swing.JMenuItem();
        companyInformationItem.addActionListener(actionHandler);
        contractItem = new javax.swing.JMenuItem();
        contractItem.addActionListener(actionHandler);
        documentsItem = new javax.swing.JMenuItem();
        documentsItem.addActionListener(actionHandler);
        loadLicenseItem = new javax.swing.JMenuItem();
        programLanguageMenu = new javax.swing.JMenu();
        englishItem = new javax.swing.JCheckBoxMenuItem();
        frenchItem = new javax.swing.JCheckBoxMenuItem();
        czechItem = new javax.swing.JCheckBoxMenuItem();
        spanishItem = new javax.swing.JCheckBoxMenuItem();
        programFontSizeMenu = new javax.swing.JMenu();
        fontSize90Item = new javax.swing.JCheckBoxMenuItem();
        fontSize100Item = new javax.swing.JCheckBoxMenuItem();
        fontSize110Item = new javax.swing.JCheckBoxMenuItem();
        fontSize120Item = new javax.swing.JCheckBoxMenuItem();
        fontSize130Item = new javax.swing.JCheckBoxMenuItem();
        fontSize140Item = new javax.swing.JCheckBoxMenuItem();
        fontSize150Item = new javax.swing.JCheckBoxMenuItem();
        internetMenu = new javax.swing.JMenu();
        hipLoginItem = new javax.swing.JMenuItem();
        uploadReportItem = new javax.swing.JMenuItem();
        hipSeparator = new javax.swing.JPopupMenu.Separator();
        honLoginItem = new javax.swing.JMenuItem();
        submitToHonItem = new javax.swing.JMenuItem();
        honSeparator = new javax.swing.JPopupMenu.Separator();
        isnLoginItem = new javax.swing.JMenuItem();
        importDataFromIsnItem = new javax.swing.JMenuItem();
        solbeRexSeparator = new javax.swing.JPopupMenu.Separator();
        solbeRexLoginItem = new javax.swing.JMenuItem();
        solbeRexSubmitItem = new javax.swing.JMenuItem();
        reportSettingsMenu = new javax.swing.JMenu();
        coverPageFooterItem = new javax.swing.JMenuItem();
        coverPageFooterItem.addActionListener(actionHandler);
        companyLogoItem = new javax.swing.JMenuItem();
        logoSeparator = new javax.swing.JPopupMenu.Separator();
        inspectorSignatureItem = new javax.swing.JMenuItem();
        clientSignatureItem = new javax.swing.JMenuItem();
        signatureSeparator = new javax.swing.JPopupMenu.Separator();
        editTemplateItem = new javax.swing.JMenuItem();
        editTemplateItem.setIcon(new javax.swing.ImageIcon("Images" + File.separator + "16x16" + File.separator + "window_edit.png"));
        ratingsItem = new javax.swing.JMenuItem();
        formattingItem = new javax.swing.JMenuItem();
        stationeryItem = new javax.swing.JMenuItem();
        sectionColorsItem = new javax.swing.JMenuItem();
        itemNameFormatItem = new javax.swing.JMenuItem();
        optionsItem = new javax.swing.JMenuItem();

        addWindowListener(new MainWindowCloseListener(this));

        //Toolbar
        toolBar.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        toolBar.setRollover(true);
        toolBar.setMaximumSize(new java.awt.Dimension(419, 55));
        toolBar.setMinimumSize(new java.awt.Dimension(411, 55));
        toolBar.setPreferredSize(new java.awt.Dimension(416, 55));

        //Open Button
        openInspectionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/folder.png")));
        openInspectionButton.setText("<HTML><CENTER>Open<BR>Inspection</CENTER></HTML>");
        openInspectionButton.setToolTipText("Open a previously saved inspection");
        openInspectionButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        openInspectionButton.setIconTextGap(0);
        openInspectionButton.setMaximumSize(new java.awt.Dimension(62, 55));
        openInspectionButton.setMinimumSize(new java.awt.Dimension(62, 55));
        openInspectionButton.setPreferredSize(new java.awt.Dimension(62, 55));
        openInspectionButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        openInspectionButton.setText(Localizer.translate("Open_Inspection", Localizer.STYLE_CENTERED));
        openInspectionButton.setToolTipText(Localizer.translate("Open_Inspection_Tip", Localizer.STYLE_CENTERED));
        openInspectionButton.addActionListener(new OpenInspectionButtonListener(this));
        toolBar.add(openInspectionButton);

        //Save Button
        saveInspectionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_blue.png")));
        saveInspectionButton.setText("<HTML><CENTER>Save<BR>Inspection</CENTER></HTML>");
        saveInspectionButton.setToolTipText("<html>Saves the current clients inspection.<br>This allows you to come back in the future and make changes</html>");
        saveInspectionButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveInspectionButton.setIconTextGap(0);
        saveInspectionButton.setMaximumSize(new java.awt.Dimension(65, 55));
        saveInspectionButton.setMinimumSize(new java.awt.Dimension(65, 55));
        saveInspectionButton.setPreferredSize(new java.awt.Dimension(65, 55));
        saveInspectionButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        saveInspectionButton.setText(Localizer.translate("Save_Inspection", Localizer.STYLE_CENTERED));
        saveInspectionButton.setToolTipText(Localizer.translate("Save_Inspection_Tip", Localizer.STYLE_CENTERED));
        saveInspectionButton.addActionListener(new SaveInspectionButtonListener(this));
        toolBar.add(saveInspectionButton);

        //Separator
        inspectionSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        inspectionSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(inspectionSeparator);

        //Open Template
        openTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_dirty.png")));
        openTemplateButton.setText("<HTML><CENTER>Open<BR>Template</CENTER></HTML>");
        openTemplateButton.setToolTipText("<html>Open up an existing template</html>");
        openTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        openTemplateButton.setIconTextGap(0);
        openTemplateButton.setMaximumSize(new java.awt.Dimension(60, 55));
        openTemplateButton.setMinimumSize(new java.awt.Dimension(60, 55));
        openTemplateButton.setPreferredSize(new java.awt.Dimension(60, 55));
        openTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        openTemplateButton.setText(Localizer.translate("Open_Template", Localizer.STYLE_CENTERED));
        openTemplateButton.setToolTipText(Localizer.translate("Open_Template_Tip", Localizer.STYLE_CENTERED));
        openTemplateButton.addActionListener(new OpenTemplateButtonListener(this));
        toolBar.add(openTemplateButton);

        //Save Template
        saveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_yellow.png")));
        saveTemplateButton.setText("<HTML><CENTER>Save<BR>Template</CENTER></HTML>");
        saveTemplateButton.setToolTipText("<html>Save the current template.<br>You can create an unlimited number of templates for future use</html>");
        saveTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveTemplateButton.setIconTextGap(0);
        saveTemplateButton.setMaximumSize(new java.awt.Dimension(55, 55));
        saveTemplateButton.setMinimumSize(new java.awt.Dimension(55, 55));
        saveTemplateButton.setPreferredSize(new java.awt.Dimension(55, 55));
        saveTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        saveTemplateButton.setText(Localizer.translate("Save_Template", Localizer.STYLE_CENTERED));
        saveTemplateButton.setToolTipText(Localizer.translate("Save_Template_Tip", Localizer.STYLE_CENTERED));
        saveTemplateButton.addActionListener(new SaveTemplateButtonListener(this));
        toolBar.add(saveTemplateButton);

        //Separator
        templateSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        templateSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(templateSeparator);

        //Edit Comments
        editCommentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/form_blue_edit.png")));
        editCommentsButton.setText("<html><center>Edit<br>Comments</center></html>");
        editCommentsButton.setToolTipText("<html>Converts the rating panel to the left of each section into a place to add/remove/reorder comments.</html>");
        editCommentsButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        editCommentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editCommentsButton.setIconTextGap(0);

        editCommentsButton.setMaximumSize(new java.awt.Dimension(70, 55));
        editCommentsButton.setMinimumSize(new java.awt.Dimension(70, 55));
        editCommentsButton.setPreferredSize(new java.awt.Dimension(70, 55));
        editCommentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        editCommentsButton.setText(Localizer.translate("Edit_Comments", Localizer.STYLE_CENTERED));
        editCommentsButton.setToolTipText(Localizer.translate("Edit_Comments_Tip", Localizer.STYLE_CENTERED));
        editCommentsButton.addActionListener(new EditCommentsButtonListener(this));
        toolBar.add(editCommentsButton);

        //Edit Template
        editTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/window_edit.png")));
        editTemplateButton.setText("<html><center>Edit<br>Template</center></html>");
        editTemplateButton.setToolTipText("<html>Customize the current template.<br>You can add and remove sections from the report as well as reorganize them menus.</html>");
        editTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editTemplateButton.setIconTextGap(0);
        editTemplateButton.setMaximumSize(new java.awt.Dimension(60, 55));
        editTemplateButton.setMinimumSize(new java.awt.Dimension(60, 55));
        editTemplateButton.setPreferredSize(new java.awt.Dimension(60, 55));
        editTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        editTemplateButton.setText(Localizer.translate("Edit_Template", Localizer.STYLE_CENTERED));
        editTemplateButton.setToolTipText(Localizer.translate("Edit_Template_Tip", Localizer.STYLE_CENTERED));
        editTemplateButton.addActionListener(new EditTemplateButtonListener(this));
        toolBar.add(editTemplateButton);

        //Edit Documents
        editDocumentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/documents.png")));
        editDocumentsButton.setText("<html><center>Edit Documents</center></html>");
        editDocumentsButton.setToolTipText("<html>Create documents that can be inserted anywhere in the report<br>Make sure to check out the Animated Tutorial on the website for details</html>");
        editDocumentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editDocumentsButton.setIconTextGap(0);
        editDocumentsButton.setMaximumSize(new java.awt.Dimension(65, 55));
        editDocumentsButton.setMinimumSize(new java.awt.Dimension(65, 55));
        editDocumentsButton.setPreferredSize(new java.awt.Dimension(65, 55));
        editDocumentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        editDocumentsButton.setText(Localizer.translate("Edit_Documents", Localizer.STYLE_CENTERED));
        editDocumentsButton.setToolTipText(Localizer.translate("Edit_Documents_Tip", Localizer.STYLE_CENTERED));
        editDocumentsButton.addActionListener(new EditDocumentsButtonListener(this));
        toolBar.add(editDocumentsButton);


        //Separator
        documentsSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        documentsSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(documentsSeparator);

        //Client Info
        clientInfoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/client.png")));
        clientInfoButton.setText("<html><center>Client<br>Info</center></html>");
        clientInfoButton.setToolTipText("Enter in the Clients information");
        clientInfoButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        clientInfoButton.setIconTextGap(0);
        clientInfoButton.setMaximumSize(new java.awt.Dimension(40, 55));
        clientInfoButton.setMinimumSize(new java.awt.Dimension(40, 55));
        clientInfoButton.setPreferredSize(new java.awt.Dimension(40, 55));
        clientInfoButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        clientInfoButton.setText(Localizer.translate("Client_Info", Localizer.STYLE_CENTERED));
        clientInfoButton.setToolTipText(Localizer.translate("Client_Info_Tip", Localizer.STYLE_CENTERED));
        clientInfoButton.addActionListener(new ClientInfoButtonListener(this));
        toolBar.add(clientInfoButton);

        //Address Book
        addressBookButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/address_book.png")));
        addressBookButton.setText("<html><center>Address<br>Book</center></html>");
        addressBookButton.setToolTipText("Add/Edit Agents Information");
        addressBookButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        addressBookButton.setIconTextGap(0);
        addressBookButton.setMaximumSize(new java.awt.Dimension(50, 55));
        addressBookButton.setMinimumSize(new java.awt.Dimension(50, 55));
        addressBookButton.setName("4");
        addressBookButton.setPreferredSize(new java.awt.Dimension(50, 55));
        addressBookButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        addressBookButton.setText(Localizer.translate("Address_Book", Localizer.STYLE_CENTERED));
        addressBookButton.setToolTipText(Localizer.translate("Address_Book_Tip", Localizer.STYLE_CENTERED));
        addressBookButton.addActionListener(new AddressBookButtonListener(this));
        toolBar.add(addressBookButton);

        //Contract
        contractPageButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/contract.png")));
        contractPageButton.setText("<html><center>Contract<br>Page</center></html>");
        contractPageButton.setToolTipText("<html>Customize the contract for your area and Print out the Contract page.<br> There is a printer icon above the contract itself.</html>");
        contractPageButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        contractPageButton.setIconTextGap(0);
        contractPageButton.setMaximumSize(new java.awt.Dimension(55, 55));
        contractPageButton.setMinimumSize(new java.awt.Dimension(55, 55));
        contractPageButton.setPreferredSize(new java.awt.Dimension(55, 55));
        contractPageButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        contractPageButton.setText(Localizer.translate("Contract_Page", Localizer.STYLE_CENTERED));
        contractPageButton.setToolTipText(Localizer.translate("Contract_Page_Tip", Localizer.STYLE_CENTERED));
        contractPageButton.addActionListener(new ContractPageButtonListener(this));
        toolBar.add(contractPageButton);

        //Separator
        contractSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        contractSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        contractSeparator.setMinimumSize(new java.awt.Dimension(2, 0));
        toolBar.add(contractSeparator);

        //Cut
        cutButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/cut.png")));
        cutButton.setText("Cut");
        cutButton.setToolTipText("<html>Removes a single or multiple comments from a section<br> so that you may paste them into another section.</html>");
        cutButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cutButton.setMaximumSize(new java.awt.Dimension(35, 55));
        cutButton.setMinimumSize(new java.awt.Dimension(35, 55));
        cutButton.setPreferredSize(new java.awt.Dimension(35, 55));
        cutButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        cutButton.setActionCommand((String)ArrayListTransferHandler.getCutAction().getValue(Action.NAME));
        cutButton.addActionListener(settings);
        cutButton.setText(Localizer.translate("Cut", Localizer.STYLE_CENTERED));
        cutButton.setToolTipText(Localizer.translate("Cut_Tip", Localizer.STYLE_CENTERED));
        cutButton.setVisible(false);
        toolBar.add(cutButton);

        //Copy
        copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/copy.png")));
        copyButton.setText("Copy");
        copyButton.setToolTipText("<html>Copies a single or multiple comments<br>so that you may paste them into another section</html>");
        copyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        copyButton.setMaximumSize(new java.awt.Dimension(40, 55));
        copyButton.setMinimumSize(new java.awt.Dimension(40, 55));
        copyButton.setPreferredSize(new java.awt.Dimension(40, 55));
        copyButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        copyButton.setActionCommand((String)ArrayListTransferHandler.getCopyAction().getValue(Action.NAME));
        copyButton.addActionListener(settings);
        copyButton.setText(Localizer.translate("Copy", Localizer.STYLE_CENTERED));
        copyButton.setToolTipText(Localizer.translate("Copy_Tip", Localizer.STYLE_CENTERED));
        toolBar.add(copyButton);

        //Paste
        pasteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/paste.png")));
        pasteButton.setText("Paste");
        pasteButton.setToolTipText("<html>Pastes comments that you have cut or copied into a new section</html>");
        pasteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        pasteButton.setMaximumSize(new java.awt.Dimension(40, 55));
        pasteButton.setMinimumSize(new java.awt.Dimension(40, 55));
        pasteButton.setPreferredSize(new java.awt.Dimension(40, 55));
        pasteButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        pasteButton.setActionCommand((String)ArrayListTransferHandler.getPasteAction().getValue(Action.NAME));
        pasteButton.addActionListener(settings);
        pasteButton.setMnemonic(KeyEvent.VK_P);
        pasteButton.setText(Localizer.translate("Paste", Localizer.STYLE_CENTERED));
        pasteButton.setToolTipText(Localizer.translate("Paste_Tip", Localizer.STYLE_CENTERED));
        toolBar.add(pasteButton);

        //Separator
        pasteSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
        pasteSeparator.setMaximumSize(new java.awt.Dimension(2, 32767));
        toolBar.add(pasteSeparator);

        //Generate Report
        generateReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_view.png")));
        generateReportButton.setText("<html><center>Generate Report</center></html>");
        generateReportButton.setToolTipText("<html>Generate the report and open it up in Adobe Acrobat.<br>You are asked to save the report first to make sure you don't forget later.<br>You can print the report once you are in the preview as well.</html>");
        generateReportButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        generateReportButton.setIconTextGap(0);
        generateReportButton.setMaximumSize(new java.awt.Dimension(60, 55));
        generateReportButton.setMinimumSize(new java.awt.Dimension(60, 55));
        generateReportButton.setPreferredSize(new java.awt.Dimension(60, 55));
        generateReportButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        generateReportButton.setText(Localizer.translate("Generate_Report", Localizer.STYLE_CENTERED));
        generateReportButton.setToolTipText(Localizer.translate("Generate_Report_Tip", Localizer.STYLE_CENTERED));
        generateReportButton.addActionListener(new GenerateReportButtonListener(this));
        toolBar.add(generateReportButton);

        //Separator
        toolBar.add(reportSeparator);

        //Mobile Sync
        mobileSyncButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/mobilephone.png")));
        mobileSyncButton.setText("<html><center>Mobile Sync</center></html>");
        mobileSyncButton.setToolTipText("<html>Upload templates or download inspections from the server so you can sync with your phone.</html>");
        mobileSyncButton.setFocusable(false);
        mobileSyncButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mobileSyncButton.setIconTextGap(0);
        mobileSyncButton.setMaximumSize(new java.awt.Dimension(50, 55));
        mobileSyncButton.setMinimumSize(new java.awt.Dimension(50, 55));
        mobileSyncButton.setPreferredSize(new java.awt.Dimension(50, 55));
        mobileSyncButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        mobileSyncButton.setToolTipText(Localizer.translate("Mobile_Sync_Tip", Localizer.STYLE_CENTERED));
        mobileSyncButton.addActionListener(new MobileSyncButtonListener(this));
        toolBar.add(mobileSyncButton);

        //Sending Button
        JPopupMenu sendReportMenu = new JPopupMenu();
        JMenuItem hipItem = new JMenuItem("Upload PDF Report to Client via HIP Cloud", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/hip.png")));
        hipItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        hipItem.addActionListener(new SendReportAction(this, "Upload PDF Report to Client via HIP Cloud"));
        sendReportMenu.add(hipItem);
        sendReportMenu.addSeparator();
        JMenuItem honItem = new JMenuItem("Submit Client to HON", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/hon.png")));
        honItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        honItem.addActionListener(new SubmitToHonPopupListener(this));
        sendReportMenu.add(honItem);
        JMenuItem isnItem = new JMenuItem("Upload PDF Report to Client via ISN", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/isn.png")));
        isnItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        isnItem.addActionListener(new IsnUploadAction(this, "Upload PDF Report Client to via ISN"));
        sendReportMenu.add(isnItem);
        JMenuItem solbeRexItem = new JMenuItem("Submit Info to SolbeRex", new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/solberex.png")));
        solbeRexItem.setHorizontalTextPosition(AbstractButton.RIGHT);
        solbeRexItem.addActionListener(new SolbeRexPopupListener(this));
        sendReportMenu.add(solbeRexItem);
        uploadReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/upload.png")));
        uploadReportButton.setText("<html><center>Upload Report</center></html>");
        uploadReportButton.setToolTipText("<html>Upload your report to the Home Inspector Pro servers and email <br>a link to the report to your clients and agent.</html>");
        uploadReportButton.setFocusable(false);
        uploadReportButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        uploadReportButton.setIconTextGap(0);
        uploadReportButton.setMaximumSize(new java.awt.Dimension(60, 55));
        uploadReportButton.setMinimumSize(new java.awt.Dimension(60, 55));
        uploadReportButton.setPreferredSize(new java.awt.Dimension(60, 55));
        uploadReportButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        uploadReportButton.setText(Localizer.translate("Upload_Report_Button", Localizer.STYLE_HTML));
        uploadReportButton.setToolTipText(Localizer.translate("Upload_Report_Description", Localizer.STYLE_HTML));
        uploadReportButton.addMouseListener(new PopupMenuMouseAdapter(this, sendReportMenu));
        toolBar.add(uploadReportButton);
        toolBar.add(uploadSeparator);

        //Animated Tutorials
        animatedTutorialsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/help2.png")));
        animatedTutorialsButton.setText("<html><center>Animated Tutorials</center></html>");
        animatedTutorialsButton.setToolTipText("<html>Find out how to perform many of the basic features in the program<br>We recommend you check out the Animated Tutorials on the website for an even better review</html>");
        animatedTutorialsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        animatedTutorialsButton.setIconTextGap(0);
        animatedTutorialsButton.setMaximumSize(new java.awt.Dimension(60, 55));
        animatedTutorialsButton.setMinimumSize(new java.awt.Dimension(60, 55));
        animatedTutorialsButton.setPreferredSize(new java.awt.Dimension(60, 55));
        animatedTutorialsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        animatedTutorialsButton.setText(Localizer.translate("Animated_Tutorials", Localizer.STYLE_CENTERED));
        animatedTutorialsButton.setToolTipText(Localizer.translate("Animated_Tutorials_Tip", Localizer.STYLE_CENTERED));
        animatedTutorialsButton.addActionListener(new AnimatedTutorialsButtonListener(this));
        toolBar.add(animatedTutorialsButton);

        animatedTutorialsButton.getAccessibleContext().setAccessibleDescription("Help");

        getContentPane().add(toolBar, java.awt.BorderLayout.NORTH);

        fileMenu.setMnemonic('F');
        fileMenu.setText("File");
        fileMenu.setName("File");
        fileMenu.setText(Localizer.translate("File", Localizer.STYLE_HTML));
        fileMenu.addActionListener(new FileMenuListener(this));

        //Open Inspection
        openInspectionItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        openInspectionItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/folder.png")));
        openInspectionItem.setText("Open Inspection");
        openInspectionItem.setText(Localizer.translate("Open_Inspection", Localizer.STYLE_HTML));
        openInspectionItem.addActionListener(new OpenInspectionMenuListener(this));
        fileMenu.add(openInspectionItem);

        //Open Template
        openTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/document_dirty.png")));
        openTemplateItem.setText("Open Template");
        openTemplateItem.setText(Localizer.translate("Open_Template", Localizer.STYLE_HTML));
        openTemplateItem.addActionListener(new OpenTemplateMenuListener(this));
        fileMenu.add(openTemplateItem);

        //Separator
        fileMenu.add(openSeparator);

        //Import / Merge Another Inspection
        importInspectionItem.setText("Import/Merge Another Inspection");
        importInspectionItem.addActionListener(new ImportInspectionMenuListener(this));
        fileMenu.add(importInspectionItem);

        //Import Inspect Vue Template
        importInspectVueItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        importInspectVueItem.setText("Import InspectVue Template");
        importInspectVueItem.setVisible(false);
        importInspectVueItem.addActionListener(new ImportInspectVueMenuListener(this));
        fileMenu.add(importInspectVueItem);

        //Separator
        fileMenu.add(fileSaveSeparator);

        //Save Client
        saveInspectionItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        saveInspectionItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_blue.png")));
        saveInspectionItem.setText("Save Inspection");
        saveInspectionItem.setActionCommand("Save Clien");
        saveInspectionItem.setText(Localizer.translate("Save_Inspection", Localizer.STYLE_HTML));
        saveInspectionItem.addActionListener(new SaveInspectionMenuListener(this));
        fileMenu.add(saveInspectionItem);

        //Save Template
        saveTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_yellow.png")));
        saveTemplateItem.setText("Save Template");
        saveTemplateItem.setName("Save");
        saveTemplateItem.setText(Localizer.translate("Save_Template", Localizer.STYLE_HTML));
        saveTemplateItem.addActionListener(new SaveTemplateMenuListener(this));
        fileMenu.add(saveTemplateItem);

        //Separator
        fileMenu.add(exitSeparator);

        //Exit
        exitItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/door2.png")));
        exitItem.setText("Exit");
        exitItem.addActionListener(new ExitMenuListener(this));
        fileMenu.add(exitItem);

        fileMenu.add(fileMenuEndSeparator);

        menuBar.add(fileMenu);

        editMenu.setMnemonic('E');
        editMenu.setText("Edit");
        editMenu.setName("Edit");
        editMenu.setText(Localizer.translate("Edit", Localizer.STYLE_HTML));
        editMenu.addActionListener(new EditMenuListener(this));

        //Client Info
        clientInfoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/client.png")));
        clientInfoItem.setText("Client Information");
        clientInfoItem.setName("3");
        clientInfoItem.addActionListener(new ClientInfoMenuListener(this));
        editMenu.add(clientInfoItem);

        editMenu.add(clientInfoSeparator);

        //Address Book
        addressBookItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/address_book.png")));
        addressBookItem.setText("Address Book");
        addressBookItem.setName("4");
        addressBookItem.setText(Localizer.translate("Address_Book", Localizer.STYLE_HTML));
        editMenu.add(addressBookItem);

        //Company Information
        companyInformationItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        companyInformationItem.setText("Company Information");
        companyInformationItem.setName("1");
        companyInformationItem.setText(Localizer.translate("Company_Information", Localizer.STYLE_PLAIN));
        editMenu.add(companyInformationItem);

        //Contract
        contractItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/contract.png")));
        contractItem.setText("Contract");
        contractItem.setName("Contract2");
        contractItem.setText(Localizer.translate("Contract_Page", Localizer.STYLE_HTML));
        editMenu.add(contractItem);

        //Documents
        documentsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/documents.png")));
        documentsItem.setText("Documents");
        documentsItem.setName("Documents");
        documentsItem.setText(Localizer.translate("Edit_Documents", Localizer.STYLE_HTML));
        editMenu.add(documentsItem);

        //Load New License
        loadLicenseItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        loadLicenseItem.setText("Load New License");
        loadLicenseItem.setText(Localizer.translate("Load_License", Localizer.STYLE_HTML));
        loadLicenseItem.addActionListener(new LoadLicenseMenuListener(this));
        editMenu.add(loadLicenseItem);

        //Program Language
        programLanguageMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        programLanguageMenu.setText("Program Language");
        programLanguageMenu.addActionListener(new ProgramLanguageMenuListener(this));

        //English
        englishItem.setText("English");
        englishItem.setActionCommand("englishLanguageBox");
        if(companyInfo.getProgramLanguage().equals("English"))
          englishItem.setSelected(true);
        englishItem.addActionListener(new EnglishLanguageListener(this));
        programLanguageMenu.add(englishItem);

        //French
        frenchItem.setText("French");
        if(companyInfo.getProgramLanguage().equals("French"))
          frenchItem.setSelected(true);
        frenchItem.addActionListener(new FrenchLanguageListener(this));
        programLanguageMenu.add(frenchItem);

        //Czech
        czechItem.setText("Czech");
        czechItem.setActionCommand("czechLanguageBox");
        if(companyInfo.getProgramLanguage().equals("Czech"))
          czechItem.setSelected(true);
        czechItem.addActionListener(new CzechLanguageListener(this));
        programLanguageMenu.add(czechItem);

        //Spanish
        spanishItem.setText("Spanish");
        spanishItem.setActionCommand("spanishLanguageBox");
        if(companyInfo.getProgramLanguage().equals("Spanish"))
          spanishItem.setSelected(true);
        spanishItem.addActionListener(new SpanishLanguageListener(this));
        programLanguageMenu.add(spanishItem);

        editMenu.add(programLanguageMenu);

        //Program Font Size
        programFontSizeMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        programFontSizeMenu.setText("Program Font Size");
        programFontSizeMenu.setToolTipText("This will change the font across the entire app. Please note that this an an experimental feature and could make some of the text hard to read on certain screens at certain sizes.");
        programFontSizeMenu.addActionListener(new ProgramFontSizeMenuListener(this));

        //90%
        fontSize90Item.setText("90%");
        if(companyInfo.getProgramFontSize() == 90)
          fontSize90Item.setSelected(true);
        fontSize90Item.addActionListener(new FontSize90Listener(this));
        programFontSizeMenu.add(fontSize90Item);

        //100%
        fontSize100Item.setText("100% (Default)");
        fontSize100Item.setActionCommand("");
        if(companyInfo.getProgramFontSize() == 100)
          fontSize100Item.setSelected(true);
        fontSize100Item.addActionListener(new FontSize100Listener(this));
        programFontSizeMenu.add(fontSize100Item);

        //110%
        fontSize110Item.setText("110%");
        if(companyInfo.getProgramFontSize() == 110)
          fontSize110Item.setSelected(true);
        fontSize110Item.addActionListener(new FontSize110Listener(this));
        programFontSizeMenu.add(fontSize110Item);

        //120%
        fontSize120Item.setText("120%");
        fontSize120Item.setActionCommand("120%");
        if(companyInfo.getProgramFontSize() == 120)
          fontSize120Item.setSelected(true);
        fontSize120Item.addActionListener(new FontSize120Listener(this));
        programFontSizeMenu.add(fontSize120Item);

        //130%
        fontSize130Item.setText("130%");
        fontSize130Item.setActionCommand("130%");
        if(companyInfo.getProgramFontSize() == 130)
          fontSize130Item.setSelected(true);
        fontSize130Item.addActionListener(new FontSize130Listener(this));
        programFontSizeMenu.add(fontSize130Item);

        //140%
        fontSize140Item.setText("140%");
        if(companyInfo.getProgramFontSize() == 140)
          fontSize140Item.setSelected(true);
        fontSize140Item.addActionListener(new FontSize140Listener(this));
        programFontSizeMenu.add(fontSize140Item);

        //150%
        fontSize150Item.setText("150%");
        if(companyInfo.getProgramFontSize() == 150)
          fontSize150Item.setSelected(true);
        fontSize150Item.addActionListener(new FontSize150Listener(this));
        programFontSizeMenu.add(fontSize150Item);

        editMenu.add(programFontSizeMenu);

        menuBar.add(editMenu);

        internetMenu.setText("Internet");
        internetMenu.setName("Internet");
        internetMenu.setText(Localizer.translate("Internet", Localizer.STYLE_HTML));

        //HIP Login
        hipLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png")));
        hipLoginItem.setText("HIP Login Information");
        hipLoginItem.setText(Localizer.translate("HIP_Login",Localizer.STYLE_HTML));
        hipLoginItem.addActionListener(new HipLoginMenuListener(this));
        internetMenu.add(hipLoginItem);

        //Send Report To Client
        uploadReportItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png")));
        uploadReportItem.setText("Upload PDF Report To Client Via HIP Cloud");
        uploadReportItem.setText(Localizer.translate("Upload_Report",Localizer.STYLE_HTML));
        uploadReportItem.addActionListener(new UploadReportMenuListener(this));
        internetMenu.add(uploadReportItem);

        internetMenu.add(hipSeparator);

        //HON Login Information
        honLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hon.png")));
        honLoginItem.setText("HON Login Information");
        honLoginItem.addActionListener(new HonLoginMenuListener(this));
        internetMenu.add(honLoginItem);

        //Submit Client To HON
        submitToHonItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/hon.png")));
        submitToHonItem.setText("Submit Client To HON");
        submitToHonItem.addActionListener(new SubmitToHonMenuListener(this));
        internetMenu.add(submitToHonItem);

        internetMenu.add(honSeparator);

        //ISN Login Information
        isnLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/isn.png")));
        isnLoginItem.setText("ISN Login Information");
        isnLoginItem.setText(Localizer.translate("ISN_Login",Localizer.STYLE_HTML));
        isnLoginItem.addActionListener(new IsnLoginMenuListener(this));
        internetMenu.add(isnLoginItem);

        //Import Data From ISN
        importDataFromIsnItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/isn.png")));
        importDataFromIsnItem.setText("Import Data From ISN Client");
        importDataFromIsnItem.setText(Localizer.translate("Import_ISN", Localizer.STYLE_HTML));
        importDataFromIsnItem.addActionListener(new ImportIsnMenuListener(this));
        internetMenu.add(importDataFromIsnItem);

        internetMenu.add(solbeRexSeparator);

        //SolbeRex Login Information
        solbeRexLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/solberex.png")));
        solbeRexLoginItem.setText("SolbeRex Login Information");
        solbeRexLoginItem.addActionListener(new SolbeRexLoginMenuListener(this));
        internetMenu.add(solbeRexLoginItem);

        //SolbeRex Submit Data
        solbeRexSubmitItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/solberex.png")));
        solbeRexSubmitItem.setText("SolbeRex Submit Data");
        solbeRexSubmitItem.setToolTipText("");
        solbeRexSubmitItem.setText(Localizer.translate("SolbeRex_Data_Collection", Localizer.STYLE_HTML));
        solbeRexSubmitItem.addActionListener(new SolbeRexSubmitMenuListener(this));
        internetMenu.add(solbeRexSubmitItem);

        menuBar.add(internetMenu);

        reportSettingsMenu.setText("Report Settings");
        reportSettingsMenu.setName("Report Settings");
        reportSettingsMenu.setText(Localizer.translate("Report_Settings",Localizer.STYLE_HTML));

        //Cover Page Footer
        coverPageFooterItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        coverPageFooterItem.setText("Cover Page Footer");
        coverPageFooterItem.setName("Cover Page Footer");
        coverPageFooterItem.setText(Localizer.translate("Cover_Page_Footer",Localizer.STYLE_HTML));
        reportSettingsMenu.add(coverPageFooterItem);

        //Company Logo
        companyLogoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        companyLogoItem.setText("Company Logo");
        companyLogoItem.setText(Localizer.translate("Company_Logo",Localizer.STYLE_HTML));
        companyLogoItem.addActionListener(new CompanyLogoMenuListener(this));
        reportSettingsMenu.add(companyLogoItem);

        reportSettingsMenu.add(logoSeparator);

        //Inspector Signature
        inspectorSignatureItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        inspectorSignatureItem.setText("Inspector Signature");
        inspectorSignatureItem.setText(Localizer.translate("Inspector_Signature", Localizer.STYLE_HTML));
        inspectorSignatureItem.addActionListener(new InspectorSignatureMenuListener(this));
        reportSettingsMenu.add(inspectorSignatureItem);

        //Client Signature
        clientSignatureItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        clientSignatureItem.setText("Client Signature");
        clientSignatureItem.setText(Localizer.translate("Client_Signature", Localizer.STYLE_HTML));
        clientSignatureItem.addActionListener(new ClientSignatureMenuListener(this));
        reportSettingsMenu.add(clientSignatureItem);

        reportSettingsMenu.add(signatureSeparator);

        //Edit Template
        editTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/window_edit.png")));
        editTemplateItem.setText("Edit Template");
        editTemplateItem.setText(Localizer.translate("Edit_Template",Localizer.STYLE_HTML));
        editTemplateItem.addActionListener(new EditTemplateMenuListener(this));
        reportSettingsMenu.add(editTemplateItem);

        //Ratings
        ratingsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        ratingsItem.setText("Ratings");
        ratingsItem.setText(Localizer.translate("Ratings",Localizer.STYLE_HTML));
        ratingsItem.addActionListener(new RatingsMenuListener(this));
        reportSettingsMenu.add(ratingsItem);

        //Format
        formattingItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        formattingItem.setText("Formatting");
        formattingItem.setText(Localizer.translate("Formatting",Localizer.STYLE_HTML));
        formattingItem.addActionListener(new FormattingMenuListener(this));
        reportSettingsMenu.add(formattingItem);

        //Stationery Settings
        stationeryItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        stationeryItem.setText("Stationery");
        stationeryItem.addActionListener(new StationeryMenuListener(this));
        reportSettingsMenu.add(stationeryItem);

        //Section Colour
        sectionColorsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        sectionColorsItem.setText("Section Colors & Print Order");
        sectionColorsItem.setText(Localizer.translate("Section_Colors",Localizer.STYLE_HTML));
        sectionColorsItem.addActionListener(new SectionColorsMenuListener(this));
        reportSettingsMenu.add(sectionColorsItem);

        //Item Name Format
        itemNameFormatItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        itemNameFormatItem.setText("Item Name Format");
        itemNameFormatItem.setText(Localizer.translate("Item_Name_Format",Localizer.STYLE_HTML));
        itemNameFormatItem.addActionListener(new ItemNameFormatMenuListener(this));
        reportSettingsMenu.add(itemNameFormatItem);

        //Program Setting
        optionsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
        optionsItem.setText("Options");
        optionsItem.setText(Localizer.translate("Options",Localizer.STYLE_HTML));
        optionsItem.addActionListener(new OptionsMenuListener(this));
        reportSettingsMenu.add(optionsItem);

        menuBar.add(reportSettingsMenu);

        setJMenuBar(menuBar);

        pack();
    }

}
