/*
 * Fetches an identifier string by binding to a service and reading it over the returned binder.
 * getOAID binds with the shared connection, then blocks on a one-slot queue until
 * onServiceConnected hands over the binder. The proxy queries the binder, and the service is
 * unbound in a finally block. A refused bind or any exception leaves the result as "".
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.strings.decode.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto2.Decryptor;

public final class IdOaidFetcher {
    private Context mContext;
    /**
     * Capacity one: the connection callback puts the binder here and the caller of getOAID takes
     * it.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                IdOaidFetcher.getBinderQueue(IdOaidFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public IdOaidFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Static accessor the anonymous connection uses to reach this instance's queue.
     */
    public static LinkedBlockingQueue getBinderQueue(IdOaidFetcher idOaidFetcher) {
        return idOaidFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 12));
            // Flag 1 is Context.BIND_AUTO_CREATE; a false return skips the wait entirely.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Waits with no timeout, and connection callbacks arrive on the main thread,
                    // so getOAID must run on a worker thread.
                    IBinder take = this.binderQueue.take();
                    str = new com.kwad.sdk.core.oaid3.IdProviderService.IdProviderProxy(take).getID();
                    new StringBuilder(Decryptor.decrypt2(new byte[]{}, 247)).append(str);
                } finally {
                    // Runs even if the proxy call throws, so the binding is always released once
                    // it succeeded.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
