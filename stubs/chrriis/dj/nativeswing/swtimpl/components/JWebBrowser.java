// Stand-in for DJ Native Swing's chrriis.dj.nativeswing.swtimpl.components.JWebBrowser, an embedded native
// browser (no registry serves the library). A plain Swing stand-in: it shows the page in a JEditorPane, loads it
// only once the browser is on screen (never at construction), and sends clicked links through navigate().
package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTMLDocument;

public class JWebBrowser extends JPanel {

    /**
     * JEditorPane shows only simple HTML and runs no JavaScript, unlike the native browser that DJ
     * Native Swing's JWebBrowser embeds.
     */
    private final JEditorPane page = new JEditorPane("text/html", "");
    private final JLabel locationBar = new JLabel(" ");
    private final JLabel statusBar = new JLabel(" ");
    private final List<WebBrowserAdapter> listeners = new ArrayList<WebBrowserAdapter>();
    private String location;
    private boolean loaded;

    public JWebBrowser() {
        super(new BorderLayout());
        page.setEditable(false);
        page.addHyperlinkListener(e -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
                navigate(e.getURL().toString());
            }
        });
        add(locationBar, BorderLayout.NORTH);
        add(new JScrollPane(page), BorderLayout.CENTER);
        add(statusBar, BorderLayout.SOUTH);
    }

    public void setBarsVisible(boolean visible) {
        locationBar.setVisible(visible);
        statusBar.setVisible(visible);
    }

    public void setStatusBarVisible(boolean visible) {
        statusBar.setVisible(visible);
    }

    public void addWebBrowserListener(WebBrowserAdapter listener) {
        listeners.add(listener);
    }

    /** Goes to the location unless a listener consumes the navigation; false when one did. */
    public boolean navigate(String resourceLocation) {
        WebBrowserNavigationEvent event = new WebBrowserNavigationEvent(this, resourceLocation);
        for (WebBrowserAdapter listener : listeners) {
            listener.locationChanging(event);
        }
        if (event.isConsumed()) {
            return false;
        }
        location = resourceLocation;
        locationBar.setText(resourceLocation);
        loaded = false;
        if (isShowing()) {
            load();
        }
        return true;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (!loaded && location != null) {
            load();
        }
    }

    /** Reads the page off the event thread, then shows it. */
    private void load() {
        loaded = true;
        final String url = location;
        statusBar.setText("Loading " + url);
        new Thread(() -> {
            String html;
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                html = bytes.toString(StandardCharsets.UTF_8);
            } catch (Exception ex) {
                html = "<html><body>" + url + " could not be loaded: " + ex + "</body></html>";
            }
            final String text = html;
            EventQueue.invokeLater(() -> {
                if (url.equals(location)) {
                    page.setText(text);
                    try {
                        ((HTMLDocument) page.getDocument()).setBase(new URL(url));
                    } catch (Exception ex) {
                        // relative links stay unresolved
                    }
                    page.setCaretPosition(0);
                    statusBar.setText(url);
                }
            });
        }, "JWebBrowser load").start();
    }
}
