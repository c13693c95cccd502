/*
 * Converts a crash BackTraceElement to and from a JSONObject for the JsonConverter interface:
 * parseJson and toJson cast the generic JsonModel and hand it to private static helpers. Parsing
 * gives string fields empty text when they are absent or JSON null, and gives numbers zero and the
 * flag false. Writing skips exactly those default values, so a round trip keeps only the fields
 * that differ from them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class BackTraceElementHolder
        implements JsonConverter
{

    @Override
    public final void parseJson(JsonModel data, JSONObject jo)
    {
        // The cast throws ClassCastException if another JsonModel subtype is passed, and the same
        // holds in toJson.
        parseBackTraceElement((BackTraceElement)data,jo);
    }

    @Override
    public final JSONObject toJson(JsonModel data, JSONObject jo)
    {
        return toBackTraceElementJson((BackTraceElement)data,jo);
    }

    /**
     * A null object leaves result unchanged, but result itself must be non-null because its fields
     * are assigned directly.
     */
    private static void parseBackTraceElement(BackTraceElement result, JSONObject object)
    {
        if (object == null)
        {
            return;
        }
        result.mLine = object.optString(Decryptor.decrypt2(new byte[]{},171));
        // optString returns the text "null" for a JSON null value, so that text is mapped back to
        // empty text. A real string "null" is mapped the same way, and the other string fields
        // below are handled alike.
        if ( JSONObject.NULL.toString().equals(result.mLine) ) {
            result.mLine = "";
        }
        result.mMethodName = object.optString(StringDecoder.decode(new byte[]{},150));
        if ( JSONObject.NULL.toString().equals(result.mMethodName) ) {
            result.mMethodName = "";
        }
        result.mFileName = object.optString(StringDecoder.decode(new byte[]{},73));
        if ( JSONObject.NULL.toString().equals(result.mFileName) ) {
            result.mFileName = "";
        }
        // A missing or non-numeric key reads as 0 here and below, and the flag reads as false.
        result.mLineNumber = object.optLong(StringDecoder.decode(new byte[]{},115));
        result.mIndex = object.optInt(StringDecoder.decode(new byte[]{},215));
        result.mNeedClustering = object.optBoolean(StringDecoder.decode(new byte[]{},223));
    }

    private static JSONObject toBackTraceElementJson(BackTraceElement backTraceElement, JSONObject jsonObject)
    {
        // Passing an existing object lets a caller merge these fields into it; otherwise a fresh
        // object is created and returned.
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
        // A null or empty string is skipped, so the output carries no blank keys; numbers equal to
        // zero and a false flag are skipped the same way.
        if (backTraceElement.mLine != null && !backTraceElement.mLine.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},231), backTraceElement.mLine);
        }
        if (backTraceElement.mMethodName != null && !backTraceElement.mMethodName.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},132), backTraceElement.mMethodName);
        }
        if (backTraceElement.mFileName != null && !backTraceElement.mFileName.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},206), backTraceElement.mFileName);
        }
        if (backTraceElement.mLineNumber != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},67), backTraceElement.mLineNumber);
        }
        if (backTraceElement.mIndex != 0)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},167), backTraceElement.mIndex);
        }
        if (backTraceElement.mNeedClustering)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},179), backTraceElement.mNeedClustering);
        }
        return jsonObject;
    }
}
