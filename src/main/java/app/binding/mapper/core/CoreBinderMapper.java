/*
 * Supplies the data-binding mapper for a module with no layouts of its own, so its binder lookups
 * yield null and its tag lookups yield 0. collectDependencies returns two mappers in order: the
 * base adapters mapper, then the tracker module's AppDataBinderMapper. The binding framework can
 * consult both through this mapper. Only BR id 0 has a name, and BrStrings' static initializer
 * stores it the first time that class is used.
 */
package app.binding.mapper.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.lifecycle.tracker.AppDataBinderMapper;
import app.crypto2.Decryptor;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoreBinderMapper extends DataBinderMapper {

  // Layout ids that need a binding tag; none are registered for this module.
  private static final SparseIntArray bindingIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits exactly the two mappers added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // With bindingIds empty, get yields its default of 0, so no layout demands a tag and the
    // method falls through to return null.
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[] {}, 187));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // The guard returns null for a null or empty array, so views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[] {}, 220));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A tag absent from the map gives a null Integer, which is turned into 0 rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any localId other than 0, the single key BrStrings holds.
    String localizedId = BrStrings.names.get(localId);
    return localizedId;
  }

  public static class BrStrings {
    private BrStrings() {
    }

    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, StringDecoder.decode(new byte[] {}, 182));
    }
  }

  public static class LayoutIds {
    private LayoutIds() {
    }

    /**
     * The map is created empty, so getLayoutId returns 0 for every non-null tag.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
