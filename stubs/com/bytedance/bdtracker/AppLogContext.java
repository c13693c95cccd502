/* Stand-in for the ByteDance AppLog instance settings (no registry serves the SDK). */
package com.bytedance.bdtracker;

public class AppLogContext {
    public final String appId;
    public final String instanceName;

    public AppLogContext(String appId, String instanceName) {
        this.appId = appId;
        this.instanceName = instanceName;
    }
}
