/*
 * Binds to a service named by an explicit decoded package and class, blocks until the binder
 * arrives, asks a proxy over that binder for the identifier and then unbinds. The
 * ServiceConnection receives the binder on the main thread and hands it to the caller through a
 * one-slot queue. getOAID must therefore run off the main thread, or take() never returns.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.OaidService.OaidServiceProxy;
import com.support.text.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidDeviceClient {

  // Hands the binder from onServiceConnected over to the waiting caller
  private final LinkedBlockingQueue<IBinder> binderQueue  = new LinkedBlockingQueue<IBinder>(1);
  private       Context                      mContext;
  private       ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
      try {
        binderQueue.put(service);
      } catch (Exception e) {
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
  };

  public OaidDeviceClient(Context context) {
    mContext = context;
  }

  public final String getOAID() {
    String oaid = "";
    try {
      Intent intent = new Intent();
      intent.setClassName(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 209));
      // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed. A false return
      // means there is nothing to bind, and the empty default is returned.
      if (this.mContext.bindService(intent, serviceConnection, 1)) {
        IBinder binder;
        try {
          // take() has no timeout and returns only after onServiceConnected has queued a binder.
          binder = binderQueue.take();
          OaidServiceProxy proxy = new OaidServiceProxy(binder);
          oaid = proxy.getOaid();
          StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 50));
          sb.append(oaid);
        } catch (Exception e) {
        } finally {
          // Unbinding in finally releases the connection whether or not the remote call succeeded.
          mContext.unbindService(serviceConnection);
        }
      }
    } catch (Exception e) {
    }
    return oaid;
  }
}
