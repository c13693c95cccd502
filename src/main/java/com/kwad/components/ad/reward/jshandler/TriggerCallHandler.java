package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import app.crypto2.Decryptor;

/**
 * JS 调用处理器：收到 JS 调用时触发 onTriggered() 回调，具体处理由子类覆写实现
 */
public class TriggerCallHandler implements WebViewHandler {

    /**
     * 监听器（仅在销毁时置空）
     */
    private Listener listener;

    /**
     * 处理 JS 调用：忽略参数，触发 onTriggered()
     *
     * @param params 调用参数（未使用）
     * @param callback JS 回调接口（未使用）
     */
    @Override
    public final void invoke(String params, @NonNull ResponseCallback callback) {
        onTriggered();
    }

    @NonNull
    @Override
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 192);
    }

    /**
     * Handler 销毁回调
     */
    @Override
    public final void onDestroy() {
        listener = null;
    }

    /**
     * 触发回调（空实现，供子类覆写）
     */
    public void onTriggered() {

    }


    /**
     * 监听器接口（空接口）
     */
    public interface Listener {

    }
}
