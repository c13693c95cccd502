/*
 * Converts a Result2 to and from JSON through its two fields, code and msg. parseJson casts the
 * model and copies values out of the object. toJson casts the model and writes into the given
 * JSONObject or a fresh one. On write, default values are skipped, so a zero code or an empty msg
 * leaves no entry.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogReporter.Result2;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class AdLogResultParser implements JsonConverter {
   private static void readFields(Result2 model, JSONObject json) {
      if (json != null) {
         model.code = json.optInt(StringDecoder.decode(new byte[]{}, 80));
         model.msg = json.optString(StringDecoder.decode(new byte[]{}, 222));
         // optString turns a JSON null into the text "null", so that case is reset to an empty
         // string to match a missing key.
         if (JSONObject.NULL.toString().equals(model.msg)) {
            model.msg = "";
         }
      }

   }

   private static JSONObject writeFields(Result2 model, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Zero is what optInt returns for a missing key, so leaving it out still reads back as 0.
      if (model.code != 0) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 209), model.code);
      }

      if (model.msg != null && !model.msg.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 51), model.msg);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((Result2)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((Result2)model, json);
   }
}
