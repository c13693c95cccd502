/*
 * Maps the twenty fields of an InterstitialReportInfo, covering status, render, download, video
 * and click data, to and from a JSONObject. parseJson reads every field from the object, and
 * toJson writes only those that differ from their default, each under a key computed by a decoder
 * call at the point of use. Both public methods cast the JsonModel, so any other model type throws
 * ClassCastException. The passed object is changed in place, and a new one is created only for
 * null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InterstitialReportInfoConverter implements JsonConverter {
  /**
   * With a null object the model keeps its values; otherwise each field is replaced, so a key
   * missing from the object resets its int or long field to 0, its string to "" and visiblePercent
   * to NaN.
   */
  private static void readFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt and optLong also accept numeric strings and doubles, truncating 3.7 to 3, and give 0
    // for anything else, such as a boolean.
    interstitialReportInfo.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 249));
    interstitialReportInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 203));
    interstitialReportInfo.loadDataTime = json.optLong(Decryptor.decrypt2(new byte[]{}, 162));
    interstitialReportInfo.renderDuration = json.optLong(StringDecoder.decode(new byte[]{}, 74));
    interstitialReportInfo.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 33));
    interstitialReportInfo.expectedRenderType = json.optInt(Decryptor.decrypt2(new byte[]{}, 249));
    interstitialReportInfo.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 85));
    interstitialReportInfo.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 156));
    interstitialReportInfo.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 225));
    interstitialReportInfo.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 79));
    interstitialReportInfo.creativeId = json.optLong(Decryptor.decrypt2(new byte[]{}, 193));
    interstitialReportInfo.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 19));
    // A JSON null comes back from optString as the text "null" and is reset to "", as is a stored
    // string "null".
    if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
      interstitialReportInfo.videoUrl = "";
    }
    interstitialReportInfo.videoDuration = json.optLong(Decryptor.decrypt2(new byte[]{}, 127));
    interstitialReportInfo.playStartedDuration = json.optLong(StringDecoder.decode(new byte[]{}, 11));
    interstitialReportInfo.abParams = json.optString(StringDecoder.decode(new byte[]{}, 185));
    if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
      interstitialReportInfo.abParams = "";
    }
    // The four action and click fields are read as long while status and the render types above
    // are int, so a value beyond int range survives here but would be cut down by optInt.
    interstitialReportInfo.actionType = json.optLong(Decryptor.decrypt2(new byte[]{}, 255));
    interstitialReportInfo.callbackType = json.optLong(Decryptor.decrypt2(new byte[]{}, 183));
    interstitialReportInfo.clickSceneType = json.optLong(StringDecoder.decode(new byte[]{}, 47));
    interstitialReportInfo.itemClickType = json.optLong(StringDecoder.decode(new byte[]{}, 37));
    // visiblePercent is the only double; optDouble gives NaN, not 0, when the key is missing or
    // not numeric.
    interstitialReportInfo.visiblePercent = json.optDouble(Decryptor.decrypt2(new byte[]{}, 243));
  }

  private static JSONObject writeToJson(InterstitialReportInfo interstitialReportInfo, JSONObject json) {
    // Filling the caller's object keeps any keys it already holds; a fresh object is made only for
    // null.
    if (json == null) {
      json = new JSONObject();
    }
    // Each int or long field is written only when nonzero, so a default 0 leaves its key absent
    // rather than stored as 0.
    int status = interstitialReportInfo.status;
    if (status != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 60), status);
    }
    int type = interstitialReportInfo.type;
    if (type != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 127), type);
    }
    long loadDataTime = interstitialReportInfo.loadDataTime;
    if (loadDataTime != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 27), loadDataTime);
    }
    long renderDuration = interstitialReportInfo.renderDuration;
    if (renderDuration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 124), renderDuration);
    }
    int renderType = interstitialReportInfo.renderType;
    if (renderType != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 76), renderType);
    }
    int expectedRenderType = interstitialReportInfo.expectedRenderType;
    if (expectedRenderType != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 44), expectedRenderType);
    }
    int materialType = interstitialReportInfo.materialType;
    if (materialType != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 30), materialType);
    }
    long downloadDuration = interstitialReportInfo.downloadDuration;
    if (downloadDuration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), downloadDuration);
    }
    int downloadType = interstitialReportInfo.downloadType;
    if (downloadType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), downloadType);
    }
    long downloadSize = interstitialReportInfo.downloadSize;
    if (downloadSize != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), downloadSize);
    }
    long creativeId = interstitialReportInfo.creativeId;
    if (creativeId != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), creativeId);
    }
    String videoUrl = interstitialReportInfo.videoUrl;
    // Strings are skipped when null or empty; the check reads the local copy but writes the field,
    // and both hold the same reference.
    if (videoUrl != null && !videoUrl.equals("")) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 128), interstitialReportInfo.videoUrl);
    }
    long videoDuration = interstitialReportInfo.videoDuration;
    if (videoDuration != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 164), videoDuration);
    }
    long playStartedDuration = interstitialReportInfo.playStartedDuration;
    if (playStartedDuration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), playStartedDuration);
    }
    String abParams = interstitialReportInfo.abParams;
    if (abParams != null && !abParams.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), interstitialReportInfo.abParams);
    }
    long actionType = interstitialReportInfo.actionType;
    if (actionType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), actionType);
    }
    long callbackType = interstitialReportInfo.callbackType;
    if (callbackType != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 220), callbackType);
    }
    long clickSceneType = interstitialReportInfo.clickSceneType;
    if (clickSceneType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 213), clickSceneType);
    }
    long itemClickType = interstitialReportInfo.itemClickType;
    if (itemClickType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), itemClickType);
    }
    double visiblePercent = interstitialReportInfo.visiblePercent;
    // NaN compares unequal to 0.0, so a visiblePercent left at NaN by readFromJson passes this
    // test and reaches putValue.
    if (visiblePercent != 0.0d) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 117), visiblePercent);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readFromJson((InterstitialReportInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    // Returns the object it filled, which is the caller's own when one was given.
    return writeToJson((InterstitialReportInfo) jsonModel, json);
  }
}
