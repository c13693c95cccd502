/*
 * Acts as a data-binding mapper that owns no layouts but gathers many module mappers as
 * dependencies, so the binding framework can reach their layouts through this one entry. Its own
 * binder lookups return null and its tag lookups return 0, since both of its layout tables are
 * empty. Four BR ids, 0 to 3, get names in a static block. That block runs once, when BrStrings is
 * first used, and convertBrIdToString reads those names.
 */
package app.binding.mapper.extra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.cache2.LayoutBinderMapper;
import app.binding.mapper2.LayoutMapper;
import app.ui.binding.secondary.SecondaryBinderMapper;
import app.shared.binding.SharedDataBinderMapper;
import app.crypto2.Decryptor;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExtraBinderMapper extends DataBinderMapper {

  // Layout ids that need a binding tag; none are registered for this module.
  private static final SparseIntArray bindingIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 equals the number of add calls below. Several entries use fully qualified names
    // because different packages each declare a class called AppDataBinderMapper, and the list
    // keeps insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new DataBinderMapperImpl());
    result.add(new SharedDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.lifecycle.tracker.AppDataBinderMapper());
    result.add(new SecondaryBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.base.common.CommonDataBinderMapper());
    result.add(new LayoutMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.download.params.AppDataBinderMapper());
    result.add(new app.download.params.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // bindingIds is empty, so get returns 0 here for every layoutId and the view's tag is never
    // checked.
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[] {}, 156));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returning null for a null or zero-length array keeps views[0] from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 121));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null maps straight to 0, the value also used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // The ternary avoids unboxing a null Integer when the tag is not a key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names exist only for ids 0 through 3, and any other id, for example 4 or -1, gives null.
    String localizedId = BrStrings.names.get(localId);
    return localizedId;
  }

  public static class BrStrings {
    private BrStrings() {
    }

    /**
     * Capacity 4 matches the four ids stored in the static block.
     */
    public static final SparseArray<String> names = new SparseArray<String>(4);

    static {
      names.put(0, Decryptor.decrypt2(new byte[] {}, 221));
      names.put(1, Decryptor.decrypt2(new byte[] {}, 45));
      names.put(2, Decryptor.decrypt2(new byte[] {}, 132));
      names.put(3, Decryptor.decrypt2(new byte[] {}, 104));
    }
  }

  public static class LayoutIds {
    private LayoutIds() {
    }

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
