// Stand-in for the Kuaishou ad SDK's app-download helper of an ad (outside code): it keeps the listeners of the app
// download's state, starts the ad's app download through the SDK's download manager (DownloadTaskManager), telling
// the listeners it started, and opens the installer for the downloaded package.
package com.kwad.components.core.download.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.download.deeplink.SimpleDownloadListener;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApkDownloadHelper {
    private final List<SimpleDownloadListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SimpleDownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SimpleDownloadListener listener) {
        listeners.remove(listener);
    }

    // Downloads the ad's app package to the ad's download path; returns the download's task id.
    public int startDownload(AdTemplate adTemplate) {
        AdInfo info = AdTemplateHelper2.getAdInfo(adTemplate);
        DownloadParams params = new DownloadParams();
        params.mDownloadid = info.downloadId;
        params.mFileUrl = info.adConversionInfo.appDownloadUrl;
        params.filePath = AdInfoUtils.getDownloadFilePath(info);
        params.mAppName = info.adBaseInfo.appName;
        params.mPkgname = info.adBaseInfo.appPackageName;
        params.mAppIcon = info.adBaseInfo.appIconUrl;
        params.downloadEnablePause = info.downloadSafeInfo != null && info.downloadSafeInfo.downloadPauseEnable;
        int taskId = DownloadTaskManager.getInstance().startDownload(params, adTemplate);
        for (SimpleDownloadListener listener : listeners) {
            listener.onDownloadStarted();
        }
        return taskId;
    }

    // Opens the system installer for the ad's downloaded package; false when it is not downloaded.
    public boolean installApk(Context context, AdTemplate adTemplate) {
        String path = AdInfoUtils.getDownloadFilePath(AdTemplateHelper2.getAdInfo(adTemplate));
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }
}
