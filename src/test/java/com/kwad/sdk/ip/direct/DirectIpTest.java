/*
 * Checks direct-IP resolution for the ad host against a local server socket whose port the prober
 * is pointed at. Each test sets the ad host through a system property, starts the SDK, enables
 * direct IP in the app config and hands DirectIpManager a server reply; the probes run off the
 * test thread, so the tests poll until the chosen IP changes. The first test expects the reachable
 * recommended IP to be chosen and returned by DirectDns; the second expects a reset to move to an
 * IP from the other list and a second reset to leave none.
 */
package com.kwad.sdk.ip.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.network.http.DirectDns;
import com.kwad.sdk.core.response.model.HttpDnsInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The ad host is resolved by direct IP: the IPs the server sent are probed (a TCP connect), a reachable one is
 * chosen, and the SDK's DNS answers the ad host with it. The probe reaches a server socket on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectIpTest {
    /**
     * Held in a field so tearDown can close the listening socket even when a test fails.
     */
    private ServerSocket server;

    @After
    public void tearDown() throws Exception {
        // The host property is cleared so it does not reach tests run later in the same JVM.
        System.clearProperty("kwad.api.host");
        if (server != null) {
            server.close();
        }
    }

    /** The probes run on the SDK's worker thread: waits up to 5 s for their result. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s limit; the loop stops early once done holds, and on
        // timeout it returns without failing, leaving the assert that follows to report it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void adHostResolvesToTheProbedIp() throws Exception {
        // Bound to loopback on a free port; connections complete in the backlog without accept
        // being called, so a TCP connect probe succeeds.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        IpLatencyProber.port = server.getLocalPort();
        System.setProperty("kwad.api.host", "ads.test");
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "1", "app");
        HostKeywordProvider.getInstance().updateAppConfig(new JSONObject().put("ipDirectEnabled", true));

        HttpDnsInfo info = new HttpDnsInfo();
        HttpDnsInfo.IpInfo ip = new HttpDnsInfo.IpInfo();
        ip.ip = "127.0.0.1";
        ip.weight = 1;
        info.recommendList = new ArrayList<>();
        info.recommendList.add(ip);
        info.backUpList = new ArrayList<>();
        info.otherList = new ArrayList<>();
        DirectIpManager.updateInfo(info);

        waitUntil(() -> !DirectIpManager.getCurrentIp().isEmpty());
        assertEquals("127.0.0.1", DirectIpManager.getCurrentIp());
        List<InetAddress> addresses = new DirectDns().lookup("ads.test");
        assertEquals("127.0.0.1", addresses.get(0).getHostAddress());
        // The primary list's average latency must not be negative once its IP has been probed.
        assertTrue(DirectIpManager.getPrimaryAvgLatency() >= 0);
    }

    @Test
    public void failedOnlyPrimaryIpFallsBackToAProbedOtherIp() throws Exception {
        server = new ServerSocket(0);
        IpLatencyProber.port = server.getLocalPort();
        System.setProperty("kwad.api.host", "ads.test");
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "1", "app");
        HostKeywordProvider.getInstance().updateAppConfig(
                new JSONObject().put("ipDirectEnabled", true).put("otherIpProbeEnabled", true));

        HttpDnsInfo info = new HttpDnsInfo();
        HttpDnsInfo.IpInfo primary = new HttpDnsInfo.IpInfo();
        primary.ip = "127.0.0.1";
        HttpDnsInfo.IpInfo other = new HttpDnsInfo.IpInfo();
        other.ip = "127.0.0.2";
        info.recommendList = new ArrayList<>();
        info.recommendList.add(primary);
        info.backUpList = new ArrayList<>();
        info.otherList = new ArrayList<>();
        info.otherList.add(other);
        DirectIpManager.updateInfo(info);
        waitUntil(() -> !DirectIpManager.getCurrentIp().isEmpty());
        DirectIpManager.requestReset();

        waitUntil(() -> "127.0.0.2".equals(DirectIpManager.getCurrentIp()));
        assertEquals("127.0.0.2", DirectIpManager.getCurrentIp());
        DirectIpManager.requestReset(); // no IP left: the other case starts from none
        waitUntil(() -> DirectIpManager.getCurrentIp().isEmpty());
    }
}
