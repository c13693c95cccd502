// Stand-in for the Kuaishou ad SDK's service locator (outside code, not served by any registry): the SDK's
// services are registered by their interface and looked up by it; it also holds the host application's context.
package com.kwad.sdk.service;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.service.api.ExceptionService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static volatile Context context;

    private ServiceProvider() {
    }

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static <T> void put(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    // Hands an exception the SDK caught to the registered exception service, or logs it when there is none.
    public static void reportSdkCaughtException(Throwable throwable) {
        ExceptionService service = get(ExceptionService.class);
        if (service != null) {
            service.gatherException(throwable);
        } else {
            Log.w("KsAdSDK", "caught exception", throwable);
        }
    }
}
