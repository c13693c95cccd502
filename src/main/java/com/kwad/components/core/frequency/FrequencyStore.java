/*
 * Gates a show on frequency limits kept as JSON in private SharedPreferences. If a stored entry
 * exists, it is parsed into a FrequencyInfo and shouldShow decides using the host-provided
 * interval hours and maximum count. Otherwise the first show is recorded and allowed. The updated
 * state is written back only when the answer is true.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * 频控工具
 */
public final class FrequencyStore {

    public static boolean checkFrequency(Context context) {
        // Without a context nothing is read or written, and the show is refused.
        if (context == null) return false;

        boolean checkResult;
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 3), Context.MODE_PRIVATE);

        FrequencyInfo frequencyInfo = new FrequencyInfo();
        if (sharedPreferences.contains(StringDecoder.decode(new byte[]{}, 195))) {
            String json = sharedPreferences.getString(Decryptor.decrypt(new byte[]{}, 157), null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    frequencyInfo.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    // A parse failure is only logged, and the decision goes ahead with whatever
                    // fields the object holds; an untouched object has lastShowTime 0 and is
                    // treated as a first show.
                    LogManager.printStackTraceOnly(e);
                }
            }
            checkResult = frequencyInfo.shouldShow(HostKeywordProvider.getShowIntervalHours(), HostKeywordProvider.getMaxShowCount());
            LogManager.debug(StringDecoder.decode(new byte[]{}, 120), (new StringBuilder(Decryptor.decrypt(new byte[]{}, 184))).append(checkResult).toString());
        } else {
            LogManager.debug(Decryptor.decrypt(new byte[]{}, 235), Decryptor.decrypt(new byte[]{}, 71));
            // No stored entry: the show is recorded so the saved JSON starts with count 1.
            frequencyInfo.recordShow();
            checkResult = true;
        }

        // A refusal does not change FrequencyInfo, so only allowed shows are saved; apply writes
        // asynchronously.
        if (checkResult) {
            sharedPreferences.edit().putString(StringDecoder.decode(new byte[]{}, 212), frequencyInfo.toJson().toString()).apply();
        }

        return checkResult;
    }

}
