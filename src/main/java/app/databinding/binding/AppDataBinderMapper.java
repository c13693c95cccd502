/*
 * Resolves data binding classes for two layouts and lists the other mappers whose layouts the app
 * also binds. A layout resource id is first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * constant. The root view's tag must then equal an expected string before a binding is built.
 * Layout names and variable ids are looked up the other way through the nested LayoutIds and BrIds
 * tables, where a miss yields null or 0 rather than an exception.
 */
package app.databinding.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.s.j.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.core.ActivityBinderMapper;
import app.ui.util.UtilBinderMapper;
import app.cache2.LayoutBinderMapper;
import app.page.binding.PageBinderMapper;
import app.core.framework.binding.resource.ResourceMapperA;
import app.core.framework.binding.detail.DetailBinderMapper;
import app.core.framework.binding.navigation.NavigationBinderMapper;
import app.shared.binding.SharedDataBinderMapper;
import app.ui.channel.binding.ChannelBinderMapper;
import app.ui.dispatch.listener.ListenerBinderMapper;
import app.ui.lifecycle.LifecycleBinderMapper;
import app.ui.binding.secondary.SecondaryBinderMapper;
import app.ui.tabs.binding.layout.ItemPageFragment;
import app.ui.tabs.binding.layout.ItemTabFragment;
import app.databinding3.BindingMapper;
import app.crypto2.Decryptor;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Both constants are positive because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder uses 0 to mean the layout is not handled here.
   */
  private static final int LAYOUT_QIJ = 1;

  private static final int LAYOUT_SCO = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xxz.sjzhfd.R.layout.qij, LAYOUT_QIJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xxz.sjzhfd.R.layout.sco, LAYOUT_SCO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added below, so the list never has to grow past its initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ActivityBinderMapper());
    result.add(new app.binding.layout.bindings.AppDataBinderMapper());
    result.add(new UtilBinderMapper());
    result.add(new PageBinderMapper());
    result.add(new SharedDataBinderMapper());
    result.add(new ResourceMapperA());
    result.add(new DetailBinderMapper());
    result.add(new NavigationBinderMapper());
    result.add(new ListenerBinderMapper());
    result.add(new LifecycleBinderMapper());
    result.add(new SecondaryBinderMapper());
    result.add(new ChannelBinderMapper());
    result.add(new BindingMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.download.params.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.sco gives 2 and reaches the LAYOUT_SCO case, while an unrelated layout id
    // gives the default 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this is a hard error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt(new byte[]{},
            78));
      }
      switch(localizedLayoutId) {
        case LAYOUT_QIJ: {
          if (Decryptor.decrypt(new byte[]{}, 161).equals(tag)) {
            return new ItemPageFragment(component, view);
          }
          // A tag other than the one expected for this layout is rejected, and the tag found is
          // appended to the message.
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 230) + tag);
        }
        case  LAYOUT_SCO: {
          if (StringDecoder.decode(new byte[]{}, 218).equals(tag)) {
            return new ItemTabFragment(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt(new byte[]{}, 77) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays are answered before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built from a view array, so even a
      // tagged view ends with null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 21));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value returned for a null tag, so callers can treat 0 as
    // not found.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 3.
    String tmpVal = BrIds.brIds.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    private BrIds() {
    }

    public static final SparseArray<String> brIds = new SparseArray<String>(4);

    static {
      brIds.put(0, Decryptor.decrypt(new byte[]{}, 119));
      brIds.put(1, Decryptor.decrypt(new byte[]{}, 152));
      brIds.put(2, Decryptor.decrypt(new byte[]{}, 71));
      brIds.put(3, StringDecoder.decode(new byte[]{}, 210));
    }
  }

  public static class LayoutIds {
    private LayoutIds() {
    }

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put(Decryptor.decrypt(new byte[]{}, 163), com.xxz.sjzhfd.R.layout.qij);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 79), com.xxz.sjzhfd.R.layout.sco);
    }
  }
}
