/*
 * Holds a base task and a configurable task whose texts use the interstitial stay time from
 * HostKeywordProvider. Group completion follows only the configurable task: isCompleted returns
 * its flag, and after each completion method updateCompletion copies that flag into the group's
 * own observable state. getIncompleteCount counts across both tasks, so it ranges from 0 to 2.
 * JSON nests each task's state under its own key.
 */
package com.kwad.components.ad.reward.task.group;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskGroupBase;
import com.kwad.components.ad.reward.task.TaskCompletable;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardTaskGroup extends RewardTaskGroupBase {

  /**
   * Not final, but assigned only in the constructor.
   */
  private BaseTask mBaseTask;
  private final ConfigurableTask mConfigTask;

  public RewardTaskGroup() {
    mBaseTask = new BaseTask();
    mConfigTask = new ConfigurableTask(HostKeywordProvider.getAdInterstitialStayTime());
  }

  /**
   * The base task plays no part here, so completing it alone leaves the group incomplete.
   */
  private void updateCompletion() {
    if (mConfigTask.isCompleted()) {
      markCompleted();
    } else {
      markIncomplete();
    }
  }

  @Override
  public final boolean isCompleted() {
    // Reads the configurable task directly rather than the group's own flag, so the result is
    // right even before updateCompletion has run.
    return mConfigTask.isCompleted();
  }

  @Override
  public final List<TaskCompletable> getTasks() {
    // A new list on each call, always base task first and then the configurable task.
    List<TaskCompletable> tasks = new ArrayList<>();
    tasks.add(mBaseTask);
    tasks.add(mConfigTask);
    return tasks;
  }

  @Override
  public final int getIncompleteCount() {
    // Example: base task done and configurable task not done gives 1.
    int incomplete = 0;
    for (TaskCompletable task : getTasks()) {
      if (!task.isCompleted()) {
        incomplete++;
      }
    }
    return incomplete;
  }

  public final void completeBaseTask() {
    LogManager.d(StringDecoder.decode(new byte[]{}, 204), Decryptor.decrypt2(new byte[]{}, 95));
    mBaseTask.markCompleted();
    // This does not change the outcome, but it re-syncs the group flag, for example after
    // parseJson has set the child flags without notifying anyone.
    updateCompletion();
  }

  public final boolean isBaseTaskCompleted() {
    return mBaseTask.isCompleted();
  }

  public final void markOpenNsCompleted() {
    LogManager.d(Decryptor.decrypt2(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 174));
    mConfigTask.markCompleted();
    updateCompletion();
  }

  @Override
  public final void parseJson(@Nullable JSONObject json) {
    // A missing sub-object gives null, which the child's parseJson catches, so that task keeps its
    // state. The group flag is not updated here.
    try {
      JSONObject base = json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 59));
      mBaseTask.parseJson(base);

      JSONObject config = json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 230));
      mConfigTask.parseJson(config);
    } catch (Throwable ignored) {
    }
  }

  @Override
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    JsonUtils.putJsonModel(json, Decryptor.decrypt2(new byte[]{}, 98), mBaseTask);
    JsonUtils.putJsonModel(json, Decryptor.decrypt2(new byte[]{}, 57), mConfigTask);
    return json;
  }

  public static final class ConfigurableTask extends RewardTask {
    public ConfigurableTask(int adInterstitialStayTime) {
      // The stay time is passed to both format strings as a String rather than an int.
      this.mTitle = String.format(Decryptor.decrypt2(new byte[]{}, 14),
          "" + adInterstitialStayTime);
      this.mSubtitle = String
          .format(StringDecoder.decode(new byte[]{}, 141), "" + adInterstitialStayTime);
    }
  }

  public static final class BaseTask extends RewardTask {
    public BaseTask() {
      this.mTitle = StringDecoder.decode(new byte[]{}, 156);
      this.mSubtitle = Decryptor.decrypt2(new byte[]{}, 77);
    }
  }
}
