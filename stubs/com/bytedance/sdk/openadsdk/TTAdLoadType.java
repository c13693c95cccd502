/* Stand-in for the Pangle (CSJ) ad SDK load type (no registry serves the SDK). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}
