// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class FlagHandler {
    public static class FlagState extends BaseJsonModel {
        public boolean enabled;
        public int delay;
    }
}
