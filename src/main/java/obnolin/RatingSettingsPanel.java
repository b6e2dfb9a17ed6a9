/*
 * Builds the rating settings as two tabs. The first holds a description, a table driven by
 * RatingTableModel and a check box seeded from the template's showRatings flag. The second has
 * rows for rating pixel spacing, box color and mark symbol. Each option control starts from the
 * value in MainFrame.templateInfo, and its handler writes changes back through the template's
 * setters, so the template is the state these pieces share.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class RatingSettingsPanel extends JPanel {	
	
	JTable ratingTable;
	TableModel tableModel;
	/**
	 * Static, so each construction replaces it with the check box of the newest panel.
	 */
	public static JCheckBox ratingsCheckBox;
	public static ArrayList ratingNames = new ArrayList();
	public RatingSettingsPanel(){
		System.out.println("Creating Rating Settings");
		this.setMaximumSize(new Dimension(500, 400));
		this.setMinimumSize(new Dimension(500, 400));
		this.setSize(new Dimension(500, 400));
		this.setPreferredSize(new Dimension(500, 400));
		ratingNames = MainFrame.templateInfo.getRatingNames();
		tableModel = new RatingTableModel(this);

		ratingTable = new JTable(tableModel);
		JScrollPane scrollPane;

		scrollPane = new JScrollPane(ratingTable);

		scrollPane.setPreferredSize(new Dimension(500, 150));
		JLabel descriptionLabel = new JLabel(Localizer.translate("Ratings_Description", Localizer.STYLE_HTML), JLabel.CENTER);
		descriptionLabel.setPreferredSize(new Dimension(500, 150));
		setLayout(new BorderLayout());

		ratingsCheckBox = new JCheckBox(Localizer.translate("Ratings_Check", Localizer.STYLE_PLAIN), MainFrame.templateInfo.showRatings);
		ratingsCheckBox.setHorizontalAlignment(JCheckBox.CENTER);
		ratingsCheckBox.setPreferredSize(new Dimension(500, 50));
		JPanel ratingsPanel = new JPanel(new BorderLayout());
		ratingsPanel.add(descriptionLabel, BorderLayout.NORTH);
		ratingsPanel.add(scrollPane, BorderLayout.SOUTH);
		ratingsPanel.add(ratingsCheckBox, BorderLayout.CENTER);
		ratingsPanel.setPreferredSize(new Dimension(500, 400));
		ratingsPanel.setMaximumSize(new Dimension(500, 400));

		JTabbedPane extrasTabPane = new JTabbedPane();
		extrasTabPane.add(Localizer.translate("Ratings", Localizer.STYLE_PLAIN), ratingsPanel);

		JPanel configPanel = new JPanel();
		configPanel.setLayout(new BoxLayout(configPanel, BoxLayout.Y_AXIS));
		configPanel.setPreferredSize(new Dimension(500, 400));
		configPanel.setMaximumSize(new Dimension(500, 400));

		//build Panel here
		JPanel pixelBox = new JPanel();
		// Each option row is a 500 by 25 horizontal box holding a 400-wide label and a 100-wide
		// control, so the three rows line up in two columns.
		pixelBox.setPreferredSize(new Dimension(500, 25));
		pixelBox.setMaximumSize(new Dimension(500, 25));
		pixelBox.setLayout(new BoxLayout(pixelBox, BoxLayout.X_AXIS));

		JLabel pixelSpacingLabel = new JLabel("<html>&nbsp;&nbsp;" + Localizer.translate("Rating_Pixel_Spacing", Localizer.STYLE_HTML) + "</html>");
		pixelSpacingLabel.setPreferredSize(new Dimension(400, 19));
		pixelSpacingLabel.setMaximumSize(new Dimension(400, 19));
		pixelBox.add(pixelSpacingLabel);
		// Item i is the string of i, so the selected index doubles as the spacing in pixels; a
		// stored spacing of 3 selects "3".
		spacingCombo.setModel(new DefaultComboBoxModel(new String[] { "0", "1", "2", "3", "4", "5" }));
		spacingCombo.setPreferredSize(new Dimension(100, 19));
		spacingCombo.setMaximumSize(new Dimension(100, 19));
		// JComboBox throws IllegalArgumentException for an index below -1 or past the last item,
		// so the stored spacing must stay within this range.
		spacingCombo.setSelectedIndex(MainFrame.templateInfo.getRatingSpacing());
		// Attached after the initial selection, so seeding the combo from the template does not
		// fire a change back into it.
		spacingCombo.addItemListener(new RatingSpacingListener(this));
		pixelBox.add(spacingCombo);


		pixelBox.setPreferredSize(new Dimension(500, 25));

		JPanel colorBox = new JPanel();
		colorBox.setPreferredSize(new Dimension(500, 25));
		colorBox.setMaximumSize(new Dimension(500, 25));
		colorBox.setLayout(new BoxLayout(colorBox, BoxLayout.X_AXIS));
		JLabel colorLabel = new JLabel("<html>&nbsp;&nbsp;" + Localizer.translate("Rating_Box_Color", Localizer.STYLE_PLAIN) + "</html>");
		colorLabel.setPreferredSize(new Dimension(400, 19));
		colorLabel.setMaximumSize(new Dimension(400, 19));
		colorBox.add(colorLabel);
		// A JLabel paints its background only when opaque, which is what lets it act as a color
		// swatch.
		colorSwatch.setBackground(MainFrame.templateInfo.getRatingColor());
		colorSwatch.setMaximumSize(new Dimension(100, 19));
		colorSwatch.setMinimumSize(new Dimension(100, 19));
		colorSwatch.setOpaque(true);
		colorSwatch.setPreferredSize(new java.awt.Dimension(100, 19));
		colorSwatch.addMouseListener(new RatingColorListener(this));
		colorBox.add(colorLabel);
		colorBox.add(colorSwatch);

		JPanel markBox = new JPanel();
		markBox.setPreferredSize(new Dimension(500, 25));
		markBox.setMaximumSize(new Dimension(500, 25));
		markBox.setLayout(new BoxLayout(markBox, BoxLayout.X_AXIS));
		JLabel markTypeLabel = new JLabel("<html>&nbsp;&nbsp;" + Localizer.translate("Rating_Type", Localizer.STYLE_PLAIN) + "</html>");
		markTypeLabel.setPreferredSize(new Dimension(400, 19));
		markTypeLabel.setMaximumSize(new Dimension(400, 19));
		markBox.add(markTypeLabel);
		markCombo.setModel(new DefaultComboBoxModel(new String[] {
				"X","\u2713", "\u2714", "\u2715", "\u2716", "\u2717", "\u2718" }));
		markCombo.setPreferredSize(new Dimension(100, 19));
		markCombo.setMaximumSize(new Dimension(100, 19));
		// The combo is not editable, so a stored mark missing from these choices leaves the first
		// item, X, selected.
		markCombo.setSelectedItem(MainFrame.templateInfo.getRatingMark());
		markCombo.addItemListener(new ItemStateForwarder(this));
		markBox.add(markCombo);

		markBox.setPreferredSize(new Dimension(500, 25));

		configPanel.add(new JLabel("<html><br><br></html>"));
		configPanel.add(pixelBox);
		configPanel.add(colorBox);
		configPanel.add(markBox);

		extrasTabPane.add(Localizer.translate("Ratings_Options", Localizer.STYLE_CENTERED), configPanel);

		add(extrasTabPane);


	}
	
	/**
	 * Shows a modal dialog around a chooser preset to the current color. showOptionDialog returns
	 * the pressed button's index, so OK at index 0 matches OK_OPTION, while Cancel (1) or closing
	 * the window (CLOSED_OPTION) changes nothing. On OK the template and the swatch are set
	 * together so the swatch keeps showing the stored color.
	 */
	void pickRatingColor(MouseEvent e){
		JColorChooser colorChooser = new javax.swing.JColorChooser();
		colorChooser.setColor(MainFrame.templateInfo.getRatingColor());

		Object[] options = {"OK", "Cancel"};
		int result = JOptionPane.showOptionDialog(RatingSettingsPanel.this, colorChooser, "Rating Box Color", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
		if (result == JOptionPane.OK_OPTION){
			MainFrame.templateInfo.setRatingColor(colorChooser.getColor());
			colorSwatch.setBackground(colorChooser.getColor());
		}
	}
	/**
	 * Reads the combo's current index rather than the event's item. Item listeners get both a
	 * deselection and a selection per change, and each call stores the same new index.
	 */
	void onSpacingChanged(ItemEvent e){
		MainFrame.templateInfo.setRatingSpacing(spacingCombo.getSelectedIndex());
	}
	/**
	 * Field initializers run before the constructor body, so this combo already exists when the
	 * constructor configures it.
	 */
	JComboBox spacingCombo = new JComboBox();
	final void onMarkChanged(ItemEvent e) {
		MainFrame.templateInfo.setRatingMark(markCombo.getSelectedItem().toString());
	}
	JComboBox markCombo = new JComboBox();
	JButton addRatingButton = new JButton("Add Rating");
	JLabel colorSwatch = new JLabel();
}
