/*
 * Builds data-binding objects for four layouts and names the other mappers that the data-binding
 * runtime also consults. A layout resource id becomes a local code from 1 to 4 through
 * layoutCodes. getDataBinder then checks the root view's tag against the string expected for that
 * code and creates the matching binding class. getLayoutId maps a tag string to a layout id
 * through LayoutIdLookup. convertBrIdToString reads BrIdLookup. Ids this mapper does not know give
 * 0 or null.
 */
package app.main.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.decode.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.LottiePlaybackPanelBindingImpl;
import app.ui.binding.PlaybackPanelBindingImpl;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.ScrollPlaybackBindingImpl;
import app.databinding3.BindingMapper;
import app.ui.binding.secondary.SecondaryBinderMapper;
import app.crypto2.Decryptor;
import app.shared.binding.SharedDataBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_BQN = 1;
    private static final int LAYOUT_C4I = 3;
    private static final int LAYOUT_SN = 2;
    private static final int LAYOUT_T63 = 4;
    /**
     * Maps a layout resource id to its local code. SparseIntArray.get returns 0 for an id that was
     * never put, and getDataBinder treats 0 as a layout it does not handle.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(4);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(10);
        result.add(new DataBinderMapperImpl());
        result.add(new app.base.common.CommonDataBinderMapper());
        result.add(new app.binding.mapper.AppDataBinderMapper());
        result.add(new app.binding.mapper.AppDataBinderMapper());
        result.add(new SharedDataBinderMapper());
        result.add(new app.binding.mapper.AppDataBinderMapper());
        result.add(new app.binding.mapper.AppDataBinderMapper());
        result.add(new SecondaryBinderMapper());
        result.add(new app.binding.mapper.AppDataBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry; only id 0 is stored.
        return BrIdLookup.brIdNames.get(localId);
    }

    static {
        layoutCodes.put(R.layout.bqn, 1);
        layoutCodes.put(R.layout.sn, 2);
        layoutCodes.put(R.layout.c4i, 3);
        layoutCodes.put(R.layout.t63, 4);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id;
        // A null tag and a tag missing from layoutIds both return 0; the assignment inside the
        // condition reads the map only once.
        if (tag == null || (id = LayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return id.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.sn gives code 2 and takes the PlaybackPanelBindingImpl branch; an
        // unknown layout gives 0 and falls through to return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Once the layout is recognised, a missing tag throws instead of returning null.
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    // Each branch compares the tag with one expected string; on a mismatch it
                    // throws IllegalArgumentException with the actual tag appended.
                    if (Decryptor.decrypt(new byte[0], 53).equals(tag)) {
                        return new ScrollPlaybackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Decryptor.decrypt(new byte[0], 229) + tag);
                } else if (localizedLayoutId == 2) {
                    if (Decryptor.decrypt(new byte[0], 125).equals(tag)) {
                        return new PlaybackPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 45) + tag);
                } else if (localizedLayoutId == 3) {
                    if (StringDecoder.decode(new byte[0], 206).equals(tag)) {
                        return new PlayerControlsBinding(component, view);
                    }
                    throw new IllegalArgumentException(Decryptor.decrypt(new byte[0], 80) + tag);
                } else if (localizedLayoutId != 4) {
                    return null;
                } else {
                    if (Decryptor.decrypt(new byte[0], 111).equals(tag)) {
                        return new LottiePlaybackPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Decryptor.decrypt(new byte[0], 211) + tag);
                }
            } else {
                throw new RuntimeException(StringDecoder.decode(new byte[0], 202));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a first view that has a
        // tag. Only a known layout whose first view has no tag reaches the throw.
        if (views == null || views.length == 0 || layoutCodes.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(Decryptor.decrypt(new byte[0], 95));
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecoder.decode(new byte[0], 176));
        }

        private BrIdLookup() {
        }
    }

    public static class LayoutIdLookup {
        /**
         * Keyed by tag string; each value is the layout resource id that getLayoutId returns.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(4);

        static {
            layoutIds.put(Decryptor.decrypt(new byte[0], 170), Integer.valueOf(R.layout.bqn));
            layoutIds.put(Decryptor.decrypt(new byte[0], 170), Integer.valueOf(R.layout.sn));
            layoutIds.put(Decryptor.decrypt(new byte[0], 174), Integer.valueOf(R.layout.c4i));
            layoutIds.put(StringDecoder.decode(new byte[0], 79), Integer.valueOf(R.layout.t63));
        }

        private LayoutIdLookup() {
        }
    }
}
