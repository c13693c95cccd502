/*
 * Supplies the data-binding framework with layout and binding-id lookups, and returns two
 * dependent mappers for it to consult as well. Its tables are nearly empty. requiredBrIds and
 * LayoutIdMap.layoutIds start with no entries, so getLayoutId gives 0 for every tag, and both
 * getDataBinder overloads return null for any layout id absent from requiredBrIds. BrIdMap holds
 * one name, under id 0.
 */
package app.actions.dispatch.listener;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.s.j.StringDecoder;

import app.base.ui.modules.core.ModuleDataBinderMapper;
import app.crypto2.Decryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * SparseIntArray.get gives 0 for a missing key, which the getDataBinder checks treat as a
     * layout this mapper does not handle.
     */
    private static final SparseIntArray requiredBrIds;

    static {
        requiredBrIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new ModuleDataBinderMapper());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0, the only one stored.
        return BrIdMap.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (requiredBrIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[0], 248));
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from layoutIds both give 0.
        int i = 0;
        if (tag == null) {
            return i;
        }
        Integer num = LayoutIdMap.layoutIds.get(tag);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and empty checks come first, so views[0] is read only when it exists.
        if (views == null || views.length == 0 || requiredBrIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[0], 107));
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(0);
        }

        private LayoutIdMap() {
        }
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<>(1);
            brIdNames.put(0, Decryptor.decrypt2(new byte[0], 117));
        }

        private BrIdMap() {
        }
    }
}
