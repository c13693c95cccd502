/* Stand-in for the ByteDance AppLog base of OAID sources that bind to a vendor service (no registry serves the SDK). */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bytedance.bdtracker.BindTask;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceCall;
import com.bytedance.dr.OaidApi;

import java.util.List;

public abstract class AidlServiceProvider<T> implements OaidApi {
    /** The package of the vendor service. */
    public final String servicePackage;

    protected AidlServiceProvider(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public abstract Intent buildIntent(Context context);

    public BindTask.Converter<T, String> getConverter() {
        return null;
    }

    public ServiceCall.Handler<T, String> createCallback() {
        return null;
    }

    @Override
    public boolean support(Context context) {
        if (context == null) return false;
        if (servicePackage != null && !servicePackage.isEmpty()) {
            return PackageUtils.hasPackage(context, servicePackage);
        }
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(buildIntent(context), 0);
        return services != null && !services.isEmpty();
    }

    @Override
    public Result getOaid(Context context) {
        Intent intent = buildIntent(context);
        BindTask.Converter<T, String> converter = getConverter();
        Result result = new Result();
        if (converter != null) {
            result.oaid = new BindTask<>(context, intent, converter).execute();
        } else if (createCallback() != null) {
            result.oaid = new ServiceCall<>(context, intent, createCallback()).call();
        }
        return result;
    }
}
