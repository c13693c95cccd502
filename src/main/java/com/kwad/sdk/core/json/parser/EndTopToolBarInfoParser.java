/*
 * Copies two strings of an EndTopToolBarInfo, callButtonDescription and rewardIconUrl, between a
 * JSONObject and the model. Reading maps JSON null to "". Writing omits null or empty values, so a
 * model with both fields empty adds nothing to the object.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonConverter {
   private static void readFields(EndTopToolBarInfo model, JSONObject json) {
      // A null object leaves both fields as they were; a missing key sets "".
      if (json != null) {
         model.callButtonDescription = json.optString(Decryptor.decrypt2(new byte[]{}, 26));
         // Clears the "null" text that optString yields for a JSON null, so it is not kept as a
         // real description.
         if (JSONObject.NULL.toString().equals(model.callButtonDescription)) {
            model.callButtonDescription = "";
         }

         model.rewardIconUrl = json.optString(Decryptor.decrypt2(new byte[]{}, 8));
         if (JSONObject.NULL.toString().equals(model.rewardIconUrl)) {
            model.rewardIconUrl = "";
         }
      }

   }

   private static JSONObject writeFields(EndTopToolBarInfo model, JSONObject json) {
      JSONObject out = json;
      // Writes into the caller's object when one is given; a new one is made only for null.
      if (json == null) {
         out = new JSONObject();
      }

      // Skips null or empty values, which keeps the written form symmetric with the "" a missing
      // key gives on read.
      if (model.callButtonDescription != null && !model.callButtonDescription.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 37), model.callButtonDescription);
      }

      if (model.rewardIconUrl != null && !model.rewardIconUrl.equals("")) {
         JsonUtils.putValue(out, StringDecoder.decode(new byte[]{}, 152), model.rewardIconUrl);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((EndTopToolBarInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((EndTopToolBarInfo)model, json);
   }
}
