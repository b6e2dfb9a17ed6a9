// Stand-in for DJ Native Swing's chrriis.dj.nativeswing.swtimpl.NativeInterface (no registry serves the
// library). The original starts the native SWT peer; the stand-in components below are plain Swing, so there is
// no native peer to open and no SWT event loop to pump.
package chrriis.dj.nativeswing.swtimpl;

public class NativeInterface {

    /** Nothing to open: the stand-in components need no native peer. */
    public static void open() {
    }

    /** Returns at once: Swing's own event thread runs the stand-in components. */
    public static void runEventPump() {
    }
}
