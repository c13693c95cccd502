// Stand-in for the Kuaishou ad SDK's reward-video screen context (outside code; the SDK's presenter framework is not
// in the app): only the members the reward code in the build reads and writes: the ad shown (AdPresenterModel), the
// screen's context and root view, a click on the ad (its action launched), the ad answer it came in, the playable
// ad's controller, the anti-fraud result the page reports, and whether the reward status is locked; the play state the
// reward flow decides on (page ready, time played, video ended, closed), the screen listener and page listeners it
// tells, the video controller, the close dialog, and finishing the screen; the end card's state, the screen's
// orientation, the ad's download helper and the listener of clicks on the ad; the play card's listeners (page shown or
// hidden, resume held back while the card shows), its interaction result, and the part of the video that counts; the action bar
// and the end page's listeners;
// the reward dialog's helper; whether the full-screen card shows; the TK page's state (enabled, landscape, its
// listeners, the play listener), the switch to a prefetched ad, the screen's monitor record (also named monitorInfo)
// and when the page opened; its play module (the video player, paused while the playable shows); how the screen is
// drawn, its play layout, the video held while a dialog shows; the end page's state (end card shown, play end or tail
// frame skipped), its page loader and type, and who closes the page; the app card's install task (mRewardLayer) and
// whether its web form shows.
package com.kwad.components.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.kwad.components.ad.loader.PageLoader;
import com.kwad.components.ad.reward.dialog.RewardDialogHelper;
import com.kwad.components.ad.reward.listener.RewardPlayListener;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.components.core.prefetch.PrefetchItem;
import com.kwad.components.core.webview.tachikoma.listener.PageStateListener;
import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.lifecycle.listener.PlayStateListener;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.components.ad.reward.listener.RewardPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.RewardFlowHelper;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.task.step.TaskStepGroup;
import com.kwad.components.ad.reward.video.VideoPlayController;
import com.kwad.sdk.callback.AdTrackCallback;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.AdPresenterModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardPresenterContext extends AdPresenterModel {
    public Context mContext;
    public boolean showRewardCountdown;
    public AdBaseFrameLayout mRootContainer;
    public AdResultData mAdResultData;
    public PlayableController playable;
    public int fraudStatus;
    public int fraudCode;
    private boolean statusLocked;
    public JSONObject mReportExtData;
    public RewardView rewardView;
    public VideoPlayController videoPlayController;
    public final List<RewardPageListener> pageCallbacks = new CopyOnWriteArrayList<>();
    public boolean pageReady;
    public long startPlayTime;
    public long playedTime;
    public boolean isPlayEnded;
    public boolean isPlayFinished;
    public boolean isClosePending;
    public boolean isClosed;
    public boolean playableOpened;
    private PlayableSource playableSource;
    // The end card: the video played to its end, the screen ended, the close button's delay (ms).
    public boolean mIsPlayComplete;
    public boolean mIsEnded;
    public long mAutoCloseDelay;
    // The reward task of the ad (e.g. open its app) was done.
    public boolean mIsDeepTaskDone;
    // 1: portrait.
    public int mScreenOrientation;
    public ApkDownloadHelper mApkDownloadHelper;
    // Told when the ad is clicked on the screen.
    public AdClickHandler.ClickListener mAdClickListener;
    // 1: the reward time was reached, 2: the video played to its end.
    public int rewardState;
    private boolean dialogShowing;
    public final PlayInfo playInfo = new PlayInfo();
    private final List<AdPrefetcher.PrefetchCallback> prefetchCallbacks = new CopyOnWriteArrayList<>();
    public final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    private final List<PlayCardResumeListener> playCardResumeListeners = new CopyOnWriteArrayList<>();
    // The play card's page reported a successful interaction; the card is not to be shown (playCardBlocked).
    public boolean interactSuccess;
    public boolean playCardBlocked;
    public final RewardActionBarControl actionBarControl = new RewardActionBarControl();
    public final RewardDialogHelper mDialogHelper = new RewardDialogHelper();
    public boolean fullCardEnabled;
    public boolean tkRenderSuccess;
    public RewardRenderResult renderResult = RewardRenderResult.DEFAULT;
    public FrameLayout mPlayLayout;
    public TaskStepGroup mRewardLayer;

    // The app card's web form shows for a whole ad once the card's page address is configured.
    public static boolean isWebCardEnabled(AdTemplate adTemplate) {
        return AdTemplateHelper.isValidAdTemplate(adTemplate) && !TextUtils.isEmpty(RewardConfig.getApkInfoCardUrl());
    }

    public void setRenderResult(RewardRenderResult renderResult) {
        this.renderResult = renderResult;
    }

    // The video's play layout on the screen (the SDK's player that would fill it is not rebuilt).
    public static void attachPlayLayout(Context context, RewardPresenterContext rewardContext, FrameLayout playLayout) {
        rewardContext.mPlayLayout = playLayout;
    }

    public void setPlayComplete(boolean playComplete) {
        mIsPlayComplete = playComplete;
    }

    // A dialog over the screen holds the video until it goes.
    public void onDialogShow() {
        if (videoPlayController != null) {
            videoPlayController.pause();
        }
    }

    public void onDialogDismiss() {
        if (videoPlayController != null) {
            videoPlayController.resume();
        }
    }
    public boolean pageEnabled;
    public boolean landscape;
    public RewardPlayListener playListener;
    public final RewardMonitorInfo monitor = new RewardMonitorInfo();
    public final RewardMonitorInfo monitorInfo = monitor;
    public final PlayModule playModule = new PlayModule();
    public boolean mEndCardShown;
    public boolean mPlayEndSkipped;
    public boolean mTailFrameSkipped;
    public PageLoader mPageLoader;
    public int mPageType;
    public PageCloseHandler mPageCloseHandler = new PageCloseHandler() {
        @Override
        public void onPageClose() {
            finishPage();
        }
    };

    public interface PageCloseHandler {
        void onPageClose();
    }

    // A tail-frame ad updates its tail frame once the reward is verified.
    public static boolean shouldUpdateTailFrameOnReward(AdTemplate adTemplate) {
        return AdTemplateHelper.isTailFrameTemplate(adTemplate);
    }

    // The tail frame may show while neither the end card shows nor the play end was skipped.
    public boolean canShowTailFrame() {
        return !mEndCardShown && !mPlayEndSkipped;
    }
    public long mPageEnterTime;
    public final List<PageStateListener> pageStateListeners = new CopyOnWriteArrayList<>();

    public void addPageStateListener(PageStateListener listener) {
        pageStateListeners.add(listener);
    }

    public void removePrefetchCallback(AdPrefetcher.PrefetchCallback callback) {
        prefetchCallbacks.remove(callback);
    }

    // The screen goes on with the prefetched ad.
    public void switchToPrefetchItem(PrefetchItem item) {
        mAdTemplate = item.getAdTemplate();
    }

    public static PrefetchItem findPrefetchItem(List<PrefetchItem> items, long creativeId) {
        if (items != null) {
            for (PrefetchItem item : items) {
                if (AdTemplateHelper2.getCreativeId(item.getAdTemplate()) == creativeId) {
                    return item;
                }
            }
        }
        return null;
    }

    // The ad's video is wider than tall.
    public static boolean isLandscapeSupported(AdInfo adInfo) {
        if (adInfo == null || adInfo.adMaterialInfo == null || adInfo.adMaterialInfo.materialFeatureList == null
                || adInfo.adMaterialInfo.materialFeatureList.isEmpty()) {
            return false;
        }
        AdInfo.AdMaterialInfo.MaterialFeature feature = adInfo.adMaterialInfo.materialFeatureList.get(0);
        return feature.videoWidth > feature.videoHeight;
    }
    private final List<PlayEndPageListener> playEndPageListeners = new CopyOnWriteArrayList<>();

    public boolean hasJsActionBar() {
        return actionBarControl.isJsActionBarShown();
    }

    public void addPlayEndPageListener(PlayEndPageListener listener) {
        playEndPageListeners.add(listener);
    }

    public void removePlayEndPageListener(PlayEndPageListener listener) {
        playEndPageListeners.remove(listener);
    }

    // The end page shows.
    public void notifyPlayEndPageShow() {
        List<PlayEndPageListener> ordered = new ArrayList<>(playEndPageListeners);
        Collections.sort(ordered);
        for (PlayEndPageListener listener : ordered) {
            listener.onPlayEndPageShow();
        }
    }

    // Asked before the video resumes: true while the play card holds it back.
    public interface PlayCardResumeListener {
        boolean interceptPlayCardResume();
    }

    public void addPlayCardResumeListener(PlayCardResumeListener listener) {
        playCardResumeListeners.add(listener);
    }

    public void removePlayCardResumeListener(PlayCardResumeListener listener) {
        playCardResumeListeners.remove(listener);
    }

    // The part of the video (ms) that counts for the reward: up to the ad's reward time, where it has one.
    public static long getEffectiveDuration(long duration, AdInfo adInfo) {
        long rewardTimeMs = adInfo.adRewardInfo == null ? 0 : AdInfoUtils.getRewardTimeMs(adInfo);
        return rewardTimeMs > 0 ? Math.min(duration, rewardTimeMs) : duration;
    }

    public Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    // The reward was earned: the video ends and the screen closes.
    public void finishRewardFlow() {
        RewardFlowHelper.closeRewardAfterDelay(this);
    }

    // The video's play: how long it played.
    public class PlayInfo {
        public long getPlayDuration() {
            return playedTime;
        }
    }

    // Calls the callback with each listener of the list.
    public static <T> void registerCallback(List<T> listeners, AdTrackCallback<T> callback) {
        for (T listener : listeners) {
            callback.accept(listener);
        }
    }

    // An ad without its base info can't be acted on.
    public static boolean isInvalidAd(AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null;
    }

    // The ad's reward video carries a task (its type set); a task with a duration counts down, one without prompts.
    public static boolean hasDeepTask(AdTemplate template) {
        return rewardTask(template) != null && rewardTask(template).taskType != 0;
    }

    public static boolean needsDeepTaskCountDown(AdTemplate template) {
        return hasDeepTask(template) && rewardTask(template).duration > 0;
    }

    public static boolean needsDeepTaskPrompt(AdTemplate template) {
        return hasDeepTask(template) && rewardTask(template).duration <= 0;
    }

    private static AdMatrixInfo.RewardVideoTaskInfo rewardTask(AdTemplate template) {
        AdInfo info = AdTemplateHelper2.getAdInfo(template);
        if (info.adMatrixInfo == null || info.adMatrixInfo.adDataV2 == null) {
            return null;
        }
        return info.adMatrixInfo.adDataV2.rewardVideoTaskInfo;
    }

    // The reward icons show once the reward was earned.
    public boolean canBindRewardIcons() {
        return rewardState != 0;
    }

    // Shows the close dialog over the screen: its text, a button to keep watching and one to close.
    public static void showDialog(RewardPresenterContext context, final RewardDialogManager.RewardDialog dialog,
            final RewardDialogManager.RewardDialogListener listener) {
        if (!(context.mContext instanceof Activity) || ((Activity) context.mContext).isFinishing()) {
            listener.onDialogFailed();
            return;
        }
        new AlertDialog.Builder(context.mContext)
                .setMessage(dialog.desc)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onDialogResume())
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onDialogClose(false))
                .show();
        listener.onDialogStart();
    }

    // The listeners of the ads the screen prefetches.
    public void addPrefetchCallback(AdPrefetcher.PrefetchCallback callback) {
        prefetchCallbacks.add(callback);
    }

    public List<AdPrefetcher.PrefetchCallback> getCallbacks() {
        return prefetchCallbacks;
    }

    // What opened the playable now showing (null: none).
    public PlayableSource getPlayableSource() {
        return playableSource;
    }

    public void setPlayableSource(PlayableSource playableSource) {
        this.playableSource = playableSource;
    }

    public void setPlayableShowing(boolean showing) {
        playableOpened = showing;
    }

    // The screen's video player, as the playable sees it.
    public class PlayModule {
        public boolean isVideoPlayerValid() {
            return videoPlayController != null;
        }

        public VideoPlayController getVideoPlayer() {
            return videoPlayController;
        }
    }

    public boolean isPlayableOpened() {
        return playableOpened;
    }

    // The playable page asked to be played (its session): the playable is open.
    public void onPlayAction(String sessionId) {
        playableOpened = true;
    }

    public void setRewardState(int rewardState) {
        this.rewardState = rewardState;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    // The reward countdown follows the video: stopping it pauses the video.
    public void stopTimer() {
        if (videoPlayController != null) {
            videoPlayController.pause();
        }
    }

    public void resetState() {
        playedTime = 0;
        isPlayEnded = false;
    }

    public void release() {
        if (videoPlayController != null) {
            videoPlayController.release();
            videoPlayController = null;
        }
    }

    public void finishPage() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    public boolean isStatusLocked() {
        return statusLocked;
    }

    public void setStatusLocked(boolean statusLocked) {
        this.statusLocked = statusLocked;
    }

    // A click at a time of the video (ms played).
    public void performAdClick(int clickType, Context context, int clickSource, int clickArea, long playDuration) {
        performAdClick(clickType, context, clickSource, clickArea);
    }

    // A named action of the ad on the screen, recorded in the ad log.
    public void handleAction(String action) {
        AdLogReporter.reportActionEvent(mAdTemplate, mReportExtData, new AdLogBuilder().setExtraInfo(action));
    }

    // A click that comes with its ad log (not sent: the SDK's log server is not rebuilt).
    public void handleAdClick(int clickType, Context context, int clickSource, int clickArea, long playDuration,
            boolean jumpDirectly, AdLogBuilder adLogBuilder) {
        performAdClick(clickType, context, clickSource, clickArea, playDuration);
    }

    public void performAdClick(int clickType, Context context, int clickSource, int clickArea) {
        AdActionLauncher.launch(new AdActionLauncher.Builder(context).setAdTemplate(mAdTemplate).setClickSource(clickSource));
    }
}
