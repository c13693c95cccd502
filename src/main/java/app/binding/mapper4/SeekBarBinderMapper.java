/*
 * Maps layout ed1 to SeekBarBindingImpl and lists eleven further binder mappers as dependencies,
 * which the data binding library can search for layouts and ids this class does not handle.
 * getDataBinder turns the layout resource id into a local case number through layoutIds. It then
 * checks that the view has a tag and that the tag matches an expected decoded string before
 * building the binding. getLayoutId and convertBrIdToString answer from the nested LayoutIds and
 * BrIdStrings tables, each of which holds a single entry.
 */
package app.binding.mapper4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.seekbar.SeekBarBindingImpl;
import app.crypto2.Decryptor;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the seek bar layout; also pulls in the other mappers of the app.
 */
public class SeekBarBinderMapper extends DataBinderMapper {
    private final static int LAYOUT_ID_SEEKBAR = 1;

    private final static SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Maps the ed1 resource id to case 1, and any other id reads back as SparseIntArray's
        // default of 0.
        layoutIds.put(    com.xxz.sjzhfd.R.layout.ed1, LAYOUT_ID_SEEKBAR);
    }

    public SeekBarBinderMapper() {

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(11);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new app.base.core.ActivityBinderMapper());
        dependencies.add(new app.binding2.DataBinderMapperImpl2());
        dependencies.add(new app.ui.util.BinderMapperFive());
        dependencies.add(new app.shared.binding.SharedDataBinderMapper());
        dependencies.add(new app.actions.dispatch.listener.AppDataBinderMapper());
        dependencies.add(new app.lifecycle.tracker.AppDataBinderMapper());
        dependencies.add(new app.ui.binding.secondary.SecondaryBinderMapper());
        dependencies.add(new app.binding.layout.bindings.AppDataBinderMapper());
        dependencies.add(new app.binding.mapper.AppDataBinderMapper());
        dependencies.add(new app.databinding3.BindingMapper());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for any id other than 0, because that is the only key in BrIdStrings.
        return BrIdStrings.idToName.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For R.layout.ed1 this gives 1 and the switch builds the binding. For an unmapped id it
        // gives 0, and the method skips to return null.
        int id = SeekBarBinderMapper.layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();

            // An untagged view is rejected with a RuntimeException before the tag comparison
            // below.
            if (tag == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 193));
            }

            switch(id) {
                case LAYOUT_ID_SEEKBAR:
                    // The tag must exactly equal the expected decoded string. Otherwise the actual
                    // tag is appended to the exception message.
                    if (!Decryptor.decrypt2(new byte[]{}, 81).equals(tag)) {
                        throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 194) + tag);
                    } else {
                        return new SeekBarBindingImpl(dataBindingComponent, view);
                    }
                default:
                    break;
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String layoutName) {
        // A null name gives 0, and a name missing from LayoutIds also gives 0.
        if (layoutName == null) {
            return 0;
        } else {
            Integer layoutId = LayoutIds.nameToLayoutId.get(layoutName);
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null at once, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }

        int id = SeekBarBinderMapper.layoutIds.get(layoutId);
        if (id > 0) {

            // Only the first view's tag is checked. Even when that tag is present the method falls
            // through to return null, so no binding is built from an array here.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 245));
            }
        }

        return null;
    }

    public static class LayoutIds   {
        public final static HashMap<String, Integer> nameToLayoutId = new HashMap<>(1);

        static {
            nameToLayoutId.put(Decryptor.decrypt2(new byte[]{}, 32), R.layout.ed1);
        }

        private LayoutIds() {
        }
    }

    public static class BrIdStrings {
        public final static SparseArray<String> idToName;

        static {
            idToName = new SparseArray<>(1);
            idToName.put(0, StringDecoder.decode(new byte[]{}, 226));
        }

        private BrIdStrings() {
        }
    }
}
