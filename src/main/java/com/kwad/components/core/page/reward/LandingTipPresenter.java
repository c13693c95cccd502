/*
 * Shows a landing page tip that counts down a configured number of seconds, then switches to a
 * completion message and notifies the reward-verify component. onCreate finds the views, and
 * onBind registers an activity listener and reads the seconds from the host config before starting
 * the countdown. onUnbind removes the listener and cancels any pending tick. The paused flag,
 * written by the listener and read by the ticking runnable, makes the runnable re-check every 500
 * ms without counting down while the activity is paused.
 */
package com.kwad.components.core.page.reward;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardVerifyComponent;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.lifecycle.ActivityCallbackAdapter;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.utils.ThreadUtils;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

public final class LandingTipPresenter extends PagePresenter {
    private LinearLayout tipLayout;
    private TextView descText;
    private TextView minuteText;
    private TextView colonText;
    private TextView secondText;
    /**
     * Set by activityListener and read by countdownTask; while true the remaining seconds do not
     * go down.
     */
    private boolean paused = false;
    /**
     * Seconds still to count; formatMinute and formatSecond split it into minutes and seconds.
     */
    private int remainSeconds;
    private boolean verifyNotified = false;
    private Runnable countdownTask = new Runnable() {
      @Override
      public final void run() {
        // hold the countdown while the activity is paused
        if (LandingTipPresenter.this.paused) {
          ThreadUtils.runOnUiThreadDelay((Runnable)this, 500L);
          // Returning here skips the decrement at the end, so paused time is not counted.
          return;
        } else if (LandingTipPresenter.this.remainSeconds <= 0) {
          // The runnable is not rescheduled on this path, so this branch runs once; the timer
          // views are hidden and only the description stays.
          LandingTipPresenter.this.descText.setText(Decryptor.decrypt2(new byte[] {}, 187));
          LandingTipPresenter.this.minuteText.setVisibility(8);
          LandingTipPresenter.this.colonText.setVisibility(8);
          LandingTipPresenter.this.secondText.setVisibility(8);
          // The verify notification is sent only if the component is registered.
          RewardVerifyComponent verifyInterceptor = ComponentManager.get(RewardVerifyComponent.class);
          if (verifyInterceptor != null && !LandingTipPresenter.this.verifyNotified)
            verifyInterceptor.notifyRewardVerify();
        } else {
          refreshTimeText();
          ThreadUtils.runOnUiThreadDelay((Runnable)this, 1000L);
        } 
        // Both the zero branch and the ticking branch reach this line, so each tick shows the
        // value from before the decrement; with remainSeconds 2, ticks show 2, then 1, and the
        // third tick takes the zero branch.
        remainSeconds--;
      }
    };

    /**
     * onPaused and onResumed cast the target to Activity and forward to the Activity overrides,
     * which toggle paused.
     */
    private final ActivityListener activityListener = new ActivityCallbackAdapter() {
      @Override
      public final void onPaused(Object target) {
        onActivityPaused((Activity)target);
      }
      
      @Override
      public final void onResumed(Object target) {
        onActivityResumed((Activity)target);
      }

      @Override
      public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        LandingTipPresenter.this.paused = true;
      }

      @Override
      public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        LandingTipPresenter.this.paused = false;
      }
    };
  
  private void startCountdown() {
    this.tipLayout.setVisibility(View.VISIBLE);
    // If the reward was already verified, the completion text is shown at once and no countdown is
    // scheduled.
    if (this.mCallerContext.mAdTemplate.mRewardVerifyCalled) {
      this.descText.setText(Decryptor.decrypt2(new byte[] {  }, 217));
      this.minuteText.setVisibility(View.GONE);
      this.colonText.setVisibility(View.GONE);
      this.secondText.setVisibility(View.GONE);
    } else {
      refreshTimeText();
      // The first tick runs one second after the initial time is drawn.
      ThreadUtils.runOnUiThreadDelay(this.countdownTask, 1000L);
    } 
  }
  
  private void refreshTimeText() {
    this.minuteText.setText(formatMinute());
    this.secondText.setText(formatSecond());
  }
  
  private String formatMinute() {
    // For 125 seconds, min is 2, which is below 10, so a fixed string is put before it; 600
    // seconds gives 10, which is shown as is.
    int min = this.remainSeconds / 60;
    return (min >= 10) ? ("" + min) : new StringBuilder(StringDecoder.decode(new byte[] { 102 }, 51)).append(min).toString();
  }
  
  private String formatSecond() {
    // For 125 seconds this gives 5, which is below 10 and so gets the same kind of fixed prefix as
    // the minutes.
    int second = this.remainSeconds % 60;
    return (second >= 10) ? ("" + second) : new StringBuilder(StringDecoder.decode(new byte[] { 122 }, 61)).append(second).toString();
  }
  
  @Override
  public final void onBind() {
    super.onBind();
    ActivityMonitor.getInstance();
    ActivityMonitor.registerListener(this.activityListener);
    // Read before startCountdown, which draws this value right away.
    this.remainSeconds = HostKeywordProvider.getLandPageRewardSeconds();
    startCountdown();
  }
  
  @Override
  public final void onCreate() {
    super.onCreate();
    this.tipLayout = (LinearLayout)findViewById(R.id.ksad_reward_land_page_open_tip);
    this.descText = (TextView)findViewById(R.id.ksad_reward_land_page_open_desc);
    this.minuteText = (TextView)findViewById(R.id.ksad_reward_land_page_open_minute);
    this.colonText = (TextView)findViewById(R.id.ksad_reward_land_page_open_colon);
    this.secondText = (TextView)findViewById(R.id.ksad_reward_land_page_open_second);
  }
  
  @Override
  public final void onUnbind() {
    super.onUnbind();
    ActivityMonitor.getInstance();
    ActivityMonitor.unregisterListener(this.activityListener);
    // Cancels a pending tick so the runnable does not update views after unbind.
    ThreadUtils.cancelOnUiThread(this.countdownTask);
  }
}
