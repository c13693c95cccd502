// Stand-in for the Kuaishou ad SDK's cache of app downloads (outside code): a download's DownloadParams by key
// (its file path, package name or URL) and its ad by download id, kept in memory.
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadParamsCache {
    private static final DownloadParamsCache INSTANCE = new DownloadParamsCache();
    private final Map<String, DownloadParams> params = new ConcurrentHashMap<>();
    private final Map<String, AdTemplate> adTemplates = new ConcurrentHashMap<>();

    public static DownloadParamsCache getInstance() {
        return INSTANCE;
    }

    public DownloadParams getDownloadParams(String key) {
        return key == null ? null : params.get(key);
    }

    public void putDownloadParams(String key, DownloadParams downloadParams) {
        if (key != null && downloadParams != null) {
            params.put(key, downloadParams);
        }
    }

    public void removeDownloadParams(String key) {
        if (key != null) {
            params.remove(key);
        }
    }

    public AdTemplate getAdTemplate(String downloadId) {
        return downloadId == null ? null : adTemplates.get(downloadId);
    }

    public void putAdTemplate(String downloadId, AdTemplate adTemplate) {
        if (downloadId != null) {
            adTemplates.put(downloadId, adTemplate);
        }
    }
}
