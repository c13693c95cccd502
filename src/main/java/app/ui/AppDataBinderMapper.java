/*
 * Connects two layouts, R.layout.sie and R.layout.tw8, to their androidx data binding classes.
 * LAYOUT_IDS turns a layout resource id into a local index. getDataBinder compares the root view's
 * tag with an expected string before building NavBindingImpl or ItemBindingImpl. LayoutIdMap
 * resolves tag strings back to layout ids, and BrIdStrings names binding variable ids.
 * collectDependencies lists the mappers of other modules, which the library can consult for
 * layouts this mapper answers with null.
 */
package app.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.decoder.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache2.LayoutBinderMapper;
import app.crypto2.Decryptor;
import app.databinding7.Databinding7Mapper;
import app.ui.binding2.ItemBindingImpl;
import app.ui.binding2.NavBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes must be positive, because SparseIntArray.get returns 0 for an unknown layout id
   * and getDataBinder treats 0 as not handled here.
   */
  private static final int LAYOUT_SIE = 1;

  private static final int LAYOUT_TW8 = 2;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.sie, LAYOUT_SIE);
    LAYOUT_IDS.put(R.layout.tw8, LAYOUT_TW8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new app.core.framework.binding.resource.ResourceMapperA());
    result.add(new app.core.framework.binding.detail.DetailBinderMapper());
    result.add(new app.core.framework.binding.navigation.NavigationBinderMapper());
    result.add(new Databinding7Mapper());
    result.add(new app.lifecycle.tracker.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.download.params.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.tw8 this yields 2. For any id that is not registered it yields 0, so the method
    // skips to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be checked against the expected layout, so binding fails here
      // instead.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 111));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIE: {
          // The tag must equal the expected string exactly. Any other tag throws, with the tag
          // appended to the message.
          if(Decryptor.decrypt2(new byte[]{}, 82).equals(tag)) {
            return new NavBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 67) + tag);
        }
        case  LAYOUT_TW8: {
          if(Decryptor.decrypt2(new byte[]{}, 255).equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 18) + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }


  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 3.
    return BrIdStrings.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only an untagged first view of a known layout is an error
    if(views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }

    // Reached only for a registered layout whose first view has no tag, which matches the tag
    // check in the single-view overload.
    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 224));
  }

  public static class BrIdStrings {
    /**
     * Capacity 4 matches the four ids 0 to 3 filled below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);
    
    static {
      brIdNames.put(0,
              Decryptor.decrypt2(new byte[]{}, 251));
      brIdNames.put(1,
              Decryptor.decrypt2(new byte[]{}, 41));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 77));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 106));
    }

    private BrIdStrings() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Keys are tag strings as received by getLayoutId, and the values are the two layout ids that
     * LAYOUT_IDS also registers.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
    
    static {
      layoutIds.put(Decryptor.decrypt2(new byte[]{}, 171),
              R.layout.sie);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 63), R.layout.tw8);
    }

    private LayoutIdMap() {
    }
  }
}
