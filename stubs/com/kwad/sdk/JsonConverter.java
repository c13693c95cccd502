// Stand-in for the Kuaishou ad SDK's app-download listener, kept under its short name (outside code): what the
// download manager (DownloadTaskManager) tells about its tasks, so that the listener can show their notifications.
package com.kwad.sdk;

import java.io.File;

public interface JsonConverter {
    void showInstalledNotification(String downloadUrl);

    void cancelNotification(int taskId);

    void showInstallNotification(File file);

    void loadAppIcon(DownloadTask task);

    void showStatusNotification(DownloadTask task);

    void showCompleteNotification(DownloadTask task);

    void showProgressNotification(DownloadTask task, boolean updateAtOnce);
}
