/* Stand-in for the Baidu Mobads SDK event (no registry serves the SDK). */
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
