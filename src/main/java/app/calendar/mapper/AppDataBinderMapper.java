/*
 * Data-binding mapper that resolves two of the app's layouts to their binding classes and lists
 * six other mappers as dependencies. getDataBinder first translates a layout resource ID through
 * layoutIds into a local index 1 or 2, then compares the root view's tag with an expected string
 * before constructing AppContextHolder or CacheWorker. getLayoutId does the reverse lookup from a
 * tag string to a layout ID via LayoutIdMap, and convertBrIdToString reads variable names from
 * BrIdMap. Layouts and tags it does not know yield null or 0.
 */
package app.calendar.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.activity.ActivityBinderMapper;
import app.binding2.DataBinderMapperImpl2;
import app.binding.layout2.LayoutBinderMapper;
import app.ui.util.BinderMapperFive;
import app.calendar.mapper.cloneWithIndex.AppContextHolder;
import app.calendar.mapper.cloneWithIndex.CacheWorker;
import app.crypto2.Decryptor;
import app.shared.binding.SharedDataBinderMapper;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper{

    /**
     * Keys are layout resource IDs and values are local indexes; SparseIntArray.get returns 0 for
     * an absent key, which getDataBinder treats as not handled here.
     */
    public static final SparseIntArray layoutIds;
    static{
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.imr, 1);
        layoutIds.put(R.layout.uh7, 2);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds fresh instances of the six dependency mappers on each call, in a list sized
        // exactly for them.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new ActivityBinderMapper());
        result.add(new DataBinderMapperImpl2());
        result.add(new LayoutBinderMapper());
        result.add(new BinderMapperFive());
        result.add(new SharedDataBinderMapper());
        return result;
    }

    /**
     * @see BrIdMap
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an ID with no entry; only ID 0 is stored.
        return BrIdMap.brIds.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example R.layout.uh7 gives 2, while a layout not in the table gives 0 and falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) { // 查到了
            Object tag = view.getTag();
            // A handled layout whose root has no tag cannot be matched, so this throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 19));
            } else {
                switch(localizedLayoutId) {
                    case 1:
                        // The binding is built only when the tag equals the expected string for
                        // this layout; any other tag throws IllegalArgumentException with the tag
                        // appended to the message.
                        if (Decryptor.decrypt2(new byte[]{}, 48).equals(tag)) {
                            return  new AppContextHolder(dataBindingComponent, view);
                        }

                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 96) + tag);
                    case 2:
                        if (Decryptor.decrypt2(new byte[]{}, 42).equals(tag)) {
                            return  new CacheWorker(dataBindingComponent, view);
                        }

                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 250) + tag);
                }
            }
        }

        // Reached for layouts not in layoutIds; only indexes 1 and 2 are stored, so the switch
        // always returns or throws for handled ones.
        return null;
    }

    /**
     * @see LayoutIdMap
     */
    @Override
    public int getLayoutId(String localizedTag) {
        // A null tag maps to 0, the value meaning no layout.
        if (localizedTag == null) {
            return 0;
        } else {
            // 直接获取对应的布局ID值
            Integer id = LayoutIdMap.layoutIds.get(localizedTag);
            // Unknown tags also give 0, since the int return type cannot carry null.
            return (id != null) ? id : 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view roots are never bound here: a handled layout whose first view lacks a tag
        // throws, and every other case returns null.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0 && views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 199));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * BR 变量 ID 到名称的映射
     */
    public static class BrIdMap {
        /**
         * Holds a single entry, at ID 0, filled when the class loads.
         */
        public static final SparseArray<String> brIds = new SparseArray<>(1);
        static {
            SparseArray<String> ids = brIds;
            ids.put(0, Decryptor.decrypt2(new byte[]{}, 156));
        }
    }

    /**
     * 布局标签到布局ID的映射
     */
    public static class LayoutIdMap {
        /**
         * Two entries, one for each layout in the outer layoutIds, so the tag lookup and the ID
         * lookup cover the same layouts.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

        static { // 类加载时,填充HashMap
            layoutIds.put(StringDecoder.decode(new byte[]{}, 98), R.layout.imr);
            layoutIds.put(Decryptor.decrypt2(new byte[]{}, 224), R.layout.uh7);
        }
    }
}
