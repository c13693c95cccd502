/*
 * A data-binding mapper that owns no layouts: its lookups give null or 0. It exists so the base
 * adapters' mapper is listed as a dependency and its bindings stay reachable.
 */
package app.databinding7;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.Collections;
import java.util.List;

/** The mapper of a module that binds no layout of its own; it depends on the adapters' mapper. */
public class Databinding7Mapper extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates a new instance. An empty list here would drop the adapters' mapper from
    // the merged lookup.
    return Collections.singletonList(new DataBinderMapperImpl());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
