/*
 * Finds and caches the name of the current process and derives per-process names from it.
 * getCurrentProcessName fills processNameCache. appendProcessSuffix only reads the cache, so it
 * adds nothing until a lookup has succeeded.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.decode.StringDecoder;

import java.util.Iterator;
import java.util.List;

import app.crypto2.Decryptor;

public final class ProcessNameHelper {
    /**
     * Null or empty means not yet resolved; volatile makes reads outside the synchronized methods
     * see the latest value.
     */
    public static volatile String processNameCache;

    public static synchronized String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(processNameCache)) {
            return processNameCache;
        }
        // From Android P onward the name comes directly from Application.getProcessName; older
        // versions scan the running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processNameCache = Application.getProcessName();
            return processNameCache;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Decryptor.decrypt2(new byte[]{}, 1));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
            while (iterator.hasNext()) {
                // An exception from one entry skips it and the scan carries on.
                try {
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    if (info.pid == pid) {
                        processNameCache = info.processName;
                        return processNameCache;
                    }
                } catch (Exception ignore) {
                    //ignore
                }
            }
        }
        // A miss is not cached, so the next call scans again.
        return null;
    }

    public static synchronized String appendProcessSuffix(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return origin;
        }
        String processName = ProcessNameHelper.processNameCache;
        if (!TextUtils.isEmpty(processName)) {
            // If the cached name ends with the decoded character, no separator is inserted;
            // otherwise the result is origin, then the separator, then FileDigest.digestString of
            // the process name.
            boolean skipSeparator = processName.endsWith(StringDecoder.decode(new byte[]{-3}, 113));
            String suffix =
                    origin + (skipSeparator ? "" : Decryptor.decrypt2(new byte[]{}, 173)) + FileDigest
                            .digestString(processName);
            return suffix;
        } else {
            return origin;
        }
    }
}
