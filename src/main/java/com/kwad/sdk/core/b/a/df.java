/*
 * Converts the crash model a_2 to and from a JSONObject for the d_2 interface. Reading rebuilds
 * three string lists from JSON arrays and reads a double that has a fallback. Writing puts all
 * four fields with no default check.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.a_2;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class df implements d_2 {
  @Override
  public final void a(b_2 jsonModel, JSONObject json) {
    a((a_2) jsonModel, json);
  }

  @Override
  public final JSONObject b(b_2 jsonModel, JSONObject json) {
    return b((a_2) jsonModel, json);
  }

  private static void a(a_2 crashInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // Each list is replaced by a new ArrayList before its array is read, so a missing or non-array
    // key leaves an empty list, never null or the old contents.
    crashInfo.aLw = new ArrayList();
    JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 86));
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        // Elements are cast to String, so an element of another type, such as a number, throws
        // ClassCastException and stops the parse.
        crashInfo.aLw.add((String) array.opt(i));
      }
    }
    crashInfo.aLx = new ArrayList();
    JSONArray secondArray = json.optJSONArray(StringDecoder.decode(new byte[0], 215));
    if (secondArray != null) {
      for (int i = 0; i < secondArray.length(); i++) {
        crashInfo.aLx.add((String) secondArray.opt(i));
      }
    }
    crashInfo.aLy = new ArrayList();
    JSONArray thirdArray = json.optJSONArray(StringDecoder.decode(new byte[0], 2));
    if (thirdArray != null) {
      for (int i = 0; i < thirdArray.length(); i++) {
        crashInfo.aLy.add((String) thirdArray.opt(i));
      }
    }
    // the fallback value is parsed from a decoded string
    crashInfo.aLz = json.optDouble(Decryptor.decrypt(new byte[0], 184), new Double(Decryptor.decrypt(new byte[0], 222)).doubleValue());
  }

  /**
   * No value is skipped here. Empty lists and a zero double are written too, into the given object
   * or into a new one when json is null.
   */
  private static JSONObject b(a_2 crashInfo, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    com.kwad.sdk.utils.z.putValue(result, StringDecoder.decode(new byte[0], 170), crashInfo.aLw);
    com.kwad.sdk.utils.z.putValue(result, StringDecoder.decode(new byte[0], 99), crashInfo.aLx);
    com.kwad.sdk.utils.z.putValue(result, Decryptor.decrypt(new byte[0], 200), crashInfo.aLy);
    com.kwad.sdk.utils.z.putValue(result, Decryptor.decrypt(new byte[0], 50), crashInfo.aLz);
    return result;
  }
}
