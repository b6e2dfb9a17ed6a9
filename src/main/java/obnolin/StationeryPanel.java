/*
 * Builds a fixed-size panel where the user picks one PDF for the cover page and one for all other
 * pages. It keeps MainFrame.templateInfo's two stationery paths in step with two read-only path
 * fields. Each Browse listener calls the matching browse handler, which opens a native file dialog
 * through chooseFile; when a file comes back, it stores the file's canonical path in both the
 * field and templateInfo. Each Remove handler sets the stored path to an empty string and shows
 * the localized no-stationery text. The same empty-string test decides each field's first text
 * when the panel is built.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import chrriis.dj.nativeswing.swtimpl.components.JFileDialog.DialogType;
import chrriis.dj.nativeswing.swtimpl.components.JFileDialog.SelectionMode;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * 
 * GUI panel containing all the widgets for loading PDF stationery
 * 
 */
public class StationeryPanel extends JPanel {

	private JLabel descriptionLabel;
	private JSeparator separator;
	/**
	 * Cover section: coverPanel stacks coverLabel above coverRow, and coverRow lines up the browse
	 * button, the path field and the remove button.
	 */
	private JPanel coverPanel, coverRow;
	private JButton coverBrowseButton, coverRemoveButton;
	private JTextField coverPathField;
	private JLabel coverLabel;

	/**
	 * The other-pages section mirrors the cover section widget for widget.
	 */
	private JPanel otherPanel, otherRow;
	private JButton otherBrowseButton, otherRemoveButton;
	private JTextField otherPathField;
	private JLabel otherLabel;

	
	public StationeryPanel() {
		super();

		// Every widget is created and wired here, so the handlers can use the path fields as soon
		// as construction ends.
		buildLayout();

	}

