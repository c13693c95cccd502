package com.bytedance.sdk.openadsdk;

/** The Pangle loaders' name for the app's bid-report hook, {@link com.baidu.mobads.sdk.internal.Inspent}. */
public class Inspent extends com.baidu.mobads.sdk.internal.Inspent {
}
