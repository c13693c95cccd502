/*
 * Turns a bound IBinder into an IDeviceCallback and queries it in two consecutive transactions on
 * the same binder. Transaction 1 returns the string and transaction 2 returns an int read as a
 * boolean, each with its own parcel pair recycled in finally.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.BindTask;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IDeviceCallback;

import app.crypto2.Decryptor;

/**
 * Reads the id string and the flag from the bound service and returns them as a pair.
 */
public class OaidPairCallback implements BindTask.Converter {

    @Override
    public Object fromBinder(IBinder iBinder) {
        return IDeviceCallback.DeviceCallbackStub.asInterface(iBinder);
    }

    @Override
    public Object call(Object obj) throws RemoteException {
        IDeviceCallback idCallback = (IDeviceCallback) obj;
        // A null interface returns before any transaction is sent.
        if (idCallback == null) {
            return null;
        }
        IDeviceCallback.DeviceCallbackStub.DeviceCallbackProxy proxy = (IDeviceCallback.DeviceCallbackStub.DeviceCallbackProxy) idCallback;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String oaid;
        try {
            data.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 19));
            proxy.mRemote.transact(1, data, reply, 0);
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // The flag query starts only after the first transaction completes; an exception there
        // propagates and the second call is never made.
        Parcel flagData = Parcel.obtain();
        Parcel flagReply = Parcel.obtain();
        boolean limitTracking;
        try {
            flagData.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 112));
            proxy.mRemote.transact(2, flagData, flagReply, 0);
            flagReply.readException();
            // Any non-zero int reads as true, and only 0 reads as false.
            limitTracking = flagReply.readInt() != 0;
        } finally {
            flagReply.recycle();
            flagData.recycle();
        }
        return new Pair<>(oaid, limitTracking);
    }

    /**
     * The constructor ignores its source argument and keeps no state.
     */
    public OaidPairCallback(OaidApi source) {
    }
}
