package app.ad.api;

import kotlin.coroutines.Continuation;

import app.ad.api.model.AdResponse;
import o00ooooo.oOOOo0oo.oo0OO0oO;
import o00ooooo.oOOOo0oo.ooooO000_2;

public interface AttributionApi {
    @ooooO000_2("/tkio/attributionquery")
    Object queryAttribution(
            @oo0OO0oO("appkey") String appKey,
            @oo0OO0oO("os") String os,
            @oo0OO0oO("deviceid") String deviceId,
            @oo0OO0oO("imei") String imei,
            @oo0OO0oO("oaid") String oaid,
            Continuation<? super AdResponse> continuation);
}
