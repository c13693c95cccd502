/*
 * Holds the shared state for one asynchronous identifier query: a result object that two binder
 * callbacks fill in, and a latch that a waiting thread blocks on until both callbacks have
 * reported. A caller creates an instance, sets result, registers the callbacks with a remote
 * service and then awaits the latch. Each callback writes its field only when its status code is 0
 * and result is non-null, and then counts down. isAdvertisingIdAvailable is a static check, made
 * before binding, that some installed service answers a decoded action within a decoded package.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwad.sdk.core.oaid3.IdCallback.IdCallbackStub;
import com.support.text.StringDecoder;

import java.util.concurrent.CountDownLatch;

import app.crypto2.Decryptor;

public final class OaidAdvertisingClient {

  public final IdCallback idCallback = new IdCallback();
  public final LimitCallback limitCallback = new LimitCallback();
  /**
   * The count of 2 matches the two callbacks, IdCallback and LimitCallback, so an untimed await
   * returns only after both have called countDown.
   */
  public final CountDownLatch           latch         = new CountDownLatch(2);
  public       OaidAdvertisingClient.AdIdResult result;
  public       Context                  mContext;

  /**
   * The catch keeps a callback running on a binder thread from throwing back into the remote
   * caller.
   */
  public static void countDown(OaidAdvertisingClient client) {
    try {
      client.latch.countDown();
    } catch (Exception e) {
      new StringBuilder(StringDecoder.decode(new byte[]{}, 33)).append(e.getMessage());
    }
  }

  public static boolean isAdvertisingIdAvailable(Context context) {
    try {
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 205));
      intent.setPackage(StringDecoder.decode(new byte[]{}, 8));
      // queryIntentServices with flags 0 lists the matching services, and any exception on the way
      // falls through to false.
      if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
        return true;
      }
    } catch (Exception e) {
    }
    return false;
  }

  public final class LimitCallback extends IdCallbackStub {
    @Override
    public final void onResult(int i, Bundle bundle) {
      new StringBuilder(Decryptor.decrypt2(new byte[]{}, 146)).append(i).append(StringDecoder.decode(new byte[]{}, 26)).append(bundle);
      // A nonzero status leaves trackingLimited untouched but still counts down, so the waiter is
      // not held up by this callback.
      if (i == 0) {
        try {
          if (OaidAdvertisingClient.this.result != null) {
            boolean limited = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 132));
            OaidAdvertisingClient.this.result.trackingLimited = limited;
            new StringBuilder(StringDecoder.decode(new byte[]{}, 142)).append(limited);
          }
        } catch (Throwable th) {
          new StringBuilder(Decryptor.decrypt2(new byte[]{}, 158)).append(th.getMessage());
          // Returning here skips countDown, so a failed read leaves the latch one short and the
          // waiter depends on its own timeout.
          return;
        }
      }
      countDown(OaidAdvertisingClient.this);
    }
  }

  public static final class AdIdResult {
    public String oaid;
    public boolean trackingLimited;
  }

  public final class IdCallback extends IdCallbackStub {
    @Override
    public final void onResult(int i, Bundle bundle) {
      new StringBuilder(StringDecoder.decode(new byte[]{}, 36)).append(i).append(Decryptor.decrypt2(new byte[]{}, 51)).append(bundle);
      if (i == 0) {
        try {
          AdIdResult adIdResult = OaidAdvertisingClient.this.result;
          if (adIdResult != null) {
            // oaid becomes null if the bundle holds no string under that key.
            adIdResult.oaid = bundle.getString(Decryptor.decrypt2(new byte[]{}, 192));
          }
        } catch (Throwable th) {
          StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 65));
          sb.append(th.getMessage());
          return;
        }
      }
      countDown(OaidAdvertisingClient.this);
    }
  }
}
