/*
 * Resolves the single layout R.layout.ujb to its generated binding class for Android data binding.
 * The resource id is first translated to an internal id through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then compared with an expected decoded string, and only a match yields a
 * ContentLayoutBindingImpl. getLayoutId and convertBrIdToString read the nested LayoutIds and
 * BrIdNames tables. collectDependencies lists the other mappers the framework should also consult,
 * including SharedDataBinderMapper.
 */
package app.ui.binding.content;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.common.base.BaseDataBinderMapper;
import app.common.binding.CommonDataBinderMapper;
import app.common.extra.ExtraDataBinderMapper;
import app.shared.binding.SharedDataBinderMapper;
import app.ui.binding.content.layout.ContentLayoutBindingImpl;
import app.crypto2.Decryptor;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentDataBinderMapper extends DataBinderMapper {
  /**
   * Internal id for the one layout. It must stay positive because the lookups below treat 0 as not
   * found.
   */
  private static final int LAYOUT_CONTENT = 1;

  // Maps layout resource ids to this mapper's internal layout ids
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ujb, LAYOUT_CONTENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered in the static block gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 45));
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_CONTENT: {
            // The tag must equal the decoded expected value exactly. A tagged view with any other
            // tag is rejected with an IllegalArgumentException whose message ends with that tag.
            if (StringDecoder.decode(new byte[]{}, 183).equals(tag)) {
              return new ContentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 72) + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view roots are never bound here. A registered layout whose first view is untagged
    // throws, and every other case returns null.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(Decryptor.decrypt(new byte[]{}, 196));
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ContentDataBinderMapper.LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = ContentDataBinderMapper.BrIdNames.brIdNames.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new ExtraDataBinderMapper());
    result.add(new SharedDataBinderMapper());
    return result;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      ContentDataBinderMapper.BrIdNames.brIdNames.put(0, StringDecoder.decode(new byte[]{}, 15));
    }

    /**
     * Private constructors keep these holders purely static.
     */
    private BrIdNames() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      // Keys R.layout.ujb by its decoded tag string, the tag-to-layout direction that getLayoutId
      // reads.
      ContentDataBinderMapper.LayoutIds.layoutIds.put(StringDecoder.decode(new byte[]{}, 61), R.layout.ujb);
    }

    private LayoutIds() {
    }
  }
}
