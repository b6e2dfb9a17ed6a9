/*
 * Builds the Documents card: on construction it decodes every .hdf file in ./Data/Documents into a
 * DocumentData and lists its name. Selecting a row swaps in an editor for that document and
 * refills the location box from the section panes. Changes to the location or same-page box are
 * stored in the template, keyed by the document's file name. The updating flag keeps the box
 * refills from being taken as user choices.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The "Documents" card: the list of insertable documents (./Data/Documents/*.hdf). The selected document is
 * edited in a DocumentPanel2; where it goes in the report is kept in the template's document locations.
 */
public class DocumentPanel extends JPanel implements ActionListener, ListSelectionListener {

	static final File documentsDirectory = new File("./Data/Documents");
	/**
	 * Runs parallel to listModel: index i in both is the same document, and every add, skip and
	 * delete keeps the two in step.
	 */
	ArrayList documents = new ArrayList();
	DefaultListModel listModel = new DefaultListModel();
	JList documentList = new JList(listModel);
	JButton addButton = new JButton(Localizer.translate("Add", Localizer.STYLE_PLAIN));
	JButton deleteButton = new JButton(Localizer.translate("Delete", Localizer.STYLE_PLAIN));
	JComboBox locationBox = new JComboBox();
	/**
	 * Parallel to locationBox: the box shows translated names and this list holds the pane id at
	 * the same index, with an empty id meaning not inserted.
	 */
	ArrayList locationIDs = new ArrayList();
	JCheckBox samePageBox = new JCheckBox(Localizer.translate("Print_On_Same_Page", Localizer.STYLE_PLAIN));
	DocumentPanel2 editorPanel;
	/**
	 * Refilling and reselecting locationBox fires its action events. While this is true,
	 * actionPerformed ignores them instead of writing the refill's first entry back as the
	 * document's location.
	 */
	boolean updating = false;

	public DocumentPanel() {
		super(new BorderLayout());
		JPanel leftPanel = new JPanel(new BorderLayout());
		leftPanel.add(new JLabel(Localizer.translate("Edit_Documents", Localizer.STYLE_HTML)), BorderLayout.NORTH);
		leftPanel.add(new JScrollPane(documentList), BorderLayout.CENTER);
		JPanel optionPanel = new JPanel(new GridLayout(0, 1));
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(addButton);
		buttonPanel.add(deleteButton);
		optionPanel.add(buttonPanel);
		optionPanel.add(new JLabel(Localizer.translate("Insert_Document_At", Localizer.STYLE_PLAIN)));
		optionPanel.add(locationBox);
		optionPanel.add(samePageBox);
		leftPanel.add(optionPanel, BorderLayout.SOUTH);
		add(leftPanel, BorderLayout.WEST);

		documentList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		documentList.addListSelectionListener(this);
		addButton.addActionListener(this);
		deleteButton.addActionListener(this);
		locationBox.addActionListener(this);
		samePageBox.addActionListener(this);

		// listFiles gives null if the folder is missing, which leaves the list empty.
		File[] files = documentsDirectory.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].getName().endsWith(".hdf")) {
				try {
					XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(files[i])));
					DocumentData data = (DocumentData) decoder.readObject();
					decoder.close();
					documents.add(data);
					listModel.addElement(data.getDocumentName());
				} catch (Exception e) {
					System.out.println("Could not read document " + files[i]);
					e.printStackTrace();
				}
			}
		}
		showDocument(null);
	}

	//shows the document in the editor and where it is inserted in the report
	void showDocument(DocumentData data) {
		if (editorPanel != null) {
			remove(editorPanel);
		}
		editorPanel = (data == null) ? null : new DocumentPanel2(data);
		if (editorPanel != null) {
			add(editorPanel, BorderLayout.CENTER);
		}
		updating = true;
		locationBox.removeAllItems();
		locationIDs.clear();
		// Entry order is not inserted, Texas intro, one entry per section pane, then Summary; with
		// three panes, Summary sits at index 5.
		addLocation("", Localizer.translate("Not_Inserted", Localizer.STYLE_PLAIN));
		addLocation("In Texas Intro", Localizer.translate("Texas_Intro", Localizer.STYLE_PLAIN));
		for (int i = 0; i < SectionTabs.getPaneCount(); i++) {
			addLocation(SectionTabs.getPane(i).getPaneID(), SectionTabs.getPane(i).getTabName());
		}
		addLocation("Summary", Localizer.translate("Summary", Localizer.STYLE_PLAIN));
		if (data != null) {
			// indexOf gives -1 when no location is stored or its pane is gone, and Math.max turns
			// that into index 0, not inserted.
			locationBox.setSelectedIndex(Math.max(0, locationIDs.indexOf(MainFrame.templateInfo.getPaneIDForFileName(data.getFileName()))));
			samePageBox.setSelected(MainFrame.templateInfo.getDocumentPrintOnPageOption(data.getFileName()));
		}
		locationBox.setEnabled(data != null);
		samePageBox.setEnabled(data != null);
		deleteButton.setEnabled(data != null);
		updating = false;
		revalidate();
		repaint();
	}

	void addLocation(String paneID, String name) {
		locationIDs.add(paneID);
		locationBox.addItem(name);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Acts once the selection settles, not on each intermediate event.
		if (!e.getValueIsAdjusting()) {
			int i = documentList.getSelectedIndex();
			showDocument(i < 0 ? null : (DocumentData) documents.get(i));
		}
	}

	public void actionPerformed(ActionEvent e) {
		int i = documentList.getSelectedIndex();
		if (e.getSource() == addButton) {
			String name = JOptionPane.showInputDialog(Main.frame, Localizer.translate("Document_Name", Localizer.STYLE_PLAIN));
			if (name != null && name.trim().length() > 0) {
				// Selecting the new last row fires valueChanged, which opens the new document in
				// the editor.
				documents.add(new DocumentPanel2(name.trim()).document);
				listModel.addElement(name.trim());
				documentList.setSelectedIndex(listModel.size() - 1);
			}
		} else if (e.getSource() == deleteButton && i >= 0) {
			DocumentData data = (DocumentData) documents.get(i);
			if (JOptionPane.showConfirmDialog(Main.frame, Localizer.translate("Are_You_Sure", Localizer.STYLE_PLAIN) + " " + data.getDocumentName() + "?",
					Localizer.translate("Delete", Localizer.STYLE_PLAIN), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
				// The file, its template location and both list entries are removed together;
				// removing the row changes the selection and so refreshes the editor.
				new File(documentsDirectory, data.getFileName()).delete();
				MainFrame.templateInfo.removeDocumentLocation(data.getFileName());
				documents.remove(i);
				listModel.remove(i);
			}
		} else if (!updating && i >= 0) {
			String fileName = ((DocumentData) documents.get(i)).getFileName();
			String paneID = (String) locationIDs.get(Math.max(0, locationBox.getSelectedIndex()));
			// An empty id clears the location; otherwise the pane and the same-page flag are
			// stored, so the flag is only saved while a location is set.
			if (paneID.equals("")) {
				MainFrame.templateInfo.removeDocumentLocation(fileName);
			} else {
				MainFrame.templateInfo.updateDocumentLocation(paneID, fileName);
				MainFrame.templateInfo.setDocumentPrintOnPageOption(fileName, samePageBox.isSelected());
			}
		}
	}
}
