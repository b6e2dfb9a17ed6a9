/*
 * Decides, through the static NewsPanel.navigated flag shared by all panels, which navigations the
 * embedded browser performs. Cancelled addresses are handed to an OpenUrlTask queued on the Swing
 * event thread.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.WebBrowserAdapter;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent;

import javax.swing.SwingUtilities;

class NewsNavigationAdapter extends WebBrowserAdapter
    {
        final NewsPanel owner;

        NewsNavigationAdapter(NewsPanel owner) 
        {
            this.owner = owner;
        }

        public void locationChanging(
            WebBrowserNavigationEvent event) 
        {
            System.out.println("locationChanging: " + NewsPanel.navigated);
            String newLocation =
                event.getNewResourceLocation();
            // Blank-page loads return before the flag is touched, so they never count as the first
            // page.
            if(newLocation.contains("about:blank"))
                return;
            System.out.println("URL: " + newLocation);
            if(NewsPanel.navigated)
            {
                //only the first page loads here; later links open in the external browser
                event.consume();
                Runnable runnable = new OpenUrlTask(this, newLocation);
                SwingUtilities.invokeLater(
                runnable); 
            }
            // The flag is set after the check, so the first non-blank navigation goes through and
            // later ones are cancelled while it stays true.
            NewsPanel.navigated = true;
        }
    }
