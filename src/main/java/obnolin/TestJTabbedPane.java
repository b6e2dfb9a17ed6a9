/*
 * Shows a JTabbedPane with its tabs on the left, holding four fruit labels, below a combo box of
 * look-and-feel class names. Combo actions go to a LookAndFeelChanger that also holds mainPanel.
 * main defers building the frame to the event dispatch thread through TestJTabbedPaneLauncher.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class TestJTabbedPane
{
    static JFrame frame = new JFrame();
    
  /** Method to create the tabbed demo. */    
  static void showTabbedDemo()
  {
    frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
    frame.setVisible(true);

    JPanel mainPanel = new JPanel(new BorderLayout(2,2));
    
    // The list holds the cross-platform look and feel, then the running system's one, then Motif
    // by class name. The first entry becomes the combo's initial selection.
    String[] lnfArray = {UIManager.getCrossPlatformLookAndFeelClassName(), UIManager.getSystemLookAndFeelClassName(), "com.sun.java.swing.plaf.motif.MotifLookAndFeel"};
    
    JComboBox lnfCombo = new JComboBox(lnfArray);
    lnfCombo.addActionListener( new LookAndFeelChanger( lnfCombo, mainPanel ) );
    
    mainPanel.add( lnfCombo, BorderLayout.NORTH );
    
    JTabbedPane tabbedPane = new JTabbedPane( SwingConstants.LEFT );
    
    tabbedPane.addTab("Apple", new JLabel("Apple"));
    tabbedPane.addTab("Banana", new JLabel("Banana"));
    tabbedPane.addTab("Cherries", new JLabel("Cherries"));
    tabbedPane.addTab("Grapes", new JLabel("Grapes"));
    
    mainPanel.add( tabbedPane, BorderLayout.CENTER );
    
    tabbedPane.setPreferredSize( new Dimension( 200, 200) );
    frame.setContentPane( mainPanel );
    // The frame is already visible, so the new content pane needs validate() to be laid out and
    // repaint() to be drawn.
    frame.validate();
    frame.repaint();
  }

  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(new TestJTabbedPaneLauncher());
  }
}
