package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class DocumentPanel2 extends JPanel implements FocusListener {

	DocumentData document = new DocumentData();
	com.hexidec.ekit.a_2 editor;
	String shortName;

	/**
	 * Creates a new document from a title, derives its file name and writes it to disk straight
	 * away.
	 */
	public DocumentPanel2(String fileName) {
		//We make a new filename out of the title, and seeing as we can't use certain characters in dos, lets remove those.
		document.setDocumentName(fileName);
		shortName = fileName;
		// The title is cut to at most 26 characters before characters are removed, so the result
		// can be shorter. Example: a 30-character title keeps its first 26, then any slashes or
		// colons among them are dropped.
		shortName = fileName.substring(0,fileName.length()<26?fileName.length():26);
		System.out.println("FileName before cleanup: "+shortName);
		//While this isn't the most efficient, it should be fine for such a small thing.
		shortName = shortName.replaceAll("/", "");
		// replaceAll takes a regular expression, so the brackets, backslash and pipe have to be
		// escaped.
		shortName = shortName.replaceAll("\\[", "");
		shortName = shortName.replaceAll("\\]", "");
		shortName = shortName.replaceAll(";", "");
		shortName = shortName.replaceAll("=", "");
		shortName = shortName.replaceAll("\\\\", "");
		shortName = shortName.replaceAll(":", "");
		shortName = shortName.replaceAll("\\|", "");
		shortName = shortName.replaceAll("[,?*\"<>]", "");
		// The cleaned name is the only file key, so two titles that clean up to the same name
		// write to the same file.
		document.setFileName(shortName + ".hdf");
		System.out.println("FileName after cleanup: "+shortName);
		editor = new com.hexidec.ekit.a_2(false);
		// Height follows the card panel at construction time; for example, a height of 700 gives
		// 600.
		editor.setPreferredSize(new Dimension(590, MainFrame.cardPanel.getHeight() -100));
		editor.setMaximumSize(new Dimension(590, MainFrame.cardPanel.getHeight() -100));
		JPanel displayPanel = new JPanel();
		displayPanel.setLayout(new BoxLayout(displayPanel, BoxLayout.Y_AXIS));
		displayPanel.add(editor);
		add(displayPanel,BorderLayout.CENTER);
		editor.a().addFocusListener(this);
		// Saving here creates the file at once, even while the text is empty.
		saveDocument();
	}

	/**
	 * Opens an existing document. Only this constructor registers the spell checker and the popup
	 * menus.
	 */
	public DocumentPanel2(DocumentData currentDocument) {
		//Open an existing document.
		this.document = currentDocument;
		editor = new com.hexidec.ekit.a_2(false);
		editor.setPreferredSize(new Dimension(590, MainFrame.cardPanel.getHeight() -100));
		editor.setMaximumSize(new Dimension(590, MainFrame.cardPanel.getHeight() -100));
		getTextPane().setText(document.getDocumentText());
		JPanel displayPanel = new JPanel();
		displayPanel.setLayout(new BoxLayout(displayPanel, BoxLayout.Y_AXIS));
		displayPanel.add(editor);
		add(displayPanel,BorderLayout.CENTER);
		editor.a().addFocusListener(this);
		//We should also make a spell checker, at least for this window.
		SpellChecker.register(editor.a());
		editor.a().addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
		editor.a().addMouseListener(new TextPopupMenu());
	}

	public String getDocumentName(){
		return document.getDocumentName();
	}

	public String getFileName(){
		return document.getFileName();
	}

	public JTextPane getTextPane(){
		return editor.a();
	}

	public PdfPTable getPdfTable(){
		return editor.c();
	}

	/**
	 * Copies the editor text into the DocumentData, then writes it with XMLEncoder under
	 * ./Data/Documents, relative to the working directory. A file of the same name is overwritten.
	 */
	public void saveDocument(){
		//Update the DocumentData with the text pane text
		document.setDocumentText(getTextPane().getText());
		XMLEncoder encoder;

		//Now we'll update the respective file
		if(!new File("./Data/Documents").exists()){
			new File("./Data/Documents").mkdirs();
		}
		try {
			encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream("./Data/Documents/" + document.fileName)));
			encoder.writeObject(document);
			encoder.close();
		} catch (FileNotFoundException e) {
			// A failed write is only logged, and the caller is not told.
			System.out.println("Document File not found. Error: ");
			e.printStackTrace();
		}
	}

	/**
	 * Cut, copy and paste stay disabled while the editor has focus; focusLost turns them back on.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		//No items are selected currently since we might have selected in another panel.
		Main.frame.cutButton.setEnabled(false);
		Main.frame.copyButton.setEnabled(false);
		Main.frame.pasteButton.setEnabled(false);
	}

	/**
	 * Every focus loss saves the whole document.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		System.out.println("Focus lost in the inspection document");
		//Document is updated with the text of the editor and then we save the document.
		saveDocument();
		//We should reset the states of the buttons.
		Main.frame.cutButton.setEnabled(true);
		Main.frame.copyButton.setEnabled(true);
		Main.frame.pasteButton.setEnabled(true);
	}

}
