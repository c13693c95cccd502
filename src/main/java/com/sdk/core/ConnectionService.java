/*
 * A bound service with an empty onCreate. It only logs when clients bind and when all of them
 * unbind.
 */
package com.sdk.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public class ConnectionService extends Service {
    @Override
    public void onCreate() {

    }

    @Override
    public boolean onUnbind(Intent intent) {
        // All clients have unbound with unbindService()
        Log.d(Decryptor.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 13));
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(Decryptor.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 142));
        // Returning null means binding clients receive no IBinder, so there is no interface they
        // can call through this service.
        return null;
    }
}
