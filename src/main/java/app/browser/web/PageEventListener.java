/*
 * Callback contract that binds a WebView to a named page and attaches it to a Context and a
 * LifecycleOwner.
 */
package app.browser.web;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface PageEventListener {

    void bindWebView(WebView webView, String pageName);

    void attach(Context context, LifecycleOwner lifecycleOwner, WebView webView);
}
