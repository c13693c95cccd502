/*
 * Declares a Binder interface with no methods and a stub whose asInterface turns an IBinder into
 * an IStatusListener. It returns null when the binder is null and the in-process object when the
 * descriptor lookup finds an IStatusListener. Any other binder is wrapped in a
 * StatusListenerProxy.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.security.strings.StringDecoder;

public interface IStatusListener extends IInterface {

    public static abstract class StatusListenerStub extends Binder implements IStatusListener {

        public static IStatusListener asInterface(IBinder binder) {
            if ((binder == null)) return null;
            IInterface iin = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 33));
            if ((iin != null) && iin instanceof IStatusListener) return (IStatusListener) iin;
            return new StatusListenerProxy(binder);
        }

        public static class StatusListenerProxy implements IStatusListener {
            /**
             * The wrapped binder, returned as is by asBinder.
             */
            public IBinder mRemote;

            public StatusListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
