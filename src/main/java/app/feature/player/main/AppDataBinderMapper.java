/*
 * Resolves data binding objects for h9p, the one layout this module registers, and lists other
 * binder mappers to consult. A layout resource id is first turned into a local id through
 * sLayoutIds. getDataBinder then checks the root view's tag against a decoded expected tag before
 * it builds a LinearLayoutBindingImpl. LayoutIdMap turns a tag back into a layout resource id, and
 * BrIdMap turns a binding variable id into its name. All tables are filled in static initializers
 * and are only read afterwards.
 */
package app.feature.player.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.secure.text.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.linear.LinearLayoutBindingImpl;

public class AppDataBinderMapper
        extends DataBinderMapper {

    private static final int LAYOUT_H9P = 1;

    /**
     * LayoutId 集合
     */
    private static final SparseIntArray sLayoutIds = new SparseIntArray(1);

    static {
        sLayoutIds.put(R.layout.h9p, LAYOUT_H9P);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.base.core.ActivityBinderMapper());
        result.add(new app.binding2.DataBinderMapperImpl2());
        result.add(new app.ui.util.BinderMapperFive());
        result.add(new app.shared.binding.SharedDataBinderMapper());
        result.add(new app.actions.dispatch.listener.AppDataBinderMapper());
        result.add(new app.lifecycle.tracker.AppDataBinderMapper());
        result.add(new app.ui.binding.secondary.SecondaryBinderMapper());
        result.add(new app.binding.layout.bindings.AppDataBinderMapper());
        result.add(new app.binding.mapper.AppDataBinderMapper());
        result.add(new app.databinding3.BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, which is the only id registered.
        return BrIdMap.sIdToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = sLayoutIds.get(layoutId);
        // Unknown layouts give 0 and fall through to return null, which leaves them to other
        // mappers.
        if (0 < localizedLayoutId) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 166));
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_H9P: {
                        // Only a root tag equal to this decoded string yields a binding; any other
                        // tag throws, with the tag appended to the message.
                        if (app.util.text.codec.StringCodec.decode(new byte[]{}, 115).equals(tag)) {
                            return new LinearLayoutBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(app.util.text.codec.StringCodec.decode(new byte[]{}, 27) + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, the same "not found" value that getDataBinder
        // relies on.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUTS.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        // For a known layout, this overload only checks that the first view carries a tag; when
        // that check passes it still returns null.
        if (0 < localizedLayoutId) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 34));
            }
        }
        return null;
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> LAYOUTS = new HashMap<String, Integer>(1);

        static {
            LAYOUTS.put(StringDecoder.decode(new byte[]{}, 135), R.layout.h9p);
        }

        private LayoutIdMap() {}

    }


    public static class BrIdMap {

        public static final SparseArray<String> sIdToName = new SparseArray<String>(1);

        static {
            sIdToName.put(0, app.util.text.codec.StringCodec.decode(new byte[]{}, 67));
        }

        private BrIdMap() {}

    }

}
