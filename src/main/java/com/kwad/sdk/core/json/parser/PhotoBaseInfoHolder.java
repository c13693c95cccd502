/*
 * Maps the base details of a photo entry, such as identifiers, text, counters, watermark settings
 * and a flag, between PhotoInfo.BaseInfo and JSON for the JsonConverter interface. parseJson and
 * toJson cast the incoming model and hand it to the two private helpers. Parsing gives absent or
 * JSON-null strings empty text and gives absent numbers and flags zero or false. The two watermark
 * fields are the exception: they fall back to decoded numeric defaults. Writing omits default
 * values except for those two watermark fields, which are always emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PhotoBaseInfoHolder
        implements JsonConverter
{

    @Override
    public final void parseJson(JsonModel data, JSONObject jo)
    {
        // The cast throws ClassCastException for any model that is not a PhotoInfo.BaseInfo, and
        // the same holds in toJson.
        parsePhotoBaseInfo((PhotoInfo.BaseInfo)data,jo);
    }

    @Override
    public final JSONObject toJson(JsonModel data, JSONObject jo)
    {
        return toPhotoBaseInfoJson((PhotoInfo.BaseInfo)data,jo);
    }

    private static void parsePhotoBaseInfo(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject)
    {
        // With no object, every field keeps whatever value baseInfo already held.
        if (jsonObject == null)
        {
            return;
        }
        baseInfo.photoId = jsonObject.optLong(Decryptor.decrypt2(new byte[]{},1));
        baseInfo.sdkExtraData = jsonObject.optString(Decryptor.decrypt2(new byte[]{},123));
        // optString returns the text "null" for a JSON null value, which is reset to empty text
        // here and for each string field below.
        if ( JSONObject.NULL.toString().equals(baseInfo.sdkExtraData) ) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{},87));
        if ( JSONObject.NULL.toString().equals(baseInfo.title) ) {
            baseInfo.title = "";
        }
        // An absent or non-numeric size reads as 0, which toJson then treats as unset.
        baseInfo.photoDescribeSize = jsonObject.optInt(Decryptor.decrypt2(new byte[]{},117));
        baseInfo.photoTitleSize = jsonObject.optInt(Decryptor.decrypt2(new byte[]{},169));
        baseInfo.shareUrl = jsonObject.optString(Decryptor.decrypt2(new byte[]{},193));
        if ( JSONObject.NULL.toString().equals(baseInfo.shareUrl) ) {
            baseInfo.shareUrl = "";
        }
        // Unlike the other numbers, the fallback comes from decoded text passed through
        // Integer.valueOf, which throws NumberFormatException unless that text is a decimal int.
        // The next line does the same with Long.valueOf.
        baseInfo.waterMarkPosition = jsonObject.optInt(StringDecoder.decode(new byte[]{},89),((int) Integer.valueOf(StringDecoder.decode(new byte[]{},62))));
        baseInfo.waterMarkShowDuration = jsonObject.optLong(Decryptor.decrypt2(new byte[]{},210),((long) Long.valueOf(StringDecoder.decode(new byte[]{},143))));
        baseInfo.recoExt = jsonObject.optString(StringDecoder.decode(new byte[]{},50));
        if ( JSONObject.NULL.toString().equals(baseInfo.recoExt) ) {
            baseInfo.recoExt = "";
        }
        baseInfo.likeCount = jsonObject.optLong(Decryptor.decrypt2(new byte[]{},180));
        baseInfo.commentCount = jsonObject.optLong(StringDecoder.decode(new byte[]{},25));
        baseInfo.viewCount = jsonObject.optLong(StringDecoder.decode(new byte[]{},195));
        baseInfo.createTime = jsonObject.optLong(Decryptor.decrypt2(new byte[]{},44));
        baseInfo.videoDesc = jsonObject.optString(Decryptor.decrypt2(new byte[]{},158));
        if ( JSONObject.NULL.toString().equals(baseInfo.videoDesc) ) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = jsonObject.optLong(StringDecoder.decode(new byte[]{},60));
        baseInfo.videoUrlCacheTime = jsonObject.optLong(Decryptor.decrypt2(new byte[]{},146));
        baseInfo.contentSourceType = jsonObject.optInt(StringDecoder.decode(new byte[]{},236));
        // An absent flag reads as false, the one value toJson never writes.
        baseInfo.toolbarDisable = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{},225));
    }

    private static JSONObject toPhotoBaseInfoJson(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject)
    {
        // A caller-supplied object is filled in place and returned; for null, a new object is
        // created.
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset for every numeric field below except the watermark pair, so a
        // genuine zero is not written.
        if (baseInfo.photoId != 0L)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},178), baseInfo.photoId);
        }
        if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals(""))
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},207), baseInfo.sdkExtraData);
        }
        if (baseInfo.title != null && !baseInfo.title.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},85), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},40), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},76), baseInfo.photoTitleSize);
        }
        if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},147), baseInfo.shareUrl);
        }
        // Both watermark fields are written even at zero. A stored zero therefore survives a round
        // trip instead of falling back to the decoded default on parse.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},81), baseInfo.waterMarkPosition);
        JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},114), baseInfo.waterMarkShowDuration);
        if (baseInfo.recoExt != null && !baseInfo.recoExt.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},192), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0L)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},155), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0L)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},145), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},190), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},223), baseInfo.createTime);
        }
        if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},137), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0L)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},67), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0L)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},158), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},79), baseInfo.contentSourceType);
        }
        // Only true is written, because false is what parsing yields for an absent key.
        if (baseInfo.toolbarDisable)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{},16), baseInfo.toolbarDisable);
        }
        return jsonObject;
    }
}
