// Stand-in for the Kuaishou ad SDK's JS-bridge answer channel (outside code): a handler answers the page's call
// with a result model or an error.
package com.kwad.sdk.core.webview.bridge;

import com.kwad.sdk.core.JsonModel;

public interface ResponseCallback {
    void onSuccess(JsonModel result);

    void onError(int code, String message);
}
