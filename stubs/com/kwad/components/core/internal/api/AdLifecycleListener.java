// Stand-in for the Kuaishou ad SDK's ad lifecycle listener (outside code): told when a shown ad opens and closes.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    void onAdOpen(AdLifecycleOwner adOwner);

    void onAdClose(AdLifecycleOwner adOwner);
}
