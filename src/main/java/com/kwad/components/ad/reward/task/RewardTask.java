/*
 * Base for a reward task whose only state is a completion flag, exposed through
 * java.util.Observable. markCompleted and markIncomplete notify observers with the new Boolean
 * value only when the flag actually changes. Subclasses set the title and subtitle. The flag is
 * read from JSON and written back to JSON.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.Observable;

import org.json.JSONObject;

public abstract class RewardTask extends Observable implements TaskCompletable, JsonModel {

  private boolean mCompleted = false;
  public String mTitle;
  public String mSubtitle;

  /**
   * setChanged must come first, or Observable skips the notification.
   */
  private void notifyCompletionChanged() {
    setChanged();
    notifyObservers(mCompleted);
  }

  private boolean getCompleted() {
    return mCompleted;
  }

  @Override
  public boolean isCompleted() {
    return getCompleted();
  }

  /**
   * Repeated calls do nothing and send no duplicate notifications.
   */
  public final void markCompleted() {
    if (!mCompleted) {
      mCompleted = true;
      notifyCompletionChanged();
    }
  }

  public final void markIncomplete() {
    if (mCompleted) {
      mCompleted = false;
      notifyCompletionChanged();
    }
  }

  @Override
  public final String getTitle() {
    return mTitle;
  }

  @Override
  public final String getSubtitle() {
    return mSubtitle;
  }

  @Override
  public void parseJson(@Nullable JSONObject json) {
    try {
      // A null json throws and is caught, leaving the flag unchanged; a missing key gives false.
      // Observers are not notified here.
      mCompleted = json.optBoolean(StringDecoder.decode(new byte[]{}, 152));
    } catch (Throwable ignored) {
    }
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), mCompleted);
    return json;
  }
}
