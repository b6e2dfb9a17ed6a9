/*
 * Builds a dialog for editing a TextAnnotation's text, font family, size, bold and italic style,
 * text color and highlight settings, seeded from the annotation's font when it has one. A change
 * in either list or in the bold or italic box rebuilds selectedFont through updateSelectedFont,
 * then updatePreview restyles the editor, so the editor shows the current choices.
 * ColorSwatchPanel2 writes the chosen text color straight into textColor and calls updatePreview.
 * OK copies the font, colors, spinner alpha and text into the annotation; Cancel, or OK with empty
 * text, sets the annotation's kind to 0 and clears it.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class AddTextDialog extends JDialog
  implements ActionListener, ListSelectionListener
{
	TextAnnotation annotation;

	ColorSwatchPanel2 textColorButton;
	ColorSwatchPanel highlightColorButton;

	public Font selectedFont;
	String selectedFamily;
	String currentFamily;
	int currentSize;
	boolean highlightEnabled = false;
	/**
	 * Bold and italic start from the company photo-editing font; the constructor replaces them
	 * with the annotation's own style when it has a font.
	 */
	boolean boldEnabled = MainFrame.companyInfo.getPhotoEditingFont().getAWTFont().isBold();
	boolean italicEnabled = MainFrame.companyInfo.getPhotoEditingFont().getAWTFont().isItalic();

	Color textColor;
	Color highlightColor;

	/**
	 * Static, so the family list is fetched from the main frame once and then reused by every
	 * later dialog.
	 */
	static String[] fontNames;
	JList fontList;
	Vector fontItems = new Vector();

	JList sizeList;
	Vector sizeItems = new Vector();

	JCheckBox boldBox;
	JCheckBox italicBox;
	JCheckBox highlightBox;
	JSpinner transparencySpinner;
	SpinnerNumberModel transparencyModel;

	String[] sizes = { "8", "9", "10", "11", "12", "14", "16", "18", "20", 
			"22", "24", "26", "28", "30", "36", "40", "48", "60", "72" };

	JButton okButton;
	JButton cancelButton;

	JEditorPane editor;
	JScrollPane editorScroll;

	AddTextDialog(TextAnnotation paramAnnotation) {
		annotation = paramAnnotation;

		if (annotation.font != null) {
			System.out.println("Current Font: " + annotation.font.getFamily());
			System.out.println("Current Font Size: " + annotation.font.getSize());
			currentFamily = annotation.font.getFamily();
			boldEnabled = annotation.font.isBold();
			italicEnabled = annotation.font.isItalic();
			currentSize = annotation.font.getSize();
			highlightEnabled = annotation.highlighted;
		} else {
			currentFamily = "";
		}

		textColor = annotation.textColor;
		highlightColor = annotation.highlightColor;

		// DISPOSE_ON_CLOSE; the window listener added next also disposes, so closing the window
		// skips both the OK and the Cancel handling.
		setDefaultCloseOperation(2);
		addWindowListener(new DialogWindowCloser(this));

		setTitle("Add Text");

		Dimension localDimension = Toolkit.getDefaultToolkit().getScreenSize();
		// On screens shorter than 500 pixels the dialog takes the full screen height, so it never
		// starts taller than the display.
		if (localDimension.getHeight() < 500.0D)
			setSize(600, (int)localDimension.getHeight());
		else {
			setSize(600, 500);
		}
		setResizable(true);

		setLocation((localDimension.width - getWidth()) / 2, (localDimension.height - getHeight()) / 2);

		JPanel localJPanel5 = new JPanel();
		localJPanel5.setLayout(new FlowLayout());

		if (fontNames == null) {
			fontNames = Main.frame.getFontFamilies();
		}

		// If no family matches, the first entry is selected; if a name appears twice, the last
		// match wins.
		int i = 0;
		for (int m = 0; m < fontNames.length; m++) {
			fontItems.addElement(fontNames[m]);
			System.out.println("Fonts: " + fontNames[m] + "!= " + currentFamily);

			if (fontNames[m].equals(currentFamily)) {
				i = m;
			}
		}

		fontList = new JList(fontItems);
		fontList.setVisibleRowCount(8);
		fontList.setSelectedIndex(i);
		fontList.addListSelectionListener(this);
		JScrollPane localJScrollPane1 = new JScrollPane(fontList);

		// Index 5 is "14", the fallback size. When the annotation has no font, currentSize stays 0
		// and matches nothing. A size missing from the list, such as 13, also ends up selecting
		// 14.
		int k = 5;
		for (int n = 0; n < sizes.length; n++) {
			sizeItems.addElement(sizes[n]);

			if (Integer.parseInt(sizes[n]) == currentSize) {
				k = n;
			}
		}

		sizeList = new JList(sizeItems);
		sizeList.setVisibleRowCount(8);
		sizeList.setSelectedIndex(k);
		sizeList.addListSelectionListener(this);
		JScrollPane localJScrollPane2 = new JScrollPane(sizeList);

		JPanel localJPanel1 = new JPanel();
		localJPanel1.add(localJScrollPane1);
		localJPanel1.add(new JPanel());

		localJPanel1.add(localJScrollPane2);

		localJPanel5.add(localJPanel1);

		localJPanel5.add(new JPanel());

		JPanel localJPanel2 = new JPanel();
		localJPanel2.setLayout(new GridLayout(0, 1));

		if (boldEnabled) {
			boldBox = new JCheckBox("Bold", true);
		}
		else boldBox = new JCheckBox("Bold", false);

		if (italicEnabled) {
			italicBox = new JCheckBox("Italic", true);
		}
		else italicBox = new JCheckBox("Italic", false);

		if (highlightEnabled) {
			highlightBox = new JCheckBox("Highlight", true);
		}
		else highlightBox = new JCheckBox("Highlight", false);

		// The spinner sets the highlight's alpha: 255 is opaque and 0 is invisible. Its text field
		// is read-only, so the value can change only through the arrows.
		transparencyModel = new SpinnerNumberModel(255, 0, 255, 1);
		transparencySpinner = new JSpinner(transparencyModel);
		((JSpinner.DefaultEditor)transparencySpinner.getEditor()).getTextField().setEditable(false);

		// The spinner stays disabled until the highlight box is on. This matches the enabling done
		// in actionPerformed.
		if (!highlightEnabled) {
			transparencySpinner.setEnabled(false);
		}

		textColorButton = new ColorSwatchPanel2(this);
		highlightColorButton = new ColorSwatchPanel(this);

		boldBox.addActionListener(this);
		italicBox.addActionListener(this);
		highlightBox.addActionListener(this);

		localJPanel2.add(boldBox);
		localJPanel2.add(italicBox);
		localJPanel2.add(highlightBox);

		JPanel localJPanel3 = new JPanel(new GridLayout(1, 0));
		localJPanel3.add(new JLabel("Text Color"));
		localJPanel3.add(textColorButton);
		localJPanel3.add(new JPanel());

		localJPanel2.add(localJPanel3);

		JPanel localJPanel4 = new JPanel(new GridLayout(1, 0));
		localJPanel4.add(new JLabel("Highlight Color "));
		localJPanel4.add(highlightColorButton);
		localJPanel4.add(new JPanel());

		localJPanel2.add(localJPanel4);
		JPanel localJPanel6 = new JPanel();
		localJPanel2.add(new JLabel("Highlight Transparency"));
		localJPanel6.add(transparencySpinner);
		localJPanel2.add(localJPanel6);

		localJPanel5.add(localJPanel2);

		add(localJPanel5, "North");

		editor = new JEditorPane();
		// Registers the editor for spell checking. The first mouse listener shows the checker's
		// suggestion popup, and the second adds the text popup menu.
		SpellChecker.register(editor);

		editor.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
		editor.addMouseListener(new TextPopupMenu());

		editorScroll = new JScrollPane(editor);
		editorScroll.setBorder(BorderFactory.createLoweredBevelBorder());
		add(editorScroll, "Center");

		JPanel localJPanel7 = new JPanel();
		okButton = new JButton("OK");
		localJPanel7.add(okButton);

		cancelButton = new JButton("Cancel");
		localJPanel7.add(cancelButton);

		cancelButton.addActionListener(this);
		okButton.addActionListener(this);

		add(localJPanel7, "South");

		// Must run before updatePreview so that selectedFont is set before it is applied to the
		// editor.
		updateSelectedFont();
		updatePreview();
	}

	public void valueChanged(ListSelectionEvent paramListSelectionEvent) {
		updateSelectedFont();
		updatePreview();
	}

	public void actionPerformed(ActionEvent paramActionEvent) {
		Object localObject = paramActionEvent.getSource();

		// OK rebuilds the font once more, so the values written back reflect the final list and
		// style state.
		if (localObject == okButton) {
			updateSelectedFont();

			annotation.font = selectedFont;
			annotation.textColor = textColor;

			// Keeps the highlight color's RGB and takes alpha from the spinner; for example, a
			// spinner value of 128 gives a roughly half-transparent highlight.
			annotation.highlightColor = new Color(highlightColor.getRed(), highlightColor.getGreen(), highlightColor.getBlue(), 
					((Integer)transparencyModel.getValue()).intValue());

			// An empty editor discards the annotation. Otherwise the annotation gets kind 6,
			// receives the text and is marked committed.
			if ((editor.getText().equals("")) || (editor.getText() == null)) {
				annotation.kind = 0;
				annotation.clear();
			} else {
				annotation.kind = 6;
				annotation.text = editor.getText();
				annotation.committed = true;
			}

			dispose();
		} else if (localObject == cancelButton) {
			annotation.kind = 0;
			annotation.clear();
			dispose();
		} else if (localObject == boldBox) {
			// Flips the flag rather than reading the box. The flag and the box start equal in the
			// constructor, so each click keeps them in step.
			if (boldEnabled) {
				boldEnabled = false;
			} else {
				boldEnabled = true;
			}
			updateSelectedFont();
			updatePreview();
		} else if (localObject == italicBox) {
			if (italicEnabled) {
				italicEnabled = false;
			} else {
				italicEnabled = true;
			}
			updateSelectedFont();
			updatePreview();
		} else if (localObject == highlightBox) {
			// Turning the highlight on or off also enables or disables the color swatch and the
			// transparency spinner. It writes the flag onto the annotation at once, before OK is
			// pressed.
			if (highlightEnabled) {
				highlightEnabled = false;
				highlightColorButton.enable(false);
				transparencySpinner.setEnabled(false);
			} else {
				highlightEnabled = true;
				highlightColorButton.enable(true);
				transparencySpinner.setEnabled(true);
			}
			annotation.highlighted = highlightEnabled;
		}
	}

	/**
	 * Only the font and foreground color are previewed; highlight color and transparency are
	 * applied to the annotation only on OK.
	 */
	void updatePreview() {
		editor.setFont(selectedFont);
		editor.setForeground(textColor);
	}

	/**
	 * Builds the style bits from the flags: bold gives 1 and italic adds 2. For example, bold plus
	 * italic with "12" selected yields new Font(family, 3, 12).
	 */
	void updateSelectedFont() {
		selectedFamily = ((String)fontList.getSelectedValue());
		int i = Integer.parseInt((String)sizeList.getSelectedValue());
		int j = 0;

		if (boldEnabled) {
			j = 1;
		}

		if (italicEnabled) {
			j |= 2;
		}

		selectedFont = new Font(selectedFamily, j, i);
	}
}
