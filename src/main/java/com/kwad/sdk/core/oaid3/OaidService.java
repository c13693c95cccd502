/*
 * Proxy implementing OaidService.getOaid. It writes only the interface token, sends transaction
 * code 1 to the wrapped binder, and returns the reply's string.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto2.Decryptor;

public interface OaidService
                  extends IInterface {
    public final class OaidServiceProxy
                    implements OaidService {
        private IBinder binder;

        public OaidServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.oaid3.OaidService
        public final String getOaid() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 138));
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readString();
            } catch (Exception e) {
                return null;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }
    }

    String getOaid();
}
