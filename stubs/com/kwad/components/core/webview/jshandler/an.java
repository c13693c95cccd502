// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class an {
    public static class a extends BaseJsonModel {
        public boolean abb;
        public String abc;
        public int abd;
        public com.kwad.sdk.core.webview.d.b.d abe;
    }
}
