// Stand-in for the Kuaishou ad SDK's JS-callable interface (outside code): a native function a template calls.
package com.kwad.sdk.components;

public interface JsCallable {
    Object call(Object... args);
}
