/*
 * Maps layout resource ids and layout tags to generated binding classes for two calendar layouts,
 * and lists the other binder mappers to use alongside it. getDataBinder turns a layout id into a
 * local index through LAYOUT_IDS, checks the root view's tag, and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id through LayoutIdLookup. Ids and
 * tags not in these tables give null or 0.
 */
package app.binding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.base.DependencyBinderMapper;
import app.binding2.DataBinderMapperImpl2;
import app.calendar.binding.view.LinearCalendarBinding;
import app.calendar.binding.view.CalendarViewBinding;
import app.crypto2.Decryptor;
import app.ui.util.BinderMapperFive;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this mapper's.
   */
  private static final int LAYOUT_EQ4 = 1;

  private static final int LAYOUT_J4Y = 2;

  /**
   * For example, R.layout.j4y gives 2 and any unlisted layout id gives 0.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.eq4, LAYOUT_EQ4);
    LAYOUT_IDS.put(R.layout.j4y, LAYOUT_J4Y);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag shows which layout the view was inflated from, so a view without a tag
      // cannot be matched and raises a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 155));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EQ4: {
          // A binding is built only when the tag equals the expected string; any other tag throws
          // an IllegalArgumentException with the actual tag appended to the message.
          if (StringDecoder.decode(new byte[]{}, 245).equals(tag)) {
            return new LinearCalendarBinding(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt(new byte[]{}, 173) + tag);
        }
        case  LAYOUT_J4Y: {
          if (StringDecoder.decode(new byte[]{}, 165).equals(tag)) {
            return new CalendarViewBinding(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt(new byte[]{}, 183) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 65));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUTS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR_IDS holds only key 0, so SparseArray.get returns null for every other id.
    String tmpVal = BrIdLookup.BR_IDS.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight add calls below, and the list keeps the order in which
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.mapper.core.CoreBinderMapper());
    result.add(new DataBinderMapperImpl2());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new BinderMapperFive());
    result.add(new app.base.common.CommonDataBinderMapper());
    result.add(new DependencyBinderMapper());
    return result;
  }

  /**
   * Holds names for binding variable ids in its own nested class, so the table is built the first
   * time the class is accessed.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> BR_IDS;

    static {
      BR_IDS = new SparseArray<String>(1);
      BR_IDS.put(0, Decryptor.decrypt(new byte[]{}, 196));
    }
  }

  /**
   * Reverse lookup for LAYOUT_IDS that maps a tag string to an R.layout id and is read only by
   * getLayoutId.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUTS;

    static {
      LAYOUTS = new HashMap<String, Integer>(2);
      LAYOUTS.put(Decryptor.decrypt(new byte[]{}, 76), R.layout.eq4);
      LAYOUTS.put(Decryptor.decrypt(new byte[]{}, 18), R.layout.j4y);
    }
  }
}
