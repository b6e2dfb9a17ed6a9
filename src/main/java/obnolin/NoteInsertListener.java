/*
 * On mouse press, inserts a bracketed note placeholder at the caret of the dialog's text pane and
 * selects the word inside so typing replaces it.
 */
package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.text.BadLocationException;

class NoteInsertListener extends MouseAdapter {
	final CommentDialog editor;

	NoteInsertListener(CommentDialog editor) {
		this.editor = editor;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		try {
			int pos = editor.textPane.getCaretPosition();
			editor.getTextPane().getDocument().insertString(pos, "[[Note]]", null);
			// Offsets 2 and 6 select the four letters between the brackets; inserting at 0 selects
			// 2 to 6.
			editor.getTextPane().select(pos + 2, pos + 6);
		} catch (BadLocationException ble) {
			System.out.println("Error inserting note");
		}
	}
}
