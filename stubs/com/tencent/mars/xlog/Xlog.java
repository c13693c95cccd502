/* Stand-in for Tencent mars-xlog's native log writer (no registry serves it, and its native library can't be had): keeps the settings; Log writes through android.util.Log. */
package com.tencent.mars.xlog;

public class Xlog {
    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private long maxAliveSeconds;

    public void setMaxAliveTime(long instance, long seconds) {
        maxAliveSeconds = seconds;
    }
}
