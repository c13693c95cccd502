/*
 * Holds three LiveData objects that different parts of the app can share. The fields are static,
 * so the INSTANCE getters and direct field access both reach the same objects for the whole
 * process.
 */
package app.livedata2;

import androidx.lifecycle.MutableLiveData;

import app.almanac.model.AlmanacDay;
import app.model.entry.ItemEntry;

import java.util.Calendar;

import kotlin.collections.CollectionsKt;

public final class SharedDataHolder {
    public final static SharedDataHolder INSTANCE = new SharedDataHolder();
    public static final MutableLiveData<AlmanacDay> infoLiveData;
    public static final MutableLiveData<AlmanacDay> listLiveData;
    public static final MutableLiveData<ItemEntry> stateLiveData;

    static {
        CollectionsKt.arrayListOf(new String[0]);
        infoLiveData = new MutableLiveData<AlmanacDay>();
        listLiveData = new MutableLiveData<>();
        stateLiveData = new MutableLiveData<>();
        // Only infoLiveData gets a starting value, the AlmanacDay for the moment the class loads.
        // LiveData.setValue must run on the main thread, so this class must first be loaded there.
        infoLiveData.setValue(AlmanacDay.Companion.fromCalendar(Calendar.getInstance()));
    }

    public final MutableLiveData<ItemEntry> getStateLiveData() {
        return stateLiveData;
    }

    public final MutableLiveData<AlmanacDay> getInfoLiveData() {
        return infoLiveData;
    }

    public final MutableLiveData<AlmanacDay> getListLiveData() {
        return listLiveData;
    }
}
