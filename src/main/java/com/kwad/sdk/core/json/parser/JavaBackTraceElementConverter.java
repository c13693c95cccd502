/*
 * Converts a JavaBackTraceElement, a declaring class name plus three boolean flags, to and from a
 * JSONObject. parseJson overwrites all four fields from the object, and toJson writes only a
 * non-empty class name and the flags that are true; both cast the JsonModel, so another model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class JavaBackTraceElementConverter implements JsonConverter {
  private static void readFromJson(JavaBackTraceElement javaBackTraceElement, JSONObject json) {
    if (json == null) {
      return;
    }
    javaBackTraceElement.mDeclaringClass = json.optString(Decryptor.decrypt2(new byte[]{}, 175));
    // A JSON null read through optString becomes the text "null" and is reset to "".
    if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
      javaBackTraceElement.mDeclaringClass = "";
    }
    // optBoolean yields false for a missing key and also accepts the strings "true" and "false",
    // ignoring case.
    javaBackTraceElement.mIsTitle = json.optBoolean(StringDecoder.decode(new byte[]{}, 240));
    javaBackTraceElement.mIsCausedBy = json.optBoolean(StringDecoder.decode(new byte[]{}, 126));
    javaBackTraceElement.mIsNative = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 177));
  }

  private static JSONObject writeToJson(JavaBackTraceElement javaBackTraceElement, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String declaringClass = javaBackTraceElement.mDeclaringClass;
    if (declaringClass != null && !declaringClass.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), javaBackTraceElement.mDeclaringClass);
    }
    // A false flag is omitted, so this method only ever writes the value true under these three
    // keys.
    if (javaBackTraceElement.mIsTitle) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 196), javaBackTraceElement.mIsTitle);
    }
    if (javaBackTraceElement.mIsCausedBy) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), javaBackTraceElement.mIsCausedBy);
    }
    if (javaBackTraceElement.mIsNative) {
      JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 132), javaBackTraceElement.mIsNative);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readFromJson((JavaBackTraceElement) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeToJson((JavaBackTraceElement) jsonModel, json);
  }
}
