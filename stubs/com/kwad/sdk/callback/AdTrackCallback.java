// Stand-in for the Kuaishou ad SDK's value callback (outside code): takes one value.
package com.kwad.sdk.callback;

public interface AdTrackCallback<T> {
    void accept(T value);
}
