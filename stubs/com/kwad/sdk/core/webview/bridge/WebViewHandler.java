// Stand-in for the Kuaishou ad SDK's JS-bridge handler interface (outside code): a handler answers the web page's
// call named by its key through the callback it is given.
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

public interface WebViewHandler {
    @NonNull
    String getKey();

    void invoke(String data, @NonNull ResponseCallback callback);

    void onDestroy();
}
