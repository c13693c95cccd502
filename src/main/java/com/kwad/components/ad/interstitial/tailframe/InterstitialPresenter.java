/*
 * Holds the shared state of one interstitial ad: its template, result data, root and tail-frame
 * views, video view, flags and listener lists. It turns clicks into click log reports and action
 * launches through AdActionLauncher, then fans each click out to the registered click listeners,
 * the SDK interaction listener and the action listener, in that order. It also reports video play
 * progress and loads a blurred, rounded icon background off the main thread. setAdResultData or
 * setAdTemplate must run before the click and report methods, because they all read mAdTemplate.
 * release cancels pending main-thread work, such as the delayed dismiss, and clears the video and
 * release listener lists.
 */
package com.kwad.components.ad.interstitial.tailframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.kwad.components.ad.interstitial.JsonConverter;
import com.kwad.components.ad.interstitial.config.DurationUtil;
import com.kwad.components.ad.interstitial.frequency.TailFrameUtil;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.widget.InterstitialWidgetHelper;
import com.kwad.components.ad.interstitial.widget.TailFrameView2;
import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.page.AdLandingPageLauncher;
import com.kwad.components.core.video.listener.VideoStateListener;
import com.kwad.components.core.webview.tachikoma.bridge.WebViewBridge;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.BlurUtils;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdResultDataHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoView;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.StringUtil;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ValueUtils;
import com.kwad.sdk.utils.ViewUtil;
import com.kwad.sdk.widget.KSFrameLayout;
import com.strings.decode.StringDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto2.Decryptor;

/**
 * 插屏广告的公共数据，以及点击、跳转和上报逻辑
 */
public final class InterstitialPresenter extends AdPresenterModel {

    /**
     * Builder-style record of a single click: each setter returns this so calls can be chained,
     * and the context captured here is the one handleClickAction launches the ad action with.
     */
    public static final class ClickParams {
        public double ratio;
        public boolean blankClick;
        private final Context context;
        private int clickType;
        private ValueUtils.ValueType touchCoords;
        private boolean pageClick;
        private boolean skipConfirm;
        private int sourceType;

        public ClickParams(Context context) {
            this.context = context;
        }

        /**
         * Static form of getSourceType; handleTouchClick and handleClickAction read the source
         * type through it.
         */
        public static int sourceTypeOf(ClickParams clickParams) {
            return clickParams.sourceType;
        }

        public static boolean pageClickOf(ClickParams clickParams) {
            return clickParams.pageClick;
        }

        public ClickParams setClickType(int clickType) {
            this.clickType = clickType;
            return this;
        }

        public ClickParams setTouchCoords(ValueUtils.ValueType valueType) {
            this.touchCoords = valueType;
            return this;
        }

        public ClickParams setSkipConfirm(boolean skipConfirm) {
            this.skipConfirm = skipConfirm;
            return this;
        }

        public ClickParams setRatio(double ratio) {
            this.ratio = ratio;
            return this;
        }

        /**
         * Marks a blank-area click; in handleClickAction this flag alone is enough to launch the
         * action directly.
         */
        public ClickParams setBlankClick(boolean blankClick) {
            this.blankClick = true;
            return this;
        }

        /**
         * Marks a page click; this both allows a direct launch in handleClickAction and keeps
         * handleTouchClick from replacing the source type with 153.
         */
        public ClickParams setPageClick(boolean pageClick) {
            this.pageClick = true;
            return this;
        }

        public ClickParams setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public int getClickType() {
            return clickType;
        }

        public boolean isSkipConfirm() {
            return skipConfirm;
        }

        public boolean isPageClick() {
            return pageClick;
        }

        public int getSourceType() {
            return sourceType;
        }

        public double getRatio() {
            return ratio;
        }

        public Context getContext() {
            return context;
        }

        public ValueUtils.ValueType getTouchCoords() {
            return touchCoords;
        }
    }

    /**
     * Gets the two values passed to notifyClickCallbacks; the shown callers pass 1L or 6L first
     * and a source type or progress value second.
     */
    public interface ClickListener {
        void onClick(long timeStamp, long itemClickType);
    }

