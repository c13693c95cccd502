/*
 * Builds data-binding objects for three layout resources and answers the framework's id and name
 * lookups. A static table maps each layout id to a kind. getDataBinder uses that kind to pick
 * which tag strings a root view must carry before it creates a binding. getLayoutId works the
 * other way, from a tag string to a layout id, through LayoutIdLookup. convertBrIdToString reads
 * names from BrIdNames, and collectDependencies returns further mappers that are handed to the
 * framework alongside this one.
 */
package app.main.databinding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto2.Decryptor;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_KIND_1 = 1;

  private static final int LAYOUT_KIND_2 = 2;

  private static final int LAYOUT_KIND_3 = 3;

  // Maps layout resource ids to the binding kind handled in getDataBinder.
  private static final SparseIntArray LAYOUT_ID_TO_KIND = new SparseIntArray(3);

  static {
    // Kinds start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // treats 0 as an unknown layout.
    LAYOUT_ID_TO_KIND.put(R.layout.u53, LAYOUT_KIND_1);
    LAYOUT_ID_TO_KIND.put(R.layout.d5t, LAYOUT_KIND_2);
    LAYOUT_ID_TO_KIND.put(R.layout.r5i, LAYOUT_KIND_3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of add calls below, so the list never has to grow.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.base.core.ActivityBinderMapper());
    result.add(new app.ui.util.BinderMapperFive());
    result.add(new app.shared.binding.SharedDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.ui.binding.secondary.SecondaryBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper2.LayoutMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.extra.ExtraBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.download.params.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5, so an unknown BR id yields null.
    String localizedName = BrIdNames.BR_ID_NAMES.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId gives 0 here, which skips the tag checks and goes straight to the
    // null return.
    int localizedLayoutId = LAYOUT_ID_TO_KIND.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The binding is chosen by comparing the root view's tag with decoded strings, so an
      // untagged view can never match and fails at once.
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 153));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KIND_1: {
          // Kind 1 accepts either of two tag strings, and both create the same binding type. Any
          // other tag throws, with the tag appended to the message.
          if(StringDecoder.decode(new byte[]{}, 168).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          if(Decryptor.decrypt2(new byte[]{}, 221).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 77) + tag);
        }
        case  LAYOUT_KIND_2: {
          if(Decryptor.decrypt2(new byte[]{}, 205).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 80) + tag);
        }
        case  LAYOUT_KIND_3: {
          if(StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 174) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of throwing, which is the same result as a tag missing from the
    // map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
    // Unboxing happens only after the null check, so a name missing from the map cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For a known layout, this method only checks that the first view is tagged and then returns
    // null. Unknown layouts and empty arrays also return null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(LAYOUT_ID_TO_KIND.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 47));
      }
    }
    return null;
  }

  public static class BrIdNames {
    /**
     * The map is keyed by BR ids 0 to 5. Its values are decoded once, when the nested class is
     * first loaded.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(6);

    static {
      BR_ID_NAMES.put(0, StringDecoder.decode(new byte[]{}, 152));
      BR_ID_NAMES.put(1, StringDecoder.decode(new byte[]{}, 8));
      BR_ID_NAMES.put(2, Decryptor.decrypt2(new byte[]{}, 247));
      BR_ID_NAMES.put(3, Decryptor.decrypt2(new byte[]{}, 51));
      BR_ID_NAMES.put(4, StringDecoder.decode(new byte[]{}, 111));
      BR_ID_NAMES.put(5, Decryptor.decrypt2(new byte[]{}, 126));
    }

    private BrIdNames() {}
  }

  public static class LayoutIdLookup {
    /**
     * Two different names map to R.layout.u53, so getLayoutId returns the same id for either of
     * them.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(4);

    static {
      LAYOUT_IDS_BY_NAME.put(Decryptor.decrypt2(new byte[]{}, 202), R.layout.u53);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 35), R.layout.u53);
      LAYOUT_IDS_BY_NAME.put(Decryptor.decrypt2(new byte[]{}, 148), R.layout.d5t);
      LAYOUT_IDS_BY_NAME.put(Decryptor.decrypt2(new byte[]{}, 82), R.layout.r5i);
    }

    private LayoutIdLookup() {}
  }
}
