// Stand-in for the Kuaishou ad SDK's model factory under another name (outside code): ModelCreator.
package com.kwad.sdk.core;

public interface JsonModelFactory<T> extends ModelCreator<T> {
}
