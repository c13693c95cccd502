/*
 * Reads and writes the single text field of an ExposeTagInfo. On read it maps JSON null to an
 * empty string; on write it leaves out null or empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonConverter {
   private static void readFields(ExposeTagInfo model, JSONObject json) {
      if (json != null) {
         // A missing key gives "" from optString, and a null object leaves text untouched.
         model.text = json.optString(StringDecoder.decode(new byte[]{}, 154));
         if (JSONObject.NULL.toString().equals(model.text)) {
            model.text = "";
         }
      }

   }

   private static JSONObject writeFields(ExposeTagInfo model, JSONObject json) {
      JSONObject out = json;
      // With a null argument a new JSONObject is built and returned.
      if (json == null) {
         out = new JSONObject();
      }

      // Empty text produces no key, so reading this output back yields "" again.
      if (model.text != null && !model.text.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 108), model.text);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((ExposeTagInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((ExposeTagInfo)model, json);
   }
}
