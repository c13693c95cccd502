// Stand-in for a Kuaishou ad SDK type (outside code): a context that stands for another one (a plug-in or proxy
// context) and hands out the context it wraps.
package com.kwad.sdk.context;

import android.content.Context;

public interface DelegatedContext {
    Context getDelegatedContext();
}
