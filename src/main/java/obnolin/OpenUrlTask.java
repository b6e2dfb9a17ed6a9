/*
 * Opens one stored address with BrowserLauncher when run, so the navigation listener can defer the
 * launch to the Swing event queue.
 */
package obnolin;

class OpenUrlTask implements Runnable
    {
        final NewsNavigationAdapter owner;
        final String url;

        OpenUrlTask(NewsNavigationAdapter owner, 
            String url) 
        {
            this.owner = owner;
            this.url = url;
        }

        @Override
        public void run() 
        {
            BrowserLauncher.open(url);
        }
    }
