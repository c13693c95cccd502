// Stand-in for the Kuaishou ad SDK's native-library load listener (outside code).
package com.kwad.components.offline.api.core.soloader;

public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, Throwable error);
}
