// Stand-in for the Kuaishou ad SDK's function interface (outside code).
package com.kwad.sdk.functions;

public interface Transformer<A, B> {
    B apply(A a);
}
