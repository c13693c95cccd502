/*
 * Receives identifier results from another process over Binder. A remote caller holding this
 * stub's binder sends transaction 2 with a status int and an optional Bundle, and onTransact
 * unpacks them and passes them to the subclass's onResult. The stub reaches the remote side
 * through IdCallbackRegistry.CallbackRegistryProxy, which writes it as a strong binder.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.StringDecoder;

public interface IdCallback extends IInterface {
    abstract class IdCallbackStub extends Binder implements IdCallback {
        public IdCallbackStub() {
            // Attaching the descriptor lets queryLocalInterface in the same process return this
            // object itself instead of a proxy.
            attachInterface(this, StringDecoder.decode(new byte[]{}, 109));
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public abstract void onResult(int i, Bundle bundle);

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the standard descriptor query so remote callers can check which interface
            // this binder implements.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(StringDecoder.decode(new byte[]{}, 133));
                return true;
            } else if (code == 1) {
                data.enforceInterface(StringDecoder.decode(new byte[]{}, 43));
                int _arg0 = data.readInt();
                long _arg1 = data.readLong();
                int _arg2 = data.readInt();
                float _arg3 = data.readFloat();
                double _arg4 = data.readDouble();
                String _arg5 = data.readString();
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(StringDecoder.decode(new byte[]{}, 252));
                // The second int is a presence flag: non-zero means a Bundle follows it in the
                // parcel, and zero makes onResult receive null.
                onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
