// Stand-in for the Kuaishou ad SDK's TK render failure reasons (outside code): why a template was not rendered.
package com.kwad.components.core.webview.tachikoma;

public enum TKRenderFailReason {
    SWITCH_CLOSE,
    TK_FILE_LOAD_ERROR
}
