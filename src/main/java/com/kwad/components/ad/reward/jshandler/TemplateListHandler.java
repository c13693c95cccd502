/*
 * Sends a list of ad templates to JS in the same wrapper type used by JsHandlerAdClick.
 * sendTemplateList stores the list in a new AdResultData, wraps that in an AdClickResult, and
 * passes the result to the inherited sendData.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.JsHandlerAdClick;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaBaseHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.decoder.StringDecoder;

import java.util.List;

/**
 * 模板列表处理器：把广告模板列表封装为 AdResultData 发送给 JS 层
 */
public final class TemplateListHandler extends TachikomaBaseHandler {

    /**
     * 发送广告模板列表到 JS 层
     *
     * @param adTemplates 广告模板列表
     */
    public final void sendTemplateList(@NonNull List<AdTemplate> adTemplates) {
        // 构造广告结果数据
        AdResultData resultData = new AdResultData();
        resultData.setAdTemplateList(adTemplates);
        // Wrapping the data in AdClickResult gives the payload the AdClickResult shape rather than
        // a bare AdResultData.
        JsHandlerAdClick.AdClickResult clickResult = new JsHandlerAdClick.AdClickResult(resultData);
        super.sendData(clickResult);
    }

    @NonNull
    @Override
    final public String getKey() {
        return StringDecoder.decode(new byte[]{}, 96);
    }
}
