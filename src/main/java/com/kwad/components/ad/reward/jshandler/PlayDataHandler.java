package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

import com.kwad.components.core.webview.tachikoma.model.PlayData;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS 播放数据处理器：把 JS 传入的参数解析为 PlayData，并通知监听器
 */
public final class PlayDataHandler implements WebViewHandler {

    /**
     * 播放数据监听器
     */
    private DataListener listener;

    /**
     * 设置播放数据监听器
     *
     * @param listener 播放数据监听器（DataListener 实例）
     */
    public final void setListener(DataListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 18);
    }

    /**
     * 销毁 Handler：清理监听器
     */
    @Override
    public final void onDestroy() {
        listener = null;
    }

    /**
     * 处理 JS 播放数据：解析 PlayData 并通知监听器
     *
     * @param params JS 回调参数（JSON 字符串）
     * @param callback JS 回调接口
     */
    @Override
    public final void invoke(String params, @NonNull ResponseCallback callback) {
        // 步骤1：解析 JS 回调参数
        PlayData playData = new PlayData();
        try {
            playData.parseJson(new JSONObject(params));
            // 步骤2：通知监听器
            DataListener listener = this.listener;
            if (listener != null) {
                listener.onDataReceived(playData);
            }
        } catch (JSONException e) {
            // JSON 解析失败：打印异常
            e.printStackTrace();
        }
    }

    /**
     * 播放数据监听器接口
     */
    public interface DataListener {
        /**
         * 收到播放数据
         *
         * @param data 播放数据（PlayData 对象）
         */
        void onDataReceived(PlayData data);

    }
}
