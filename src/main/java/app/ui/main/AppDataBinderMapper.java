/*
 * Resolves data binding layout resource ids to generated binding classes for the sixteen layouts
 * listed here, and names the other mappers consulted alongside it. A layout id is first turned
 * into a small index from 1 to 16 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag against the string expected for that index before it constructs the matching
 * binding, and throws on a missing or mismatched tag. getLayoutId and convertBrIdToString work the
 * other way, from tag strings to layout ids and from binding ids to names, through the two nested
 * static tables. All three tables are filled in static initializers when their classes load.
 */
package app.ui.main;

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
import app.cache2.LayoutBinderMapper;
import app.ui.databinding.SplashScreenBinding;
import app.ui.databinding.SettingsScreenBinding;
import app.ui.databinding.DetailBinding;
import app.ui.databinding.DialogBinding;
import app.ui.databinding.ItemBinding;
import app.ui.databinding.PreviewBinding;
import app.ui.databinding.ReaderBinding;
import app.ui.databinding.MenuBinding;
import app.ui.databinding.ProfileBinding;
import app.ui.databinding.BannerBinding;
import app.ui.databinding.PlayerBinding;
import app.ui.databinding.ToolbarBinding;
import app.ui.databinding.HeaderBinding;
import app.ui.databinding.ListItemBinding;
import app.ui.databinding.FooterBinding;
import app.ui.databinding.ContentLayoutBinding;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Indices used by the switch in getDataBinder; they run from 1 to 16 so that 0 can stand for a
   * layout id absent from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_TYPE_14 = 14;

  private static final int LAYOUT_TYPE_4 = 4;

  private static final int LAYOUT_TYPE_16 = 16;

  private static final int LAYOUT_TYPE_8 = 8;

  private static final int LAYOUT_TYPE_10 = 10;

  private static final int LAYOUT_TYPE_1 = 1;

  private static final int LAYOUT_TYPE_5 = 5;

  private static final int LAYOUT_TYPE_12 = 12;

  private static final int LAYOUT_TYPE_15 = 15;

  private static final int LAYOUT_TYPE_11 = 11;

  private static final int LAYOUT_TYPE_2 = 2;

  private static final int LAYOUT_TYPE_13 = 13;

  private static final int LAYOUT_TYPE_3 = 3;

  private static final int LAYOUT_TYPE_7 = 7;

  private static final int LAYOUT_TYPE_9 = 9;

  private static final int LAYOUT_TYPE_6 = 6;

  /**
   * Maps each layout resource id of this mapper to its LAYOUT_TYPE index; SparseIntArray.get
   * returns 0 for unknown keys, which both getDataBinder overloads treat as not handled here.
   * Capacity 16 matches the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gl1, LAYOUT_TYPE_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ja6, LAYOUT_TYPE_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mft, LAYOUT_TYPE_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j_w, LAYOUT_TYPE_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p4i, LAYOUT_TYPE_5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k2d, LAYOUT_TYPE_6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fyj, LAYOUT_TYPE_7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c8, LAYOUT_TYPE_8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp_, LAYOUT_TYPE_9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l3b, LAYOUT_TYPE_10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eql, LAYOUT_TYPE_11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wee, LAYOUT_TYPE_12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tjw, LAYOUT_TYPE_13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdc, LAYOUT_TYPE_14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rmw, LAYOUT_TYPE_15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w8m, LAYOUT_TYPE_16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the mappers added below; the data binding framework also consults these,
    // so layouts absent from this class's table can be bound by one of them instead.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.core.framework.binding.resource.ResourceMapperA());
    result.add(new app.core.framework.binding.detail.DetailBinderMapper());
    result.add(new app.core.framework.binding.navigation.NavigationBinderMapper());
    result.add(new app.ui.shared.AppDataBinderMapper());
    result.add(new app.ui.tracker.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.base.component.media.AppDataBinderMapper());
    result.add(new app.base.component.download.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a layout id missing from the table gives 0, the whole block is skipped and null is
    // returned, leaving the layout to the dependency mappers.
    int localizedLayoutIndex = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutIndex > 0) {
      // Every case compares this tag with one expected string before constructing a binding; a
      // null tag could match none of them, so it is rejected up front with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 40));
      }
      // Each case follows one rule: an equal tag constructs the binding for that index, and any
      // other tag throws IllegalArgumentException with the found tag appended, so a layout listed
      // in the table never reaches the final null.
      switch(localizedLayoutIndex) {
        case  LAYOUT_TYPE_1: {
          // equals is called on the decoded string rather than on the tag, so a tag that is not an
          // equal String simply fails the match instead of running its own equals.
          if (StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 37) + tag);
        }
        case  LAYOUT_TYPE_2: {
          if (Decryptor.decrypt2(new byte[]{}, 167).equals(tag)) {
            return new FooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 226) + tag);
        }
        case  LAYOUT_TYPE_3: {
          if (StringDecoder.decode(new byte[]{}, 153).equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 205) + tag);
        }
        case  LAYOUT_TYPE_4: {
          if (StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 216) + tag);
        }
        case  LAYOUT_TYPE_5: {
          if (StringDecoder.decode(new byte[]{}, 12).equals(tag)) {
            return new PreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 69) + tag);
        }
        case  LAYOUT_TYPE_6: {
          if (StringDecoder.decode(new byte[]{}, 189).equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 225) + tag);
        }
        case  LAYOUT_TYPE_7: {
          if (Decryptor.decrypt2(new byte[]{}, 99).equals(tag)) {
            return new MenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 137) + tag);
        }
        case  LAYOUT_TYPE_8: {
          if (Decryptor.decrypt2(new byte[]{}, 52).equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 168) + tag);
        }
        case  LAYOUT_TYPE_9: {
          if (StringDecoder.decode(new byte[]{}, 3).equals(tag)) {
            return new DetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 173) + tag);
        }
        case  LAYOUT_TYPE_10: {
          if (Decryptor.decrypt2(new byte[]{}, 201).equals(tag)) {
            return new ContentLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 94) + tag);
        }
        case LAYOUT_TYPE_11: {
          if (StringDecoder.decode(new byte[]{}, 213).equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 226) + tag);
        }
        case LAYOUT_TYPE_12: {
          if (Decryptor.decrypt2(new byte[]{}, 159).equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 95) + tag);
        }
        case LAYOUT_TYPE_13: {
          if (StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
            return new ReaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 32) + tag);
        }
        case LAYOUT_TYPE_14: {
          if (StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
            return new SplashScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 154) + tag);
        }
        case LAYOUT_TYPE_15: {
          if (Decryptor.decrypt2(new byte[]{}, 23).equals(tag)) {
            return new SettingsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 104) + tag);
        }
        case LAYOUT_TYPE_16: {
          if (Decryptor.decrypt2(new byte[]{}, 42).equals(tag)) {
            return new PlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 78) + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; 0 is also the result for any tag absent from
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for unknown keys; the ternary below keeps that null from being
    // unboxed into an int, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutIndex = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout listed here only the first view's tag is checked, and a missing tag throws;
    // every other path ends in the null return below.
    if(localizedLayoutIndex > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 172));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0 through 5, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /** Maps binding resource ids to their names. */
  public static class InnerBrLookup {
    /**
     * Keys are binding ids 0 through 5, each paired with a name produced by a decoder call;
     * capacity 6 matches the entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 88));
      sKeys.put(1, Decryptor.decrypt2(new byte[]{}, 251));
      sKeys.put(2, StringDecoder.decode(new byte[]{}, 184));
      sKeys.put(3, Decryptor.decrypt2(new byte[]{}, 202));
      sKeys.put(4, StringDecoder.decode(new byte[]{}, 67));
      sKeys.put(5, Decryptor.decrypt2(new byte[]{}, 13));
    }

    /**
     * The private constructor leaves the class as a holder of static data only.
     */
    private InnerBrLookup() {}
  }

  /** Maps layout tags to layout resource ids. */
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string; each value is one of the layout resource ids also listed in
     * INTERNAL_LAYOUT_ID_LOOKUP, so a result of getLayoutId can be passed back into getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // HashMap.put replaces the value when two calls produce equal keys, so a tag maps to the
      // last layout put for it.
      sKeys.put(StringDecoder.decode(new byte[]{}, 167), R.layout.gl1);
      sKeys.put(StringDecoder.decode(new byte[]{}, 104), R.layout.ja6);
      sKeys.put(StringDecoder.decode(new byte[]{}, 39), R.layout.mft);
      sKeys.put(StringDecoder.decode(new byte[]{}, 41), R.layout.j_w);
      sKeys.put(Decryptor.decrypt2(new byte[]{}, 193), R.layout.p4i);
      sKeys.put(Decryptor.decrypt2(new byte[]{}, 101), R.layout.k2d);
      sKeys.put(StringDecoder.decode(new byte[]{}, 121), R.layout.fyj);
      sKeys.put(StringDecoder.decode(new byte[]{}, 238), R.layout.c8);
      sKeys.put(StringDecoder.decode(new byte[]{}, 52), R.layout.dp_);
      sKeys.put(StringDecoder.decode(new byte[]{}, 198), R.layout.l3b);
      sKeys.put(StringDecoder.decode(new byte[]{}, 134), R.layout.eql);
      sKeys.put(StringDecoder.decode(new byte[]{}, 4), R.layout.wee);
      sKeys.put(Decryptor.decrypt2(new byte[]{}, 96), R.layout.tjw);
      sKeys.put(Decryptor.decrypt2(new byte[]{}, 193), R.layout.sdc);
      sKeys.put(StringDecoder.decode(new byte[]{}, 250), R.layout.rmw);
      sKeys.put(StringDecoder.decode(new byte[]{}, 34), R.layout.w8m);
    }

    /**
     * The private constructor keeps this a static lookup holder, like InnerBrLookup.
     */
    private InnerLayoutIdLookup() {}
  }
}
