// Stand-in for a Kuaishou ad SDK class (outside code); here only the model nested in it: the view size (in dp) a screen
// gives a TK page.
package com.kwad.components.core.webview.jshandler;

public class JsViewSizeHandler {
    public static class JsViewSizeParams {
        public int width;
        public int height;
    }
}
