/*
 * Proxy for a remote service that is queried for two things over one binder. getIdentifier reads a
 * string reply and isSupported reads an int reply. Both use transaction code 1, but their
 * interface tokens come from two different decoders. Failures never propagate and come back as
 * null or false.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public interface IdSupportService
                  extends IInterface {
    public final class IdSupportProxy
                    implements IdSupportService {
        private IBinder binder;

        public IdSupportProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getIdentifier() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 140));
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

        public final boolean isSupported() {
            // Defaults to false, so any exception before the flag is read leaves the answer as
            // unsupported.
            boolean z = false;
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 99));
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                // Any non-zero int counts as supported: 1 or -1 gives true, and 0 gives false.
                if (obtain2.readInt() != 0) {
                    z = true;
                }
            } catch (Exception e) {
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
            return z;
        }
    }
}
