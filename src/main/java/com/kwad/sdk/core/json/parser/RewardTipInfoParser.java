/*
 * Reads and writes the result string of a StatusResult. parseJson and toJson cast the JsonModel to
 * StatusResult, so passing another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;
import com.kwad.components.ad.reward.state.RewardStatusJsHandler.StatusResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTipInfoParser implements JsonConverter {
   private static void readFields(StatusResult model, JSONObject json) {
      if (json != null) {
         // A missing key gives "", and a null object leaves result unchanged.
         model.result = json.optString(Decryptor.decrypt2(new byte[]{}, 58));
         if (JSONObject.NULL.toString().equals(model.result)) {
            model.result = "";
         }
      }

   }

   private static JSONObject writeFields(StatusResult model, JSONObject json) {
      JSONObject out = json;
      // The caller's object is reused when given; otherwise a new one is returned.
      if (json == null) {
         out = new JSONObject();
      }

      // Null or empty results are left out, so the returned object may have no entries.
      if (model.result != null && !model.result.equals("")) {
         JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 138), model.result);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((StatusResult)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((StatusResult)model, json);
   }
}
