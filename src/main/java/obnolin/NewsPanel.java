package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * This panel shows the news page in an embedded browser.
 * 
 */
public class NewsPanel extends JPanel implements AncestorListener
{
    /**
     * The browser's preferred width is 800, and ancestorMoved sizes the spacers around that width.
     */
    final JWebBrowser browser = new JWebBrowser();

    //Becomes true after the first navigation, which is the news page.
    static boolean navigated = false;
    JPanel browserHolder = new JPanel(new BorderLayout());
    //Panels that will go on the left and right of this panel keeping the browser centered
    JPanel westSpacer = new JPanel();
    JPanel eastSpacer = new JPanel();
    protected static final String lineSeparator = System.getProperty("line.separator");


    public NewsPanel()
    {
        super(new BorderLayout());
        addAncestorListener(this);
        // Bars and status bar are hidden so only the page content shows.
        browser.setBarsVisible(false);   
        
        browser.setStatusBarVisible(false);      
        //Add the web listener so links clicked after the first page open in the external browser
        browser.addWebBrowserListener(new NewsNavigationAdapter(this));        
        browser.navigate("http://www.reportdesk.example/news.html");
         browserHolder.add(browser, BorderLayout.CENTER);
        browser.setPreferredSize(new Dimension(800,1000));
        add(browserHolder,BorderLayout.CENTER);
        //BorderLayout.WEST            
        westSpacer.setLayout(new BoxLayout(westSpacer, BoxLayout.PAGE_AXIS));
        // Each spacer starts at 5 px wide until ancestorMoved sets its real size.
        westSpacer.add(Box.createRigidArea(new Dimension(5, 0)));
        //BorderLayout.EAST
        eastSpacer.setLayout(new BoxLayout(eastSpacer, BoxLayout.PAGE_AXIS));
        eastSpacer.add(Box.createRigidArea(new Dimension(5, 0)));
        
        add(westSpacer, BorderLayout.WEST);
        add(eastSpacer, BorderLayout.EAST);
    }

    @Override
    public void ancestorAdded(AncestorEvent event)
    {
        System.out.println("WebBrowser Added");
    }

    @Override
    public void ancestorRemoved(AncestorEvent event)
    {
        System.out.println("WebBrowser Removed");
    }

    /**
     * Recomputes the spacer widths so the 800 px browser stays centered in the frame.
     */
    @Override
    public void ancestorMoved(AncestorEvent event)
    {
        System.out.println("WebBrowser Moved");
        //add the panels to the left and right of the browser to keep the flow centered
        int newWidth = 10;
        // Before the main frame exists, the spacers keep their initial size.
        if(Main.frame != null)
        {
           // Example: a frame 1200 px wide gives (1200 - 800) / 2 = 200 px per side. A frame 800
           // px or narrower keeps 10 px per side.
           if( Main.frame.getWidth() > 800)//frame is wider than the web browser
           {
               System.out.println("HIP Width: " + Main.frame.getWidth());
               newWidth = (Main.frame.getWidth() - 800)/2;
           }
               westSpacer.setPreferredSize(new Dimension(newWidth, 
                        (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 20));
               eastSpacer.setPreferredSize(new Dimension(newWidth, 
                        (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 20));
               // Used here so the new preferred sizes take effect in the layout.
               browserHolder.updateUI();
        }
            
       
    }
}
