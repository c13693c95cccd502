/*
 * Chooses one entry from a JSON config at random, in proportion to its weight, and returns that
 * entry's two integer fields as a pair. The config holds two parallel arrays, items and weights,
 * matched by index. Any failure, from missing arrays to bad JSON, is logged and turned into the
 * pair (-1, -1).
 */
package app.weighted.pick;

import android.util.Pair;

import app.crypto2.Decryptor;
import app.util2.LogUtils;

import com.strings.decode.StringDecoder;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {

    public static Pair<Integer, Integer> pickWeighted(String configJson) {
        try {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 63),
                    Decryptor.decrypt2(new byte[]{}, 164) + configJson);

            JSONObject config = new JSONObject(configJson);
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 227),
                    Decryptor.decrypt2(new byte[]{}, 62) + config);

            JSONArray items = config.optJSONArray(Decryptor.decrypt2(new byte[]{}, 97));
            JSONArray weights = config.optJSONArray(Decryptor.decrypt2(new byte[]{}, 26));

            // Both arrays must hold one weight per item, and a mismatch throws into the catch
            // below, giving (-1, -1). If either array is missing, length() throws a
            // NullPointerException with the same result.
            if (weights.length() != items.length()) {
                throw new Exception(StringDecoder.decode(new byte[]{}, 179));
            }
            if (items.length() == 0) return new Pair<>(-1, -1);
            // A single item is returned without reading its weight or drawing a random number.
            if (items.length() == 1) {
                JSONObject item = items.getJSONObject(0);
                int appId = item.optInt(StringDecoder.decode(new byte[]{}, 200), -1);
                int adTypeVal = item.optInt(StringDecoder.decode(new byte[]{}, 179), -1);
                return new Pair<>(appId, adTypeVal);
            }

            int total = 0;
            for (int i = 0; i < weights.length(); i++) {
                total += weights.getInt(i);
            }

            // nextInt throws if total is zero or negative, and the catch turns that into (-1, -1).
            int rand = new Random().nextInt(total);
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 142),
                    Decryptor.decrypt2(new byte[]{}, 123) + total);
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 231),
                    Decryptor.decrypt2(new byte[]{}, 206) + rand);

            // Walk the cumulative weights until the random value falls inside one entry's range
            int sum = 0;
            // With weights [3, 1, 2], total is 6: rand 0 to 2 picks index 0, rand 3 picks index 1,
            // and rand 4 or 5 picks index 2.
            for (int i = 0; i < weights.length(); i++) {
                sum += weights.getInt(i);
                if (rand < sum) {
                    JSONObject item = items.getJSONObject(i);
                    int appId = item.optInt(StringDecoder.decode(new byte[]{}, 239), -1);
                    int adTypeVal = item.optInt(StringDecoder.decode(new byte[]{}, 129), -1);

                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 86),
                            Decryptor.decrypt2(new byte[]{}, 155) + appId);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 90),
                            StringDecoder.decode(new byte[]{}, 20) + adTypeVal);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 121),
                            Decryptor.decrypt2(new byte[]{}, 204) + i);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 125),
                            Decryptor.decrypt2(new byte[]{}, 199) + weights.getInt(i));

                    return new Pair<>(appId, adTypeVal);
                }
            }
        } catch (Exception e) {
            LogUtils.debugWithCause(Decryptor.decrypt2(new byte[]{}, 154),
                    StringDecoder.decode(new byte[]{}, 243) + e.getMessage(), e);
        }

        // Reached after a caught exception, or when no cumulative sum ever exceeds rand, which
        // negative weights can cause.
        return new Pair<>(-1, -1);
    }
}
