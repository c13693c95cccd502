/*
 * Client side of a Binder text service with one call, query, sent as transaction code 2.
 * asInterface returns a same-process ITextService directly or wraps the binder in
 * TextServiceProxy. query writes an interface token and the package name, transacts, then reads
 * back a string. If transact reports the code unhandled, a static sDefaultImpl, when set, is
 * called instead.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.security.strings.StringDecoder;

public interface ITextService extends IInterface {
    abstract class TextServiceStub extends Binder implements ITextService {
        static final int TRANSACTION_query = 2;

        /**
         * Returns the proxy's static sDefaultImpl, which stays null until something assigns it.
         */
        public static ITextService getDefault() {
            return TextServiceProxy.sDefaultImpl;
        }

        public static ITextService asInterface(IBinder binder) {
            if (binder == null) return null;

            IInterface iin = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 170));

            if ((iin != null) && iin instanceof ITextService) return (ITextService) iin;

            return new TextServiceProxy(binder);
        }

        public static class TextServiceProxy implements ITextService {
            /**
             * A static implementation shared by all proxies, used only when a remote transact
             * returns false.
             */
            public static ITextService sDefaultImpl;
            public IBinder mRemote;

            public TextServiceProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String query(String pkgName) throws RemoteException {
                // Both parcels come from Parcel's pool; the finally block recycles them whether
                // query returns or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 241));
                    data.writeString(pkgName);
                    // Falls back to the default implementation when the remote side does not handle the call.
                    if (!this.mRemote.transact(ITextService.TextServiceStub.TRANSACTION_query, data, reply, 0)) {
                        // With no default set, an unhandled transact falls through to reading the
                        // reply as if it had succeeded.
                        if (ITextService.TextServiceStub.getDefault() != null) {
                            return ((TextServiceProxy) ITextService.TextServiceStub.getDefault()).query(pkgName);
                        }
                    }
                    // readException rethrows any exception the remote side recorded in the reply
                    // before the result string is read.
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
