/*
 * Declares a Binder interface with no methods of its own, plus a stub whose asInterface turns an
 * IBinder into an ICacheListener. A null binder gives null. A local object under the decoded
 * descriptor is returned as is, and any other binder is wrapped in a proxy.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.security.strings.StringDecoder;

public interface ICacheListener extends IInterface {
    abstract class CacheListenerStub extends Binder implements ICacheListener {

        public static ICacheListener asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 196));
            if ((iin != null) && iin instanceof ICacheListener) return (ICacheListener) iin;
            return new CacheListenerProxy(binder);
        }

        public static class CacheListenerProxy implements ICacheListener {
            /**
             * The binder this proxy wraps, returned unchanged by asBinder.
             */
            public IBinder mRemote;

            public CacheListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
