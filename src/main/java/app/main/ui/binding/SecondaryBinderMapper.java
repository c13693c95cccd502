/*
 * Supplies data binding lookups without defining any layouts of its own. collectDependencies hands
 * the framework a fixed list of other module mappers. Both getDataBinder overloads check
 * INT_LAYOUT_MAP, which stays empty, so they always return null. getLayoutId and
 * convertBrIdToString only read the static tables nested at the end of the class.
 */
package app.main.ui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.mapper.core.CoreBinderMapper;
import app.main.ui.layout.LayoutBinderMapper;
import app.binding.main.ViewBinderMapper;
import app.crypto2.Decryptor;
import app.shared.binding.SharedDataBinderMapper;

/**
 * DataBinderMapper that defines no layouts of its own and delegates to
 * the mappers of all modules.
 */
public class SecondaryBinderMapper extends DataBinderMapper {

    /**
     * This map is created with capacity 0 and never filled. SparseIntArray.get then returns 0 for
     * every key, so the "> 0" guards in getDataBinder are never true.
     */
    private static final SparseIntArray INT_LAYOUT_MAP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 47 matches the exact number of add calls below, so the list never
        // resizes. Keep the two in step when adding or removing a mapper.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(47);

        // App binding mappers
        mappers.add(new DataBinderMapperImpl());

        mappers.add(new CoreBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new SharedDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new ViewBinderMapper());
        mappers.add(new LayoutBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The table holds keys 0 to 5 only. SparseArray.get returns null for any other id, for
        // example 6 or -1.
        return BrIdTable.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        // INT_LAYOUT_MAP is empty, so this branch is skipped and the view and its tag are never
        // read. Registering a layout there would make a tagless view throw instead of returning
        // null.
        if (INT_LAYOUT_MAP.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 108));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String name) {
        // A null name and an unknown name both give 0, the "not found" result. Because layoutIds
        // is empty, every name currently resolves to 0.
        if (name == null) return 0;
        Integer id = LayoutIdTable.layoutIds.get(name);
        return id != null ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View[] views, int layoutId) {
        // Returning early on a null or empty array keeps views[0] below from throwing an
        // ArrayIndexOutOfBoundsException or a NullPointerException. An empty array returns null
        // just as an unmatched layout does.
        if (views == null || views.length == 0) return null;
        if (INT_LAYOUT_MAP.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 25));
            }
        }
        return null;
    }

    /**
     * Holds the name-to-id lookup for getLayoutId. The private constructor allows only static
     * access.
     */
    public static class LayoutIdTable {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdTable() {}
    }

    public static class BrIdTable {
        /**
         * Built with room for exactly the six entries that the static block puts under keys 0 to
         * 5. The block runs once, when the class is first initialized, for example on the first
         * convertBrIdToString call.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);
        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 234));
            brIdNames.put(1, StringDecoder.decode(new byte[]{}, 23));
            brIdNames.put(2, Decryptor.decrypt2(new byte[]{}, 48));
            brIdNames.put(3, Decryptor.decrypt2(new byte[]{}, 117));
            brIdNames.put(4, StringDecoder.decode(new byte[]{}, 205));
            brIdNames.put(5, Decryptor.decrypt2(new byte[]{}, 29));
        }

        private BrIdTable() {}
    }
}
