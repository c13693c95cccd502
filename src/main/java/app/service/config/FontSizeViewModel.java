/*
 * Holds the font-size choices and the selected index for a text-size picker. The five TextSizeItem
 * entries, sizes 24 down to 14 with indices 4 down to 0, are built once when the view model is
 * created. Only the first entry's boolean depends on the stored flag, read through
 * isSettingEnabled at that moment. The selected index is exposed as LiveData so views can observe
 * it.
 */
package app.service.config;

import androidx.lifecycle.MutableLiveData;

import com.strings.codec.StringDecoder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.viewmodel.base.BaseViewModel;
import app.prefs.DelegatingKeyValueStore;
import app.crypto2.Decryptor;
import app.ui.sizepicker.TextSizeItem;

public final class FontSizeViewModel extends BaseViewModel {

    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    /**
     * The list is not rebuilt after setSettingEnabled, so a flag change shows only in a newly
     * created view model.
     */
    private final List<TextSizeItem> fontSizes = isSettingEnabled() ?
            CollectionsKt.mutableListOf(
                    new TextSizeItem(4, 24.0f, true),
                    new TextSizeItem(3, 20.0f, false),
                    new TextSizeItem(2, 18.0f, false),
                    new TextSizeItem(1, 16.0f, false),
                    new TextSizeItem(0, 14.0f, false)
            ) :
            CollectionsKt.mutableListOf(
                    new TextSizeItem(4, 24.0f, false),
                    new TextSizeItem(3, 20.0f, false),
                    new TextSizeItem(2, 18.0f, false),
                    new TextSizeItem(1, 16.0f, false),
                    new TextSizeItem(0, 14.0f, false)
            );

    public final boolean isSettingEnabled() {
        // Returns true when nothing is stored under the key.
        return DelegatingKeyValueStore.Companion.getInstance()
                .getBoolean(StringDecoder.decode(new byte[]{}, 137), true);
    }

    public final void setSettingEnabled(boolean enabled) {
        DelegatingKeyValueStore.Companion.getInstance()
                .putBoolean(Decryptor.decrypt2(new byte[]{}, 34), enabled);
    }

    public final List<TextSizeItem> getFontSizes() {
        return this.fontSizes;
    }

    public final MutableLiveData<Integer> getSelectedIndexLiveData() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex.setValue(selectedIndex);
    }
}