	private void buildLayout() {

		// initialize objects
		descriptionLabel = new JLabel();
		separator = new JSeparator();
		coverPanel = new JPanel();
		coverLabel = new JLabel();
		coverRow = new JPanel();
		coverBrowseButton = new JButton();
		coverPathField = new JTextField();
		coverRemoveButton = new JButton();

		otherPanel = new JPanel();
		otherLabel = new JLabel();
		otherRow = new JPanel();
		otherBrowseButton = new JButton();
		otherPathField = new JTextField();
		otherRemoveButton = new JButton();

		
		// Minimum, preferred and maximum are all 600x400, so any layout that honors these sizes
		// keeps the panel at exactly that size.
		setMaximumSize(new Dimension(600, 400));
		setMinimumSize(new Dimension(600, 400));
		setPreferredSize(new Dimension(600, 400));
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// This English text is replaced by the localized description set a few lines below, so
		// only the translation is shown.
		descriptionLabel.setText("<html><center>Report Stationery</center><br /><br /> Report Stationery uses PDF files to "
						+
								"create a digital stationery that your report will be printed over.  "
						+
								"This gives you the ultimate in report design customization. Use it to create a detailed cover "
								+ "page layout and to create watermarks, borders, and footers on the rest of the "
								+ "pages of your report.<br /><br />You can create a your stationary in Word, "
								+ "Photoshop or any other program and then save or 'print' the document to a PDF.  "
								+ "If you don't have a PDF printer program loaded on your computer, download a free "
								+ "PDF printer such as Bullzip or PrimoPDF. This will allow you to click Print in "
								+ "any program and create a PDF file. <br /><br /> <b>IMPORTANT NOTE:</b> Keep the file "
								+ "size of your PDF stationery as small as possible as its size will be added to your "
								+ "report PDF size. We recommend saving your stationery into the Data folder of Home "
								+ "Inspector Pro before loading it here (which will make it easier to locate in the "
								+ "future), but this is not required.</html> ");

		// An alignment of 0.5 centers the component within the vertical BoxLayout column; the
		// labels below use the same value.
		descriptionLabel.setAlignmentX(0.5F);
		descriptionLabel.setHorizontalTextPosition(SwingConstants.LEADING);
		descriptionLabel.setMaximumSize(new Dimension(580, 200));
		descriptionLabel.setMinimumSize(new Dimension(580, 200));
		descriptionLabel.setPreferredSize(new Dimension(580, 200));
		descriptionLabel.setText(Localizer.translate("Stationery_Description",
				Localizer.STYLE_HTML));

		add(descriptionLabel);

		separator.setMaximumSize(new Dimension(600, 20));
		separator.setMinimumSize(new Dimension(600, 20));
		separator.setPreferredSize(new Dimension(600, 20));

		add(separator);

		coverPanel.setLayout(new BoxLayout(coverPanel, BoxLayout.Y_AXIS));

		coverLabel.setText("Cover Page Stationery");
		coverLabel.setToolTipText("");
		coverLabel.setAlignmentX(0.5F);
		coverLabel.setText(Localizer.translate("Cover_Page_Stationery",
				Localizer.STYLE_PLAIN));

		coverPanel.add(coverLabel);

		coverRow.setMaximumSize(new Dimension(580, 22));
		coverRow.setMinimumSize(new Dimension(580, 22));
		coverRow.setPreferredSize(new Dimension(580, 22));
		coverRow.setLayout(new BoxLayout(coverRow, BoxLayout.LINE_AXIS));

		// Each hard-coded text in this method is at once replaced by its Localizer translation, so
		// the English strings never appear.
		coverBrowseButton.setText("Browse");
		coverBrowseButton.setText(Localizer.translate("Browse",
				Localizer.STYLE_PLAIN));
		// The listener keeps a reference to this panel and calls onCoverBrowse on each click.
		coverBrowseButton.addActionListener(new CoverBrowseListener(this));

		coverRow.add(coverBrowseButton);

		// The field is read-only, so the path changes only through Browse and Remove, which update
		// the field and templateInfo together.
		coverPathField.setEditable(false);
		// An empty stored path means no stationery, so the field shows the localized placeholder
		// instead of a blank.
		if (!MainFrame.templateInfo.getCoverStationeryPath().equals(""))
			coverPathField.setText(MainFrame.templateInfo
					.getCoverStationeryPath());
		else
			coverPathField.setText(Localizer.translate("No_Stationery",
					Localizer.STYLE_PLAIN));

		coverRow.add(coverPathField);

		coverRemoveButton.setText("Remove");
		coverRemoveButton.setText(Localizer.translate("Remove",
				Localizer.STYLE_PLAIN));
		coverRemoveButton.addActionListener(new CoverRemoveListener(this));

		coverRow.add(coverRemoveButton);

		coverPanel.add(coverRow);

		add(coverPanel);

		// Unlike coverPanel, the other-pages panel has its own fixed 580x50 size.
		otherPanel.setMaximumSize(new Dimension(580, 50));
		otherPanel.setMinimumSize(new Dimension(580, 50));
		otherPanel.setPreferredSize(new Dimension(580, 50));

		otherPanel.setLayout(new BoxLayout(otherPanel, BoxLayout.Y_AXIS));

		otherLabel.setText("All Other Pages Stationery");

		otherLabel.setToolTipText("");
		otherLabel.setAlignmentX(0.5F);
		otherLabel.setText(Localizer.translate("Other_Page_Stationery",
				Localizer.STYLE_PLAIN));

		otherPanel.add(otherLabel);

		otherRow.setMaximumSize(new Dimension(580, 22));
		otherRow.setMinimumSize(new Dimension(580, 22));
		otherRow.setPreferredSize(new Dimension(580, 22));
		otherRow.setLayout(new BoxLayout(otherRow, BoxLayout.LINE_AXIS));

		otherBrowseButton.setText("Browse");
		otherBrowseButton.setText(Localizer.translate("Browse",
				Localizer.STYLE_PLAIN));
		otherBrowseButton.addActionListener(new OtherBrowseListener(this));

		otherRow.add(otherBrowseButton);

		otherPathField.setEditable(false);
		// Same empty-path rule as the cover field, applied to the other-pages path.
		if (!MainFrame.templateInfo.getOtherStationeryPath().equals(""))
			otherPathField.setText(MainFrame.templateInfo
					.getOtherStationeryPath());
		else
			otherPathField.setText(Localizer.translate("No_Stationery",
					Localizer.STYLE_PLAIN));

		otherRow.add(otherPathField);

		otherRemoveButton.setText("Remove");
		otherRemoveButton.setText(Localizer.translate("Remove",
				Localizer.STYLE_PLAIN));
		otherRemoveButton.addActionListener(new OtherRemoveListener(this));

		otherRow.add(otherRemoveButton);

		otherPanel.add(otherRow);

		add(otherPanel);

	}

	
	/**
	 * Nothing changes when chooseFile returns null, after a cancel or a blank name. Otherwise the
	 * field and templateInfo both receive the canonical path: a relative ./cover.pdf becomes an
	 * absolute path without the dot segment.
	 */
	final void onCoverBrowse(ActionEvent e) {

		File selected = chooseFile();
		if (selected != null)
			try {
				coverPathField.setText(selected.getCanonicalPath());
				MainFrame.templateInfo.setCoverStationeryPath(selected.getCanonicalPath());
				
			} catch (Exception err) {
				System.out.println("Error getting cover PDF path");
			}

	}

