/* Stand-in for the UC crash SDK client interface (no registry serves it). */
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onAddCrashStats(String processName, int key, int count);

    File onBeforeUploadLog(File logFile);

    String onGetCallbackInfo(String category, boolean isIpv6);

    void onCrashRestarting(boolean isJava);

    void onLogGenerated(File logFile, String logType);

    void onClientProcessLogGenerated(String processName, File logFile, String logType);
}
