/*
 * Resolves data-binding layout ids to their binding classes for two layouts, R.layout.yc2 and
 * R.layout.n7q, and chains to four further mappers. getDataBinder first turns the resource id into
 * a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * an expected string before it builds ItemBindingImpl or LoadingBindingImpl. getLayoutId and
 * convertBrIdToString answer reverse lookups from the two static nested tables, which are filled
 * once when each class loads.
 */
package app.actions.layout.screen;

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

import app.crypto2.Decryptor;
import app.databinding.layout3.ItemBindingImpl;
import app.databinding.layout3.LoadingBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ITEM = 1;

  private static final int LAYOUT_LOADING = 2;

  /**
   * Maps each layout resource id to LAYOUT_ITEM or LAYOUT_LOADING. SparseIntArray.get returns 0
   * for any id not put here, and the getDataBinder methods treat 0 as a layout this mapper does
   * not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yc2, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n7q, LAYOUT_LOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.n7q yields 2 and selects the LAYOUT_LOADING case, while an unrelated
    // layout yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag means the view cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 159));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEM: {
          // The tag must equal the expected string exactly. Any other tag reaches the
          // IllegalArgumentException, whose message ends with the offending tag.
          if((Decryptor.decrypt2(new byte[]{}, 148)).equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 58) + tag);
        }
        case  LAYOUT_LOADING: {
          if((StringDecoder.decode(new byte[]{}, 190)).equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 141) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 125));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both yield 0, the same "no layout" value that
    // INTERNAL_LAYOUT_ID_LOOKUP gives.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 3, because SparseArray.get has no default value here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The dependencies are other mappers, so that layouts and ids they declare resolve alongside
    // the two handled here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new app.actions.dispatch.listener.AppDataBinderMapper());
    result.add(new app.lifecycle.tracker.AppDataBinderMapper());
    result.add(new app.binding.mapper.cache.CacheBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 227));
      sKeys.put(1, Decryptor.decrypt2(new byte[]{}, 164));
      sKeys.put(2, Decryptor.decrypt2(new byte[]{}, 175));
      sKeys.put(3, StringDecoder.decode(new byte[]{}, 85));
    }

    private InnerBrLookup() {}
  }

  /**
   * Reverse table from tag string to layout resource id, used by getLayoutId. It must cover the
   * same two layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 96), R.layout.yc2);
      sKeys.put(StringDecoder.decode(new byte[]{}, 110), R.layout.n7q);
    }

    private InnerLayoutIdLookup() {}
  }
}
