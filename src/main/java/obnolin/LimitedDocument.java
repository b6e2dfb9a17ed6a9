package obnolin;

import javax.swing.text.PlainDocument;

public class LimitedDocument extends PlainDocument{
	private int limit;
	final ClientInfoPanel panel;
	public LimitedDocument(ClientInfoPanel panel,int maxLength){
		super();
		this.panel=panel;
		limit=maxLength;
	}
}
