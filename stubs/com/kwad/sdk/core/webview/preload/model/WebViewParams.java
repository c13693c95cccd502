// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewParams extends BaseJsonModel {
    public String firstParam;
    public String secondParam;
    public String thirdParam;
    public String fourthParam;
}
