/*
 * Acts as an Android data binding mapper whose tables live in static collections: layoutFlags
 * marks layout ids that need a tag check, SharedLayoutIds maps tags to layout ids and SharedBrIds
 * maps binding ids to names. Neither getDataBinder overload creates a binding. Each returns null
 * unless it throws for an untagged view under a flagged layout.
 */
package app.shared.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharedDataBinderMapper extends DataBinderMapper {
  public static final SparseIntArray layoutFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so only layouts put into layoutFlags with a
    // positive value reach the tag check.
    int localizedLayoutId = layoutFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and a null or empty array skips the check and returns
    // null.
    if(views != null && views.length != 0 && layoutFlags.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same value returned for a null tag.
    Integer tmpVal = SharedDataBinderMapper.SharedLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = SharedDataBinderMapper.SharedBrIds.names.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  public static class SharedBrIds {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      // Only id 0 is named here, so convertBrIdToString returns null for any other id.
      SharedDataBinderMapper.SharedBrIds.names.put(0, "_all");
    }

  }

  public static class SharedLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
