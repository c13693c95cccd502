/*
 * Turns a JS call into a TachikomaFlagState for a listener: invoke parses the JSON argument into a
 * new state object and hands it to the listener installed through setListener. The listener is
 * copied into a local once per call, so clearing it in onDestroy does not affect a call already
 * past that read. With no listener set, the argument is not parsed at all.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态处理器：把 JS 传入的参数解析为 TachikomaFlagState，并通知监听器
 */
public final class ProgressHandler implements WebViewHandler {

    /**
     * 状态监听器
     */
    private Listener listener;

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 216);
    }

    /**
     * 设置状态监听器
     *
     * @param listener 状态监听器（Listener 实例）
     */
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 销毁 Handler：清理监听器
     */
    @Override
    public final void onDestroy() {
        listener = null;
    }

    /**
     * 处理 JS 状态数据：未设置监听器时不解析
     *
     * @param jsonParams JS 回调参数（JSON 字符串）
     * @param responseCallback JS 回调接口
     */
    @Override
    public final void invoke(String jsonParams, @NonNull ResponseCallback responseCallback) {
        Listener handler = listener;
        if (handler != null) {
            TachikomaFlagState state = new TachikomaFlagState();
            try {
                // A JSONException here skips onDataReceived, so the listener only ever receives
                // successfully parsed states. The response callback is never used.
                state.parseJson(new JSONObject(jsonParams));
                handler.onDataReceived(state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 状态监听器接口
     */
    public interface Listener {
        /**
         * 收到状态数据
         *
         * @param state 状态对象
         */
        void onDataReceived(TachikomaFlagState state);

    }
}
