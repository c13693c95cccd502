package app.main.ui.layout;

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

import app.binding.main.ViewBinderMapper;
import app.crypto2.Decryptor;
import app.shared.binding.SharedDataBinderMapper;

/**
 * DataBinderMapper of this module. It defines no layouts of its own and
 * delegates to the mappers of the modules it depends on.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    private static final SparseIntArray INT_LAYOUT_MAP =
            new SparseIntArray(0);

    /**
     * Collect all dependent mappers required for binding.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(14);

        // Core framework mappers
        mappers.add(new DataBinderMapperImpl());

        // Generated app-specific mappers (module-specific)
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new SharedDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new ViewBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        mappers.add(new app.binding.mapper.AppDataBinderMapper());
        mappers.add(new app.binding.mapper.AppDataBinderMapper());

        return mappers;
    }

    /**
     * Resolve BR field (binding resource) index to its string name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdNames.get(localId);
    }

    /**
     * Throws RuntimeException if the layout is known here and the view has no tag.
     *
     * @param component binding component
     * @param view      view to bind
     * @param layoutId  integer layout resource
     * @return null
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                          View view, int layoutId) {
        int match = INT_LAYOUT_MAP.get(layoutId);
        if (match > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 122));
            }
        }
        return null;
    }

    /**
     * Variant for several root views; checks the tag of the first one.
     *
     * @param component binding component
     * @param views     array of views
     * @param layoutId  integer layout resource
     * @return null
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                          View[] views, int layoutId) {
        if (views == null || views.length == 0) return null;
        int match = INT_LAYOUT_MAP.get(layoutId);
        if (match > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 220));
            }
        }
        return null;
    }

    /**
     * Resolve layout name to its integer resource ID.
     *
     * @param name layout resource name (e.g. "activity_main")
     * @return int resource ID, or 0 if not found
     */
    @Override
    public int getLayoutId(String name) {
        if (name == null) return 0;
        Integer id = LayoutIdMap.layoutIds.get(name);
        return id != null ? id : 0;
    }

    // ------------------------------------------------------------------

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);
        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 24));
            brIdNames.put(1, Decryptor.decrypt2(new byte[]{}, 152));
            brIdNames.put(2, Decryptor.decrypt2(new byte[]{}, 117));
            brIdNames.put(3, StringDecoder.decode(new byte[]{}, 192));
            brIdNames.put(4, Decryptor.decrypt2(new byte[]{}, 248));
            brIdNames.put(5, Decryptor.decrypt2(new byte[]{}, 139));
        }

        private BrIdNames() {}
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdMap() {}
    }
}
