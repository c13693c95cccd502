package com.kwad.components.ad.fullscreen.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.JsonModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto2.Decryptor;

@KsJson
public class ShowRecord extends JsonModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Decryptor.decrypt2(new byte[]{}, 24));
    public long lastShowTime = -1;
    public int showCount = -1;

    public final boolean reachedLimit(int limit) {
        int count = this.showCount;
        if (count > 0 && count >= limit) {
            return true;
        }
        return false;
    }

    // A new record always starts with a single show; the count argument is not used.
    public ShowRecord(long lastShowTime, int count) {
        this.lastShowTime = lastShowTime;
        this.showCount = 1;
    }

    public ShowRecord() {
    }

    // Two timestamps belong to the same day when they format to the same date string.
    public final boolean isSameDay(long time) {
        long lastTime = this.lastShowTime;
        boolean sameDay = false;
        if (lastTime > 0 && time > 0) {
            try {
                if (dateFormat.format(new Date(lastTime)).equals(dateFormat.format(new Date(time)))) {
                    sameDay = true;
                }
                return sameDay;
            } catch (Exception e) {
                LogManager.printStackTraceOnly(e);
            }
        }
        return false;
    }
}
