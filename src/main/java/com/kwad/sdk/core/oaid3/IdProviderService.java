/*
 * Wraps a remote binder and reads one identifier string through transaction code 1, returning null
 * whenever the call or the reply fails.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto2.Decryptor;

public interface IdProviderService
                  extends IInterface {
    public final class IdProviderProxy
                    implements IdProviderService {
        private IBinder binder;

        public IdProviderProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getID() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 92));
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                // The reply holds an exception header followed by the string. readString can
                // itself return null if the service wrote no string.
                return obtain2.readString();
            } catch (Exception e) {
                return null;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }
    }
}
