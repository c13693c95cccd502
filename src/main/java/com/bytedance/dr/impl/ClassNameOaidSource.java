/*
 * Binds to a service named by an explicit package and class and reads one string from it over a
 * raw Binder transaction. The constructor hands its name to AidlServiceProvider, and buildIntent
 * supplies the explicit component. getConverter supplies the two steps a BindTask runs: fromBinder
 * wraps the IBinder as an ICacheListener, then call sends transaction code 1 and reads the reply
 * string.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.BindTask;
import com.bytedance.dr.aidl.ICacheListener;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class ClassNameOaidSource extends AidlServiceProvider<ICacheListener> {

    public ClassNameOaidSource() {
        super(StringDecoder.decode(new byte[]{}, 152));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // setClassName targets one package and class, so only that exact component can be bound.
        intent.setClassName(StringDecoder.decode(new byte[]{}, 198), Decryptor.decrypt2(new byte[]{}, 175));
        return intent;
    }

    @Override
    public BindTask.Converter<ICacheListener, String> getConverter() {
        return new BindTask.Converter() {
            @Override
            public Object fromBinder(IBinder iBinder) {
                return ICacheListener.CacheListenerStub.asInterface(iBinder);
            }

            @Override
            public Object call(Object obj) throws RemoteException {
                ICacheListener cacheListener = (ICacheListener) obj;
                if (cacheListener == null) {
                    return null;
                }
                // The cast relies on asInterface having returned a CacheListenerProxy, whose
                // mRemote binder is used directly instead of a generated method.
                ICacheListener.CacheListenerStub.CacheListenerProxy proxy = (ICacheListener.CacheListenerStub.CacheListenerProxy) cacheListener;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String oaid;
                try {
                    // The interface token must match the descriptor the service checks, and
                    // readException rethrows any remote exception carried in the reply before the
                    // string is read.
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 177));
                    proxy.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return oaid;
            }
        };
    }

    @Override
    public String getName() {
        return Decryptor.decrypt2(new byte[]{}, 162);
    }
}
