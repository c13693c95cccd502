/*
 * Holds the parsed reporting strategy: an upload interval and an ordered list of rules built from
 * JSON. toJson returns null.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.secure.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyConfig implements JsonBean {
    public long intervalTime;

    public List<StrategyRule> rules;

    public final long getIntervalTime() {
        // A non-positive interval, including a parsed 0 or a negative value, falls back to 5000.
        return (this.intervalTime > 0) ? this.intervalTime : 5000;
    }

    public final void parseJson(@Nullable final JSONObject json) {
        // The argument must be non-null, which parseConfig in EventReporter always satisfies. A
        // missing key yields 5000.
        this.intervalTime = json.optInt(StringDecoder.decode(new byte[]{}, 212), 5000);
        this.rules = new ArrayList<>();
        final JSONArray rulesJSONArray = json.optJSONArray(Decryptor.decrypt(new byte[]{}, 60));
        if (rulesJSONArray != null) {
            for (int i = 0; i < rulesJSONArray.length(); i++) {
                StrategyRule rule = new StrategyRule();
                // Every array slot adds a rule, including a slot that is not an object, for which
                // optJSONObject returns null.
                rule.parseJson(rulesJSONArray.optJSONObject(i));
                this.rules.add(rule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
