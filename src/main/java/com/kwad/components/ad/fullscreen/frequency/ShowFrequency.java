/*
 * Keeps a per-day count of fullscreen shows in SharedPreferences and uses it to gate further
 * shows. recordShow and shouldShow both read the stored ShowRecord through loadRecord, which turns
 * a null context or a missing or unparsable value into null; recordShow then writes the updated
 * record back as JSON.
 */
package com.kwad.components.ad.fullscreen.frequency;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ShowFrequency {

    public static void recordShow(Context context) {
        ShowRecord loadRecord = loadRecord(context);
        long currentTimeMillis = System.currentTimeMillis();
        // No usable stored record starts a fresh one, whose constructor always sets the count to
        // 1.
        if (loadRecord == null) {
            loadRecord = new ShowRecord(currentTimeMillis, 1);
        } else if (!loadRecord.isSameDay(currentTimeMillis)) {
            loadRecord.lastShowTime = currentTimeMillis;
            loadRecord.showCount = 1;
        } else {
            loadRecord.showCount++;
        }
        saveRecord(context, loadRecord);
    }

    public static boolean shouldShow(Context context, AdTemplate adTemplate) {
        ShowRecord loadRecord = loadRecord(context);
        // With the default limit of 5, a stored count of 5 blocks display, while a count of 0 or
        // below never counts as reached.
        boolean belowLimit = loadRecord == null || !loadRecord.reachedLimit(FullscreenConfig.dailyShowLimit.getValue());
        boolean featureEnabled = AdTemplateIdHelper.isExtraCardEnabled(adTemplate);
        if (!belowLimit || !featureEnabled) {
            return false;
        }
        return true;
    }

    @Nullable
    private static ShowRecord loadRecord(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(Decryptor.decrypt2(new byte[]{}, 157), 0);
        try {
            String string = sharedPreferences.getString(Decryptor.decrypt2(new byte[]{}, 127), null);
            JSONObject json = new JSONObject(string);
            ShowRecord showRecord = new ShowRecord();
            showRecord.parseJson(json);
            return showRecord;
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return null;
        }
    }

    private static void saveRecord(Context context, ShowRecord showRecord) {
        // apply writes asynchronously; a null context or record is only logged and nothing is
        // saved.
        if (context == null || showRecord == null) {
            LogManager.debug(Decryptor.decrypt2(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 36));
            return;
        }
        context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 227), 0).edit().putString(StringDecoder.decode(new byte[]{}, 13), showRecord.toJson().toString()).apply();
    }

}
