package obnolin.layout.main;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class StylePanel extends JPanel implements ActionListener {

    static JComboBox styleCombo;
    ImageIcon[] styleIcons;
    static ColorSwatchPanel colorChooser;
    static FillSwatch fillPanel;
    static JSpinner thicknessSpinner;
    static JSpinner transparencySpinner;
    SpinnerNumberModel thicknessModel;
    SpinnerNumberModel transparencyModel;
    static JButton resetButton;
    static JButton applyButton;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static float[] solidDash = { 10.0f, 0.0f };
    public static float[] dotDash = { 2.0f, 2.0f };
    public static float[] dashDash = { 5.0f, 5.0f };
    public static float[] dashDashDot = { 5.0f, 5.0f, 2.0f, 5.0f };
    public static float[] bigDash = { 15.0f, 5.0f };
    public static float[] bigDashDot = { 15.0f, 5.0f, 5.0f, 5.0f };
    public static float[] bigDashDotDot = { 15.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f };
    
    EditorPanel editor;

    StylePanel(EditorPanel editor) {

        this.editor = editor;
        resetButton = new JButton("Reset");
        applyButton = new JButton("Apply");
        applyButton.setEnabled(false);
        colorChooser = new ColorSwatchPanel();
        fillPanel = new FillSwatch();
        thicknessModel = new SpinnerNumberModel(1.0, 1.0, 50.0, 0.25);
        transparencyModel = new SpinnerNumberModel(255, 0, 255, 1);
        thicknessSpinner = new JSpinner(thicknessModel);
        transparencySpinner = new JSpinner(transparencyModel);

        styleIcons = new ImageIcon[7];
        styleIcons[0] = new ImageIcon("icons/styles/solid.png");
        styleIcons[1] = new ImageIcon("icons/styles/dot.png");
        styleIcons[2] = new ImageIcon("icons/styles/dash.png");
        styleIcons[3] = new ImageIcon("icons/styles/dashdot.png");
        styleIcons[4] = new ImageIcon("icons/styles/bigdash.png");
        styleIcons[5] = new ImageIcon("icons/styles/bigdashdot.png");
        styleIcons[6] = new ImageIcon("icons/styles/bigdashdotdot.png");
        styleCombo = new JComboBox(styleIcons);

        add(new JLabel("Style : "));
        
        setLayout(new GridLayout(0, 1));

        JPanel tpnl = new JPanel();
        tpnl.add(styleCombo);
        add(tpnl);

        JPanel thicknessSpinPanel = new JPanel();

        thicknessSpinPanel.setLayout(new GridLayout(0, 2));

        thicknessSpinPanel.add(new JLabel("Thickness : "));
        JPanel spinitpnl = new JPanel();
        spinitpnl.add(thicknessSpinner);
        thicknessSpinPanel.add(spinitpnl);

        add(thicknessSpinPanel);

        JPanel colorGrid = new JPanel();
        
        colorGrid.setLayout(new GridLayout(0, 3));
        colorGrid.add(new JLabel("Color : "));
        colorGrid.add(colorChooser);
        colorGrid.add(new JPanel());

        add(colorGrid);
        JPanel slidertpnl = new JPanel();
        slidertpnl.setLayout(new FlowLayout(FlowLayout.CENTER));
        add(new JLabel("Transparency : "));

        slidertpnl.add(transparencySpinner);
        add(slidertpnl);

        JPanel fillpnl = new JPanel();
        fillpnl.add(new JLabel("Fill : "));
        fillpnl.setLayout(new GridLayout(0, 3));
        fillpnl.add(fillPanel);
        fillpnl.add(new JPanel()); // for padding

        add(fillpnl);

        resetButton.addActionListener(this);
        applyButton.addActionListener(this);

        JPanel tp = new JPanel();
        tp.add(applyButton);
        tp.add(resetButton);

        add(tp);

    }

    static public Color getColor() {
        Color c1 = colorChooser.getColor();
        int transparency = (Integer) transparencySpinner.getValue();
        Color c = new Color(c1.getRed(), c1.getGreen(), c1.getBlue(), transparency);
        return c;
    }

    static public Stroke getStroke() {
        Stroke stroke = null;
        float lineWidth = (float) ((Double) thicknessSpinner.getValue()).floatValue();
        int type = styleCombo.getSelectedIndex();
        if (type ==0) //solid
            stroke = new Stroke(lineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 1.0f, solidDash, 0.0f);
        else if (type == 1) //dot
            stroke = new Stroke(lineWidth, 0, 0, 1.0f, dotDash, 0.0f);
        else if (type == 2) //dash
            stroke = new Stroke(lineWidth, 0, 0, 1.0f, dashDash, 0.0f);
        else if (type == 3) //dashdot
            stroke = new Stroke(lineWidth, 0, 0, 1.0f, dashDashDot, 0.0f);
        else if (type == 4) //bigdash
            stroke = new Stroke(lineWidth, 0, 0, 1.0f, bigDash, 0.0f);
        else if (type == 5) //bigdashdot
            stroke = new Stroke(lineWidth, 0, 0, 1.0f, bigDashDot, 0.0f);
        else if (type == 6) //bigdashdotdot
            stroke = new Stroke(lineWidth, 0, 0, 1.0f, bigDashDotDot, 0.0f);

        return stroke;
    }

    static public Color getFillColor1() {
        return fillPanel.getColor1();
    }

    static public Color getFillColor2() {
        return fillPanel.getColor2();
    }

    static public int getFillStyle() {
        return fillPanel.getFillType();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == resetButton) {
            thicknessSpinner.setValue(new Double(1.0));
            transparencySpinner.setValue(255);
            styleCombo.setSelectedIndex(0);
            colorChooser.setColor(Color.BLACK);
            fillPanel.reset();
        } else if (source == applyButton) {
            editor.getSelectedShape().setColor(getColor());
            editor.getSelectedShape().setStyle(getStroke());
            editor.getSelectedShape().setFillColor1(getFillColor1());
            editor.getSelectedShape().setFillColor2(getFillColor2());
            editor.getSelectedShape().setFillStyle(getFillStyle());
            editor.repaint();
        }
    }

    static public void enableApply() {
        applyButton.setEnabled(true);
    }

    static public void disableApply() {
        applyButton.setEnabled(false);
    }

    public void setEditor(EditorPanel editor) {
        this.editor = editor;
    }
}
