/*
 * Resolves data binding classes for two layouts. A layout id is turned into an internal code
 * through layoutCodes, and the view's tag is checked against the expected string before
 * TabPagerContentBinding or ImageTextItemBinding is built. Layout names map to ids through
 * LayoutIdHolder, and binding ids map to names through BrIdHolder.
 */
package app.databinding3;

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

import app.crypto2.Decryptor;
import app.databinding.layout.ImageTextItemBinding;
import app.databinding.layout.TabPagerContentBinding;
import app.databinding4.AppDataBinderMapper;

/**
 * DataBinding 映射器：把布局 id 映射到对应的 ViewDataBinding 实现。
 */
public class BindingMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_FIRST = 1;

  private static final int LAYOUT_ID_SECOND = 2;

  /**
   * Layout resource id to internal code; SparseIntArray.get returns 0 for an absent key, which is
   * why the lookups below test for a code above 0.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.c1z, LAYOUT_ID_FIRST);
    layoutCodes.put(R.layout.j5f, LAYOUT_ID_SECOND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists two mappers, the library's base adapter mapper first and then the app mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id other than 0 to 4, since SparseArray.get gives null for an absent
    // key.
    return BrIdHolder.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout not registered in layoutCodes yields 0, skips the whole branch and returns null.
    final int targetCode = layoutCodes.get(layoutId);
    if (targetCode > 0) {
      final Object tag = view.getTag();
      // A registered layout whose view has no tag cannot be checked, so it fails with
      // RuntimeException instead of returning null.
      if (tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 104));
      }
      switch (targetCode) {
        case LAYOUT_ID_FIRST:
        // The tag must equal the expected string exactly; any other tag is appended to the
        // IllegalArgumentException message.
        if (!Decryptor.decrypt2(new byte[]{}, 96).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 102) + tag);
        }
        return new TabPagerContentBinding(bindingComponent, view);
        case LAYOUT_ID_SECOND:
        if (!StringDecoder.decode(new byte[]{}, 128).equals(tag)) {
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 143) + tag);
        }
        return new ImageTextItemBinding(bindingComponent, view);
        default:
        // 未匹配的布局返回 null
      }
    }
    // Reached for unregistered layouts and for any code without a case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown name, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    final Integer layoutId = LayoutIdHolder.layoutIdByName.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any view is read, so views[0] below is always
    // present.
    if (views == null || views.length == 0) {
      return null;
    }
    final int targetCode = layoutCodes.get(layoutId);
    // For a registered layout, a first view without a tag throws RuntimeException; every other
    // case returns null.
    if (targetCode > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 17));
      }
    }
    return null;
  }

  /**
   * Binding ids 0 to 4 mapped to their names, filled once when the class loads.
   */
  public static class BrIdHolder {
    public static final SparseArray<String> brNames = new SparseArray<String>(5);

    static {
      brNames.put(0, Decryptor.decrypt2(new byte[]{}, 168));
      brNames.put(1, Decryptor.decrypt2(new byte[]{}, 112));
      brNames.put(2, Decryptor.decrypt2(new byte[]{}, 78));
      brNames.put(3, Decryptor.decrypt2(new byte[]{}, 200));
      brNames.put(4, Decryptor.decrypt2(new byte[]{}, 163));
    }

    private BrIdHolder() {
    }
  }

  /**
   * Layout name to layout resource id, the inverse of the two ids registered in layoutCodes.
   */
  public static class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(2);

    static {
      layoutIdByName.put(Decryptor.decrypt2(new byte[]{}, 244), R.layout.c1z);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 145), R.layout.j5f);
    }

    private LayoutIdHolder() {
    }
  }
}
