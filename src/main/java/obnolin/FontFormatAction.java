/*
 * Opens a modal dialog with a font-family list and an editable size list, both preset from the
 * character at the selection start, and applies the chosen family and size to the editor's text
 * when the user confirms. FontOkListener writes confirmed, fontFamily and fontSize back into this
 * action before the dialog closes, while FontCancelListener only closes it.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;

public class FontFormatAction extends StyledEditorKit.StyledTextAction {
	String fontFamily;
	float fontSize;
	JDialog dialog;
	/**
	 * Set only by FontOkListener; the font is applied only when it is true.
	 */
	boolean confirmed = false;
	JComboBox familyBox;
	JComboBox sizeBox;
	final JTextPaneToIText textPane;

	public FontFormatAction(JTextPaneToIText t) {
		super("Format Text");
		textPane = t;
	}

	public String toString() {
		return "Format Text";
	}

	public void actionPerformed(ActionEvent event) {
		JTextPane editor = (JTextPane) getEditor(event);
		int p0 = editor.getSelectionStart();
		StyledDocument doc = getStyledDocument(editor);
		Element elem = doc.getCharacterElement(p0);
		AttributeSet attr = elem.getAttributes();
		fontFamily = StyleConstants.getFontFamily(attr);
		fontSize = StyleConstants.getFontSize(attr);
		dialog = new JDialog(new JFrame(), "Format Text", true);
		dialog.getContentPane().setLayout(new BorderLayout());
		JPanel top = new JPanel();
		top.setLayout(new GridLayout(2,1));
		JPanel family = new JPanel();
		family.add(new JLabel("Font"));
		String[] fontFamilies = GraphicsEnvironment
				.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		familyBox = new JComboBox();
		for (int k = 0; k < fontFamilies.length; k++)
			familyBox.addItem(fontFamilies[k]);
		familyBox.setSelectedItem(fontFamily);
		family.add(familyBox);
		top.add(family);
		JPanel size = new JPanel();
		size.add(new JLabel("Size"));
		sizeBox = new JComboBox();
		sizeBox.setEditable(true);
		sizeBox.addItem(new Float(4));
		sizeBox.addItem(new Float(8));
		sizeBox.addItem(new Float(12));
		sizeBox.addItem(new Float(16));
		sizeBox.addItem(new Float(20));
		sizeBox.addItem(new Float(24));
		// Float equality is by value, so 12pt text preselects the 12 entry; a size that is not in
		// the list still shows because the box is editable.
		sizeBox.setSelectedItem(new Float(fontSize));
		size.add(sizeBox);
		top.add(size);
		JButton ok = new JButton("OK");
		ok.addActionListener(new FontOkListener(this));
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new FontCancelListener(this));
		JPanel bottom = new JPanel();
		bottom.add(ok);
		bottom.add(cancel);
		dialog.getContentPane().add(top, BorderLayout.CENTER);
		dialog.getContentPane().add(bottom, BorderLayout.SOUTH);
		dialog.pack();
		// The dialog is modal, so this call blocks until one of the buttons disposes it, and the
		// fields are read only afterwards.
		dialog.setVisible(true);
		SimpleAttributeSet sas = null;
		if (editor != null && confirmed) {
			sas = new SimpleAttributeSet();
			StyleConstants.setFontFamily(sas, fontFamily);
			// The size is cast to int, so an entry of 10.5 is applied as 10; replace=false keeps
			// the text's other attributes such as bold.
			StyleConstants.setFontSize(sas, (int) fontSize);
			setCharacterAttributes(editor, sas, false);
		}
	}

}
