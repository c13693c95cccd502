/*
 * Builds the JSON sent with a report: position and total are always written, and mode is added
 * only once it has been set.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TkReportParams extends JsonModel {
    public int mode;

    public int position;

    public int total;

    /**
     * -1 marks mode as unset so toJson leaves it out; position and total keep 0 and are still
     * written.
     */
    public TkReportParams() {
        mode = -1;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 117), position);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), total);
        // Skipping only -1 means a mode of 0 is still sent.
        if (mode != -1) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 236), mode);
        }
        return jSONObject;
    }
}
