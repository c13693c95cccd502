// Stand-in for the Kuaishou ad SDK's page lifecycle listener (outside code): told when a TK dialog's page shows and
// hides.
package com.kwad.components.core.webview.tachikoma.lifecycle;

public interface PageLifecycle {
    void onShow();

    void onHide();
}
