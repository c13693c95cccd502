/*
 * Provides an id through an AIDL service. It first fires a startService request aimed at a named
 * class, carrying the caller's package name and a boolean extra. It then hands over to the
 * inherited getOaid, which binds with buildIntent and reads the reply through the converter's
 * fetchVersion call. A failed startService is only logged, so the bind attempt always follows.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IUpdateService;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class ServiceOaidProvider extends AidlServiceProvider<IUpdateService> {
    public ServiceOaidProvider() {
        super(Decryptor.decrypt2(new byte[]{}, 129));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 240);
    }

    @Override
    public ServiceConnector.Converter<IUpdateService, String> getConverter() {

        // Wraps the binder with the stub's asInterface. convert returns null for a null interface,
        // otherwise it makes one fetchVersion call on the proxy.
        return new ServiceConnector.Converter<IUpdateService, String>() {
            @Override
            public IUpdateService asInterface(IBinder iBinder) {
                return IUpdateService.UpdateServiceStub.asInterface(iBinder);
            }

            @Override
            public String convert(IUpdateService iUpdateService) throws RemoteException {
                if (iUpdateService == null) {
                    return null;
                } else {
                    // The cast relies on asInterface having returned the remote proxy type.
                    return ((IUpdateService.UpdateServiceStub.UpdateServiceProxy) iUpdateService).fetchVersion();
                }
            }
        };

    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // The bind intent names class, action and the caller's package as an extra. This lets the
        // service see which app is asking.
        intent.setClassName(StringDecoder.decode(new byte[]{}, 154),
                Decryptor.decrypt2(new byte[]{}, 48));
        intent.setAction(StringDecoder.decode(new byte[]{}, 212));
        String packageName = context.getPackageName();
        intent.putExtra(Decryptor.decrypt2(new byte[]{}, 50), packageName);
        return intent;
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        String packageName = context.getPackageName();

        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 133));
        intent.setAction(Decryptor.decrypt2(new byte[]{}, 238));
        intent.putExtra(Decryptor.decrypt2(new byte[]{}, 8), packageName);
        try {
            intent.putExtra(StringDecoder.decode(new byte[]{}, 115), true);
            // On newer Android versions, starting a service from the background can throw
            // IllegalStateException. The catch keeps that from cancelling the bind that follows.
            context.startService(intent);
        } catch (Exception e) {

            LoggerImpl.global().error(1, Decryptor.decrypt2(new byte[]{}, 96), e, new Object[0]);
        }

        // The outcome of the startService attempt is not checked. The returned result comes only
        // from the inherited lookup.
        return super.getOaid(context);
    }

}
