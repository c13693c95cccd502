/*
 * Converts a Backtrace, a list of BackTraceElement frames plus a frame count, to and from JSON.
 * The parse of each frame is handed to BackTraceElement.parseJson, while the list and the count
 * are read and written here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceHolder
        implements JsonConverter
{

    @Override
    public final void parseJson(JsonModel data, JSONObject jo)
    {
        parseBacktrace((Backtrace)data,jo);
    }

    @Override
    public final JSONObject toJson(JsonModel data, JSONObject jo)
    {
        return toBacktraceJson((Backtrace)data,jo);
    }

    private static void parseBacktrace(Backtrace obj, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }
        // The list is replaced before reading, so earlier contents are dropped, and a missing
        // array leaves an empty list rather than null.
        obj.mBacktraces = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{},216));
        if (jsonArray != null)
        {
            for (int i = 0; i < jsonArray.length(); ++i) {
                JsonParsable backTraceElement = new BackTraceElement();
                // optJSONObject returns null for an entry that is not an object, and that null is
                // passed on to the element's own parseJson.
                backTraceElement.parseJson(jsonArray.optJSONObject(i));
                ((List) obj.mBacktraces).add(backTraceElement);
            }
        }
        obj.mFrame = jsonObject.optInt(Decryptor.decrypt2(new byte[]{},156));
    }

    private static JSONObject toBacktraceJson(Backtrace data, JSONObject jos)
    {
        if (jos == null)
        {
            jos = new JSONObject();
        }
        // The list is written on every call, even when it is empty; only mFrame is skipped when it
        // is zero.
        JsonUtils.putValue(jos, StringDecoder.decode(new byte[]{},119), data.mBacktraces);
        if (data.mFrame != 0)
        {
            JsonUtils.putValue(jos, Decryptor.decrypt2(new byte[]{},224), data.mFrame);
        }
        return jos;
    }
}
