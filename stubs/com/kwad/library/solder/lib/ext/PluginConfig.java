// Stand-in for the Kuaishou plug-in library's settings (outside code): where plug-ins are kept (folder and file
// names, cache suffix), how they are fetched (retries, threads, cache) and the library's own version.
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

public class PluginConfig {
    private String dirName = "ksad_plugins";
    private int retryCount = 1;
    private boolean debugMode;
    private boolean asyncEnabled;
    private ExecutorService executor;
    private int corePoolSize;

    public int getVersion() {
        return 1;
    }

    public String getDirName() {
        return dirName;
    }

    public String getFileName() {
        return "plugin.apk";
    }

    public String getTempDirName() {
        return "temp";
    }

    public String getDexDirName() {
        return "dex";
    }

    public String getOptimizedDirName() {
        return "odex";
    }

    public String getCacheSuffix() {
        return ".download";
    }

    public boolean isForceInstall() {
        return debugMode;
    }

    public boolean isCacheEnabled() {
        return !debugMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ExecutorService getExecutorService() {
        return executor;
    }

    public int getThreadPoolCoreSize() {
        return corePoolSize;
    }

    public boolean isAsyncEnabled() {
        return asyncEnabled;
    }

    public static class Builder {
        private final PluginConfig config = new PluginConfig();

        public Builder setDirName(String dirName) {
            if (dirName != null && !dirName.isEmpty()) {
                config.dirName = dirName;
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setAsyncEnabled(boolean asyncEnabled) {
            config.asyncEnabled = asyncEnabled;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            config.executor = executor;
            return this;
        }

        public Builder setCorePoolSize(int corePoolSize) {
            config.corePoolSize = corePoolSize;
            return this;
        }

        public PluginConfig build() {
            return config;
        }
    }
}
