/*
 * Moves a RewardDialogManager.RewardDialog between JSON and its fields: one int style plus nine
 * text fields for titles, button labels, tips and image and icon URLs. parseJson and toJson cast
 * the model and delegate to static helpers. The keys are built at call time by
 * StringDecoder.decode or Decryptor.decrypt2. Reading normalizes every text field to a non-null
 * string, and writing skips empty or null text and a zero style, so unset values never appear as
 * entries.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardDialogManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardTemplateJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        parseFields((RewardDialogManager.RewardDialog) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return buildJson((RewardDialogManager.RewardDialog) paramJsonModel, paramJSONObject);
    }

    /**
     * Returns with nothing changed for a null object. Otherwise every field is assigned, so a key
     * missing from the JSON clears the earlier value to 0 or "".
     */
    private static void parseFields(RewardDialogManager.RewardDialog paramRewardDialog, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric key, the same value buildJson leaves out.
        paramRewardDialog.style = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 171));
        // optString returns "" when the key is missing but returns the text "null" when the JSON
        // holds a null value, so the check below turns that case into "".
        paramRewardDialog.title = paramJSONObject.optString(StringDecoder.decode(new byte[0], 8));
        // The same comparison follows each optString call in this method. It also empties a real
        // string whose content is exactly "null", because the two cases cannot be told apart after
        // optString.
        if (JSONObject.NULL.toString().equals(paramRewardDialog.title)) {
            paramRewardDialog.title = "";
        }
        paramRewardDialog.desc = paramJSONObject.optString(Decryptor.decrypt2(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.desc)) {
            paramRewardDialog.desc = "";
        }
        paramRewardDialog.buttonText = paramJSONObject.optString(StringDecoder.decode(new byte[0], 140));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.buttonText)) {
            paramRewardDialog.buttonText = "";
        }
        paramRewardDialog.confirmText = paramJSONObject.optString(StringDecoder.decode(new byte[0], 194));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.confirmText)) {
            paramRewardDialog.confirmText = "";
        }
        paramRewardDialog.cancelText = paramJSONObject.optString(Decryptor.decrypt2(new byte[0], 171));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.cancelText)) {
            paramRewardDialog.cancelText = "";
        }
        paramRewardDialog.tipText = paramJSONObject.optString(StringDecoder.decode(new byte[0], 188));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.tipText)) {
            paramRewardDialog.tipText = "";
        }
        paramRewardDialog.imageUrl = paramJSONObject.optString(StringDecoder.decode(new byte[0], 54));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.imageUrl)) {
            paramRewardDialog.imageUrl = "";
        }
        paramRewardDialog.iconUrl = paramJSONObject.optString(Decryptor.decrypt2(new byte[0], 99));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.iconUrl)) {
            paramRewardDialog.iconUrl = "";
        }
        paramRewardDialog.closeText = paramJSONObject.optString(StringDecoder.decode(new byte[0], 110));
        if (JSONObject.NULL.toString().equals(paramRewardDialog.closeText)) {
            paramRewardDialog.closeText = "";
        }
    }

    /**
     * Fills the given object, or a new one for null, and returns it. Each text field is written
     * only when it is neither null nor "", and style only when non-zero.
     */
    private static JSONObject buildJson(RewardDialogManager.RewardDialog paramRewardDialog, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if (paramRewardDialog.style != 0) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 112), paramRewardDialog.style);
        }
        // The null check must come first because calling equals on a null title would throw
        // NullPointerException. For a title of "Claim" and a desc of "", only the title entry is
        // added.
        if ((paramRewardDialog.title != null) && (!paramRewardDialog.title.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 214), paramRewardDialog.title);
        }
        if ((paramRewardDialog.desc != null) && (!paramRewardDialog.desc.equals(""))) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 157), paramRewardDialog.desc);
        }
        if ((paramRewardDialog.buttonText != null) && (!paramRewardDialog.buttonText.equals(""))) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 42), paramRewardDialog.buttonText);
        }
        if ((paramRewardDialog.confirmText != null) && (!paramRewardDialog.confirmText.equals(""))) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 14), paramRewardDialog.confirmText);
        }
        if ((paramRewardDialog.cancelText != null) && (!paramRewardDialog.cancelText.equals(""))) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 209), paramRewardDialog.cancelText);
        }
        if ((paramRewardDialog.tipText != null) && (!paramRewardDialog.tipText.equals(""))) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 84), paramRewardDialog.tipText);
        }
        if ((paramRewardDialog.imageUrl != null) && (!paramRewardDialog.imageUrl.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 129), paramRewardDialog.imageUrl);
        }
        if ((paramRewardDialog.iconUrl != null) && (!paramRewardDialog.iconUrl.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 162), paramRewardDialog.iconUrl);
        }
        if ((paramRewardDialog.closeText != null) && (!paramRewardDialog.closeText.equals(""))) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 193), paramRewardDialog.closeText);
        }
        return paramJSONObject;
    }
}
