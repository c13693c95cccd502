/*
 * Keeps per-batch detection state in shared preferences for a list of batch rules and reports it.
 * loadRules supplies the rules. start records the start time and, for each rule, sets a shown flag
 * when the listed classes load and saves a value resolved by ItemCollector. matchPageName and
 * onStackTrace run on the shared thread pool and bump per-batch counters when a page name or stack
 * trace contains every configured keyword. reportShown sends the stored state and clearAll resets
 * it; every per-batch key ends in the rule's batchCount, so rules with the same batchCount share
 * state.
 */
package com.kwad.sdk.trace;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.trace.reflect.AdBatchInfo;
import com.kwad.sdk.trace.report.model.AdTrackInfo;
import com.kwad.sdk.utils.SpUtils;
import com.kwad.sdk.utils.StackUtils;

import java.util.Iterator;
import java.util.List;

import app.log.Logger2;

import static app.crypto2.Decryptor.decrypt2;
import static com.strings.codec.StringDecoder.decode;

public class TriggerManager {
    public static final String TAG = decode(new byte[]{}, 101) + TriggerManager.class.getSimpleName();
    /**
     * Assigned only by loadRules and stays null until a non-empty list arrives. start checks for
     * null, but reportShown and clearAll need it to be set.
     */
    private List<AdBatchInfo> rules;

    /**
     * An entry counts as loaded when any of its alternative class names resolves, and the result
     * is true only if every entry does. A null or empty list gives false. Example: with entries
     * [A, B-or-C], where A loads and only C of the second entry loads, the result is true; if
     * neither B nor C loads, it is false.
     */
    private boolean allClassesLoaded(List<String> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        boolean loaded = true;
        for (String className : list) {
            boolean classLoaded = false;
            for (String trimmedName : splitClassNames(className)) {
                classLoaded = classExists(trimmedName);
                if (classLoaded) {
                    break;
                }
            }
            loaded &= classLoaded;
        }
        return loaded;
    }

    public static TriggerManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A non-positive value from StackUtils counts as unavailable, and nothing is stored.
     */
    private void recordStartTime() {
        final long startTime = StackUtils.getStartTime();
        if (startTime <= 0) {
            return;
        }
        saveStartTime(startTime);
    }

    private static void resetTimer() {
        SpUtils.putLong(decode(new byte[]{}, 157), decrypt2(new byte[]{}, 70), 0L);
    }

    public static List getRules(TriggerManager triggerManager) {
        return triggerManager.rules;
    }

    private static void saveStartTime(long startTime) {
        SpUtils.putLong(decrypt2(new byte[]{}, 168), decode(new byte[]{}, 224), startTime);
    }

    public static boolean matchesStack(StackTraceElement[] stackTrace, List list) {
        return matchesAnyStack(stackTrace, list);
    }

    public static boolean matchesClass(String str, List list) {
        return containsAny(str, list);
    }

    private static void markShown(int i) {
        String str = decode(new byte[]{}, 76) + i;
        SpUtils.putInt(decrypt2(new byte[]{}, 97), decode(new byte[]{}, 113) + str, 1);
    }

    /**
     * The value is read with default -1 and only an exact 1 counts as shown, so a batch that was
     * never flagged reads as not shown.
     */
    private static boolean isShown(int i) {
        String str = decrypt2(new byte[]{}, 77) + i;
        return SpUtils.getInt(decrypt2(new byte[]{}, 69), decrypt2(new byte[]{}, 143) + str, -1) == 1;
    }

    /**
     * Gathers everything stored for batch i into one record, with absent values coming back as an
     * empty string, 0 or -1. The global timestamp is read from a single key shared by all batches,
     * while the batch timestamp is per batch.
     */
    private static AdTrackInfo buildRecord(int i) {
        AdTrackInfo record = new AdTrackInfo();
        String suffix = decode(new byte[]{}, 96) + i;
        record.setBatchId(i);
        record.setStoredValue(SpUtils.getString(decrypt2(new byte[]{}, 141), decode(new byte[]{}, 181) + suffix, ""));
        record.setPrimaryCount(SpUtils.getInt(decode(new byte[]{}, 31), decrypt2(new byte[]{}, 224) + suffix, 0));
        record.setSecondaryCount(SpUtils.getInt(decrypt2(new byte[]{}, 216), decrypt2(new byte[]{}, 108) + suffix, 0));
        record.setGlobalTimestamp(SpUtils.getLong(decode(new byte[]{}, 90), decode(new byte[]{}, 126), -1L));
        record.setBatchTimestamp(SpUtils.getLong(decode(new byte[]{}, 196), decrypt2(new byte[]{}, 134) + suffix, -1L));
        return record;
    }

    private static void clearRecord(int i) {
        SpUtils.putString(decode(new byte[]{}, 132), decrypt2(new byte[]{}, 138) + (decode(new byte[]{}, 145) + i), "");
    }

    /**
     * Writes one more than the value read with default -1, so a read that finds nothing leads to 0
     * being written.
     */
    public static void incrementCount(int i) {
        String str = decode(new byte[]{}, 207) + i;
        SpUtils.putInt(decode(new byte[]{}, 36), decrypt2(new byte[]{}, 162) + str, SpUtils.getInt(decode(new byte[]{}, 169), decode(new byte[]{}, 201) + str, -1) + 1);
    }

    private static void resetCount(int i) {
        String str = decrypt2(new byte[]{}, 65) + i;
        SpUtils.putInt(decrypt2(new byte[]{}, 131), decrypt2(new byte[]{}, 210) + str, 0);
    }

    public static void incrementStackCount(int i) {
        String str = decode(new byte[]{}, 31) + i;
        SpUtils.putInt(decode(new byte[]{}, 6), decode(new byte[]{}, 84) + str, SpUtils.getInt(decrypt2(new byte[]{}, 213), decode(new byte[]{}, 182) + str, -1) + 1);
    }

