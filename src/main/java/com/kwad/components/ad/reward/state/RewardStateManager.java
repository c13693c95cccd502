/*
 * Process-wide holder of the current reward status, shared by the reward flow and web-page
 * handlers. Changes go through setStatus or updateStatus, which store the status and push it to
 * each registered JsHandler that is still alive. The first time the status becomes verified, they
 * also fire the extra-reward callback and the reward log. getStatus lazily creates a default
 * status with code 0, so it never returns null. reset clears the status, flags and caller context;
 * without it, the once-only report and hint stay suppressed for later ads.
 */
package com.kwad.components.ad.reward.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtil;
import com.strings.codec.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto2.Decryptor;

public class RewardStateManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RewardStateManager instance;
    private RewardPresenterContext callerContext;
    /**
     * Once-only guards, cleared only by reset.
     */
    private volatile boolean hintShown = false;
    private volatile boolean logReported = false;
    /**
     * Weak references let registered handlers be collected; the copy-on-write list lets
     * updateStatus remove dead entries while iterating.
     */
    private List<WeakReference<JsHandler>> jsListeners = new CopyOnWriteArrayList<>();
    @Nullable
    private RewardStatus status;

    /**
     * True only when a caller context is set and its global config has neo page type 1; the result
     * is passed to the reward log.
     */
    private boolean isNeoScan() {
        RewardPresenterContext callerContext = this.callerContext;
        AdGlobalConfigInfo adGlobalConfigInfo = callerContext == null ? null : callerContext.mAdResultData.adGlobalConfigInfo;
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    private synchronized boolean isRewardReady() {
        if (this.status == null) {
            return false;
        }
        return this.status.statusCode == RewardStatus.STATUS_VERIFIED;
    }

    private RewardStateManager() {
    }

    public static RewardStateManager getInstance() {
        if (instance == null) {
            synchronized (RewardStateManager.class) {
                if (instance == null) {
                    instance = new RewardStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null template makes this a no-op; rewardStatus itself must be non-null, since it is logged
     * and dereferenced.
     */
    public final synchronized void updateStatus(AdTemplate adTemplate, RewardStatus rewardStatus) {
        if (adTemplate == null) {
            return;
        }
        LogManager.debug(StringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 44) + rewardStatus.toJson().toString());
        this.status = rewardStatus;
        // The logReported check limits the listener notification and reward log to the first
        // verified update until reset.
        if (this.status.statusCode == RewardStatus.STATUS_VERIFIED && !this.logReported) {
            this.logReported = true;
            RewardListenerUtils.notifyExtraReward(this.status, RewardListenerHolder.getListener(adTemplate.getUniqueId()));
            AdLogReporter.reportReward(adTemplate, isNeoScan());
        }
        for (WeakReference<JsHandler> next : this.jsListeners) {
            if (next.get() == null) {
                // Collected handlers are dropped here; removing entries inside this loop is
                // allowed by the copy-on-write list.
                this.jsListeners.remove(next);
            } else {
                // Each live handler receives getStatus(), which is the status just stored above.
                JsonModel currentStatus = getStatus();
                LogManager.debug(Decryptor.decrypt(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 93) + currentStatus.toJson().toString());
                next.get().notifyData(currentStatus);
            }
        }
    }

    public final synchronized void setStatus(AdTemplate adTemplate, int i) {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 116) + i);
        RewardPresenterContext callerContext = this.callerContext;
        // While the caller context reports the status as locked, a request to return to
        // STATUS_NONE is ignored; other codes still apply.
        if (callerContext != null && callerContext.isStatusLocked() && i == RewardStatus.STATUS_NONE) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 159), Decryptor.decrypt(new byte[]{}, 42));
            return;
        }
        // Mutates the shared status object in place, creating the default first if none exists,
        // then runs the same update path used for a status passed in from outside.
        RewardStatus currentStatus = getInstance().getStatus();
        currentStatus.setStatusCode(i);
        getInstance().updateStatus(adTemplate, currentStatus);
    }

    @NonNull
    public final synchronized RewardStatus getStatus() {
        // Example: before any update, the status is created by createDefaultStatus and its code is
        // forced to 0.
        if (this.status == null) {
            this.status = RewardListenerUtils.createDefaultStatus();
            this.status.statusCode = 0;
        }
        LogManager.debug(StringDecoder.decode(new byte[]{}, 78), Decryptor.decrypt(new byte[]{}, 5) + this.status.statusCode);
        return this.status;
    }

    /**
     * Registered JS listeners are kept across reset.
     */
    public final synchronized void reset() {
        this.status = null;
        this.hintShown = false;
        this.logReported = false;
        this.callerContext = null;
    }

    /**
     * Shows the toast at most once per reset cycle, and only once the status code equals
     * STATUS_VERIFIED.
     */
    public final void showHintIfReady(Context context) {
        boolean isRewardReady = isRewardReady();
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 189), Decryptor.decrypt(new byte[]{}, 42) + isRewardReady + Decryptor.decrypt(new byte[]{}, 209) + this.hintShown);
        if (!this.hintShown && isRewardReady) {
            this.hintShown = true;
            ToastUtil.showToast(context, Decryptor.decrypt(new byte[]{}, 5));
        }
    }

    public final void setCallerContext(RewardPresenterContext rewardPresenterContext) {
        this.callerContext = rewardPresenterContext;
    }

    /**
     * Null handlers are ignored; the same handler added twice gets two entries and is notified
     * twice.
     */
    public final void addListener(JsHandler jsHandler) {
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 109), Decryptor.decrypt(new byte[]{}, 86) + jsHandler);
        if (jsHandler != null) {
            this.jsListeners.add(new WeakReference<>(jsHandler));
        }
    }
}
