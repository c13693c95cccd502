// Stand-in for the Kuaishou ad SDK's splash screen context (outside code): what the splash screen's presenters share:
// the ad, the screen's root, its video player, its timer and visibility; a click runs the ad's action, a skip or
// the countdown's end finishes the splash (its root leaves the screen).
package com.kwad.components.ad.splashscreen;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.core.page.PageVisibilityHelper;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.TimerHelper;

public class SplashHost extends AdPresenterModel {
    public ViewGroup mRootContainer;
    public MediaPlayer videoPlayer;
    public final TimerHelper mTimerHelper = new TimerHelper();
    public final PageVisibilityHelper visibilityHelper = new PageVisibilityHelper();
    public int countdownSecond = -1;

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
