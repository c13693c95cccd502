/*
 * Declares a Binder interface without methods and a stub that converts an IBinder into an
 * IDeviceCallback. A null binder maps to null. A same-process object found under the descriptor is
 * cast and returned, and otherwise the binder is wrapped in a DeviceCallbackProxy.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.crypto2.Decryptor;

public interface IDeviceCallback extends IInterface {

    abstract class DeviceCallbackStub extends Binder implements IDeviceCallback {

        public static IDeviceCallback asInterface(IBinder binder) {
            if ((binder == null)) return null;
            IInterface iIn = binder.queryLocalInterface(Decryptor.decrypt2(new byte[]{}, 169));
            if ((iIn != null) && iIn instanceof IDeviceCallback) return (IDeviceCallback) iIn;
            return new DeviceCallbackProxy(binder);
        }

        public static class DeviceCallbackProxy implements IDeviceCallback {

            /**
             * The binder this proxy was built around; asBinder returns it.
             */
            public IBinder mRemote;

            public DeviceCallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }

    }
}
