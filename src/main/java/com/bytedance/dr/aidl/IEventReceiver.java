/*
 * Defines a Binder interface that a service implements to receive two calls, reportEvent and
 * reportBundle. The abstract stub registers itself under a descriptor when constructed. Its
 * onTransact then unpacks each incoming parcel by transaction code and passes the values to the
 * subclass's methods, writing an empty no-exception reply.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.security.strings.StringDecoder;

import app.crypto2.Decryptor;

public interface IEventReceiver extends IInterface {
    void reportEvent(int how, long start, boolean value, float end, double size, String path);

    void reportBundle(int size, Bundle action);

    public static abstract class EventReceiverStub extends Binder implements IEventReceiver {
        public EventReceiverStub() {
            // Attaching under the descriptor lets queryLocalInterface on this binder return the
            // stub itself to callers in the same process.
            this.attachInterface(this, Decryptor.decrypt2(new byte[]{}, 149));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface checks the caller's interface token against this decoded
            // descriptor. If they do not match, the call is rejected before any argument is read.
            String descriptor = StringDecoder.decode(new byte[]{}, 99);
            switch (code) {
                // This value equals IBinder.INTERFACE_TRANSACTION, so the reply is just the
                // descriptor and no method runs.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    data.enforceInterface(descriptor);
                    // Arguments must be read in the order and types the caller wrote them: int,
                    // long, int as boolean, float, double, string.
                    int _arg0 = data.readInt();
                    long _arg1 = data.readLong();
                    // Booleans travel as ints; any nonzero value reads as true, so 0 gives false
                    // and 1 or -1 give true.
                    boolean _arg2 = data.readInt() != 0;
                    float _arg3 = data.readFloat();
                    double _arg4 = data.readDouble();
                    String _arg5 = data.readString();
                    this.reportEvent(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    int _arg0_1 = data.readInt();
                    Bundle _arg1_1;
                    // A leading int flags whether a Bundle follows. Zero means the caller sent
                    // null, and reportBundle then receives null.
                    if ((0 != data.readInt())) {
                        _arg1_1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1_1 = null;
                    }
                    this.reportBundle(_arg0_1, _arg1_1);
                    reply.writeNoException();
                    return true;
            }
            // Codes other than these three go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
