/*
 * Looks up an OAID in two stages. On API 24 and above it first reads two Settings.Global values
 * and returns at once if the id is non-empty. Otherwise it binds to a service in servicePackage
 * through ServiceConnector and reads an id/limit pair. support() must run first, because it is
 * what sets servicePackage. Without it, only the settings stage can succeed.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.bdtracker.Singleton;
import com.bytedance.dr.OaidApi;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class OaidApiImpl implements OaidApi {
    /**
     * Set as a side effect of support(). It stays null until then, which makes getOaid skip the
     * service stage.
     */
    public String servicePackage;

    @Nullable
    @Override
    @WorkerThread
    public Oaid getOaid(@NonNull Context context) {
        OaidResult result = new OaidResult();

        if (Build.VERSION.SDK_INT >= 24) {
            try {
                String oaid = Settings.Global.getString(context.getContentResolver(),
                        Decryptor.decrypt2(new byte[]{}, 126));
                String islimit = Settings.Global.getString(context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, 40));
                if (!TextUtils.isEmpty(oaid)) {
                    result.id = oaid;
                    // Boolean.parseBoolean gives false for null or for any text other than "true"
                    // in any letter case. A missing limit setting therefore reads as not limited.
                    result.limited = Boolean.parseBoolean(islimit);
                    // The settings stage reports this fixed number as its version. The service
                    // stage instead reports the service package's versionCode.
                    result.version = 202003021704L;
                    return result;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, Decryptor.decrypt2(new byte[]{}, 107), e, new Object[0]);
            }
        }

        Pair<String, Boolean> oaid = null;
        if (!TextUtils.isEmpty(servicePackage)) {
            Intent intent = new Intent(Decryptor.decrypt2(new byte[]{}, 67)).setPackage(servicePackage);
            // The callback is given this instance. A null from fetch leaves the result untouched.
            ServiceConnector<Pair<String, Boolean>> builder = new ServiceConnector<Pair<String, Boolean>>(context, intent, new OaidPairCallback(OaidApiImpl.this));
            oaid = builder.fetch();
        }
        if (oaid != null) {
            result.id = oaid.first;
            result.limited = oaid.second;
            // Stays 0 if the package info is missing or its lookup throws. The id and limit
            // already read are still returned.
            int versionCode = 0;
            try {
                String packageName = servicePackage;
                PackageInfo info = PackageUtils.getPackageInfo(context, packageName, 0);
                if (info != null) {
                    versionCode = info.versionCode;
                }
            } catch (Throwable error) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 98), error, new Object[0]);
            }
            result.version = versionCode;
        }
        return result;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 42);
    }

    @Override
    public boolean support(final Context context) {
        if (context == null) {
            return false;
        }
        if (PackageUtils.hasPackage(context, StringDecoder.decode(new byte[]{}, 47))) {
            servicePackage = Decryptor.decrypt2(new byte[]{}, 169);

        } else if (PackageUtils.hasPackage(context, Decryptor.decrypt2(new byte[]{}, 97))) {
            servicePackage = StringDecoder.decode(new byte[]{}, 177);
        } else if (!PackageUtils.hasPackage(context, servicePackage = Decryptor.decrypt2(new byte[]{}, 68))) {
            return false;
        }
        return true;
    }

    /**
     * A static check for whether any of three packages is installed. create expects the Context as
     * its first input, which checkSupported passes to get.
     */
    public static final Singleton<Boolean> supportChecker = new Singleton<Boolean>() {
        @Override
        public Boolean create(Object... inputs) {
            Context context = (Context) inputs[0];
            return PackageUtils.hasPackage(context, Decryptor.decrypt2(new byte[]{}, 72)) ||
                    PackageUtils.hasPackage(context, Decryptor.decrypt2(new byte[]{}, 231)) ||
                    PackageUtils.hasPackage(context, Decryptor.decrypt2(new byte[]{}, 247));
        }
    };

    public static boolean checkSupported(Context context) {
        // A null context returns false before the shared checker is touched.
        if (context == null) {
            return false;
        }
        return supportChecker.get(context);
    }

    public static class OaidResult extends Oaid {
        /**
         * Defaults to 0 when no stage produces a version.
         */
        public long version = 0L;
    }
}
