/*
 * Binds to a service found by a decoded action within a decoded package, waits for its binder, and
 * asks an IdSupportProxy for an identifier and a supported flag before unbinding. Only the
 * identifier is returned; the flag is read but does not affect the result. The binder reaches
 * getOAID from the connection callback through a single-slot blocking queue. The call therefore
 * blocks until the service connects and must not run on the thread that delivers that callback.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.IdSupportService.IdSupportProxy;
import com.support.text.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto2.Decryptor;

public final class OaidSupplierClient {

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

  public OaidSupplierClient(Context context) {
    mContext = context;
  }

  public final String getOAID() {
    String idSupplierImpl = "";
    try {
      Intent intent = new Intent(Decryptor.decrypt2(new byte[]{}, 21));
      intent.setPackage(Decryptor.decrypt2(new byte[]{}, 255));
      // Flag 1 is BIND_AUTO_CREATE. When bindService returns false, no connection exists and
      // unbinding is skipped.
      if (this.mContext.bindService(intent, serviceConnection, 1)) {
        IBinder binder;
        try {
          binder = binderQueue.take();
          IdSupportProxy proxy = new IdSupportProxy(binder);
          // The identifier is assigned before isSupported is called, so if that second call
          // throws, the identifier already read is still returned.
          idSupplierImpl = proxy.getIdentifier();
          boolean isSupported = proxy.isSupported();
          StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 234));
          sb.append(idSupplierImpl).append(StringDecoder.decode(new byte[]{}, 125)).append(isSupported);
        } catch (Exception e) {
        } finally {
          // finally unbinds whether either remote call failed or both succeeded.
          mContext.unbindService(serviceConnection);
        }
      }
    } catch (Exception e) {
    }
    return idSupplierImpl;
  }
}
