/*
 * Prefetches one push ad for a given ad and later shows it as a dialog on the main thread.
 * PushAdManager creates the task, calls requestPushAd to load the dialog, then scheduleForAd when
 * the ad closes and schedulePushCheck when dispatch becomes possible. Both schedules post this
 * task as a main-thread message. run waits out any visible overlay, then tryShowDialog rechecks
 * the manager's gate and shows the dialog once. A static flag keeps only one prefetch in flight
 * across all tasks.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.internal.api.AdLifecycleOwner;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.AdPrefetcher.PrefetchCallback;
import com.kwad.components.core.prefetch.PrefetchItem;
import com.kwad.components.ad.dialog.callback.DialogListener;
import com.kwad.components.core.ui.overlay.OverlayListener;
import com.kwad.components.core.ui.overlay.OverlayManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SpUtils;
import com.security.strings.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

/**
 * Prefetches a push ad for an ad and shows it on the main thread once no blocking ad is left.
 */
public final class PushAdTask implements Runnable {
    /**
     * Bound to the main looper, so every posted run executes on the UI thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all tasks: true from the start of a prefetch until it fails, yields nothing
     * usable, or a dialog attempt passes the gate.
     */
    private static volatile boolean sRequesting;

    private final long delayMs;
    @Nullable
    private PushAdDialog pushDialog;
    /**
     * Guards against showing the same dialog twice when both a delayed and a check message reach
     * run.
     */
    private boolean dialogShowing = false;
    private final AdTemplate adTemplate;

    public PushAdTask(@NonNull AdLifecycleOwner adBaseFrameLayout) {
        adTemplate = adBaseFrameLayout.getAdTemplate();
        // Delay between the ad closing and the push attempt, read from the ad's own info.
        delayMs = AdInfoUtils.getPushShowAfterTimeMs(AdTemplateHelper2.getAdInfo(adTemplate));
        LogManager.debug(StringDecoder.decode(new byte[]{}, 104), 
                new StringBuilder(Decryptor.decrypt2(new byte[]{}, 202)).append(adTemplate.hashCode()).append(Decryptor.decrypt2(new byte[]{}, 7)).append(delayMs).toString());
    }

