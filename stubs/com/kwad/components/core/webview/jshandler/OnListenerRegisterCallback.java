// Stand-in for the Kuaishou ad SDK's listener-register callback (outside code): told the handler and the name of the
// listener the page registered.
package com.kwad.components.core.webview.jshandler;

public interface OnListenerRegisterCallback {
    void onRegister(ListenerRegisterHandler jsHandler, String name);
}
