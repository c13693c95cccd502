/*
 * Proxy implementing SerIdService.getSerID. It sends three strings to the wrapped binder in one
 * transaction, code 1, and returns the reply string, or null on any failure.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.StringDecoder;

public interface SerIdService
                  extends IInterface {
    public final class SerIdServiceProxy
                    implements SerIdService {
        private IBinder binder;

        public SerIdServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.oaid3.SerIdService
        public final String getSerID(String packageName, String str, String key) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 243));
                // The three strings are written in parameter order after the token. The receiving
                // side reads them by position, so reordering these writes changes which value it
                // takes for each argument. Null arguments are written as null strings.
                data.writeString(packageName);
                data.writeString(str);
                data.writeString(key);
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    String getSerID(String packageName, String str, String key);
}
