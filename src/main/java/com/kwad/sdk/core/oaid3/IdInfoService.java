/*
 * Wraps a remote binder and fetches an identifier string from it with one synchronous transaction,
 * code 3, whose request carries only the interface token.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto2.Decryptor;

public interface IdInfoService
                  extends IInterface {
    public final class IdInfoServiceProxy
                    implements IdInfoService {
        private final IBinder binder;

        public IdInfoServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getID() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 225));
                this.binder.transact(3, obtain, obtain2, 0);
                // A remote exception is rethrown here and then caught below, so callers get null
                // both for a failed call and for a service that reports an error.
                obtain2.readException();
                return obtain2.readString();
            } catch (Exception e) {
                return null;
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        }
    }
}
