/*
 * Chooses which video player to build and reports the choice. createPlayer builds a HardwarePlayer
 * only when isPlayerEnabled, isCoverEnabled and isFlagEnabled are all true; otherwise, or if
 * building it throws, it uses a SystemPlayer. It then packs those inputs, the failure outcome and
 * the player's media type into a status value and reports it only when it differs from the last
 * one sent. The static fields are shared by every call, so playerType reflects the most recent
 * createPlayer call.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.config.SdkSwitchConfig;
import com.kwad.sdk.utils.PlayerStatusUtils;
import com.strings.decode.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

public final class PlayerSelector {
  private static final AtomicBoolean initialized = new AtomicBoolean(false);
  /**
   * When set, isPlayerEnabled returns true whatever the framework config says.
   */
  private static final AtomicBoolean forceFlag = new AtomicBoolean(false);
  private static AtomicBoolean enabledFlag = null;

  private static int playerType;
  private static int lastReportedType = -1; // 上报后保存该值，避免重复上报
  /**
   * Makes sure only the first construction failure goes to the exception collector; later failures
   * are only logged.
   */
  private static boolean reportedException = false;

  public static boolean isPlayerEnabled() {
    if (forceFlag.get()) {
      return true;
    }

    return FrameworkConfig.playerAvailable;
  }

  /**
   * Returns 2 after a hardware player was built, 1 after a system player, and 0 before any
   * createPlayer call.
   */
  public static int getPlayerType() {
    return playerType;
  }

  // 首次调用时创建，默认开启
  public static boolean isFlagEnabled() {
    if (enabledFlag != null) {
      return enabledFlag.get();
    }

    enabledFlag = new AtomicBoolean(true);

    return enabledFlag.get();
  }

  public static Player createPlayer(@NonNull Context context, boolean isEncoded,
                                    boolean isCoverEnabled, boolean supportMultiAudioTrack,
                                    int loadType) {
    BasePlayer playerInstance = null;
    boolean isException = false;
    try {
      if ((isPlayerEnabled()) && isCoverEnabled && isFlagEnabled()) {
        LogManager.i(Decryptor.decrypt(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 232));
        playerInstance = new HardwarePlayer(loadType);
        playerType = 2;
        ((HardwarePlayer) playerInstance).setEncoded(isEncoded);
      } else {
        LogManager.i(StringDecoder.decode(new byte[]{}, 107), Decryptor.decrypt(new byte[]{}, 36));
        playerInstance = new SystemPlayer();
        playerType = 1;
      }
    } catch (Throwable throwable) {
      LogManager.e(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 137), throwable);
      if (!reportedException) {
        reportedException = true;
        ExceptionCollector.gatherException(throwable);
      }
      playerInstance = new SystemPlayer();
      playerType = 1;
      isException = true;
    }

    // 上报
    boolean isAbConfigOpen = (ServiceProvider.get(SdkSwitchConfig.class) != null)
            && ServiceProvider.get(SdkSwitchConfig.class).isSwitchOn();
    // The switch value is false when ServiceProvider has no SdkSwitchConfig, and it affects only
    // the reported status, not which player was chosen.
    int status = PlayerStatusUtils.buildPlayerStatus(isPlayerEnabled(),
            isAbConfigOpen,
            isCoverEnabled,
            isFlagEnabled(),
            isException,
            supportMultiAudioTrack,
            playerInstance.getMediaPlayerType());

    LogManager.verboseWithTrace(Decryptor.decrypt(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 38) + Integer.toBinaryString(status));

    // 状态变化时才上报
    if (lastReportedType != status) {
      // Because lastReportedType starts at -1, the first call reports unless its status is -1.
      lastReportedType = status;
      reportPlayerType(status);
    }
    return playerInstance;
  }

  private static void reportPlayerType(int type) {
    ActionReport actionReport = new ActionReport(10212L);
    actionReport.playerStatus = type;
    ReportManager.report(actionReport);
  }
}
