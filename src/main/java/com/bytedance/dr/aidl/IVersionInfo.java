/*
 * Client side of a Binder interface with one call, getInfo, sent as transaction code 1 with only
 * an interface token. asInterface returns a same-process IVersionInfo directly or wraps the binder
 * in VersionInfoProxy. Unlike the other services here, the proxy has no default-implementation
 * fallback.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.security.strings.StringDecoder;

import app.crypto2.Decryptor;

public interface IVersionInfo extends IInterface {
    public abstract class VersionInfoStub extends Binder implements IVersionInfo {
        static final int TRANSACTION_getInfo = 1;

        public static IVersionInfo asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(Decryptor.decrypt2(new byte[]{}, 211));
            if (iin != null && iin instanceof IVersionInfo) return (IVersionInfo) iin;
            return new VersionInfoProxy(binder);
        }

        public static class VersionInfoProxy implements IVersionInfo {
            public IBinder mRemote;

            public VersionInfoProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                // Pooled parcels, recycled in the finally block whether getInfo returns or throws.
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 52));
                    // The boolean result of transact is not consulted; readException and
                    // readString run in every case.
                    this.mRemote.transact(VersionInfoStub.TRANSACTION_getInfo, data, reply, 0);
                    // readException rethrows a remote exception recorded in the reply; otherwise
                    // the next value read is the returned string.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
