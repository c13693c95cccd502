package com.kwad.components.ad.interstitial.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Before an interstitial ad shows, the start of its video is cached (800 KB by default, through the video cache
 * proxy); a video already cached is not fetched again, and one that can't be fetched marks the ad's download as
 * failed. The video is served by an HTTP server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoCacheTest {
    private HttpServer server;
    private final AtomicInteger fetches = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "90010", "Demo app");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad.mp4", exchange -> {
            fetches.incrementAndGet();
            byte[] video = new byte[64 * 1024];
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.createContext("/gone.mp4", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private AdTemplate adWithVideo(String path) {
        AdInfo.AdMaterialInfo.MaterialFeature video = new AdInfo.AdMaterialInfo.MaterialFeature();
        video.featureType = 1;
        video.materialUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        adInfo.adMaterialInfo.materialFeatureList.add(video);
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(adInfo);
        return template;
    }

    @Test
    public void videoStartIsCachedOnce() {
        AdTemplate template = adWithVideo("/ad.mp4");
        assertTrue(InterstitialVideoCacher.cacheVideo(template));
        assertTrue(InterstitialVideoCacher.cacheVideo(adWithVideo("/ad.mp4")));
        assertEquals(1, fetches.get());
    }

    @Test
    public void unreachableVideoFailsTheCache() {
        assertFalse(InterstitialVideoCacher.cacheVideo(adWithVideo("/gone.mp4")));
    }
}
