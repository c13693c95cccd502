// Stand-in for the Kuaishou ad SDK's ad action launcher (outside code): what a click on an ad does. It opens the ad's
// deep link when an installed app takes it, else its landing page (or, for an app ad without one, its download link)
// in the app that shows web pages; it tells the creative-id listeners which creative was acted on, reports the click
// to the ad log and calls the click callback. The SDK's own landing-page and download screens are not in this app.
// When the ad asks for a second confirmation (an app download or a web page) and the click comes from an activity,
// the confirm dialog (SecondConfirmDialog) is shown first; its confirm button runs the click again without it.
// The builder also keeps what the caller tells of the click (its download helper, action and click types, video
// position).
package com.kwad.components.core.ad.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.components.core.confirm.SecondConfirmDialog;
import com.kwad.components.core.confirm.SecondConfirmManager;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.webview.tachikoma.handler.CreativeIdHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdActionLauncher {
    private static final List<CreativeIdHandler.CreativeIdListener> CREATIVE_ID_LISTENERS = new CopyOnWriteArrayList<>();

    private AdActionLauncher() {
    }

    public interface ClickCallback {
        void onAdClicked();
    }

    public static void addCreativeIdListener(CreativeIdHandler.CreativeIdListener listener) {
        if (listener != null && !CREATIVE_ID_LISTENERS.contains(listener)) {
            CREATIVE_ID_LISTENERS.add(listener);
        }
    }

    public static void removeCreativeIdListener(CreativeIdHandler.CreativeIdListener listener) {
        CREATIVE_ID_LISTENERS.remove(listener);
    }

    // Runs the ad's action; false when the ad has nothing to open.
    public static boolean launch(Builder builder) {
        AdTemplate template = builder.adTemplate;
        if (builder.context == null || template == null) {
            return false;
        }
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(template);
        if (builder.showConfirmDialog && builder.context instanceof Activity && builder.getSecondConfirmType() != 0) {
            if (!SecondConfirmManager.getInstance().isShowing()) {
                SecondConfirmDialog.show((Activity) builder.context, builder);
            }
            return false;
        }
        boolean opened = false;
        if (!template.mIsForceJumpLandingPage && !builder.jumpDirectly) {
            opened = view(builder.context, AdInfoUtils.getDeeplinkUrl(adInfo));
        }
        if (!opened) {
            String url = AdInfoUtils.getH5Url(adInfo);
            if (TextUtils.isEmpty(url) && AdInfoUtils.isAppAd(adInfo)) {
                url = AdInfoUtils.getAppDownloadUrl(adInfo);
            }
            opened = view(builder.context, url);
        }
        long creativeId = AdTemplateHelper2.getCreativeId(template);
        for (CreativeIdHandler.CreativeIdListener listener : CREATIVE_ID_LISTENERS) {
            listener.onCreativeIdChanged(creativeId);
        }
        if (builder.reportClick) {
            AdLogReporter.reportClick(template, builder.clickSource);
        }
        if (builder.clickCallback != null) {
            builder.clickCallback.onAdClicked();
        }
        return opened;
    }

    private static boolean view(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    public static final class Builder {
        private final Context context;
        private AdTemplate adTemplate;
        private int clickSource;
        private boolean jumpDirectly;
        private boolean reportClick = true;
        private boolean showConfirmDialog = true;
        private ClickCallback clickCallback;
        private ApkDownloadHelper apkDownloadHelper;
        private boolean downloadClick;
        private int actionType;
        private int clickType;
        private long videoPosition;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setClickSource(int clickSource) {
            this.clickSource = clickSource;
            return this;
        }

        // The click source under the name the interstitial uses.
        public Builder setSourceType(int sourceType) {
            return setClickSource(sourceType);
        }

        public Builder setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return this;
        }

        public Builder setDownloadClick(boolean downloadClick) {
            this.downloadClick = downloadClick;
            return this;
        }

        public Builder setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setClickType(int clickType) {
            this.clickType = clickType;
            return this;
        }

        public Builder setVideoPosition(long videoPosition) {
            this.videoPosition = videoPosition;
            return this;
        }

        public Builder setJumpDirectly(boolean jumpDirectly) {
            this.jumpDirectly = jumpDirectly;
            return this;
        }

        public Builder setReportClick(boolean reportClick) {
            this.reportClick = reportClick;
            return this;
        }

        public Builder setShowConfirmDialog(boolean showConfirmDialog) {
            this.showConfirmDialog = showConfirmDialog;
            return this;
        }

        public Builder setClickCallback(ClickCallback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        // 1: an app download to confirm, 2: a web page to confirm, 0: the ad asks for no confirmation.
        public int getSecondConfirmType() {
            AdInfo adInfo = adTemplate == null ? null : AdTemplateHelper2.getAdInfo(adTemplate);
            if (adInfo == null || adInfo.adConversionInfo == null) {
                return 0;
            }
            if (AdInfoUtils.isAppAd(adInfo)) {
                return AdInfoUtils.isAppSecondConfirmationEnabled(adInfo) ? 1 : 0;
            }
            return AdInfoUtils.isH5SecondConfirmationEnabled(adInfo) ? 2 : 0;
        }

        // Once the user answered the dialog, the click runs without asking again.
        public void setSecondConfirmHandled(boolean handled) {
            showConfirmDialog = !handled;
        }
    }
}
