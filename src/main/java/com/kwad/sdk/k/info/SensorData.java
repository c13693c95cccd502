/*
 * Describes one sensor reading as a type that defaults to -1, a list of float values and a
 * timestamp, and converts it to and from JSON. toJson writes the type and timestamp through
 * toJsonObject. It then calls the overridden afterToJson, which adds the values list after the
 * base hook has run. parseJson restores the type and timestamp, and missing keys yield 0.
 */
package com.kwad.sdk.k.info;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonEntity;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SensorData extends BaseJsonEntity implements JsonModel {
   public int sensorType;
   public List<Float> values;
   public long timestamp;
   public SensorData() {
      super();
      this.sensorType = -1;
      // The list starts empty rather than null, so a freshly built object has a list for
      // afterToJson to write.
      this.values = new ArrayList<>();
      this.timestamp = 0L;
   }
   private void fromJson(SensorData data, JSONObject json) {
      if (json == null) {
         
      } else {
         data.sensorType = json.optInt(StringDecoder.decode(new byte[]{}, 188));
         data.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 192));
		 
         super.afterToJson(json);
      }
   }
   private static JSONObject toJsonObject(SensorData data, JSONObject json) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 37), data.sensorType);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 212), data.timestamp);
      return json;
   }
   // Adds the sensor values on top of the base fields.
   @Override
   public final void afterToJson(JSONObject json) {
      super.afterToJson(json);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), this.values);
   }
   @Override
   public final void parseJson(@Nullable JSONObject json) {
      this.fromJson(this, json);
      super.afterParseJson(json);
   }
   @Override
   public final JSONObject toJson() {
      JSONObject json = toJsonObject(this, new JSONObject());
      afterToJson(json);
      return json;
   }
   
}
