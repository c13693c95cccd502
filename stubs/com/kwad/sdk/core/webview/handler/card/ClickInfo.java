// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.webview.handler.card;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ClickInfo extends BaseJsonModel {
    public int clickType;
    public String clickUrl;
    public RectInfo rectInfo;
}
