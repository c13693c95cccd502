/*
 * Maps a PageAdData to and from JSON. readFields fills each field from its key and creates a new
 * ClickInfo, which parses its own nested object. cardWidth, visible, creativeId and adStyle fall
 * back on defaults parsed from decoded strings when their keys are missing. writeFields emits the
 * other booleans, ints and the title only when they are not false, zero or empty. It writes
 * cardWidth, clickInfo, visible, creativeId and adStyle on every call. parseJson and toJson are
 * the JsonConverter entry points and cast the model to PageAdData.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.card.ClickInfo;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class AdWebViewInfoParser implements JsonConverter {
   /**
    * On a null object nothing is assigned, so the model keeps whatever values it already held.
    */
   private static void readFields(PageAdData model, JSONObject json) {
      if (json != null) {
         model.legacyEnabled = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 126));
         model.clickType = json.optInt(Decryptor.decrypt2(new byte[]{}, 66));
         model.templateVersion = json.optInt(StringDecoder.decode(new byte[]{}, 117));
         // Integer's string constructor parses the decoded string on each call to get the value
         // used when the key is missing or not an int.
         model.cardWidth = json.optInt(StringDecoder.decode(new byte[]{}, 169), (new Integer(StringDecoder.decode(new byte[]{}, 185))).intValue());
         // A fresh ClickInfo replaces any earlier one on every non-null read, so clickInfo is set
         // even when the nested key is absent.
         model.clickInfo = new ClickInfo();
         model.clickInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 202)));
         // Boolean's string constructor gives true only if the decoded string equals "true",
         // ignoring case; that result is the fallback for a missing key.
         model.visible = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 130), (new Boolean(Decryptor.decrypt2(new byte[]{}, 72))).booleanValue());
         // The Long constructor parses the decoded string into the fallback creativeId; adStyle
         // below gets its fallback the same way through Integer.
         model.creativeId = json.optLong(Decryptor.decrypt2(new byte[]{}, 25), (new Long(StringDecoder.decode(new byte[]{}, 158))).longValue());
         model.pageTitle = json.optString(StringDecoder.decode(new byte[]{}, 172));
         // optString yields the text "null" for a JSON null
         if (JSONObject.NULL.toString().equals(model.pageTitle)) {
            model.pageTitle = "";
         }

         model.templateType = json.optInt(Decryptor.decrypt2(new byte[]{}, 124));
         model.adStyle = json.optInt(Decryptor.decrypt2(new byte[]{}, 206), (new Integer(StringDecoder.decode(new byte[]{}, 211))).intValue());
         model.autoLoad = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 117));
         model.forceRefresh = json.optBoolean(StringDecoder.decode(new byte[]{}, 165));
      }
   }

   private static JSONObject writeFields(PageAdData model, JSONObject json) {
      // When the caller passes null, a new object is built and returned; otherwise entries are
      // added to the caller's object and that same instance comes back.
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // False is the read default, so only true is written; autoLoad and forceRefresh below follow
      // the same rule.
      if (model.legacyEnabled) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 58), model.legacyEnabled);
      }

      if (model.clickType != 0) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 122), model.clickType);
      }

      if (model.templateVersion != 0) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 120), model.templateVersion);
      }

      // Written with no zero check, because its missing-key fallback is not optInt's 0; the same
      // holds for visible, creativeId and adStyle.
      JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 80), model.cardWidth);
      JsonUtils.putObject(out, Decryptor.decrypt2(new byte[]{}, 214), model.clickInfo);
      JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 97), model.visible);
      JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 121), model.creativeId);
      // A null or empty title is omitted, which reads back as "" through optString.
      if (model.pageTitle != null && !model.pageTitle.equals("")) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 19), model.pageTitle);
      }

      if (model.templateType != 0) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 19), model.templateType);
      }

      JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 143), model.adStyle);
      if (model.autoLoad) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 163), model.autoLoad);
      }

      if (model.forceRefresh) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 133), model.forceRefresh);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((PageAdData)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((PageAdData)model, json);
   }
}
