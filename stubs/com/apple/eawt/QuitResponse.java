// Stand-in for Apple's com.apple.eawt.QuitResponse (macOS-only JDK classes, gone since Java 9): the answer to
// a quit request, handed on to java.awt.desktop.QuitResponse.
package com.apple.eawt;

public class QuitResponse {

    private final java.awt.desktop.QuitResponse response;

    QuitResponse(java.awt.desktop.QuitResponse response) {
        this.response = response;
    }

    /**
     * Apple's QuitResponse also has cancelQuit(); this stub offers only performQuit().
     */
    public void performQuit() {
        response.performQuit();
    }
}
