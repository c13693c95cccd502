// Stand-in for the Kuaishou ad SDK's ad view interface (outside code): a shown ad that tells listeners when it opens
// and closes, and says whether a push ad may follow it.
package com.kwad.components.core.internal.api;

public interface AdLifecycleOwner extends AdTemplateHolder {
    boolean supportPushAd();

    void addLifecycleListener(AdLifecycleListener listener);

    void removeLifecycleListener(AdLifecycleListener listener);
}
