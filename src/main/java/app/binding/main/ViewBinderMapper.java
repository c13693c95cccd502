/*
 * Maps the single layout R.layout.j5m to its generated binding class and resolves layout tags and
 * BR ids for this module. The static layoutIds table turns a framework layout id into a local
 * constant. getDataBinder then requires the root view's tag to equal an expected decoded value
 * before it builds a MainLayoutBindingImpl. collectDependencies lists the other mappers the
 * framework also consults.
 */
package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto2.Decryptor;

import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBinderMapper extends DataBinderMapper {
    private static final int  LAYOUT_MAINLAYOUT = 1;
    /**
     * Maps a layout id to a local constant. Any layout not put here reads back as 0, and both
     * getDataBinder overloads ignore it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.j5m, LAYOUT_MAINLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.base.core.ActivityBinderMapper());
        result.add(new app.binding2.DataBinderMapperImpl2());
        result.add(new app.ui.util.BinderMapperFive());
        result.add(new app.shared.binding.SharedDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // For example, layoutId R.layout.j5m gives 1, enters the tag checks and may return a
        // binding. Any other id gives 0 and falls through to null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{},194));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_MAINLAYOUT: {
                    // The tag on the inflated root must match exactly. A mismatched tag raises
                    // IllegalArgumentException with the tag appended, so the wrong layout is never
                    // bound.
                    if (com.text.decode.StringDecoder.decode(new byte[]{},145).equals(tag)) {
                        return new app.binding.main.layout.MainLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{},147) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first root's tag is checked. This overload returns null even when the layout is
        // mapped.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{},206));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Works in the reverse direction from layoutIds: a layout-name tag maps back to
        // R.layout.j5m, and a null or unknown tag yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the single registered key 0.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, Decryptor.decrypt2(new byte[]{},33));
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put(Decryptor.decrypt2(new byte[]{},31), R.layout.j5m);
        }
    }
}
