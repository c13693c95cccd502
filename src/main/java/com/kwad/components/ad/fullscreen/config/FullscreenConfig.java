/*
 * Declares three integer settings defaulting to 0, 5 and 0; only the daily show limit is read by
 * the fullscreen frequency check.
 */
package com.kwad.components.ad.fullscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class FullscreenConfig {
    public static IntConfigItem playCountLimit = new IntConfigItem(StringDecoder.decode(new byte[]{}, 198), 0);
    public static IntConfigItem dailyShowLimit = new IntConfigItem(Decryptor.decrypt2(new byte[]{}, 109), 5);
    public static IntConfigItem showInterval = new IntConfigItem(Decryptor.decrypt2(new byte[]{}, 154), 0);

    /**
     * init has an empty body; the annotation names the provider method that calls it.
     */
    @InvokeBy(invokerClass = HostKeywordProvider.class, methodId = "initConfigList")
    public static void init() {
    }
}
