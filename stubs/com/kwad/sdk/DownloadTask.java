// Stand-in for the Kuaishou ad SDK's app-download task (outside code): one app download of the SDK's download
// manager (DownloadTaskManager), carried out by the bundled file downloader; it keeps the task's id, its
// DownloadParams as tag, byte counts, target file and state. Its request is also handed to the download service
// in an intent.
package com.kwad.sdk;

import com.kwad.framework.filedownloader.a_2;

import java.io.Serializable;

public class DownloadTask {
    public boolean downloadEnablePause;
    private final int id;
    private final String targetFilePath;
    private final Object tag;
    a_2 download;
    private volatile boolean notificationRemoved;

    DownloadTask(int id, String targetFilePath, Object tag) {
        this.id = id;
        this.targetFilePath = targetFilePath;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public Object getTag() {
        return tag;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public long getSmallFileSoFarBytes() {
        return download == null ? 0 : download.getSoFarBytes();
    }

    public long getSmallFileTotalBytes() {
        return download == null ? 0 : download.getTotalBytes();
    }

    public boolean isCompleted() {
        return download != null && download.vW() == a_2.STATUS_COMPLETED;
    }

    public boolean isPaused() {
        return download != null && download.vW() == a_2.STATUS_PAUSED;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean notificationRemoved) {
        this.notificationRemoved = notificationRemoved;
    }

    public static class DownloadRequest implements Serializable {
    }
}
