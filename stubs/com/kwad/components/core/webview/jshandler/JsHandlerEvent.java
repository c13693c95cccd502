// Stand-in for the Kuaishou ad SDK's page-status JS handler (outside code); here only its type, which a TK container
// hands to its screen.
package com.kwad.components.core.webview.jshandler;

public class JsHandlerEvent {
}
