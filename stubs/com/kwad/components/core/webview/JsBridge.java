// Stand-in for the Kuaishou ad SDK's WebView JS bridge (outside code). The page calls
// callAdBridge('{"action":..., "data":..., "callback":...}'); the bridge hands "data" to the handler registered under
// "action" and answers by calling the page's function named "callback" with the result JSON
// ({"result":1,"data":...} on success, {"result":code,"msg":...} on error).
package com.kwad.components.core.webview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsBridge {
    private static final String TAG = "JsBridge";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WebViewHandler> handlers = new ConcurrentHashMap<>();
    private WebView webView;
    private boolean destroyed;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public final void registerHandler(WebViewHandler handler) {
        WebViewHandler old = handlers.put(handler.getKey(), handler);
        if (old != null && old != handler) {
            old.onDestroy();
        }
    }

    // Handlers the page may call besides the card's own (logging, lifecycle).
    public final void registerExtraHandler(WebViewHandler handler) {
        registerHandler(handler);
    }

    @JavascriptInterface
    public final void callAdBridge(String request) {
        if (destroyed) {
            return;
        }
        final String action;
        final String data;
        final String callback;
        try {
            JSONObject json = new JSONObject(request);
            action = json.optString("action");
            data = json.optString("data");
            callback = json.optString("callback");
        } catch (Exception e) {
            LogManager.w(TAG, "bad bridge request: " + request);
            return;
        }
        final WebViewHandler handler = handlers.get(action);
        final ResponseCallback answer = new PageCallback(callback);
        if (handler == null) {
            answer.onError(-1, "no handler for " + action);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    handler.invoke(data, answer);
                }
            }
        });
    }

    public final void destroy() {
        destroyed = true;
        for (WebViewHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
        webView = null;
    }

    private final class PageCallback implements ResponseCallback {
        private final String function;

        PageCallback(String function) {
            this.function = function;
        }

        @Override
        public void onSuccess(JsonModel result) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", 1);
                json.put("data", result == null ? JSONObject.NULL : result.toJson());
            } catch (Exception ignored) {
            }
            send(json);
        }

        @Override
        public void onError(int code, String message) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", code);
                json.put("msg", message);
            } catch (Exception ignored) {
            }
            send(json);
        }

        private void send(final JSONObject json) {
            if (TextUtils.isEmpty(function)) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebView view = webView;
                    if (view != null && !destroyed) {
                        view.evaluateJavascript(function + "(" + JSONObject.quote(json.toString()) + ")", null);
                    }
                }
            });
        }
    }
}
