// Stand-in for the Kuaishou ad SDK's web view (outside code): a WebView with JavaScript on whose client is the SDK's
// AdWebViewClient, configured through its ClientConfig; the listener types of that config are nested here.
package com.kwad.sdk.core.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.client.AdWebViewClient;

public class KsAdWebView extends WebView {
    private final AdWebViewClient client = new AdWebViewClient();

    public interface DownloadCallback {
        void onSuccess();

        void onFailed();
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    // The page-load callback a ClientConfig carries.
    public interface AdWebViewCallback {
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    public KsAdWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        client.setClientConfig(new AdWebViewClient.ClientConfig(context));
        setWebViewClient(client);
    }

    public AdWebViewClient.ClientConfig getClientConfig() {
        return client.getClientConfig();
    }

    public void setClientConfig(AdWebViewClient.ClientConfig config) {
        client.setClientConfig(config);
        if (config.getAdTemplate() != null && config.getAdTemplate().mUniqueId != null) {
            client.setUniqueId(config.getAdTemplate().mUniqueId);
        }
    }

    public void onActivityCreate() {
        onResume();
    }

    public void onActivityDestroy() {
        release();
    }

    public void release() {
        client.destroy();
        stopLoading();
        destroy();
    }
}
