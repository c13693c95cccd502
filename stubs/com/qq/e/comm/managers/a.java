/* Stand-in for the Tencent GDT ad SDK's short-named global manager accessor (no registry serves the SDK). */
package com.qq.e.comm.managers;

import java.util.concurrent.ExecutorService;

public class a extends GlobalManager {
    public static final ExecutorService g = executor;

    public static a b() { return (a) getInstance(); }

    public String a() { return getAppId(); }

    public PluginManager c() { return getPluginManager(); }

    public boolean d() { return isInitialized(); }
}
