// Stand-in for the Kuaishou ad SDK's close JS handler (outside code): the page asks to close; the screen that shows
// the web card (its activity) finishes.
package com.kwad.components.core.webview.jshandler;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class JsHandlerClose implements WebViewHandler {
    private final WebCardPresenter card;

    public JsHandlerClose(WebCardPresenter card) {
        this.card = card;
    }

    @NonNull
    @Override
    public String getKey() {
        return "close";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        WebView webView = card.webView != null ? card.webView : card.mAdWebView;
        Activity activity = webView == null ? null : ContextHelper.getActivity(webView.getContext());
        if (activity == null) {
            callback.onError(-1, "no screen to close");
            return;
        }
        activity.finish();
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
