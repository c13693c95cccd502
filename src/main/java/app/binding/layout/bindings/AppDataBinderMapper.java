/*
 * Connects two layout resources to their generated binding classes so the data binding runtime can
 * build a binding for an inflated view. getDataBinder turns the resource id into a small internal
 * tag through layoutIds, then reads the root view's tag. It builds ConstraintLayoutBinding or
 * FrameLayoutBindingImpl only when that tag equals the expected string. getLayoutId goes the other
 * way, from a tag string to a resource id. collectDependencies lists further mappers, and
 * convertBrIdToString names binding variable ids.
 */
package app.binding.layout.bindings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.text.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout.bindings.views.ConstraintLayoutBinding;
import app.binding.layout.bindings.views.FrameLayoutBindingImpl;
import app.crypto2.Decryptor;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal tags start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int KLH_LAYOUT_TAG = 1;

  private static final int MJ7_LAYOUT_TAG = 2;

  /**
   * Maps resource id to internal tag, filled by the static block below when the class loads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.klh, KLH_LAYOUT_TAG);
    layoutIds.put(R.layout.mj7, MJ7_LAYOUT_TAG);
  }

  public static class KlhLayoutIds {
    /**
     * Maps tag string to resource id for getLayoutId; each key is the result of a decode call.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 33), R.layout.klh);
      layoutIds.put(Decryptor.decrypt(new byte[]{}, 43), R.layout.mj7);
    }

    private KlhLayoutIds() {}
  }

  public static class BrIdStrings {
    /**
     * Holds only variable id 0, so convertBrIdToString returns null for any other id.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 214));
    }

    private BrIdStrings() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> dependencyResult = new ArrayList<>(9);
    dependencyResult.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencyResult.add(new app.base.core.ActivityBinderMapper());
    dependencyResult.add(new app.base.common.CommonDataBinderMapper());
    dependencyResult.add(new app.ui.util.BinderMapperFive());
    dependencyResult.add(new app.shared.binding.SharedDataBinderMapper());
    dependencyResult.add(new app.actions.dispatch.listener.AppDataBinderMapper());
    dependencyResult.add(new app.lifecycle.tracker.AppDataBinderMapper());
    dependencyResult.add(new app.ui.binding.secondary.SecondaryBinderMapper());
    dependencyResult.add(new app.databinding3.BindingMapper());
    return dependencyResult;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdStrings.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.mj7 gives 2 and reaches the second case, while an id not in layoutIds
    // gives 0, skips the block and falls through to return null.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      Object tag = view.getTag();
      // A known layout whose root has no tag fails loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt(new byte[]{}, 147));
      }
      switch(id) {
        case KLH_LAYOUT_TAG: {
          if(StringDecoder.decode(new byte[]{}, 30).equals(tag)) {
            return new ConstraintLayoutBinding(component, view);
          }
          // A tag that is present but different from the expected value throws, with the tag
          // appended to the message.
          throw new IllegalArgumentException(Decryptor.decrypt(new byte[]{}, 70) + tag);
        }
        case MJ7_LAYOUT_TAG: {
          if(Decryptor.decrypt(new byte[]{}, 183).equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 53) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = KlhLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Only views[0] is inspected; for a known layout this overload throws when that view is
    // untagged and otherwise returns null.
    if (views == null || views.length == 0) return null;
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 7));
      } else {
        return null;
      }
    }
    return null;
  }
}
