/*
 * Accepts every quit request from the Apple application extensions by calling performQuit, never
 * cancelling it; constructing it also sets the quit strategy to closing all windows.
 */
package obnolin;

import com.apple.eawt.AppEvent.QuitEvent;
import com.apple.eawt.Application;
import com.apple.eawt.QuitHandler;
import com.apple.eawt.QuitResponse;
import com.apple.eawt.QuitStrategy;

public class AppQuitHandler implements QuitHandler {

    public AppQuitHandler() {
        Application.getApplication().setQuitStrategy(QuitStrategy.CLOSE_ALL_WINDOWS);
    }

    public void handleQuitRequestWith(QuitEvent e, QuitResponse response) {
        response.performQuit();
    }
}
