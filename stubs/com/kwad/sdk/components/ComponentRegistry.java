// Stand-in for the Kuaishou ad SDK's component registry as the TK views use it (outside code): the components by
// type (ComponentsManager), and per view the JS handlers its template may call, by key.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ComponentRegistry {
    private final Map<String, WebViewHandler> handlers = new LinkedHashMap<>();

    public static <T> T get(Class<T> type) {
        return ComponentsManager.get(type);
    }

    public void registerJsHandler(WebViewHandler handler) {
        WebViewHandler old = handlers.put(handler.getKey(), handler);
        if (old != null && old != handler) {
            old.onDestroy();
        }
    }

    public void registerJsBridge(WebViewHandler bridgeHandler) {
        registerJsHandler(bridgeHandler);
    }

    public WebViewHandler getHandler(String key) {
        return handlers.get(key);
    }

    public Collection<WebViewHandler> getHandlers() {
        return handlers.values();
    }

    public void destroy() {
        for (WebViewHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
    }
}
