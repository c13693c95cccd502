/*
 * Registers the data binding mappers this module depends on and answers binder, layout-id and
 * BR-name lookups from static tables, without ever building a binding itself. collectDependencies
 * gives the framework the other mappers to consult. Both getDataBinder overloads only check that a
 * mapped layout's root carries a tag and then return null. getLayoutId and convertBrIdToString
 * read the nested map classes.
 */
package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DependencyBinderMapper extends DataBinderMapper {

  /**
   * Maps a layout id to a local index. SparseIntArray.get yields 0 for an absent key, so only
   * layouts put here can reach the tag checks below.
   */
  public static final SparseIntArray baseIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.base.core.ActivityBinderMapper());
    result.add(new app.binding2.DataBinderMapperImpl2());
    result.add(new app.base.common.CommonDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.ui.util.BinderMapperFive());
    result.add(new app.shared.binding.SharedDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int id = baseIds.get(layoutId);

    // A mapped layout whose root has no tag cannot be bound, so it fails at once with a decoded
    // message instead of returning null.
    if(id>0 && view.getTag()==null ) {
        throw new RuntimeException(com.text.decode.StringDecoder.decode(new byte[]{},232));
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first root to inspect, so it returns null before views[0] is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
      int id = baseIds.get(layoutId);
      if(id>0 && views[0].getTag()==null){
          throw new RuntimeException(com.text.decode.StringDecoder.decode(new byte[]{},171));
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.layoutNames.get(tag);
    // Both a null tag and an unknown tag give 0, which callers read as no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNameMap.brNames.get(localId);
  }

  public static class BrNameMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, com.text.decode.StringDecoder.decode(new byte[]{},84));
    }
  }

  public static class LayoutNameMap {
    public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(0);
  }
}
