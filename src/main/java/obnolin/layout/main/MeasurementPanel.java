package obnolin.layout.main;

import java.awt.GridLayout;
import java.awt.Point;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MeasurementPanel extends JPanel {

    private static JLabel xFeetLabel = new JLabel("");
    private static JLabel yFeetLabel = new JLabel("");
    private static JLabel xGridLabel = new JLabel("");
    private static JLabel yGridLabel = new JLabel("");

    private static JLabel measurementLabel1 = new JLabel("");
    private static JLabel measurementLabel2 = new JLabel("");
    private static JLabel measurementLabel3 = new JLabel("");
    private static JLabel measurementLabel4 = new JLabel("");
    private static JLabel measurementLabel5 = new JLabel("");
    private static JLabel measurementLabel6 = new JLabel("");
    private static JLabel measurementLabel7 = new JLabel("");
    private static JLabel measurementLabel8 = new JLabel("");
    private static JLabel measurementLabel9 = new JLabel("");

    public static double scale;

    private static DecimalFormat formatter = new DecimalFormat("0.00");

    MeasurementPanel() {
        setLayout(new GridLayout(0, 3));
        add(new JLabel("X (ft)"));
        add(new JLabel("  :"));
        add(xFeetLabel);
        add(new JLabel("Y (ft)"));
        add(new JLabel("  :"));
        add(yFeetLabel);
        add(new JLabel("X (grid)"));
        add(new JLabel("  :"));
        add(xGridLabel);
        add(new JLabel("Y (grid)"));
        add(new JLabel("  :"));
        add(yGridLabel);
    }

    public static void updateReadout(Point position) {

        int xfeet, yfeet, xgrid, ygrid;

        xfeet = (int) position.getX();
        yfeet = (int) position.getY();

        xFeetLabel.setText("" + formatter.format(xfeet * scale));
        yFeetLabel.setText("" + formatter.format(yfeet * scale));
        xGridLabel.setText("" + (int) Math.ceil(xfeet / 10));
        yGridLabel.setText("" + (int) Math.ceil(yfeet / 10));
    }

    public static void clearReadout() {
        measurementLabel1.setText("");
        measurementLabel2.setText("");
        measurementLabel3.setText("");
        measurementLabel7.setText("");
        measurementLabel8.setText("");
        measurementLabel9.setText("");
        measurementLabel4.setText("");
        measurementLabel5.setText("");
        measurementLabel6.setText("");
    }

    public void setScale(double newScale) {
        scale = newScale;
    }

    public static String formatFeet(double x) {
        return "" + formatter.format(x * scale) + " ft";
    }
}
