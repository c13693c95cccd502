/*
 * A binder mapper that maps no layouts. Its brKeys and LayoutIds tables are empty. So getLayoutId
 * returns 0 for every tag, and both getDataBinder methods return null. Only the base-adapters
 * mapper is listed as a dependency, and one BR name is registered under id 0.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto2.Decryptor;

import com.s.j.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Empty, so brKeys.get returns 0 for every layout id and no tag check is ever reached.
   */
  public static final SparseIntArray brKeys = new SparseIntArray(0);

  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 holds the single base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the single stored name for id 0. Any other id gives null.
    String localizedName = BrNames.brNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With brKeys empty, id is always 0, so the method falls through to return null.
    int id = brKeys.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 111));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is null and 0 is returned for every non-null tag.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise the empty brKeys also leads
    // to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = brKeys.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[] {}, 40));
      }
    }
    return null;
  }

  public static class BrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, Decryptor.decrypt2(new byte[] {}, 175));
    }
  }

  public static class LayoutIds {
    /**
     * Capacity 0 and no static block, so the map stays empty.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
