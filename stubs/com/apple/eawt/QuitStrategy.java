// Stand-in for Apple's com.apple.eawt.QuitStrategy (macOS-only JDK classes, gone since Java 9): how the
// application quits; the name matches java.awt.desktop.QuitStrategy.
package com.apple.eawt;

public enum QuitStrategy {
    /**
     * Apple's QuitStrategy also has SYSTEM_EXIT_0; this stub has only CLOSE_ALL_WINDOWS.
     */
    CLOSE_ALL_WINDOWS
}
