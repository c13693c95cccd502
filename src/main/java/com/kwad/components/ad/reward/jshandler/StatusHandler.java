/*
 * Sends a play state to JS as an integer. sendStatus wraps the boolean in a new StatusData,
 * mapping true to 1 and false to 0, and passes it to the inherited sendData.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaBaseHandler;
import com.kwad.sdk.core.response.json.JsonModel;

/**
 * 状态处理器：向 JS 层发送 0/1 状态值
 */
public final class StatusHandler extends TachikomaBaseHandler {
    /**
     * 向 JS 层发送状态
     * @param isPlay 状态标志
     */
    public final void sendStatus(boolean isPlay) {
        StatusData data = new StatusData();
        // 转换布尔值为整数：true→1，false→0
        data.status = isPlay ? 1 : 0;
        sendData(data);
    }

    @NonNull
    @Override
    final public String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 98);
    }

    /**
     * 状态数据模型
     */
    @KsJson
    public static class StatusData extends JsonModel {
        /**
         * sendStatus only ever writes 0 or 1 here.
         */
        public int status;
    }
}
