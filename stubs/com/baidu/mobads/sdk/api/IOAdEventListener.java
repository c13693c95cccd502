/* Stand-in for the Baidu Mobads SDK event listener (no registry serves the SDK). */
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
