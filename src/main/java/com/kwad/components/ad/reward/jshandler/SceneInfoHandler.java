/*
 * Pushes a caller-supplied TkSceneInfo to the JS side through the inherited sendData.
 * sendSceneInfo passes the object on unchanged, and this class parses no incoming data.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.TachikomaBaseHandler;
import com.kwad.components.core.webview.tachikoma.model.TkSceneInfo;

import app.crypto2.Decryptor;

/**
 * 场景信息处理器：向 JS 端发送 TkSceneInfo 数据
 */
public final class SceneInfoHandler extends TachikomaBaseHandler {
    /**
     * 发送场景信息到 JS 端
     *
     * @param sceneInfo 场景信息对象
     */
    public final void sendSceneInfo(TkSceneInfo sceneInfo) {
        super.sendData(sceneInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 15);
    }
}
