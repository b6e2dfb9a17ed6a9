/*
 * Lays out 100 numbers in a vertically wrapping JList that fills a maximised frame in two columns.
 * main hands start-up to the event dispatch thread through a TestJListLauncher. showListDemo shows
 * the shared static frame before replacing its content, so the column width can only be read after
 * validate() has sized the components.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class TestJList
{
    static JFrame frame = new JFrame();

    public TestJList()
    {
        System.out.println("in Main");
    }
    
  /** Method to create the list demo. */    
  static void showListDemo() 
  {
    frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
    frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
    frame.setVisible(true);
    
    JTabbedPane    cTabbedPane      = new JTabbedPane();
    
    JPanel sbPanel = new JPanel();
    sbPanel.setLayout( new BorderLayout() );
    
    Vector elements = new Vector();
    for( int x = 0; x < 100; x++ ) elements.add( x );
    JList jList = new JList( elements );
    jList.setLayoutOrientation(JList.VERTICAL_WRAP);
    // The list has not been laid out yet, so getHeight() is 0 and the row count becomes 0. With
    // VERTICAL_WRAP that makes wrapping follow the list's actual height.
    jList.setVisibleRowCount( (int) (jList.getHeight() / 17) );
    JScrollPane scrollPane = new JScrollPane( jList );    
    
    sbPanel.add( scrollPane, BorderLayout.CENTER );
    cTabbedPane.add( sbPanel );

    frame.setContentPane( cTabbedPane );
    frame.validate();
    
    int columns = 2;
    scrollPane.setPreferredSize( new Dimension( frame.getWidth(), frame.getHeight() - 50) );
    scrollPane.setSize( new Dimension( frame.getWidth(), frame.getHeight() - 50) );
    System.out.println( "Scroll Pane Width" + scrollPane.getWidth() );
    System.out.println( "JFrame Size Width: " + frame.getWidth() );
    // For example, a scroll pane 1920 pixels wide gives cells 960 wide, so two columns fit side by
    // side.
    jList.setFixedCellWidth( scrollPane.getWidth() / columns );
  }
    
  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(new TestJListLauncher());
  }
}
