// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.webview.d;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b_2 {
    public static class a extends BaseJsonModel {
        public String url;
        public String method;
        public String params;
    }
}
