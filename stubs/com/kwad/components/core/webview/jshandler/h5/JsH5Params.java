// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler.h5;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsH5Params extends BaseJsonModel {
    public int type;
    public int style;
    public int index;
    public String url;
}
