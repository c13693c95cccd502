package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整数参数处理器：从 JS 传入的 JSON 中读取一个整数值并通知监听器
 */
public final class IntValueHandler implements WebViewHandler {

    /**
     * 整数参数监听器
     */
    private IntListener listener;

    /**
     * 构造函数：接收整数值监听器
     * @param listener 整数参数监听器
     */
    public IntValueHandler(IntListener listener) {
        this.listener = listener;
    }

    /**
     * 解析 JS 传递的整数参数
     *
     * @param jsonParams JS 回调参数（JSON 字符串）
     * @param responseCallback JS 回调接口
     */
    @Override
    final public void invoke(String jsonParams, @NonNull ResponseCallback responseCallback) {
        IntListener intListener = listener;
        if (intListener != null) {
            // 解析失败时按 0 处理
            int value = 0;
            try {
                value =
                        new JSONObject(jsonParams).optInt(Decryptor.decrypt2(new byte[]{}, 26));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intListener.onValue(value);
        }
    }

    @NonNull
    @Override
    final public String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 126);
    }

    /**
     * 销毁处理器，清理监听器引用
     */
    @Override
    final public void onDestroy() {
        listener = null;
    }

    /**
     * 整数参数监听器接口
     */
    public interface IntListener {
        /**
         * 接收 JS 传递的整数值
         *
         * @param value JS 传递的整数值
         */
        void onValue(int value);

    }
}