	/**
	 * Same flow as onCoverBrowse, but it writes the other-pages field and the other-pages path in
	 * templateInfo.
	 */
	final void onOtherBrowse(ActionEvent e) {

		File selected = chooseFile();
		if (selected != null)
			try {
				otherPathField.setText(selected.getCanonicalPath());
				MainFrame.templateInfo.setOtherStationeryPath(selected.getCanonicalPath());
				
			} catch (Exception err) {
				System.out.println("Error getting cover PDF path");
			}

	}

	/**
	 * The empty string is the stored marker for no stationery, matching the check in buildLayout.
	 */
	final void onCoverRemove(ActionEvent e) {
		MainFrame.templateInfo.setCoverStationeryPath("");
		coverPathField.setText(Localizer.translate("No_Stationery",
				Localizer.STYLE_PLAIN));
	}

	/**
	 * Same as onCoverRemove, for the other-pages path and field.
	 */
	final void onOtherRemove(ActionEvent e) {
		MainFrame.templateInfo.setOtherStationeryPath("");
		otherPathField.setText(Localizer.translate("No_Stationery",
				Localizer.STYLE_PLAIN));

	}

	


	/**
	 * Launches the file chooser dialog and creates a file with the selected
	 * file name. Returns a null file if no file is chosen or the file name is
	 * blank.
	 * 
	 * @return File
	 */
	private File chooseFile() {

		// A native dialog that opens one PDF at a time and starts in the program's working
		// directory.
		JFileDialog fileDialog = new JFileDialog();

		fileDialog.setSelectionMode(SelectionMode.SINGLE_SELECTION);
		fileDialog.setDialogType(DialogType.OPEN_DIALOG_TYPE);
		fileDialog.setExtensionFilters(new String[] { "*.pdf" },
				new String[] { "PDF Files" }, 0);
		fileDialog.setParentDirectory(".");
		fileDialog.show(this);
		String selectedFile = fileDialog.getSelectedFileName();

		// A null name means the user cancelled, so null is returned without building a File.
		if (selectedFile == null) {
			System.out
					.println("Cancel was clicked. After running, parent directory is: "
							+ fileDialog.getParentDirectory());
			return null;
		}
		System.out.println("After running, parent directory is: "
				+ fileDialog.getParentDirectory());

		// The path is joined from the directory the dialog ended in and the chosen name, so a file
		// picked after moving to another folder keeps that folder.
		File fileName = new File(fileDialog.getParentDirectory() + File.separator + fileDialog.getSelectedFileName());
		// An empty name shows an error dialog and returns null, which both browse handlers treat
		// the same as a cancel.
		if ((fileName == null) || (fileName.getName().equals(""))) {
			JOptionPane.showMessageDialog(this, "File name cannot be blank",
					"Invalid File name", JOptionPane.ERROR_MESSAGE);
			return null;

		}
		System.out.println("FileName: " + fileName);

		return fileName;

	}

}
