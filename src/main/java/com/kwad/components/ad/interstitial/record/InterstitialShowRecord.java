/*
 * A JSON model holding a last show time, -1 until set, and a show count, plus a shared static date
 * formatter.
 */
package com.kwad.components.ad.interstitial.record;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;

import java.text.SimpleDateFormat;

import app.crypto2.Decryptor;

@KsJson
public class InterstitialShowRecord extends JsonModel {

    public long lastShowTime = -1L;
    public int showCount = 0;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Decryptor.decrypt2(new byte[]{}, 37));
}
