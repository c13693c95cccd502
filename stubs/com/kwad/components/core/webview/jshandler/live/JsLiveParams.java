// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler.live;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsLiveParams extends BaseJsonModel {
    public int showLiveStatus;
    public int showLiveStyle;
}
