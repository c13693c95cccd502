/*
 * Pushes a caller-supplied TachikomaConfig to the JS side. sendConfig hands the object unchanged
 * to the inherited sendData, and this class defines no handling of incoming calls.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.TachikomaBaseHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.strings.decoder.StringDecoder;

/**
 * Tachikoma 配置处理器：向 JS 端发送 TachikomaConfig 数据
 */
public final class TachikomaConfigHandler extends TachikomaBaseHandler {
    /**
     * 发送配置数据到 JS 端
     *
     * @param config 配置对象
     */
    public final void sendConfig(TachikomaConfig config) {
        super.sendData(config);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 243);
    }
}
