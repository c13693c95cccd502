/*
 * Keeps a device egid, its time value and a dfp id, both in fields and in storage through SpUtils.
 * init saves the context and starts an asynchronous request to the fingerprint library after
 * handing it a policy object. On success the cached ids are cleared if the device mark has
 * changed, and then the returned dfp id is saved. The getters reload from storage whenever a field
 * is empty or zero. The setters ignore null, unchanged or non-positive values, and they also do
 * nothing until init has set the context. getSafeDfpId decides from the config and the egid time
 * whether to hand out the dfp id.
 */
package com.kwad.components.core.egid;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.BaseComponents;
import com.kwad.sdk.components.EgidProvider;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.crypto.RequestSecurity;
import com.kwad.sdk.core.security.SecurityProvider;
import com.kwad.sdk.utils.ScreenUtils;
import com.kwad.sdk.utils.SpUtils;
import com.kwad.sdk.utils.StringUtil;
import com.strings.decoder.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class EgidComponent extends BaseComponents implements EgidProvider {
  private String dfpId;
  private Context mContext;
  private String egid;
  private long egidTime;

  /**
   * Problems with the policy are only logged, so the egid request below still runs when building
   * or passing the policy fails.
   */
  private void requestEgid(Context context) {
    LogManager.i(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 229));
    try {
      JSONObject policy = new JSONObject();
      // The first key is always 0; the second is added with 1 only when the config switch is on.
      policy.put(Decryptor.decrypt(new byte[]{}, 171), 0);
      if (HostKeywordProvider.isEnabled(ConfigItemRegistry.booleanItemFalseTwentySixth)) {
        policy.put(Decryptor.decrypt(new byte[]{}, 148), 1);
      }
      KWEGIDDFP.handlePolicy(policy);
    } catch (Throwable throwable) {
      LogManager.printStackTrace(throwable);
    }
    KWEGIDDFP.instance()
        .getEGidByCallback(
            context,
            false,
            new ResponseDfpCallback() {
              @Override
              public final void onFailed(int code, String message) {
                LogManager.e(
                    StringDecoder.decode(new byte[]{}, 64),
                    new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 108))
                        .append(code)
                        .append(StringDecoder.decode(new byte[]{}, 100))
                        .append(message)
                        .toString());
              }

              @Override
              public final void onSuccess(String egid, String dfpId) {
                LogManager.d(
                    Decryptor.decrypt(new byte[]{}, 92),
                    new StringBuilder()
                        .append(Decryptor.decrypt(new byte[]{}, 80))
                        .append(dfpId)
                        .toString());
                // The reset runs before the save, so clearing the ids for a changed device cannot
                // wipe the newly received dfp id.
                EgidComponent.onDeviceChecked(EgidComponent.this);
                EgidComponent.onDfpReceived(EgidComponent.this, dfpId);
              }
            });
  }

  public static void onDeviceChecked(EgidComponent component) {
    component.resetIfDeviceChanged();
  }

  /**
   * The equality check goes through getDfpId, so an empty field is first reloaded from storage;
   * this prevents rewriting an unchanged id.
   */
  private void saveDfpId(String dfpId) {
    if ((this.mContext == null)
        || (StringUtil.isNullString(dfpId))
        || (StringUtil.isEquals(getDfpId(), dfpId))) {
      return;
    }
    this.dfpId = dfpId;
    SpUtils.saveDfpId(this.mContext, dfpId);
  }

  // Clears the cached ids when the stored device mark differs from the current one
  private void resetIfDeviceChanged() {
    String storedMark = SpUtils.getDeviceMark(this.mContext);
    String currentMark = ScreenUtils.getDeviceMark();
    // On the first run there is nothing to compare against, so the current mark is only recorded
    // and the cached ids are kept.
    if (TextUtils.isEmpty(storedMark)) {
      SpUtils.saveDeviceMark(this.mContext, currentMark);
      return;
    }
    if (!TextUtils.equals(storedMark, currentMark)) {
      // The cleared values are also written to storage, so later getter reloads return empty or
      // zero rather than the old ids.
      this.egid = "";
      this.egidTime = 0L;
      this.dfpId = "";
      SpUtils.saveEgid(this.mContext, this.egid);
      SpUtils.saveEgidTime(this.mContext, this.egidTime);
      SpUtils.saveDfpId(this.mContext, this.dfpId);
      SpUtils.saveDeviceMark(this.mContext, currentMark);
    }
  }

  private String getEgid() {
    // An empty egid counts as not loaded, so if storage is also empty, every call reads storage
    // again.
    if (TextUtils.isEmpty(this.egid)) {
      this.egid = SpUtils.getEgid(this.mContext);
    }
    return this.egid;
  }

  private long getEgidTime() {
    // Zero counts as not loaded, the same way the empty egid does above.
    if (this.egidTime == 0L) {
      this.egidTime = SpUtils.getEgidTime(this.mContext);
    }
    return this.egidTime;
  }

  private String getDfpId() {
    if (TextUtils.isEmpty(this.dfpId)) {
      this.dfpId = SpUtils.getDfpId(this.mContext);
    }
    return this.dfpId;
  }

  @Override
  public final void setEgidTime(long time) {
    // Zero or negative times are rejected, and a time equal to the current one (reloaded from
    // storage if needed) is skipped.
    if ((this.mContext == null) || (time <= 0L) || (time == getEgidTime())) {
      return;
    }
    this.egidTime = time;
    SpUtils.saveEgidTime(this.mContext, time);
  }

  @Override
  public final void setEgid(String egid) {
    if ((this.mContext == null) || (StringUtil.isNullString(egid)) || (StringUtil.isEquals(getEgid(), egid))) {
      return;
    }
    try {
      // The field and storage are updated before the library call, so if that call throws, the new
      // value stays saved locally and the error is only logged.
      this.egid = egid;
      SpUtils.saveEgid(this.mContext, egid);
      KWEGIDDFP.instance().setEgid(this.mContext, egid);
      return;
    } catch (Throwable throwable) {
      LogManager.e(
          StringDecoder.decode(new byte[]{}, 54),
          new StringBuilder().append(StringDecoder.decode(new byte[]{}, 129)).append(throwable).toString());
    }
  }

  @Override
  public final Class getComponentsType() {
    return EgidProvider.class;
  }

  @Override
  public final void init(Context context) {
    // A failure while starting the request is logged instead of thrown, and mContext stays set.
    try {
      this.mContext = context;
      requestEgid(context);
      return;
    } catch (Throwable throwable) {
      LogManager.e(
          StringDecoder.decode(new byte[]{}, 178),
          new StringBuilder().append(StringDecoder.decode(new byte[]{}, 17)).append(throwable).toString());
    }
  }

  @Override
  public final String getSafeDfpId() {
    // While a stored egid has not yet expired, the dfp id is withheld unless the config allows it
    if ((HostKeywordProvider.isDfpIdAlwaysReturned())
        || ((System.currentTimeMillis() >= getEgidTime()) || (TextUtils.isEmpty(getEgid())))) {
      return getDfpId();
    }
    return "";
  }

  @Override
  public final SecurityProvider createStore() {
    // A new RequestSecurity is created on every call; nothing is cached.
    return new RequestSecurity();
  }

  public static void onDfpReceived(EgidComponent component, String dfpId) {
    // Forwards to saveDfpId, which applies the null and duplicate checks.
    component.saveDfpId(dfpId);
  }

  @Override
  public final int priority() {
    return -200;
  }
}
