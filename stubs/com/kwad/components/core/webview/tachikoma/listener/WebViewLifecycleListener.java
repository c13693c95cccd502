// Stand-in for the Kuaishou ad SDK's web-view lifecycle listener (outside code): a TK dialog's page lifecycle (shown,
// hidden) as its callers name it.
package com.kwad.components.core.webview.tachikoma.listener;

import com.kwad.components.core.webview.tachikoma.lifecycle.PageLifecycle;

public interface WebViewLifecycleListener extends PageLifecycle {
}
