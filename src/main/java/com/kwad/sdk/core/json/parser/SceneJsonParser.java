/*
 * Maps a SceneImpl to and from JSON. parseScene fills scalar fields with opt* defaults, rebuilds
 * four nested models through their own parseJson, and turns JSON-null strings into empty text.
 * toJsonScene goes the other way: it puts the nested models unconditionally and writes each scalar
 * only when it differs from its default (zero, null or empty). A parse followed by a write
 * therefore drops default-valued keys. Both directions get their keys from runtime decode calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel scene, JSONObject sceneJSONObject) {
        // A model that is not a SceneImpl fails here with ClassCastException before any field is
        // touched.
        parseScene((SceneImpl)scene, sceneJSONObject);
    }

    private static void parseScene(SceneImpl scene, JSONObject sceneObject) {
        // A null object leaves every field of scene, nested models included, untouched.
        if (sceneObject == null) {
            return;
        }
        // Each nested model is replaced with a fresh instance even when its key is absent, in
        // which case optJSONObject passes null to the child's parseJson.
        scene.urlPackage = new URLPackage();
        scene.urlPackage.parseJson(sceneObject.optJSONObject(StringDecoder.decode(new byte[]{}, 162)));
        // optLong and optInt return 0 for a missing or non-numeric value and coerce numeric
        // strings, so a value of "12" becomes 12.
        scene.posId = sceneObject.optLong(Decryptor.decrypt(new byte[]{}, 76));
        scene.entryScene = sceneObject.optLong(StringDecoder.decode(new byte[]{}, 116));
        scene.adNum = sceneObject.optInt(StringDecoder.decode(new byte[]{}, 190));
        scene.action = sceneObject.optInt(Decryptor.decrypt(new byte[]{}, 192));
        scene.width = sceneObject.optInt(StringDecoder.decode(new byte[]{}, 38));
        scene.height = sceneObject.optInt(Decryptor.decrypt(new byte[]{}, 77));
        scene.adStyle = sceneObject.optInt(StringDecoder.decode(new byte[]{}, 22));
        scene.screenOrientation = sceneObject.optInt(StringDecoder.decode(new byte[]{}, 125));
        scene.mKsAdLabel = new AdLabelImpl();
        scene.mKsAdLabel.parseJson(sceneObject.optJSONObject(Decryptor.decrypt(new byte[]{}, 94)));
        scene.splashExtraData = new SplashExtraDataImpl();
        scene.splashExtraData.parseJson(sceneObject.optJSONObject(StringDecoder.decode(new byte[]{}, 248)));
        scene.nativeAdExtraData = new NativeAdExtraDataImpl();
        scene.nativeAdExtraData.parseJson(sceneObject.optJSONObject(Decryptor.decrypt(new byte[]{}, 26)));
        // As with the other string fields below, a JSON null comes back from optString as the text
        // "null" and is replaced with "", so later checks see only empty or real text.
        scene.promoteId = sceneObject.optString(Decryptor.decrypt(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(scene.promoteId)) {
            scene.promoteId = "";
        }
        scene.comment = sceneObject.optString(StringDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(scene.comment)) {
            scene.comment = "";
        }
        // Read as long, so a fractional number is truncated; for example, 2.9 becomes 2.
        scene.userCommRateBuying = sceneObject.optLong(Decryptor.decrypt(new byte[]{}, 175));
        scene.userCommRateSharing = sceneObject.optLong(Decryptor.decrypt(new byte[]{}, 158));
        scene.backUrl = sceneObject.optString(Decryptor.decrypt(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(scene.backUrl)) {
            scene.backUrl = "";
        }
        scene.bidResponse = sceneObject.optString(StringDecoder.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
            scene.bidResponse = "";
        }
        scene.bidResponseV2 = sceneObject.optString(StringDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
            scene.bidResponseV2 = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel scene, JSONObject sceneJSONObject) {
        return toJsonScene((SceneImpl)scene, sceneJSONObject);
    }

    private static JSONObject toJsonScene(SceneImpl scene, JSONObject sceneObject) {
        // Passing an existing object merges into it: keys already there stay unless overwritten
        // below, and the same instance is returned.
        if (sceneObject == null) {
            sceneObject = new JSONObject();
        }
        // Nested models go to putModel with no null or default check, so whether an empty child
        // appears is up to putModel.
        JsonUtils.putModel(sceneObject, Decryptor.decrypt(new byte[]{}, 105), scene.urlPackage);
        // Zero counts as unset: a scene with posId 0 emits no key, and reading that output back
        // yields 0 again, so the round trip stays stable.
        if (scene.posId != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 37), scene.posId);
        }
        if (scene.entryScene != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 144), scene.entryScene);
        }
        if (scene.adNum != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 31), scene.adNum);
        }
        if (scene.action != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 165), scene.action);
        }
        if (scene.width != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 50), scene.width);
        }
        if (scene.height != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 170), scene.height);
        }
        if (scene.adStyle != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 242), scene.adStyle);
        }
        if (scene.screenOrientation != 0) {
            JsonUtils.putValue(sceneObject, Decryptor.decrypt(new byte[]{}, 11), scene.screenOrientation);
        }
        JsonUtils.putModel(sceneObject, StringDecoder.decode(new byte[]{}, 239), scene.mKsAdLabel);
        JsonUtils.putModel(sceneObject, Decryptor.decrypt(new byte[]{}, 38), scene.splashExtraData);
        JsonUtils.putModel(sceneObject, StringDecoder.decode(new byte[]{}, 67), scene.nativeAdExtraData);
        // Null and empty strings are both skipped, which matches parseScene turning JSON null into
        // "".
        if (scene.promoteId != null && !scene.promoteId.equals("")) {
            JsonUtils.putValue(sceneObject, Decryptor.decrypt(new byte[]{}, 232), scene.promoteId);
        }
        if (scene.comment != null && !scene.comment.equals("")) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 138), scene.comment);
        }
        // As with the int fields, a zero long rate is omitted rather than written as 0.
        if (scene.userCommRateBuying != 0) {
            JsonUtils.putValue(sceneObject, Decryptor.decrypt(new byte[]{}, 155), scene.userCommRateBuying);
        }
        if (scene.userCommRateSharing != 0) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 241), scene.userCommRateSharing);
        }
        if (scene.backUrl != null && !scene.backUrl.equals("")) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 181), scene.backUrl);
        }
        if (scene.bidResponse != null && !scene.bidResponse.equals("")) {
            JsonUtils.putValue(sceneObject, StringDecoder.decode(new byte[]{}, 66), scene.bidResponse);
        }
        if (scene.bidResponseV2 != null && !scene.bidResponseV2.equals("")) {
            JsonUtils.putValue(sceneObject, Decryptor.decrypt(new byte[]{}, 124), scene.bidResponseV2);
        }
        return sceneObject;
    }
}
