/*
 * Converts an HttpDnsInfo.IpInfo, an IP string and an int weight, to and from a JSONObject;
 * parseJson and toJson cast the JsonModel and delegate to readFromJson and writeToJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class HttpDnsIpInfoConverter implements JsonConverter {
  private static void readFromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    ipInfo.ip = json.optString(StringDecoder.decode(new byte[]{}, 200));
    // optString turns a JSON null into the text "null", which is reset to ""; a real string "null"
    // is cleared the same way.
    if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
      ipInfo.ip = "";
    }
    ipInfo.weight = json.optInt(StringDecoder.decode(new byte[]{}, 207));
  }

  private static JSONObject writeToJson(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String ip = ipInfo.ip;
    // A null or empty ip and a zero weight are not written, so a fresh object holds only the
    // values that are set.
    if (ip != null && !ip.equals("")) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 55), ipInfo.ip);
    }
    int weight = ipInfo.weight;
    if (weight != 0) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 76), weight);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readFromJson((HttpDnsInfo.IpInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeToJson((HttpDnsInfo.IpInfo) jsonModel, json);
  }
}
