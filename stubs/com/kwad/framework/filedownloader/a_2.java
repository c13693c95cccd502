// Stand-in for the file-download library the Kuaishou ad SDK bundles under short names (outside code): one download
// task. It fetches its URL into its path on a background thread and tells its listener the bytes so far, then status
// -3 when the file is complete, -1 when it failed, -2 when it was paused.
package com.kwad.framework.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class a_2 {
    public static final int STATUS_COMPLETED = -3;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 3;

    private final String url;
    private String path;
    private Object tag;
    private boolean forceReDownload;
    private m listener;
    private volatile int status;
    private volatile long soFarBytes;
    private volatile long totalBytes;
    private volatile boolean paused;

    a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 aY(String path) {
        this.path = path;
        return this;
    }

    public a_2 bd(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    // The task's status: pending, running, completed (-3) or failed (-1).
    public int vW() {
        return status;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    // Stops the transfer; the task then ends as paused.
    public void pause() {
        paused = true;
    }

    public void start() {
        status = STATUS_PENDING;
        r.execute(new Runnable() {
            @Override
            public void run() {
                status = STATUS_RUNNING;
                try {
                    File target = new File(path);
                    if (forceReDownload || !target.exists()) {
                        fetch(target);
                    } else {
                        totalBytes = soFarBytes = target.length();
                    }
                    status = STATUS_COMPLETED;
                } catch (Throwable e) {
                    status = paused ? STATUS_PAUSED : STATUS_ERROR;
                    if (listener != null) {
                        listener.a(a_2.this, e);
                    }
                    return;
                }
                if (listener != null) {
                    listener.c(a_2.this);
                }
            }
        });
    }

    private void fetch(File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File temp = new File(target.getPath() + ".tmp");
        URLConnection connection = new URL(url).openConnection();
        try {
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
            }
            totalBytes = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (paused) {
                        throw new IOException("paused");
                    }
                    out.write(buffer, 0, n);
                    soFarBytes += n;
                    if (listener != null) {
                        listener.b(this, soFarBytes, totalBytes);
                    }
                }
                if (totalBytes <= 0) {
                    totalBytes = soFarBytes;
                }
            }
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot move " + temp + " to " + target);
        }
    }
}
