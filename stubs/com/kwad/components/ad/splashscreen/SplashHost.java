// Stand-in for the Kuaishou ad SDK's splash screen context (outside code): what the splash screen's presenters share:
// the ad, the screen's root, its video player, its timer and visibility; a click runs the ad's action, a skip or
// the countdown's end finishes the splash (its root leaves the screen). Its shake and slide pieces (SplashCallback)
// show once the ad does, and listen for shakes while the page is visible.
package com.kwad.components.ad.splashscreen;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.page.PageVisibilityHelper;
import com.kwad.sdk.core.page.PageVisibilityListener;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.TimerHelper;

public class SplashHost extends AdPresenterModel {
    public ViewGroup mRootContainer;
    public MediaPlayer videoPlayer;
    public final TimerHelper mTimerHelper = new TimerHelper();
    public final PageVisibilityHelper visibilityHelper = new PageVisibilityHelper();
    public int countdownSecond = -1;
    public long viewDuration;
    public Object mApkDownloadHelper;
    public final Config config = new Config();
    private final List<SplashCallback> listeners = new ArrayList<>();

    public static final class Config {
        public boolean shakeEnabled = true;

        public boolean isShakeEnabled() {
            return shakeEnabled;
        }
    }

    public SplashHost() {
        visibilityHelper.addListener(new PageVisibilityListener() {
            @Override
            public void onPageVisible() {
                for (SplashCallback listener : new ArrayList<>(listeners)) {
                    listener.startShakeDetect();
                }
            }

            @Override
            public void onPageHidden() {
                for (SplashCallback listener : new ArrayList<>(listeners)) {
                    listener.pauseShakeDetect();
                }
            }
        });
    }

    public void addListener(SplashCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(SplashCallback listener) {
        listeners.remove(listener);
    }

    public void onAdShow() {
        for (SplashCallback listener : new ArrayList<>(listeners)) {
            listener.showShakeView();
            listener.startAnimation();
            listener.reportAdExposure();
        }
    }

    public void report(int clickType, Context context, int clickSource, int clickArea) {
        report(clickType, context, clickSource, clickArea, null);
    }

    public void report(int clickType, Context context, int clickSource, int clickArea, SplashUtils.AdLogCallback callback) {
        performAdClick(clickType, context, clickSource, clickArea);
        if (callback != null) {
            AdLogBuilder builder = new AdLogBuilder().setPosition(clickSource);
            callback.onBuildLog(builder);
            AdLogReporter.report(mAdTemplate, builder, null);
        }
    }

    public void performAdClick(int clickType, Context context, int clickSource, int clickArea) {
        AdActionLauncher.launch(new AdActionLauncher.Builder(context).setAdTemplate(mAdTemplate).setClickSource(clickSource));
    }

    public void onCountdownTick(int second) {
        countdownSecond = second;
    }

    public void onSkip() {
        finishSplash();
    }

    public void finishSplash() {
        ViewParent parent = mRootContainer == null ? null : mRootContainer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mRootContainer);
        }
    }
}
