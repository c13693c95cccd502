/*
 * Hands out one lazily created provider per kind, full or simple, and applies the enabled flag on
 * every request. Callers asking for the same kind share one object, so a later call with a
 * different flag also changes what earlier holders see.
 */
package com.kwad.sdk.core.device;

import com.kwad.sdk.core.log.LogManager;
import com.string.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class ProviderFactory {
    private static InfoProvider fullProvider;
    private static InfoProvider simpleProvider;

    public static InfoProvider getProvider(boolean full, boolean enabled) {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 232), Decryptor.decode(new byte[]{}, 245) + full + Decryptor.decode(new byte[]{}, 15) + enabled);
        InfoProvider infoProvider;
        if (full) {
            if (fullProvider == null) {
                fullProvider = new FullInfoProvider();
            }
            infoProvider = fullProvider;
        } else {
            if (simpleProvider == null) {
                simpleProvider = new SimpleInfoProvider();
            }
            infoProvider = simpleProvider;
        }
        // For the simple provider this call has no effect.
        infoProvider.setEnabled(enabled);
        LogManager.debug(StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 209) + infoProvider);
        return infoProvider;
    }
}
