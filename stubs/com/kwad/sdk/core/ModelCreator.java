// Stand-in for the Kuaishou ad SDK's model factory (outside code): makes an empty model to read JSON into.
package com.kwad.sdk.core;

public interface ModelCreator<T> {
    T create();
}
