// Stand-in for the Kuaishou ad SDK's video cache proxy (outside code): keeps the start of ad videos in its own cache
// folder, so that playback starts from disk. preCache fetches the first bytes of a URL over HTTP; isCached tells
// whether a URL's start is there.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheProxy {
    private final File directory;

    public CacheProxy(File directory) {
        this.directory = directory;
    }

    public boolean isCached(String url) {
        File file = fileFor(url);
        return file.isFile() && file.length() > 0;
    }

    public boolean preCache(String url, long bytes, ProxyDownloader.Outcome outcome, AdHttpResponseListener listener) {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            outcome.msg = "cannot create " + directory;
            return false;
        }
        File file = fileFor(url);
        File temp = new File(file.getPath() + ".tmp");
        long written = 0;
        HttpURLConnection connection = null;
        try (OutputStream out = new FileOutputStream(temp)) {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            if (listener != null) {
                listener.onResponseStart();
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while (written < bytes && (n = in.read(buffer, 0, (int) Math.min(buffer.length, bytes - written))) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                }
            }
            if (listener != null) {
                listener.onResponseEnd();
            }
        } catch (IOException e) {
            outcome.msg = e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (written > 0 && temp.renameTo(file)) {
            return true;
        }
        temp.delete();
        return false;
    }

    private File fileFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
