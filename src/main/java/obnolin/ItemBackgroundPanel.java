/*
 * Settings panel for the item-name style of the report template. It offers a color chooser for the
 * background, a transparency tab, a line-separator tab and a font tab. Each color change is
 * written straight into MainFrame.templateInfo and shown on a sample header label, and the two
 * extra chooser panels reach this panel's checkboxes through their owner reference.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ItemBackgroundPanel extends JPanel implements ChangeListener {

	/**
	 * Static, so every instance shares one label. In Swing a component has only one parent, so
	 * building a second panel moves the label into the new header.
	 */
	static JLabel headerLabel = new JLabel("Cabinets", JLabel.CENTER);
	JLabel backgroundPreview;
	FontSettingsPanel itemNameFontPanel;
	JCheckBox transparentCheckBox = new JCheckBox("Set Item Description Background as Transparent");
	JCheckBox separatorCheckBox = new JCheckBox("Add horizontal line between each item.\nLooks best with transparency off");

	private JColorChooser colorChooser;
	private JTabbedPane tabs;
	private JPanel colorPanel;
	private JPanel headerPanel;

	public ItemBackgroundPanel() {
		// Must run first, because it creates the chooser, the tabs and the header panel used
		// below.
		buildLayout();
		colorChooser.getChooserPanels();

		// Replaces the chooser's default preview with an empty panel. The header label acts as the
		// preview instead.
		colorChooser.setPreviewPanel(new JPanel());
		colorChooser.setName("backgroundColorChooser");
		// Adds two more tabs to the chooser. Each panel's checkbox is set up when the chooser
		// installs it.
		colorChooser.addChooserPanel(new TransparentColorChooser(this));
		colorChooser.addChooserPanel(new LineSeparatorChooserPanel(this));
		backgroundPreview = new JLabel(" ");
		backgroundPreview.setOpaque(true);
		backgroundPreview.setBackground(Color.white);
		backgroundPreview.setPreferredSize(new Dimension (100,75));
		headerLabel.setOpaque(true);
		headerLabel.setFont(MainFrame.templateInfo.getItemNameFont().getAWTFont());
		headerLabel.setPreferredSize(new Dimension (100,40));
		// Starts from the template's stored background so that the label matches the saved
		// settings before any color is picked.
		headerLabel.setBackground(MainFrame.templateInfo.getItemNameFont().getBackgroundColor());
		headerPanel.add(headerLabel, BorderLayout.CENTER);

		itemNameFontPanel = new FontSettingsPanel("Item Name Font");
		itemNameFontPanel.setName("Item Name Font");
		itemNameFontPanel.loadFontSettings(MainFrame.templateInfo.getItemNameFont());
		tabs.addTab(Localizer.translate("Item_Name_Font", Localizer.STYLE_PLAIN), itemNameFontPanel);

		// Tab 0 is the color chooser added in buildLayout under a fixed English title. Here it is
		// retitled with translated text.
		tabs.setTitleAt(0, Localizer.translate("Background_Color", Localizer.STYLE_PLAIN));
	}

	private void buildLayout() {
		headerPanel = new JPanel();
		colorPanel = new JPanel();
		tabs = new JTabbedPane();
		colorChooser = new JColorChooser();

		setLayout(new BorderLayout());
		headerPanel.setLayout(new BorderLayout());
		add(headerPanel, BorderLayout.NORTH);


		colorPanel.setLayout(new BorderLayout());

		// Listening on the selection model makes stateChanged run on every color change, from any
		// chooser tab.
		colorChooser.getSelectionModel().addChangeListener(this);
		tabs.addTab("Background Color", colorChooser);
		colorPanel.add(tabs, BorderLayout.CENTER);
		add(colorPanel, BorderLayout.CENTER);
	}


	@Override
	public void stateChanged(ChangeEvent arg0) {
		System.out.println("New color chosen");
		// Writes the chosen color, including its alpha, into the shared template, then repaints
		// the sample label with the same color.
		MainFrame.templateInfo.getItemNameFont().setBackgroundColor(colorChooser.getColor());
		System.out.println("Alpha: "+colorChooser.getColor().getAlpha()+", ItemNameFont: "+MainFrame.templateInfo.getItemNameFont().getBackgroundColor().getAlpha());
		System.out.println("Transparency: "+MainFrame.templateInfo.getItemNameFont().getBackgroundColor().getTransparency());
		headerLabel.setBackground(colorChooser.getColor());

	}
}
