/*
 * Converts a SplashMonitorInfo model to and from a JSONObject through the SDK's JsonConverter
 * interface. The two public overrides cast the generic model and hand off to private static
 * fromJson and toJson, so the class keeps no state and one instance can serve any number of
 * models. Reading fills every field from an opt* lookup and falls back to that lookup's default
 * when a key is missing. Writing skips each scalar field that still holds its default (0, false or
 * an empty or null string) but always passes the six list fields. Every key name is built at the
 * point of use by a StringDecoder.decode or Decryptor.decrypt2 call, not written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.security.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless: both directions run through static helpers that touch only the model and JSONObject
 * passed in.
 */
public final class SplashMonitorInfoConverter implements JsonConverter {

    /**
     * Throws ClassCastException if the model is not a SplashMonitorInfo, because the cast comes
     * before any field is read.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fromJson((SplashMonitorInfo) jsonModel, json);
    }

    /**
     * Same cast rule as parseJson. Returns whatever the static helper returns: the caller's object
     * when one is given, otherwise a new one.
     */
    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toJson((SplashMonitorInfo) jsonModel, json);
    }

    /**
     * Overwrites the model's fields in place and returns nothing, so the caller keeps its
     * reference to the same SplashMonitorInfo.
     */
    private static void fromJson(final SplashMonitorInfo splashMonitorInfo, final JSONObject json) {
        // With a null object the model is left exactly as it was. The lists are not reset either,
        // so they keep their earlier contents or stay null.
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing key or a value it cannot coerce. A numeric string such as
        // "12" still becomes 12.
        splashMonitorInfo.status = json.optInt(StringDecoder.decode(new byte[0], 211));
        splashMonitorInfo.type = json.optInt(StringDecoder.decode(new byte[0], 154));
        // optString returns "" when the key is missing. For a JSON null it returns the text of
        // JSONObject.NULL, which the next check handles.
        splashMonitorInfo.preloadId = json.optString(StringDecoder.decode(new byte[0], 113));
        // This compares against JSONObject.NULL.toString() and not the literal "null". A JSON
        // null, or a real string spelled "null", therefore ends up as "" rather than the
        // four-letter word.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus = json.optInt(Decryptor.decrypt2(new byte[0], 67));
        // optLong gives 0L when the key is missing. That matches the default toJson leaves out, so
        // an unset time reads back as 0.
        splashMonitorInfo.loadDataTime = json.optLong(Decryptor.decrypt2(new byte[0], 198));
        splashMonitorInfo.beforeLoadDataTime = json.optLong(StringDecoder.decode(new byte[0], 251));
        splashMonitorInfo.checkDataTime = json.optLong(StringDecoder.decode(new byte[0], 254));
        splashMonitorInfo.loadAndCheckDataTime = json.optLong(StringDecoder.decode(new byte[0], 198));
        splashMonitorInfo.costTime = json.optLong(Decryptor.decrypt2(new byte[0], 154));
        // Each list is replaced with a fresh ArrayList before it is read, so a repeat parse never
        // appends to old entries. A missing or non-array key leaves an empty list, never null.
        splashMonitorInfo.ids = new ArrayList();
        JSONArray idArray = json.optJSONArray(StringDecoder.decode(new byte[0], 110));
        if (idArray != null) {
            for (int i = 0; i < idArray.length(); i++) {
                // Each element is cast to String. A number or JSON null inside the array throws
                // ClassCastException and stops the parse, leaving only the fields assigned so far
                // updated.
                splashMonitorInfo.ids.add((String) idArray.opt(i));
            }
        }
        splashMonitorInfo.count = json.optInt(StringDecoder.decode(new byte[0], 7));
        splashMonitorInfo.cacheValidTime = json.optLong(Decryptor.decrypt2(new byte[0], 106));
        splashMonitorInfo.size = json.optLong(Decryptor.decrypt2(new byte[0], 196));
        // Same "null"-to-"" normalisation as preloadId, so toJson's non-empty check treats a null
        // URL as absent.
        splashMonitorInfo.url = json.optString(Decryptor.decrypt2(new byte[0], 246));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = json.optLong(Decryptor.decrypt2(new byte[0], 157));
        splashMonitorInfo.materialType = json.optInt(StringDecoder.decode(new byte[0], 180));
        splashMonitorInfo.totalCount = json.optInt(Decryptor.decrypt2(new byte[0], 11));
        // Built the same way as ids: new empty list first, then each array element is added as a
        // String in array order.
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdArray = json.optJSONArray(Decryptor.decrypt2(new byte[0], 133));
        if (creativeIdArray != null) {
            for (int i = 0; i < creativeIdArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdArray.opt(i));
            }
        }
        // A third String list, filled by the same reset-then-copy loop.
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdArray = json.optJSONArray(Decryptor.decrypt2(new byte[0], 191));
        if (preloadIdArray != null) {
            for (int i = 0; i < preloadIdArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdArray.opt(i));
            }
        }
        // Unlike the three lists above, this list takes Integer elements.
        splashMonitorInfo.materialTypes = new ArrayList();
        JSONArray materialTypeArray = json.optJSONArray(StringDecoder.decode(new byte[0], 211));
        if (materialTypeArray != null) {
            for (int i = 0; i < materialTypeArray.length(); i++) {
                // The cast succeeds only when the parsed element is an Integer. A value that
                // org.json parsed as Long, Double or a string throws ClassCastException.
                splashMonitorInfo.materialTypes.add((Integer) materialTypeArray.opt(i));
            }
        }
        // The int counters and type codes from here on read 0 when absent, and toJson omits them
        // when they are 0.
        splashMonitorInfo.updateType = json.optInt(StringDecoder.decode(new byte[0], 226));
        splashMonitorInfo.clearCount = json.optInt(Decryptor.decrypt2(new byte[0], 178));
        splashMonitorInfo.clearImageCount = json.optInt(Decryptor.decrypt2(new byte[0], 175));
        splashMonitorInfo.clearVideoCount = json.optInt(Decryptor.decrypt2(new byte[0], 115));
        splashMonitorInfo.requestType = json.optInt(StringDecoder.decode(new byte[0], 122));
        splashMonitorInfo.loadType = json.optInt(Decryptor.decrypt2(new byte[0], 190));
        splashMonitorInfo.posId = json.optLong(Decryptor.decrypt2(new byte[0], 139));
        splashMonitorInfo.viewSource = json.optInt(StringDecoder.decode(new byte[0], 87));
        // Integer list, reset and filled exactly like materialTypes.
        splashMonitorInfo.elementTypes = new ArrayList();
        JSONArray elementTypeArray = json.optJSONArray(StringDecoder.decode(new byte[0], 72));
        if (elementTypeArray != null) {
            for (int i = 0; i < elementTypeArray.length(); i++) {
                // Same Integer cast rule: a value outside int range, or a decimal such as 1.5,
                // does not arrive as Integer and fails here.
                splashMonitorInfo.elementTypes.add((Integer) elementTypeArray.opt(i));
            }
        }
        // String fields are normalised so that missing and JSON null both become "", not null.
        splashMonitorInfo.interactiveStyle = json.optString(StringDecoder.decode(new byte[0], 175));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        // Same normalisation as interactiveStyle, giving "" for an absent or null value.
        splashMonitorInfo.interactivityDefaultStyle = json.optString(StringDecoder.decode(new byte[0], 251));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = json.optLong(StringDecoder.decode(new byte[0], 68));
        // optBoolean gives false when the key is missing. The strings "true" and "false" are also
        // coerced, ignoring case.
        splashMonitorInfo.isRotateComposeTimeout = json.optBoolean(Decryptor.decrypt2(new byte[0], 140));
        splashMonitorInfo.tkDefaultTimeout = json.optLong(Decryptor.decrypt2(new byte[0], 223));
        splashMonitorInfo.soSource = json.optInt(Decryptor.decrypt2(new byte[0], 20));
        splashMonitorInfo.soLoadTime = json.optLong(StringDecoder.decode(new byte[0], 242));
        splashMonitorInfo.offlineSource = json.optInt(Decryptor.decrypt2(new byte[0], 163));
        splashMonitorInfo.offlineLoadTime = json.optLong(StringDecoder.decode(new byte[0], 6));
        splashMonitorInfo.tkFileLoadTime = json.optLong(Decryptor.decrypt2(new byte[0], 36));
        splashMonitorInfo.tkInitTime = json.optLong(StringDecoder.decode(new byte[0], 39));
        splashMonitorInfo.tkRenderTime = json.optLong(StringDecoder.decode(new byte[0], 145));
        splashMonitorInfo.nativeLoadTime = json.optLong(Decryptor.decrypt2(new byte[0], 119));
        splashMonitorInfo.isWebTimeout = json.optBoolean(Decryptor.decrypt2(new byte[0], 56));
        splashMonitorInfo.webLoadTime = json.optLong(Decryptor.decrypt2(new byte[0], 224));
        // Normalised like the other string fields, so a template id of JSON null reads as "".
        splashMonitorInfo.templateId = json.optString(Decryptor.decrypt2(new byte[0], 59));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = json.optInt(Decryptor.decrypt2(new byte[0], 58));
        splashMonitorInfo.tkTotalTime = json.optLong(Decryptor.decrypt2(new byte[0], 50));
        splashMonitorInfo.actionType = json.optInt(Decryptor.decrypt2(new byte[0], 223));
        splashMonitorInfo.callbackType = json.optInt(Decryptor.decrypt2(new byte[0], 186));
        // tkRenderType and loadProcessType are read as longs, not ints, so the model fields take
        // the optLong result.
        splashMonitorInfo.tkRenderType = json.optLong(Decryptor.decrypt2(new byte[0], 24));
        splashMonitorInfo.loadProcessType = json.optLong(Decryptor.decrypt2(new byte[0], 191));
        // The two visibility flags default to false when absent. toJson writes them only when
        // true, so absence and false look the same after a round trip.
        splashMonitorInfo.rootVisible = json.optBoolean(Decryptor.decrypt2(new byte[0], 207));
        splashMonitorInfo.parentVisible = json.optBoolean(Decryptor.decrypt2(new byte[0], 136));
        splashMonitorInfo.addLoadTime = json.optLong(StringDecoder.decode(new byte[0], 63));
        splashMonitorInfo.buriedPointOptimizeType = json.optInt(Decryptor.decrypt2(new byte[0], 65));
        splashMonitorInfo.visibleCheckDelayTime = json.optLong(Decryptor.decrypt2(new byte[0], 187));
        splashMonitorInfo.requestLoadTime = json.optLong(Decryptor.decrypt2(new byte[0], 105));
        splashMonitorInfo.showType = json.optInt(StringDecoder.decode(new byte[0], 37));
        splashMonitorInfo.showDurationMs = json.optLong(StringDecoder.decode(new byte[0], 175));
        // The last field read. Any key in the object that none of the reads above asks for is
        // ignored.
        splashMonitorInfo.hasUnbind = json.optBoolean(Decryptor.decrypt2(new byte[0], 15));
    }

    /**
     * Adds keys to the given object, or to a new one when it is null, and returns that object so
     * callers can chain or merge.
     */
    private static JSONObject toJson(final SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        // A caller-supplied object keeps its existing keys. A key written below replaces any
        // earlier value under that name.
        if (json == null) {
            json = new JSONObject();
        }
        // A scalar is written only when it differs from its default. With status 0 no key appears;
        // with status 3 the key is written with 3. A reader whose optInt default is 0 then
        // recovers 0 from the missing key either way.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 155), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 111), splashMonitorInfo.type);
        }
        // Null and "" are both skipped, which covers the value fromJson produces from a missing or
        // null preloadId.
        if (splashMonitorInfo.preloadId != null && !splashMonitorInfo.preloadId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 29), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 203), splashMonitorInfo.checkStatus);
        }
        // A time of 0 is treated as unset and left out. A negative time is not 0, so it is
        // written.
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 34), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 246), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 80), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 125), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 180), splashMonitorInfo.costTime);
        }
        // List fields have no emptiness check. What is written for an empty or null list depends
        // on JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 70), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 25), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 230), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 215), splashMonitorInfo.size);
        }
        // The URL is written only when non-null and non-empty, following the same rule as the
        // other string fields.
        if (splashMonitorInfo.url != null && !splashMonitorInfo.url.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 227), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 144), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 160), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 232), splashMonitorInfo.totalCount);
        }
        // Three lists written back to back with no guard, relying on JsonUtils.putValue to
        // serialise the raw ArrayList contents.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 158), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 215), splashMonitorInfo.preloadIds);
        JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 119), splashMonitorInfo.materialTypes);
        if (splashMonitorInfo.updateType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 184), splashMonitorInfo.updateType);
        }
        if (splashMonitorInfo.clearCount != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 24), splashMonitorInfo.clearCount);
        }
        if (splashMonitorInfo.clearImageCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 95), splashMonitorInfo.clearImageCount);
        }
        if (splashMonitorInfo.clearVideoCount != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 149), splashMonitorInfo.clearVideoCount);
        }
        if (splashMonitorInfo.requestType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 80), splashMonitorInfo.requestType);
        }
        if (splashMonitorInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 170), splashMonitorInfo.loadType);
        }
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 0), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 18), splashMonitorInfo.viewSource);
        }
        // elementTypes gets the same unguarded write as the other list fields.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 94), splashMonitorInfo.elementTypes);
        // Both interaction-style strings are skipped when null or empty, so an unset style leaves
        // no key.
        if (splashMonitorInfo.interactiveStyle != null && !splashMonitorInfo.interactiveStyle.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 68), splashMonitorInfo.interactiveStyle);
        }
        if (splashMonitorInfo.interactivityDefaultStyle != null && !splashMonitorInfo.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 223), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 180), splashMonitorInfo.showEndTime);
        }
        // Booleans are written only when true. A false flag produces no key, and optBoolean reads
        // a missing key as false.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 188), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 29), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 81), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 254), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 140), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 219), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 129), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 84), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 134), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 70), splashMonitorInfo.nativeLoadTime);
        }
        // Same true-only rule. isWebTimeout is omitted when false.
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 171), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 132), splashMonitorInfo.webLoadTime);
        }
        // templateId follows the string rule, while templateVersionCode below follows the int rule
        // and is omitted at 0.
        if (splashMonitorInfo.templateId != null && !splashMonitorInfo.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 84), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 156), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 228), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 164), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 58), splashMonitorInfo.callbackType);
        }
        // These two long-typed codes are compared against 0 like the other numeric fields before
        // they are written.
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 46), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 158), splashMonitorInfo.loadProcessType);
        }
        // rootVisible and parentVisible are written only when true, so a payload with neither key
        // means both are false.
        if (splashMonitorInfo.rootVisible) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 38), splashMonitorInfo.rootVisible);
        }
        if (splashMonitorInfo.parentVisible) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 185), splashMonitorInfo.parentVisible);
        }
        if (splashMonitorInfo.addLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 98), splashMonitorInfo.addLoadTime);
        }
        if (splashMonitorInfo.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 83), splashMonitorInfo.buriedPointOptimizeType);
        }
        if (splashMonitorInfo.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 135), splashMonitorInfo.visibleCheckDelayTime);
        }
        if (splashMonitorInfo.requestLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 89), splashMonitorInfo.requestLoadTime);
        }
        if (splashMonitorInfo.showType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 200), splashMonitorInfo.showType);
        }
        // showDurationMs of 0 is dropped like every other zero-valued long.
        if (splashMonitorInfo.showDurationMs != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 30), splashMonitorInfo.showDurationMs);
        }
        // hasUnbind is the last optional key written. It appears only when true.
        if (splashMonitorInfo.hasUnbind) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 189), splashMonitorInfo.hasUnbind);
        }
        // Returns the same instance that was filled, either the caller's own object or the one
        // made at the top.
        return json;
    }
}
