// Stand-in for Apple's com.apple.eawt.AppEvent (macOS-only JDK classes, gone since Java 9): the events the
// application receives from macOS; only the quit event is used.
package com.apple.eawt;

public class AppEvent {

    public static class QuitEvent extends AppEvent {
    }
}
