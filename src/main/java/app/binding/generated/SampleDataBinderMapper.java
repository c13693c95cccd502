/*
 * Creates data-binding objects for five layouts and points the data binding library to six further
 * mappers. A static table turns each layout resource id into a local id from 1 to 5. The
 * single-view getDataBinder uses that local id to choose a case, checks the root view's tag
 * against an expected string, and builds the matching binding class. getLayoutId goes the other
 * way, from a tag string to a layout resource id through LayoutIdLookup. Both lookup tables are
 * filled in static initializers before any method reads them.
 */
package app.binding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding2.DataBinderMapperImpl2;
import app.base.common.CommonDataBinderMapper;
import app.binding.generated.views.ViewBinding1;
import app.binding.generated.views.ViewBinding2;
import app.binding.generated.views.ViewBinding3;
import app.binding.generated.views.ViewBinding4;
import app.binding.generated.views.ViewBinding5;
import app.binding.mapper.AppDataBinderMapper;
import app.ui.util.BinderMapperFive;
import app.crypto2.Decryptor;
import app.shared.binding.SharedDataBinderMapper;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SampleDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this mapper" in the checks below.
   */
  private static final int LAYOUT_G1Z = 1;

  private static final int LAYOUT_TVU = 2;

  private static final int LAYOUT_ESG = 3;

  private static final int LAYOUT_UA3 = 4;

  private static final int LAYOUT_TZ7 = 5;

  // Maps layout resource ids to the local binding ids used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // For example, R.layout.esg is stored as 3, which later selects the ViewBinding3 case.
    layoutIds.put(R.layout.g1z, LAYOUT_G1Z);
    layoutIds.put(R.layout.tvu, LAYOUT_TVU);
    layoutIds.put(R.layout.esg, LAYOUT_ESG);
    layoutIds.put(R.layout.ua3, LAYOUT_UA3);
    layoutIds.put(R.layout.tz7, LAYOUT_TZ7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, and its capacity of 6 matches the six mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new DataBinderMapperImpl2());
    result.add(new AppDataBinderMapper());
    result.add(new BinderMapperFive());
    result.add(new SharedDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only key 0 is registered, so any other id returns null from SparseArray.get.
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout that is not registered gives 0, skips the block and returns null, leaving it to
    // other mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error rather than a null result.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 10));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_G1Z: {
          // The expected string is the receiver of equals, so the tag may be any object. For
          // example, R.layout.tvu maps to 2, and only a tag equal to its expected string yields
          // ViewBinding2. Any other tag throws, with the tag added to the message.
          if(!Decryptor.decrypt2(new byte[]{}, 39).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 51) + tag);
          }
          return new ViewBinding1(bindingComponent, view);
        }
        case  LAYOUT_TVU: {
          if(!Decryptor.decrypt2(new byte[]{}, 40).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 72) + tag);
          }
          return new ViewBinding2(bindingComponent, view);
        }
        case  LAYOUT_ESG: {
          if(!Decryptor.decrypt2(new byte[]{}, 246).equals(tag)) {
            throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 23) + tag);
          }
          return new ViewBinding3(bindingComponent, view);
        }
        case  LAYOUT_UA3: {
          if(!Decryptor.decrypt2(new byte[]{}, 30).equals(tag)) {
            throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 154) + tag);
          }
          return new ViewBinding4(bindingComponent, view);
        }
        case  LAYOUT_TZ7: {
          if(!StringDecoder.decode(new byte[]{}, 81).equals(tag)) {
            throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 115) + tag);
          }
          return new ViewBinding5(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup, and a name that is not registered also returns 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that, a known layout either throws here or
      // falls through to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 123));
      }
    }
    return null;
  }

  public static class BrIdLookup {

    /**
     * Holds one name at id 0, read by convertBrIdToString.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 54));
    }
  }

  public static class LayoutIdLookup {

    /**
     * Reverse of layoutIds by name: five string keys, each computed once during class
     * initialization, map to the five layout resource ids.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(5);

    static {
      layoutIdsByName.put(Decryptor.decrypt2(new byte[]{}, 192), R.layout.g1z);
      layoutIdsByName.put(Decryptor.decrypt2(new byte[]{}, 70), R.layout.tvu);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 60), R.layout.esg);
      layoutIdsByName.put(Decryptor.decrypt2(new byte[]{}, 80), R.layout.ua3);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 232), R.layout.tz7);
    }
  }
}
