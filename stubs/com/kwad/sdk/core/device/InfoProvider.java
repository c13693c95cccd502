// Stand-in for the Kuaishou ad SDK's device-info provider interface (outside code): the info line the SDK adds to
// its requests, its prefix and the user agent.
package com.kwad.sdk.core.device;

import android.content.Context;

public interface InfoProvider {
    String getInfo(Context context);

    String getPrefix();

    String getUserAgent(Context context);

    void setEnabled(boolean enabled);
}
