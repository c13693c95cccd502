/*
 * Builds Android data-binding objects for four layouts of this module and lists other mappers to
 * consult. A layout resource id goes through LAYOUT_IDS to a local number from 1 to 4.
 * getDataBinder then checks the root view's tag against one expected string before it builds the
 * matching binding class. LayoutIdMap and BrIdMap provide the reverse lookups, from tag to layout
 * id and from id to name.
 */
package app.download.params;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto2.Decryptor;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_DHX = 3;

  private static final int LAYOUT_FFW = 4;

  private static final int LAYOUT_LHR = 2;

  private static final int LAYOUT_RCU = 1;

  /**
   * Keys are layout resource ids and values are the LAYOUT_* numbers. SparseIntArray.get returns 0
   * for a missing key, so 0 means "not one of these four layouts". That is why the constants start
   * at 1.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.rcu, LAYOUT_RCU);
    LAYOUT_IDS.put(R.layout.lhr, LAYOUT_LHR);
    LAYOUT_IDS.put(R.layout.dhx, LAYOUT_DHX);
    LAYOUT_IDS.put(R.layout.ffw, LAYOUT_FFW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. The framework asks these for layouts
    // and ids that this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.core.framework.binding.resource.ResourceMapperA());
    result.add(new app.core.framework.binding.detail.DetailBinderMapper());
    result.add(new app.core.framework.binding.navigation.NavigationBinderMapper());
    result.add(new app.lifecycle.tracker.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String id = null;
    // SparseArray.get returns null for an id missing from BrIdMap, so only ids 0 and 1 yield a
    // name.
    id = BrIdMap.NAMES.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id that is not in LAYOUT_IDS gives 0, skips the whole block and reaches the final
    // null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // With no tag there is nothing to compare, so the method throws a RuntimeException instead
      // of returning a binding.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[0],58));
      }
      // Each case accepts only its one expected tag. Any other tag throws an
      // IllegalArgumentException whose message ends with the tag that was found.
      switch(localizedLayoutId) {
        case  LAYOUT_RCU: {
          if(StringDecoder.decode(new byte[0],91).equals(tag)) {
            return new app.player.core.params.databinding.RcuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[0],3) + tag);
        }
        case  LAYOUT_LHR: {
          if(Decryptor.decrypt2(new byte[0],158).equals(tag)) {
            return new app.player.core.params.databinding.LhrBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[0],19) + tag);
        }
        case  LAYOUT_DHX: {
          if(StringDecoder.decode(new byte[0],87).equals(tag)) {
            return new app.ui.databinding2.ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[0],63) + tag);
        }
        case  LAYOUT_FFW: {
          if(StringDecoder.decode(new byte[0],117).equals(tag)) {
            return new app.player.core.params.databinding.FfwBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[0],150) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, because HashMap.get gives null for a missing
    // key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.NAMES.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of the four layouts has a case in this method. After the tag check, every call returns
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[0],230));
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids 0 and 1 to their names; convertBrIdToString reads this table.
   */
  public static class BrIdMap {
    public static final SparseArray<String> NAMES = new SparseArray<String>(2);

    static {
      NAMES.put(0, Decryptor.decrypt2(new byte[0],116));
      NAMES.put(1, StringDecoder.decode(new byte[0],197));
    }

    private BrIdMap() {}
  }

  /**
   * Maps tag strings to layout resource ids, the reverse of the lookup in getDataBinder;
   * getLayoutId reads this table.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> NAMES = new HashMap<String, Integer>(4);

    static {
      NAMES.put(StringDecoder.decode(new byte[0],136), R.layout.rcu);
      NAMES.put(Decryptor.decrypt2(new byte[0],146), R.layout.lhr);
      NAMES.put(Decryptor.decrypt2(new byte[0],91), R.layout.dhx);
      NAMES.put(Decryptor.decrypt2(new byte[0],149), R.layout.ffw);
    }

    private LayoutIdMap() {}
  }
}
