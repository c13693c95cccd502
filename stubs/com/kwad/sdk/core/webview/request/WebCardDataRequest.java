// Stand-in for the Kuaishou ad SDK's web-card data request (outside code): fetches what a page asked for (its URL,
// with GET, or POST of its JSON params) off the main thread and answers on the main thread.
package com.kwad.sdk.core.webview.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.http.HttpRequester;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.core.webview.handler.WebCardDataHandler;

import org.json.JSONObject;

public class WebCardDataRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DataCallback {
        void onSuccess(@NonNull WebCardGetDataResponse response);

        void onError(int code, String message);
    }

    public void request(final WebCardDataHandler.BridgeRequest request, final DataCallback callback) {
        if (request == null || TextUtils.isEmpty(request.url)) {
            callback.onError(-1, "no url");
            return;
        }
        GlobalThreadPools.getRequestExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response;
                try {
                    if ("POST".equalsIgnoreCase(request.method)) {
                        JSONObject body = TextUtils.isEmpty(request.params) ? new JSONObject() : new JSONObject(request.params);
                        response = HttpRequester.doPost(request.url, null, body);
                    } else {
                        response = HttpRequester.doGet(request.url, null);
                    }
                } catch (Exception e) {
                    answerError(callback, -1, String.valueOf(e.getMessage()));
                    return;
                }
                if (response == null || response.httpCode != 200) {
                    answerError(callback, response == null ? -1 : response.httpCode, "request failed");
                    return;
                }
                final WebCardGetDataResponse answer = new WebCardGetDataResponse();
                answer.data = response.body;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(answer);
                    }
                });
            }
        });
    }

    private static void answerError(final DataCallback callback, final int code, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, message);
            }
        });
    }
}
