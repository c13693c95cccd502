// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class FlagHandler {
    public static class FlagState extends BaseJsonModel {
        public boolean enabled;
        public int delay;
    }
}
