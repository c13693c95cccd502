// Stand-in for the Kuaishou ad SDK's TK loader (outside code): a caller's own loader of a TK dialog's page; a dialog
// given one leaves the render to it and only handles the back key itself.
package com.kwad.components.core.webview.tachikoma;

public interface TachikomaLoader {
}
