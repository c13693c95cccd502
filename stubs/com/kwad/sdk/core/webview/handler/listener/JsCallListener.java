// Stand-in for the Kuaishou ad SDK's listener of a web card's JS call about its ad (outside code).
package com.kwad.sdk.core.webview.handler.listener;

import com.kwad.sdk.core.webview.handler.card.PageAdData;

public interface JsCallListener {
    void onJsCall(PageAdData pageAdData);
}
