/*
 * Checks OfflinePackageDownloader against a real HTTP server bound to the loopback address on a
 * free port: one context serves a small fixed body, another answers 404. Each test starts a
 * download through a helper and reads the callback events from a queue, so the asserts can wait
 * for events raised on another thread. The order start then success, or start then error, is
 * checked, along with whether the target file exists and holds the served bytes.
 */
package com.kwad.sdk.core.webview.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.apk.ApkInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * An H5 offline package is fetched from its URL into its download path and the caller is told how it went: a
 * completed download is a success, a failed one an error. The package is served by an HTTP server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageDownloadTest {
    /**
     * The served body, seven bytes long; the success test compares the written file with it byte
     * for byte.
     */
    private static final byte[] PACKAGE = {'P', 'K', 3, 4, 1, 2, 3};
    private HttpServer server;
    /**
     * A thread-safe queue carries events from the downloader's callbacks to the test thread, where
     * poll with a timeout waits for each one.
     */
    private final BlockingQueue<String> outcomes = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "90010", "Demo app");
        // Port 0 lets the system pick a free port; the helper reads it back from getAddress, so
        // runs never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pkg.zip", exchange -> {
            // The content length is sent up front, so the client expects exactly the seven bytes
            // written below.
            exchange.sendResponseHeaders(200, PACKAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PACKAGE);
            }
        });
        server.createContext("/missing.zip", exchange -> {
            // Length -1 sends the 404 with no body; closing the exchange ends the response.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down without waiting, freeing the port after each test.
        server.stop(0);
    }

    private ApkInfo download(String path, File target) throws Exception {
        ApkInfo info = new ApkInfo();
        info.packageName = "scene-1";
        info.packageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The target file's path is passed in appName; the asserts then look for the package at
        // that path.
        info.appName = target.getPath();
        OfflinePackageDownloader.download(info, new OfflinePackageDownloader.DownloadCallback() {
            @Override
            public void onSuccess(ApkInfo apkInfo) {
                outcomes.add("success " + apkInfo.packageName);
            }

            @Override
            public void onError(ApkInfo apkInfo) {
                outcomes.add("error " + apkInfo.packageName);
            }

            @Override
            public void onStart(ApkInfo apkInfo) {
                outcomes.add("start " + apkInfo.packageName);
            }
        });
        return info;
    }

    @Test
    public void completedDownloadIsASuccess() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pkg/scene-1.zip");
        download("/pkg.zip", target);

        assertEquals("start scene-1", outcomes.poll(5, TimeUnit.SECONDS));
        assertEquals("success scene-1", outcomes.poll(10, TimeUnit.SECONDS));
        assertTrue(target.isFile());
        assertArrayEquals(PACKAGE, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void failedDownloadIsAnError() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pkg/scene-2.zip");
        download("/missing.zip", target);

        // Every event reports the packageName set in the helper, so this test also expects scene-1
        // even though its target file is named scene-2.
        assertEquals("start scene-1", outcomes.poll(5, TimeUnit.SECONDS));
        assertEquals("error scene-1", outcomes.poll(10, TimeUnit.SECONDS));
        // A failed download must leave no file at the target path.
        assertTrue(!target.exists());
    }
}
