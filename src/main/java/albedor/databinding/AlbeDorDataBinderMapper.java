/*
 * Connects two layout resources and their root-view tags to the two binding classes in this
 * package for the data binding runtime. layoutIds turns a resource id into a local index of 1 or
 * 2. getDataBinder checks the root view's tag against the expected "layout/..._0" string before
 * building the binding. getLayoutId goes the other way, from tag to resource id, through
 * LayoutIdMap. collectDependencies gives the runtime other mappers to try for layouts this one
 * does not know.
 */
package albedor.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import albedor.databinding.layout.AlbeDorIncludeBinding;
import albedor.databinding.layout.AlbeDorUiTabBinding;

public class AlbeDorDataBinderMapper extends DataBinderMapper {

  // Layout resource id -> local binding index
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as "not one of this mapper's layouts".
    layoutIds.put(com.xxz.sjzhfd.R.layout.q6u, 1);
    layoutIds.put(com.xxz.sjzhfd.R.layout.byq, 2);
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for a missing key, so any id other than 0 or 1 gives null.
    return BrIdMap.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, and its order is the order of the add calls below.
    ArrayList<DataBinderMapper> listOfMappers = new ArrayList<DataBinderMapper>(15);
    listOfMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    listOfMappers.add(new app.base.core.ActivityBinderMapper());
    listOfMappers.add(new app.binding2.DataBinderMapperImpl2());
    listOfMappers.add(new app.ui.util.BinderMapperFive());
    listOfMappers.add(new app.shared.binding.SharedDataBinderMapper());
    listOfMappers.add(new app.feature.actions.dispatch.AppDataBinderMapper());
    listOfMappers.add(new app.feature.lifecycle.AppDataBinderMapper());
    listOfMappers.add(new app.ui.binding.secondary.SecondaryBinderMapper());
    listOfMappers.add(new app.binding.layout.bindings.AppDataBinderMapper());
    listOfMappers.add(new app.base.ui.modules.core.ModuleDataBinderMapper());
    listOfMappers.add(new app.common.extra.ExtraDataBinderMapper());
    listOfMappers.add(new app.ui.binding.main.MainBinderMapper());
    listOfMappers.add(new app.binding.layout2.ModuleBinderMapper());
    listOfMappers.add(new app.databinding3.BindingMapper());
    listOfMappers.add(new app.base.component.download.AppDataBinderMapper());
    return listOfMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a resource id from another module is not in layoutIds, so this gives 0, the if is
    // skipped and null is returned for the runtime to try another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The build puts a "layout/<name>_0" string on the root view's tag, and the expected string
      // is compared with it here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Only this exact tag is accepted; any other non-null tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/include_speaker_cleaner_layout_0".equals(tag)) {
            return new AlbeDorIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_speaker_cleaner_layout is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/speaker_cleaner_ui_tab_0".equals(tag)) {
            return new AlbeDorUiTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speaker_cleaner_ui_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a known index that has no switch case, which the two
    // entries in layoutIds cannot produce.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this only checks that the first view has a tag; no multi-root binding is
    // built, so the result is null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "");
    }
  }

  public static class LayoutIdMap {
    /**
     * This is the reverse of layoutIds: each tag points to a resource id that layoutIds maps to 1
     * or 2, so both tables must change together when a layout is added.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(2);
    static {
      idsByName.put("layout/include_speaker_cleaner_layout_0", com.xxz.sjzhfd.R.layout.q6u);
      idsByName.put("layout/speaker_cleaner_ui_tab_0", com.xxz.sjzhfd.R.layout.byq);
    }
  }
}