    /**
     * Called from notifyClickCallbacks with the same two values and shouldShow set to true.
     */
    public interface ActionListener {
        void onAction(long lastQuitTime, long type, boolean shouldShow);
    }

    public interface CloseListener {
        void onClose();
    }

    public interface ReleaseListener {
        void onRelease();
    }

    /**
     * Copy-on-write, so notifyClickCallbacks loops over a snapshot and a listener can add or
     * remove itself inside onClick without a ConcurrentModificationException.
     */
    public List<ClickListener> clickListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public KSFrameLayout rootView;
    public JsonConverter adPage;
    public TailFrameView2 container;
    public boolean paused;
    public boolean resumed;
    /**
     * Bound to the main looper so the delayed dismiss posted in handleClickAction runs on the UI
     * thread; release removes everything still queued here.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public boolean clicked;
    public boolean played;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    public ActionListener adActionListener;
    public boolean closed;
    /**
     * Volatile so the once-only guard in launchPage sees a value set on another thread.
     */
    public volatile boolean launched = false;
    @NonNull
    public KsAdVideoPlayConfig playConfig;
    public AdVideoView videoView;
    public int lastProgress = -1;
    public List<VideoStateListener> videoListeners = new CopyOnWriteArrayList<>();
    /**
     * A plain ArrayList, unlike the other lists, so it should not be changed from inside onRelease
     * while notifyReleaseListeners is looping over it.
     */
    public List<ReleaseListener> releaseListeners = new ArrayList<>();
    public AdResultData mAdResultData;
    public ApkDownloadHelper mApkDownloadHelper;
    public WebViewBridge webviewBridge;
    public InterstitialWidgetHelper widgetHelper;
    public CloseListener closeListener;

    /**
     * 上报点击日志，并通知点击回调
     */
    private void reportAdLog(int clickAreaType, int elementType, Context context, long timeStamp, long itemClickType) {
        // clickAreaType goes into the element type and elementType into the scene type; the sub
        // type is 2 in alternate mode and 1 otherwise.
        AdLogReporter.reportClick(mAdTemplate, new AdLogBuilder().setElementType(clickAreaType)
                .setSceneType(elementType)
                .setSubType(DeviceUtil.isAlternateMode() ? 2 : 1).getInfo(), null);
        // The flag is set before the callbacks run, so listeners already see the ad as clicked.
        clicked = true;
        notifyClickCallbacks(timeStamp, itemClickType);
    }

    public void addClickListener(@Nullable ClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        clickListeners.add(clickListener);
    }

    public void removeClickListener(@Nullable ClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        clickListeners.remove(clickListener);
    }

    public void notifyCloseListener() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void notifyReleaseListeners() {
        for (ReleaseListener releaseListener : releaseListeners) {
            releaseListener.onRelease();
        }
    }

    /**
     * Reports a confirmed click. Unless skipConfirm or pageClick is set, the source type is
     * changed to 153 first, so the report and the callbacks both carry 153; for example, source
     * type 2 with both flags false is reported as 153.
     */
    public void handleTouchClick(InterstitialPresenter.ClickParams clickParams) {
        AdLogBuilder clickBuilder = new AdLogBuilder();
        clickBuilder.setTouchCoords(clickParams.getTouchCoords());
        if (!clickParams.isSkipConfirm() && !InterstitialPresenter.ClickParams.pageClickOf(clickParams)) {
            clickParams.setSourceType(153);
        }
        AdLogBuilder reportBuilder = new AdLogBuilder().setSceneType(clickParams.getSourceType())
                .setTouchCoords(clickParams.getTouchCoords())
                .setSubType(DeviceUtil.isAlternateMode() ? 2 : 1)
                .setRatio(clickParams.getRatio());
        AdLogReporter.reportClick(mAdTemplate, null, reportBuilder);
        // With no video view, no position or play percent is added to this builder.
        if (videoView != null) {
            long timestamp = getCurrentPosition(videoView);
            int playPercent = getPlayPercent(videoView);
            clickBuilder.setTimestamp(timestamp);
            clickBuilder.setPlayPercent(playPercent);
        }
        clicked = true;
        // The first callback value is fixed at 1L here; reportAdLog uses whatever it is handed,
        // which is 6L when called through forwardClick.
        notifyClickCallbacks(1L, InterstitialPresenter.ClickParams.sourceTypeOf(clickParams));
    }

