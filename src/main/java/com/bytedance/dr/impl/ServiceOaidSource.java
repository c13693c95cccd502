/*
 * Binds to a service found by action and package, registers two callback binders with it, and
 * afterwards reads an identifier and a tracking flag from those callbacks. getOaid builds a
 * BindTask from buildIntent and getConverter and executes it. The converter's call sends
 * transaction 2 carrying primaryIdentifier's binder and transaction 3 carrying
 * secondaryIdentifier's binder, then returns an empty string. The Result is then filled from the
 * callbacks' stringValue and booleanValue fields, so it holds whatever those fields contain when
 * task.execute() returns. Both callback fields belong to the instance and are shared by every
 * getOaid call on it.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.BindTask;
import com.bytedance.bdtracker.StringBuilders;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.ITaskCallback;
import com.bytedance.dr.honor.HonorBooleanCallback;
import com.bytedance.dr.honor.HonorStringCallback;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public class ServiceOaidSource extends AidlServiceProvider<ITaskCallback> {

    /**
     * Callback whose binder goes to the service in transaction 2; getOaid copies its stringValue
     * into the Result.
     */
    public final HonorStringCallback primaryIdentifier = new HonorStringCallback();
    /**
     * Callback whose binder goes to the service in transaction 3; getOaid copies its booleanValue
     * into limitTracking.
     */
    public final HonorBooleanCallback secondaryIdentifier = new HonorBooleanCallback();

    public ServiceOaidSource() {
        super(Decryptor.decrypt2(new byte[]{}, 234));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(Decryptor.decrypt2(new byte[]{}, 133));
        // setPackage narrows the implicit action intent so only a service in that package can
        // match.
        intent.setPackage(Decryptor.decrypt2(new byte[]{}, 119));
        return intent;
    }

    @Override
    public BindTask.Converter<ITaskCallback, String> getConverter() {
        return new BindTask.Converter() {
            @Override
            public Object fromBinder(IBinder iBinder) {
                return ITaskCallback.TaskCallbackStub.asInterface(iBinder);
            }

            @Override
            public Object call(Object obj) throws RemoteException {
                ITaskCallback callback = (ITaskCallback) obj;
                if (callback == null) {
                    // A null interface logs an error and skips both registrations.
                    LoggerImpl.global().error(Decryptor.decrypt2(new byte[]{}, 176), new Object[0]);
                    return null;
                }
                // Registers both callbacks with the remote service; the results arrive through them.
                IInterface oaidCallback = ServiceOaidSource.this.primaryIdentifier;
                ITaskCallback.TaskCallbackStub.TaskCallbackProxy proxy = (ITaskCallback.TaskCallbackStub.TaskCallbackProxy) callback;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 127));
                    // A null callback would be written as a null binder rather than failing here.
                    data.writeStrongBinder(oaidCallback != null ? oaidCallback.asBinder() : null);
                    proxy.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // The second registration runs only after the first transaction returned without a
                // remote exception.
                IInterface trackCallback = ServiceOaidSource.this.secondaryIdentifier;
                Parcel trackData = Parcel.obtain();
                Parcel trackReply = Parcel.obtain();
                try {
                    trackData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 147));
                    trackData.writeStrongBinder(trackCallback != null ? trackCallback.asBinder() : null);
                    proxy.mRemote.transact(3, trackData, trackReply, 0);
                    trackReply.readException();
                } finally {
                    trackReply.recycle();
                    trackData.recycle();
                }
                // This return value carries no identifier; the output comes back only through the
                // two callbacks.
                return "";
            }
        };
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        BindTask<ITaskCallback, String> task = new BindTask<>(context, buildIntent(context), getConverter());
        task.execute();

        OaidApi.Result oaidResult = new OaidApi.Result();
        oaidResult.oaid = primaryIdentifier.stringValue;
        oaidResult.limitTracking = secondaryIdentifier.booleanValue;
        // The debug log includes the identifier appended to a prefix string.
        LoggerImpl.global().debug(Decryptor.decrypt2(new byte[]{}, 246),
                new Object[]{StringBuilders.create(StringDecoder.decode(new byte[]{}, 60))
                        .append(oaidResult.oaid)
                        .toString()});
        return oaidResult;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 44);
    }
}
