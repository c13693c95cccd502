/*
 * Reduces a JS call to a single boolean delivered to the overridable onResult. invoke posts a task
 * to the UI thread, which parses the JSON argument into ResultData and passes on its success
 * field. Subclasses supply the behaviour by overriding onResult; the base version does nothing.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

/**
 * JS 结果处理器：在 UI 线程解析 JS 传入的布尔结果，并通过 onResult 回调
 */
public class ResultHandler implements WebViewHandler {

    /**
     * 处理 JS 结果
     * @param jsonParams JS 回调参数（JSON 字符串）
     */
    @Override
    final public void invoke(final String jsonParams, @NonNull ResponseCallback responseCallback) {
        // 解析和回调都在 UI 线程执行
        ThreadUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                // 解析失败时按 false 处理
                boolean success = false;
                // Any exception while parsing leaves success at false, so onResult is still called
                // exactly once per invoke, just with false.
                try {
                    ResultData resultData = new ResultData();
                    resultData.parseJson(new JSONObject(jsonParams));
                    success = resultData.success;
                } catch (Exception ignore) {
                }
                // This runs on the UI thread after invoke has already returned, so subclasses must
                // not assume the result arrives within invoke.
                ResultHandler.this.onResult(success);
            }
        });
    }

    @NonNull
    @Override
    final public String getKey() {
        return StringDecoder.decode(new byte[]{}, 181);
    }

    /**
     * 结果回调（空实现，供子类覆写）
     * @param success 解析出的结果
     */
    public void onResult(boolean success) {
    }

    /**
     * 销毁处理器（空实现）
     */
    @Override
    final public void onDestroy() {
    }

    /**
     * 结果数据模型
     */
    @KsJson
    public static class ResultData extends JsonModel {
        public boolean success;
    }

}
