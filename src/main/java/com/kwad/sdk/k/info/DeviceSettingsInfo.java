/*
 * Records seven device setting flags as integers and converts them to and from JSON; one flag is
 * read straight from Android secure settings when the object is built. Each flag uses 0 for
 * unknown, and the setters store 1 for on and 2 for off through toSwitchValue. The constructor
 * fills only the secure setting, so the other flags stay 0 until a setter or parseJson assigns
 * them. toJson writes all seven fields into a new JSONObject and then runs the base class's
 * afterToJson hook.
 */
package com.kwad.sdk.k.info;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseJsonEntity;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DeviceSettingsInfo extends BaseJsonEntity implements JsonModel {
   public int flagOne;
   public int flagTwo;
   public int flagThree;
   public int flagFour;
   public int secureSetting;
   public int flagFive;
   public int flagSix;
   public DeviceSettingsInfo(Context context) {
      super();
      this.flagOne = 0;
      this.flagTwo = 0;
      this.flagThree = 0;
      this.flagFour = 0;
      this.secureSetting = 0;
      this.flagFive = 0;
      this.flagSix = 0;
      // Without a context the secure setting stays 0, meaning unknown.
      if (context != null) {
         try {
            // Settings.Secure.getInt returns 0 when the key is missing, and any value above 0
            // counts as on: a stored 5 becomes 1, while 0 becomes 2.
            this.setSecureSetting(Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 223), 0) > 0);
         } catch (Throwable ignored) {
            ;
         }
      }
   }
   private void parseFields(DeviceSettingsInfo info, JSONObject json) {
      // A null JSON leaves every field as it was.
      if (json == null) {
         
      } else {
         // optInt without a fallback yields 0 for a missing key, which is the same unknown value
         // the constructor sets.
         info.flagOne = json.optInt(Decryptor.decrypt2(new byte[]{}, 85));
         info.flagTwo = json.optInt(StringDecoder.decode(new byte[]{}, 119));
         info.flagThree = json.optInt(StringDecoder.decode(new byte[]{}, 44));
         info.flagFour = json.optInt(Decryptor.decrypt2(new byte[]{}, 209));
         info.secureSetting = json.optInt(Decryptor.decrypt2(new byte[]{}, 85));
         info.flagFive = json.optInt(Decryptor.decrypt2(new byte[]{}, 57));
         info.flagSix = json.optInt(StringDecoder.decode(new byte[]{}, 130));
         super.afterParseJson(json);
      }
   }
   private static JSONObject buildJson(DeviceSettingsInfo info, JSONObject json) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 82), info.flagOne);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 155), info.flagTwo);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), info.flagThree);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 198), info.flagFour);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 44), info.secureSetting);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 21), info.flagFive);
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 201), info.flagSix);
      return json;
   }
   private void setSecureSetting(boolean enabled) {
      this.secureSetting = toSwitchValue(enabled);
   }
   public final void setFlagOne(boolean enabled) {
      this.flagOne = toSwitchValue(enabled);
   }
   public final void setFlagTwo(boolean enabled) {
      this.flagTwo = toSwitchValue(enabled);
   }
   public final void setFlagThree(boolean enabled) {
      this.flagThree = toSwitchValue(enabled);
   }
   public final void setFlagFive(boolean enabled) {
      this.flagFive = toSwitchValue(enabled);
   }
   public final void setFlagSix(boolean enabled) {
      this.flagSix = toSwitchValue(enabled);
   }
   @Override
   public final void parseJson(@Nullable JSONObject json) {
      this.parseFields(this, json);
      super.afterParseJson(json);
   }
   @Override
   public final JSONObject toJson() {
      JSONObject json = buildJson(this, new JSONObject());
      super.afterToJson(json);
      return json;
   }
   // 1 when on, 2 when off; 0 stays for "not set".
   private static int toSwitchValue(boolean enabled) {
      if (enabled) {
         return 1;
      } else {
         return 2;
      }
   }
}
