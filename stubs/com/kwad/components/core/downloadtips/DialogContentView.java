// Stand-in for the Kuaishou ad SDK's download-tips dialog content (outside code): the dialog's web page (the config's
// URL in the SDK's web view, for the config's ad) with the JS bridge; the page's close call closes the dialog through
// the change listener.
package com.kwad.components.core.downloadtips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.actions.CloseHandler;
import com.kwad.components.core.webview.jshandler.actions.PageController;
import com.kwad.sdk.core.webview.KsAdWebView;

import app.crypto2.Decryptor;

public final class DialogContentView extends FrameLayout {
    private final KsAdWebView webView;
    private final JsBridge jsBridge;
    private ChangeListener changeListener;

    public interface ChangeListener {
        void onClose();
    }

    @SuppressLint("JavascriptInterface")
    public DialogContentView(Context context, AdDialog dialog, AdDialog.Config config) {
        super(context);
        webView = new KsAdWebView(context);
        webView.setClientConfig(webView.getClientConfig().setAdTemplate(config.adTemplate));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        jsBridge = new JsBridge(webView);
        jsBridge.registerHandler(new CloseHandler(new PageController() {
            @Override
            public void close() {
                if (changeListener != null) {
                    changeListener.onClose();
                }
            }
        }));
        // The bridge's name is the one the SDK's download-tips page uses (a hidden string).
        webView.addJavascriptInterface(jsBridge, Decryptor.decrypt(new byte[]{}, 223));
        webView.loadUrl(config.url);
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        jsBridge.destroy();
    }
}
