/*
 * Declares a Binder interface with no methods and a stub whose asInterface yields an ITaskCallback
 * from an IBinder. It returns null for a null binder and the local object when one of the right
 * type is registered under the descriptor. Otherwise it wraps the binder in a TaskCallbackProxy.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.crypto2.Decryptor;

public interface ITaskCallback extends IInterface {

    abstract class TaskCallbackStub extends Binder implements ITaskCallback {

        public static ITaskCallback asInterface(IBinder binder) {
            if ((binder == null)) return null;
            IInterface iIn = binder.queryLocalInterface(Decryptor.decrypt2(new byte[]{}, 24));
            if ((iIn != null) && iIn instanceof ITaskCallback) return (ITaskCallback) iIn;
            return new TaskCallbackProxy(binder);
        }

        public static class TaskCallbackProxy implements ITaskCallback {
            /**
             * The binder given to the constructor, exposed through asBinder.
             */
            public IBinder mRemote;

            public TaskCallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
