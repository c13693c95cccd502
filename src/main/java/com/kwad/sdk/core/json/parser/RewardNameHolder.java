/*
 * Converts the name-popup NameData, which carries only a name, to and from JSON. parseJson and
 * toJson cast the model and hand it to the private helpers, which follow the same empty-text
 * convention as the other converters.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jshandler.NamePopupHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardNameHolder
        implements JsonConverter
{

    @Override
    public final void parseJson(JsonModel data, JSONObject jo)
    {
        parseRewardInfo((NamePopupHandler.NameData)data,jo);
    }

    @Override
    public final JSONObject toJson(JsonModel data, JSONObject jo)
    {
        return toRewardInfoJson((NamePopupHandler.NameData)data,jo);
    }

    private static void parseRewardInfo(NamePopupHandler.NameData rewardInfo, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }
        // A missing key gives empty text, and JSON null gives the text "null", which the next
        // check resets to empty text.
        rewardInfo.name = jsonObject.optString( Decryptor.decrypt2(new byte[]{},111));
        if ( JSONObject.NULL.toString().equals(rewardInfo.name) ) {
            rewardInfo.name = "";
        }
    }

    private static JSONObject toRewardInfoJson(NamePopupHandler.NameData rewardInfo, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
        // A null or empty name leaves the object without the key, which matches what parsing
        // yields for an absent key.
        if (rewardInfo.name != null && !rewardInfo.name.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 35), rewardInfo.name);
        }
        return jsonObject;
    }
}
