/*
 * Declares a method-less Binder interface and a stub whose asInterface maps an IBinder to an
 * IConfigListener. It returns null for null input and returns an in-process IConfigListener
 * directly, so local calls skip parceling. Any other binder gets a ConfigListenerProxy.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.crypto2.Decryptor;

public interface IConfigListener extends IInterface {

    public static abstract class ConfigListenerStub extends Binder implements IConfigListener {

        public static IConfigListener asInterface(IBinder binder) {
            if ((binder == null)) return null;
            IInterface iIn = binder.queryLocalInterface(Decryptor.decrypt2(new byte[]{}, 221));
            if ((iIn != null) && iIn instanceof IConfigListener) return (IConfigListener) iIn;
            return new ConfigListenerProxy(binder);
        }

        public static class ConfigListenerProxy implements IConfigListener {

            /**
             * The binder passed in at construction; asBinder hands it back.
             */
            public IBinder mRemote;

            public ConfigListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
