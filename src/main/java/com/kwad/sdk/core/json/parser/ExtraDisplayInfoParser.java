/*
 * Converts an ExtraDisplayInfo whose only field is a list of ExposeTagInfo. Reading builds a new
 * list and lets each tag parse its own array entry. Writing passes the whole list to
 * JsonUtils.putValue under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonConverter {
   private static void readFields(ExtraDisplayInfo model, JSONObject json) {
      if (json != null) {
         // Replaced on every non-null read, so the list is empty rather than null when the array
         // key is missing or not an array.
         model.exposeTagInfoList = new ArrayList();
         JSONArray tagArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 65));
         if (tagArray != null) {
            // Each index adds one tag, even where optJSONObject yields null for a non-object
            // element; an array of 3 entries gives 3 tags.
            for(int i = 0; i < tagArray.length(); ++i) {
               ExposeTagInfo tagInfo = new ExposeTagInfo();
               tagInfo.parseJson(tagArray.optJSONObject(i));
               model.exposeTagInfoList.add(tagInfo);
            }
         }
      }

   }

   private static JSONObject writeFields(ExtraDisplayInfo model, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Written with no null or empty check; how a null or empty list is stored is decided by
      // JsonUtils.putValue.
      JsonUtils.putValue(out, Decryptor.decrypt2(new byte[]{}, 165), model.exposeTagInfoList);
      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((ExtraDisplayInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((ExtraDisplayInfo)model, json);
   }
}
