/*
 * Pushes a NameData object to the JS side through the inherited sendData. sendDefaultName builds a
 * fresh NameData on each call, so the name sent is whatever the field initializer yields. This
 * class reads nothing from JS.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaBaseHandler;
import com.kwad.sdk.core.response.json.JsonModel;
import com.strings.decoder.StringDecoder;

/**
 * 名称处理器：向 JS 层发送带默认名称的 NameData
 */
public final class NamePopupHandler extends TachikomaBaseHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 240);
    }

    /**
     * 向 JS 层发送默认名称
     */
    public final void sendDefaultName() {
        sendData(new NameData());
    }

    /**
     * 名称数据模型：包含默认名称字段
     */
    @KsJson
    public static class NameData extends JsonModel {
        /**
         * 默认名称
         */
        public String name = Decryptor.decrypt2(new byte[]{}, 183);
    }
}
