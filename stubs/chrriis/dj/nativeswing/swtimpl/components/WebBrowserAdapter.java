// Stand-in for DJ Native Swing's chrriis.dj.nativeswing.swtimpl.components.WebBrowserAdapter (no registry
// serves the library): the listener a JWebBrowser tells before it goes to a new location.
package chrriis.dj.nativeswing.swtimpl.components;

public class WebBrowserAdapter {

    public void locationChanging(WebBrowserNavigationEvent event) {
    }
}
