/*
 * Toggles bold for the selected text, or only for the next typed text when nothing is selected, in
 * whichever editor the action is fired from.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.JEditorPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;

public class BoldAction extends StyledEditorKit.StyledTextAction {
	final JTextPaneToIText textPane;

	public BoldAction(JTextPaneToIText t) {
		super("font-bold");
		textPane = t;
	}

	public String toString() {
		return "Bold";
	}

	public void actionPerformed(ActionEvent event) {
		JEditorPane editor = (JEditorPane) getEditor(event);
		if (editor != null) {
			// The new state is the opposite of the input attributes, the style at the caret, so
			// the whole selection follows that one spot; replace=false keeps other attributes.
			boolean bold = !StyleConstants
					.isBold(getStyledEditorKit(editor).getInputAttributes());
			SimpleAttributeSet sas = new SimpleAttributeSet();
			StyleConstants.setBold(sas, bold);
			setCharacterAttributes(editor, sas, false);
		}
	}
}
