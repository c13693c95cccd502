// Stand-in for the Kuaishou ad SDK's dialog lifecycle listener (outside code): told when a TK dialog shows and hides.
package com.kwad.components.core.webview.tachikoma.lifecycle;

public interface DialogLifecycle {
    void onShow();

    void onHide();
}
