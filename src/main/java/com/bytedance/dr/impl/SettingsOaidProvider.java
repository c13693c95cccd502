/*
 * Reads an id first from one Settings.Global entry on API 17 and above, returning only the id with
 * no limit flag. When that value is empty or the read throws, it falls back to the inherited AIDL
 * path. That path binds the component from buildIntent and queries the service with this app's
 * package name.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.ITextService;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public class SettingsOaidProvider extends AidlServiceProvider<ITextService> {

    /**
     * The converter uses this constructor-supplied context for the package name, not the context
     * later passed to getOaid.
     */
    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(Decryptor.decrypt2(new byte[]{}, 81));
        this.context = context;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 203);
    }

    @Override
    public ServiceConnector.Converter<ITextService, String> getConverter() {
        return new ServiceConnector.Converter<ITextService, String>() {
            @Override
            public ITextService asInterface(IBinder iBinder) {
                return ITextService.TextServiceStub.asInterface(iBinder);
            }

            @Override
            public String convert(ITextService service) throws RemoteException {
                if (service == null) {
                    return null;
                } else {
                    final String packageName = context.getPackageName();
                    // Sends the package name as the query argument and returns the service's
                    // string reply. A null interface yields null instead.
                    return ((ITextService.TextServiceStub.TextServiceProxy) service).query(packageName);
                }
            }

        };
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 161), Decryptor.decrypt2(new byte[]{}, 249)));
        return intent;
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            // Settings.Global only exists from API 17. Older devices skip straight to the service
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final String oaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 227));
                if (!TextUtils.isEmpty(oaid)) {
                    OaidApi.Oaid result = new OaidApi.Oaid();
                    result.id = oaid;
                    return result;
                }
            }
        } catch (Throwable throwable) {
            // The failure is only printed. Control falls through to the service lookup rather than
            // returning null.
            throwable.printStackTrace();
        }
        return super.getOaid(context);
    }


}
