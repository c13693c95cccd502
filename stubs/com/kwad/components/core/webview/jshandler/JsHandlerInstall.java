// Stand-in for the Kuaishou ad SDK's install JS handler (outside code): the page asks about the card's ad app; when
// the app is installed the callback's onInstalled runs, else the installer opens for the downloaded package.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.download.deeplink.AppInstallCallback;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.PackageUtils;

/**
 * Answers the page's "install" call: with no ad or web view it errors; if the ad's app is
 * installed, onInstalled runs; else the download helper must install it, or it errors.
 */
public class JsHandlerInstall implements WebViewHandler {
    private final WebCardPresenter card;
    private final ApkDownloadHelper downloadHelper;
    private final AppInstallCallback installCallback;

    public JsHandlerInstall(WebCardPresenter card, ApkDownloadHelper downloadHelper, AppInstallCallback installCallback) {
        this.card = card;
        this.downloadHelper = downloadHelper;
        this.installCallback = installCallback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "install";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        if (card.adTemplate == null || card.webView == null) {
            callback.onError(-1, "no app on this card");
            return;
        }
        String packageName = AdInfoUtils.getAppPackageName(AdTemplateHelper2.getAdInfo(card.adTemplate));
        if (PackageUtils.isAppInstalled(card.webView.getContext(), packageName)) {
            installCallback.onInstalled();
        } else if (downloadHelper == null || !downloadHelper.installApk(card.webView.getContext(), card.adTemplate)) {
            callback.onError(-1, "app neither installed nor downloaded");
            return;
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
