/*
 * Resolves three data-binding layouts to their binding classes and lists four further mappers.
 * layoutIdMap turns a layout resource id into an index from 1 to 3. getDataBinder uses that index
 * to pick the expected root tag, building FrameLayoutBindingImpl, CacheWorker or ResourceIds only
 * when the view's tag matches. LayoutIdLookup maps tags back to layout ids, and BrIdLookup names
 * variable ids.
 */
package app.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout.bindings.views.FrameLayoutBindingImpl;
import app.base.binding.view.CacheWorker;
import app.base.binding.view.ResourceIds;
import app.base.common.CommonDataBinderMapper;
import app.ui.util.BinderMapperFive;
import app.security.strings.codec.impl.TextDecoder;
import app.shared.binding.SharedDataBinderMapper;

public class DataBinderMapperImpl2 extends DataBinderMapper {

    // Maps a layout resource id to the internal index of its binding class
    public static final SparseIntArray layoutIdMap;

    public static class BrIdLookup {

        /**
         * Holds a single entry at key 0, so convertBrIdToString returns null for every other id.
         */
        public static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<>(1);
            brIdNames.put(0, TextDecoder.decode(new byte[]{}, 210));
        }
    }

    public static class LayoutIdLookup {

        /**
         * Keys are the three tag strings, and values are the same layout ids registered in
         * layoutIdMap.
         */
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            tagToLayoutId = new HashMap<>(3);
            tagToLayoutId.put(TextDecoder.decode(new byte[]{}, 200), R.layout.mj7);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 69), R.layout.ptw);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 230), R.layout.mb_);
        }
    }

    static {
        layoutIdMap = new SparseIntArray(3);
        layoutIdMap.put(R.layout.mj7, 1);
        layoutIdMap.put(R.layout.ptw, 2);
        layoutIdMap.put(R.layout.mb_, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, sized for the four mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new CommonDataBinderMapper());
        result.add(new BinderMapperFive());
        result.add(new SharedDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        String result = BrIdLookup.brIdNames.get(id);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // SparseIntArray.get yields 0 for an absent key, which is why indices start at 1. For
        // example, R.layout.ptw gives 2, while an unregistered id gives 0 and falls through to
        // return null.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A tag is required because the binding class is chosen only after comparing it, so an
            // untagged root fails immediately.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 33));
            }

            if (localizedLayoutId == 1) {
                if(TextDecoder.decode(new byte[]{}, 111).equals(tag)) {
                    return new FrameLayoutBindingImpl(component, view);
                }
                // A tag that differs from the expected one is rejected, with the actual tag
                // appended to the message.
                throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 120) + tag);
            } else if (localizedLayoutId == 2) {
                if(StringDecoder.decode(new byte[]{}, 171).equals(tag)) {
                    return new CacheWorker(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 191) + tag);
            } else if (localizedLayoutId == 3) {
                if(TextDecoder.decode(new byte[]{}, 189).equals(tag)) {
                    return new ResourceIds(component, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 234) + tag);
            }
        }
        return  null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unrecognised tags both map to 0, the same value layoutIdMap gives for an
        // unknown layout.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays give null. For a known layout only the first view's tag is checked,
        // and no binding is built from multiple views.
        if(views == null || views.length == 0) {
            return  null;
        }
        if(layoutIdMap.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 1));
            }
        }
        return null;
    }
}
