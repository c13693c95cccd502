/*
 * Client-side proxy for a remote service that takes callback registrations. registerCallback sends
 * an IdCallbackStub's binder with transaction 2, and unregisterCallback sends it with transaction
 * 3, so the remote side can later call back into IdCallback.IdCallbackStub.onTransact. Each call
 * builds its own request and reply parcels and recycles both in finally.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public interface IdCallbackRegistry
                  extends IInterface {
    public final class CallbackRegistryProxy
                    extends Binder
                    implements IdCallbackRegistry {
        private IBinder binder;

        public CallbackRegistryProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // Returns the wrapped remote binder, not this object, even though the class itself
            // extends Binder.
            return this.binder;
        }

        public final void registerCallback(IdCallback cb) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                try {
                    data.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 7));
                    // cb must be an IdCallbackStub or null. Any other IdCallback implementation
                    // fails the cast, and that exception is swallowed like any other.
                    data.writeStrongBinder(cb != null ? (IdCallback.IdCallbackStub) cb : null);
                    this.binder.transact(2, data, reply, 0);
                    StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 59)).append(this.binder);
                    // Rethrows an exception reported by the remote side. The empty catch below
                    // turns it, and any transact failure, into a silent no-op.
                    reply.readException();
                } catch (Throwable th) {
                }
            } finally {
                data.recycle();
                reply.recycle();
            }
        }

        public final void unregisterCallback(IdCallback cb) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                try {
                    data.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 234));
                    data.writeStrongBinder(cb != null ? (IdCallback.IdCallbackStub) cb : null);
                    this.binder.transact(3, data, reply, 0);
                    reply.readException();
                } catch (Throwable th) {
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