    /**
     * Order matters to listeners: the registered click listeners run first, then the SDK
     * onAdClicked, then the action listener with shouldShow true.
     */
    public void notifyClickCallbacks(long clickType, long sourceType) {
        for (ClickListener clickListener : clickListeners) {
            clickListener.onClick(clickType, sourceType);
        }
        if (adInteractionListener != null) {
            adInteractionListener.onAdClicked();
        }
        if (adActionListener != null) {
            adActionListener.onAction(clickType, sourceType, true);
        }
    }

    public void notifyAdClosed() {
        if (adInteractionListener != null) {
            adInteractionListener.onAdClosed();
        }
    }

    /**
     * The contains check keeps a listener from being added twice; removal works by equals.
     */
    public void addVideoListener(VideoStateListener mVideoStateListener) {
        if (!videoListeners.contains(mVideoStateListener)) {
            videoListeners.add(mVideoStateListener);
        }
    }

    public void removeVideoListener(VideoStateListener mVideoStateListener) {
        videoListeners.remove(mVideoStateListener);
    }

    /**
     * 上报点击、跳详情页、落地页、下载
     *
     * @return 是否处理点击事件
     */
    public boolean handleClickAction(InterstitialPresenter.ClickParams clickParams) {
        InterstitialReporter.getInstance().reportItemClick(mAdTemplate, 1L, InterstitialPresenter.ClickParams.sourceTypeOf(clickParams));
        final boolean downLoaded = clickParams.getClickType() == 1;
        final boolean canDirectClick = DurationUtil.isDirectClickEnabled() ||
                downLoaded ||
                clickParams.isPageClick() ||
                clickParams.blankClick;
        if (canDirectClick) {
            AdActionLauncher.launch(new AdActionLauncher.Builder(clickParams.getContext())
                    .setAdTemplate(mAdTemplate)
                    .setApkDownloadHelper(mApkDownloadHelper)
                    .setDownloadClick(downLoaded)
                    .setActionType(1)
                    .setSourceType(InterstitialPresenter.ClickParams.sourceTypeOf(clickParams))
                    .setVideoPosition(getCurrentPosition(videoView))
                    .setClickType(clickParams.getClickType())
                    .setClickCallback(new AdActionLauncher.ClickCallback() {
                        // Runs only once the launcher confirms the click, so the touch report and
                        // the click callbacks wait for it.
                        @Override
                        public final void onAdClicked() {
                            handleTouchClick(clickParams);
                            // When the tail frame is configured to dismiss on click, progress is
                            // reported with clicked false and no played duration, and then the
                            // page closes 500 ms later.
                            if (adPage != null && TailFrameUtil.shouldDismissOnClick(mAdTemplate)) {
                                reportVideoProgress(false, -1, videoView);
                                // Posted on the instance handler so release can cancel it if the
                                // presenter is torn down within the 500 ms.
                                getHandler(InterstitialPresenter.this).postDelayed(new BackgroundTask() {
                                    @Override
                                    public final void doTask() {
                                        adPage.dismiss();
                                        notifyAdClosed();
                                    }
                                }, 500);
                            }
                        }
                    }));
        }
        return canDirectClick;
    }

    /**
     * 如果 container 为 null 或已被移出父布局，则认为视图已移除
     */
    public boolean isContainerDetached() {
        // A container that is null or has no parent counts as detached, so callers can tell when
        // the view is off screen.
        final boolean isContainerDetached = container == null || container.getParent() == null;
        LogManager.d(Decryptor.decode(new byte[]{}, 123), Decryptor.decode(new byte[]{}, 75) + isContainerDetached);
        return isContainerDetached;
    }

