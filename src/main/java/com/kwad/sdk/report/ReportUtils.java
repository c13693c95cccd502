/*
 * Static helpers for the reporting code. They provide a single-thread executor for background
 * tasks, a null-safe list emptiness check, quiet close and disconnect, tagged log output, Base64
 * encoding of upload bodies, a SHA-256 request signature, and a rounded reciprocal for sample
 * ratios.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.secure.strings.StringDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto2.Decryptor;

import app.log.Logger2;

public final class ReportUtils {
    private static final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * One core thread, one maximum thread and an unbounded queue, so tasks run one at a time in
     * submission order and execute never rejects a task for lack of capacity.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor
            (
                    1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public final Thread newThread(Runnable runnable) {
                            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
                            // Threads join the caller's thread group and are named with a decoded
                            // prefix plus an increasing counter that starts at 1.
                            String name = new StringBuilder(Decryptor.decrypt(new byte[]{}, 116)).append(getThreadCounter().getAndIncrement()).toString();
                            Thread thread = new Thread(threadGroup, runnable, name, 0L);
                            // Forces the thread to be non-daemon even if the creating thread was a
                            // daemon.
                            if (thread.isDaemon()) {
                                thread.setDaemon(false);
                            }
                            return thread;
                        }
                    }
            );

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Treats null the same as an empty list, which the filter and rule checks rely on for absent
     * JSON arrays.
     */
    public static boolean isEmpty(@Nullable List<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void execute(Task task) {
        executor.execute(task);
    }

    private static String emptySuffix() {
        return "";
    }

    public static void sendLog(String tag, String message) {
        Logger2.log(withPrefix(tag), withSuffix(message));
    }

    /**
     * Ignores a null argument and swallows any failure from close.
     */
    public static void closeQuietly(Closeable io) {
        if (io != null) {
            try {
                io.close();
            } catch (Throwable ignore) {

            }
        }
    }

    public static void disconnect(URLConnection urlConnection) {
        try {
            // instanceof is false for null and for connection types that are not HTTP, so those
            // cases do nothing.
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        } catch (Throwable ignore) {

        }
    }

    private static String withSuffix(String message) {
        return message + Decryptor.decrypt(new byte[]{}, 16) + emptySuffix();
    }

    private static String withPrefix(String tag) {
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 22)).append(tag).toString();
    }

    public static void logDebug() {
    }

    public static void logError() {
    }

    // The upload body as Base64 of its UTF-8 bytes.
    public static String encodeBody(String body) {
        // NO_WRAP produces a single line with no line breaks.
        return android.util.Base64.encodeToString(body.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    // Signs an upload: a SHA-256 of its URL and body, in the request headers.
    public static void signRequest(String url, java.util.Map<String, String> headers, String body) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            // The URL and body are joined directly before hashing, with nothing between them.
            byte[] hash = digest.digest((url + body).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // A 32-byte SHA-256 digest encodes to 44 Base64 characters, padding included. If
            // anything throws, the header is not added and headers stay unchanged.
            headers.put("X-Ks-Sign", android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP));
        } catch (Exception ignored) {
        }
    }

    public static double reciprocal(double ratio) {
        // Going through Double.toString keeps the decimal form of the value, so 0.1 divides as
        // exactly 0.1 and yields 10. A ratio of 0 makes divide throw ArithmeticException.
        BigDecimal decimal0 = new BigDecimal(Double.toString(1));
        BigDecimal decimal1 = new BigDecimal(Double.toString(ratio));
        //四舍五入取整数
        return decimal0.divide(decimal1, 0, RoundingMode.HALF_UP).doubleValue();
    }
}
