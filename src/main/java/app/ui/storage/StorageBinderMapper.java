/*
 * Maps three storage layouts to their binding classes. Two static tables, filled by the same put
 * calls, translate a layout id to its root tag and back. getDataBinder checks the view's tag
 * against the table before it picks a binding class, and getLayoutId does the reverse lookup.
 * Other layouts are left to the adapters' mapper from collectDependencies.
 */
package app.ui.storage;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.xxz.sjzhfd.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.main.preview.databinding.ZoomImageBindingImpl;

/**
 * The binding mapper of the storage pages: the permission page (hd0), the image preview (hra) and its pages (k30).
 * A layout's root carries the tag "layout/NAME_0", which binding by view alone (an adapter's view holder) looks up.
 */
public class StorageBinderMapper extends DataBinderMapper {

    private static final Map<String, Integer> LAYOUT_BY_TAG = new HashMap<>();
    private static final SparseArray<String> TAG_BY_LAYOUT = new SparseArray<>();

    static {
        put("layout/hd0_0", R.layout.hd0);
        put("layout/hra_0", R.layout.hra);
        put("layout/k30_0", R.layout.k30);
    }

    /**
     * Writes both directions at once, so the two tables always hold the same pairs.
     */
    private static void put(String tag, int layoutId) {
        LAYOUT_BY_TAG.put(tag, layoutId);
        TAG_BY_LAYOUT.put(layoutId, tag);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag = TAG_BY_LAYOUT.get(layoutId);
        // For a layout id this mapper doesn't know, null means it offers no binding.
        if (tag == null) {
            return null;
        }
        // Stops a view from another layout being cast into the wrong binding. For example, asking
        // for hra with a view tagged layout/hd0_0 throws here.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.hd0) {
            return new StoragePermissionBinding(component, view);
        }
        if (layoutId == R.layout.hra) {
            return new PreviewBinding(component, view);
        }
        // Only k30 reaches this line, since unknown ids already returned null above.
        return new ZoomImageBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUT_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
