// Stand-in for the Kuaishou plug-in library's plug-in context interface under its short name (outside code): a
// context of a loaded plug-in.
package com.kwad.library.b.c;

import android.content.Context;

public interface b extends com.kwad.sdk.context.DelegatedContext {
    // The context this plug-in context wraps.
    @Override
    Context getDelegatedContext();
}
