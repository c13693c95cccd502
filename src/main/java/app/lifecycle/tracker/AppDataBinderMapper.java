/*
 * Maps the five layout resources of this module to their generated binding classes for the data
 * binding runtime. getDataBinder turns a layout id into a small code through layoutCodes. It then
 * checks the root view's tag against the one string expected for that code before constructing the
 * matching binding. getLayoutId goes the other way, from a tag string to a layout id through
 * LayoutIdLookup, and convertBrIdToString reads BrIdLookup. All tables are filled once in static
 * initializers and only read afterwards, and collectDependencies adds the base adapters mapper
 * alongside this one.
 */
package app.lifecycle.tracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto2.Decryptor;
import app.ui.binding.layout.ContentBindingImpl;
import app.ui.binding.layout.FrameBindingImpl;
import app.ui.binding.layout.FrameContainerBindingImpl;
import app.ui.binding.layout.FrameProgressBindingImpl;
import app.ui.binding.layout.LottieLayoutBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * The codes run from 1 to 5 and are all positive because SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_CODE_4 = 4;

  private static final int LAYOUT_CODE_1 = 1;

  private static final int LAYOUT_CODE_5 = 5;

  private static final int LAYOUT_CODE_2 = 2;

  private static final int LAYOUT_CODE_3 = 3;

  private static final SparseIntArray layoutCodes;

  static  {
    // Five entries, one per layout; the values are exactly the case labels of the switch in
    // getDataBinder.
    layoutCodes = new SparseIntArray(5);
    layoutCodes.put(R.layout.eq, LAYOUT_CODE_1);
    layoutCodes.put(R.layout.g7t, LAYOUT_CODE_2);
    layoutCodes.put(R.layout.ouy, LAYOUT_CODE_3);
    layoutCodes.put(R.layout.frs, LAYOUT_CODE_4);
    layoutCodes.put(R.layout.h08, LAYOUT_CODE_5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get gives null for any other id.
    return BrIdLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id absent from layoutCodes yields 0, fails the check below, and the method
    // returns null instead of throwing.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws before any case is tried, so an untagged view never reaches a binding
      // constructor.
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 254));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CODE_1: {
          // Each case accepts the view only when its tag equals that layout's expected string; any
          // other tag throws IllegalArgumentException with the tag appended to the message.
          if(StringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return new FrameProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 0) + tag);
        }
        case  LAYOUT_CODE_2: {
          if(StringDecoder.decode(new byte[]{}, 97).equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 204) + tag);
        }
        case  LAYOUT_CODE_3: {
          if(StringDecoder.decode(new byte[]{}, 175).equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 229) + tag);
        }
        case  LAYOUT_CODE_4: {
          if(Decryptor.decrypt2(new byte[]{}, 127).equals(tag)) {
            return new FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 59) + tag);
        }
        case  LAYOUT_CODE_5: {
          if(Decryptor.decrypt2(new byte[]{}, 61).equals(tag)) {
            return new LottieLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 105) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0; the null check on tmpId also keeps a null Integer from
    // being unboxed into int.
    if (tag == null) {
      return 0;
    }
    Integer tmpId = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpId == null ? 0 : tmpId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and the method returns null whenever it does not
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 174));
      }
    }
    return null;
  }

  /**
   * Holds the names returned by convertBrIdToString; the private constructor keeps it a
   * static-only holder.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brNames;

    static  {
      brNames = new SparseArray<String>(1);
      brNames.put(0, Decryptor.decrypt2(new byte[]{}, 147));
    }

    private BrIdLookup() {
    }
  }

  /**
   * The reverse of layoutCodes: it maps a tag string to a layout resource id and is read only by
   * getLayoutId.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByName;

    static  {
      layoutIdsByName = new HashMap<String, Integer>(5);
      layoutIdsByName.put(Decryptor.decrypt2(new byte[]{}, 85), R.layout.eq);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 133), R.layout.g7t);
      layoutIdsByName.put(Decryptor.decrypt2(new byte[]{}, 198), R.layout.ouy);
      layoutIdsByName.put(Decryptor.decrypt2(new byte[]{}, 124), R.layout.frs);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 0), R.layout.h08);
    }

    private LayoutIdLookup() {
    }
  }
}
