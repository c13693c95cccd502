/* Stand-in for the Tencent GDT ad SDK version info (no registry serves the SDK). */
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() { return "0"; }

    public static int getBuildInPluginVersion() { return 0; }
}
