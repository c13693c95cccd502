// Stand-in for the Kuaishou ad SDK's banner TK view (outside code): bound to an ad answer, it hands the screen the
// registry for the page's JS handlers and the ad to show, and then renders the banner's template. The template engine
// (TK) is a plug-in this app does not have, so every render ends in TK_FILE_LOAD_ERROR.
package com.kwad.components.ad.webpage;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.WebCardPresenter;

public class BannerWebView extends FrameLayout {
    private final ComponentRegistry registry = new ComponentRegistry();

    public BannerWebView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LayoutParams(width, height));
    }

    public void bind(Activity activity, AdResultData adResultData, TKContainerCallback callback) {
        WebCardPresenter webCardPresenter = new WebCardPresenter();
        webCardPresenter.rootContainer = this;
        webCardPresenter.setAdTemplateList(adResultData == null ? null : adResultData.getAdTemplateList());
        callback.registerJsHandler(registry, webCardPresenter);
        callback.onTemplateUpdate(webCardPresenter.adTemplate);
        callback.onRenderStart();
        callback.onRenderFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
    }

    public void release() {
        registry.destroy();
    }
}
