/*
 * Lays out the title across two columns, then one row per question with a wrapped label and a
 * combo box of the fixed answers. The constructor registers the panel with EarthquakeInfoHandler,
 * which saves and restores the answers as selected indices. getReportTable reads the same boxes
 * into a two-column PDF table.
 */
package obnolin;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The "Earthquake Report" card (card "33"): the questions of the residential earthquake hazards report, each
 * answered from a combo box. The answers are saved with the inspection through EarthquakeInfoHandler and
 * printed in the report by getReportTable().
 */
public class EarthquakePanel extends JPanel {

	static final String TITLE = "Residential Earthquake Hazards Report";
	/**
	 * Saved answers are indices into this array, with 0 the blank, unanswered entry; reordering it
	 * changes what stored files mean.
	 */
	static final String[] ANSWERS = {"", "Yes", "No", "N/A", "Don't Know"};
	static final String[] QUESTIONS = {
		"1. Is the water heater braced, strapped, or anchored to resist falling during an earthquake?",
		"2. Is the house anchored or bolted to the foundation?",
		"3a. If the house has cripple walls, are the exterior cripple walls braced?",
		"3b. If the exterior foundation consists of unconnected concrete piers and posts, have they been strengthened?",
		"4. If the exterior foundation, or part of it, is made of unreinforced masonry, has it been strengthened?",
		"5a. If the house is built on a hillside, are the exterior tall foundation walls braced?",
		"5b. If the house is built on a hillside, were the tall posts or columns either built to resist earthquakes or have they been strengthened?",
		"6. If the exterior walls of the house, or part of them, are made of unreinforced masonry, have they been strengthened?",
		"7. If the house has a living area over the garage, was the wall around the garage door opening either built to resist earthquakes or has it been strengthened?",
		"8. Is the house outside an Alquist-Priolo Earthquake Fault Zone (zones immediately surrounding known earthquake faults)?",
		"9. Is the house outside a Seismic Hazard Zone (zone identified as susceptible to liquefaction or landsliding)?"};

	/**
	 * answerBoxes[i] answers QUESTIONS[i].
	 */
	JComboBox[] answerBoxes = new JComboBox[QUESTIONS.length];

	public EarthquakePanel() {
		super(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(4, 4, 4, 4);
		c.anchor = GridBagConstraints.WEST;
		c.gridwidth = 2;
		add(new JLabel("<html><h2>" + TITLE + "</h2></html>"), c);
		c.gridwidth = 1;
		for (int i = 0; i < QUESTIONS.length; i++) {
			// Question rows start at 1, under the title.
			c.gridy = i + 1;
			c.gridx = 0;
			// The fixed 550px width makes long questions wrap instead of widening the grid.
			add(new JLabel("<html><div style='width:550px'>" + QUESTIONS[i] + "</div></html>"), c);
			c.gridx = 1;
			answerBoxes[i] = new JComboBox(ANSWERS);
			add(answerBoxes[i], c);
		}
		// Only the most recently built panel is reachable through the handler.
		EarthquakeInfoHandler.panel = this;
	}

	public PdfPTable getReportTable() {
		// Relative widths of 5:1 give the question column five sixths of the table.
		PdfPTable table = new PdfPTable(new float[] {5, 1});
		table.setWidthPercentage(100);
		PdfPCell titleCell = new PdfPCell(new Paragraph(TITLE, MainFrame.templateInfo.getHeaderFont().getITextFont()));
		titleCell.setColspan(2);
		titleCell.setBackgroundColor(MainFrame.templateInfo.getHeaderBackgroundColor());
		table.addCell(titleCell);
		Font font = MainFrame.templateInfo.getDamageNormalFont().getITextFont();
		for (int i = 0; i < QUESTIONS.length; i++) {
			table.addCell(new Paragraph(QUESTIONS[i], font));
			// The boxes were built from ANSWERS, so the selected index maps back to the same text.
			table.addCell(new Paragraph(ANSWERS[answerBoxes[i].getSelectedIndex()], font));
		}
		return table;
	}
}
