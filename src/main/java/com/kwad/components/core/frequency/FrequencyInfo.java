/*
 * Holds the show-frequency state, the last show time and a show count, as a JSON model, and
 * decides whether another show is allowed. shouldShow resets the count when the formatted last and
 * current times differ. Otherwise it requires the hour interval to have passed and the count not
 * to exceed the maximum. Each allowed path calls recordShow, which stamps the current time and
 * increments the count, so a true answer changes state that the caller must store.
 */
package com.kwad.components.core.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonSerializable;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.JsonModel;
import com.strings.codec.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto2.Decryptor;

@KsJson
public class FrequencyInfo extends JsonModel implements JsonSerializable {

    /**
     * Shared by all instances. Two times count as the same period only when this pattern formats
     * them to equal strings.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Decryptor.decrypt(new byte[]{}, 214));

    public long lastShowTime;
    public int showCount;


    public final void recordShow() {
        lastShowTime = System.currentTimeMillis();
        showCount++;
        LogManager.debug(StringDecoder.decode(new byte[]{}, 201), (new StringBuilder(StringDecoder.decode(new byte[]{}, 37))).append(lastShowTime).append(Decryptor.decrypt(new byte[]{}, 89)).append(showCount).toString());
    }

    public final boolean shouldShow(int hoursInterval, int maxCount) {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 164), (new StringBuilder(Decryptor.decrypt(new byte[]{}, 241))).append(hoursInterval).append(Decryptor.decrypt(new byte[]{}, 4)).append(maxCount).toString());
        boolean result = true;
        // A lastShowTime of zero means no show was ever recorded, so the else branch records one
        // and allows it.
        if (lastShowTime > 0) {
            long now = System.currentTimeMillis();
            String lastTime = dateFormat.format(new Date(lastShowTime));
            String nowTime = dateFormat.format(new Date(now));
            LogManager.debug(StringDecoder.decode(new byte[]{}, 105), (new StringBuilder(Decryptor.decrypt(new byte[]{}, 219))).append(lastTime).append(Decryptor.decrypt(new byte[]{}, 184)).append(nowTime).toString());
            //判断日期不一样
            if (!lastTime.equals(nowTime)) {
                // The count is reset first so that recordShow leaves it at 1 for the new period.
                showCount = 0;
                recordShow();
                return true;
            }
            //判断间隔时间
            long targetTime = lastShowTime + (long)hoursInterval * 60L * 60L * 1000L;
            LogManager.debug(Decryptor.decrypt(new byte[]{}, 0), (new StringBuilder(Decryptor.decrypt(new byte[]{}, 133))).append(targetTime).append(Decryptor.decrypt(new byte[]{}, 53)).append(showCount).toString());
            // The count is checked before incrementing. With max 3 and count 3 the show is allowed
            // and the count becomes 4. A refusal leaves all fields unchanged.
            if (targetTime >= now || showCount > maxCount) {
                result = false;
            } else {
                recordShow();
                result = true;
            }
        } else {
            recordShow();
        }
        return result;
    }

}
