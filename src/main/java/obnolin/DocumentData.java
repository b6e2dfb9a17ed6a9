package obnolin;

/**
 * One insertable document of the Documents card, kept as XML (XMLEncoder) in ./Data/Documents/*.hdf.
 */
public class DocumentData {

	String documentName;
	/**
	 * The file name inside ./Data/Documents. The document is deleted by this name, and template
	 * locations are kept under it.
	 */
	String fileName;
	String documentText;

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDocumentText() {
		return documentText;
	}

	public void setDocumentText(String documentText) {
		this.documentText = documentText;
	}
}
