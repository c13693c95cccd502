/*
 * Carries two integer status values that default to -1 and round-trip through JSON, and
 * getInstance returns the collected status only when the intent flag service enables it. parseJson
 * reads both keys with -1 as the fallback for a missing key. toJson writes both values into a new
 * JSONObject and then passes it to the base class's afterToJson hook.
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

public final class ConfigStatus extends BaseJsonEntity implements JsonModel {
   public int statusOne;
   public int statusTwo;
   public ConfigStatus() {
      super();
      // -1 marks a status that has not been set or parsed, matching the optInt fallback used in
      // fromJson.
      this.statusOne = -1;
      this.statusTwo = -1;
   }
   // Returns null when the service has this status switched off.
   public static synchronized ConfigStatus getInstance() {
      if (!ServiceProvider.get(IntentFlagService.class).isConfigStatusEnabled()) {
         return null;
      } else {
         return CollectInfoUtils.getConfigStatus();
      }
   }
   private void fromJson(ConfigStatus status, JSONObject json) {
      // On a null JSON both fields keep their current values.
      if (json == null) {
         
      } else {
         status.statusOne = json.optInt(StringDecoder.decode(new byte[]{}, 135), -1);
         status.statusTwo = json.optInt(StringDecoder.decode(new byte[]{}, 22), -1);
         super.afterToJson(json);
      }
   }
   private static JSONObject toJsonObject(ConfigStatus status, JSONObject json) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 46), status.statusOne);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 89), status.statusTwo);
      return json;
   }
   @Override
   public final void parseJson(@Nullable JSONObject json) {
      this.fromJson(this, json);
      super.afterParseJson(json);
   }
   @Override
   public final JSONObject toJson() {
      JSONObject json = toJsonObject(this, new JSONObject());
      super.afterToJson(json);
      return json;
   }
}
