/*
 * Data binding mapper that owns no layouts. Its layout maps are empty, so getLayoutId returns 0
 * for every tag and both getDataBinder overloads return null. It names variable id 0 and lists the
 * base adapters mapper as its one dependency.
 */
package app.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutMapper extends DataBinderMapper {
  /**
   * Nothing is ever put here, so get yields 0 for every id and the tagged-view checks below never
   * run.
   */
  private static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);

  public static class LayoutIdMap {
    /**
     * Stays empty, so every lookup returns null and getLayoutId turns that into 0.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
      // Variable id 0 is the only one named; any other id gives null.
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 6));
    }

    private BrIdNames() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependencyResult = new ArrayList<>(1);
    // The base adapters mapper is the only dependency listed.
    dependencyResult.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencyResult;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Never true because emptyLayoutIds has no entries, so this overload returns null.
    if (emptyLayoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 93));
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if (views == null || views.length == 0) return null;
    if (emptyLayoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 103));
      } else {
        return null;
      }
    }
    return null;
  }
}
