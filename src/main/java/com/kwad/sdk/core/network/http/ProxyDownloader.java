/*
 * Sends a download through one AdHttpProxy that is kept for the whole process. Any exception
 * becomes a false return, with its message stored in an Outcome. The kind of proxy is chosen on
 * the first call from whether IntentFlagService is present and enabled. Later calls reuse that
 * proxy even if the service state changes. The proxy's own result is ignored, so any call that
 * returns without throwing counts as success.
 */
package com.kwad.sdk.core.network.http;

import com.kwad.framework.build.BuildFlags;
import com.kwad.sdk.ProxyFactory;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.proxy.BasicAdHttpProxy;
import com.kwad.sdk.core.network.proxy.ExtendedAdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.strings.codec.StringDecoder;

import java.io.OutputStream;

import app.crypto2.Decryptor;
import app.log.Logger2;

public final class ProxyDownloader {
    /**
     * Null until the first download call, then reused by every later call.
     */
    private static AdHttpProxy proxy;

    /**
     * False when no service is registered or when it reports disabled.
     */
    private static boolean isServiceEnabled() {
        IntentFlagService service = ServiceProvider.get(IntentFlagService.class);
        return service != null && service.isEnabled();
    }

    public static boolean download(String url, OutputStream output, Outcome outcome, long limit, boolean usePrimaryHeader, AdHttpResponseListener listener) {
        boolean enabledService = isServiceEnabled();
        AdHttpProxy proxyRef = proxy;

        if (proxyRef == null) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 42) + enabledService);
            // When the service is enabled the proxy comes from ProxyFactory, otherwise it is a
            // BasicAdHttpProxy. Storing it in the static field makes this choice permanent.
            proxyRef = enabledService ? ProxyFactory.create() : new BasicAdHttpProxy();
            proxy = proxyRef;
        }

        // Logs only in debug builds, to record which kind of proxy is in use.
        if (BuildFlags.isDebug) {
            if (proxyRef instanceof ExtendedAdHttpProxy) {
                String k = StringDecoder.decode(new byte[]{}, 56);
                byte[] enc6 = new byte[]{};
                LogManager.debug(k, StringDecoder.decode(enc6, 24));
            } else {
                byte[] d1 = new byte[]{};
                byte[] enc7 = new byte[]{};
                LogManager.debug(Decryptor.decrypt2(d1, 185), StringDecoder.decode(enc7, 239));
            }
        }

        try {
            byte[] b1 = new byte[]{};
            byte[] b2 = new byte[33];
            b2[0] = (byte) 126;
            b2[1] = (byte) 17;
            b2[2] = (byte) 100;
            b2[3] = (byte) 7;
            b2[4] = (byte) 99;
            b2[5] = (byte) 50;
            b2[6] = (byte) 65;
            b2[7] = (byte) 142;
            b2[8] = (byte) 251;
            b2[9] = (byte) 229;
            b2[10] = (byte) 187;
            b2[11] = (byte) 118;
            b2[12] = (byte) 81;
            b2[13] = (byte) 72;
            b2[14] = (byte) 94;
            b2[15] = (byte) 187;
            b2[16] = (byte) 94;
            b2[17] = (byte) 167;
            b2[18] = (byte) 104;
            b2[19] = (byte) 45;
            b2[20] = (byte) 150;
            b2[21] = (byte) 245;
            b2[22] = (byte) 100;
            b2[23] = (byte) 196;
            b2[24] = (byte) 129;
            b2[25] = (byte) 118;
            b2[26] = (byte) 87;
            b2[27] = (byte) 6;
            b2[28] = (byte) 253;
            b2[29] = (byte) 54;
            b2[30] = (byte) 142;
            b2[31] = (byte) 196;
            b2[32] = (byte) 254;
            LogManager.debug(StringDecoder.decode(b1, 100), StringDecoder.decode(b2, 53) + limit + Decryptor.decrypt2(new byte[]{}, 233) + url);
            // The boolean returned by the proxy is dropped, so a proxy that returns false still
            // leads to true here.
            proxyRef.downloadUrlToStream(url, output, limit, usePrimaryHeader, listener);
            return true;
        } catch (Exception e) {
            byte[] a1 = new byte[]{};
            LogManager.debug(StringDecoder.decode(a1, 154), Logger2.getStackTraceString(e));
            // outcome must not be null on this path. The stored message may itself be null when
            // the exception has none.
            outcome.msg = e.getMessage();
            return false;
        }
    }

    /**
     * Holds the failure message. It is written only when download returns false and left untouched
     * on success.
     */
    public static final class Outcome {
        public String msg;
    }
}
