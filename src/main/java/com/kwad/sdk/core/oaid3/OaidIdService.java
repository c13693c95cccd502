/*
 * Proxy implementing OaidIdService.getOAID. It sends a request holding only the interface token to
 * the wrapped binder with transaction code 1 and returns the string from the reply.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto2.Decryptor;

public interface OaidIdService
                  extends IInterface {
    public final class OaidIdProxy
                    implements OaidIdService {
        private IBinder binder;

        public OaidIdProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.oaid3.OaidIdService
        public final String getOAID() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 147));
                // Flags 0 makes this a blocking two-way call, so the caller waits for the remote
                // reply. Called on the main thread, it blocks that thread for the whole round
                // trip.
                this.binder.transact(1, obtain, obtain2, 0);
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

    String getOAID();
}
