/*
 * Asks a bound service for an identifier. getOAID sends an explicit intent with an action and an
 * extra holding the caller's package name, then binds. It waits on a one-slot queue filled by
 * onServiceConnected. The proxy's getOAID reads the value, then the service is unbound. A refused
 * bind or any exception returns "".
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

public final class ServiceOaidFetcher {
    public Context mContext;
    /**
     * Capacity one hands exactly one binder from the callback to the waiting caller.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ServiceOaidFetcher.getBinderQueue(ServiceOaidFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public ServiceOaidFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Static accessor the anonymous connection uses to reach this instance's queue.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceOaidFetcher serviceOaidFetcher) {
        return serviceOaidFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(Decryptor.decrypt2(new byte[]{}, 103), Decryptor.decrypt2(new byte[]{}, 180));
            intent.setAction(StringDecoder.decode(new byte[]{}, 134));
            // The service receives the calling app's own package name.
            intent.putExtra(Decryptor.decrypt2(new byte[]{}, 202), this.mContext.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 88)).append(bindService);
            if (bindService) {
                try {
                    // Waits with no timeout for onServiceConnected; since that callback runs on
                    // the main thread, getOAID must be called from a worker thread.
                    IBinder take = this.binderQueue.take();
                    str = new com.kwad.sdk.core.oaid3.OaidIdService.OaidIdProxy(take).getOAID();
                    new StringBuilder(Decryptor.decrypt2(new byte[]{}, 31)).append(str);
                } finally {
                    // Unbinding sits in finally, so it happens even if the proxy throws, but only
                    // after a successful bind.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
