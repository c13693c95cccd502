/*
 * Drives an ad WebView's navigation and page events from a ClientConfig. The config is attached
 * with setClientConfig, which also forwards its hybrid flag to the base client.
 * shouldOverrideUrlLoading is the central path: it logs and records the event, then, while a
 * config is present and within its timeout window, offers the URL first to the configured
 * interceptor and then to handleUrl. handleUrl either lets the WebView load the URL, hands it to
 * an external activity, or routes it through handleDownload, which opens a deeplink and reports
 * the outcome. Page start, finish and error callbacks are forwarded to the page listener and
 * recorded under the unique id. destroy releases the config's references.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.download.deeplink.DeeplinkLauncher;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.CacheStatsReporter;
import com.stringguard.decode.StringDecoder;

import app.crypto2.Decryptor;

public class AdWebViewClient extends BaseWebViewClient {
    /**
     * Null until setClientConfig and again after destroy; every handler checks it before use.
     */
    private ClientConfig clientConfig;

    public static final class ClientConfig {
        private int adScene;
        private KsAdWebView.DownloadCallback downloadCallback;
        private KsAdWebView.PageListener mPageListener;
        private KsAdWebView.AdWebViewCallback mLoadCallback;
        private boolean mReportEnabled;
        private boolean mLogEnabled;
        private KsAdWebView.UrlInterceptor mInterceptor;
        private AdTemplate mAdTemplate;
        private Context mContext;
        private boolean mLoadingEnabled = true;
        private boolean mDownloadEnabled = true;
        private boolean mHybridEnabled = true;
        private boolean mTimeoutEnabled = false;
        /**
         * Length of the activity window in milliseconds, used only when the timeout check is on.
         */
        private long mTimeoutMs = 600;
        /**
         * Zero means no activity has been recorded, which isWithinTimeout treats as outside the
         * window.
         */
        private long mLastActiveTime = 0;

        public ClientConfig(Context context) {
            this.mContext = context;
        }

        private boolean isTimeoutEnabled() {
            return this.mTimeoutEnabled;
        }

        public final KsAdWebView.UrlInterceptor getInterceptor() {
            return this.mInterceptor;
        }

        public final boolean isDownloadEnabled() {
            return this.mDownloadEnabled;
        }

        public final boolean isHybridEnabled() {
            return this.mHybridEnabled;
        }

        public final boolean isLoadingEnabled() {
            return this.mLoadingEnabled;
        }

        // Without the timeout check every moment counts as active.
        public final boolean isWithinTimeout() {
            if (!isTimeoutEnabled()) {
                return true;
            }
            long currentTimeMillis = System.currentTimeMillis();
            long j = this.mLastActiveTime;
            // Example: last active at 1000 with a 600 ms window, a check at 1500 gives 500 <= 600,
            // so true, while a check at 1700 gives 700, so false.
            return j > 0 && currentTimeMillis - j <= this.mTimeoutMs;
        }

        public final ClientConfig setInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.mInterceptor = urlInterceptor;
            return this;
        }

        public final void setLastActiveTime(long j) {
            this.mLastActiveTime = j;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.mPageListener = pageListener;
            return this;
        }

        public final ClientConfig setDownloadEnabled(boolean z) {
            this.mDownloadEnabled = z;
            return this;
        }

        public final ClientConfig setLoadingEnabled(boolean z) {
            this.mLoadingEnabled = z;
            return this;
        }

        public final ClientConfig setReportEnabled(boolean z) {
            this.mReportEnabled = true;
            return this;
        }

        public final ClientConfig setTimeoutEnabled(boolean z) {
            this.mTimeoutEnabled = true;
            return this;
        }

        public final ClientConfig setLogEnabled(boolean z) {
            this.mLogEnabled = true;
            return this;
        }

        public final ClientConfig setLoadCallback(KsAdWebView.AdWebViewCallback adWebViewCallback) {
            this.mLoadCallback = adWebViewCallback;
            return this;
        }

        public final ClientConfig setAdScene(int i) {
            this.adScene = i;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.mPageListener;
        }

        public final KsAdWebView.DownloadCallback getDownloadCallback() {
            return this.downloadCallback;
        }

        public final AdLogInfo buildLogParams() {
            // The report flag is encoded as 1 or 0 for the log parameters.
            return AdLogInfo.create().setAdScene(this.adScene).setReportFlag(this.mReportEnabled ? 1 : 0);
        }

        public final KsAdWebView.AdWebViewCallback getLoadCallback() {
            return this.mLoadCallback;
        }

        /**
         * Drops the callbacks, context and template so they are not kept alive; the flags and
         * timeout settings stay as they were.
         */
        public final void release() {
            this.downloadCallback = null;
            this.mInterceptor = null;
            this.mLoadCallback = null;
            this.mPageListener = null;
            this.mContext = null;
            this.mAdTemplate = null;
        }

        public final ClientConfig setDownloadCallback(KsAdWebView.DownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
            return this;
        }

        public final boolean isDownloadAd() {
            // Without a template both ad checks below return false instead of reaching
            // AdInfoUtils.
            AdTemplate mAdTemplate = this.mAdTemplate;
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoUtils.isKsUaPatternEnabled(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final boolean isLogEnabled() {
            return this.mLogEnabled;
        }

        public final boolean isAppAd() {
            AdTemplate mAdTemplate = this.mAdTemplate;
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoUtils.isUnionMark(AdTemplateHelper.getAdInfo(mAdTemplate));
        }
    }

    /**
     * The config must be non-null. A result of 1 counts as success: it notifies the download
     * callback and reports success. Any other result notifies failure, but only -1 is also
     * reported as a failure. The raw result is returned, although handleUrl ignores it.
     */
    public static int handleDownload(@NonNull ClientConfig clientConfig, String str) {
        int openDeeplink = DeeplinkLauncher.openDeeplink(clientConfig.getContext(), str);
        if (openDeeplink == 1) {
            if (clientConfig.getDownloadCallback() != null) {
                clientConfig.getDownloadCallback().onSuccess();
            }
            AdLogReporter.reportDeeplinkSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getDownloadCallback() != null) {
                clientConfig.getDownloadCallback().onFailed();
            }
            if (openDeeplink == -1) {
                AdLogReporter.reportDeeplinkFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return openDeeplink;
    }

    // Returns true when the URL has been handled here instead of by the WebView.
    private boolean handleUrl(String str) {
        try {
            // URLs with these prefixes are left to the WebView to load.
            if (str.startsWith(StringDecoder.decode(new byte[]{}, 173)) || str.startsWith(Decryptor.decrypt2(new byte[]{}, 229))) {
                return false;
            }
            if (str.startsWith(StringDecoder.decode(new byte[]{}, 128)) || str.startsWith(StringDecoder.decode(new byte[]{}, 5))) {
                // URLs with these prefixes go to an external activity. True is returned even when
                // no config is present and nothing is started, so the WebView does not load them
                // either.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 62), Uri.parse(str));
                ClientConfig clientConfig = this.clientConfig;
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            ClientConfig clientConfig = this.clientConfig;
            if (clientConfig != null) {
                // With downloads enabled, every remaining URL is sent to handleDownload and
                // consumed, whatever that call returns.
                if (clientConfig.isDownloadEnabled()) {
                    handleDownload(this.clientConfig, str);
                    return true;
                }
                // With downloads disabled, URLs that match a download prefix are consumed without
                // any action, so they are never loaded.
                if (isDownloadUrl(str)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a null URL or an activity that cannot be started, falls
            // through to false, so the WebView loads the URL itself.
            LogManager.printStackTrace(e);
        }
        return false;
    }

    private static boolean isDownloadUrl(String str) {
        // An empty or null URL never counts as a download URL.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (!str.startsWith(Decryptor.decrypt2(new byte[]{}, 248)) && !str.startsWith(Decryptor.decrypt2(new byte[]{}, 188)) && !str.startsWith(Decryptor.decrypt2(new byte[]{}, 78))) {
            return str.startsWith(StringDecoder.decode(new byte[]{}, 237));
        }
        return true;
    }

    public final void destroy() {
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null) {
            clientConfig.release();
            // Clearing the field afterwards makes later callbacks skip all config-dependent work.
            this.clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Events are recorded under the id set through setUniqueId.
        CacheStatsReporter.recordEvent(this.mUniqueId, Decryptor.decrypt2(new byte[]{}, 3));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        CacheStatsReporter.recordEvent(this.mUniqueId, StringDecoder.decode(new byte[]{}, 132));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 150) + i);
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(i, str, str2);
        }
        // The failing URL and the description are passed to the failure report in this order.
        CacheStatsReporter.reportH5Failure(str2, this.mUniqueId, str);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean z = false;
        // RenderProcessGoneDetail is only queried on API 26 and above. A crashed renderer is
        // reported as handled by returning true, which keeps the app process from being ended.
        // Other cases defer to the base client.
        if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            z = true;
        }
        return z || super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        // The argument must be non-null, since its hybrid flag is read immediately.
        setNeedHybridLoad(clientConfig.isHybridEnabled());
    }

    public final void setUniqueId(String str) {
        this.mUniqueId = str;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        LogManager.warn(StringDecoder.decode(new byte[]{}, 35), Decryptor.decrypt2(new byte[]{}, 134) + str);
        CacheStatsReporter.recordEvent(this.mUniqueId, Decryptor.decrypt2(new byte[]{}, 141));
        ClientConfig clientConfig = this.clientConfig;
        // With no config, or once the timeout window has passed, the method returns true and the
        // navigation is blocked.
        if (clientConfig != null && clientConfig.isWithinTimeout()) {
            // A non-null interceptor runs before the built-in handling and can take the URL on its
            // own.
            if (this.clientConfig.getInterceptor() != null && this.clientConfig.getInterceptor().shouldOverrideUrlLoading(webView, str)) {
                return true;
            }
            if (!handleUrl(str)) {
                // Only URLs that handleUrl leaves unhandled reach the base client's decision.
                return super.shouldOverrideUrlLoading(webView, str);
            }
        }
        return true;
    }
}
