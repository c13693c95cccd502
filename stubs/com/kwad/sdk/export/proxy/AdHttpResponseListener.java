// Stand-in for the Kuaishou ad SDK's download progress listener (outside code); answering true to a progress
// report stops the download.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long soFar, long total);

    void onResponseEnd();
}
