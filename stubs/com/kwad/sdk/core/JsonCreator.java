// Stand-in for the Kuaishou ad SDK's model factory under another name (outside code): ModelCreator.
package com.kwad.sdk.core;

public interface JsonCreator<T> extends ModelCreator<T> {
}
