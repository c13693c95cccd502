// Stand-in for the Kuaishou ad SDK's value callback under its other package (outside code).
package com.kwad.sdk.function;

public interface AdTrackCallback<T> extends com.kwad.sdk.callback.AdTrackCallback<T> {
}
