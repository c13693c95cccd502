/*
 * Reads and writes the single timeout integer of a splash play-card model. A null object on read
 * returns without touching the model; on write a new object is created and returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SplashPlayCardTKParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel serializable, JSONObject json) {
    readPlayCardTK((AdMatrixInfo.SplashPlayCardTKInfo) serializable, json);
  }

  @Override
  public final JSONObject toJson(JsonModel serializable, JSONObject json) {
    return writePlayCardTK((AdMatrixInfo.SplashPlayCardTKInfo) serializable, json);
  }

  private static void readPlayCardTK(AdMatrixInfo.SplashPlayCardTKInfo model, JSONObject json) {
    if (json == null) {
      return;
    }
    // The default is parsed from a decoded string on each call. It is used only when the key is
    // missing or its value is not coercible to an int.
    model.tkTimeout = json.optInt(Decryptor.decrypt2(new byte[]{}, 161),
        new Integer(Decryptor.decrypt2(new byte[]{}, 26)).intValue());
  }

  private static JSONObject writePlayCardTK(AdMatrixInfo.SplashPlayCardTKInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The timeout is written even when it is zero.
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), model.tkTimeout);
    return json;
  }
}
