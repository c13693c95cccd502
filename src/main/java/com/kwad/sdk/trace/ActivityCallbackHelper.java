/*
 * Counts how often configured activities are created, keeping one counter per class name in shared
 * preferences. registerCallbacks installs one lifecycle callback through ActivityMonitor, and that
 * callback passes each newly created activity to recordMatchedActivities. That method checks the
 * activity against every rule and increments a stored counter for each match, using
 * getFieldClassName when a rule names a field inside the activity.
 */
package com.kwad.sdk.trace;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.lifecycle.ActivityCallbackAdapter;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.SpUtils;

import java.util.List;

import app.log.Logger2;

import static app.crypto2.Decryptor.decrypt2;
import static com.strings.codec.StringDecoder.decode;

public final class ActivityCallbackHelper {
    public static final String TAG = decode(new byte[]{}, 102) + ItemCollector.class.getSimpleName();

    /**
     * Returns without registering anything when the config has no activity rules. The rule list is
     * captured once here, so assigning a new list to config.activityRules later does not change
     * what the callback checks.
     */
    public static void registerCallbacks(@NonNull final ActivityConfig config) {
        final List<ActivityConfig.ActivityRule> rules = config.activityRules;
        if (rules == null || rules.isEmpty()) {
            return;
        }
        ActivityMonitor.initialize();
        ActivityMonitor.registerCallback(new ActivityCallbackAdapter() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                super.onActivityCreated(activity, bundle);
                // Errors are logged instead of rethrown, so a failing rule does not escape the
                // lifecycle callback.
                try {
                    recordMatchedActivities(activity, rules);
                } catch (Throwable e) {
                    LogManager.error(TAG, Logger2.getStackString(e));
                }
            }
        });
    }

    /**
     * Returns the runtime class name of the value read at fieldPath on obj. An empty path or a
     * null value gives an empty string, which the caller treats as no match.
     */
    private static String getFieldClassName(Object obj, String fieldPath) {
        if (!TextUtils.isEmpty(fieldPath)) {
            Object fieldValue = ReflectUtils.getField(obj, fieldPath);
            if (fieldValue != null) {
                return fieldValue.getClass().getName();
            }
        }
        return "";
    }

    // Counts the creations of activities matching a rule, either by exact name or by the class of a configured field.
    public static void recordMatchedActivities(Activity activity, @NonNull List<ActivityConfig.ActivityRule> rules) {
        try {
            for (ActivityConfig.ActivityRule rule : rules) {
                if (rule == null) {
                    continue;
                }
                String activityClassName = "";
                if (TextUtils.equals(activity.getClass().getName(), rule.activityName)) {
                    activityClassName = rule.activityName;
                } else if (!TextUtils.isEmpty(rule.activityUrl) && activity.getClass().getName().startsWith(rule.activityName)) {
                    activityClassName = getFieldClassName(activity, rule.activityUrl);
                }

                if (!TextUtils.isEmpty(activityClassName)) {
                    // Stores one more than the value read with default 0, so a first read that
                    // finds nothing stores 1. Two rules that match the same activity under the
                    // same key each add one.
                    int callbackCount = SpUtils.getInt(decode(new byte[]{}, 156), activityClassName, 0) + 1;
                    SpUtils.putInt(decrypt2(new byte[]{}, 3), activityClassName, callbackCount);
                    LogManager.debug(TAG, decrypt2(new byte[]{}, 137) + activityClassName + decrypt2(new byte[]{}, 74) + callbackCount);
                }
            }
        } catch (Throwable e) {
            LogManager.error(TAG, decode(new byte[]{}, 63) + Logger2.getStackString(e));
        }
    }
}
