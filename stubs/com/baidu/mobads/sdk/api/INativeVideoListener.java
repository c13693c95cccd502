/* Stand-in for the Baidu Mobads SDK video listener (no registry serves the SDK). */
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
