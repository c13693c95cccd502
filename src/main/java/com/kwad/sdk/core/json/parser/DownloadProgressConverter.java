/*
 * Copies the five progress fields of a DownloadProgressHandler.Progress to and from a JSONObject
 * under keys computed by decoder calls. parseJson and toJson cast the JsonModel and hand it to
 * readFromJson or writeToJson, so a model of any other type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DownloadProgressConverter implements JsonConverter {
  /**
   * A null object returns with the model untouched; otherwise all five fields are overwritten, and
   * a missing key gives NaN for the two doubles and 0 for status and the byte counts.
   */
  private static void readFromJson(DownloadProgressHandler.Progress downloadProgress, JSONObject json) {
    if (json == null) {
      return;
    }
    downloadProgress.progress = json.optDouble(Decryptor.decrypt2(new byte[]{}, 72));
    downloadProgress.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 234));
    downloadProgress.totalBytes = json.optLong(Decryptor.decrypt2(new byte[]{}, 191));
    downloadProgress.soFarBytes = json.optLong(StringDecoder.decode(new byte[]{}, 214));
    downloadProgress.speed = json.optDouble(Decryptor.decrypt2(new byte[]{}, 244));
  }

  private static JSONObject writeToJson(DownloadProgressHandler.Progress downloadProgress, JSONObject json) {
    // The caller's object is filled in place and returned, so keys it already holds are kept; a
    // new one is made only when null is passed.
    if (json == null) {
      json = new JSONObject();
    }
    double progress = downloadProgress.progress;
    // Zero values are left out, so a Progress with every field at 0 written into a fresh object
    // yields an empty object.
    if (progress != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 112), progress);
    }
    int status = downloadProgress.status;
    if (status != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 242), status);
    }
    long totalBytes = downloadProgress.totalBytes;
    if (totalBytes != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 247), totalBytes);
    }
    long soFarBytes = downloadProgress.soFarBytes;
    if (soFarBytes != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 37), soFarBytes);
    }
    double speed = downloadProgress.speed;
    if (speed != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 227), speed);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readFromJson((DownloadProgressHandler.Progress) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeToJson((DownloadProgressHandler.Progress) jsonModel, json);
  }
}
