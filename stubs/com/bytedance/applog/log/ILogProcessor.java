/* Stand-in for the ByteDance AppLog log sink interface (no registry serves the SDK). */
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(LogInfo info);
}
