// Stand-in for a Kuaishou ad SDK record (outside code): how the template engine's native library was downloaded and
// loaded, written as JSON under the field names.
package com.kwad.components.offline.api.tk.model.report;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class TKDownloadMsg {
    public int downloadState;
    public int retryCount;
    public int threadPoolCoreSize;
    public long downloadTime;
    public String errorReason;
    public long offlineLoadTime;
    public long soLoadTime;
    public long initSdkTimeConsuming;
    public int offlineSource;
    public int soSource;

    public TKDownloadMsg setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public TKDownloadMsg setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TKDownloadMsg setThreadPoolCoreSize(int threadPoolCoreSize) {
        this.threadPoolCoreSize = threadPoolCoreSize;
        return this;
    }

    public TKDownloadMsg setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
        return this;
    }

    public TKDownloadMsg setErrorReason(String errorReason) {
        this.errorReason = errorReason;
        return this;
    }

    public TKDownloadMsg setOfflineLoadTime(long offlineLoadTime) {
        this.offlineLoadTime = offlineLoadTime;
        return this;
    }

    public TKDownloadMsg setSoLoadTime(long soLoadTime) {
        this.soLoadTime = soLoadTime;
        return this;
    }

    public TKDownloadMsg setInitSdkTimeConsuming(long initSdkTimeConsuming) {
        this.initSdkTimeConsuming = initSdkTimeConsuming;
        return this;
    }

    public TKDownloadMsg setOfflineSource(int offlineSource) {
        this.offlineSource = offlineSource;
        return this;
    }

    public TKDownloadMsg setSoSource(int soSource) {
        this.soSource = soSource;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "downloadState", downloadState);
        JsonUtils.putValue(json, "retryCount", retryCount);
        JsonUtils.putValue(json, "threadPoolCoreSize", threadPoolCoreSize);
        JsonUtils.putValue(json, "downloadTime", downloadTime);
        JsonUtils.putValue(json, "errorReason", errorReason);
        JsonUtils.putValue(json, "offlineLoadTime", offlineLoadTime);
        JsonUtils.putValue(json, "soLoadTime", soLoadTime);
        JsonUtils.putValue(json, "initSdkTimeConsuming", initSdkTimeConsuming);
        JsonUtils.putValue(json, "offlineSource", offlineSource);
        JsonUtils.putValue(json, "soSource", soSource);
        return json;
    }
}
