// Stand-in for the Kuaishou ad SDK's template-engine load listener (outside code): where the engine's native library
// and code came from (1 bundled, 2 downloaded) and how long they took.
package com.kwad.components.core.offline.compo.tk;

public interface TkLoadListener {
    void onTkLoaded(int soSource, int offlineSource, long soLoadTime, long sinceInit);
}