    public boolean isAdEnabled(Context context) {
        // Returns false and logs a warning when either the template or the context is missing;
        // otherwise the ad info decides.
        if (mAdTemplate != null && context != null) {
            return AdInfoUtils.isAdEnabled(AdTemplateHelper2.getAdInfo(mAdTemplate));
        }
        LogManager.w(StringDecoder.decode(new byte[]{}, 254),
                StringDecoder.decode(new byte[]{}, 229) + mAdTemplate + Decryptor.decode(new byte[]{}, 178) + context);
        return false;
    }

    /**
     * Sets a blurred, rounded copy of the image at the video info URL as the icon view's
     * background. It returns early when the view is null or the URL is empty, and failed or
     * cancelled loads leave the background unchanged.
     */
    public void loadBlurIcon(Context context, AdInfo adInfo, AdTemplate adTemplate,
                             @Nullable final View iconView) {
        if (iconView == null) {
            return;
        }
        String logoUrl = AdInfoUtils.buildVideoInfo(adInfo).getUrl();
        if (StringUtil.isNullString(logoUrl)) {
            return;
        }
        KSImageLoader.loadImage(logoUrl, adTemplate, KSImageLoader.IMGOPTION_NORMAL,
                new ImageLoadingListener() {
                    @Override
                    public final void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public final void onLoadingCancelled(String imageUri, View view) {
                    }

                    @Override
                    public final boolean onDecode(String s, InputStream inputStream, DecodedResult decodedResult) {
                        return false;
                    }

                    @Override
                    public final void onLoadingComplete(String imageUri, View view, final DecodedResult decodedResult) {
                        // The stack blur with radius 50 runs on a TaskExecutor worker so decoding
                        // and blurring stay off the UI thread.
                        TaskExecutor.execute(new BackgroundTask() {
                            @Override
                            public final void doTask() {
                                Bitmap blurBitmap = decodedResult.mBitmap;
                                LogManager.d(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 73));
                                blurBitmap = BlurUtils.stackBlur(blurBitmap, 50, false);
                                LogManager.d(Decryptor.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 69));
                                // The corner radius comes from a dimension resource, so it scales
                                // with screen density.
                                float radius = context.getResources().getDimension(R.dimen.ksad_interstitial_icon_radius);
                                final RoundedBitmapDrawable roundedBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), blurBitmap);
                                roundedBitmapDrawable.setCornerRadius(radius);
                                // Posting to iconView brings setBackground back onto the UI thread
                                // that owns the view.
                                iconView.post(new BackgroundTask() {
                                    @Override
                                    public final void doTask() {
                                        iconView.setBackground(roundedBitmapDrawable);
                                    }
                                });
                            }
                        });
                    }
                });

    }

    /**
     * Reports the root view's visibility and then a video play event of type 14 when clicked or 1
     * otherwise. adPage must be set here, because its timer supplies the elapsed time.
     */
    public void reportVideoProgress(final boolean clicked, int playedDuration, AdVideoView videoView) {
        InterstitialReporter reporter = InterstitialReporter.getInstance();
        AdTemplate adTemplate = mAdTemplate;
        KSFrameLayout rootView = this.rootView;
        reporter.reportVisibility(adTemplate, ViewUtil.checkVisible(rootView, true));
        long currentTime;
        int playPercent;

        // A live video view takes priority over playedDuration; without one, the percent is worked
        // out from playedDuration and the template's video length.
        if (videoView != null) {
            currentTime = getCurrentPosition(videoView);
            playPercent = getPlayPercent(videoView);
        } else {
            currentTime = playedDuration;
            playPercent = getProgressPercent(currentTime, mAdTemplate);
        }
        final int type = clicked ? 14 : 1;
        AdLogReporter.reportVideoPlay(mAdTemplate, type, currentTime, playPercent, adPage.getTimerHelper().getTime(), null);
    }

    /**
     * Static accessor that lets the anonymous click callback reach the private handler.
     */
    public static Handler getHandler(InterstitialPresenter interstitialPresenter) {
        return interstitialPresenter.handler;
    }

    /**
     * Opens the landing page at most once per presenter; the flag is set only after the launch
     * call returns.
     */
    public void launchPage(Context context, AdTemplate adTemplate) {
        if (launched) {
            return;
        }
        AdLandingPageLauncher.launch(context, adTemplate);
        launched = true;
    }

    @Override
    public void release() {
        // A null token removes every pending callback and message, including the delayed dismiss;
        // the click listener list and the close listener are left unchanged.
        handler.removeCallbacksAndMessages(null);
        videoListeners.clear();
        releaseListeners.clear();
        if (widgetHelper != null) {
            widgetHelper.destroy();
        }
    }

    public void setAdTemplate(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    public void setAdResultData(AdResultData adResultData) {
        // The template is taken from the result data and overwrites any template set earlier
        // through setAdTemplate.
        mAdResultData = adResultData;
        mAdTemplate = AdResultDataHelper.getAdTemplate(mAdResultData);
    }

    public static void forwardClick(InterstitialPresenter interstitialPresenter, int clickAreaType, int elementType, Context context, long timeStamp, long itemClickType) {
        // Calls reportAdLog with the first callback value fixed at 6L, which becomes the first
        // argument of each ClickListener.onClick.
        interstitialPresenter.reportAdLog(clickAreaType, elementType, context, 6L, itemClickType);
    }

    public static boolean isIconAvailable(Context context, AdInfo adInfo) {
        // True only for portrait material when the device is not in alternate mode.
        return AdInfoUtils.isMaterialPortrait(adInfo) && !DeviceUtil.isAlternateMode();
    }

    /**
     * Rounds position over duration to a whole percent; for example, 7500 ms of 15000 ms gives 50.
     * It returns -1 for a null view or a zero duration, which also keeps the division from running
     * on zero.
     */
    private static int getPlayPercent(@Nullable AdVideoView videoView) {
        if (videoView == null) {
            return -1;
        }
        final long duration = videoView.getDuration();
        final long currentPosition = videoView.getCurrentPosition();
        return duration != 0 ? Math.round((float) currentPosition / (float) duration * 100) : -1;
    }

    /**
     * -1 stands for no video, which the reports above receive as a position.
     */
    private static long getCurrentPosition(@Nullable AdVideoView videoView) {
        if (videoView == null) {
            return -1L;
        }
        return videoView.getCurrentPosition();
    }

    /**
     * Treats playedDuration as seconds, because the template's length in milliseconds is divided
     * by 1000; for example, 3 against a 15000 ms video gives 3 / 15 * 100 = 20. An input of -1, or
     * a length of zero, gives -1.
     */
    private static int getProgressPercent(long playedDuration, @NonNull AdTemplate adTemplate) {
        if (playedDuration == -1) {
            return -1;
        }
        float total = AdInfoUtils.getVideoDurationMs(AdTemplateHelper2.getAdInfo(adTemplate)) / 1000f;
        return total != 0 ? Math.round(playedDuration / total * (float) 100) : -1;
    }

    /**
     * Reports an item click of type 6 with progress as its source type, then launches with click
     * type 2, action type 6 and no download flag. Once the launcher confirms the click, it is
     * forwarded as area 9, with progress used as both the scene type and the listener value.
     */
    public void reportPlayProgress(final Context context, final int progress, int curPhotoIndex, int pipadStatus) {
        final long itemClickType = 6L;
        InterstitialReporter.getInstance().reportItemClick(mAdTemplate, itemClickType, progress);
        AdActionLauncher.launch(new AdActionLauncher.Builder(context)
                .setAdTemplate(mAdTemplate)
                .setApkDownloadHelper(mApkDownloadHelper)
                .setDownloadClick(false)
                .setClickType(2)
                .setActionType(6)
                .setSourceType(progress)
                .setClickCallback(new AdActionLauncher.ClickCallback() {
                    @Override
                    public final void onAdClicked() {
                        InterstitialPresenter.forwardClick(InterstitialPresenter.this, 9, progress, context, itemClickType, progress);
                    }
                }));
    }

}
