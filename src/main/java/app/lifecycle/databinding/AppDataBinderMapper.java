/*
 * Maps Android layout resources to data binding objects for the data binding framework. The static
 * LAYOUT_IDS table turns each of twelve layout resource ids into a local id from 1 to 12.
 * getDataBinder switches on that local id, checks the root view's tag against a decoded string,
 * and either builds a binding or throws. getLayoutId goes the other way, from a tag name to a
 * layout resource, using LayoutIdLookup. convertBrIdToString reads BrNameLookup, and
 * collectDependencies supplies further mappers for the framework to consult.
 */
package app.lifecycle.databinding;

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

public class AppDataBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_ID_4 = 4;
  private static final int LAYOUT_ID_8 = 8;
  private static final int LAYOUT_ID_10 = 10;
  private static final int LAYOUT_ID_1 = 1;
  private static final int LAYOUT_ID_5 = 5;
  private static final int LAYOUT_ID_12 = 12;
  private static final int LAYOUT_ID_11 = 11;
  private static final int LAYOUT_ID_2 = 2;
  private static final int LAYOUT_ID_3 = 3;
  private static final int LAYOUT_ID_7 = 7;
  private static final int LAYOUT_ID_9 = 9;
  private static final int LAYOUT_ID_6 = 6;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so local ids start at 1 and 0 means
   * the layout is not handled here. For example, R.layout.n17 maps to 2, and any unlisted resource
   * maps to 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(12);

    static {
          LAYOUT_IDS.put(R.layout.x20, LAYOUT_ID_1);
            LAYOUT_IDS.put(R.layout.n17, LAYOUT_ID_2);
            LAYOUT_IDS.put(R.layout.jo_, LAYOUT_ID_3);
            LAYOUT_IDS.put(R.layout.buu, LAYOUT_ID_4);
            LAYOUT_IDS.put(R.layout.u82, LAYOUT_ID_5);
            LAYOUT_IDS.put(R.layout.pqx, LAYOUT_ID_6);
            LAYOUT_IDS.put(R.layout.zsr, LAYOUT_ID_7);
            LAYOUT_IDS.put(R.layout.csa, LAYOUT_ID_8);
            LAYOUT_IDS.put(R.layout.sj2, LAYOUT_ID_9);
            LAYOUT_IDS.put(R.layout.xgo, LAYOUT_ID_10);
            LAYOUT_IDS.put(R.layout.jtl, LAYOUT_ID_11);
            LAYOUT_IDS.put(R.layout.jep, LAYOUT_ID_12);
        }


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // An unknown layout gives 0 and skips to the final return null, which tells the caller this
    // mapper has no binding for that layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless view cannot match any case, so it fails here with a RuntimeException before
        // the switch runs.
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 165));
      }
      // Each case compares the tag with a decoded string and builds a ClearerLayoutThreeBinding
      // when they are equal. On a mismatch it throws IllegalArgumentException, whose message is a
      // decoded prefix followed by the actual tag. Every case either returns or throws, so only
      // unknown layouts reach the final null.
      switch(localizedLayoutId) {
        case LAYOUT_ID_1: {
          if(Decryptor.decrypt2(new byte[]{}, 253).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 62) + tag);
        }
        case LAYOUT_ID_2: {
          if(StringDecoder.decode(new byte[]{}, 157).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 120) + tag);
        }
        case LAYOUT_ID_3: {
          if(Decryptor.decrypt2(new byte[]{}, 105).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 122) + tag);
        }
        case LAYOUT_ID_4: {
          if(Decryptor.decrypt2(new byte[]{}, 11).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 72) + tag);
        }
        case LAYOUT_ID_5: {
          if(StringDecoder.decode(new byte[]{}, 171).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 126) + tag);
        }
        case LAYOUT_ID_6: {
          if(Decryptor.decrypt2(new byte[]{}, 153).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 108) + tag);
        }
        case LAYOUT_ID_7: {
          if(Decryptor.decrypt2(new byte[]{}, 49).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 92) + tag);
        }
        case LAYOUT_ID_8: {
          if(StringDecoder.decode(new byte[]{}, 37).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 89) + tag);
        }
        case LAYOUT_ID_9: {
          if(Decryptor.decrypt2(new byte[]{}, 157).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 241) + tag);
        }
        case LAYOUT_ID_10: {
          if(StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 45) + tag);
        }
        case LAYOUT_ID_11: {
          if(StringDecoder.decode(new byte[]{}, 211).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 213) + tag);
        }
        case LAYOUT_ID_12: {
          if(StringDecoder.decode(new byte[]{}, 47).equals(tag)) {
            return new app.routing.service.layout.ClearerLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 174) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a name missing from the map, so callers treat both
    // cases the same way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idByLayoutName.get(tag);
    // The map yields a boxed Integer or null. The ternary avoids unboxing null, which would throw
    // a NullPointerException, and turns a missing name into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

    @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] from being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws.
    // Otherwise the method returns null in every case, so this mapper never builds a binding for a
    // multi-view root.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 253));
      }
    }
    return null;
  }

    @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
      result.add(new DataBinderMapperImpl());
      result.add(new app.base.ui.modules.core.ModuleDataBinderMapper());
      result.add(new app.base.ui.modules.core.ModuleDataBinderMapper());
      result.add(new app.base.ui.modules.core.ModuleDataBinderMapper());
      result.add(new app.lifecycle.tracker.AppDataBinderMapper());
      result.add(new app.binding.mapper.AppDataBinderMapper());
      return result;
  }

    @Override
  public String convertBrIdToString(int id) {
    // Only ids 0 and 1 are stored, so SparseArray.get returns null for any other id.
    return BrNameLookup.brNames.get(id);
  }

  /**
   * Holds the static table behind convertBrIdToString. The private constructor means it is used
   * only through its static field.
   */
  public static class BrNameLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(2);
    static {
              brNames.put(0, StringDecoder.decode(new byte[]{}, 162));
              brNames.put(1, Decryptor.decrypt2(new byte[]{}, 128));
            }

    private BrNameLookup() {}
  }

    public static class LayoutIdLookup {
        /**
         * Keys are decoded strings that map to the same twelve layout resources as LAYOUT_IDS. A
         * name resolved by getLayoutId therefore gives a resource id that getDataBinder can
         * convert. For example, the entry for R.layout.n17 leads to local id 2 and then to case
         * LAYOUT_ID_2.
         */
        public static final HashMap<String, Integer> idByLayoutName = new HashMap<String, Integer>(12);
        static {
              idByLayoutName.put(Decryptor.decrypt2(new byte[]{}, 148), R.layout.x20);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 67), R.layout.n17);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 27), R.layout.jo_);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 252), R.layout.buu);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 21), R.layout.u82);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 131), R.layout.pqx);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 182), R.layout.zsr);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 95), R.layout.csa);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 165), R.layout.sj2);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 121), R.layout.xgo);
                idByLayoutName.put(StringDecoder.decode(new byte[]{}, 206), R.layout.jtl);
                idByLayoutName.put(Decryptor.decrypt2(new byte[]{}, 157), R.layout.jep);
            }

        private LayoutIdLookup() {}
    }
}
