/*
 * Serializes a CrashInfo: two ints, code and sdkType, plus seven strings: title, content, name,
 * tag, version, extra and detail. readFields reads each one by key with optInt or optString and
 * turns JSON null text into "". writeFields emits only non-zero ints and non-empty strings into
 * the passed or a new JSONObject. parseJson and toJson cast the JsonModel to CrashInfo and
 * delegate, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class CrashInfoParser2 implements JsonConverter {
   private static void readFields(CrashInfo model, JSONObject json) {
      // A null object leaves every field unchanged; a missing key gives 0 for ints and "" for
      // strings.
      if (json != null) {
         model.code = json.optInt(StringDecoder.decode(new byte[]{}, 215));
         model.title = json.optString(Decryptor.decrypt2(new byte[]{}, 55));
         // A JSON null comes back from optString as "null", and a real string value "null" is
         // cleared too; each string field below repeats this step.
         if (JSONObject.NULL.toString().equals(model.title)) {
            model.title = "";
         }

         model.content = json.optString(StringDecoder.decode(new byte[]{}, 238));
         if (JSONObject.NULL.toString().equals(model.content)) {
            model.content = "";
         }

         model.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 73));
         model.name = json.optString(Decryptor.decrypt2(new byte[]{}, 7));
         if (JSONObject.NULL.toString().equals(model.name)) {
            model.name = "";
         }

         model.tag = json.optString(StringDecoder.decode(new byte[]{}, 42));
         if (JSONObject.NULL.toString().equals(model.tag)) {
            model.tag = "";
         }

         model.version = json.optString(StringDecoder.decode(new byte[]{}, 198));
         if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
         }

         model.extra = json.optString(StringDecoder.decode(new byte[]{}, 111));
         if (JSONObject.NULL.toString().equals(model.extra)) {
            model.extra = "";
         }

         model.detail = json.optString(StringDecoder.decode(new byte[]{}, 202));
         if (JSONObject.NULL.toString().equals(model.detail)) {
            model.detail = "";
         }
      }

   }

   private static JSONObject writeFields(CrashInfo model, JSONObject json) {
      JSONObject out = json;
      // With a null argument the result is a new object; otherwise the caller's object is filled
      // and returned.
      if (json == null) {
         out = new JSONObject();
      }

      // Only non-default values are emitted. For example, code 0 and title "" produce neither key,
      // and reading that output again yields 0 and "".
      if (model.code != 0) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 56), model.code);
      }

      if (model.title != null && !model.title.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 236), model.title);
      }

      if (model.content != null && !model.content.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 191), model.content);
      }

      if (model.sdkType != 0) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 175), model.sdkType);
      }

      if (model.name != null && !model.name.equals("")) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 204), model.name);
      }

      if (model.tag != null && !model.tag.equals("")) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 16), model.tag);
      }

      if (model.version != null && !model.version.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 64), model.version);
      }

      if (model.extra != null && !model.extra.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 227), model.extra);
      }

      // detail is the last optional string; if every field holds its default, the returned object
      // gains no entries.
      if (model.detail != null && !model.detail.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 199), model.detail);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((CrashInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((CrashInfo)model, json);
   }
}
