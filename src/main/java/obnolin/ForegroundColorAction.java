/*
 * Applies a foreground colour to the editor's text through a modal dialog holding a JColorChooser
 * and OK, None and Cancel buttons. The button listeners only set this action's color, noneSelected
 * or cancelled fields and dispose the dialog. Once the modal setVisible returns, actionPerformed
 * reads those fields to decide whether to apply the colour.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;

public class ForegroundColorAction extends StyledEditorKit.StyledTextAction {
	/**
	 * The chooser and the dialog are created once and reused on every invocation.
	 */
	JColorChooser colorChooser = new JColorChooser();
	JDialog dialog = new JDialog();
	boolean noneSelected=false;
	boolean cancelled=false;
	Color color;
	final JTextPaneToIText textPane;

	public ForegroundColorAction(JTextPaneToIText t) {
		super("foreground");
		textPane = t;
	}

	public void actionPerformed(ActionEvent event) {
		JTextPane editor = (JTextPane) getEditor(event);
		int p0 = editor.getSelectionStart();
		StyledDocument doc = getStyledDocument(editor);
		Element elem = doc.getCharacterElement(p0);
		AttributeSet attr = elem.getAttributes();
		// Starts the chooser at the colour of the character at the selection start.
		color = StyleConstants.getForeground(attr);
		if(color==null)
			color = Color.BLACK;
		colorChooser.setColor(color);
		JButton ok = new JButton("OK");
		ok.addActionListener(new ColorOkListener(this));
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ColorCancelListener(this));
		JButton none = new JButton("None");
		none.addActionListener(new ColorNoneListener(this));
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(none);
		buttons.add(cancel);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(colorChooser, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setModal(true);
		dialog.pack();
		dialog.setVisible(true);
		// None and Cancel both leave the text unchanged; closing the window without a button
		// leaves color at its starting value, which is then applied again.
		if (!cancelled) {
			SimpleAttributeSet sas = null;
			if (editor != null && color != null && noneSelected==false) {
				sas = new SimpleAttributeSet();
				StyleConstants.setForeground(sas, color);
				setCharacterAttributes(editor, sas, false);
			}
		}
		// Reset so the next invocation does not inherit this one's choice.
		noneSelected=false;
		cancelled=false;
	}
}
