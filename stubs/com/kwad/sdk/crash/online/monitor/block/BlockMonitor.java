// Stand-in for the Kuaishou ad SDK's main-thread block monitor (outside code): a watchdog thread posts a tick to
// the main thread every interval; when a tick has not run by the next check, the main thread was blocked, and a block
// report (how long, the main thread's stack) goes to the ad log.
package com.kwad.sdk.crash.online.monitor.block;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportSender;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;

public final class BlockMonitor {
    private static HandlerThread thread;
    private static volatile long tickPostedAt;
    private static volatile boolean tickDone = true;
    private static int reported;

    private BlockMonitor() {
    }

    public static synchronized void init(final MonitorConfig config) {
        if (thread != null || config == null || config.intervalSeconds <= 0) {
            return;
        }
        thread = new HandlerThread("ksad-block-monitor");
        thread.start();
        final Handler watchdog = new Handler(thread.getLooper());
        final Handler main = new Handler(Looper.getMainLooper());
        final long interval = config.intervalSeconds * 1000L;
        watchdog.post(new Runnable() {
            @Override
            public void run() {
                if (!tickDone) {
                    report(config, SystemClock.elapsedRealtime() - tickPostedAt);
                } else {
                    tickDone = false;
                    tickPostedAt = SystemClock.elapsedRealtime();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            tickDone = true;
                        }
                    });
                }
                watchdog.postDelayed(this, interval);
            }
        });
    }

    private static void report(MonitorConfig config, long blockedMs) {
        if (config.maxReportCount > 0 && reported >= config.maxReportCount) {
            return;
        }
        reported++;
        ActionReport report = new ActionReport(10203L);
        report.blockDuration = blockedMs;
        report.blockTime = System.currentTimeMillis();
        report.blockCount = reported;
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            stack.append(element).append('\n');
        }
        report.logMessage = stack.toString();
        ReportSender.send(report);
        Log.w("BlockMonitor", "main thread blocked for " + blockedMs + " ms");
    }
}