    private static void resetStackCount(int i) {
        String str = decode(new byte[]{}, 5) + i;
        SpUtils.putInt(decrypt2(new byte[]{}, 251), decode(new byte[]{}, 54) + str, 0);
    }

    private static void resetTime(int i) {
        String str = decode(new byte[]{}, 219) + i;
        SpUtils.putLong(decode(new byte[]{}, 147), decrypt2(new byte[]{}, 108) + str, 0L);
    }

    /**
     * Any Exception from Class.forName, such as ClassNotFoundException, means the class is absent.
     * A class that is found is also initialized by this call.
     */
    private static boolean classExists(String str) {
        try {
            Class.forName(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // An entry may list several alternative class names joined by a separator.
    private static String[] splitClassNames(String str) {
        if (str.contains(decode(new byte[]{}, 234))) {
            return str.split(decrypt2(new byte[]{}, 93));
        }
        return new String[]{str};
    }

    private static void saveResult(int i, String str) {
        String key = decrypt2(new byte[]{}, 67) + i;
        SpUtils.putString(decode(new byte[]{}, 50), decrypt2(new byte[]{}, 188) + key, str);
    }

    public final void reportShown() {
        boolean reported = false;
        // Reports each batch whose shown flag is set. When none is set, a single record with batch
        // id -1 is sent instead, so a call that completes always sends at least one report.
        for (int i = 0; i < rules.size(); i++) {
            AdBatchInfo adBatchInfo = rules.get(i);
            if (isShown(adBatchInfo.batchCount)) {
                CommercialReporter.report(buildRecord(adBatchInfo.batchCount));
                reported = true;
            }
        }
        if (!reported) {
            CommercialReporter.report(buildRecord(-1));
        }
    }

    public final void clearAll() {
        // For each batch, clears the saved result, zeroes both counters and the batch time, and
        // resets the global timer inside the same loop.
        for (int i = 0; i < rules.size(); i++) {
            int batchCount = rules.get(i).batchCount;
            clearRecord(batchCount);
            resetCount(batchCount);
            resetStackCount(batchCount);
            resetTimer();
            resetTime(batchCount);
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which the class loader
     * does only once.
     */
    public static final class SingletonHolder {
        private static final TriggerManager instance = new TriggerManager();

        public static TriggerManager getInstance() {
            return instance;
        }
    }

    /**
     * Empty names return before any task is queued. The rules are read when the task runs on the
     * pool, not at call time, so a list loaded in between is the one used.
     */
    public final void matchPageName(final String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (getRules(TriggerManager.this) != null && !getRules(TriggerManager.this).isEmpty()) {
                        for (AdBatchInfo info : rules) {
                            if (matchesClass(className, info.names)) {
                                incrementCount(info.batchCount);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogManager.warn(TAG, Logger2.getStackString(e));
                }
            }
        });
    }

    public final void start() {
        // The start time is saved even when no rules are loaded.
        recordStartTime();
        if (rules == null) {
            LogManager.warn(TAG, decode(new byte[]{}, 229));
            return;
        }
        for (AdBatchInfo info : rules) {
            // The shown check and the value collection are wrapped separately, so a failure in one
            // skips neither the other nor the remaining rules.
            try {
                if (allClassesLoaded(info.adIds)) {
                    markShown(info.batchCount);
                }
            } catch (Exception e) {
                LogManager.warn(TAG, Logger2.getStackString(e));
            }

            try {
                if (info.reflectInfo != null) {
                    collectItem(info);
                }
            } catch (Exception e2) {
                LogManager.warn(TAG, Logger2.getStackString(e2));
            }
        }
    }

    private void collectItem(AdBatchInfo batchInfo) {
        // A null or empty result leaves any previously saved value in place.
        String result = ItemCollector.getInstance().resolveValue(batchInfo.reflectInfo);
        if (!TextUtils.isEmpty(result)) {
            saveResult(batchInfo.batchCount, result);
        }
    }

    public final void loadRules(ActivityConfig config) {
        List<AdBatchInfo> list = config.batchInfos;
        // A null or empty list is ignored, and any rules loaded earlier stay in effect.
        if (list == null || list.isEmpty()) {
            return;
        }

        rules = list;
    }

    public final void onStackTrace(final StackTraceElement[] stackTrace) {
        // A null or empty trace returns before any task is queued.
        if (stackTrace == null || stackTrace.length == 0) {
            return;
        }
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (getRules(TriggerManager.this) != null && !getRules(TriggerManager.this).isEmpty()) {
                        for (AdBatchInfo batchInfo : rules) {
                            if (matchesStack(stackTrace, batchInfo.extras)) {
                                incrementStackCount(batchInfo.batchCount);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogManager.warn(TAG, Logger2.getStackString(e));
                }
            }
        });
    }

    // True only when every keyword appears in at least one stack frame.
    @Nullable
    private static boolean matchesAnyStack(StackTraceElement[] stackTrace, List<String> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }

        // Example: with keywords [X, Y], a trace where frame 0 contains X and frame 3 contains Y
        // matches. If no frame contains Y, the method returns false at Y.
        for (String keyword : list) {
            boolean found = false;
            final int length = stackTrace.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }

                if (StackUtils.describe(stackTrace[i]).contains(keyword)) {
                    found = true;
                    break;
                }
                i++;
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    // True only when the name contains every keyword.
    private static boolean containsAny(String className, List<String> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }

        // Example: the name com.a.FooActivity with keywords [Foo, Activity] matches, while [Foo,
        // Bar] fails at Bar.
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            if (!className.contains(it.next())) {
                return false;
            }
        }
        return true;
    }
}