    public final void scheduleForAd(AdLifecycleOwner adBaseFrameLayout) {
        AdTemplate otherAdTemplate = adBaseFrameLayout.getAdTemplate();
        // Each task belongs to exactly one ad template; notifications for other ads are ignored.
        if (!otherAdTemplate.equals(adTemplate)) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 106));
            return;
        }

        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 215),
                new StringBuilder(Decryptor.decrypt2(new byte[]{}, 139)).append(delayMs).append(Decryptor.decrypt2(new byte[]{}, 55)).append(otherAdTemplate.hashCode()).toString());
        if (adBaseFrameLayout.supportPushAd()) {
            // Example: with delayMs 3000, run executes three seconds after the close, and
            // schedulePushCheck skips its own post meanwhile because this message is still
            // pending.
            postMessage(1000001, this, delayMs);
        }
    }

    public final void requestPushAd() {
        LogManager.warn(Decryptor.decrypt2(new byte[]{}, 167), new StringBuilder(Decryptor.decrypt2(new byte[]{}, 36)).append(sRequesting).toString());


        // Another task's prefetch is still active, so this task gets no dialog of its own.
        if (sRequesting) {
            return;
        }

        if (adTemplate.mAdScene == null) {
            return;
        }

        // Set before the asynchronous prefetch so a second task starting meanwhile sees it.
        sRequesting = true;
        AdPrefetcher.prefetchSingle(adTemplate.mAdScene, new PrefetchCallback() {

            @Override
            public final void onRequestResult(int n) {

            }

            @Override
            public final void onTemplatesReady(@Nullable List<PrefetchItem> prefetchItems) {
                LogManager.debug(StringDecoder.decode(new byte[]{}, 95), new StringBuilder(Decryptor.decrypt2(new byte[]{}, 223)).append(prefetchItems).toString());
                // An empty or missing result ends the request, letting a later task prefetch.
                if (prefetchItems == null || !(prefetchItems.size() > 0)) {
                    sRequesting = false;
                    return;
                }

                // Only the first prefetched item is used, and only if its ad info carries a push
                // template.
                AdTemplate adTemplate = prefetchItems.get(0).getAdTemplate();
                if (!AdInfoUtils.hasPushTkTemplate(AdTemplateHelper2.getAdInfo(adTemplate))) {
                    sRequesting = false;
                    LogManager.debug(Decryptor.decrypt2(new byte[]{}, 111), Decryptor.decrypt2(new byte[]{}, 241));
                    return;
                }

                LogManager.debug(Decryptor.decrypt2(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 40));

                Context activityContext = ServiceProvider.getContext();
                // The dialog is built now but shown only later from tryShowDialog; the flag stays
                // set until then.
                pushDialog = new PushAdDialog(activityContext, adTemplate);
            }


            @Override
            public final void onError(int n, String s) {
                LogManager.debug(StringDecoder.decode(new byte[]{}, 151), new StringBuilder(Decryptor.decrypt2(new byte[]{}, 205)).append(s).toString());
                sRequesting = false;
            }
        });
    }

    public final void schedulePushCheck() {
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 21), Decryptor.decrypt2(new byte[]{}, 153));
        // A pending delayed show for any task already covers this, since hasMessages checks the
        // shared handler by message code alone.
        if (!sMainHandler.hasMessages(1000001)) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 17));
            // A short 500 ms delay gives the state that triggered the dispatch time to settle
            // before run rechecks the gate.
            postMessage(1000002, this, 500L);
        }
    }

    @Override
    public final void run() {
        // A visible overlay defers the attempt until it is dismissed instead of stacking the
        // dialog on top.
        if (OverlayManager.getInstance().isShowing()) {
            OverlayManager.getInstance().addListener(new OverlayListener() {
                @Override
                public final void onDismiss() {
                    // The one-shot listener removes itself first so later dismissals do not
                    // trigger it again.
                    OverlayManager.getInstance().removeListener(this);
                    tryShowDialog();
                }
            });
        } else {
            tryShowDialog();
        }
    }

    @MainThread
    private void tryShowDialog() {
        PushAdManager pushAdManager = PushAdManager.getInstance();
        // The gate is rechecked because a blocking ad or proxy may have appeared after the message
        // was posted; a later dispatch will retry.
        if (!pushAdManager.canDispatchPush()) {
            LogManager.debug(Decryptor.decrypt2(new byte[]{}, 170), Decryptor.decrypt2(new byte[]{}, 37));
            return;
        }
        // Reset once the gate passes, even if no dialog exists, so the next ad can prefetch.
        sRequesting = false;
        
        if (dialogShowing) {
            return;
        }
        
        final PushAdDialog adDialog = pushDialog;
        // No dialog exists when the prefetch failed or is still running, and canShow may still
        // refuse; either way nothing is shown.
        if (adDialog != null && adDialog.canShow()) {
            dialogShowing = true;
            adDialog.setCallback(new DialogListener() {
                @Override
                public final void onShow() {
                    // The show time is stored so the push-due rule checked in isPushSupported can
                    // take it into account for later ads.
                    SpUtils.setLastPushTime(System.currentTimeMillis());
                    PushAdReporter.getInstance().reportShow();
                }

                @Override
                public final void onClose() {
                    LogManager.debug(Decryptor.decrypt2(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 31));
                    PushAdReporter.getInstance().reportDismiss();
                    PushAdManager.getInstance().removeTask(PushAdTask.this);
                }
            });
            adDialog.show();
        }
    }

    private static void postMessage(int what, Runnable runnable, long delayMillis) {
        // The runnable becomes the message callback, so the handler runs it directly; the code in
        // what lets hasMessages find pending messages.
        Message message = Message.obtain(sMainHandler, runnable);
        message.what = what;
        sMainHandler.sendMessageDelayed(message, delayMillis);
    }

}
