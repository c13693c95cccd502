/*
 * Retrofit interface with one suspend-style GET that sends the app key, OS, device id, IMEI and
 * OAID as query parameters. It resumes the Continuation with an AdResponse.
 */
package app.ad.api;

import kotlin.coroutines.Continuation;

import app.ad.api.model.AdResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttributionApi {
    @GET("/tkio/attributionquery")
    Object queryAttribution(
            @Query("appkey") String appKey,
            @Query("os") String os,
            @Query("deviceid") String deviceId,
            @Query("imei") String imei,
            @Query("oaid") String oaid,
            Continuation<? super AdResponse> continuation);
}
