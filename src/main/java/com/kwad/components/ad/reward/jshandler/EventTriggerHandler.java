package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

/**
 * JS 事件处理器：收到 JS 调用时通知监听器
 */
public final class EventTriggerHandler implements WebViewHandler {

    /**
     * 事件监听器
     */
    private Listener listener;

    @NonNull
    @Override
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 68);
    }

    /**
     * 设置事件监听器
     *
     * @param listener 事件监听器（Listener 实例）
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
     * 处理 JS 调用：忽略参数，通知监听器
     *
     * @param jsonParams JS 回调参数（未使用）
     * @param responseCallback JS 回调接口（未使用）
     */
    @Override
    public final void invoke(String jsonParams, @NonNull ResponseCallback responseCallback) {
        Listener handler = listener;
        if (handler != null) {
            handler.onTriggered();
        }
    }

    /**
     * 事件监听器接口
     */
    public interface Listener {
        /**
         * 事件触发
         */
        void onTriggered();

    }
}
