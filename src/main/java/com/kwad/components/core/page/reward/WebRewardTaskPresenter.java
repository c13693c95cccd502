/*
 * Counts down the reward task threshold time on a web page and copies the remaining time into the
 * shared RewardPlayCardManager each second. The same manager supplies the paused flag. When time
 * runs out, it shows a done text, hides the task view after 500 ms and marks the task completed in
 * the manager. onBind reads the threshold and starts the countdown; onUnbind cancels the pending
 * tick.
 */
package com.kwad.components.core.page.reward;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.playcard.RewardPlayCardManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.utils.ThreadUtils;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

public final class WebRewardTaskPresenter extends PagePresenter {
  private View taskView;
  
  private TextView taskText;
  
  /**
   * Seconds left on the task, kept in step with RewardPlayCardManager.
   */
  private int remainTime;
  
  private Runnable countdownTask = new Runnable() {
      @Override
      public final void run() {
        // hold the countdown while the task is paused
        if (RewardPlayCardManager.getInstance().isTaskPaused()) {
          // Re-checks every 500 ms without decrementing, so paused time is not counted.
          ThreadUtils.runOnUiThreadDelay((Runnable)this, 500L);
        } else if (WebRewardTaskPresenter.this.remainTime > 0) {
          taskText.setText(String.format(Decryptor.decrypt2(new byte[] {}, 38), new Object[]{Integer.valueOf(WebRewardTaskPresenter.this.remainTime)}));
          // The text shows the value from before the decrement, while the manager gets the value
          // after it; with remainTime 3, the text shows 3 and the manager stores 2.
          WebRewardTaskPresenter.this.remainTime--;
          RewardPlayCardManager.getInstance().setRemainTime(WebRewardTaskPresenter.this.remainTime);
          ThreadUtils.runOnUiThreadDelay((Runnable)this, 1000L);
        } else {
          // The countdown is not rescheduled here, so completion runs once.
          taskText.setText(StringDecoder.decode(new byte[] {}, 179));
          ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                  taskView.setVisibility(View.GONE);
                }
              },  500L);
          RewardPlayCardManager.getInstance().setTaskCompleted(true);
        } 
      }
    };
  
  private void showTask() {
    // If either view is missing, no countdown starts and the manager keeps the starting time.
    if (this.taskView != null && taskText != null) {
      taskText.setText(String.format(StringDecoder.decode(new byte[] {  }, 162), new Object[]{Integer.valueOf(this.remainTime)}));
      this.taskView.setVisibility(View.VISIBLE);
      ThreadUtils.runOnUiThreadDelay(this.countdownTask, 1000L);
    } 
  }
  
  @Override
  public final void onBind() {
    super.onBind();
    this.remainTime = AdInfoUtils.getRewardVideoTaskThresholdTime(AdTemplateHelper2.getAdInfo(this.mCallerContext.mAdTemplate));
    // The manager gets the starting time before the first tick changes it.
    RewardPlayCardManager.getInstance().setRemainTime(this.remainTime);
    showTask();
  }
  
  @Override
  public final void onCreate() {
    super.onCreate();
    this.taskView = findViewById(R.id.ksad_web_reward_task_layout);
    taskText = (TextView)findViewById(R.id.ksad_web_reward_task_text);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    ThreadUtils.cancelOnUiThread(this.countdownTask);
  }
}
