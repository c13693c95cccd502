// Stand-in for a Kuaishou ad SDK model (outside code): an installed app as the SDK describes it.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public boolean isSystemApp;
    public long firstInstallTime;
    public long lastUpdateTime;
    // How the app was found: 1 launcher query, 2 the host's package list, 3 the SDK's package list.
    public int reportMethod;
}
