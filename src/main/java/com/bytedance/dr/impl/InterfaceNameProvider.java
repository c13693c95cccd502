/*
 * Describes how to reach one AIDL service and turn its reply into a string for
 * AidlServiceProvider. buildIntent names an explicit component to bind. getConverter then wraps
 * the returned IBinder as an IStatusListener and performs one hand-written Binder transaction that
 * reads a string reply. The inherited provider supplies the binding and calling sequence.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IStatusListener;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class InterfaceNameProvider extends AidlServiceProvider<IStatusListener> {
    public InterfaceNameProvider() {
        super(StringDecoder.decode(new byte[]{}, 100));
    }

    @Override
    public String getName() {
        return Decryptor.decrypt2(new byte[]{}, 71);
    }

    @Override
    public ServiceConnector.Converter<IStatusListener, String> getConverter() {
        // asInterface wraps the binder, and convert issues the call. A null interface yields null
        // without any transaction.
        return new ServiceConnector.Converter<IStatusListener, String>() {
            @Override
            public IStatusListener asInterface(IBinder iBinder) {
                return IStatusListener.StatusListenerStub.asInterface(iBinder);
            }

            @Override
            public String convert(IStatusListener iStatusListener) throws RemoteException {
                if (iStatusListener == null) {
                    return null;
                } else {
                    final String _descriptor = Decryptor.decrypt2(new byte[]{}, 99);
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String _result;
                    try {
                        _data.writeInterfaceToken(_descriptor);
                        ((IStatusListener.StatusListenerStub.StatusListenerProxy) iStatusListener).mRemote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, _data, _reply, 0);
                        // Any exception sent back by the service is rethrown here before the reply
                        // string is read.
                        _reply.readException();
                        _result = _reply.readString();
                    } finally {
                        // Both parcels go back to the pool even when transact or readException
                        // throws. The result is returned only after a normal exit.
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }
            }
        };
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 41));
        // An explicit component makes the bind target exactly one service rather than whatever
        // resolves the action.
        ComponentName componentName = new ComponentName(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 29));
        intent.setComponent(componentName);
        return intent;
    }
}
