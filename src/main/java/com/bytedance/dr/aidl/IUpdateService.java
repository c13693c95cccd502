/*
 * Client side of a Binder update service with one argument-free call, fetchVersion, sent as
 * transaction code 1. asInterface returns an in-process IUpdateService directly or wraps the
 * binder in UpdateServiceProxy. The proxy sends only an interface token and reads a string back.
 * If transact returns false and a static sDefaultImpl is set, that implementation answers instead.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto2.Decryptor;

public interface IUpdateService extends IInterface {
    abstract class UpdateServiceStub extends Binder implements IUpdateService {
        static final int TRANSACTION_fetchVersion = 1;

        /**
         * Returns UpdateServiceProxy.sDefaultImpl, null until assigned elsewhere.
         */
        public static IUpdateService getDefault() {
            return UpdateServiceProxy.sDefaultImpl;
        }

        public static IUpdateService asInterface(IBinder binder) {
            if (binder == null) return null;

            IInterface iin = binder.queryLocalInterface(Decryptor.decrypt2(new byte[]{}, 59));

            if (iin != null && iin instanceof IUpdateService) return (IUpdateService) iin;
            return new UpdateServiceProxy(binder);
        }

        public static class UpdateServiceProxy implements IUpdateService {
            public static IUpdateService sDefaultImpl;
            public IBinder mRemote;

            public UpdateServiceProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String fetchVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                // Parcels are obtained from the pool here and handed back in the finally block on
                // both the normal and the exception path.
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 164));
                    // Falls back to the default implementation when the remote side does not handle the call.
                    if (!this.mRemote.transact(IUpdateService.UpdateServiceStub.TRANSACTION_fetchVersion, data, reply, 0)) {
                        // If no default is set, control falls through and the reply is read even
                        // though transact returned false.
                        if (IUpdateService.UpdateServiceStub.getDefault() != null) {
                            return ((UpdateServiceProxy) IUpdateService.UpdateServiceStub.getDefault()).fetchVersion();
                        }
                    }
                    // Any exception written by the service is rethrown here, so readString runs
                    // only after a clean reply.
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
