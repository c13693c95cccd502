/*
 * Maps the app's five data-binding layout resources to their generated binding classes so the
 * data-binding runtime can build them. A layout resource id is first translated through
 * layoutIdMap to a small local id. The root view's tag is then compared with an expected decoded
 * string; a match yields the binding instance and a mismatch throws. collectDependencies supplies
 * other modules' mappers, and the two nested maps answer lookups by BR id and by tag string.
 */
package app.service.config;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto2.Decryptor;
import app.feature.service.config.binding.AppContextHolder;
import app.feature.service.config.binding.BaseAdLoader;
import app.feature.service.config.binding.ConfigCallback;
import app.feature.service.config.binding.NdgBinding;
import app.feature.service.config.binding.ResourceIds;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Local ids are all positive because SparseIntArray.get returns 0 for a missing key, and the
     * getDataBinder methods treat 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ID_LWB = 1;
    private static final int LAYOUT_ID_NDG = 2;
    private static final int LAYOUT_ID_EBG = 3;
    private static final int LAYOUT_ID_UCZ = 5;
    private static final int LAYOUT_ID_BMR = 4;

    /**
     * Keyed by layout resource id and read by both getDataBinder overloads; the initial capacity
     * of 5 matches the five put calls below.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(R.layout.lwb, LAYOUT_ID_LWB);
        layoutIdMap.put(R.layout.ndg, LAYOUT_ID_NDG);
        layoutIdMap.put(R.layout.ebg, LAYOUT_ID_EBG);
        layoutIdMap.put(R.layout.bmr, LAYOUT_ID_BMR);
        layoutIdMap.put(R.layout.ucz, LAYOUT_ID_UCZ);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Every mapper added here is registered alongside this one, so their layouts and BR ids
        // resolve as well; the capacity of 8 matches the eight entries added.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.common.core.ActivityBinderMapper());
        result.add(new app.binding2.DataBinderMapperImpl2());
        result.add(new app.common.mapper.AppDataBinderMapper());
        result.add(new app.ui.util.BinderMapperFive());
        result.add(new app.shared.binding.SharedDataBinderMapper());
        result.add(new app.feature.actions.dispatch.AppDataBinderMapper());
        result.add(new app.feature.lifecycle.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is stored in BR_IDS, so any other id yields null.
        return BrIdMap.BR_IDS.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.ndg maps to 2 and selects the NdgBinding branch, while a resource
        // not in the table gives 0, skips every branch and reaches the final return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // A missing tag means the view cannot be matched to one of these layouts, so it fails
            // with a RuntimeException instead of building a binding.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 65));
            }
            if (localizedLayoutId == LAYOUT_ID_LWB) {
                // The tag must equal the expected string exactly; any other tag throws
                // IllegalArgumentException with the tag appended to the message, and each branch
                // below follows the same pattern.
                if (StringDecoder.decode(new byte[]{}, 216).equals(tag)) {
                    return new AppContextHolder(component, view);
                } else {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 224) + tag);
                }
            } else if (localizedLayoutId == LAYOUT_ID_NDG) {
                if (Decryptor.decrypt2(new byte[]{}, 245).equals(tag)) {
                    return new NdgBinding(component, view);
                } else {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 232) + tag);
                }
            } else if (localizedLayoutId == LAYOUT_ID_EBG) {
                if (StringDecoder.decode(new byte[]{}, 201).equals(tag)) {
                    return new ResourceIds(component, view);
                } else {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 145) + tag);
                }
            } else if (localizedLayoutId == LAYOUT_ID_BMR) {
                if (StringDecoder.decode(new byte[]{}, 72).equals(tag)) {
                    return new ConfigCallback(component, view);
                } else {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 245) + tag);
                }
            } else if (localizedLayoutId == LAYOUT_ID_UCZ) {
                if (StringDecoder.decode(new byte[]{}, 0).equals(tag)) {
                    return new BaseAdLoader(component, view);
                } else {
                    throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 195) + tag);
                }
            }
        }
        // Reached only for layout ids that are absent from layoutIdMap.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both return 0, the same value layoutIdMap uses to mean "no
        // layout".
        if (tag == null) {
            return 0;
        }
        // For example, the tag string registered for R.layout.lwb returns that resource id.
        Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag throws only for a known
            // layout; every path that does not throw returns null.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 221));
            }
        }
        return null;
    }

    public static class BrIdMap {
        /**
         * Sparse map from BR id to variable name, holding a single entry at id 0.
         */
        public static final SparseArray<String> BR_IDS = new SparseArray<>(1);

        static {
            BR_IDS.put(0, StringDecoder.decode(new byte[]{}, 137));
        }
        private BrIdMap() { }
    }

    public static class LayoutIdMap {
        /**
         * Reverse lookup for getLayoutId: one tag string per layout, each mapped to the same five
         * resource ids that layoutIdMap covers.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(5);

        static {
            LAYOUT_IDS.put(Decryptor.decrypt2(new byte[]{}, 114), R.layout.lwb);
            LAYOUT_IDS.put(Decryptor.decrypt2(new byte[]{}, 222), R.layout.ndg);
            LAYOUT_IDS.put(Decryptor.decrypt2(new byte[]{}, 184), R.layout.ebg);
            LAYOUT_IDS.put(StringDecoder.decode(new byte[]{}, 205), R.layout.bmr);
            LAYOUT_IDS.put(Decryptor.decrypt2(new byte[]{}, 136), R.layout.ucz);
        }
        private LayoutIdMap() { }
    }
}
