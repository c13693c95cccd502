/*
 * Maps an ad interaction info model, with four nested sub-models, to and from a JSONObject through
 * the d_2 interface. The public methods cast b_2 and delegate to private static overloads. On
 * read, scalar fields fall back to opt defaults. On write, some scalar fields are skipped when
 * they are zero or false. Nested models are rebuilt on every read and written through z.a under
 * their own keys.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class z implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves the model as it was.
     */
    private static void a(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 59));
        // The fallbacks here and for the two Long fields are parsed from decoded text, and a
        // non-numeric result throws NumberFormatException.
        adInteractionInfo.interactivityDefaultStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 210), new Integer(StringDecoder.decode(new byte[]{}, 130)).intValue());
        adInteractionInfo.isMediaDisable = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 197));
        adInteractionInfo.switchDefaultTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 254), new Long(Decryptor.decrypt(new byte[]{}, 195)).longValue());
        // Each nested model is created and assigned before parsing. It replaces any earlier
        // instance even when its key is absent, in which case optJSONObject hands null to
        // parseJson.
        AdMatrixInfo.ShakeInfo shakeInfo = new AdMatrixInfo.ShakeInfo();
        adInteractionInfo.shakeInfo = shakeInfo;
        shakeInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt(new byte[]{}, 50)));
        AdMatrixInfo.RotateInfo rotateInfo = new AdMatrixInfo.RotateInfo();
        adInteractionInfo.rotateInfo = rotateInfo;
        rotateInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt(new byte[]{}, 84)));
        AdMatrixInfo.SplashSlideInfo splashSlideInfo = new AdMatrixInfo.SplashSlideInfo();
        adInteractionInfo.slideInfo = splashSlideInfo;
        splashSlideInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 152)));
        AdMatrixInfo.SplashActionBarInfo splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo = splashActionBarInfo;
        splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 67)));
        adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 37), new Long(StringDecoder.decode(new byte[]{}, 63)).longValue());
    }

    /**
     * Null input gets a new object, and the filled object is returned.
     */
    private static JSONObject b(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adInteractionInfo.interactiveStyle != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 156), adInteractionInfo.interactiveStyle);
        }
        // Always written, as are switchDefaultTime and tkDefaultTimeout. Their reads fall back to
        // parsed defaults rather than 0, so dropping a 0 could change the value after a round
        // trip.
        com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 118), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), adInteractionInfo.isMediaDisable);
        }
        com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 196), adInteractionInfo.switchDefaultTime);
        // Nested models go to z.a with their keys instead of putValue, and are passed whether or
        // not they are null.
        com.kwad.sdk.utils.z.a(jSONObject, StringDecoder.decode(new byte[]{}, 155), adInteractionInfo.shakeInfo);
        com.kwad.sdk.utils.z.a(jSONObject, StringDecoder.decode(new byte[]{}, 95), adInteractionInfo.rotateInfo);
        com.kwad.sdk.utils.z.a(jSONObject, StringDecoder.decode(new byte[]{}, 226), adInteractionInfo.slideInfo);
        com.kwad.sdk.utils.z.a(jSONObject, StringDecoder.decode(new byte[]{}, 111), adInteractionInfo.splashActionBarInfo);
        com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 231), adInteractionInfo.tkDefaultTimeout);
        return jSONObject;
    }
}
