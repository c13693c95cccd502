/*
 * Declares the interstitial remote config items as static fields and builds them in the static
 * initializer, each with a key and a default value. init() does nothing itself: calling it only
 * forces the class to load so the static block runs. The annotation names HostKeywordProvider's
 * initConfigList as its caller. Code that reads these fields before the class has loaded finds
 * them null.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class InterstitialConfig {
    public static BooleanConfigItem switchItem;
    public static IntConfigItem enabledItem;
    public static IntConfigItem ratioItem;
    public static IntConfigItem intervalItem;
    public static IntConfigItem limitItem;
    public static IntConfigItem cooldownItem;
    public static IntConfigItem thresholdItem;
    public static IntConfigItem delayItem;
    public static IntConfigItem maxCountItem;

    static {
        // Defaults are maxCountItem 999, ratioItem 3, enabledItem 1 and switchItem false; every
        // other item defaults to 0.
        intervalItem = new IntConfigItem(Decryptor.decrypt2(new byte[]{}, 181), 0);
        limitItem = new IntConfigItem(StringDecoder.decode(new byte[]{}, 169), 0);
        enabledItem = new IntConfigItem(Decryptor.decrypt2(new byte[]{}, 35), 1);
        delayItem = new IntConfigItem(StringDecoder.decode(new byte[]{}, 239), 0);
        maxCountItem = new IntConfigItem(StringDecoder.decode(new byte[]{}, 78), 999);
        thresholdItem = new IntConfigItem(StringDecoder.decode(new byte[]{}, 105), 0);
        switchItem = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 42), false);
        cooldownItem = new IntConfigItem(Decryptor.decrypt2(new byte[]{}, 97), 0);
        ratioItem = new IntConfigItem(Decryptor.decrypt2(new byte[]{}, 40), 3);
    }

    @InvokeBy(
            invokerClass = HostKeywordProvider.class,
            methodId = "initConfigList"
    )
    public static void init() {
        // 调用时加载本类，由静态初始化创建配置项
    }
}
