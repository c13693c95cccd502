// Stand-in for the Kuaishou ad SDK's resource-context interface (outside code): a context that wraps another (the
// SDK's plug-in mode); it gives the context it wraps.
package com.kwad.sdk.api.core;

import android.content.Context;

public interface ResContext {
    Context getDelegatedContext();
}
