// Stand-in for the Kuaishou ad SDK's offline component start callback (outside code).
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onError(int errorCode);

    void onSuccess(boolean fromNet);
}
