// Stand-in for Apple's com.apple.eawt.Application (macOS-only JDK classes, gone since Java 9; no served jar has
// setQuitStrategy). Hands the quit handler and quit strategy on to java.awt.Desktop where the platform has them.
package com.apple.eawt;

import java.awt.Desktop;

public class Application {

    private static final Application application = new Application();

    public static Application getApplication() {
        return application;
    }

    public void setQuitHandler(QuitHandler handler) {
        if (supports(Desktop.Action.APP_QUIT_HANDLER)) {
            Desktop.getDesktop().setQuitHandler((event, response) ->
                    handler.handleQuitRequestWith(new AppEvent.QuitEvent(), new QuitResponse(response)));
        }
    }

    public void setQuitStrategy(QuitStrategy strategy) {
        if (supports(Desktop.Action.APP_QUIT_STRATEGY)) {
            Desktop.getDesktop().setQuitStrategy(java.awt.desktop.QuitStrategy.valueOf(strategy.name()));
        }
    }

    private static boolean supports(Desktop.Action action) {
        return Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(action);
    }
}
