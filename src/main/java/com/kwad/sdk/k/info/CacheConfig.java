/*
 * Holds three integer limits that are read from and written to JSON, and getInstance hands out the
 * current config only when the intent flag service enables it. parseJson fills the fields through
 * fromJson, where any key missing from the JSON yields -1, and toJson writes the three fields into
 * a fresh JSONObject. getInstance is synchronized on the class and leaves the actual lookup to
 * CollectInfoUtils.
 */
package com.kwad.sdk.k.info;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonEntity;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.utils.CollectInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CacheConfig extends BaseJsonEntity implements JsonModel {
   public int minInterval;
   public int maxCount;
   public int timeout;
   public CacheConfig(int minInterval, int maxCount, int timeout) {
      super();
      this.minInterval = minInterval;
      this.maxCount = maxCount;
      this.timeout = timeout;
   }
   // Returns null when the service has this config switched off.
   public static synchronized CacheConfig getInstance() {
      if (!ServiceProvider.get(IntentFlagService.class).isCacheConfigEnabled()) {
         return null;
      } else {
         return CollectInfoUtils.getCacheConfig();
      }
   }
   /**
    * A null JSON leaves all three fields unchanged, so values given to the constructor survive a
    * parse of null.
    */
   private static void fromJson(CacheConfig config, JSONObject json) {
      if (json == null) {
         
      } else {
         config.minInterval = json.optInt(Decryptor.decrypt2(new byte[]{}, 18), -1);
         config.maxCount = json.optInt(Decryptor.decrypt2(new byte[]{}, 51), -1);
         config.timeout = json.optInt(StringDecoder.decode(new byte[]{}, 189), -1);
      }
   }
   private static JSONObject toJsonObject(CacheConfig config, JSONObject json) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), config.minInterval);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), config.maxCount);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 251), config.timeout);
      return json;
   }
   @Override
   public final void parseJson(@Nullable JSONObject json) {
      fromJson(this, json);
      super.afterParseJson(json);
   }
   @Override
   public final JSONObject toJson() {
      // Each call builds a new JSONObject, so two calls return separate objects.
      return toJsonObject(this, new JSONObject());
   }
}
