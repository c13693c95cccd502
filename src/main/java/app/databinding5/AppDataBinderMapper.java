/*
 * Routes data-binding lookups for this module's single layout to ScrollLayoutBinding and returns
 * the list of other mappers to consult as well. layoutIdMap turns the global layout resource id
 * into local index 1. getDataBinder compares the root view's tag with an expected string before it
 * constructs the binding. getLayoutId and convertBrIdToString answer from small static tables, and
 * the multi-view getDataBinder never returns a binding.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.layout2.ScrollLayoutBinding;
import app.crypto2.Decryptor;

import com.protect.text.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Presizes layoutIdMap and equals the number of layouts this mapper registers.
   */
  private static final int bindingCount = 1;
  private static final SparseIntArray layoutIdMap = new SparseIntArray(bindingCount);

  static {
    layoutIdMap.put(R.layout.bi8, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below, and the list is returned in this order.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(9);
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new app.common.core.ActivityBinderMapper());
    mappers.add(new app.binding2.DataBinderMapperImpl2());
    mappers.add(new app.common.core.AppDataBinderMapper());
    mappers.add(new app.common.mapper.AppDataBinderMapper());
    mappers.add(new app.ui.util.BinderMapperFive());
    mappers.add(new app.shared.binding.SharedDataBinderMapper());
    mappers.add(new app.binding.base.DependencyBinderMapper());
    mappers.add(new app.base.extra.AppDataBinderMapper());
    return mappers;
  }

  public static class BrNameTable {
    public static final SparseArray<String> brNames = new SparseArray<>(1);

    static {
      // Index 0 is the only BR id in the table; any other id makes convertBrIdToString return
      // null, because SparseArray.get returns null for a missing key.
      brNames.put(0, Decryptor.decrypt2(new byte[0], 142));
    }

    private BrNameTable() {
    }
  }

  public static class LayoutIdTable {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

    static {
      // getLayoutId reads this table, so the key must equal the tag string the inflated root
      // carries.
      layoutIds.put(Decryptor.decrypt2(new byte[0], 66), R.layout.bi8);
    }

    private LayoutIdTable() {
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrNameTable.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout id, so such layouts skip to the final
    // null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched, so the method throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[0], 87));
      }
      switch(localizedLayoutId) {
        case  (1): {
          // The binding is built only when the tag equals the expected string; any other tag
          // throws IllegalArgumentException with the tag appended to the message.
          if (Decryptor.decrypt2(new byte[0], 209).equals(tag)) {
            return new ScrollLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 84) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from LayoutIdTable both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdTable.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early on null or empty input ensures views[0] is read only when at least one view
    // exists.
    if(views == null || views.length == 0) {
      return null;
    } else {
      // Even for a registered layout whose first view is tagged, the result is null, because
      // bindings here are only built by the single-view overload.
      if(layoutIdMap.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException(Decryptor.decrypt2(new byte[0], 68));
        }
      }
      return null;
    }
  }
}
