/*
 * Shows the contract editor with a button above it that writes the contract to a PDF file. The
 * editor's text pane gets spell checking and two mouse popup menus. This panel also listens to the
 * pane's focus: while it has focus, the main frame's cut, copy and paste buttons are off. Losing
 * focus saves the contract text to Data/Contract.xml before those buttons are turned back on.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class ContractEditorPanel extends JPanel implements FocusListener {
    com.hexidec.ekit.a_2 editor;
    /**
     * Built at field initialisation; the constructor then adds the PrintContractListener and
     * places the button above the editor.
     */
    JButton printButton = new JButton(new ImageIcon(ContractEditorPanel.class.getResource("/obnolin/images/24x24/document_view.png")));

    public ContractEditorPanel() {
        this.setLayout(new java.awt.BorderLayout());

        editor = new com.hexidec.ekit.a_2();
        editor.setPreferredSize(new java.awt.Dimension(590, 780));
        editor.setMaximumSize(new java.awt.Dimension(590, 780));

        JPanel temp = new JPanel();
        temp.setLayout(new BoxLayout(temp, BoxLayout.Y_AXIS));
        printButton.setAlignmentX(CENTER_ALIGNMENT);
        printButton.addActionListener(new PrintContractListener(this));
        temp.add(printButton);
        temp.add(editor);
        this.add(temp, BorderLayout.CENTER);

        editor.a().addFocusListener(this);

        // The spell checker's popup and TextPopupMenu both listen to the same mouse events on this
        // pane.
        SpellChecker.register(editor.a());
        editor.a().addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        editor.a().addMouseListener(new TextPopupMenu());
    }

    public JTextPane getTextPane() {
        return editor.a();
    }

    public void focusGained(java.awt.event.FocusEvent evt) {
        Main.frame.cutButton.setEnabled(false);
        Main.frame.copyButton.setEnabled(false);
        Main.frame.pasteButton.setEnabled(false);
    }

    public void focusLost(java.awt.event.FocusEvent evt) {
        saveContract();
        Main.frame.cutButton.setEnabled(true);
        Main.frame.copyButton.setEnabled(true);
        Main.frame.pasteButton.setEnabled(true);
    }

    /** Asks where to save, as the report does, writes the contract to that PDF and opens it. */
    final void printContract(ActionEvent e) {
        // The folder is relative to the working directory and is created on first use, so the
        // chooser has a place to open in.
        if (!(new File("Client Reports").exists()))
            (new File("Client Reports")).mkdirs();
        JFileChooser chooser = new JFileChooser((new File("./Client Reports")).getAbsolutePath());
        chooser.addChoosableFileFilter(new ExtensionFileFilter(new String[] {"pdf"}, "PDF Files"));
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        File selectedFile = chooser.getSelectedFile();
        // A name typed without the extension, such as lease, is saved as lease.pdf.
        if (!selectedFile.toString().endsWith(".pdf"))
            selectedFile = new File(selectedFile + ".pdf");
        try {
            for (int pass = 1; pass <= 2; pass++) { // as writeReport: the second pass prints the page count of the first
                Document document = new Document(PageSize.LETTER);
                // Each pass opens a new stream on the same file, so the second pass overwrites the
                // first.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(selectedFile));
                PageDecorator header = new PageDecorator();
                header.contractMode = true;
                writer.setPageEvent(header);
                // Margins are in points at 72 per inch: half an inch left, right and bottom, and
                // 110 points at the top.
                document.setMargins(36, 36, 110, 36); // below the company name and title on page 1
                document.open();
                document.add(editor.c());
                document.close();
            }
            // Reached only when both passes succeed; on any exception the trace is printed and no
            // file is opened.
            FileOpener.openFile(selectedFile, false);
        } catch (Exception ex) {
            System.out.println("Error creating the contract pdf");
            ex.printStackTrace();
        }
    }

    public void saveContract() {
        try {
            XMLEncoder xml;
            // If the Data folder is missing, this throws FileNotFoundException, caught below; the
            // text is stored as a single String object in XMLEncoder's XML format.
            xml = new XMLEncoder(new BufferedOutputStream(new FileOutputStream("./Data/Contract.xml")));
            xml.writeObject(MainFrame.contentPanel.getTextPane().getText());
            xml.close();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        }
    }

}
