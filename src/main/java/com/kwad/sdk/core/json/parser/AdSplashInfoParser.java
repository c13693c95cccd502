/*
 * Copies the splash-ad settings of an AdInfo.AdSplashInfo between the model's public fields and a
 * JSONObject, in both directions. parseJson reads each field with an org.json opt getter, so an
 * absent or mistyped entry falls back to a default instead of throwing. toJson writes the fields
 * back, leaving out those that hold the value parseJson would yield anyway. Each key name comes
 * from a StringDecoder.decode or Decryptor.decrypt2 call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdSplashInfoParser implements JsonConverter {
   @Override
   public void parseJson(JsonModel model, JSONObject json) {
      // The cast comes before the null check, so a model of another type throws ClassCastException
      // even when json is null; a null json otherwise leaves the model untouched.
      AdInfo.AdSplashInfo info = (AdInfo.AdSplashInfo)model;
      if (json == null) {
         return;
      }

      // The fallback comes from parsing a decoded string with new Integer, so that string must
      // decode to a decimal integer or NumberFormatException is thrown; the same holds for each
      // two-argument optInt below.
      info.logoPosition = json.optInt(StringDecoder.decode(new byte[0], 14), (int) (new Integer(Decryptor.decrypt2(new byte[0], 216))));
      info.mute = json.optInt(StringDecoder.decode(new byte[0], 130), (int) (new Integer(StringDecoder.decode(new byte[0], 183))));
      info.skipType = json.optInt(Decryptor.decrypt2(new byte[0], 10));
      info.skipTips = json.optString(Decryptor.decrypt2(new byte[0], 58));
      // a JSON null comes back from optString as the text "null"
      if (JSONObject.NULL.toString().equals(info.skipTips)) {
         // Clearing the field to "" also lets toJson leave the key out, since it skips empty
         // strings.
         info.skipTips = "";
      }

      info.speakerMuteIconUrl = json.optString(StringDecoder.decode(new byte[0], 235));
      if (JSONObject.NULL.toString().equals(info.speakerMuteIconUrl)) {
         info.speakerMuteIconUrl = "";
      }

      info.speakerIconUrl = json.optString(StringDecoder.decode(new byte[0], 23));
      if (JSONObject.NULL.toString().equals(info.speakerIconUrl)) {
         info.speakerIconUrl = "";
      }

      info.imageDisplaySecond = json.optInt(Decryptor.decrypt2(new byte[0], 22), (int) (new Integer(Decryptor.decrypt2(new byte[0], 42))));
      info.videoDisplaySecond = json.optInt(Decryptor.decrypt2(new byte[0], 71), (int) (new Integer(Decryptor.decrypt2(new byte[0], 13))));
      info.countdownShow = json.optInt(StringDecoder.decode(new byte[0], 255));
      info.fullScreenClickSwitch = json.optInt(StringDecoder.decode(new byte[0], 220));
      info.skipButtonPosition = json.optInt(Decryptor.decrypt2(new byte[0], 95));
      info.splashShowClickButtonSwitch = json.optInt(StringDecoder.decode(new byte[0], 147), (int) (new Integer(StringDecoder.decode(new byte[0], 241))));
      info.skipSecond = json.optInt(StringDecoder.decode(new byte[0], 215));
      info.impressionStatisticalChangeSwitch = json.optBoolean(Decryptor.decrypt2(new byte[0], 23));
      // optDouble yields NaN, not 0, when the entry is absent or not a number.
      info.impressionLimitSize = json.optDouble(Decryptor.decrypt2(new byte[0], 63));
      info.cutRuleInfo = new AdInfo.CutRuleInfo();
      // A fresh CutRuleInfo replaces any earlier one on each parse; optJSONObject passes null when
      // the entry is absent or is not an object.
      info.cutRuleInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[0], 189)));
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject json) {
      AdInfo.AdSplashInfo info = (AdInfo.AdSplashInfo)model;
      // Keys go into the caller's object when one is given, and that same object is returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // logoPosition, mute, both display-second fields and splashShowClickButtonSwitch are always
      // written because parseJson gives them decoded fallbacks; if a stored 0 were left out, a
      // later parse would read that fallback rather than the stored 0.
      JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 96), info.logoPosition);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 229), info.mute);
      // optInt without a fallback returns 0 for a missing key, so dropping a zero loses nothing on
      // a round trip.
      if (info.skipType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 128), info.skipType);
      }

      String text = info.skipTips;
      // A null or empty tip is left out, and parseJson then restores it as "".
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 182), info.skipTips);
      }

      text = info.speakerMuteIconUrl;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 155), info.speakerMuteIconUrl);
      }

      text = info.speakerIconUrl;
      if (text != null && !text.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 163), info.speakerIconUrl);
      }

      JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 217), info.imageDisplaySecond);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 1), info.videoDisplaySecond);
      if (info.countdownShow != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 180), info.countdownShow);
      }

      if (info.fullScreenClickSwitch != 0) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 221), info.fullScreenClickSwitch);
      }

      if (info.skipButtonPosition != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 240), info.skipButtonPosition);
      }

      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 35), info.splashShowClickButtonSwitch);
      if (info.skipSecond != 0) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 9), info.skipSecond);
      }

      if (info.impressionStatisticalChangeSwitch) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 213), info.impressionStatisticalChangeSwitch);
      }

      if (info.impressionLimitSize != 0.0D) {
         JsonUtils.putValue(result, Decryptor.decrypt2(new byte[0], 116), info.impressionLimitSize);
      }

      JsonUtils.putModel(result, Decryptor.decrypt2(new byte[0], 181), info.cutRuleInfo);
      return result;
   }
}
