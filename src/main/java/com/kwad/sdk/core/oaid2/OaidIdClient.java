/*
 * Binds to a service through an intent that carries both a decoded action and an explicit
 * component, then reads an ID from it. The connection puts the delivered binder into a queue with
 * capacity one. getOAID takes the binder, wraps it in IdInfoServiceProxy, reads the ID and unbinds
 * in finally. Calls must come from a thread other than the one that delivers onServiceConnected,
 * since take() blocks without a timeout.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.IdInfoService.IdInfoServiceProxy;
import com.support.text.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto2.Decryptor;

public final class OaidIdClient {

  // Hands the binder from onServiceConnected over to the waiting caller
  private final LinkedBlockingQueue<IBinder> binderQueue  = new LinkedBlockingQueue<IBinder>(1);
  private       Context                      mContext;
  private       ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // put waits while the single slot is full, and only take in getOAID empties it.
        binderQueue.put(service);
      } catch (Exception e) {
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
  };

  public OaidIdClient(Context context) {
    mContext = context;
  }

  public final String getOAID() {
    String oaid = "";
    try {
      Intent intent = new Intent();
      intent.setAction(Decryptor.decrypt2(new byte[]{}, 126));
      intent.setComponent(new ComponentName(Decryptor.decrypt2(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 9)));
      // Flag 1 is BIND_AUTO_CREATE. When this returns false, no unbind is attempted and the empty
      // default stands.
      if (mContext.bindService(intent, serviceConnection, 1)) {
        IBinder binder;
        try {
          binder = binderQueue.take();
          IdInfoServiceProxy proxy = new IdInfoServiceProxy(binder);
          // Exceptions from the proxy, such as RemoteException, are swallowed and leave the empty
          // default.
          oaid = proxy.getID();
          StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 208));
          sb.append(oaid);
        } catch (Exception e) {
        } finally {
          mContext.unbindService(serviceConnection);
        }
      }
    } catch (Exception e) {
    }
    return oaid;
  }
}
