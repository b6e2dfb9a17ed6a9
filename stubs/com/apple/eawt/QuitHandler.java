// Stand-in for Apple's com.apple.eawt.QuitHandler (macOS-only JDK classes, gone since Java 9): asked when the
// user quits the application from the macOS menu.
package com.apple.eawt;

public interface QuitHandler {

    void handleQuitRequestWith(AppEvent.QuitEvent event, QuitResponse response);
}
