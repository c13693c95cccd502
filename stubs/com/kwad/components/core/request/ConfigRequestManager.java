// Stand-in for the Kuaishou ad SDK's config request manager (outside code): tells its listeners when the SDK's config
// was read from the cache or came from the server (the config server is not rebuilt).
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigRequestManager {
    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ConfigRequestManager() {
    }

    public interface ConfigListener {
        void onConfigLoaded(@NonNull SdkConfigData configData);

        void onCacheLoaded();
    }

    public static void addListener(ConfigListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(ConfigListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyCacheLoaded() {
        for (ConfigListener listener : LISTENERS) {
            listener.onCacheLoaded();
        }
    }
}
