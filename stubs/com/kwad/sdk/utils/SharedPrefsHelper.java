// Stand-in for the Kuaishou ad SDK's SharedPreferences opener (outside code).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class SharedPrefsHelper {
    private SharedPrefsHelper() {
    }

    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ServiceProvider.getContext();
        return context == null ? null : context.getSharedPreferences(name.isEmpty() ? "ksadsdk_config" : name, Context.MODE_PRIVATE);
    }
}
