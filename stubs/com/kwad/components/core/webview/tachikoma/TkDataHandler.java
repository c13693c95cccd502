// Stand-in for the Kuaishou ad SDK's TK data handler (outside code): the page asks for its data; a screen's own
// handler answers through the callback.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseTkHandler;

public abstract class TkDataHandler extends BaseTkHandler {
    @NonNull
    @Override
    public String getKey() {
        return "";
    }
}
