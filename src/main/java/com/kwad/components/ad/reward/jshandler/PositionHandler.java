package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

/**
 * 位置数据处理器：把构造时传入的位置值返回给 JS 层
 */
public final class PositionHandler implements WebViewHandler {

    /**
     * 位置值（由构造函数传入）
     */
    private int position;

    /**
     * 构造函数：接收位置值
     * @param position 位置值
     */
    public PositionHandler(int position) {
        this.position = position;
    }

    /**
     * 返回位置信息到 JS 层
     *
     * @param jsonParams JS 回调参数（未使用）
     * @param responseCallback JS 回调接口
     */
    @Override
    final public void invoke(final String jsonParams, @NonNull final ResponseCallback responseCallback) {
        TachikomaData data1 = new TachikomaData();
        data1.version = position;
        // 触发 JS 回调，返回位置数据
        responseCallback.onSuccess(data1);
    }

    @NonNull
    @Override
    final public String getKey() {
        return StringDecoder.decode(new byte[]{}, 241);
    }

    /**
     * 销毁处理器（空实现）
     */
    @Override
    final public void onDestroy() {

    }
}
