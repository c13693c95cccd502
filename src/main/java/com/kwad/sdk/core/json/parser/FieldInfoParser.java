/*
 * Converts a ReflectInfo.ReflectParam to and from a JSONObject, including its nested child params.
 * The two JsonConverter entry points cast the generic JsonModel and hand off to parseFieldInfo or
 * buildFieldInfoJson. Parsing fills every scalar field and rebuilds both lists. Building writes
 * string fields only when they hold text, but always passes the two lists on. Every JSON key is
 * produced at call time by StringDecoder.decode or Decryptor.decrypt rather than held as a
 * constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.reflect.ReflectInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FieldInfoParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        // The cast throws ClassCastException if this converter is handed any model other than
        // ReflectInfo.ReflectParam.
        parseFieldInfo((ReflectInfo.ReflectParam) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        // The same cast rule applies here; the returned object is whatever buildFieldInfoJson
        // filled, either the caller's object or a new one.
        return buildFieldInfoJson((ReflectInfo.ReflectParam) jsonModel, jsonObject);
    }

    /**
     * Overwrites the param's fields in place from the JSON. optString gives an empty string for a
     * missing key, so an absent key and a literal "null" both end up as "".
     */
    private static void parseFieldInfo(ReflectInfo.ReflectParam reflectParam, JSONObject jsonObject)
    {
        // A null source leaves the param entirely untouched, including its existing lists.
        if (jsonObject == null)
        {
            return;
        }
        // Literal "null" values are stored as empty strings
        reflectParam.staticClassName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(reflectParam.staticClassName))
        {
            reflectParam.staticClassName = "";
        }
        reflectParam.staticValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(reflectParam.staticValue))
        {
            reflectParam.staticValue = "";
        }
        reflectParam.listClassName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(reflectParam.listClassName))
        {
            reflectParam.listClassName = "";
        }
        // A fresh list replaces any earlier contents, so parsing twice does not accumulate values.
        reflectParam.listValues = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(Decryptor.decrypt(new byte[]{}, 99));
        if (optJSONArray != null)
        {
            for (int i = 0; i < optJSONArray.length(); i++)
            {
                // Each element is cast to String. A JSON null element is added as null, while a
                // number or nested object element throws ClassCastException.
                reflectParam.listValues.add((String) optJSONArray.opt(i));
            }
        }
        reflectParam.fieldName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(reflectParam.fieldName))
        {
            reflectParam.fieldName = "";
        }
        reflectParam.className = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(reflectParam.className))
        {
            reflectParam.className = "";
        }
        // Children are likewise rebuilt from scratch on every parse.
        reflectParam.children = new ArrayList<>();
        JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 30));
        if (optJSONArray2 != null)
        {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++)
            {
                // Each array element becomes a new child that parses itself through its own
                // parseJson, so nesting of any depth is handled recursively. An element that is
                // not an object still yields a child, built from whatever optJSONObject returns.
                ReflectInfo.ReflectParam reflectParam2 = new ReflectInfo.ReflectParam();
                reflectParam2.parseJson(optJSONArray2.optJSONObject(i2));
                reflectParam.children.add(reflectParam2);
            }
        }
    }

    /**
     * Writes into the caller's object when one is given, so existing keys survive unless
     * overwritten. Otherwise it starts from a new JSONObject.
     */
    private static JSONObject buildFieldInfoJson(ReflectInfo.ReflectParam reflectParam, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
        String str = reflectParam.staticClassName;
        // Null and empty strings are omitted. Together with the "null"-to-"" rule in parsing, this
        // means an empty field round-trips as an absent key.
        if (str != null && !str.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 208), reflectParam.staticClassName);
        }
        String str2 = reflectParam.staticValue;
        if (str2 != null && !str2.equals(""))
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 66), reflectParam.staticValue);
        }
        String str3 = reflectParam.listClassName;
        if (str3 != null && !str3.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), reflectParam.listClassName);
        }
        // Unlike the string fields, the list is handed to putValue unconditionally, even when
        // empty or null.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 245), reflectParam.listValues);
        String str4 = reflectParam.fieldName;
        if (str4 != null && !str4.equals(""))
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 130), reflectParam.fieldName);
        }
        String str5 = reflectParam.className;
        if (str5 != null && !str5.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 30), reflectParam.className);
        }
        // Children are passed on without an emptiness check, the same as listValues.
        JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 66), reflectParam.children);
        return jsonObject;
    }
}
