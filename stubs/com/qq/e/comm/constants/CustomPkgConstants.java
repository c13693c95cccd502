/* Stand-in for the Tencent GDT ad SDK component names (no registry serves the SDK): the SDK's own activities and service. */
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getADActivityName() { return "com.qq.e.ads.ADActivity"; }

    public static String getPortraitADActivityName() { return "com.qq.e.ads.PortraitADActivity"; }

    public static String getLandscapeADActivityName() { return "com.qq.e.ads.LandscapeADActivity"; }

    public static String getDownLoadServiceName() { return "com.qq.e.comm.DownloadService"; }

    /** No plugin ships with the stand-in, so there is no key to unpack one. */
    public static String getAssetPluginXorKey() { return ""; }
}
