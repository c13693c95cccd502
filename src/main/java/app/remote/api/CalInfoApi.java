/*
 * Retrofit suspend call that sends a GET to calInfo/v1 with the date as a query parameter and
 * returns an ApiResponse of AlmanacInfo.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

import app.almanac.model.AlmanacInfo;
import retrofit2.http.Query;

public interface CalInfoApi {
    @retrofit2.http.GET("calInfo/v1")
    Object fetchCalInfo(@Query("date") String date, Continuation<? super ApiResponse<AlmanacInfo>> continuation);
}
