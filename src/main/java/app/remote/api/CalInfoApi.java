package app.remote.api;

import kotlin.coroutines.Continuation;

import app.almanac.model.AlmanacInfo;
import o00ooooo.oOOOo0oo.oo0OO0oO;

public interface CalInfoApi {
    @o00ooooo.oOOOo0oo.ooooO000_2("calInfo/v1")
    Object fetchCalInfo(@oo0OO0oO("date") String date, Continuation<? super ApiResponse<AlmanacInfo>> continuation);
}
