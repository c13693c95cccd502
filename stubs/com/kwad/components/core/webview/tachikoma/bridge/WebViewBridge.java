// Stand-in for the Kuaishou ad SDK's TK web-view bridge type (outside code): the interstitial screen keeps a field of
// it; nothing of it is called here.
package com.kwad.components.core.webview.tachikoma.bridge;

public interface WebViewBridge {
}
