// Stand-in for the Kuaishou ad SDK's TK render listener (outside code): told a template rendered (with its timings)
// or failed.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkRenderListener {
    void onRenderSuccess(String templateId, long loadTime, long renderTime, long totalTime);

    void onRenderFailed(String reason);
}
