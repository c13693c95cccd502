package ad.nativeexpress;

import android.util.SparseArray;

import java.util.HashMap;

import ad.base.AdManager;
import ad.base.AdSlot2;

/**
 * Keeps what a GDT ad told about itself when it loaded (its app-info URL and its price) until the ad
 * is exposed, and then reports it with the slot's ad id.
 */
public final class StatsReporter {

    private static final SparseArray<HashMap<String, String>> records = new SparseArray<>();

    private StatsReporter() {
    }

    public static void addRecord(AdSlot2 slot, String apkInfoUrl, String price) {
        HashMap<String, String> record = new HashMap<>();
        record.put("apkInfoUrl", apkInfoUrl == null ? "" : apkInfoUrl);
        record.put("price", price);
        records.put(slot.getId(), record);
    }

    /** Reports the record kept for the slot, once. */
    public static void scheduleFlush(AdSlot2 slot) {
        HashMap<String, String> record = records.get(slot.getId());
        if (record == null) {
            return;
        }
        records.remove(slot.getId());
        app.util2.StatsReporter.reportEvent(AdManager.getSharedInstance().getApplication(), slot.getAdId(), record);
    }
}
