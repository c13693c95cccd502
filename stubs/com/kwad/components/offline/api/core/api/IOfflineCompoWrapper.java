// Stand-in for the Kuaishou ad SDK's host wrapper of an offline component (outside code).
package com.kwad.components.offline.api.core.api;

public interface IOfflineCompoWrapper {
    String getPackageName();
}
