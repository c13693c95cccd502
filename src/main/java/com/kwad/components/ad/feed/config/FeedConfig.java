/*
 * Holds two static config items, a boolean defaulting to false and an int defaulting to 0, under
 * decoded keys; calling the empty init, tagged for HostKeywordProvider's initConfigList, forces
 * class initialization, which creates both items.
 */
package com.kwad.components.ad.feed.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class FeedConfig {

  public static BooleanConfigItem boolConfig =
          new BooleanConfigItem(Decryptor.decrypt2(new byte[]{}, 42), false);

  public static IntConfigItem intConfig =
          new IntConfigItem(StringDecoder.decode(new byte[]{}, 70), 0);

  @InvokeBy(
          invokerClass = HostKeywordProvider.class,
          methodId = "initConfigList"
  )
  public static void init() {
  }
}
