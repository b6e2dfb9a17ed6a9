/*
 * Opens a 300x300 frame holding twenty buttons, Button0 to Button19, in a ScrollableFlowPanel
 * inside a JScrollPane. main defers construction to the event dispatch thread through
 * TestScrollableFlowPanelLauncher.
 */
package obnolin;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class TestScrollableFlowPanel extends JFrame
{
  public static void main( String[] args )
  {
    SwingUtilities.invokeLater(new TestScrollableFlowPanelLauncher());
  }
  
  public TestScrollableFlowPanel()
  {
    try
    {
      // Any exception from building the content is printed, and the frame is still sized and
      // shown, possibly empty.
      buildContent();
    } catch( Exception ex )
    {
      ex.printStackTrace();
    }

    setSize( 300, 300 );
    setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
    setVisible( true );
  }

  private void buildContent()
  {
    ScrollableFlowPanel content = new ScrollableFlowPanel();
    for( int i = 0; i < 20; i++ )
    {
      JButton buttons = new JButton( "Button" + i );
      content.add( buttons );
    }
    
    JScrollPane sPane = new JScrollPane( content );
    getContentPane().setLayout( new BorderLayout() );
    getContentPane().add( sPane, BorderLayout.CENTER );    
  }  
}
