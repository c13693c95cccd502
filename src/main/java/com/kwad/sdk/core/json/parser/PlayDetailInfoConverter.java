/*
 * Converts AdStyleInfo.PlayDetailInfo, which groups an int type with six nested sections: web
 * card, top toolbar, action bar, patch ad, common info and draw ad. parseJson reads type, then
 * replaces each section with a new instance and lets that instance parse its own sub-object.
 * toJson writes type only when it is non-zero and hands each section to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PlayDetailInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        AdStyleInfo.PlayDetailInfo m = (AdStyleInfo.PlayDetailInfo) model;
        // A null input returns early, so the existing sections are kept rather than replaced.
        if (jsonObject == null) return;
        m.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 73));
        // Each section is recreated before parsing, so nothing from an earlier parse survives; a
        // missing sub-object still yields a fresh instance whose parseJson receives null.
        m.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        m.detailWebCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 222)));
        m.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        m.detailTopToolBarInfo.parseJson(jsonObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 237)));
        m.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        m.actionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 17)));
        m.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        m.patchAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 218)));
        m.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        m.detailCommonInfo.parseJson(jsonObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 19)));
        m.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        m.drawAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 87)));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        AdStyleInfo.PlayDetailInfo m = (AdStyleInfo.PlayDetailInfo) model;
        if (json == null) json = new JSONObject();
        // A type of 0 is left out, which is the same value optInt returns for a missing key.
        if (m.type != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 235), m.type);
        // The six sections are written in the order they are parsed, and each is passed to
        // putModel without a null check here.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 188), m.detailWebCardInfo);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 140), m.detailTopToolBarInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 96), m.actionBarInfo);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 164), m.patchAdInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 198), m.detailCommonInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 207), m.drawAdInfo);
        return json;
    }
}
