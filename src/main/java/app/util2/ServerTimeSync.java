/*
 * Keeps a clock aligned to an NTP answer. sync queries each server in turn on the shared thread
 * pool. On the first success it records the monotonic elapsed time and the offset-corrected wall
 * time at that moment. currentDate advances that wall time by the monotonic time since then, and
 * uses the device clock until a sync has succeeded.
 */
package app.util2;

import android.os.SystemClock;

import app.task.ThreadPoolManager;
import app.crypto2.Decryptor;

import java.util.Date;

public class ServerTimeSync {

    public static String TAG = "DNTimeUtils";

    private static ServerTimeSync instance = null;
    private String[] servers = {};
    /**
     * Set only after a server answers, and written on the pool thread.
     */
    public boolean synced = false;

    public static ServerTimeSync getInstance() {
        if (instance == null) {
            instance = new ServerTimeSync();
        }
        return instance;
    }

    private long syncElapsed;
    private long syncWallTime;

    public void sync() {
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                NtpClient ntpClient = new NtpClient();
                // the first server that answers wins
                for (String server : servers) {
                    if (ntpClient.queryTime(server, 30000)) {
                        // Used only for the log line; the sum is divided by 1000.
                        long time = (ntpClient.getCorrectedTime() + SystemClock.elapsedRealtime() - ntpClient.getLastResponseTime()) / 1000;
                        LogUtils.debug(TAG, Decryptor.decrypt2(new byte[]{68, 6, -4, 15, -73, 92, 46, -41, -19, -110, -93, 34, -102, -31, -30, 16, 59, -90, -14, 125, 73, -109, -107, 78, -79, -95, -33, 56, 100, -95, -89, -7, -127, 115, 11, -59, -102, -51, -101, 120, 41, -13, -51, -28, 96, 50, -52, -70, -55, -80, 76, -30, 105, 5}, 37) + time);
                        syncElapsed = SystemClock.elapsedRealtime();
                        // Paired with syncElapsed so currentDate can add the monotonic time since
                        // this moment. For example, syncElapsed 5000 and syncWallTime 1000000 give
                        // 1003000 at elapsed 8000.
                        syncWallTime = System.currentTimeMillis() + ntpClient.getClockOffset();
                        synced = true;
                        break;
                    }
                }
            }
        });
    }

    public Date currentDate() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (syncElapsed == 0) {
            // The two elapsedRealtime readings cancel out, leaving the device wall clock.
            return new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsedRealtime);
        } else {
            return new Date(elapsedRealtime - syncElapsed + syncWallTime);
        }
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
