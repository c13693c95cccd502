/*
 * Describes one AIDL-backed ID source for AidlServiceProvider. The constructor gives the
 * superclass a fixed name, and buildIntent names the package and class of the service to bind.
 * createCallback supplies the handler that wraps the binder as IVersionInfo and returns the string
 * from getInfo.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceCall;
import com.bytedance.dr.aidl.IVersionInfo;
import com.strings.decoding.StringDecoder;

import app.crypto2.Decryptor;

public final class OaidServiceApi extends AidlServiceProvider<IVersionInfo> {
    public OaidServiceApi() {
        super(Decryptor.decrypt2(new byte[]{}, 93));
    }

    @Override
    public Intent buildIntent(Context appContext) {
        Intent intent = new Intent();
        intent.setClassName(Decryptor.decrypt2(
                new byte[]{}, 240),
                StringDecoder.decrypt(new byte[]{}, 9));
        return intent;
    }

    @Override
    public ServiceCall.Handler<IVersionInfo, String> createCallback() {
        return new ServiceCall.Handler<IVersionInfo, String>() {
            @Override
            public IVersionInfo asInterface(IBinder iBinder) {
                return IVersionInfo.VersionInfoStub.asInterface(iBinder);
            }

            @Override
            public String handle(IVersionInfo mService) throws RemoteException {
                // The cast assumes asInterface produced the proxy class rather than a local stub.
                return ((IVersionInfo.VersionInfoStub.VersionInfoProxy) mService).getInfo();
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decrypt(new byte[]{}, 232);
    }
}
