/*
 * Builds the print settings view for report sections: the section table in the center and a column
 * of buttons plus a check box on the right. The table is backed by SectionTableModel, whose cells
 * read and write the section panes and the template directly. Every button click goes to one
 * SectionButtonListener, which reaches back into sectionTable and swapRows; mouse motion over the
 * table feeds SectionTooltipListener.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class SectionSettingsPanel extends JPanel {
	
	JTable sectionTable;
	TableModel sectionModel;
	/**
	 * Seeded from the template's show-print-options setting in the constructor and written back by
	 * onPrintOptionChanged.
	 */
	JCheckBox printOptionsCheckBox = new JCheckBox(Localizer.translate("Show_Print_Options", Localizer.STYLE_HTML));
	public SectionSettingsPanel(){
		
		sectionModel = new SectionTableModel(this);
		sectionTable = new JTable(sectionModel);
		
		JScrollPane tablePane = new JScrollPane(sectionTable);

		
		// Renderers and editors are matched to the class getColumnClass reports, so Color and
		// FontInfo columns get these instead of a plain text cell.
		sectionTable.setDefaultRenderer(Color.class, new ColorRenderer(true));
		sectionTable.setDefaultEditor(Color.class,  new ColorCellEditor()); 
		sectionTable.setDefaultRenderer(FontInfo.class, new FontCellRenderer(true));
		sectionTable.setDefaultEditor(FontInfo.class,  new FontCellEditor());
		// Columns 0 to 4 get capped widths; column 5 has no maximum and takes any extra width.
		sectionTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		sectionTable.getColumnModel().getColumn(0).setMaxWidth(100);
		sectionTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		sectionTable.getColumnModel().getColumn(1).setMaxWidth(100);
		sectionTable.getColumnModel().getColumn(2).setMaxWidth(50);
		sectionTable.getColumnModel().getColumn(2).setPreferredWidth(50);
		sectionTable.getColumnModel().getColumn(3).setMaxWidth(100);
		sectionTable.getColumnModel().getColumn(3).setPreferredWidth(100);
		sectionTable.getColumnModel().getColumn(4).setMaxWidth(100);
		sectionTable.getColumnModel().getColumn(4).setPreferredWidth(100);
		JLabel descriptionLabel = new JLabel(Localizer.translate("Print_Description", Localizer.STYLE_CENTERED));
		SectionTooltipListener tooltipListener = new SectionTooltipListener(this);
		sectionTable.addMouseMotionListener(tooltipListener);
		setLayout(new BorderLayout());
		Box buttonBox = new Box(BoxLayout.Y_AXIS);
		JButton moveUpButton = new JButton(Localizer.translate("Move_Up", Localizer.STYLE_CENTERED));
		// SectionButtonListener compares this component name, not the localized caption, so these
		// names must match the strings there.
		moveUpButton.setName("Move Up");
		moveUpButton.addActionListener(buttonListener);
		JButton moveDownButton = new JButton(Localizer.translate("Move_Down", Localizer.STYLE_CENTERED));
		moveDownButton.setName("Move Down");
		moveDownButton.addActionListener(buttonListener);
		JButton resetColorsButton = new JButton(Localizer.translate("Reset_Colors", Localizer.STYLE_CENTERED));
		resetColorsButton.setName("Reset Colors");
		resetColorsButton.setToolTipText("Resest all the colors back to the default colors chosen in the formatting menu under Report Settings->Formatting");
		resetColorsButton.addActionListener(buttonListener);
		JButton matchColorsButton = new JButton(Localizer.translate("Match_Colors", Localizer.STYLE_CENTERED));
		matchColorsButton.setName("Match Colors");
		matchColorsButton.setToolTipText("Sets each border color to match the corresponding header background color");
		matchColorsButton.addActionListener(buttonListener);
		JButton selectAllButton = new JButton(Localizer.translate("Select_All", Localizer.STYLE_CENTERED));
		selectAllButton.setName("Select All");
		selectAllButton.setToolTipText("Check all pages so they print");
		selectAllButton.addActionListener(buttonListener);
		JButton selectNonEmptyButton = new JButton(Localizer.translate("Select_Sections_With_Comments", Localizer.STYLE_CENTERED));
		selectNonEmptyButton.setName("Select Sections With Comments");
		selectNonEmptyButton.setToolTipText("Check all pages that have had comments added to them with this report. Sections that have not been commented on will be unchecked!");
		selectNonEmptyButton.addActionListener(buttonListener);
		printOptionsCheckBox.setSelected(MainFrame.templateInfo.getShowPrintOptionsWhenGenerating());
		printOptionsCheckBox.addActionListener(new PrintOptionListener(this));
		
		buttonBox.add(moveUpButton);
		buttonBox.add(moveDownButton);
		
		JLabel spacerLabel = new JLabel("     ");
		buttonBox.add(spacerLabel);
		buttonBox.add(resetColorsButton);
		buttonBox.add(matchColorsButton);
		
		buttonBox.add(new JLabel("    "));
		// adding the same label again moves it here from its earlier position
		buttonBox.add(spacerLabel);
		buttonBox.add(selectAllButton);
		buttonBox.add(printOptionsCheckBox);
		buttonBox.add(selectNonEmptyButton);
		add(descriptionLabel, BorderLayout.NORTH);
		add(tablePane, BorderLayout.CENTER);
		add(buttonBox, BorderLayout.EAST);
	}
	/**
	 * Field initializers run before the constructor body, so this listener exists when the
	 * constructor attaches it.
	 */
	public ActionListener buttonListener = new SectionButtonListener(this);
	
	final void onPrintOptionChanged(ActionEvent e) {
		MainFrame.templateInfo.setShowPrintOptionsWhenGenerating((printOptionsCheckBox.isSelected()));
	}
	
	
	/**
	 * Exchanges two sections given as pane indices by writing each pane into the other's column 0.
	 * toTab is read first because the first write replaces the pane at toRow. With the summary
	 * first, 1 is added to reach the table row, and the model subtracts it again; swapRows(2, 1)
	 * stores pane 2 at index 1 and the old pane 1 at index 2.
	 */
	public void swapRows(int fromRow, int toRow){
		SectionTabs toTab = SectionTabs.getPane(toRow);
		
		if (MainFrame.templateInfo.getSummaryAtEnd()){
			sectionTable.getModel().setValueAt(SectionTabs.getPane(fromRow), toRow, 0);
			sectionTable.getModel().setValueAt(toTab, fromRow,0);
			
		}
		else {
			sectionTable.getModel().setValueAt(SectionTabs.getPane(fromRow), toRow+1, 0);
			sectionTable.getModel().setValueAt(toTab, fromRow+1,0);
		}
		
		
	}


}
