/*
 * Looks up an identifier first in system settings and, when none is stored there, through a bound
 * service that reports back through callbacks. getOAID reads Settings.Global (API 17 and up) and
 * then Settings.Secure under decoded keys. Only when both give nothing does it call queryAdIdInfo.
 * That method checks for the service with OaidAdvertisingClient.isAdvertisingIdAvailable, binds,
 * passes callbacks to the service over the received binder and waits up to three seconds on the
 * client's latch before unbinding. The value returned is whatever the callbacks have written by
 * then.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid3.IdCallbackRegistry.CallbackRegistryProxy;
import com.support.text.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto2.Decryptor;

public final class OaidSettingsClient {

  // Hands the binder from onServiceConnected over to the waiting caller
  private final LinkedBlockingQueue<IBinder> binderQueue  = new LinkedBlockingQueue<IBinder>(1);
  private       Context                      mContext;
  private       ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
      try {
        StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 225));
        sb.append(service);
        binderQueue.put(service);
      } catch (Exception e) {
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
  };

  public OaidSettingsClient(Context context) {
    mContext = context;
  }

  /**
   * Returns null when the service is absent or binding fails, because result is assigned only
   * after a successful bind.
   */
  private OaidAdvertisingClient.AdIdResult queryAdIdInfo() {
    OaidAdvertisingClient oaidAdvertisingClient = new OaidAdvertisingClient();
    oaidAdvertisingClient.mContext = this.mContext;
    try {
      Intent intent = new Intent();
      intent.setAction(Decryptor.decrypt2(new byte[]{}, 28));
      intent.setPackage(StringDecoder.decode(new byte[]{}, 211));
      boolean isAdvertisingIdAvailable = OaidAdvertisingClient.isAdvertisingIdAvailable(this.mContext);
      if (isAdvertisingIdAvailable) {
        boolean bound = this.mContext.bindService(intent, this.serviceConnection, 1);
        if (bound) {
          try {
            // result is created before the callbacks reach the service, so a callback that arrives
            // early has an object to write into.
            oaidAdvertisingClient.result = new OaidAdvertisingClient.AdIdResult();
            // This wait for the binder has no limit; only the later latch wait is bounded.
            IBinder binder = binderQueue.take();
            CallbackRegistryProxy proxy = new CallbackRegistryProxy(binder);
            // The service can then call idCallback on a binder thread, which fills result.oaid and
            // counts the latch down.
            proxy.registerCallback(oaidAdvertisingClient.idCallback);
            proxy.unregisterCallback(oaidAdvertisingClient.limitCallback);
            // Each of the two callbacks counts the latch down once
            oaidAdvertisingClient.latch.await(3000, TimeUnit.MILLISECONDS);
          } catch (Exception e) {
          } finally {
            // Unbinding in finally happens after the wait, whether it completed, timed out or
            // threw.
            this.mContext.unbindService(serviceConnection);
          }
        }
      }
    } catch (Throwable th) {
      StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 3));
      sb.append(th);
    }
    return oaidAdvertisingClient.result;
  }

  public final String getOAID() {
    String oaidInfo = "";
    String oaid = "";
    try {
      if (Build.VERSION.SDK_INT >= 17) {
        oaidInfo = Settings.Global.getString(mContext.getContentResolver(), StringDecoder.decode(new byte[]{}, 46));
      } else {
        // Below API 17 Settings.Global does not exist, so only Settings.Secure is consulted.
        oaidInfo = "";
      }
      // TextUtils.isEmpty covers both null and empty, so a missing Global entry falls through to
      // Secure.
      if (TextUtils.isEmpty(oaidInfo)) {
        oaidInfo = Settings.Secure.getString(mContext.getContentResolver(), Decryptor.decrypt2(new byte[]{}, 151));
      }
      StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 130));
      sb.append(oaidInfo);
    } catch (Throwable th) {
    }
    // An exception in the settings reads is swallowed above, which leaves oaidInfo as it was and
    // lets this check choose the service route.
    if (oaidInfo == null || oaidInfo.isEmpty()) {
      OaidAdvertisingClient.AdIdResult adIdResult = queryAdIdInfo();
      // A non-null result whose oaid is still null returns null here, not the empty default.
      return adIdResult != null ? adIdResult.oaid : oaid;
    }
    return oaidInfo;
  }
}
