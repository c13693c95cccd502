/* Stand-in for the Umeng crash SDK callback (no registry serves it). */
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
