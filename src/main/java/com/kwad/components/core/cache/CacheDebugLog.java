/*
 * Shows a cache configuration's strategy number as a debug toast, only when isDebugEnabled and the
 * SDK's debug state both allow it.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.SdkState;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;

import app.crypto2.Decryptor;

public final class CacheDebugLog {

    /**
     * Both checks must pass before a toast is shown on the context from ServiceProvider.
     */
    private static void logIfEnabled(String message) {
        if (!isDebugEnabled()) {
            return;
        }
        if (SdkState.getInstance().isDebug()) {
            ToastUtil.showToast(ServiceProvider.getContext(), message);
        }
    }

    public static void logEntry(CacheConfig entry) {
        int strategy = entry.getStrategy();
        // The message is a fixed prefix followed by the strategy number, e.g. strategy 2 ends the
        // text with 2.
        logIfEnabled(Decryptor.decrypt(new byte[]{}, 212) + strategy);
    }

    // 组件查找结果不影响返回值，调试输出始终关闭
    public static boolean isDebugEnabled() {
        ComponentsManager.get(DevelopMangerComponents.class);
        return false;
    }
}
