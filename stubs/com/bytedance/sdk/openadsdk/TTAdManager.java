/* Stand-in for the Pangle (CSJ) ad SDK manager (no registry serves the SDK). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
