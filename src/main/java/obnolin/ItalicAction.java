/*
 * Toggles italic for the selected text, or only for the next typed text when nothing is selected,
 * in whichever editor the action is fired from.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.JEditorPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;

class ItalicAction extends StyledEditorKit.StyledTextAction {
	final JTextPaneToIText textPane;

	public ItalicAction(JTextPaneToIText t) {
		super("font-italic");
		textPane = t;
	}

	public String toString() {
		return "Italic";
	}

	public void actionPerformed(ActionEvent event) {
		JEditorPane editor = (JEditorPane) getEditor(event);
		if (editor != null) {
			// The new state is the opposite of the input attributes, the style at the caret, so
			// the whole selection follows that one spot; replace=false keeps other attributes.
			boolean italic = !StyleConstants
					.isItalic(getStyledEditorKit(editor).getInputAttributes());
			SimpleAttributeSet sas = new SimpleAttributeSet();
			StyleConstants.setItalic(sas, italic);
			setCharacterAttributes(editor, sas, false);
		}
	}
}
