/*
 * Connects three layout resources and their root-view tags to their binding classes for the data
 * binding runtime, in the same way as AlbeDorDataBinderMapper. Here every tag, error message and
 * BR name is produced by a Decryptor.decrypt or StringDecoder.decode call. layoutIds gives the
 * local index 1 to 3. getDataBinder compares the root view's tag with the decoded string for that
 * index before building the binding, and getLayoutId looks tags up in ClearerLayoutIdMap.
 */
package app.routing.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.routing.service.layout.ClearerLayoutOneBinding;
import app.routing.service.layout.ClearerLayoutThreeBinding;
import app.routing.service.layout.ClearerLayoutTwoBinding;
import app.crypto2.Decryptor;

public class ClearerBinderMapper extends DataBinderMapper {

  // Layout resource id -> local binding index
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    // 0 is not used as an index because SparseIntArray.get returns 0 for missing keys, and
    // getDataBinder reads that as "not handled here".
    layoutIds.put(R.layout.pks, 1);
    layoutIds.put(R.layout.dlg, 2);
    layoutIds.put(R.layout.vn_, 3);
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name, so any other id gives null.
    return ClearerBrIdMap.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, in the order of the add calls below.
    ArrayList<DataBinderMapper> listOfMappers = new ArrayList<DataBinderMapper>(8);
    listOfMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    listOfMappers.add(new app.base.core.ActivityBinderMapper());
    listOfMappers.add(new app.binding2.DataBinderMapperImpl2());
    listOfMappers.add(new app.binding.generated.SampleDataBinderMapper());
    listOfMappers.add(new app.binding.mapper.AppDataBinderMapper());
    listOfMappers.add(new app.binding.mapper.AppDataBinderMapper());
    listOfMappers.add(new app.ui.util.BinderMapperFive());
    listOfMappers.add(new app.shared.binding.SharedDataBinderMapper());
    return listOfMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown resource ids give 0 and fall through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Decryptor.decrypt(new byte[]{}, 155));
      }
      switch(localizedLayoutId) {
        case 1: {
          // The expected tag is produced by a decoder call each time this runs; a tag that does
          // not match it throws with a decoded message followed by the tag.
          if (StringDecoder.decode(new byte[]{}, 192).equals(tag)) {
            return new ClearerLayoutOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt(new byte[]{}, 242) + tag);
        }
        case 2: {
          if (StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
            return new ClearerLayoutTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt(new byte[]{}, 129) + tag);
        }
        case 3: {
          if (Decryptor.decrypt(new byte[]{}, 190).equals(tag)) {
            return new ClearerLayoutThreeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 189) + tag);
        }
      }
    }
    // Null tells the runtime this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // As in the single-view overload, a known layout only has its first view's tag checked; no
    // multi-root binding is built, so the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 149));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For a tag to lead to a binding, the key it matches here must equal the decoded tag that
    // getDataBinder compares for the same resource.
    Integer tmpVal = ClearerLayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class ClearerBrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      // This is the only entry, so convertBrIdToString names id 0 alone.
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 53));
    }
  }

  public static class ClearerLayoutIdMap {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(3);
    static {
      // These keys are computed when the class first loads, so an exception thrown by the decoder
      // here appears as an ExceptionInInitializerError.
      idsByName.put(Decryptor.decrypt(new byte[]{}, 18), R.layout.pks);
      idsByName.put(Decryptor.decrypt(new byte[]{}, 123), R.layout.dlg);
      idsByName.put(Decryptor.decrypt(new byte[]{}, 131), R.layout.vn_);
    }
  }
}
