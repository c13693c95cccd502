// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.sdk.core.webview.d;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b_2 {
    public static class a extends BaseJsonModel {
        public String url;
        public String method;
        public String params;
    }
}
