/*
 * A plain text document that refuses any insert that would push its length past the given limit.
 */
package obnolin;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedDocument extends PlainDocument{
	private int limit;
	final ClientInfoPanel panel;
	public LimitedDocument(ClientInfoPanel panel,int maxLength){
		super();
		this.panel=panel;
		limit=maxLength;
	}
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException{
		// The insert is dropped whole, not trimmed. With limit 10 and 8 characters present,
		// pasting abc adds nothing.
		if(str!=null && getLength()+str.length()<=limit)
			super.insertString(offset, str, attr);
	}
}
