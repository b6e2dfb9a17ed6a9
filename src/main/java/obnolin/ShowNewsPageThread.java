/*
 * Background thread run when the main frame starts up. It first creates a LicenseDialog. Then,
 * only if the caller asked for it and the template info allows the news page, it adds
 * owner.menuBuilder to the card panel under "WebBrowser" and switches the card layout to show it.
 */
package obnolin;

class ShowNewsPageThread
   extends Thread
{
   final MainFrame owner;

   final boolean   showNewsPage;


   ShowNewsPageThread (MainFrame owner, boolean showNewsPage)
   {
      super ();
      this.owner = owner;
      this.showNewsPage = showNewsPage;
   }

   public void run ()
   {
      new LicenseDialog ();

      if (showNewsPage && MainFrame.templateInfo.getHipNewsPage ())
      {
         MainFrame.cardPanel.add (owner.menuBuilder, "WebBrowser");
         MainFrame.cardLayout.show (MainFrame.cardPanel, "WebBrowser");
      }
   }
}
