// Stand-in for the Kuaishou ad SDK's page controller interface (outside code): a page the web content may close.
package com.kwad.components.core.webview.jshandler.actions;

public interface PageController {
    void close();
}
