/*
 * Answers Android data binding lookups for this module. collectDependencies hands the framework
 * nine other mappers. getLayoutId and convertBrIdToString read the static tables in LayoutIds and
 * BrLookup. Both getDataBinder overloads return null unless they throw because a view has no tag.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;

import app.cache2.OrderRecord;
import app.crypto2.Decryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Keyed by layout id. SparseIntArray.get returns 0 for an absent key, so only layout ids stored
   * with a positive value get the tag check below.
   */
  private static final SparseIntArray brIds = new SparseIntArray(0);

  // Binder mappers of the libraries and modules this mapper depends on
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 matches the number of mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(9);
    list.add(new DataBinderMapperImpl());
    list.add(new app.core.framework.binding.resource.ResourceMapperA());
    list.add(new app.core.framework.binding.detail.DetailBinderMapper());
    list.add(new app.core.framework.binding.navigation.NavigationBinderMapper());
    list.add(new app.lifecycle.tracker.AppDataBinderMapper());
    list.add(new app.binding.mapper2.LayoutMapper());
    list.add(new app.binding.mapper.cache.CacheBinderMapper());
    list.add(new OrderRecord());
    list.add(new app.download.params.AppDataBinderMapper());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrLookup only fills ids 0 to 3, and SparseArray.get returns null for any other id.
    return BrLookup.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent identifier, View view,
      int layoutId) {
    // A view inflated for a registered layout must carry a tag. When the tag is missing this
    // throws instead of returning null.
    if(brIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{
        },166));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers treat 0 as not found.
    if(tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.ids.get(tag);
    // Checks for null before unboxing, so a missing key cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent identifier, View[] views,
      int layoutId) {
    // Returns early for a null or empty array, so views[0] below is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    if(brIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{
        },240));
      }
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);

    private LayoutIds() {
    }
  }

  public static class BrLookup {
    /**
     * Filled once when the class loads, with four names under keys 0 to 3.
     */
    public static final SparseArray<String> names = new SparseArray<String>(4);

    static {
      names.put(0, Decryptor.decrypt2(new byte[]{
      },63));
      names.put(1, StringDecoder.decode(new byte[]{
      },59));
      names.put(2, StringDecoder.decode(new byte[]{
      },110));
      names.put(3, Decryptor.decrypt2(new byte[]{
      },57));
    }

    private BrLookup() {
    }
  }
}
