// Stand-in for DJ Native Swing's chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent (no
// registry serves the library): the location a JWebBrowser is about to show; a listener may consume it.
package chrriis.dj.nativeswing.swtimpl.components;

import java.util.EventObject;

public class WebBrowserNavigationEvent extends EventObject {

    private final String newResourceLocation;
    private boolean consumed;

    public WebBrowserNavigationEvent(JWebBrowser source, String newResourceLocation) {
        super(source);
        this.newResourceLocation = newResourceLocation;
    }

    public String getNewResourceLocation() {
        return newResourceLocation;
    }

    /** Stops the browser from going to the new location. */
    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
