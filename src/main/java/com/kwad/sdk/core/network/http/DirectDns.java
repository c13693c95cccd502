/*
 * Resolves host names for OkHttp by first asking DirectIpManager for a preset IP for the host.
 * When one is returned, that address string is resolved through InetAddress and the result is
 * used. An empty result from InetAddress, or no preset IP, falls back to the system resolver.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.strings.decoder.StringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.crypto2.Decryptor;

import okhttp3.Dns;

public final class DirectDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = DirectIpManager.getIpForHost(hostname);
        if (!TextUtils.isEmpty(ip)) {
            // Arrays.asList wraps the array without copying, so the returned list is fixed-size.
            List<InetAddress> result = Arrays.asList(InetAddress.getAllByName(ip));
            if (result != null && !result.isEmpty()) {
                LogManager.d(Decryptor.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 195) + result);
                return result;
            } else {
                return SYSTEM.lookup(hostname);
            }
        } else {
            // The log message makes its own system lookup, so this branch resolves the host twice.
            LogManager.d(Decryptor.decode(new byte[]{}, 92), Decryptor.decode(new byte[]{}, 134) + Dns.SYSTEM.lookup(hostname));
            return SYSTEM.lookup(hostname);
        }
    }
}
