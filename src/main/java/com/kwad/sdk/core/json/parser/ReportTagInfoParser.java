/*
 * Moves the tag string of a ReportTagInfo between JSON and the model. parseJson reads it with JSON
 * null mapped to "". toJson writes it only when it is non-empty, into the passed JSONObject or a
 * new one.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportTagInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportTagInfoParser implements JsonConverter {
   private static void readFields(ReportTagInfo model, JSONObject json) {
      if (json != null) {
         model.tag = json.optString(Decryptor.decrypt2(new byte[]{}, 74));
         // optString gives "null" for a JSON null, so the tag is reset to "" here.
         if (JSONObject.NULL.toString().equals(model.tag)) {
            model.tag = "";
         }
      }

   }

   private static JSONObject writeFields(ReportTagInfo model, JSONObject json) {
      JSONObject out = json;
      // A null argument yields a fresh object.
      if (json == null) {
         out = new JSONObject();
      }

      // A null or empty tag writes no key.
      if (model.tag != null && !model.tag.equals("")) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 85), model.tag);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((ReportTagInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((ReportTagInfo)model, json);
   }
}
