package obnolin.layout.main;

import obnolin.layout.shapes.Text;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A panel to choose text and text style
 */
public class TextStylePanel extends JPanel implements ActionListener, ItemListener {

    /**
     * These are static, so all instances share them. The static getters report whatever the
     * last-built or last-updated instance computed.
     */
    static Font font;
    static Color color;
    static Color fillColor;

    String fontName;            // Name of the font
    boolean bold = false;       // Bold style of the font
    boolean italic = false;     // Italic style of the font
    static boolean transparent = false;

    static ColorSwatchPanel textColorButton;    // Color of the text
    static ColorSwatchPanel fillColorButton;

    static String[] fontFamilies; // Names of the font families in the system

    JComboBox fontCombo;
    JComboBox sizeCombo;
    JCheckBox boldBox;
    JCheckBox italicBox;
    JCheckBox transparentBox;

    static JSpinner opacitySpinner;
    SpinnerNumberModel opacityModel;
    
    // Listener
    EditorPanel listener;    

    // Creates the panel and keeps the editor as listener
    public TextStylePanel(EditorPanel editorPanel) {
        
        // this() has already run updateFont and applyStyle. They run again once the listener is
        // set.
        this();        
        this.listener = editorPanel;
        updateFont();
        applyStyle();
    }
    
    // Default constructor
    public TextStylePanel() {

        font = null;
        fontName = "";

        // Font names come from the local system, so the list differs between machines.
        fontFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

        // ComboBox for Font family
        fontCombo = new JComboBox(fontFamilies);
        fontCombo.setRenderer(new TooltipListCellRenderer(fontCombo.getRenderer(), fontFamilies));
        fontCombo.setPreferredSize(new Dimension(140, 20));
        fontCombo.addItemListener(this);

        // ComboBox for font size
        sizeCombo = new JComboBox(Theme.fontSizes);
        sizeCombo.setPreferredSize(new Dimension(40, 20));
        // Picks the fifth entry of Theme.fontSizes, which therefore needs at least five entries.
        // It is selected before the item listener is added, so updateFont does not run while
        // textColorButton is still null.
        sizeCombo.setSelectedIndex(4);
        sizeCombo.addItemListener(this);

        // CheckBox for bold and italic
        boldBox = new JCheckBox("Bold", false);
        italicBox = new JCheckBox("Italic", false);
        transparentBox = new JCheckBox("Transparent", true);

        // These flags must match the initial checkbox states above, because actionPerformed flips
        // them on each click instead of reading the boxes.
        bold = false;
        italic = false;
        transparent = true;

        // Buttons to choose color
        textColorButton = new ColorSwatchPanel(this);
        fillColorButton = new ColorSwatchPanel(this);
        
        // Initialize opacity spinner
        opacityModel = new SpinnerNumberModel(0, 0, 255, 1);
        opacitySpinner = new JSpinner(opacityModel);

        boldBox.addActionListener(this);
        italicBox.addActionListener(this);
        transparentBox.addActionListener(this);

        add(new JLabel("Font : "));
        // GridLayout(0, 1) gives every child its own row, including the label added just before
        // it.
        setLayout(new GridLayout(0, 1));

        JPanel p1 = new JPanel();
        p1.add(fontCombo);
        add(p1);

        JPanel p2 = new JPanel();
        FlowLayout f = new FlowLayout();
        f.setAlignment(FlowLayout.LEFT);
        f.setHgap(0);
        p2.setLayout(f);
        JPanel q2 = new JPanel();
        q2.add(sizeCombo);
        p2.add(new JLabel("Size : "));
        p2.add(q2);
        add(p2);

        JPanel p3 = new JPanel();
        p3.setLayout(new GridLayout(0, 2));
        p3.add(boldBox);
        p3.add(italicBox);
        add(p3);

        add(new JLabel("Text Color : "));
        JPanel p4 = new JPanel();
        p4.setLayout(new GridLayout(0, 3));
        p4.add(new JPanel());
        p4.add(textColorButton);
        p4.add(new JPanel());
        add(p4);

        add(new JLabel("Background Color : "));
        JPanel p5 = new JPanel();
        p5.setLayout(new GridLayout(0, 3));
        p5.add(new JPanel());
        p5.add(fillColorButton);
        p5.add(new JPanel());
        add(p5);

        add(transparentBox);

        updateFont();
        applyStyle();
    }

    // Invoked when any style or font is changed
    @Override
    public void actionPerformed(ActionEvent e) {
        
        Object event = e.getSource();

        if (event == boldBox) {
            bold = toggle(bold);
        } 
        else if (event == italicBox) {
            italic = toggle(italic);
        } 
        else if (event == transparentBox) {
            transparent = toggle(transparent);
        }
        
        updateFont();
        applyStyle();
    }

    // Flip boolean values
    private boolean toggle(boolean log) {
        return !log;
    }
    
    // Apply Text edits
    void applyStyle() {
        
        // Update text attributes
        if (Text.currentFocus != null) {
            // Runs only when a Text has focus. The font is set before updateSize is called.
            Text.currentFocus.setFont(font);
            Text.currentFocus.setColor(color);
            Text.currentFocus.setFillColor1(fillColor);
            Text.currentFocus.updateSize();
        }
    }

    // Update the font, style and color used for the text
    // Default font if current font is not supported by the system
    void updateFont() {

        fontName = (String) fontCombo.getSelectedItem();
        // Theme.fontSizes entries must be strings holding integers, or the cast or the parse
        // throws.
        int size = Integer.parseInt((String) sizeCombo.getSelectedItem());

        int style = Font.PLAIN;

        // Bold and italic together give Font.BOLD | Font.ITALIC. Neither gives PLAIN.
        if (bold) {
            style = Font.BOLD;
        }
        if (italic) {
            style |= Font.ITALIC;
        }

        font = new Font(fontName, style, size);

        // canDisplayUpTo returns -1 only when every letter and digit can be shown. Otherwise the
        // font falls back to Arial with the same style and size.
        if (font.canDisplayUpTo("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890") != -1) { //Check if the font cannot display any letter or number 
            fontName = "Arial";
            font = new Font(fontName, style, size);     // Set font to be basic Arial.
        }

        color = textColorButton.getColor();
        
        // A null fill means transparent, so callers of getFillColor must accept null.
        if (transparent) {
            fillColor = null;
        } 
        else {
            fillColor = fillColorButton.getColor();
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e) {  // Invoked when a font or size is chosen in a ComboBox, update present font and apply this font
        updateFont();
        applyStyle();
    }
    
    // Update style and apply to selected shape
    public void refresh() {
        updateFont();
        applyStyle();
    }    

    // Returns the font of existing text 
    public static Font getTextFont() {
        return font;
    }

    // Returns the color of existing text
    public static Color getTextColor() {
        // Unlike the other getters, this re-reads the button, so it reflects a colour picked since
        // the last updateFont.
        color = textColorButton.getColor();
        return color;
    }

    // Returns the fill color 
    public static Color getFillColor() {
        return fillColor;
    }
}
