/*
 * Moves the load and download status of an AdStatusInfo between its fields and a JSONObject.
 * parseJson fills each field with an opt getter, whose false or 0 fallback covers absent or
 * mistyped entries. toJson writes only the fields that differ from those fallbacks, so reading its
 * output back restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdStatusInfoParser implements JsonConverter {
   @Override
   public void parseJson(JsonModel model, JSONObject json) {
      // The cast comes before the null check, so a wrong model type throws even for a null json; a
      // null json otherwise leaves every field unchanged.
      AdStatusInfo info = (AdStatusInfo)model;
      if (json == null) {
         return;
      }

      info.loadFromCache = json.optBoolean(StringDecoder.decode(new byte[0], 113));
      info.loadDataTime = json.optLong(Decryptor.decrypt2(new byte[0], 191));
      info.downloadFinishTime = json.optLong(StringDecoder.decode(new byte[0], 189));
      info.downloadType = json.optInt(Decryptor.decrypt2(new byte[0], 35));
      info.downloadSize = json.optLong(Decryptor.decrypt2(new byte[0], 32));
      info.downloadStatus = json.optInt(StringDecoder.decode(new byte[0], 243));
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject json) {
      AdStatusInfo info = (AdStatusInfo)model;
      JSONObject result = json;
      // With no target object a new one is created; otherwise entries are added to the caller's
      // object, which is returned.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.loadFromCache) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 230), info.loadFromCache);
      }

      if (info.loadDataTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 112), info.loadDataTime);
      }

      if (info.downloadFinishTime != 0L) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 171), info.downloadFinishTime);
      }

      if (info.downloadType != 0) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 228), info.downloadType);
      }

      // For example, a downloadSize of 0 is left out, and optLong on the missing key gives 0
      // again.
      if (info.downloadSize != 0L) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 227), info.downloadSize);
      }

      if (info.downloadStatus != 0) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 79), info.downloadStatus);
      }

      return result;
   }
}
