/* Stand-in for the Tencent GDT ad SDK global manager (no registry serves the SDK): keeps the app id; its plugin never loads, so there is no POFactory. */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlobalManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static final GlobalManager INSTANCE = new a();

    private Context context;
    private String appId;

    public static GlobalManager getInstance() { return INSTANCE; }

    public synchronized void init(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    public synchronized boolean isInitialized() { return appId != null; }

    public synchronized String getAppId() { return appId; }

    public synchronized Context getContext() { return context; }

    public PluginManager getPluginManager() { return new PluginManager(); }

    /** The plugin holding the SDK's ad code: none ships, so there is no factory. */
    public static class PluginManager {
        public POFactory getPOFactory() { return null; }
    }
}
