// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.data.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewStatusInfo extends BaseJsonModel {
    public int status;
    public int progress;
}
