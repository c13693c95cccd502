// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.params;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewParams2 extends BaseJsonModel {
    public String pageUrl;
    public String pageTitle;
    public int mode;
    public String data;
}
