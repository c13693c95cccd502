// Stand-in for the Kuaishou ad SDK's screen-orientation callback (outside code): told what the page asked.
package com.kwad.components.core.webview.jshandler;

public interface ScreenOrientationCallback {
    void onEvent(ScreenOrientationJsHandler handler, String event);
}
