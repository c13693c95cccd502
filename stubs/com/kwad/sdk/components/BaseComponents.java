// Stand-in for the Kuaishou ad SDK's base of its optional components (outside code): a component says its type,
// starts with a context, and has a start priority.
package com.kwad.sdk.components;

import android.content.Context;

public abstract class BaseComponents {
    public abstract Class getComponentsType();

    public abstract void init(Context context);

    public int priority() {
        return 0;
    }
}
